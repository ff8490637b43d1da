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
        String _text = text.toString();
        // The check compares pattern source text, so any Pattern built from StringUtils.PHONE gets
        // this. When isInsensitivityPhone accepts the text, "****" becomes "0000" before matching.
        if(StringUtils.PHONE.equals(pattern.pattern()) && StringUtils.isInsensitivityPhone(_text)) {
            _text = _text.replace("****", "0000");
        }
        // Empty text with acceptEmpty passes without being matched.
        return (acceptEmpty && StringUtils.isEmpty(text)) || pattern.matcher(_text).matches();
    }
}
