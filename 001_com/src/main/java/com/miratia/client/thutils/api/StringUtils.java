package com.miratia.client.thutils.api;

import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.miratia.client.thutils.api.log.THLog;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * String checks, masking of personal data (phone, ID number, name), facts read from a Chinese
 * resident ID number, and small text builders. Null input is treated as empty everywhere.
 */
public class StringUtils {

    /**
     * 手机号: 11 digits starting with 1. RegexpValidator compares its pattern text with this
     * constant and turns a masked "138****1234" into "13800001234" before matching.
     */
    public static final String PHONE = "^1\\d{10}$";
    /**
     * 手机号输入中: a prefix of a phone number while typing; "*" is allowed so a masked number that
     * was filled in does not fail.
     */
    public static final String PHONE_INPUT = "^1[0-9*]{0,10}$";
    /**
     * 身份证号: 18 characters, birth date in positions 7-14, last character a digit or X.
     */
    public static final String ID_CARD_REGEX = "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$";
    /**
     * 银行卡号: 12 to 22 digits (RegexpValidator.CARD_NO_LENGTH is 22).
     */
    public static final String BANK_CARD_REGEX = "^\\d{12,22}$";
    /**
     * 银行卡号输入中: up to 22 digits.
     */
    public static final String BANK_CARD_INPUT_REGEX = "^\\d{0,22}$";
    /**
     * 中文姓名: Chinese characters, parts may be joined by a middle dot (e.g. minority names).
     */
    public static final String CHINESE_RANGE = "^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$";
    /**
     * 昵称: Chinese characters, letters and digits only.
     */
    public static final String CHINESE_AND_ALPHA_AND_NUM = "^[\\u4e00-\\u9fa5a-zA-Z0-9]+$";

    private static final String MASK_PHONE = "^1\\d{2}\\*{4}\\d{4}$";
    private static final String TAG_SEPARATOR = "\\|\\|";
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Notified when one of the clickable texts built by buildClickedSpanText is tapped, with its
     * index in the list and its text.
     */
    public interface ClickableSpanListener {
        void onSpanClicked(int index, String text);
    }

    /**
     * Notified when a span built by buildContractClickedSpan is tapped, with its title and URL.
     */
    public interface ContractSpanListener {
        void onSpanClicked(String title, String url);
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * "13812341234" gives "138****1234". Text shorter than 8 characters is returned unchanged,
     * null gives "".
     */
    public static String getInsensitivityPhone(String phone) {
        if (isEmpty(phone)) {
            return "";
        }
        if (phone.length() < 8) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * True for a phone number as getInsensitivityPhone shows it, e.g. "138****1234". Spaces (from
     * getPhoneNoWithSpaceSeparator) are ignored.
     */
    public static boolean isInsensitivityPhone(CharSequence phone) {
        if (isEmpty(phone)) {
            return false;
        }
        return Pattern.matches(MASK_PHONE, phone.toString().replace(" ", ""));
    }

    /**
     * Keeps the first 3 and last 4 characters and masks the rest with one "*" each, e.g.
     * "110101199003071234" gives "110***********1234". Text of 7 characters or fewer is returned
     * unchanged, null gives "".
     */
    public static String getInsensitivityId(String idNo) {
        if (isEmpty(idNo)) {
            return "";
        }
        if (idNo.length() <= 7) {
            return idNo;
        }
        StringBuilder sb = new StringBuilder(idNo.substring(0, 3));
        for (int i = 3; i < idNo.length() - 4; i++) {
            sb.append('*');
        }
        sb.append(idNo.substring(idNo.length() - 4));
        return sb.toString();
    }

    /**
     * Masks every character but the last, e.g. "张三" gives "*三" and "欧阳小明" gives "***明". A
     * single character is returned unchanged, null gives "".
     */
    public static String getInsensitivityName(String name) {
        if (isEmpty(name)) {
            return "";
        }
        if (name.length() == 1) {
            return name;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length() - 1; i++) {
            sb.append('*');
        }
        sb.append(name.charAt(name.length() - 1));
        return sb.toString();
    }

    /**
     * Groups a phone number 3-4-4 with spaces: "138****1234" gives "138 **** 1234".
     */
    public static String getPhoneNoWithSpaceSeparator(String phone) {
        if (isEmpty(phone)) {
            return "";
        }
        String raw = phone.replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(raw.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Server texts carry line breaks as the literal characters "\n" (backslash, n); this turns
     * them (and "\r\n", "\r", "\t") back into real control characters. Null gives "".
     */
    public static String filterErrorEscape(String str) {
        if (str == null) {
            return "";
        }
        return str.replace("\\r\\n", "\r\n").replace("\\n", "\n").replace("\\r", "\r").replace("\\t", "\t");
    }

    /**
     * Like filterErrorEscape, but the literal escape sequences are removed, for single-line
     * texts. Null gives "".
     */
    public static String replaceErrorEscapeNull(String str) {
        if (str == null) {
            return "";
        }
        return str.replace("\\r\\n", "").replace("\\n", "").replace("\\r", "").replace("\\t", "");
    }

    /**
     * Removes HTML tags, turns the common entities into characters and trims. Null gives "".
     */
    public static String filterHtml(String html) {
        if (isEmpty(html)) {
            return "";
        }
        String text = html.replaceAll("<[^>]*>", "");
        text = text.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
        return text.trim();
    }

    /**
     * Removes every whitespace character, full-width spaces included.
     */
    public static String filterStringSpace(String str) {
        if (isEmpty(str)) {
            return "";
        }
        return str.replaceAll("[\\s\\u3000]", "");
    }

    /**
     * Splits a tag string of the form "A||B||C". Empty input gives an empty array.
     */
    public static String[] getTags(String tags) {
        if (isEmpty(tags)) {
            return new String[0];
        }
        return tags.split(TAG_SEPARATOR);
    }

    /**
     * A JSON object with the map's entries as string members, in the map's iteration order.
     */
    public static String hashMap2JsonString(Map<String, String> map) {
        JSONObject jsonObject = new JSONObject();
        if (map != null) {
            try {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            } catch (Exception e) {
                THLog.error("StringUtils", "hashMap2JsonString: " + e.toString());
            }
        }
        return jsonObject.toString();
    }

    /**
     * Two decimal places, half up, never in exponent form: 1.0E7 gives "10000000.00".
     */
    public static String getFormateValueFromDdouble(double d) {
        try {
            return new BigDecimal(String.valueOf(d)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Lower-case hexadecimal MD5 of the UTF-8 bytes; null gives "".
     */
    public static String getMD5String(String str) {
        if (str == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                out[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
                out[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
            }
            return new String(out);
        } catch (Exception e) {
            THLog.error("StringUtils", "getMD5String: " + e.toString());
            return "";
        }
    }

    public static boolean isPhoneNumber(String phone) {
        return !isEmpty(phone) && Pattern.matches(PHONE, phone);
    }

    /**
     * Digits only, at least one.
     */
    public static boolean isNumeric(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the text contains at least one Chinese character.
     */
    public static boolean isChinese(String str) {
        return getChineseCount(str) > 0;
    }

    public static int getChineseCount(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (isChineseChar(str.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    /**
     * True when the text holds a character that is neither printable ASCII nor a Chinese
     * character: emoji, symbols, full-width signs and the like.
     */
    public static boolean hasSpeChar(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if ((c < 0x20 || c > 0x7E) && !isChineseChar(c)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsEmoji(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); ) {
            int codePoint = str.codePointAt(i);
            if (isEmojiCodePoint(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * True when all characters are the same, e.g. "111111".
     */
    public static boolean isSame(String str) {
        if (isEmpty(str)) {
            return false;
        }
        char first = str.charAt(0);
        for (int i = 1; i < str.length(); i++) {
            if (str.charAt(i) != first) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for runs of consecutive digits going up or down by one, e.g. "123456" or "654321".
     */
    public static boolean isSequenceNum(String str) {
        if (isEmpty(str) || str.length() < 2 || !isNumeric(str)) {
            return false;
        }
        boolean ascending = true;
        boolean descending = true;
        for (int i = 1; i < str.length(); i++) {
            int diff = str.charAt(i) - str.charAt(i - 1);
            if (diff != 1) {
                ascending = false;
            }
            if (diff != -1) {
                descending = false;
            }
        }
        return ascending || descending;
    }

    /**
     * Similarity of two texts from 0 (nothing alike) to 1 (equal): one minus the edit distance
     * divided by the longer length.
     */
    public static double similarDegree(String str1, String str2) {
        String a = str1 == null ? "" : str1;
        String b = str2 == null ? "" : str2;
        int maxLength = Math.max(a.length(), b.length());
        if (maxLength == 0) {
            return 1;
        }
        int[] previous = new int[b.length() + 1];
        int[] current = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            current[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                int cost = a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1;
                current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
            }
            int[] temp = previous;
            previous = current;
            current = temp;
        }
        return 1 - (double) previous[b.length()] / maxLength;
    }

    /**
     * Birth date from an 18- or 15-character ID number as "yyyy-MM-dd"; "" when it cannot be
     * read.
     */
    public static String getBirthByIdNo(String idNo) {
        if (isEmpty(idNo)) {
            return "";
        }
        String birth;
        if (idNo.length() == 18) {
            birth = idNo.substring(6, 14);
        } else if (idNo.length() == 15) {
            birth = "19" + idNo.substring(6, 12);
        } else {
            return "";
        }
        if (!isNumeric(birth)) {
            return "";
        }
        return birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6, 8);
    }

    /**
     * Age in whole years today from the birth date in the ID number; "" when it cannot be read.
     */
    public static String getAgeByIdNo(String idNo) {
        String birth = getBirthByIdNo(idNo);
        if (isEmpty(birth)) {
            return "";
        }
        int year = Integer.parseInt(birth.substring(0, 4));
        int month = Integer.parseInt(birth.substring(5, 7));
        int day = Integer.parseInt(birth.substring(8, 10));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return String.valueOf(Math.max(age, 0));
    }

    /**
     * Gender from the ID number's sequence digit (17th of 18, or 15th of 15): odd gives 1 (male),
     * even gives 0 (female), as UserInfo.gender; -1 when it cannot be read.
     */
    public static int getGenderByIdNo(String idNo) {
        if (isEmpty(idNo)) {
            return -1;
        }
        char sequenceDigit;
        if (idNo.length() == 18) {
            sequenceDigit = idNo.charAt(16);
        } else if (idNo.length() == 15) {
            sequenceDigit = idNo.charAt(14);
        } else {
            return -1;
        }
        if (!Character.isDigit(sequenceDigit)) {
            return -1;
        }
        return (sequenceDigit - '0') % 2 == 1 ? 1 : 0;
    }

    /**
     * getGenderByIdNo as text: "1" male, "0" female, "" when it cannot be read.
     */
    public static String getGenderCodeByIdNo(String idNo) {
        int gender = getGenderByIdNo(idNo);
        return gender < 0 ? "" : String.valueOf(gender);
    }

    /**
     * Sets prefix followed by the clickable texts on the text view. Each clickable text is drawn
     * in color and reports its index in clickedDatas and its text to the listener.
     */
    public static void buildClickedSpanText(TextView textView, String prefix, final int color,
                                            final ClickableSpanListener listener, List<String> clickedDatas) {
        if (textView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix == null ? "" : prefix);
        if (clickedDatas != null) {
            for (int i = 0; i < clickedDatas.size(); i++) {
                final int index = i;
                final String text = clickedDatas.get(i);
                if (isEmpty(text)) {
                    continue;
                }
                int start = builder.length();
                builder.append(text);
                builder.setSpan(new ColoredClickableSpan(color) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (listener != null) {
                            listener.onSpanClicked(index, text);
                        }
                    }
                }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(android.graphics.Color.TRANSPARENT);
        textView.setText(builder);
    }

    /**
     * One clickable title in color that reports its title and url to the listener; the text view
     * gets the movement method that makes it clickable.
     */
    public static SpannableStringBuilder buildContractClickedSpan(TextView textView, final String title, final String url,
                                                                  final int color, final ContractSpanListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder(title == null ? "" : title);
        builder.setSpan(new ColoredClickableSpan(color) {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onSpanClicked(title, url);
                }
            }
        }, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(android.graphics.Color.TRANSPARENT);
        }
        return builder;
    }

    private static boolean isChineseChar(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    private static boolean isEmojiCodePoint(int codePoint) {
        return codePoint > 0xFFFF
                || (codePoint >= 0x2190 && codePoint <= 0x21FF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3
                || codePoint == 0x3030 || codePoint == 0x303D
                || codePoint == 0x00A9 || codePoint == 0x00AE || codePoint == 0x2122;
    }

    private abstract static class ColoredClickableSpan extends ClickableSpan {
        private final int color;

        ColoredClickableSpan(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }
}
