package com.talberel.lib_base.utlis;

/**
 * The name callers import for utlis.encryption.Base64Utils.
 */
public class Base64Utils extends com.talberel.lib_base.utlis.encryption.Base64Utils {
}
