/*
 * Builds styled Android CharSequences that show signed numbers, percentages, prices and marked-up
 * text. Most methods make a SpannableStringBuilder from the input string, then find the first '+',
 * '-', '.' or '%' by index. They colour the whole text by sign with ForegroundColorSpan and resize
 * single characters or ranges with RelativeSizeSpan. Overloads fill in the class colour constants
 * and pass on to a fuller method, and empty input usually yields the "- -" placeholder from
 * generatePercentFormatDefaultString. The methods are stateless statics; only IncreaseBuilder
 * holds settings, and formatIncrease reads them.
 */
package com.miratia.client.thutils.api;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @desc 文字样式转化工具
 */

public class TextStyleConvertUtils {

    /**
     * Shared default colours: the deficit colour goes to text with a '-', the gain colour to text
     * with a '+' or a value above zero, and the default colour when neither applies; COLOR_ZERO is
     * a separate colour that some methods use for a value equal to zero.
     */
    public static final int COLOR_DEFICIT = Color.parseColor("#2BAF95");// 负数text-色值
    public static final int COLOR_GAIN = Color.parseColor("#FF3A3B"); //  正数text+色值
    public static final int COLOR_DEFAULT = Color.parseColor("#7A7D85"); //  默认text色值

    /**
     * Placeholder for empty input; generatePercentFormatStringWithColorFromFloatValue compares
     * against the literal "- -", so the two must stay equal.
     */
    public static final String DEFAULT_VALUE_PERCENT = "- -";

    public static final int COLOR_ZERO = Color.parseColor("#212634");// 0.00

    /**
     * Captures the text between a '[' and the next ']' as group 1; the brackets are left out of
     * the group, nesting is not supported, and "[]" matches with an empty group.
     */
    private static final String CASH_REGEX = "\\[([^\\]]*)\\]";

    /**
     * Mutable settings for formatIncrease; each setter returns this so calls can be chained, and a
     * fresh instance gives the defaults below.
     */
    public static class IncreaseBuilder {

        /**
         * formatIncrease adds a size span only when a proportion differs from this value by an
         * exact float != test, so leaving a proportion at 1.0f adds no span at all.
         */
        public static final float PROPORTION_DEFAULT = 1.0f; // 比例默认值

        public static final int COLOR_GAIN = Color.parseColor("#FF3A3B"); // 正增量颜色
        public static final int COLOR_DEFICIT = Color.parseColor("#2BAF95"); // 负增量
        /**
         * Defaults for this builder only; they differ from the outer class constants of the same
         * names, and formatIncrease uses these.
         */
        public static final int COLOR_DEFAULT = Color.parseColor("#101010"); // 默认颜色

        private int gainColor = COLOR_GAIN;
        private int deficitColor = COLOR_DEFICIT;
        private int defaultColor = COLOR_DEFAULT;

        private float valueSymbolProportion = PROPORTION_DEFAULT; // 数值符号比例
        private float pointSymbolProportion = PROPORTION_DEFAULT;  // 小数点比例
        private float percentSymbolProportion = PROPORTION_DEFAULT; // 百分比符号比例

        /**
         * Number of decimals passed to MathUtils.getDecimalString in formatIncrease.
         */
        private int decimalDigits = 2;// 小数点位数

        /**
         * When true, formatIncrease multiplies the parsed value by 100 before formatting, so input
         * "0.1234" with two decimals is formatted from 12.34 and ends as "+12.34%".
         */
        private boolean needX100; // 增量 是否需要 X 100

        public int getGainColor() {
            return gainColor;
        }

        public IncreaseBuilder setGainColor(int gainColor) {
            this.gainColor = gainColor;
            return this;
        }

        public int getDeficitColor() {
            return deficitColor;
        }

        public IncreaseBuilder setDeficitColor(int deficitColor) {
            this.deficitColor = deficitColor;
            return this;
        }

        public int getDefaultColor() {
            return defaultColor;
        }

        public IncreaseBuilder setDefaultColor(int defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        public float getValueSymbolProportion() {
            return valueSymbolProportion;
        }

        public IncreaseBuilder setValueSymbolProportion(float valueSymbolProportion) {
            this.valueSymbolProportion = valueSymbolProportion;
            return this;
        }

        public float getPointSymbolProportion() {
            return pointSymbolProportion;
        }

        public IncreaseBuilder setPointSymbolProportion(float pointSymbolProportion) {
            this.pointSymbolProportion = pointSymbolProportion;
            return this;
        }

        public float getPercentSymbolProportion() {
            return percentSymbolProportion;
        }

        public IncreaseBuilder setPercentSymbolProportion(float percentSymbolProportion) {
            this.percentSymbolProportion = percentSymbolProportion;
            return this;
        }

        public int getDecimalDigits() {
            return decimalDigits;
        }

        public IncreaseBuilder setDecimalDigits(int decimalDigits) {
            this.decimalDigits = decimalDigits;
            return this;
        }

        public boolean isNeedX100() {
            return needX100;
        }

        public IncreaseBuilder setNeedX100(boolean needX100) {
            this.needX100 = needX100;
            return this;
        }
    }

    /**
     * Private so that the class cannot be instantiated; every member is used statically.
     */
    private TextStyleConvertUtils() {
    }

    ;

    /**
     * 百分比 默认format
     *
     * @param percentProportion ，百分比符号 占整体大小比例  如0.75f ,百分比符号占整体75%
     * @return
     */
    public static SpannableStringBuilder generatePercentFormatDefaultString(float percentProportion) {
        // Scales the whole "- -" placeholder, unlike formatIncrease, which scales only its last
        // character.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(DEFAULT_VALUE_PERCENT);
        ssb.setSpan(new RelativeSizeSpan(percentProportion), 0
                , DEFAULT_VALUE_PERCENT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 返回带颜色的百分比字符串
     * +  -  与 百分号 使用同一比例
     *
     * @param percentStr                 百分比字符串
     * @param symbolProportion           +  -  %  比例
     * @param specifiedTextColor_deficit 负数颜色值
     * @param specifiedTextColor_gain    正数颜色值
     * @param specifiedTextColor_default 默认颜色值
     * @return
     */
    public static SpannableStringBuilder generatePercentFormatStringWithColor(String percentStr,
                                                                              float symbolProportion,
                                                                              @ColorInt int specifiedTextColor_deficit,
                                                                              @ColorInt int specifiedTextColor_gain,
                                                                              @ColorInt int specifiedTextColor_default) {
        // Uses the single proportion for both the sign and the '%' and passes on to the
        // six-argument overload.
        return generatePercentFormatStringWithColor(percentStr,
                symbolProportion,
                symbolProportion,
                specifiedTextColor_deficit,
                specifiedTextColor_gain,
                specifiedTextColor_default);
    }


    /**
     * 返回带颜色的百分比字符串
     * 百分比字符串的  +   —   百分号   三个需要单独定义大小
     *
     * @param percentStr                 百分比字符串
     * @param operatorSymbolProportion   +  -  比例
     * @param percentSymbolProportion    百分比符号比例
     * @param specifiedTextColor_deficit 负数颜色值
     * @param specifiedTextColor_gain    正数颜色值
     * @param specifiedTextColor_default 默认颜色值
     * @return
     */
    public static SpannableStringBuilder generatePercentFormatStringWithColor(String percentStr,
                                                                              float operatorSymbolProportion,
                                                                              float percentSymbolProportion,
                                                                              @ColorInt int specifiedTextColor_deficit,
                                                                              @ColorInt int specifiedTextColor_gain,
                                                                              @ColorInt int specifiedTextColor_default) {

        // 空值 默认显示
        if (TextUtils.isEmpty(percentStr)) {
            // Null or empty input yields the placeholder scaled by the percent proportion.
            return generatePercentFormatDefaultString(percentSymbolProportion);
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(percentStr);

        // indexOf finds only the first occurrence of each character, so a second '+' or '%' keeps
        // its normal size.
        int addSymbol = percentStr.indexOf('+');
        int minusSymbol = percentStr.indexOf('-');
        int percentSymbol = percentStr.indexOf('%');
        int total = percentStr.length();//总长度


        // '+' is tested first, so a string holding both signs gets the gain colour; when neither
        // sign is present, the default colour is applied after the '%' step below.
        if (addSymbol != -1) {
            // +
            ssb.setSpan(new RelativeSizeSpan(operatorSymbolProportion), addSymbol, addSymbol + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // + 颜色值
            ssb.setSpan(new ForegroundColorSpan(specifiedTextColor_gain), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (minusSymbol != -1) {
            // -
            ssb.setSpan(new RelativeSizeSpan(operatorSymbolProportion), minusSymbol, minusSymbol + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // - 颜色值
            ssb.setSpan(new ForegroundColorSpan(specifiedTextColor_deficit), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 百分号
        if (percentSymbol != -1) {
            // For "+12.5%" with proportion 0.75, '+' at [0,1) and '%' at [5,6) are scaled to 75%
            // and the whole string of length 6 takes the gain colour.
            ssb.setSpan(new RelativeSizeSpan(percentSymbolProportion), percentSymbol, percentSymbol + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 正负都没有  默认颜色
        if (addSymbol == -1 && minusSymbol == -1)
            ssb.setSpan(new ForegroundColorSpan(specifiedTextColor_default), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * @param hasColor              是否使用正数颜色
     * @param percentStr            百分比字符串
     * @param operatorSymbolPro     +  -  比例
     * @param percentSymbolPro      百分比符号  比例
     * @param specifiedTextColorNeg 自定义负数 颜色值
     * @param specifiedTextColorPos 自定义正数 颜色值
     * @param specifiedTextColorDef 自定义默认 颜色值
     * @return
     */
    public static SpannableStringBuilder generatePercentFormatStrWithColor(boolean hasColor,
                                                                           String percentStr,
                                                                           float operatorSymbolPro,
                                                                           float percentSymbolPro,
                                                                           @ColorInt int specifiedTextColorNeg,
                                                                           @ColorInt int specifiedTextColorPos,
                                                                           @ColorInt int specifiedTextColorDef) {


        // 空值 默认显示
        if (TextUtils.isEmpty(percentStr))
            return generatePercentFormatDefaultString(percentSymbolPro);

        // Unlike the overload above, the colour comes from the hasColor flag rather than from a
        // '+': true always gives the positive colour, even for text with '-', and only when false
        // does a '-' select the negative colour.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(percentStr);

        int addSymbol = percentStr.indexOf('+');
        int minusSymbol = percentStr.indexOf('-');
        int p = percentStr.indexOf('%');
        int total = percentStr.length();//总长度


        // 正增量 设置正增量颜色
        if (hasColor) {
            // The colour span covers the whole string, including the sign and '%'.
            ssb.setSpan(new ForegroundColorSpan(specifiedTextColorPos), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (minusSymbol != -1) {
            ssb.setSpan(new ForegroundColorSpan(specifiedTextColorNeg), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb.setSpan(new ForegroundColorSpan(specifiedTextColorDef), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置 增量  + 
        if (addSymbol != -1)
            ssb.setSpan(new RelativeSizeSpan(operatorSymbolPro), addSymbol, addSymbol + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        else if (minusSymbol != -1) // 设置负增量
            ssb.setSpan(new RelativeSizeSpan(operatorSymbolPro), minusSymbol, minusSymbol + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //  百分号
        if (p != -1)
            ssb.setSpan(new RelativeSizeSpan(percentSymbolPro), p, p + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Sign and '%' sizes are applied as in the overload above; only the colour choice differs.
        return ssb;
    }

    /**
     * 百分比 带颜色   操作符、百分号 比例
     */
    public static SpannableStringBuilder generatePercentFormatStringWithColor(String valueStr, float operatorSymbolProportion) {

        // Uses the class colour constants and the same proportion for the sign and '%'.
        return generatePercentFormatStringWithColor(valueStr,
                operatorSymbolProportion,
                operatorSymbolProportion,
                COLOR_DEFICIT,
                COLOR_GAIN,
                COLOR_DEFAULT);
    }

    /**
     * 百分比  只能改变小数点的大小    要包含小数点符号
     * <p>
     * 80.00% 的 .00% 大小 ：float
     *
     * @Param pointSymbolProportion 小数点及百分号  大小比例
     */
    public static SpannableStringBuilder generatePercentFormatStringChangePointSize(String valueStr, float pointSymbolProportion) {

        //空值默认显示 - -
        if (TextUtils.isEmpty(valueStr))
            return generatePercentFormatDefaultString(pointSymbolProportion);

        // 百分号补全
        if (!valueStr.contains("%")) {
            // Appending '%' when it is missing means the '%' index below is always found; "80.00"
            // becomes "80.00%".
            valueStr = valueStr + "%";
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(valueStr);

        // 小数点 、 + 、 - 、 % 符号   下标
        int idx_point = valueStr.indexOf('.');
        int idx_addSymbol = valueStr.indexOf('+');
        int idx_minusSymbol = valueStr.indexOf('-');
        int idx_percentSymbol = valueStr.indexOf('%');

        int total = valueStr.length();//总长度


        // 颜色值- 如果是 + 增量 设置增加量颜色（  红色）
        if (idx_addSymbol != -1) {
            // 颜色- 正 红色
            ssb.setSpan(new ForegroundColorSpan(COLOR_GAIN), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //符号 +
            ssb.setSpan(new RelativeSizeSpan(pointSymbolProportion), idx_addSymbol
                    , idx_addSymbol + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (idx_minusSymbol != -1) {
            // 颜色- 负 绿色
            ssb.setSpan(new ForegroundColorSpan(COLOR_DEFICIT), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            //无 增量、减量   默认颜色
            ssb.setSpan(new ForegroundColorSpan(COLOR_DEFAULT), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The size span runs from '.' through '%' inclusive: for "80.00%", the point is at 2 and
        // '%' at 5, so [2,6) scales ".00%"; only a '+' sign is resized, while a '-' keeps its
        // normal size.
        if (idx_point != -1) {
            //小数点 设置大小
            ssb.setSpan(new RelativeSizeSpan(pointSymbolProportion), idx_point
                    , idx_percentSymbol + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }


    /**
     * 百分比 的 百分号大小  改变
     * <p>
     * 10.00%
     *
     * @param percentSymbolProportion 百分号符号比例
     * @return
     */
    public static SpannableStringBuilder generatePercentFormatStringChangePercentSize(String valueStr, float percentSymbolProportion) {

        //空值 默认显示 - -
        if (TextUtils.isEmpty(valueStr))
            return generatePercentFormatDefaultString(percentSymbolProportion);

        //% 符号补全
        if (!valueStr.contains("%"))
            valueStr = valueStr + "%";


        // Holds the value with '%' removed, not the point, and is used only for the numeric
        // comparisons below.
        String valueStrWithoutPoint = valueStr.replace("%", "");


        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(valueStr);

        // 小数点 、 + 、 - 、 % 符号   下标
        int idx_point = valueStr.indexOf('.');
        int idx_addSymbol = valueStr.indexOf('+');
        int idx_minusSymbol = valueStr.indexOf('-');
        int idx_percentSymbol = valueStr.indexOf('%');

        int total = valueStr.length();//总长度


        // 颜色值- 如果是 + 增量 设置增加量颜色（  红色）
        if (idx_addSymbol != -1) {

            // 颜色- 正 红色
            ssb.setSpan(new ForegroundColorSpan(COLOR_GAIN), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //符号 +
            ssb.setSpan(new RelativeSizeSpan(percentSymbolProportion), idx_addSymbol
                    , idx_addSymbol + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (MathUtils.isGreaterThan(valueStrWithoutPoint, "0")) {//大于0,增量 颜色
            // Reached when there is no '+': "5.00%" takes the gain colour, "0.00%" takes
            // COLOR_ZERO, and "-3%" matches neither test and falls to the '-' branch.
            ssb.setSpan(new ForegroundColorSpan(COLOR_GAIN), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (MathUtils.isEqualTo(valueStrWithoutPoint, "0")) {//等于0 颜色
            ssb.setSpan(new ForegroundColorSpan(COLOR_ZERO), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (idx_minusSymbol != -1) {
            // 颜色- 负 绿色
            ssb.setSpan(new ForegroundColorSpan(COLOR_DEFICIT), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            //无 增量、减量   默认颜色
            ssb.setSpan(new ForegroundColorSpan(COLOR_DEFAULT), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The '%' is resized only when the text has a '.', so "10%" keeps a full-size '%' while
        // "10.00%" gets a scaled one.
        if (idx_point != -1) {
            //有小数点时 设置百分号大小
            ssb.setSpan(new RelativeSizeSpan(percentSymbolProportion), idx_percentSymbol
                    , idx_percentSymbol + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Returns a plain String, not spans: empty input or an empty conversion result gives "- -",
     * and when flag is true a value above zero gets a leading '+'.
     */
    public static String generatePercentFormatStringFromFloatValue(String rateValue, int decimalStart, int decimalLimit, boolean flag) {
        String finalStr = "";
        if (StringUtils.isEmpty(rateValue)) {
            finalStr = generatePercentFormatDefaultString(1f).toString();
        } else {
            // The trimmed text is parsed to a double and handed to
            // DataConvertUtils.decimalToPercent with the decimal bounds from the caller.
            double valueDouble = DataConvertUtils.stringToDouble(rateValue.trim());
            String valueStr = DataConvertUtils.decimalToPercent(valueDouble, decimalStart, decimalLimit);
            if (StringUtils.isEmpty(valueStr)) {
                finalStr = generatePercentFormatDefaultString(1f).toString();
            } else {
                if (flag) {
                    if (MathUtils.isGreaterThan(valueDouble, 0)) {
                        finalStr = "+" + valueStr;
                    } else {
                        finalStr = valueStr;
                    }
                } else {
                    finalStr = valueStr;
                }
            }
        }
        return finalStr;
    }

    /**
     * @param valueStr:数值，isUpplusSymb:是否加"+"
     */

    public static SpannableStringBuilder generatePercentFormatStringWithColorFromFloatValue(String valueStr, int decimalStart, int decimalLimit, boolean isUpplusSymb, float PercentSymbolProportion) {
        SpannableStringBuilder generatePercentFormatStringWithColorFromFloatValue = null;
        // finalResult may already carry '+', so the styling step below only colours and resizes
        // it.
        String finalResult = generatePercentFormatStringFromFloatValue(valueStr, decimalStart, decimalLimit, isUpplusSymb);
        // The comparison is with the literal placeholder; any other result is styled.
        if (!"- -".equals(finalResult)) {
            // The hasColor flag comes from the raw input being above zero; the caller's
            // PercentSymbolProportion goes into the sign slot and 1f into the '%' slot, so only
            // the sign is resized and '%' keeps its normal size.
            generatePercentFormatStringWithColorFromFloatValue = generatePercentFormatStrWithColor(MathUtils.isGreaterThan(DataConvertUtils.stringToDouble(valueStr), 0), finalResult, PercentSymbolProportion, 1f, COLOR_DEFICIT, COLOR_GAIN, COLOR_DEFAULT);
        } else {
            // Placeholder at full size, whatever proportion was passed.
            generatePercentFormatStringWithColorFromFloatValue = generatePercentFormatDefaultString(1f);
        }

        return generatePercentFormatStringWithColorFromFloatValue;
    }


    /**
     * 将给与的字符串 转换为百分号格式。  目前处理 +  - 两个符号
     * <p>
     * 百分比字符串的  +   —   百分号   三个需要单独定义大小
     *
     * @param valueStr                百分比字符串
     * @param percentSymbolProportion ,百分比 + - % 符号的  size
     * @return
     */
    public static CharSequence generatePercentFormatString(String valueStr, float percentSymbolProportion) {

        // Only sizes, no colours: the first '+', first '-' and first '%' are each scaled by the
        // same proportion, and empty input gives the scaled placeholder.
        if (TextUtils.isEmpty(valueStr))
            return generatePercentFormatDefaultString(percentSymbolProportion);

        SpannableStringBuilder ssb = new SpannableStringBuilder(valueStr);

        int addSymbol = valueStr.indexOf('+');
        int minusSymbol = valueStr.indexOf('-');
        int percentSymbol = valueStr.indexOf('%');

        // + 符号
        if (addSymbol != -1)
            ssb.setSpan(new RelativeSizeSpan(percentSymbolProportion), addSymbol, addSymbol + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // - 符号
        if (minusSymbol != -1)
            ssb.setSpan(new RelativeSizeSpan(percentSymbolProportion), minusSymbol, minusSymbol + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //% 符号
        if (percentSymbol != -1)
            ssb.setSpan(new RelativeSizeSpan(percentSymbolProportion), percentSymbol, percentSymbol + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }


    /**
     * 获取 带正负符号的数值 文本
     *
     * @param _value:        金额
     * @param operatorPro:   +/-  比例   0：不处理
     * @param color:         符号颜色   0：不处理
     */
    public static SpannableStringBuilder getValueWithSymbol(String _value, float operatorPro, @ColorInt int color) {

        // A '+' is prepended only for values above zero; the spans at [0,1) then hit that '+' or,
        // for other values, whatever _value starts with, such as the '-' of "-3.2".
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        double value = DataConvertUtils.stringToDouble(_value);

        if (MathUtils.isGreaterThan(value, 0)) {
            ssb.append("+");//有加 符号显示
        }
        ssb.append(_value);

        // A zero value gets no spans; an operatorPro of 0 skips the size span and a color of 0
        // skips the colour span, so these zeros act as switch-offs.
        if (!MathUtils.isEqualTo(value, 0)) { // 非零状态
            if (!MathUtils.isEqualTo(operatorPro, 0)) {// 大小处理
                //符号
                ssb.setSpan(new RelativeSizeSpan(operatorPro), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (color != 0) {
                //颜色
                ssb.setSpan(new ForegroundColorSpan(color), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    /**
     * 获取 + - 处理的百分比 符号
     *
     * @param value 带百分比符号
     * @param operatorPro   +/- 比例
     * @param color 颜色 特别值  0：不处理
     * @return
     */
    public static SpannableStringBuilder getPercentValueWithSymbol(String value, float operatorPro, int color) {
        // Unlike the percent generators, empty input gives an empty builder rather than the
        // placeholder.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (!StringUtils.isEmpty(value)) {
            double d = 0;
            // '%' is removed only for parsing; the appended text keeps it, so "5%" becomes "+5%".
            if (value.contains("%")) {
                d = DataConvertUtils.stringToDouble(value.replace("%", ""));
            } else {
                d = DataConvertUtils.stringToDouble(value);
            }

            if (MathUtils.isGreaterThan(d, 0)) {
                ssb.append("+");//有加 符号显示
            }
            ssb.append(value);

            if (!MathUtils.isEqualTo(d, 0)) { // 非零状态
                if (!MathUtils.isEqualTo(operatorPro, 0)) {// 大小处理
                    //符号
                    ssb.setSpan(new RelativeSizeSpan(operatorPro), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                if (color != 0) {
                    //颜色
                    ssb.setSpan(new ForegroundColorSpan(color), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return ssb;
    }

    /**
     * 返回带符号的数字（如果是正数返回"+x"，否则原样返回）
     *
     * @param value
     * @return
     */
    public static String getSignedValue(String value) {
        // The comparison is done on the string through MathUtils; "3" returns "+3", while "0" and
        // "-3" are returned unchanged.
        if (MathUtils.isGreaterThan(value, "0")) {
            return "+" + value;
        }
        return value;
    }

    /**
     * 百分比 自定义构建过程
     * 组装构建 + 颜色 + 数字 + 小数点 + 百分比 样式
     *
     * @param _value:          数值
     * @param increaseBuilder: 样式配置，为空时使用默认配置
     */
    public static SpannableStringBuilder formatIncrease(String _value, IncreaseBuilder increaseBuilder) {
        // A null builder is replaced by defaults: two decimals, no ×100, no extra sizing and the
        // IncreaseBuilder colours.
        SpannableStringBuilder span = new SpannableStringBuilder();

        if (increaseBuilder == null) {
            increaseBuilder = new IncreaseBuilder();
        }

        if (StringUtils.isEmpty(_value)) {
            span.append(DEFAULT_VALUE_PERCENT);
            // For empty input only the last character of "- -" is scaled by the percent
            // proportion.
            span.setSpan(new RelativeSizeSpan(increaseBuilder.getPercentSymbolProportion()), DEFAULT_VALUE_PERCENT.length() - 1, DEFAULT_VALUE_PERCENT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // '%' and '+' are stripped before parsing, while '-' is kept so negative values keep
            // their sign.
            _value = _value.contains("%") ? _value.replace("%", "") : _value;
            _value = _value.contains("+") ? _value.replace("+", "") : _value;

            Double value = DataConvertUtils.stringToDouble(_value);

            // 精度==百分比处理
            if (increaseBuilder.isNeedX100()) {
                // Scaling happens before formatting, so the decimal count applies to the percent
                // figure.
                value = MathUtils.mul(value, 100);
            }
            // For "0.1234" with needX100 and two decimals, 12.34 becomes "12.34"; the '+' test
            // uses the value before formatting, so any value above zero gets '+', and '%' is then
            // appended.
            String valueStr = MathUtils.getDecimalString(value, increaseBuilder.getDecimalDigits());
            if (MathUtils.isGreaterThan(value, 0)) {
                valueStr = "+" + valueStr;
            }

            valueStr = valueStr + "%";
            int point = valueStr.indexOf('.');
            int percent = valueStr.indexOf('%');
            int total = valueStr.length();
            span.append(valueStr);

            // Colour is chosen from the characters of the formatted string: '+' selects gain, '-'
            // selects deficit, and anything else gets the default.
            if (valueStr.contains("+")) {
                span.setSpan(new ForegroundColorSpan(increaseBuilder.getGainColor()), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (valueStr.contains("-")) {
                span.setSpan(new ForegroundColorSpan(increaseBuilder.getDeficitColor()), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                span.setSpan(new ForegroundColorSpan(increaseBuilder.getDefaultColor()), 0, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            //符号
            if (increaseBuilder.getValueSymbolProportion() != IncreaseBuilder.PROPORTION_DEFAULT) {
                // Index 0 holds a sign only when the value is nonzero; for zero it is a digit, so
                // no span is added.
                if (!MathUtils.isEqualTo(value, 0)) {
                    //非零时 首位为符号
                    span.setSpan(new RelativeSizeSpan(increaseBuilder.getValueSymbolProportion()), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            //小数点
            if (increaseBuilder.getPointSymbolProportion() != IncreaseBuilder.PROPORTION_DEFAULT) {
                if (point != -1) {
                    // The sized range runs from the '.' up to, but not including, '%'. For
                    // "+12.34%", point is 3 and percent is 6, so the span is [3,6) and covers
                    // ".34".
                    span.setSpan(new RelativeSizeSpan(increaseBuilder.getPointSymbolProportion()), point, percent, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            //百分比
            if (increaseBuilder.getPercentSymbolProportion() != IncreaseBuilder.PROPORTION_DEFAULT) {
                // The '%' index is always valid here, because '%' was appended above.
                span.setSpan(new RelativeSizeSpan(increaseBuilder.getPercentSymbolProportion()), percent, percent + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /**
     * 按照字符串所表示的数值 进行颜色样式处理
     * <p>
     * 如果是非正负不处理-->取默认值
     *
     * @param numStr      数字符串
     * @param boolSymbolP +  —  符号 比例   0：不处理大小   -1：不显示+ 符号 样式不做特殊处理
     * @return
     */
    public static SpannableStringBuilder getColorStringByNumValue(String numStr, float boolSymbolP, @ColorInt int positiveColor, @ColorInt int defaultColor, @ColorInt int negativeColor) {
        // boolSymbolP has three roles: -1 adds no '+' and no size span, 0 adds '+' without
        // resizing, and any other value adds '+' and scales the first character by that factor;
        // empty input gives an empty builder.
        SpannableStringBuilder ssb = new SpannableStringBuilder();//不处理逻辑 空处理

        if (!StringUtils.isEmpty(numStr)) {

            // The numeric value decides the sign, the '+' and the colour, while the text shown is
            // numStr as given.
            double valueD = getValueFromString(numStr);//数字处理
            if (!MathUtils.isEqualTo(-1, boolSymbolP)) {//不显示符号

                if (MathUtils.isGreaterThan(valueD, 0)) {
                    ssb.append("+");//有加 符号显示
                }
            }
            ssb.append(numStr);


            if (!MathUtils.isEqualTo(valueD, 0)) { // 非零状态

                if (!MathUtils.isEqualTo(0, boolSymbolP) && !MathUtils.isEqualTo(-1, boolSymbolP)) {// 0: 不处理  -1：不显示
                    //符号
                    ssb.setSpan(new RelativeSizeSpan(boolSymbolP), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

            // The colour span covers the whole builder, including any added '+'.
            if (MathUtils.isGreaterThan(valueD, 0)) {
                ssb.setSpan(new ForegroundColorSpan(positiveColor), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (MathUtils.isLessThan(valueD, 0)) {
                ssb.setSpan(new ForegroundColorSpan(negativeColor), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else { // 0
                ssb.setSpan(new ForegroundColorSpan(defaultColor), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    /**
     * Removes only one kind of character: '%' takes precedence, and ',' is removed only when there
     * is no '%'; empty input yields 0.
     */
    private static double getValueFromString(String numStr) {
        double valueD = 0.00;
        if (StringUtils.isEmpty(numStr)) {
            return valueD;
        }
        if (numStr.contains("%")) {
            valueD = MathUtils.getDecimalDouble(numStr.replace("%", ""));
        } else if (numStr.contains(",")) {
            valueD = MathUtils.getDecimalDouble(numStr.replace(",", ""));
        } else {
            valueD = MathUtils.getDecimalDouble(numStr);
        }
        return valueD;
    }

    /**
     * The colour comes only from the first character, with no parsing: "-1" gets the negative
     * colour, "+1" the positive one, and "0" or "5" the default.
     */
    public static SpannableStringBuilder getColoredNumericValue(String value,
                                                                @ColorInt int positiveColor,
                                                                @ColorInt int defaultColor,
                                                                @ColorInt int negativeColor) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (!StringUtils.isEmpty(value)) {
            ssb.append(value);
            boolean isMinus = value.startsWith("-");
            boolean isPlus = value.startsWith("+");
            if (isMinus) {
                ssb.setSpan(new ForegroundColorSpan(negativeColor), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (isPlus) {
                ssb.setSpan(new ForegroundColorSpan(positiveColor), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                ssb.setSpan(new ForegroundColorSpan(defaultColor), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb;
    }

    /**
     * 按照字符串所表示的数值 进行颜色样式处理
     * <p>
     * 如果是非正负不处理-->取默认值
     *
     * @param numStr      数字符串
     * @param boolSymbolP +  —  符号 比例   0：不处理大小   -1：不显示+ 符号 样式不做特殊处理
     * @return
     */
    public static SpannableStringBuilder getColorStringByNumValue(String numStr, float boolSymbolP) {
        // Zero values use COLOR_ZERO here, not COLOR_DEFAULT.
        return getColorStringByNumValue(numStr, boolSymbolP, COLOR_GAIN, COLOR_ZERO, COLOR_DEFICIT);
    }


    /**
     * 按照字符串所表示的数值 进行颜色样式处理
     * <p>
     * 如果是非正负不处理-->取默认值
     * 不带  加减符号。   只是占位作用 ，符号 不显示。
     *
     * @param numStr 数字符号
     * @return
     */
    public static SpannableStringBuilder getColorStringByNumValueNoSymbol(String numStr, @ColorInt int positiveColor, @ColorInt int defaultColor, @ColorInt int negativeColor) {

        // Colours the text by its parsed value without adding any '+'; '%' is stripped only for
        // parsing, and empty input gives an empty builder.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (StringUtils.isEmpty(numStr))//不处理逻辑 空处理
            return ssb;

        double valueD = 0;

        if (numStr.contains("%")) {
            valueD = DataConvertUtils.stringToDouble(numStr.replace("%", ""));
        } else {
            valueD = DataConvertUtils.stringToDouble(numStr);
        }

        //没有 +/-   符号显示
        ssb.append(numStr);

        if (MathUtils.isGreaterThan(valueD, 0)) {
            // 颜色- 正 红色
            ssb.setSpan(new ForegroundColorSpan(positiveColor), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else if (MathUtils.isLessThan(valueD, 0)) {
            // 颜色- 负 绿色
            ssb.setSpan(new ForegroundColorSpan(negativeColor), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // 等于 0   默认颜色
            ssb.setSpan(new ForegroundColorSpan(defaultColor), 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * 按照字符串所表示的数值 进行颜色样式处理
     * <p>
     * 如果是非正负不处理-->取默认值
     * 不带  加减符号。   只是占位作用 ，符号 不显示。
     *
     * @param numStr 数字符号
     * @return
     */
    public static SpannableStringBuilder getColorStringByNumValueNoSymbol(String numStr) {
        // Defaults to gain, COLOR_ZERO and deficit for positive, zero and negative values.
        return getColorStringByNumValueNoSymbol(numStr, COLOR_GAIN, COLOR_ZERO, COLOR_DEFICIT);
    }

    /**
     * 构建 卡片样式文字
     * type=110  指体验金
     */
    public static CharSequence buildLotteryCardStyleText(String type) {
        // Passes on with an empty price, so only the type decides the text.
        return buildLotteryCardStyleText("", type);
    }

    /**
     * 构建 卡片样式文字
     * type=110  指体验金
     */
    public static CharSequence buildLotteryCardStyleText(String price, String type) {
        // An empty type gives "??", type "110" replaces any price with a fixed label, and
        // otherwise the price is used, with null becoming "".
        price = TextUtils.isEmpty(type) ? "??" : "110".equals(type) ? "体验金" /*类型为体验金，只有体验金，没有数值*/ : (price == null ? "" : price);
        // Types 120 and 130 get a "¥" prefix, type 200 gets "总计¥", and every other type gets no
        // prefix.
        String unit = "120".equals(type) || "130".equals(type) ? "¥" : "200".equals(type) ? "总计¥" : "";
        SpannableStringBuilder unitStyle = new SpannableStringBuilder(unit);
        int length = price.length();
        int intLength = length;
        // Other types keep this scale across the whole price, so an empty type shows "??" at three
        // times the size.
        float proportion = 3.0f;
        // intLength limits the scaling to the integer digits, while the proportion comes from the
        // full length: for type 120 and "12.5", the length is 4, giving 2f, and intLength is 2, so
        // "12" is doubled and ".5" stays normal after a bold "¥".
        if ("120".equals(type) || "130".equals(type) || "200".equals(type)) {
            unitStyle.setSpan(new StyleSpan(Typeface.BOLD), 0, unit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (price.contains(".")) {
                intLength = price.indexOf('.');
            }
            proportion = getProportionByTextLength(length);
        } else if ("110".equals(type)/*体验金*/) {
            proportion = 1.7142857f;
        }
        SpannableStringBuilder numStyle = new SpannableStringBuilder(price);
        // Without a '.', intLength equals the length and the whole price is scaled; an empty price
        // gives a zero-length span.
        numStyle.setSpan(new RelativeSizeSpan(proportion), 0, intLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        unitStyle.append(numStyle);
        return unitStyle;
    }

    /**
     * More than 4 characters give 1.5, 3 or 4 give 2, and 2 or fewer give 3, so longer prices are
     * scaled less.
     */
    private static float getProportionByTextLength(int length) {
        float proportion;
        if (length > 4) {
            proportion = 1.5f;
        } else if (length > 2) {
            proportion = 2f;
        } else {
            proportion = 3f;
        }
        return proportion;
    }

    /**
     * 体验金卡片文字样式
     *
     * @param price
     * @return
     */
    public static CharSequence buildExperienceCashStyleText(String price) {
        // Same layout as the priced card types above: a bold "¥", then the integer part scaled by
        // getProportionByTextLength; empty input gives "".
        if (StringUtils.isEmpty(price)) {
            return "";
        }
        String sign = "¥";

        SpannableStringBuilder unitStyle = new SpannableStringBuilder(sign);
        int length = price.length();
        unitStyle.setSpan(new StyleSpan(Typeface.BOLD), 0, sign.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int intLength = length;
        if (price.contains(".")) {
            intLength = price.indexOf('.');
        }
        float proportion = getProportionByTextLength(length);

        SpannableStringBuilder numStyle = new SpannableStringBuilder(price);
        numStyle.setSpan(new RelativeSizeSpan(proportion), 0, intLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        unitStyle.append(numStyle);
        return unitStyle;
    }

    /**
     * Appends target after content and colours only the appended part: "Total: " plus "5" colours
     * [7,8); empty content gives "", and an empty target gives content unchanged.
     */
    public static CharSequence buildColorSpanText(String content, String target, @ColorInt int color) {
        if (StringUtils.isEmpty(content)) {
            return "";
        }
        if (StringUtils.isEmpty(target)) {
            return content;
        }
        StringBuilder stringBuilder = new StringBuilder(content);
        stringBuilder.append(target);
        int start = content.length();
        int end = start + target.length();

        SpannableStringBuilder ssb = new SpannableStringBuilder(stringBuilder.toString());
        ssb.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * Colours only the first occurrence of target inside content; when it is absent, content comes
     * back as a plain String.
     */
    public static CharSequence buildPartColorSpanText(String content, String target, @ColorInt int color) {
        if (StringUtils.isEmpty(content)) {
            return "";
        }
        if (StringUtils.isEmpty(target)) {
            return content;
        }
        int start = content.indexOf(target);
        if (start == -1) {
            return content;
        }
        int end = start + target.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        ssb.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * 给 目标字符子串   到  字符 末尾  文字颜色 进行修改
     *
     * @param content
     * @param target
     * @param color
     * @return
     */
    public static CharSequence buildTargetToEndColorSpanText(String content, String target, @ColorInt int color) {
        // An empty content or target returns content itself, which may be null or "".
        if (StringUtils.isEmpty(content) || StringUtils.isEmpty(target)) {
            return content;
        }
        int start = content.indexOf(target);
        if (start == -1) {
            return content;
        }
        int end = content.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        ssb.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * str中使用"[]"标记添加颜色的子串（只处理第一个）
     * 例：str="测试[文字]变色"，"文字" 显示为指定颜色
     *
     * @param str
     * @param needColorString
     * @param colorId
     * @return
     * @desc 特殊颜色指定
     */

    public static CharSequence applyCashColorSpans(String str, boolean needColorString, @ColorInt int colorId) {
        // Handles only the first bracketed match and drops its brackets: "ab[cd]ef" becomes
        // "abcdef" with "cd" coloured, since the match spans [2,6).
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        Pattern pattern = Pattern.compile(CASH_REGEX);
        Matcher matcher = pattern.matcher(str);

        if (!matcher.find()) {
            return str;
        }
        if (matcher.groupCount() < 1) {
            return str;
        }
        // When colouring is not wanted, the original text comes back with its brackets still in
        // place.
        if (!needColorString) {
            return str;
        }
        // The colour span is set on the extracted group before it is joined with the text around
        // it.
        SpannableStringBuilder colorBuilder = new SpannableStringBuilder(matcher.group(1));

        colorBuilder.setSpan(new ForegroundColorSpan(colorId), 0, colorBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int spanFromIndex = matcher.start();
        int spanToIndex = matcher.end();

        String temp = str.substring(0, spanFromIndex);
        String temp2 = str.substring(spanToIndex, str.length());

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(temp).append(colorBuilder).append(temp2);
        return ssb;
    }

    /**
     * str中使用"[]"标记添加颜色的子串
     * 例：str="测试[文字]变色"，"文字" 显示为指定颜色
     *
     * @param str
     * @param needColorString
     * @param colorId
     * @return
     * @desc 统一类型替换 (取[]内部内容，给予指定颜色)
     */
    public static CharSequence applyColorSpans(String str, boolean needColorString, @ColorInt int colorId) {
        // Handles every match: tempStart marks where the previous match ended, so the text between
        // matches is copied unchanged. "a[b]c[d]e" becomes "abcde" with "b" and "d" coloured.
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        Pattern pattern = Pattern.compile(CASH_REGEX);
        Matcher matcher = pattern.matcher(str);

        if (!matcher.find()) {
            return str;
        }
        if (matcher.groupCount() < 1) {
            return str;
        }
        if (!needColorString) {
            return str;
        }
        int spanFromIndex;
        int spanToIndex;
        int tempStart = 0;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        do {
            SpannableStringBuilder colorBuilder = new SpannableStringBuilder(matcher.group(1));
            colorBuilder.setSpan(new ForegroundColorSpan(colorId), 0, colorBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanFromIndex = matcher.start();
            spanToIndex = matcher.end();

            String temp = str.substring(tempStart, spanFromIndex);
            tempStart = spanToIndex;
            ssb.append(temp).append(colorBuilder);
        } while (matcher.find());
        // After the loop, spanToIndex holds the end of the last match, and the remaining tail is
        // appended.
        String temp2 = str.substring(spanToIndex);
        ssb.append(temp2);
        return ssb;
    }

    /**
     * Same shape as CASH_REGEX but for curly braces: group 1 is the text between '{' and the next
     * '}'.
     */
    private static final String SIZE_REGEX = "\\{([^\\}]*)\\}";

    /**
     * str中使用"{}"标记指定字体大小的子串
     * 例：str="测试{文字}变大"，"文字" 显示为指定字体大小
     * <p>
     * 统一类型替换 (取{}内部内容，给予指定字体大小)
     *
     * @param str
     * @param needSizeString
     * @param size
     * @return
     */
    public static CharSequence applySizeSpans(String str, boolean needSizeString, int size) {
        // Same loop as applyColorSpans, but each braced group gets an AbsoluteSizeSpan(size),
        // whose single-argument form is in pixels; the braces are removed from the output.
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        Pattern pattern = Pattern.compile(SIZE_REGEX);
        Matcher matcher = pattern.matcher(str);

        if (!matcher.find()) {
            return str;
        }
        if (matcher.groupCount() < 1) {
            return str;
        }
        if (!needSizeString) {
            return str;
        }
        int spanFromIndex;
        int spanToIndex;
        int tempStart = 0;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        do {
            SpannableStringBuilder colorBuilder = new SpannableStringBuilder(matcher.group(1));
            colorBuilder.setSpan(new AbsoluteSizeSpan(size), 0, colorBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanFromIndex = matcher.start();
            spanToIndex = matcher.end();

            String temp = str.substring(tempStart, spanFromIndex);
            tempStart = spanToIndex;
            ssb.append(temp).append(colorBuilder);
        } while (matcher.find());
        String temp2 = str.substring(spanToIndex);
        ssb.append(temp2);
        return ssb;
    }


    /**
     * str中使用"{}"标记指定字体大小并加粗的子串
     * 例：str="测试{文字}变大"，"文字" 显示为指定字体大小并加粗
     *
     * @desc 统一类型替换 (取{}内部内容，给予指定字体大小和粗细(加粗))
     */
    public static CharSequence applySizeAndBoldSpans(String str, boolean needSizeString, int size) {
        // Like applySizeSpans, but each braced group is also set to Typeface.BOLD.
        if (StringUtils.isEmpty(str)) {
            return "";
        }

        Pattern pattern = Pattern.compile(SIZE_REGEX);
        Matcher matcher = pattern.matcher(str);

        if (!matcher.find()) {
            return str;
        }
        if (matcher.groupCount() < 1) {
            return str;
        }
        if (!needSizeString) {
            return str;
        }
        int spanFromIndex;
        int spanToIndex;
        int tempStart = 0;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        do {
            SpannableStringBuilder colorBuilder = new SpannableStringBuilder(matcher.group(1));
            colorBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, colorBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            colorBuilder.setSpan(new AbsoluteSizeSpan(size), 0, colorBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanFromIndex = matcher.start();
            spanToIndex = matcher.end();

            String temp = str.substring(tempStart, spanFromIndex);
            tempStart = spanToIndex;
            ssb.append(temp).append(colorBuilder);
        } while (matcher.find());
        String temp2 = str.substring(spanToIndex);
        ssb.append(temp2);
        return ssb;
    }


    /**
     * 获取相应的颜色值（普通颜色）
     *
     * @param value
     * @return
     */
    public static int getColorByNum(String value) {

        // Character tests come before parsing: any '+' returns gain and then any '-' returns
        // deficit; otherwise the parsed value decides, so "3%" gives gain and "0" gives default.
        if (StringUtils.isEmpty(value)) {
            return COLOR_DEFAULT;
        }
        if (value.contains("+")) {
            return COLOR_GAIN;
        }
        if (value.contains("-")) {
            return COLOR_DEFICIT;
        }
        double d = 0;
        if (value.contains("%")) {
            d = DataConvertUtils.stringToDouble(value.replace("%", ""));
        } else {
            d = DataConvertUtils.stringToDouble(value);
        }

        if (MathUtils.isGreaterThan(d, 0)) {
            return COLOR_GAIN;
        } else if (MathUtils.isLessThan(d, 0)) {
            return COLOR_DEFICIT;
        } else {
            return COLOR_DEFAULT;
        }
    }

    /**
     * 将 指定长度字串  从text提出 修改指定颜色 点击点添加
     *
     * @param text
     * @param start
     * @param end
     * @param color
     * @param onClickListener
     */
    public static void setClickTextSpan(final TextView target_textView, String text, final int start, final int end, @ColorInt final int color, final View.OnClickListener onClickListener) {
        // LinkMovementMethod is needed for the TextView to pass touches to ClickableSpan, and the
        // transparent highlight hides the background that would otherwise show on press.
        target_textView.setMovementMethod(LinkMovementMethod.getInstance());
        target_textView.setHighlightColor(Color.TRANSPARENT);
        // Null text becomes "", so start and end must then both be 0; any range outside the text
        // makes setSpan throw IndexOutOfBoundsException.
        if (text == null) {
            text = "";
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A null listener makes the span clickable but does nothing.
                if (onClickListener != null) {
                    onClickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the colour is set and the ClickableSpan default is not called, so the link
                // is drawn without an underline.
                ds.setColor(color);
            }
        };
        ssb.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replaces any text already in the view.
        target_textView.setText(ssb);
    }
}
