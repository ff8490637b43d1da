/*
 * Caps typed text by a weighted count that treats a multi-char run containing an emoji-like char
 * as one unit. The caller seeds the current count with setDataLength, and each filter call then
 * adds inserted text or subtracts deleted text. An insertion that would push the count over
 * maxLength is rolled back, and the edit is refused by returning the replaced text.
 */
package com.miratia.client.thcommonui.api.edittext.watcher;

import android.text.InputFilter;
import android.text.Spanned;

public class EmojiLengthFilter implements InputFilter {

    /**
     * The default of 10 is always overwritten by the constructor.
     */
    private int maxLength = 10;
    /**
     * Running weighted length of the field's text; it stays correct only if every edit passes
     * through this filter after setDataLength.
     */
    private int dataLength;

    public EmojiLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int sourceStart, int sourceEnd, Spanned dest, int destStart,
            int destEnd) {
        // The replaced range is assumed to be a prefix of the new text, so the added or removed
        // chars are the tail past the shorter length.
        CharSequence input = source.subSequence(sourceStart, sourceEnd);
        CharSequence destText = dest.subSequence(destStart, destEnd);
        int inputLen = input.length();
        int destLen = destText.length();
        if (inputLen > destLen) {//any operation except delete
            CharSequence addChars = input.subSequence(destLen, inputLen);
            CharSequence result = handleText(addChars, false);
            // A null result means the edit fits, and a null return from an InputFilter accepts
            // source unchanged.
            if (result == null) {
                return null;
            }

        } else {//delete
            // A same-length replacement yields an empty tail here, which handleText accepts
            // without touching the count.
            CharSequence deleteChars = destText.subSequence(inputLen, destLen);
            CharSequence result = handleText(deleteChars, true);
            if (result == null) {
                return null;
            }
        }
        // length limit exceeded: keep the replaced text
        return destText;
    }

    /**
     * Non-null only when an insertion would exceed maxLength. Example: maxLength 10, dataLength 9,
     * pasting "ab" gives weight 2, so 11 > 10, the count reverts to 9, and the paste is refused. A
     * single surrogate-pair emoji has length 2 but weight 1, so the count goes to 10 and it is
     * accepted.
     */
    private CharSequence handleText(CharSequence input, boolean isDelText) {
        if (input != null) {
            int len = input.length();
            if (len == 0) {
                return null;
            } else {
                int weight = len;
                //if len > 1, check whether contains emoji
                if (len > 1) {
                    boolean isEmoji = containsEmoji(input);
                    if (isEmoji) {
                        weight = 1;
                    }
                }

                //it is delete, then reduce length
                if (isDelText) {
                    dataLength -= weight;
                } else {
                    dataLength += weight;
                    if (dataLength > maxLength) {
                        // The addition is undone so the count still matches the text that remains
                        // in the field.
                        dataLength -= weight;
                        return input;
                    }
                }
            }

        }
        return null;
    }

    /**
     * Returns true as soon as one char falls outside the ranges accepted by isEmojiCharacter, for
     * example either half of a surrogate pair.
     */
    public boolean containsEmoji(CharSequence source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是Emoji
     *
     * @param codePoint 比较的单个字符
     */
    private boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

}
