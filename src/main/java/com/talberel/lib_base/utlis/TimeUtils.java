package com.talberel.lib_base.utlis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** Millisecond time stamp as "yyyy-MM-dd HH:mm:ss". */
    public static String stampToDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    /** Millisecond time stamp as "yyyy-MM-dd HH:mm". */
    public static String stampToDateMinute(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
