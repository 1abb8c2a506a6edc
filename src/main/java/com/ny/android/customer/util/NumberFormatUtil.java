/*
 * Converts a non-negative int into Chinese numerals. numberToChinese splits the value into
 * four-digit sections starting from the lowest, spells each section with eachSection, adds the
 * unit for that section's rank, and prepends the result. A leading zero character left by the top
 * section is then removed.
 */
package com.ny.android.customer.util;

public class NumberFormatUtil {

    /**
     * 数字转中文
     * @param num
     * @return
     */
    public static String numberToChinese(int num) {
        String[] chineseSectionPosition = new String[]{"", "万", "亿", "万亿"};
        if (num == 0) {
            return "零";
        }
        int sectionPosition = 0;
        StringBuilder endChineseNum = new StringBuilder();
        while (num > 0) {
            // Example: 10005 first gives section 5, which eachSection spells "零五" to mark the gap
            // above it. Section 1 then becomes "一" plus "万", so the builder holds "一万零五".
            int section = num % 10000;
            String sectionChineseNum = eachSection(section);
            // An all-zero section spells as an empty string and gets no unit. For example,
            // 100000000 reads "一亿" with no stray "万".
            if (section != 0) {
                sectionChineseNum += chineseSectionPosition[sectionPosition];
            }
            num /= 10000;
            endChineseNum.insert(0, sectionChineseNum);
            sectionPosition++;
        }
        // A top section below 1000 starts with a zero; for example, 10 spells as "零一十", and
        // dropping the first character gives "一十".
        if ('零' == endChineseNum.charAt(0)) {
            endChineseNum = new StringBuilder(endChineseNum.substring(1));
        }
        return endChineseNum.toString();

    }

    /**
     * 4位及以下数字转中文
     *
     * @param sectionNum
     * @return
     */
    public static String eachSection(int sectionNum) {
        String[] chineseNumber = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] chinesePosition = new String[]{"", "十", "百", "千"};
        StringBuilder chineseNum = new StringBuilder();
        // isZero starts true, so zeros below the lowest nonzero digit add nothing. It also
        // collapses a run of zeros into one "零", so 1005 gives "一千零五".
        boolean isZero = true;
        for (int i = 0; i < 4; i++) {
            int num = sectionNum % 10;
            if (num == 0) {
                if (!isZero) {
                    isZero = true;
                    chineseNum.insert(0, chineseNumber[0]);
                }
            } else {
                isZero = false;
                // Digits are read from the lowest, and each is prepended with its place unit from
                // chinesePosition. Only four places are read, so callers pass values below 10000.
                chineseNum.insert(0, chineseNumber[num] + chinesePosition[i]);
            }
            sectionNum /= 10;
        }
        return chineseNum.toString();
    }
}
