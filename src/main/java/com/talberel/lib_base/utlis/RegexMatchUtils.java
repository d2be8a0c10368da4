package com.talberel.lib_base.utlis;

import com.talberel.lib_base.helper.RegularHelper;

public class RegexMatchUtils {

    /** A mainland mobile number: 11 digits starting 13-19. */
    public static boolean isMobileNO(String phone) {
        return RegularHelper.INSTANCE.checkPhone(phone);
    }

    /**
     * The password rule of RegularHelper.checkPassword; the password may not contain the phone
     * number it belongs to.
     */
    public static boolean isValidPassword(String phone, String pwd) {
        return RegularHelper.INSTANCE.checkPassword(pwd) && !pwd.contains(phone);
    }
}
