// Stand-in for the mPaaS class com.alipay.mobile.common.emoji.EmojiUtil: converts emoji between the
// text the user types (UTF-16) and the UBB form stored on the server, here "[e:<hex code point>]"
// for every code point outside the Basic Multilingual Plane.
package com.alipay.mobile.common.emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtil {
    private static final Pattern UBB = Pattern.compile("\\[e:([0-9a-fA-F]{1,6})\\]");

    /** Text with emoji → UBB form. */
    public static String utf2ubb(Context context, String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (Character.isSupplementaryCodePoint(cp)) {
                sb.append("[e:").append(Integer.toHexString(cp)).append(']');
            } else {
                sb.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /** UBB form → text with emoji; unknown codes stay as they are. */
    public static String ubb2utf(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = UBB.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int cp = Integer.parseInt(m.group(1), 16);
            String replacement = Character.isValidCodePoint(cp) ? new String(Character.toChars(cp)) : m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Drops the UBB codes left in the text that are no character. */
    public static SpannableStringBuilder skipUnKnowEmoji(SpannableStringBuilder text) {
        if (text == null) {
            return null;
        }
        Matcher m = UBB.matcher(text.toString());
        int removed = 0;
        while (m.find()) {
            text.delete(m.start() - removed, m.end() - removed);
            removed += m.end() - m.start();
        }
        return text;
    }
}
