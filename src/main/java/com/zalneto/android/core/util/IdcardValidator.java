/*
 * Checks a Chinese resident ID number after trimming it and upper-casing it, so a lowercase x is
 * accepted. A 15-digit number takes its birth date from digits 7 to 12 with "19" put in front, and
 * has no check character. An 18-character number takes an 8-digit date from digits 7 to 14 and
 * must also pass the weighted check. Both forms go through isValidPrefix for the province code and
 * the date.
 */
package com.zalneto.android.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Chinese resident ID numbers: 15 digits (birth year 19yy), or 17 digits plus a check character.
 */
public class IdcardValidator {

    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91,";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        idcard = idcard.trim().toUpperCase(Locale.ROOT);
        if (idcard.matches("\\d{15}")) {
            return isValidPrefix(idcard, "19" + idcard.substring(6, 12));
        }
        if (!idcard.matches("\\d{17}[\\dX]") || !isValidPrefix(idcard, idcard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        // The sum modulo 11 indexes CHECK_CODES; for example, a sum of 189 gives 2, so the last
        // character must be X.
        return CHECK_CODES.charAt(sum % 11) == idcard.charAt(17);
    }

    /**
     * Province code and birth date (yyyyMMdd, a real day from 1900 to today).
     */
    private static boolean isValidPrefix(String idcard, String birth) {
        // The commas around the code stop a match that spans two entries, such as "11,1".
        if (!PROVINCES.contains("," + idcard.substring(0, 2) + ",")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Non-lenient parsing rejects days such as 19990231 instead of rolling them over into
        // March.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            // A plain string comparison works here because both values are fixed-width yyyyMMdd
            // digits.
            return birth.compareTo("19000101") >= 0 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
