/*
 * Binding-resource id table holding only the catch-all id zero.
 */
package com.talberel.huacheng;

public class BR {
    public static final int _all = 0;
}
