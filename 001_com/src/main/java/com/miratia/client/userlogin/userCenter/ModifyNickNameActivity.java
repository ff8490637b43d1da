/*
 * Lets a logged-in user change their nickname. onCreate binds the views and then, in initViews,
 * registers three validators for both final and automatic validation. Their listeners switch the
 * save button between enabled and disabled and update the tip line. initViewData then prefills the
 * current name and adds an input filter. A save tap sends the name with the stored customer token.
 * On success it stores the name locally, posts event 1008 with the name under "data", refreshes
 * the cookie and closes the screen.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.cookie.CookieInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.InputValidator;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;

import java.util.regex.Pattern;

public class ModifyNickNameActivity extends BaseUserActivity {
    @BindView(R.id.nickNameEditTextWidget)
    ThEditTextWidget nickNameEditTextWidget;
    @BindView(R.id.notificationTextView)
    ErrorAlertTextView notificationTextView;
    @BindView(R.id.save_btn)
    THLoadingButton saveBtn;

    /**
     * Uses the application context, so callers need no activity to build the intent.
     */
    public static Intent newIntent() {
        Context applicationContext = LauncherApplicationAgent.getInstance().getApplicationContext();
        return new Intent(applicationContext, ModifyNickNameActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick_name);
        // Must run before initViews and initViewData, which use the bound fields.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initViews();
        initViewData();
    }

    @Override
    public void initViews() {
        // The same three validator instances go into both the final and the automatic lists, so
        // both kinds of check apply identical rules.
        SpecialInputValidator specialInputValidator = new SpecialInputValidator(getString(R.string.modify_nick_name_validator_special));
        EmojiInputValidator emojiInputValidator = new EmojiInputValidator(getString(R.string.modify_nick_name_validator_emoji));
        CnEnLengthInputValidator cnEnLengthInputValidator = new CnEnLengthInputValidator(getString(R.string.modify_nick_name_tip), 3, 15);
        nickNameEditTextWidget.addFinalValidator(specialInputValidator);
        nickNameEditTextWidget.addFinalValidator(emojiInputValidator);
        nickNameEditTextWidget.addFinalValidator(cnEnLengthInputValidator);
        // Final validation: a pass enables saving; a failure on empty text clears the field error
        // and shows the tip normally, while any other failure shows the tip as an error.
        nickNameEditTextWidget.addOnFinalValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidatePass() {
                notificationTextView.showNormalText(getString(R.string.modify_nick_name_tip));
                saveBtn.setTextColor(ContextCompat.getColor(ModifyNickNameActivity.this, R.color.white));
                saveBtn.setTHEnabled(true);
            }

            @Override
            public void onValidateFail() {
                if (StringUtils.isEmpty(nickNameEditTextWidget.getText())) {
                    nickNameEditTextWidget.clearError();
                    notificationTextView.showNormalText(getString(R.string.modify_nick_name_tip));
                } else {
                    notificationTextView.showErrorlText(getString(R.string.modify_nick_name_tip));
                }
                saveBtn.setTextColor(ContextCompat.getColor(ModifyNickNameActivity.this, R.color.text_secondary));
                saveBtn.setTHEnabled(false);
            }
        });
        nickNameEditTextWidget.addAutoValidator(specialInputValidator);
        nickNameEditTextWidget.addAutoValidator(emojiInputValidator);
        nickNameEditTextWidget.addAutoValidator(cnEnLengthInputValidator);
        // Automatic validation never shows an error; a failure only disables saving and keeps the
        // tip in its normal style.
        nickNameEditTextWidget.addOnAutoValidatedListener(new ThEditTextWidget.OnValidatedListener() {
            @Override
            public void onValidatePass() {
                notificationTextView.showNormalText(getString(R.string.modify_nick_name_tip));
                saveBtn.setTextColor(ContextCompat.getColor(ModifyNickNameActivity.this, R.color.white));
                saveBtn.setTHEnabled(true);
            }

            @Override
            public void onValidateFail() {
                saveBtn.setTextColor(ContextCompat.getColor(ModifyNickNameActivity.this, R.color.text_secondary));
                saveBtn.setTHEnabled(false);
                notificationTextView.showNormalText(getString(R.string.modify_nick_name_tip));
            }
        });
        // The button starts disabled and stays so until a validation listener reports a pass.
        saveBtn.setTextColor(ContextCompat.getColor(ModifyNickNameActivity.this, R.color.text_secondary));
        saveBtn.setTHEnabled(false);
        saveBtn.setRound();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // An empty stored nickname leaves the field blank rather than setting empty text.
        String nickName = UserManager.getInstance().getUserInfo().getNickName();
        if (!StringUtils.isEmpty(nickName)) {
            nickNameEditTextWidget.setText(nickName);
        }

        // Rejects the whole input chunk if it contains anything other than letters or digits
        nickNameEditTextWidget.setInputFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The filter returns "" to drop the whole inserted chunk or null to keep it as
                // typed: pasting "ab_c" inserts nothing, while "abc" is kept.
                // Character.isLetterOrDigit also accepts non-Latin letters such as Chinese
                // characters.
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    @OnClick(R.id.back_img)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.save_btn)
    public void onClickSave() {
        // The button's enabled state holds the last validation result, so a tap while disabled
        // only shows the tip as an error.
        if (saveBtn.isTHEnable()) {
            String nickName = nickNameEditTextWidget.getText();
            modifyNickName(nickName);
        } else {
            notificationTextView.showErrorlText(getString(R.string.modify_nick_name_tip));
        }
    }

    /**
     * The loading state starts in onExecuteStart and is cleared in both onExecuteFinish and the
     * network error callback.
     */
    private void modifyNickName(final String nickName) {
        OnRpcListner listener = new OnRpcListner() {
            @Override
            public void onExecuteStart() {
                saveBtn.setLoading(true);
            }

            @Override
            public void onExecuteFinish(Object o) {
                Response res = (Response) o;
                saveBtn.setLoading(false);
                // A null response is reported with the generic failure message.
                if (res == null) {
                    notificationTextView.showErrorlText(getString(R.string.set_nickname_fali));
                } else if ("000000".equals(res.retCode)) {
                    ToastUtil.showMsg(getString(R.string.set_nickname_success));
                    saveUserNickName(nickName);
                    Bundle bundle = new Bundle();
                    bundle.putString("data", nickName);
                    EventBusUtils.post(new EventBusUtils.CommonEvent(1008, bundle));
                    ModifyNickNameActivity.this.requestCookie();
                    finish();
                } else if (!StringUtils.isEmpty(res.retMsg)) {
                    notificationTextView.showErrorlText(res.retMsg);
                } else {
                    notificationTextView.showErrorlText(getString(R.string.set_nickname_fali));
                }
            }

            @Override
            public void onNetErrorListner() {
                // Resets loading so the user can retry.
                notificationTextView.showErrorlText(getString(R.string.net_error));
                saveBtn.setLoading(false);
            }
        };
        UserInfo userInfo = PreferencesUtils.getUserInfo();
        String token = userInfo.getCustToken();
        UserInfoManagerRpcService.setNickName(listener, token, nickName);
    }

    private void saveUserNickName(String nickName) {
        UserInfo userInfo = PreferencesUtils.getUserInfo();
        userInfo.setNickName(nickName);
        PreferencesUtils.saveUserInfo(userInfo);
    }

    /**
     * Skips the request and logs when the user is not logged in. On a "000000" response, retMsg is
     * stored as the new cookie. The start and network error callbacks are empty, so a failed
     * refresh keeps the previous cookie.
     */
    public void requestCookie() {
        UserInfo tf = PreferencesUtils.getUserInfo();
        if (!PreferencesUtils.getUserHasLogin()) {
            String tag = "MiratiaBaseActivity";
            LoggerFactory.getTraceLogger().error(tag,
                    "request cookie return");
            return;
        }
        UserInfoManagerRpcService.requestCookie(new OnRpcListner() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(Object o) {
                Response res = (Response) o;
                if (res != null && "000000".equals(res.retCode)) {
                    setCookie(res.retMsg);
                    String tag = "MiratiaBaseActivity";
                    LoggerFactory.getTraceLogger().debug(tag,
                            "request cookie");
                }
            }

            @Override
            public void onNetErrorListner() {

            }
        }, tf.getCustToken());
    }

    /**
     * Reads the stored cookie record, replaces only its cookie value and writes it back.
     */
    public static void setCookie(String cookie) {
        CookieInfo cookieInfo = PreferencesUtils.getCookieInfo();
        cookieInfo.setCookie(cookie);
        PreferencesUtils.setCookieInfo(cookieInfo);
    }

    /**
     * A name passes only if it contains none of the blocked substrings and also fully matches
     * StringUtils.CHINESE_AND_ALPHA_AND_NUM.
     */
    private class SpecialInputValidator extends InputValidator {
        private Pattern pattern = Pattern.compile(StringUtils.CHINESE_AND_ALPHA_AND_NUM);

        public SpecialInputValidator(@NonNull String message) {
            super(message);
        }

        @Override
        public boolean isValid(@NonNull CharSequence s) {
            String str = s.toString();
            // Each alternative matches at least one character, so any match makes resultStr
            // shorter: "Guest1" becomes "1", the lengths differ and the name is rejected. A space
            // is blocked too.
            String regEx = "\u6b23|\u6e38\u5ba2|\u82db|\u3000| |Guest|guest|\\*|%|\"|'|s\\+|S\\+|<|>|,|&|c:\\con\\con|c:";
            String resultStr = str.replaceAll(regEx, "");
            if (str.length() != resultStr.length()) {
                return false;
            }
            // matches() requires the whole string to fit the pattern, not just a part of it.
            return pattern.matcher(str).matches();
        }
    }

    private class EmojiInputValidator extends InputValidator {

        public EmojiInputValidator(@NonNull String message) {
            super(message);
        }

        @Override
        public boolean isValid(@NonNull CharSequence s) {
            return !StringUtils.containsEmoji(s.toString());
        }

    }

    /**
     * Measures length with Chinese characters weighted double, checked against the inclusive range
     * passed in (3 to 15 here). The field defaults are always replaced by the constructor.
     */
    private class CnEnLengthInputValidator extends InputValidator {
        private int mMinLength = 0;
        private int mMaxLength = Integer.MAX_VALUE / 4;

        public CnEnLengthInputValidator(@NonNull String message, int minLength, int maxLength) {
            super(message);
            this.mMinLength = minLength;
            this.mMaxLength = maxLength;
        }

        @Override
        public boolean isValid(@NonNull CharSequence s) {
            String str = s.toString();
            // Chinese characters count twice, but only once there are at least two of them
            int cnCount = StringUtils.getChineseCount(str);
            // Examples: "ab" plus one Chinese character gives 3 + 0 = 3, which is valid. "ab" plus
            // two gives 4 + 2 = 6. Seven Chinese characters give 14 and pass, but eight give 16
            // and fail.
            cnCount = cnCount < 2 ? 0 : cnCount;
            int length = str.length() + cnCount;
            return (length <= mMaxLength && (length >= mMinLength));
        }
    }

    @Override
    protected void onSoftKeyBordHide() {
        super.onSoftKeyBordHide();
        nickNameEditTextWidget.clearEditFocus();
    }
}
