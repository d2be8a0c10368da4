/*
 * Empty class with no fields or methods, only a type name.
 */
package com.talberel.lib_base.bean;

public class DataBean
{
}
