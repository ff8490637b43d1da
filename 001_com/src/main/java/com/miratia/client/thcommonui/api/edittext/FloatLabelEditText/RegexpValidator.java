package com.miratia.client.thcommonui.api.edittext.FloatLabelEditText;

import android.support.annotation.NonNull;

import com.miratia.client.thutils.api.StringUtils;

import java.util.regex.Pattern;

/**
 * Passes when the whole text matches, since matches() is used, not find(), so patterns need no
 * anchors.
 */
public class RegexpValidator extends InputValidator {
    public static final int PHONE_LENGTH = 11;
    public static final int IDCARD_MAXLENGTH = 18;
    public static final int CARD_NO_LENGTH = 22;
    private Pattern pattern;
    /**
     * This defaults to false. Only the three-argument String constructor sets it.
     */
    private boolean acceptEmpty;

    public static RegexpValidator newNameValidator(String errorMessage) {
        return new RegexpValidator(errorMessage, StringUtils.CHINESE_RANGE);
    }

    public static RegexpValidator newRealNameValidator() {
        return new RegexpValidator("\u8bf7\u8f93\u5165\u6b63\u786e\u4e2d\u6587\u59d3\u540d", StringUtils.CHINESE_RANGE);
    }

    public static RegexpValidator newPhoneValidator() {
        return new RegexpValidator("\u8bf7\u8f93\u5165\u6b63\u786e\u624b\u673a\u53f7\u7801", StringUtils.PHONE);
    }

    public static RegexpValidator newPhoneInputValidator() {
        return new RegexpValidator("\u8bf7\u8f93\u5165\u6b63\u786e\u8054\u7cfb\u65b9\u5f0f", StringUtils.PHONE_INPUT, true);
    }

    public static RegexpValidator newIdCardFinalValidator() {
        return new RegexpValidator("\u8bf7\u8f93\u5165\u6b63\u786e\u8eab\u4efd\u8bc1\u53f7\u7801", StringUtils.ID_CARD_REGEX);
    }

    public static RegexpValidator newBankCardFinalValidator() {
        return new RegexpValidator("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u94f6\u884c\u5361\u53f7", StringUtils.BANK_CARD_REGEX);
    }

    public static RegexpValidator newBankCardInputValidator() {
        return new RegexpValidator("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u94f6\u884c\u5361\u53f7", StringUtils.BANK_CARD_INPUT_REGEX);
    }

    /**
     * Chinese characters, letters, digits and the marks an address uses (# - _ ( ) · , . / and
     * spaces, half or full width).
     */
    private static final String CHINESE_ADDRESS = "^[\\u4e00-\\u9fa5A-Za-z0-9#\\-_()\\uff08\\uff09\\u00b7,\\uff0c.\\u3002\\u3001/ ]+$";
    /**
     * Letters, digits, spaces and the marks of a written-out address.
     */
    private static final String ENGLISH_ADDRESS = "^[A-Za-z0-9][A-Za-z0-9 ,.#'\\-/()]*$";
    /**
     * A Chinese name (with the middle dot of transliterated names) or a Latin-letter name with
     * spaces, dots, apostrophes or hyphens.
     */
    private static final String CHINESE_OR_ENGLISH_NAME = "^([\\u4e00-\\u9fa5\\u00b7\\u2022]+|[A-Za-z][A-Za-z .'\\-]*)$";
    /**
     * An identity card number while it is typed: up to 17 digits, the 18th a digit or X.
     */
    private static final String ID_CARD_INPUT = "^([1-9]\\d{0,16}|[1-9]\\d{16}[0-9Xx])$";
    /**
     * Tax numbers differ by country: letters, digits and hyphens.
     */
    private static final String TAX_NO = "^[A-Za-z0-9\\-]+$";

    public static RegexpValidator newChineseAddressValidator(String errorMessage) {
        return new RegexpValidator(errorMessage, CHINESE_ADDRESS);
    }

    public static RegexpValidator newEnglishAddressValidator(String errorMessage) {
        return new RegexpValidator(errorMessage, ENGLISH_ADDRESS);
    }

    public static RegexpValidator newChineseOrEnglishNameValidator(String errorMessage) {
        return new RegexpValidator(errorMessage, CHINESE_OR_ENGLISH_NAME);
    }

    /**
     * Passes a partly typed number and an empty field; newIdCardFinalValidator checks the whole
     * number.
     */
    public static RegexpValidator newIdCardInputValidator() {
        return new RegexpValidator("\u8bf7\u8f93\u5165\u6b63\u786e\u8eab\u4efd\u8bc1\u53f7\u7801", ID_CARD_INPUT, true);
    }

    public static RegexpValidator newTaxNoValidator(String errorMessage) {
        return new RegexpValidator(errorMessage, TAX_NO);
    }

    public RegexpValidator(@NonNull String errorMessage, @NonNull String pattern) {
        super(errorMessage);
        // The pattern is compiled once here. An invalid pattern throws PatternSyntaxException on
        // construction.
        this.pattern = Pattern.compile(pattern);
    }

    public RegexpValidator(@NonNull String errorMessage, @NonNull String pattern, boolean acceptEmpty) {
        super(errorMessage);
        this.pattern = Pattern.compile(pattern);
        this.acceptEmpty = acceptEmpty;
    }

    /**
     * This form never sets acceptEmpty, so empty text passes only if the pattern itself matches
     * "".
     */
    public RegexpValidator(@NonNull String errorMessage, @NonNull Pattern pattern) {
        super(errorMessage);
        this.pattern = pattern;
    }

    @Override
    public boolean isValid(@NonNull CharSequence text) {
        String textToMatch = text.toString();
        // The check compares pattern source text, so any Pattern built from StringUtils.PHONE gets
        // this. When isInsensitivityPhone accepts the text, "****" becomes "0000" before matching.
        if(StringUtils.PHONE.equals(pattern.pattern()) && StringUtils.isInsensitivityPhone(textToMatch)) {
            textToMatch = textToMatch.replace("****", "0000");
        }
        // Empty text with acceptEmpty passes without being matched.
        return (acceptEmpty && StringUtils.isEmpty(text)) || pattern.matcher(textToMatch).matches();
    }
}
