package com.zalneto.android.core.util;

/**
 * Star sign of a birth date.
 */
public class StarUtils {

    // First day of the second sign in each month, e.g. 水瓶座 from January 20.
    private static final int[] START_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * date as "yyyy-MM-dd"; returns "" when it cannot be read.
     */
    public String dateConvertConstellation(String date) {
        try {
            String[] parts = date.trim().split("-");
            int month = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2].substring(0, Math.min(2, parts[2].length())));
            return day < START_DAYS[month - 1] ? SIGNS[month - 1] : SIGNS[month];
        } catch (Exception e) {
            return "";
        }
    }
}
