/*
 * Parses a yyyy-MM-dd date in the default time zone to epoch milliseconds at its midnight, and
 * returns null if parsing fails.
 */
package com.talberel.huacheng.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
   public  static Date date;

  public static Long getTime(String datetime){
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      try {
          date=simpleDateFormat.parse(datetime);
      } catch (ParseException e) {
          e.printStackTrace();
          return null;
      }
      return date.getTime();
  }
}
