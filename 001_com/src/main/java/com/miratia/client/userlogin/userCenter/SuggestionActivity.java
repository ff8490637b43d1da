/*
 * Collects free-text feedback and a contact phone number and submits them through
 * UserFeedbackPresenter. onCreate registers with EventBus and binds views with ButterKnife.
 * initViews then caps the feedback length, and initViewData fills the phone field, builds the
 * presenter and compiles the character filter. Both the submit button and an EventBus event with
 * id 1001 run submitFeedBack, which requires a logged-in user, strips disallowed characters and
 * passes the result to the presenter. The presenter reports back through onRequestStart,
 * onSubmitSuccess and onSubmitFail, which drive the loading dialog and close the screen on
 * success.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userCenter.contract.UserFeedbackContact;
import com.miratia.client.userlogin.userCenter.interactor.UserFeedbackInteractor;
import com.miratia.client.userlogin.userCenter.presenter.UserFeedbackPresenter;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuggestionActivity extends BaseUserActivity implements UserFeedbackContact.FeedBackSubmitView {

    /**
     * These fields are package-private because SuggestionActivity_ViewBinding assigns them
     * directly when ButterKnife.bind runs.
     */
    @BindView(R.id.titleTextView)
    MiratiaTextView titleTextView;

    @BindView(R.id.titleEditText)
    MiratiaEditText titleEditText;

    @BindView(R.id.suggestEditText)
    MiratiaEditText suggestEditText;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.limitTextView)
    MiratiaTextView limitTextView;

    @BindView(R.id.btnSubmit)
    MiratiaButton btnSubmit;

    @BindView(R.id.actionBarLayout)
    FrameLayout actionBarLayout;

    private MiratiaLoadingDialog loadingDialog;

    private UserInfo userInfo;

    private UserFeedbackPresenter mPresenter;

    /**
     * Maximum feedback length in chars, used both to cut the input and as the second number in the
     * counter text.
     */
    private int limit = 200;

    /**
     * Compiled in initViewData and read by submitFeedBack, so a submit needs initViewData to have
     * run.
     */
    private Pattern pattern;

    public SuggestionActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), SuggestionActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set so the subscriber is active for the whole life of
        // the screen; onDestroy unregisters it so no event reaches a destroyed activity.
        EventBusUtils.register(this);
        setContentView(R.layout.activity_suggestion);
        // Must follow setContentView, since binding looks views up in the inflated layout;
        // initViews and initViewData then use the bound fields.
        ButterKnife.bind(this);
        initViews();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        actionBarLayout.setBackgroundColor(Color.WHITE);
        suggestEditText.addTextChangedListener(new TextWatcher() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int count;
                if (null != editable) {
                    int len = editable.length();
                    // Example: pasting 250 chars gives len 250, so delete(200, 250) cuts the tail,
                    // a toast shows and the counter reads 200 of 200. The delete edits the same
                    // Editable, which calls this method again with len 200 and takes the else
                    // branch.
                    if (len > limit) {
                        count = limit;
                        editable.delete(limit, len);
                        ToastUtil.showMsg(R.string.suggest_limit);
                    } else {
                        count = len;
                    }
                    limitTextView.setText(getString(R.string.feedback_limit, count, limit));
                }
            }
        });

        loadingDialog = new MiratiaLoadingDialog(this, false);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        userInfo = UserManager.getInstance().getUserInfo();
        // The masked number is preferred. The full number is used only when the masked one is
        // empty, and the field is left untouched when both are empty.
        String phomeNO = userInfo.getMobileNoMask();
        if (StringUtils.isEmpty(phomeNO)) {
            phomeNO = userInfo.getMobileNo();
        }
        if (!StringUtils.isEmpty(phomeNO)) {
            titleEditText.setText(phomeNO);
        }
        titleTextView.setText(R.string.myFeedback);
        // The counter starts at 0 of limit before any text is typed.
        limitTextView.setText(getString(R.string.feedback_limit, 0, limit));
        mPresenter = new UserFeedbackPresenter(this, new UserFeedbackInteractor());
        // 过滤规则    -- 只支持 中文 和非汉字特殊字符
        pattern = Pattern.compile("[^\u4e00-\u9fa5\\d\\sa-zA-Z\\[\\]{}\".:;'~!@#$%^&*()_+=|<>?\\\\`\u203e\u2044\\-\u2018\u2019\uff5e/\uff3b\uff3d\u3008\u3009\u3010\u3011\u300c\u300d\u00d7\u00f7\u223c\uff1b\uff1a\u201c\u201d\uff08\uff09\u3001\uff1f\uff01\uffe5\u2026\u2014\uff5b\uff5d\u00b7\uff0f\u3002\uff0c\u300a\u300b]");

        UserEventAnalysis.onCommenEvent(this, "openpage", "page_feedback");
    }


    @OnClick(R.id.imgBack)
    public void onViewClick(View view) {
        if (view == imgBack) {
            onBackPressed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusHandler(EventBusUtils.CommonEvent event) {
        // Id 1001 submits the same way as the button but without the click analytics event, and
        // other ids are ignored. ThreadMode.MAIN delivers the event on the main thread, where the
        // views are read.
        if (event.id == 1001) {
            submitFeedBack();
        }
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmit(View view) {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_feedback_submit");
        submitFeedBack();
    }

    /**
     * The emptiness check runs on the trimmed text before filtering and again after it. Text made
     * only of characters that the filter removes is not sent.
     */
    private void submitFeedBack() {

        String phone = titleEditText.getText().toString().trim();
        String feedBack = suggestEditText.getText().toString().trim();
        if (StringUtils.isEmpty(feedBack)) {
            ToastUtil.showMsg(R.string.suggest_feedback_non);
        } else {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            // Without login nothing is sent: a toast shows and the login bundle opens with the
            // fixed arguments given here, while the typed text stays in place.
            if (!userInfo.isHasLogin()) {
                ToastUtil.showMsg(R.string.need_login);
                UserLoginSkipInterface.toUserLoginBundle("18706001", 0);
            } else {
                // The pattern is a negated character class, so replaceAll removes every character
                // outside its set of a-z, A-Z, digits, whitespace and the listed symbols and code
                // points. Example: "ok 😀" becomes "ok ", which is sent with its trailing space
                // because only the check below trims.
                feedBack = pattern.matcher(feedBack).replaceAll("");
                if (StringUtils.isEmpty(feedBack.trim())) {
                    ToastUtil.showMsg(R.string.suggest_feedback_non);
                    return;
                }
                // The phone is sent trimmed and may be the prefilled masked number if the user
                // left it unchanged.
                mPresenter.addFeedback(phone, feedBack);
            }
        }

    }

    @Override
    public void onRequestStart() {
        loadingDialog.show();
    }

    @Override
    public void onSubmitSuccess() {
        loadingDialog.dismiss();
        ToastUtil.showMsg(R.string.suggest_submit_success);
        finish();
    }

    @Override
    public void onSubmitFail() {
        // Only closes the loading dialog; the screen and the typed text stay so the user can try
        // again.
        loadingDialog.dismiss();
    }
}
