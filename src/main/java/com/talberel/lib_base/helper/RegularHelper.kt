/*
 * Checks passwords and mainland-style mobile numbers with fixed regular expressions; each check is
 * stateless and returns true or false.
 */
package com.talberel.lib_base.helper

import java.util.regex.Pattern

object RegularHelper {
    /**
     * 密码规则
     */
    private const val regPassword =
        "^(?!.*\\s)(?!^[\u4E00-\u9FA5 ]+\$)^(?!.*['\";&:]).*(?!^[0-9]+\$)(?!^[A-Za-z]+\$)(?!^[^A-Za-z0-9]+\$)^.{8,32}\$"

    /**
     * 手机号
     */
    private const val regPhone: String = "^1[3-9][0-9]{9}$"

    /**
     * 密码验证  8~32位,至少为 字母、数字、符号中的两种，不允许空格、纯中文以及 ' " ; & : 字符
     */
    fun checkPassword(psw: String): Boolean {
        return Pattern.matches(regPassword, psw)
    }

    fun checkPhone(phone: String): Boolean {
        // Pattern.matches must match the whole input. For example, "13812345678" passes, while
        // "12812345678" (second digit 2) and any 10- or 12-digit string fail.
        return Pattern.matches(regPhone, phone)
    }
}
