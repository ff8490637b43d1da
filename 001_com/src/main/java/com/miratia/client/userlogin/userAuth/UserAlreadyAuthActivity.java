/*
 * Shows the signed-in user's real name, ID number and investor type, read from UserManager's
 * cached UserInfo, and offers a back button. onCreate must call initViews before initExtraData,
 * because initExtraData writes into the TextViews that initViews looks up.
 */
package com.miratia.client.userlogin.userAuth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;

/**
 * 已经完成实名认证状态
 */
public class UserAlreadyAuthActivity extends BaseUserActivity implements View.OnClickListener {
    private View imgBack;
    private TextView mIdCard;
    private TextView mRealName;
    private TextView tvInvestType;   //投资者身份

    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), UserAlreadyAuthActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_auth);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.authfinish_bg));
        initViews();
        initExtraData();
    }

    @Override
    public void initViews() {
        super.initViews();
        imgBack = $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        mIdCard = (TextView) $(R.id.id_card);
        mRealName = (TextView) $(R.id.real_name);
        tvInvestType = (TextView) $(R.id.investType);
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // The name and certificate number pass through StringUtils helpers instead of being shown
        // raw.
        mRealName.setText(StringUtils.getInsensitivityName(userInfo.getCustName()));
        mIdCard.setText(StringUtils.getInsensitivityId(userInfo.getCertificateNo()));
        // If the investor type is empty, the label falls back to the common-investor string only
        // when authFlag is exactly "1". For any other flag, including null, the label keeps
        // whatever text the layout gave it.
        if (!StringUtils.isEmpty(userInfo.getInvestorType())) {
            tvInvestType.setText(userInfo.getInvestorType());
        }else{
            //如果投资者类型为空
            if("1".equals(userInfo.getAuthFlag())){
                //如果已经身份认证，用普通投资者兜底
                tvInvestType.setText(getString(R.string.conmon_investor));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back view is handled; any other view passed in is ignored.
        if (view == imgBack) {
            onBackPressed();
        }
    }
}
