/*
 * Shows the last page of the auth flow. It inflates the layout, binds views and strings with
 * ButterKnife, logs the page-open event, then picks the message from the business type held by
 * userAuthControlDelegate. Pressing the button logs a click event and finishes the hosting
 * activity.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.userlogin.app.R2;

public class AuthFinishFragment extends BaseUserAuthFragment {
    @BindView(R2.id.btnCf)
    THLoadingButton btnCf;

    @BindView(R2.id.tipsTv)
    MiratiaTextView tipsTv;

    @BindString(R2.string.auth_complete)
    String authCompleteStr;
    @BindString(R2.string.auth_pwd_complete)
    String authPwdCompleteStr;

    public static AuthFinishFragment newInstance() {
        return new AuthFinishFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.miratia.client.userlogin.app.R.layout.fragment_auth_finish, container, false);
        // Binding must come before initViewData, which reads btnCf, tipsTv and the two bound
        // strings.
        ButterKnife.bind(this, view);
        UserEventAnalysis.onCommenEvent(_mActivity, "openpage","page_auth_settradepwd_finish");
        initViewData();
        return view;
    }

    @OnClick(R2.id.btnCf)
    public void onViewClicked() {
        UserEventAnalysis.onCommenEvent(_mActivity, "click","clk_auth_settradepwd_finish");
        // Finishing the activity closes the whole hosting screen, not just this page.
        _mActivity.finish();

    }

    @Override
    protected void initViewData() {
        btnCf.setRound();
        // Business type 1 selects the password-complete message; every other value, 0 included,
        // shows the general completion message. userAuthControlDelegate must already be set when
        // the view is created, or this line throws a NullPointerException.
        if (1 == userAuthControlDelegate.getBusinessType()) { // 设置交易密码完成
            tipsTv.setText(authPwdCompleteStr);
        } else {
            tipsTv.setText(authCompleteStr);
        }
    }
}
