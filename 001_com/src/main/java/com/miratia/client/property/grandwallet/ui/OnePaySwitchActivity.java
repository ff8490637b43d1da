/*
 * Screen for turning a one-key-buy setting on or off. It reads the stored user's flag to set the
 * switch, asks the presenter to query, and takes back a label, three characteristic strings and
 * the agreement URL through the View methods. Turning the switch off sends the close request at
 * once. Turning it on only reveals the agreement button and text, and the open request goes out
 * when that button is tapped. openSuccess flips and saves the stored flag, and onRpcFail puts the
 * switch back on if the stored flag is still open. userInfo is the cached user record that the
 * switch, click and result handlers all consult.
 */
package com.miratia.client.property.grandwallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.grandwallet.adapter.OnePayRepeatAdapter;
import com.miratia.client.property.grandwallet.contract.OnePaySwitchContract;
import com.miratia.client.property.grandwallet.interactor.OnePaySwitchInteractor;
import com.miratia.client.property.grandwallet.presenter.OnePaySwitchPresenter;
import com.miratia.client.thcommonui.api.button.switchbutton.SwitchButton;
import com.miratia.client.thcommonui.api.button.switchbutton.MiratiaSwitchButton;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

public class OnePaySwitchActivity extends BasePropertyActivity implements View
        .OnClickListener, OnePaySwitchContract.View {
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.action_bar_back)
    ImageView imgBack;
    @BindView(R.id.action_bar_middle)
    MiratiaTextView tvTitle;
    @BindView(R.id.action_bar_right)
    MiratiaTextView tvHistory;
    @BindView(R.id.flashSwitchButton)
    MiratiaSwitchButton flashSwitchButton;
    @BindView(R.id.flashCharacteristicLabelTextView)
    MiratiaTextView flashCharacteristicLabelTextView;
    @BindView(R.id.agreementBtn)
    MiratiaTextView agreementBtn;
    @BindView(R.id.agreementTextView)
    MiratiaTextView agreementTextView;
    private OnePaySwitchPresenter mPresenter;
    /**
     * Cached user record from UserManager; it is read at setup and replaced with a fresh copy in
     * openSuccess before the flag is flipped.
     */
    private UserInfo userInfo;
    private OnePayRepeatAdapter repeatAdapter;
    /**
     * Stays null until setAgreementUrl is called; while it is empty, tapping the agreement link
     * re-runs the query instead of opening a page.
     */
    private String agreementURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_grandwallet);

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Binding must follow setContentView so the annotated views exist, and must come before
        // initViewData, which uses them.
        ButterKnife.bind(this);

        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        userInfo = UserManager.getInstance().getUserInfo();
        // The switch starts checked only when the user is logged in and the stored flag is open,
        // so a logged-out user always sees it off.
        if (userInfo.isHasLogin() && userInfo.isOpenOneKeyBuy()) {
            setSwitchButtonStatus(true);
        } else {
            setSwitchButtonStatus(false);
        }
        showAgreement(false);
        tvTitle.setText(R.string.grandwallet_flash_title);
        tvHistory.setVisibility(View.GONE);
        repeatAdapter = new OnePayRepeatAdapter(contentLayout, this);
        flashSwitchButton.setOnCheckedTouchChangeListener(new SwitchButton.OnCheckedTouchChangeListener() {
            @Override
            public void onCheckedChangedTouch(SwitchButton switchButton, boolean isChecked) {
                // When the auth check passes and the stored flag is open, the change is a close,
                // so the close request is sent straight away. The agreement is shown only when the
                // new state is checked: off to on shows it and sends nothing yet.
                if (CheckAuthHelper.getInstance().isAuth(true)) {
                    if (userInfo.isOpenOneKeyBuy()) {
                        mPresenter.setOneKeyBuySts(false);
                    }
                    showAgreement(isChecked);
                }
            }
        });
        String agreementStr = getString(R.string.agreement_flash);
        SpannableStringBuilder style = new SpannableStringBuilder(agreementStr);
        // Characters 5 to 13 (end 14 is exclusive) become a link whose tap reaches this activity's
        // onClick with the text view as the view. The string must be at least 14 characters long
        // or setSpan throws.
        style.setSpan(new Clickable(this), 5, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementTextView.setText(style);
        // LinkMovementMethod is what lets the span receive taps.
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The presenter is created here, before loadData below calls it; the switch listener above
        // also relies on it once the user interacts.
        mPresenter = new OnePaySwitchPresenter(this, new OnePaySwitchInteractor());
        loadData();
    }

    private void showAgreement(boolean isShow) {
        if (isShow) {
            agreementBtn.setVisibility(View.VISIBLE);
            agreementTextView.setVisibility(View.VISIBLE);
        } else {
            agreementBtn.setVisibility(View.GONE);
            agreementTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps setChecked between setEnableEffect(false) and setEnableEffect(true), so the state is
     * applied with the effect off and the effect is left enabled afterwards.
     */
    private void setSwitchButtonStatus(boolean isOpen) {
        flashSwitchButton.setEnableEffect(false);
        flashSwitchButton.setChecked(isOpen);
        flashSwitchButton.setEnableEffect(true);
    }

    @OnClick({R.id.action_bar_back, R.id.agreementBtn})
    public void onClickView(View view) {
        if (view == imgBack) {
            onBackPressed();
        } else if (view == agreementBtn) {
            // The open request is sent only if the stored flag is still closed, so a repeat tap
            // after success does nothing.
            if (!userInfo.isOpenOneKeyBuy()) {
                mPresenter.setOneKeyBuySts(true);
            }
        }
    }

    /**
     * Static, so it keeps no hidden reference to the activity; it forwards taps to the listener it
     * was given and draws in the paint's link colour.
     */
    static class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);    //去掉下划线
        }
    }

    /**
     * Built on the application context; the bundle goes under the extra key "data" only when it is
     * non-null.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                OnePaySwitchActivity.class);
        if (bundle != null)
            intent.putExtra("data", bundle);
        return intent;
    }

    @Override
    public void onClick(View view) {
        // Only the agreement text view, which the span passes in, is handled.
        if (view == agreementTextView) {
            if (StringUtils.isEmpty(agreementURL)) {
                loadData();
            } else {
                H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), agreementURL);
            }
        }
    }

    private void loadData() {
        mPresenter.queryOneKeyBuySts();
    }

    @Override
    public void setCharacteristicLabel(String label) {
        if (StringUtils.isEmpty(label)) {
            flashCharacteristicLabelTextView.setVisibility(View.GONE);
        } else {
            flashCharacteristicLabelTextView.setVisibility(View.VISIBLE);
            flashCharacteristicLabelTextView.setText(TextStyleConvertUtils.applyCashColorSpans(label, true, ContextCompat.getColor(this, R.color.red)));
        }
    }

    /**
     * The three strings go to the adapter built over contentLayout in initViewData, so this must
     * not be called before that runs.
     */
    @Override
    public void setCharacterists(String char1, String char2, String char3) {
        repeatAdapter.setData(char1, char2, char3);
    }

    @Override
    public void setAgreementUrl(String url) {
        this.agreementURL = url;
    }

    @Override
    public void showLoading() {
        super.showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoadingDialog();
    }

    @Override
    public void onRpcFail(String errorMsg) {
        ToastUtil.showMsg(errorMsg);
        // Only the on state is restored. After a failed close (on to off) the switch goes back on;
        // after a failed open the switch is left as it is.
        if (userInfo.isOpenOneKeyBuy()) {
            setSwitchButtonStatus(true);
        }
    }

    @Override
    public void openSuccess(String msg) {
        userInfo = UserManager.getInstance().getUserInfo();
        // The stored flag is toggled rather than set from the request, so each success flips it
        // once. For example, false becomes true, and with an empty msg the open_success string is
        // shown.
        userInfo.setOpenOneKeyBuy(!userInfo.isOpenOneKeyBuy());
        UserManager.getInstance().saveUserInfo(userInfo);
        String openSuccessMsg;
        if (userInfo.isOpenOneKeyBuy()) {
            openSuccessMsg = getString(R.string.open_success);
        } else {
            openSuccessMsg = getString(R.string.close_success);
        }
        ToastUtil.showMsg(StringUtils.isEmpty(msg) ? openSuccessMsg : msg);
        // Announces the change to event bus subscribers under this id.
        EventBusUtils.post(1062);
        // After opening, the agreement prompt is hidden. After a close started from the switch,
        // the listener has already hidden it.
        if (userInfo.isOpenOneKeyBuy()) {
            showAgreement(false);
        }
    }
}
