/*
 * Shows the current user's masked name, masked ID number and investor type, together with one
 * button whose label and action depend on whether a deal password exists. That state is true if
 * either the launch extra or the user's TpwdFlag "1" says so. When it is true the button closes
 * the screen; otherwise it opens SetDealPswActivity with the bank card passed in. The activity
 * listens on the event bus from onCreate to onDestroy and closes itself when event 1029 arrives.
 */
package com.miratia.client.userlogin.userAuth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userCenter.SetDealPswActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyUserInfoActivity extends BaseUserActivity implements View.OnClickListener {

    public VerifyUserInfoActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static Intent newIntent(BankCardInfo bankCardInfo,boolean hasPsw) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), VerifyUserInfoActivity.class);
        intent.putExtra("data", bankCardInfo);
        intent.putExtra(KEY_HAS_DEAL_PSW,hasPsw);
        return intent;
    }

    /**
     * Sends no extras: mHasDealPsw starts false and bankCardInfo is null, so unless TpwdFlag is
     * "1" the button opens SetDealPswActivity with a null card.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), VerifyUserInfoActivity.class);
        return intent;
    }

    private View imgBack;
    private TextView mIdCard;
    private TextView mRealName;
    private Button mSetDealPsd;
    private TextView investType;

    /**
     * Key shared by newIntent and initExtraData.
     */
    private static final String KEY_HAS_DEAL_PSW = "key_has_deal_psw";
    private boolean mHasDealPsw;
    private BankCardInfo bankCardInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_userinfo);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        EventBusUtils.register(this);
        initViews();
        // Must come after initViews, because it writes into the button and the text views found
        // there.
        initExtraData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_open_account_finish");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        imgBack = $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        mIdCard = (TextView) $(R.id.id_card);
        mRealName = (TextView) $(R.id.real_name);
        mSetDealPsd = (Button) $(R.id.btnSetPsd);
        mSetDealPsd.setOnClickListener(this);
        investType = (TextView) $(R.id.investType);
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        mHasDealPsw = getIntent().getBooleanExtra(KEY_HAS_DEAL_PSW,false);
        bankCardInfo = (BankCardInfo) getIntent().getSerializableExtra("data");
        // Either source is enough. Example: extra false with TpwdFlag "1" gives true and the
        // start_travel label; extra false with any other flag gives false and the
        // set_psw_start_travel label.
        if(mHasDealPsw ||  "1".equals(userInfo.getTpwdFlag())) {
            mHasDealPsw = true;
            mSetDealPsd.setText(getString(R.string.start_travel));
        } else {
            mHasDealPsw = false;
            mSetDealPsd.setText(getString(R.string.set_psw_start_travel));
        }
        mRealName.setText(StringUtils.getInsensitivityName(userInfo.getCustName()));
        mIdCard.setText(StringUtils.getInsensitivityId(userInfo.getCertificateNo()));
        // A non-empty investor type from the user info wins. Otherwise AuthFlag "1" shows the
        // common-investor string, and in any other case the view keeps its layout text.
        if(!StringUtils.isEmpty(userInfo.getInvestorType())){
            investType.setText(userInfo.getInvestorType());
        }else if("1".equals(userInfo.getAuthFlag())){
            investType.setText(getString(R.string.conmon_investor));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            onBackPressed();
        } else if (v == mSetDealPsd) {
            // Passes false because the password-setting branch only runs when mHasDealPsw is
            // false.
            skipToSetDealPswOrFinish(bankCardInfo, false);
        }
    }

    private void skipToSetDealPswOrFinish(BankCardInfo bankCardInfo,boolean hasDealPsw) {
        if(mHasDealPsw) {
            finish();
        } else {
            // The activity is started through the micro application context of this activity's
            // application, not through this activity's own startActivity.
            MicroApplicationContext microContext = getActivityApplication().getMicroApplicationContext();
            microContext.startActivity(getActivityApplication(), SetDealPswActivity.newIntent(bankCardInfo,hasDealPsw));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventBus(EventBusUtils.CommonEvent event) {
        // Delivered on the main thread. Only id 1029 closes the screen, and any other event is
        // ignored.
        if (event.id == 1029) {
            finish();
        }
    }
}
