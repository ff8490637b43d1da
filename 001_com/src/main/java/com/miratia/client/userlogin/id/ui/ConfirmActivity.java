/*
 * Shows the masked phone number being bound and ends the flow by logging in with it. The number
 * and login password arrive as extras. The OK button, the back icon and the system back press all
 * call ConfirmPresenter.login with them, so the screen can't be left without a login attempt. The
 * presenter is built with this activity as its view. It shows and hides a loading dialog and calls
 * onFinished to close the screen.
 */
package com.miratia.client.userlogin.id.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.id.contract.ConfirmView;
import com.miratia.client.userlogin.id.presenter.ConfirmPresenter;

public class ConfirmActivity extends ThBaseSupportActivity implements ConfirmView.View {


    /**
     * Created on the first showLoading and reused afterwards.
     */
    private LoadingHelper mLoading;
    @BindView(R.id.actionBar_title)
    MiratiaTextView mTitleTv;
    @BindView(R.id.bind_phone_tv)
    MiratiaTextView mMobileNoTv;
    @BindView(R.id.button_ok)
    THButton mSureBtn;
    private String mMobileNo;
    private String mLoginPSW;

    private ConfirmPresenter mPresenter;

    /**
     * The extra keys must match the ones read in initExtraData.
     */
    public static Intent newIntent(String mobileNo, String loginPSW) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                ConfirmActivity.class);
        intent.putExtra("mobileNo", mobileNo);
        intent.putExtra("loginPSW", loginPSW);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_confirm);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);
        // initExtraData must run before initViewData, which displays mMobileNo.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (intent != null) {
            mMobileNo = intent.getStringExtra("mobileNo");
            mLoginPSW = intent.getStringExtra("loginPSW");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitleTv.setText(R.string.account_protection);
        mSureBtn.setRound();
        mSureBtn.setText(R.string.ok);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The number goes through getInsensitivityPhone first; space separators are added to that
        // result before display.
        mMobileNoTv.setText(StringUtils.getPhoneNoWithSpaceSeparator(StringUtils.getInsensitivityPhone(mMobileNo)));
        mPresenter = new ConfirmPresenter(this);
        addLifecycleObserver(mPresenter);
    }

    @Override
    public void showLoading() {
        if (mLoading == null) {
            mLoading = LoadingHelper.newInstance(this);
        }
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        // A hide before any show finds no dialog and does nothing.
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void onFinished() {
        finish();
    }

    @OnClick(R.id.imgBack)
    public void onBack() {
        // Routes to the overridden back handling, so the back icon also triggers login.
        onBackPressedSupport();
    }

    @OnClick(R.id.button_ok)
    public void onSure() {
        mPresenter.login(mMobileNo, mLoginPSW);
    }

    /**
     * Replaces the usual back behaviour: instead of closing, it starts the same login as the OK
     * button.
     */
    @Override
    public void onBackPressedSupport() {
        mPresenter.login(mMobileNo, mLoginPSW);
    }
}
