/*
 * Sends each launch or restart of the login micro application to one target screen, chosen from
 * the launch Bundle. onCreate and onRestart both hand the bundle to skipTargetActivity, which
 * takes one of two paths. When the boolean "isH5AndNative" is set, a serialized topic entity under
 * "data" names the screen. Otherwise the int "type" selects a private skip method. Each skip
 * method builds an Intent, mostly through the target activity's newIntent factory, and starts it
 * through the micro application context with this application as the caller. Unknown types,
 * missing data and a null bundle start nothing.
 */
package com.miratia.client.userlogin.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.accountIntegration.AccountCheckDealPswActivity;
import com.miratia.client.userlogin.accountIntegration.AccountInputNewPhoneActivity;
import com.miratia.client.userlogin.login.ui.LoginActivity;
import com.miratia.client.userlogin.msgcenter.ui.MsgCenterActivity;
import com.miratia.client.userlogin.userAuth.UserAuthActivity;
import com.miratia.client.userlogin.userAuth.UserAuthBankCardActivity;
import com.miratia.client.userlogin.userAuth.UserPersonalTaxInfoActivity;
import com.miratia.client.userlogin.userCenter.AboutActivity;
import com.miratia.client.userlogin.userCenter.AccountManagerActivity;
import com.miratia.client.userlogin.userCenter.LoginPwdCheckActivity;
import com.miratia.client.userlogin.userCenter.ModifyNickNameActivity;
import com.miratia.client.userlogin.userCenter.ProtectionActivity;
import com.miratia.client.userlogin.userCenter.RiskTypeTestActivity;
import com.miratia.client.userlogin.userCenter.SettingActivity;

import java.util.List;

/**
 * @desc 用户登录微应用的 Application 类
 */
public class UserLoginApp extends MiratiaBaseActivityApplication {

    @Override
    protected void onCreate(Bundle bundle) {
        // Launch and restart route the same way, so a restarted app opens whatever screen its new
        // bundle asks for.
        skipTargetActivity(bundle);
    }

    @Override
    protected void onRestart(Bundle bundle) {
        skipTargetActivity(bundle);
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }


    /**
     * 跳转到修改昵称界面
     */
    private void skipToModifyNickName() {
        MicroApplicationContext mMicroApplicationContext = this.getMicroApplicationContext();
        Intent intent = ModifyNickNameActivity.newIntent();
        // Unlike the other skip methods, this one starts for a result, tagged with the request
        // code USERINFO_NICK.
        mMicroApplicationContext.startActivityForResult(UserLoginApp.this, intent, ActivityCode.USERINFO_NICK);
    }

    /**
     * 跳转到登录选择页面
     */
    private void skipToLoginChoose(Bundle bundle) {
        MicroApplicationContext mMicroApplicationContext = this.getMicroApplicationContext();
        // The whole launch bundle is forwarded, so the login screen sees the caller's extras.
        Intent intent = LoginActivity.newIntent(bundle);
        mMicroApplicationContext.startActivity(this, intent);
    }

    /**
     * 跳转到用户中心
     */
    private void skipToUserCenter() {
        MicroApplicationContext mMicroApplicationContext = this.getMicroApplicationContext();
        // Type 1 opens the account manager screen with no extras, because this newIntent takes no
        // bundle.
        Intent intent = AccountManagerActivity.newIntent();
        mMicroApplicationContext.startActivity(this, intent);
    }


    /**
     * 跳转到帮助中心
     */
    private void skipToHelpCenter(Bundle bundle) {
        // Opens the URL stored under "url" in an H5 page titled with the userHelp string resource;
        // a bundle without that key passes null as the URL.
        H5AndNativeSkipManager.getInstance().openNormalH5Page(UserLoginApp.this, bundle.getString("url"), getMicroApplicationContext()
                .getApplicationContext().getString(R.string.userHelp));
    }

    /**
     * 跳转投资者问卷
     */
    private void skipToRiskTest(Bundle bundle) {
        MicroApplicationContext mMicroApplicationContext = this.getMicroApplicationContext();
        // The bundle is forwarded, so the questionnaire screen gets the caller's extras.
        Intent intent = RiskTypeTestActivity.newIntent(bundle);
        mMicroApplicationContext.startActivity(UserLoginApp.this, intent);
    }

    /**
     * 跳转到用户保护界面
     */
    private void skipToProtect(Bundle bundle) {
        MicroApplicationContext mMicroApplicationContext = this.getMicroApplicationContext();
        // The bundle is accepted but not passed on, so the protection screen starts with no
        // extras.
        Intent intent = ProtectionActivity.newIntent();
        mMicroApplicationContext.startActivity(UserLoginApp.this, intent);
    }

    /**
     * 跳转到重设密码界面
     */
    private void skipToAuthOrResetUserPsw(Bundle bundle) {
        MicroApplicationContext mMicroApplicationContext = this.getMicroApplicationContext();
        Intent intent;
        LauncherApplicationAgent.getInstance().getApplicationContext();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Both flags must be the string "1". A user with authFlag "1" and tpwdFlag "1" gets the
        // bank card screen; any other value, including null, falls through to UserAuthActivity
        // with the launch bundle.
        if ("1".equals(userInfo.authFlag) && "1".equals(userInfo.getTpwdFlag())) {
            intent = UserAuthBankCardActivity.newIntent();
        } else {
            intent = UserAuthActivity.newIntent(bundle);
        }
        mMicroApplicationContext.startActivity(UserLoginApp.this, intent);
    }

    /**
     * 关于
     */
    private void skipToAboutActivity(Bundle bundle) {
        MicroApplicationContext mMicroApplicationContext = this.getMicroApplicationContext();
        LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = AboutActivity.newIntent();
        mMicroApplicationContext.startActivity(UserLoginApp.this, intent);
    }

    /**
     * 设置
     */
    private void skipSettingActivity(Bundle bundle) {
        MicroApplicationContext mMicroApplicationContext = this.getMicroApplicationContext();
        LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = SettingActivity.newIntent();
        mMicroApplicationContext.startActivity(UserLoginApp.this, intent);
    }

    /**
     * 税务信息
     */
    private void skipCRSPersonalInfoActivity(Bundle bundle) {
        if (bundle != null) {
            // A trade caller is passed on as from 1, and anything else, including a missing key,
            // as from 0. For example, extra_key_is_trade true gives newIntent(1).
            boolean is_trade = bundle.getBoolean("extra_key_is_trade", false);
            int from = 0;
            if (is_trade) {
                from = 1;
            }
            MicroApplicationContext mMicroApplicationContext = this.getMicroApplicationContext();
            LauncherApplicationAgent.getInstance().getApplicationContext();
            Intent intent = UserPersonalTaxInfoActivity.newIntent(from);
            mMicroApplicationContext.startActivity(UserLoginApp.this, intent);
        }
    }

    /**
     * 跳转到目标activity
     */
    private void skipTargetActivity(Bundle bundle) {
        // Without a bundle there is no routing data, so nothing is started.
        if (bundle == null) {
            return;
        }
        // A missing key defaults to false, so ordinary launches take the type switch.
        boolean isFromH5AndNative = bundle.getBoolean("isH5AndNative", false);
        if (isFromH5AndNative) {
            skipTargetActivityFromH5AndNativeSkipManager(bundle);
        } else {
            checkAndSkipToActivity(bundle);
        }
    }

    /**
     * Types 23, 25 and 26 forward the whole launch bundle to their screen's newIntent.
     */
    private void skipToMsgCenter(Bundle bundle) {
        MicroApplicationContext mMicroApplicationContext = this.getMicroApplicationContext();
        Intent intent = MsgCenterActivity.newIntent(bundle);
        mMicroApplicationContext.startActivity(this, intent);
    }

    private void skipToLoginPwdCheck(Bundle bundle) {
        MicroApplicationContext mMicroApplicationContext = this.getMicroApplicationContext();
        Intent intent = LoginPwdCheckActivity.newIntent(bundle);
        mMicroApplicationContext.startActivity(this, intent);
    }

    private void skipToAccountInputPhone(Bundle bundle) {
        MicroApplicationContext mMicroApplicationContext = this.getMicroApplicationContext();
        Intent intent = AccountInputNewPhoneActivity.newIntent(bundle);
        mMicroApplicationContext.startActivity(this, intent);
    }

    private void skipToAccountCheckDealPsw(Bundle bundle) {
        MicroApplicationContext mMicroApplicationContext = this.getMicroApplicationContext();
        // The launch bundle is not used; this screen always gets the fixed value 1001 and two null
        // arguments.
        Intent intent = AccountCheckDealPswActivity.newIntent(1001, null, null);
        mMicroApplicationContext.startActivity(this, intent);
    }

    private void checkAndSkipToActivity(Bundle bundle) {
        // A bundle without "type" reads as 0 and opens the login choice screen. Types 3 and 8
        // share one target, and a type with no case, such as 2, starts nothing.
        int skipType = bundle.getInt("type", 0);
        switch (skipType) {
            case 0://登录选择页面
                skipToLoginChoose(bundle);
                break;
            case 1://用户中心
                skipToUserCenter();
                break;
            case 3://重设密码界面
                skipToAuthOrResetUserPsw(bundle);
                break;
            case 4: //修改昵称
                skipToModifyNickName();
                break;
            case 5:
                skipToHelpCenter(bundle);
                break;
            case 6:
                skipToRiskTest(bundle);
                break;
            case 7:
                skipToProtect(bundle);
                break;
            case 8:
                skipToAuthOrResetUserPsw(bundle);
                break;
            case 17:
                skipSettingActivity(bundle);
                break;
            case 13:
                skipToAboutActivity(bundle);
                break;
            case 23: //消息中心
                skipToMsgCenter(bundle);
                break;
            case 28:
                skipCRSPersonalInfoActivity(bundle);
                break;
            case 25://登录密码校验
                skipToLoginPwdCheck(bundle);
                break;
            case 26://绑定的手机号输入页面
                skipToAccountInputPhone(bundle);
                break;
            case 27://交易密码校验
                skipToAccountCheckDealPsw(bundle);
                break;
        }
    }

    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle bundle) {
        // The entity names the target by class name. A missing entity, or a missing or empty name,
        // ends here without starting anything.
        ZhuantiBean.PayloadEntity.TopicListEntity topicListEntity = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle
                .getSerializable("data");
        if (topicListEntity != null) {
            String className = topicListEntity.getAndroidClassName();
            if (!StringUtils.isEmpty(className)) {
                // The message center takes its own path, so its type is read from the topic
                // parameters rather than from the raw bundle.
                if (className.equals(MsgCenterActivity.class.getCanonicalName())) {
                    skipToMsgCenterByH5(bundle);
                } else {
                    try {
                        MicroApplicationContext mMicroApplicationContext = this.getMicroApplicationContext();
                        Context context = mMicroApplicationContext.getApplicationContext();
                        // Class.forName resolves the name at run time. An unknown class throws,
                        // the exception is caught and printed, and no screen opens; otherwise the
                        // whole launch bundle is passed along under "data".
                        Intent intent = new Intent(context, Class.forName(className));
                        intent.putExtra("data", bundle);
                        mMicroApplicationContext.startActivity(UserLoginApp.this, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void skipToMsgCenterByH5(Bundle bundle) {
        // Reads the same entity again; a null entity or a null parameter list starts nothing.
        ZhuantiBean.PayloadEntity.TopicListEntity topicListEntity = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle.getSerializable("data");
        if (topicListEntity != null) {
            List<ZhuantiBean.TopicParam> list = topicListEntity.getParamers();
            if (list != null) {
                int type = 0;
                // Only the first parameter keyed "extra_key_msgcenter_type" counts. Its value goes
                // through DataConvertUtils.stringToInt, and if no parameter has that key the type
                // stays 0. For example, with parameters [a=x, extra_key_msgcenter_type="2"] the
                // loop skips a, converts "2" and stops.
                for (ZhuantiBean.TopicParam topicParam : list) {
                    if ("extra_key_msgcenter_type".equals(topicParam.getKey())) {
                        type = DataConvertUtils.stringToInt(topicParam.getValue());
                        break;
                    }
                }

                MicroApplicationContext mMicroApplicationContext = this.getMicroApplicationContext();
                Context context = mMicroApplicationContext.getApplicationContext();
                Intent intent = new Intent(context, MsgCenterActivity.class);
                // Only the type is forwarded, wrapped in a fresh Bundle under "data"; the original
                // launch bundle is not passed on.
                Bundle args = new Bundle();
                args.putInt("extra_key_msgcenter_type", type);
                intent.putExtra("data", args);
                mMicroApplicationContext.startActivity(UserLoginApp.this, intent);
            }
        }
    }
}
