/*
 * Stateless string helpers for URL and path classification, phone and amount input checks,
 * character-width counting, price formatting and text measurement. All methods are static and
 * independent; only getCharLength calls isLetter, nameOmit relies on NullUtil, and NumComplyRule
 * reports failures through SToast.
 */
package com.zalneto.android.core.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextPaint;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class StringUtil {

    public static boolean isQiniuUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Accepts the image host prefix either with the https scheme or bare; an http prefix
            // or any other host returns false.
            if (url.startsWith("https://images.example/") || url.startsWith("images.example")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHttpUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLocalPath(String url) {
        // Compares against the external storage root path, so files under internal app storage are
        // not treated as local.
        return !TextUtils.isEmpty(url) && url.startsWith(Environment.getExternalStorageDirectory().getPath());
    }

    public static boolean isGif(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            if (filePath.endsWith(".gif")) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkPhoneNum(String phoneNum) {
        //判断字符串是否以1开头且长度为11位
        if (phoneNum.startsWith("1")) {
            if (phoneNum.length() == 11) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    //是否为中文
    public static Boolean isChinese(String str) {
        // Each single-character substring must fall in this range, U+0391 to U+FFE5; one miss
        // returns false.
        String chinese = "[\u0391-\uFFE5]";
        if (!TextUtils.isEmpty(str)) {
            //逐个字符检查
            for (int i = 0; i < str.length(); i++) {
                //获取字符串中指定字符串，用于匹配
                String temp = str.substring(i, i + 1);
                //判断
                if (!temp.matches(chinese)) {
                    return false;
                }
            }
            return true;
        }
        // A null or empty string counts as Chinese and returns true.
        return true;
    }

    //获取String字符长度 ASCII字符计为1，其他字符计为2
    public static int getCharLength(String value) {
        // Example: "ab中" gives 1 + 1 + 2 = 4; null gives 0.
        int valueLength = 0;
        if(value == null){
            valueLength = 0;
        }else{
            char[] valuearr = value.toCharArray();
            for (char c : valuearr) {
                //如果是中文字符，按照两个字符计算，这种算法并不标准
                if (!isLetter(c)) {
                    valueLength += 2;
                } else {
                    valueLength += 1;
                }
            }
        }
        return valueLength;
    }

    /**
     * 判断一个字符是否是ASCII字符
     */
    public static boolean isLetter(char c) {
        int k = 0x80;
        // Integer division by 0x80 is zero only for values 0 to 127, so 'A' (65) gives true and
        // '中' gives false.
        return c / k == 0 ? true : false;
    }


    /**
     * 将传递进来的数字 转换成字符串 并且 前面加个人民币符号
     * 价格如果 是xx.00的价格就不加角分 只显示一个整数位则就按实际显示成xx.00
     */
    public static String formatPriceStr(Object money) {
        String moneyStr = "";
        // money must be non-null and its toString() must parse as a double, otherwise this throws.
        double fmoney = Double.parseDouble(money.toString());
        // Whole values drop the decimals: 12.0 gives ￥12, while 12.5 gives ￥12.50.
        if (fmoney % 1 == 0) {
            moneyStr = "￥" + String.valueOf((int) fmoney);
        } else {
            DecimalFormat dFormat = new DecimalFormat("#0.00");
            moneyStr = dFormat.format(fmoney);
            moneyStr = "￥" + moneyStr;
        }
        return moneyStr;
    }

    public static String formatPriceRemainStr(Object money) {
        String moneyStr = "";
        double fmoney = Double.parseDouble(money.toString());
        DecimalFormat dFormat = new DecimalFormat("#0.00");
        // Always two decimals, e.g. 12 gives ￥12.00.
        moneyStr = dFormat.format(fmoney);
        moneyStr = "￥" + moneyStr;
        return moneyStr;
    }


    public static String formatPriceStrNoSymbol(Object money) {
        String moneyStr = "";
        double fmoney = Double.parseDouble(money.toString());
        if (fmoney % 1 == 0) {
            moneyStr = String.valueOf((int) fmoney);
        } else {
            DecimalFormat dFormat = new DecimalFormat("#0.00");
            moneyStr = dFormat.format(fmoney);
        }
        return moneyStr;
    }

    public static String formatBigPriceSymbol(Object money) {
        double fmoney = Double.parseDouble(money.toString());
        // Groups thousands with commas and keeps two decimals: 1234567.5 gives ￥1,234,567.50.
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0.00");
        String p = decimalFormat.format(fmoney);
        return "￥"+p;
    }


    public static double keep2Decimal(Object money) {
        double fmoney = 0;
        if(null == money){
            return fmoney;
        } else {
            double s = Double.parseDouble(money.toString());
            // Rounds half up on the double's exact binary value; 3.14159 returns 3.14, and a null
            // argument returns 0.
            BigDecimal b = new BigDecimal(s);
            fmoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            return fmoney;
        }
    }

    /**
     * Needs at least seven characters; 13812345678 becomes 138****5678.
     */
    public static String hidPhone(String mobile) {
        // 只替换第4到第7位，避免前缀中出现相同数字段时替换错位
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }


    public static int getTextWidth(String text, float textSize) {
        TextPaint paint = new TextPaint();
        Rect bounds = new Rect();
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), bounds);
        // left plus width is the right edge of the measured bounds, in pixels, for the given text
        // size on a default TextPaint.
        return bounds.left + bounds.width();
    }

    /**
     * 验证输入金额是否符合规范
     */
    public static boolean NumComplyRule(Context context, String text) {
        boolean complyRule = false;
        String s = text.toString();
        // The empty check comes first so the charAt calls below never see an empty string; "0" is
        // rejected but "0.0" passes.
        if (TextUtils.isEmpty(s) || s.equals("0")) {
            SToast.showShort(context,"请填写提现金额");
        } else {
            // A leading or trailing dot fails: ".5" and "5." are rejected, "5.5" is accepted.
            if (s.charAt(0) == '.') {
                SToast.showShort(context,"请输入正确金额");
            } else {
                if (s.charAt(s.length() - 1) == '.') {
                    SToast.showShort(context,"请输入正确金额");
                } else {
                    complyRule = true;
                }
            }
        }

        return complyRule;
    }

    /**
     * 验证输入金额是否符合规范
     */
    public static boolean NumComplyRuleNoToast(String text) {
        String s = text.toString();
        // Same rules as NumComplyRule without the toast; empty or "0" falls through to the false
        // at the end.
        if (TextUtils.isEmpty(s) || s.equals("0")) {
        } else {
            if (s.charAt(0) == '.') {
                return false;
            } else {
                if (s.charAt(s.length() - 1) == '.') {
                    return false;
                } else {
                    return true;
                }
            }
        }

        return false;
    }

    public static String nameOmit(String name,int index){

        if(NullUtil.isNotNull(name)){
            // Example: nameOmit("abcdef", 3) gives "abc..."; a name of length index or shorter is
            // returned as is.
            if(name.length()>index){
                name = name.substring(0,index);
                name = name+"...";
            }
        }else{
            name = "";
        }

        return name;
    }
}
