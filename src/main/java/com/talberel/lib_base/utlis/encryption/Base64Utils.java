/*
 * Converts between byte arrays and Base64 text with Android's Base64 codec and the NO_WRAP flag,
 * so encoded text has no line breaks. A null input gives an empty string or an empty array instead
 * of an exception.
 */
package com.talberel.lib_base.utlis.encryption;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * desc Base64相关操作
 */

public class Base64Utils {

    /**
     * 将指定的字节数组转换换为基于 Base64 的数据编码字符串
     *
     * @param seed 要编码的字节数组
     * @return Base64编码后的字符串
     */
    public static String encodeToString(byte[] seed) {
        String result = "";
        if (seed == null) return "";
        try {
            result = new String(Base64.encode(seed, Base64.NO_WRAP), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将基于 Base64 的字符串转换为字节数组
     *
     * @param base64String  将用Base64解码的字符串转换为byte[]
     * @return  返回解码后的字节数组
     */
    public static byte[] decodeFromString(String base64String){
        byte[] data= new byte[0];
        if(base64String!=null) {
            // Text that is not valid Base64 makes decode throw IllegalArgumentException, and this
            // method does not catch it.
            data = Base64.decode(base64String, Base64.NO_WRAP);
        }
        return data;
    }
}
