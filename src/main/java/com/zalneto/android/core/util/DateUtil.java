/*
 * Formats and parses dates with SimpleDateFormat in the default locale, gives the Chinese short
 * weekday name for a date, and cuts a full timestamp string down to hour and minute.
 * getHourToMinute builds on getParse, so a string that fails to parse yields "" there.
 */
package com.zalneto.android.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String getFormat(Date date, String parseFormat) {
        if (date == null)
            return "";
        // A new formatter on each call; SimpleDateFormat is not thread-safe, so one shared
        // instance would need locking.
        SimpleDateFormat sdf = new SimpleDateFormat(parseFormat, Locale.getDefault());
        return sdf.format(date);
    }

    public static Date getParse(String date, String parseFormat) {
        Date dateTime = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(parseFormat, Locale.getDefault());
            dateTime = sdf.parse(date);
        } catch (ParseException e) {
            // A parse failure is only logged, and the method then returns null, which callers must
            // check.
            e.printStackTrace();
        }
        return dateTime;
    }

    public static String getWeekOfDate(Date date) {
        String[] weekOfDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array
        // from 周日; a null date leaves the calendar on the current day.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekOfDays[w];
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间转为 HH:mm
     *
     * @param createTime
     * @return
     */
    public static String getHourToMinute(String createTime) {
        if (createTime == null) return "";
        Calendar cal = Calendar.getInstance();
        Date date = DateUtil.getParse(createTime, "yyyy-MM-dd HH:mm:ss");
        if (date == null) return "";
        cal.setTime(date);
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int m = cal.get(Calendar.MINUTE);
        // Pads single digits with a leading zero, e.g. hour 9 and minute 5 give "09:05", while 14
        // and 30 give "14:30".
        return (h > 9 ? h : "0" + h) + ":" + (m > 9 ? m : "0" + m);
    }
}
