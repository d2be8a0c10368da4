/*
 * Declares an empty class with no members.
 */
package com.talberel.huacheng.utils;

public class FingerprintUtils {
}
