/*
 * Inserts a comma every three characters counted from the right, for example 1234567 becomes
 * 1,234,567. It reverses the string, groups it in threes, then reverses it back.
 */
package com.talberel.huacheng.utils;

public class StringFormatUtils {


    public static String toFormat(String originString) {
        //先翻转
        StringBuilder stringBuilder = new StringBuilder(originString).reverse();
        String rs = "";
        for (int i = 0; i < stringBuilder.length(); i++) {
            int start = i * 3;
            int end = start + 3;
            // Reversed "7654321" gives the groups 765 and 432; then "1" takes this branch and ends
            // the loop.
            if (end > stringBuilder.length()) {
                String s = stringBuilder.substring(start, stringBuilder.length());
                rs += s;
                break;
            } else {
                String s = stringBuilder.substring(start, end);
                rs += (s + ",");
            }
        }
        // A length that is a multiple of three leaves a trailing comma, for example "654321"
        // builds "654,321,", which is trimmed here.
        if (rs.endsWith(",")) {
            rs = rs.substring(0, rs.length() - 1);
        }
        //反转回来
        rs = new StringBuilder(rs).reverse().toString();
        return rs;
    }


}
