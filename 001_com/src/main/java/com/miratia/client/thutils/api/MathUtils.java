/*
 * Rounds, formats, compares and does arithmetic on decimals given as doubles or numeric strings,
 * through BigDecimal with half-up rounding to two places unless a scale is passed. Most methods
 * catch errors, log the message and fall back: getDecimal methods return zero at the requested
 * scale, arithmetic returns NaN and comparisons return false. The double overloads of add, sub,
 * mul, div and compare go through String.valueOf, so they use the shortest decimal text of the
 * double. getDecimalString, getDecimalDouble, getInt and getFloatByDouble instead use the exact
 * binary value.
 */
package com.miratia.client.thutils.api;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thutils.api.log.THLog;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MathUtils {

    private static final String TAG = MathUtils.class.getName();

    /**
     * 四舍五入小数点后n位
     * @param v
     * @param scale
     * @return
     */
    public static Double roundDouble(double v, int scale) {
        Double result = null;
        try {
            double pow = Math.pow(10, scale);
            result = Math.floor(v * pow + 0.5) / pow;
        } catch (Exception ex) {
            LoggerFactory.getTraceLogger().info(TAG, ex.getMessage());
        }
        return result;
    }

    /**
     * 判断正负
     * @param result
     * @return
     */
    public static int getSign(String result) {
        if (isGreaterThan(result, "0")) {//正, 符号为＋
            return 1;
        } else if (isLessThan(result, "0")) {//负，符号为-
            return -1;
        } else {//为0
            return 0;
        }
    }

    /**
     * 浮点型数据格式化,最多两位小数,不够则不补
     * @param d
     * @return
     */
    public static String getDynamicDecimalString(double d) {
        String resultStr = "";
        DecimalFormat decimalFormat;
        try {
            decimalFormat = new DecimalFormat("0.##");
            resultStr = decimalFormat.format(d);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info("MathUtils#getDynamicDecimalString", e.toString());
        }
        return resultStr;
    }

    /**
     * 浮点型数据格式化
     * @param d
     * @return
     */
    public static String getDecimalString(double d) {
        return getDecimalString(d, 2);
    }

    /**
     * 浮点型数据格式化
     * @param d
     * @param decimalNum
     * @return
     */
    public static String getDecimalString(double d, int decimalNum) {
        String resultStr = "";
        try {
            BigDecimal decimal = new BigDecimal(d);
            decimal = decimal.setScale(decimalNum, BigDecimal.ROUND_HALF_UP);
            resultStr = decimal.toString();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
            resultStr = getDecimalString(0.0, decimalNum);
        }
        return resultStr;
    }

    /**
     * 浮点型数据格式化
     * @param str
     * @return
     */
    public static String getDecimalString(String str) {
        return getDecimalString(str, 2);
    }

    /**
     * 浮点型数据格式化
     * @param str
     * @param decimalNum
     * @return
     */
    public static String getDecimalString(String str, int decimalNum) {
        String resultStr = "";
        try {
            BigDecimal decimal = new BigDecimal(str);
            decimal = decimal.setScale(decimalNum, BigDecimal.ROUND_HALF_UP);
            resultStr = decimal.toString();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
            resultStr = getDecimalString(0.0, decimalNum);
        }
        return resultStr;
    }

    /**
     * 浮点型数据格式化
     * @param d
     * @return
     */
    public static double getDecimalDouble(double d) {
        return getDecimalDouble(d, 2);
    }

    /**
     * 浮点型数据格式化
     * @param d
     * @param decimalNum
     * @return
     */
    public static double getDecimalDouble(double d, int decimalNum) {
        double result = 0d;
        try {
            BigDecimal bigDecimalResult = new BigDecimal(d);
            bigDecimalResult = bigDecimalResult.setScale(decimalNum, BigDecimal.ROUND_HALF_UP);
            result = bigDecimalResult.doubleValue();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
            result = getDecimalDouble(0.0, decimalNum);
        }
        return result;
    }

    /**
     * 浮点型数据格式化
     * @param str
     * @return
     */
    public static double getDecimalDouble(String str) {
        return getDecimalDouble(str, 2);
    }

    /**
     * 浮点型数据格式化
     * @param str
     * @param decimalNum
     * @return
     */
    public static double getDecimalDouble(String str, int decimalNum) {
        double result = 0d;
        try {
            BigDecimal bigDecimalResult = new BigDecimal(str);
            bigDecimalResult = bigDecimalResult.setScale(decimalNum, BigDecimal.ROUND_HALF_UP);
            result = bigDecimalResult.doubleValue();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
            result = getDecimalDouble(0.0, decimalNum);
        }
        return result;
    }

    /**
     * Rounds to two places, truncates to int and, from 10000 up, returns whole ten-thousands plus
     * 万: "25800.5" gives "2万". Below that the input string is returned unchanged, including null
     * or unparsable text.
     */
    public static String getInTenThousandUnitsString(String str) {
        double value = getDecimalDouble(str);
        int intValue = (int) value;
        String result = str;
        if (intValue >= 10000) {
            result = intValue / 10000 + "万";
        }
        return result;
    }

    /**
     * 浮点型数据格式化
     * @param str1
     * @param str2
     * @return
     */
    public static double add(String str1, String str2) {
        double result = Double.NaN;
        try {
            BigDecimal bigDecimalResult = new BigDecimal(str1);
            bigDecimalResult = bigDecimalResult.add(new BigDecimal(str2));
            bigDecimalResult = bigDecimalResult.setScale(2, BigDecimal.ROUND_HALF_UP);
            result = bigDecimalResult.doubleValue();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * 浮点型数据格式化
     * @param d1
     * @param d2
     * @return
     */
    public static double add(double d1, double d2) {
        double result = Double.NaN;
        try {
            BigDecimal bigDecimalResult = new BigDecimal(String.valueOf(d1));
            bigDecimalResult = bigDecimalResult.add(new BigDecimal(String.valueOf(d2)));
            bigDecimalResult = bigDecimalResult.setScale(2, BigDecimal.ROUND_HALF_UP);
            result = bigDecimalResult.doubleValue();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * 浮点型数据格式化
     * @param str1
     * @param str2
     * @return
     */
    public static double sub(String str1, String str2) {
        double result = Double.NaN;
        try {
            BigDecimal bigDecimalResult = new BigDecimal(str1);
            bigDecimalResult = bigDecimalResult.subtract(new BigDecimal(str2));
            bigDecimalResult = bigDecimalResult.setScale(2, BigDecimal.ROUND_HALF_UP);
            result = bigDecimalResult.doubleValue();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * 浮点型数据格式化
     * @param d1
     * @param d2
     * @return
     */
    public static double sub(double d1, double d2) {
        double result = Double.NaN;
        try {
            BigDecimal bigDecimalResult = new BigDecimal(String.valueOf(d1));
            bigDecimalResult = bigDecimalResult.subtract(new BigDecimal(String.valueOf(d2)));
            bigDecimalResult = bigDecimalResult.setScale(2, BigDecimal.ROUND_HALF_UP);
            result = bigDecimalResult.doubleValue();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * 浮点型数据格式化
     * @param str1
     * @param str2
     * @return
     */
    public static double mul(String str1, String str2) {
        double result = Double.NaN;
        try {
            BigDecimal bigDecimalResult = new BigDecimal(str1);
            bigDecimalResult = bigDecimalResult.multiply(new BigDecimal(str2));
            bigDecimalResult = bigDecimalResult.setScale(2, BigDecimal.ROUND_HALF_UP);
            result = bigDecimalResult.doubleValue();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * 浮点型数据格式化
     * @param d1
     * @param d2
     * @return
     */
    public static double mul(double d1, double d2) {
        double result = Double.NaN;
        try {
            BigDecimal bigDecimalResult = new BigDecimal(String.valueOf(d1));
            bigDecimalResult = bigDecimalResult.multiply(new BigDecimal(String.valueOf(d2)));
            bigDecimalResult = bigDecimalResult.setScale(2, BigDecimal.ROUND_HALF_UP);
            result = bigDecimalResult.doubleValue();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * 浮点型数据格式化
     * @param str1
     * @param str2
     * @return
     */
    public static double div(String str1, String str2) {
        return div(str1, str2, 2);
    }

    /**
     * 浮点型数据格式化
     * @param str1
     * @param str2
     * @param decimalNum
     * @return
     */
    public static double div(String str1, String str2, int decimalNum) {
        double result = Double.NaN;
        try {
            BigDecimal bigDecimalResult = new BigDecimal(str1);
            bigDecimalResult = bigDecimalResult.divide(new BigDecimal(str2), decimalNum, BigDecimal.ROUND_HALF_UP);//ROUND_HALF_UP 四舍五入
            result = bigDecimalResult.doubleValue();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * 浮点型数据格式化
     * @param str1
     * @param str2
     * @param decimalNum
     * @return
     */
    public static double divFloor(String str1, String str2, int decimalNum) {
        double result = Double.NaN;
        try {
            BigDecimal bigDecimalResult = new BigDecimal(str1);
            bigDecimalResult = bigDecimalResult.divide(new BigDecimal(str2), decimalNum, BigDecimal.ROUND_FLOOR);//ROUND_FLOOR 直接截取
            result = bigDecimalResult.doubleValue();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * 浮点型数据格式化
     * @param d1
     * @param d2
     * @return
     */
    public static double div(double d1, double d2) {
        return div(d1, d2, 2);
    }

    /**
     * 浮点型数据格式化
     * @param d1
     * @param d2
     * @param decimalNum
     * @return
     */
    public static double div(double d1, double d2, int decimalNum) {
        double result = Double.NaN;
        try {
            BigDecimal bigDecimalResult = new BigDecimal(String.valueOf(d1));
            bigDecimalResult = bigDecimalResult.divide(new BigDecimal(String.valueOf(d2)), decimalNum, BigDecimal.ROUND_HALF_UP);
            result = bigDecimalResult.doubleValue();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * 大于
     * @param str1
     * @param str2
     * @return
     */
    public static boolean isGreaterThan(String str1, String str2) {
        boolean isGreater = false;
        try {
            if (compare(str1, str2) == 1) {
                isGreater = true;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        return isGreater;
    }

    /**
     * 大于
     * @param d1
     * @param d2
     * @return
     */
    public static boolean isGreaterThan(double d1, double d2) {
        boolean isGreater = false;
        try {
            if (compare(d1, d2) == 1) {
                isGreater = true;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        return isGreater;
    }

    /**
     * 小于
     * @param str1
     * @param str2
     * @return
     */
    public static boolean isLessThan(String str1, String str2) {
        boolean isLesser = false;
        try {
            if (compare(str1, str2) == -1) {
                isLesser = true;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        return isLesser;
    }

    /**
     * 小于
     * @param d1
     * @param d2
     * @return
     */
    public static boolean isLessThan(double d1, double d2) {
        boolean isLesser = false;
        try {
            if (compare(d1, d2) == -1) {
                isLesser = true;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        return isLesser;
    }

    /**
     * 等于
     * @param str1
     * @param str2
     * @return
     */
    public static boolean isEqualTo(String str1, String str2) {
        boolean isEqual = false;
        try {
            if (compare(str1, str2) == 0) {
                isEqual = true;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        return isEqual;
    }

    /**
     * 等于
     * @param d1
     * @param d2
     * @return
     */
    public static boolean isEqualTo(double d1, double d2) {
        boolean isEqual = false;
        try {
            if (compare(d1, d2) == 0) {
                isEqual = true;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        return isEqual;
    }

    /**
     * Throws for null or non-numeric text; every public caller catches it.
     */
    private static int compare(String str1, String str2) {
        BigDecimal bigDecimalNum1 = new BigDecimal(str1);
        BigDecimal bigDecimalNum2 = new BigDecimal(str2);
        return bigDecimalNum1.compareTo(bigDecimalNum2);
    }

    /**
     * NaN or infinity text does not parse and throws; -0.0 and 0.0 compare equal.
     */
    private static int compare(double d1, double d2) {
        BigDecimal bigDecimal1 = new BigDecimal(String.valueOf(d1));
        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(d2));
        return bigDecimal1.compareTo(bigDecimal2);
    }

    /**
     *
     * @param d
     * @description double to int
     * @return int
     */

    public static int getInt(double d) {
        int result = 0;
        try {
            BigDecimal bigDecimalResult = new BigDecimal(d);
            bigDecimalResult = bigDecimalResult.setScale(0, BigDecimal.ROUND_HALF_UP);
            result = Integer.parseInt(bigDecimalResult.toString());
        } catch (NumberFormatException e) {
            THLog.error("MathUtils", "getFloatByDouble : " + e.toString());
        }
        return result;
    }

    /**
     * @param d
     * @return float
     * @description double to float with 4 decimals
     */

    public static float getFloatByDouble(double d) {
        float result = 0;
        try {
            BigDecimal bigDecimalResult = new BigDecimal(d);
            bigDecimalResult = bigDecimalResult.setScale(4, BigDecimal.ROUND_HALF_UP);
            result = bigDecimalResult.floatValue();
        } catch (NumberFormatException e) {
            THLog.error("MathUtils", "getFloatByDouble : " + e.toString());
        }
        return result;
    }

}
