/*
 * Builds launch requests for account screens. Each method puts an int "type" selecting the screen,
 * the caller's id under "bundleid", and any screen-specific extras, then starts the fixed target
 * id "18706001" from the caller's id. Most methods use the inherited startApp. toRiskTest,
 * toMsgCenter and toLoginPwdCheck instead call startApp on the framework's micro application
 * context directly, with the same three arguments.
 */
package com.miratia.client.bundleskip.api;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class UserLoginSkipInterface extends BaseSkipInterface {
    /**
     * Values for "type". They are distinct but sparse, and the login-flow codes 25 to 27 are
     * declared further down among the extra-data values.
     */
    public static final int USER_LOGIN = 0;
    public static final int USER_CENTER = 1;
    public static final int AUTH = 3;
    public static final int MODIFY_NICKNAME = 4;
    public static final int HELP_CENTER = 5;
    public static final int ABOUT_US = 13;
    public static final int PROTECTION = 7;
    public static final int SET_DEAL_PSW = 8;
    public static final int CRS_PERSONAL_INFO = 19;
    public static final int CRS_PERSONAL_TAX = 28;
    public static final int SETTING = 17;
    public static final int RISKTEST_TYPE = 6;
    public static final int MSGCENTER = 23;
    /**
     * These repeat screen-code numbers (0 is also USER_LOGIN), so they carry meaning only under a
     * key other than "type".
     */
    public static final int MSGCENTER_EXTRADATA_TYPE_WEALACTIVITY = 0;
    public static final int MSGCENTER_EXTRADATA_TYPE_SYSNOTIFY = 1;
    public static final int MSGCENTER_EXTRADATA_TYPE_TRANSMSG = 2;
    public static final int MSGCENTER_EXTRADATA_TYPE_INTERACTMSG = 3;

    /**
     * String codes "0" to "3", kept apart from the int constants.
     */
    public static final String BIND_PHONE_LOGIN = "2";
    public static final String BIND_PHONE_SECURITY = "1";
    public static final String BIND_ALIPAY_SECUIRTY = "3";
    public static final String CHANGE_PHONE_SECUIRTY = "0";

    /**
     * Mixed group: 25 to 27 serve as "type" screen codes in the methods below, while 1, 20 and 21
     * are not written by any method here.
     */
    public static final int EXTRA_DATA_FROM_GESTUREORFINGER = 1;
    public static final int EXTRA_DATA_RISKTEST_RESULT = 21;
    public static final int EXTRA_DATA_RISKTEST_TEST = 20;
    public static final int ACCOUNT_INPUT_PHONE = 26;
    public static final int ACCOUNT_CHECK_DEAL_PSW = 27;
    public static final int LOGIN_PWD_CHECK = 25;

    public static final int TYPE_LIST_OR_PUSH = 0;
    public static final int TYPE_QRCODE = 1;

    public static final String EXTRA_KEY_URL = "url";
    public static final String KEY_EXTRA_ENTRANCE = "key_extra_entrance";
    public static final String EXTRA_KEY_RISKTEST = "extra_key_risktest";
    public static final String EXTRA_KEY_AUTH_TYPE = "key_extra_auth_type";
    /**
     * The literal differs from the constant's name, so always refer to the constant rather than
     * retyping the string.
     */
    public static final String EXTRA_KEY_LOGIN_FROM = "key_extra_login_fram";
    public static final String EXTRA_KEY_TITLEBGCOLOR = "titleBgColor";
    public static final String EXTRA_KEY_MSGCENTERTYPE = "extra_key_msgcenter_type";
    public static final String EXTRA_KEY_IS_TRADE = "extra_key_is_trade";
    public static final String EXTRA_KEY_MYPAGEINFO = "extra_key_mypage";

    /**
     * Only this overload sends appClearTop. The other overloads leave the key absent.
     */
    public static void toUserLoginBundle(String bundleId, int type, boolean appClearTop) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("bundleid", bundleId);
        bundle.putBoolean("appClearTop", appClearTop);
        startApp(bundleId, "18706001", bundle);
    }

    /**
     * Sends type 0 with the caller's origin code under EXTRA_KEY_LOGIN_FROM, the same key
     * toLoginPwdCheck writes.
     */
    public static void toLogin(String bundleId, int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", USER_LOGIN);
        bundle.putInt(UserLoginSkipInterface.EXTRA_KEY_LOGIN_FROM,from);
        bundle.putString("bundleid", bundleId);
        startApp(bundleId, "18706001", bundle);
    }

    public static void toUserLoginBundle(String bundleId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("bundleid", bundleId);
        startApp(bundleId, "18706001", bundle);
    }

    /**
     * The third int is never read. The bundle is identical to the two-argument overload's.
     */
    @Deprecated
    public static void toUserLoginBundle(String bundleId, int type, int unused) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("bundleid", bundleId);
        startApp(bundleId, "18706001", bundle);
    }

    /**
     * Adds a url string under "url" for whichever screen type is passed.
     */
    public static void toUserLoginBundle(String bundleId, int type, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("bundleid", bundleId);
        bundle.putString(EXTRA_KEY_URL, url);
        startApp(bundleId, "18706001", bundle);
    }

    public static void toAuth(String bundleId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", AUTH);
        bundle.putString("bundleid", bundleId);
        startApp(bundleId, "18706001", bundle);
    }

    /**
     * Type 19 plus a boolean flag under EXTRA_KEY_IS_TRADE.
     */
    public static void toCRSPersonalnfo(String bundleId, boolean isTrade) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", CRS_PERSONAL_INFO);
        bundle.putString("bundleid", bundleId);
        bundle.putBoolean(EXTRA_KEY_IS_TRADE, isTrade);
        startApp(bundleId, "18706001", bundle);
    }

    public static void toCRSPersonalnfoTax(String bundleId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", CRS_PERSONAL_TAX);
        bundle.putString("bundleid", bundleId);
        startApp(bundleId, "18706001", bundle);
    }

    /**
     * Skips the inherited helper and calls the context's startApp with the same source id, target
     * id and bundle. The extra int goes under EXTRA_KEY_RISKTEST.
     */
    public static void toRiskTest(String bundleId, int extra) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", RISKTEST_TYPE);
        bundle.putString("bundleid", bundleId);
        bundle.putInt(EXTRA_KEY_RISKTEST, extra);
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(bundleId, "18706001", bundle);
    }

    /**
     * currentId serves both as the "bundleid" extra and as the launching source id.
     */
    public static void toMsgCenter(String currentId, int msgCenterType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", MSGCENTER);
        bundle.putString("bundleid", currentId);
        bundle.putInt(EXTRA_KEY_MSGCENTERTYPE, msgCenterType);
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(currentId, "18706001", bundle);
    }

    /**
     * Type 25, with the origin code under the same key the login launch uses.
     */
    public static void toLoginPwdCheck(String currentId, int loginFrom) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", LOGIN_PWD_CHECK);
        bundle.putString("bundleid", currentId);
        bundle.putInt(EXTRA_KEY_LOGIN_FROM, loginFrom);
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(currentId, "18706001", bundle);
    }

    /**
     * Records the caller-supplied entrance tag as a string under KEY_EXTRA_ENTRANCE with type 26.
     */
    public static void toAccountInputPhone(String bundleId, String fromWhichActivity) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", UserLoginSkipInterface.ACCOUNT_INPUT_PHONE);
        bundle.putString("bundleid", bundleId);
        bundle.putString(KEY_EXTRA_ENTRANCE, fromWhichActivity);
        startApp(bundleId, "18706001", bundle);
    }


    /**
     * Type 27 with no extras beyond "bundleid".
     */
    public static void toAccountCheckDealPsw(String bundleId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", UserLoginSkipInterface.ACCOUNT_CHECK_DEAL_PSW);
        bundle.putString("bundleid", bundleId);
        startApp(bundleId, "18706001", bundle);
    }


}
