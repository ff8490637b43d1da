/*
 * Conversion helpers for server values and display text. Parse methods turn bad input into 0 and
 * log the error rather than throw, and the percent helpers build on them. The other methods format
 * percentages, signs, money and units as strings or styled spans for TextViews. Several span
 * builders are deprecated but still kept.
 */
package com.miratia.client.thutils.api;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DataConvertUtils {
    /**
     * Returns 0.0 for null or unparseable input; the failure is only logged.
     */
    public static double stringToDouble(String string) {
        double nDouble = 0.0;
        try {
            nDouble = Double.parseDouble(string);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("DataConvertUtils", "stringToDouble: " + e.toString());
        } finally {
        }
        return nDouble;
    }

    /**
     * Returns 0 for null or unparseable input, e.g. "abc" gives 0f.
     */
    public static float stringToFloat(String string) {
        float nFloat = 0;
        try {
            nFloat = Float.parseFloat(string);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("DataConvertUtils", "stringToDouble: " + e.toString());
        } finally {
        }
        return nFloat;
    }


    /**
     * Returns 0 for null, non-numeric or out-of-range input such as "9223372036854775808".
     */
    public static long stringToLong(String string) {
        long nLong = 0;
        try {
            nLong = Long.parseLong(string);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("DataConvertUtils", "stringToInt: " + e.toString());
        } finally {
        }
        return nLong;
    }

    /**
     * Returns 0 for null, non-numeric or out-of-range input such as "2147483648".
     */
    public static int stringToInt(String string) {
        int nInt = 0;
        try {
            nInt = Integer.parseInt(string);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("DataConvertUtils", "stringToInt: " + e.toString());
        } finally {
        }
        return nInt;
    }

    /**
     * A null Integer throws NullPointerException on unboxing, which is caught, so null maps to 0.
     */
    public static int integerToInt(Integer integer) {
        int nInt = 0;
        try {
            nInt = integer;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("DataConvertUtils", "integerToInt: " + e.toString());
        }
        return nInt;
    }

    /**
     * The return unboxes the Double; unlike integerToInt, no catch is present, so a null value
     * throws NullPointerException.
     */
    public static double doubleTodou(Double value) {
        Double nDOU = 0.0;
        nDOU = value;
        return nDOU;
    }

    /**
     * Null unboxing is caught, so null maps to 0.
     */
    public static long Longtolong(Long value) {
        long nLong = 0;
        try {
            nLong = value;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("DataConvertUtils", "Longtolong: " + e.toString());
        }
        return nLong;
    }

    /**
     * Null maps to "", otherwise the decimal digits, e.g. 42L gives "42".
     */
    public static String longToString(Long value) {
        return value == null ? "" : Long.toString(value);
    }

    /**
     * 服务端返回的数据 有"0"，"1"或0，1或true,False
     *
     * @param value
     * @return
     */
    public static boolean objectToBoolean(Object value) {
        boolean ret = false;
        // The do-while(false) lets each accepted form break out as soon as it matches; anything
        // unmatched leaves ret false.
        do {
            if (value == null) {
                break;
            }

            // Matches are exact and case-sensitive: "TRUE", "True" or a Long 1 all give false.
            if (value instanceof String && "1".equals(value)) {
                ret = true;
                break;
            }

            if (value instanceof String && "true".equals(value)) {
                ret = true;
                break;
            }


            if (value instanceof Integer && 1 == (Integer) value) {
                ret = true;
                break;
            }


            if (value instanceof Boolean && true == (Boolean) value) {
                ret = true;
                break;
            }

        } while (false);
        return ret;
    }


    /**
     * Only an Integer converts; null, Long or String throw inside the cast, are caught and give 0.
     */
    public static int objectToInt(Object value) {
        int nInteger = 0;
        try {
            nInteger = (Integer) value;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("DataConvertUtils", "integerToInt: " + e.toString());
        }
        return nInteger;
    }

    /**
     * 小数转换为百分比,保留几位小时 可变
     *
     * @param decimal   小数值
     * @param maMaximal 保留最多位数
     * @param minMaximal 保留最少位数
     * @return
     **/

    public static String decimalToPercent(String stringdecimal) {
        // Parses then formats with no fraction digits in the default locale: "0.1234" becomes
        // "12%"; unparseable text becomes "0%".
        return decimalToPercent(stringToDouble(stringdecimal));
    }

    public static String decimalToPercent(double decimal) {
        return decimalToPercent(decimal, 0, 0);
    }

    /**
     * The percent NumberFormat multiplies by 100 before rounding to between minMaximal and
     * maMaximal fraction digits; any exception is logged and "" is returned.
     */
    public static String decimalToPercent(double decimal, int maMaximal, int minMaximal) {
        String percentValue = "";
        try {

            NumberFormat nt = NumberFormat.getPercentInstance();

            nt.setMaximumFractionDigits(maMaximal);
            nt.setMinimumFractionDigits(minMaximal);

            percentValue = nt.format(decimal);

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("percent format error", e.getMessage());
        }
        return percentValue;
    }

    /**
     * Always shows exactly three fraction digits: "0.01" gives "1.000%".
     */
    public static String getFundIncomeRatio(String decimal) {
        return decimalToPercent(stringToDouble(decimal), 3, 3);
    }


    /**
     * 把包含%的String值转换成小数点后取两位数
     *
     * @param percentString 存在一位小数点，也将补全0
     * @return
     */
    public static String percentToDecimal(String percentString) {
        // Uses two fraction digits for the result.
        return percentToDecimal(percentString,2);
    }

   public static String percentToDecimal(String percentString,int maMaximal) {

        // Every "%" is removed before parsing, e.g. "12.5%" gives 12.5f, which is divided by 100
        // to 0.125f; text that does not parse becomes 0.
        float decimalString = stringToFloat(percentString.contains("%") ? percentString.replaceAll("%", "") : percentString);

        return MathUtils.getDecimalString(decimalString / 100f, maMaximal);
    }
    /**
     * 美化百分比字符串  添加字号
     *
     * @param value
     * @param relativeSize
     * @return
     * @deprecated
     */
    @Deprecated
    public static CharSequence generatePercentFormatString(String value, float relativeSize) {
        SpannableStringBuilder percentString;

        if (TextUtils.isEmpty(value)) {
            value = "——%";
            percentString = new SpannableStringBuilder(value);
            percentString.setSpan(new RelativeSizeSpan(relativeSize), value.length() - 1, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            int start1 = value.indexOf("+");
            int start2 = value.indexOf("-");
            int start3 = value.indexOf("%");
            percentString = new SpannableStringBuilder(value);
            if (start1 != -1) {
                percentString.setSpan(new RelativeSizeSpan(relativeSize), start1, start1 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (start2 != -1) {
                percentString.setSpan(new RelativeSizeSpan(relativeSize), start2, start2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (start3 != -1) {
                percentString.setSpan(new RelativeSizeSpan(relativeSize), start3, start3 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return percentString;
    }

    /**
     * 给一个数字加上+
     *
     * @param value
     * @return
     * @deprecated
     */
    @Deprecated
    public static SpannableStringBuilder getValueWithSymbol(String value, float relativeSize, int color) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        double doubleValue = DataConvertUtils.stringToDouble(value);
        if (MathUtils.isGreaterThan(doubleValue, 0.0)) {
            stringBuilder.append("+");
        }
        stringBuilder.append(value);

        if (!MathUtils.isEqualTo(doubleValue, 0.0)) {
            if (!MathUtils.isEqualTo(relativeSize, 0.0))
                stringBuilder.setSpan(new RelativeSizeSpan(relativeSize), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (color != 0)
                stringBuilder.setSpan(new ForegroundColorSpan(color), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }

    /**
     * 给一个百分比加上+
     *
     * @param value
     * @return
     * @deprecated
     */
    @Deprecated
    public static SpannableStringBuilder getPercentValueWithSymbol(String value, float relativeSize, int color) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        double doubleValue;
        if (value.contains("%")) {
            doubleValue = DataConvertUtils.stringToDouble(value.replace("%", ""));
        } else {
            doubleValue = DataConvertUtils.stringToDouble(value);
        }
        if (doubleValue > 0) {
            stringBuilder.append("+");
        }
        stringBuilder.append(value);

        if (!MathUtils.isEqualTo(doubleValue, 0.0)) {
            if (!MathUtils.isEqualTo(relativeSize, 0.0))
                stringBuilder.setSpan(new RelativeSizeSpan(relativeSize), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (color != 0)
                stringBuilder.setSpan(new ForegroundColorSpan(color), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return stringBuilder;
    }


    // 格式化倍投与定投额

    /**
     * @param value
     * @param isMultiple
     * @return
     * @deprecated
     */
    @Deprecated
    public static CharSequence buildCardTimesOrAmountSpanText(String value, boolean isMultiple) {
        String prefix = isMultiple ? "X " : "\u00A5";
        if (!isMultiple) {
            value = MathUtils.getDecimalString(value);
        }


        SpannableStringBuilder prefixStringBuilder =
                new SpannableStringBuilder(prefix);
        prefixStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int index = isMultiple ? value.length() : value.indexOf(".");
        float textSize = (index < 3) ? 3F : 2F;
        SpannableStringBuilder suffixStringBuilder
                = new SpannableStringBuilder(value);
        suffixStringBuilder.setSpan(new RelativeSizeSpan(textSize), 0, index,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        prefixStringBuilder.append(suffixStringBuilder);
        return prefixStringBuilder;

    }

    /**
     * Format templates whose %1$s is replaced by the first argument, e.g. "100" becomes "100元".
     */
    private static final String SUFFIX_FEN = "%1$s份";
    private static final String SUFFIX_YUAN = "%1$s元";

    /**
     * 将数字值包装成带元单位的格式
     *
     * @param decimal
     * @return
     */
    public static String withYuanSuffix(String decimal) {
        return String.format(SUFFIX_YUAN, decimal);
    }

    /**
     * 将数字值包装成带份单位的格式
     *
     * @param decimal
     * @return
     */
    public static String withFenSuffix(String decimal) {
        return String.format(SUFFIX_FEN, decimal);
    }

    /**
     * 将数字值添加千位分隔符
     *
     * @param decimal 数值
     * @return
     */
    public static String formatWithComma(double decimal) {
        // Always two fraction digits with grouping separators: 1234567.891 gives "1,234,567.89" in
        // a locale using comma and dot.
        DecimalFormat mode = new DecimalFormat("#,##0.00");
        return mode.format(decimal);
    }

}
