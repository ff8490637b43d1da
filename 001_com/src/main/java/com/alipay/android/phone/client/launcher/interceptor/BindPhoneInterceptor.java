/*
 * Decides during launch whether to send a logged-in user without a bound mobile to the bind-phone
 * flow, with doAction running that flow. After doAction has set isChecked, every later check on
 * this instance passes without re-reading user state.
 */
package com.alipay.android.phone.client.launcher.interceptor;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thbusinessbus.api.interceptor.Interceptor;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thrpcservice.api.userRpcService.BindAlipayWhenLoginHelper;
import com.miratia.client.thutils.api.user.UserManager;

public class BindPhoneInterceptor implements Interceptor {
    private boolean isChecked;


    @Override
    public boolean isChecked() {
        if (!isChecked) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (!userInfo.isHasLogin() || "1".equals(userInfo.realBindMobileFlag)) { //未登录 或者 已绑定
                return true;
            } else if (!CheckAuthHelper.getInstance().isAuth()) {
                return false;
            } else if (!CheckAuthHelper.getInstance().hasTraderPWD()) { //未开通交易密码
                return true;
            }
            // Authenticated with a trade password: fails only until the remind record exists for
            // this user, which doAction saves in exactly this authenticated case.
            return BindAlipayWhenLoginHelper.hasRemindBindPhone(userInfo);
        }
        return true;
    }

    @Override
    public void doAction() {
        BindAlipayWhenLoginHelper.finishToLauncherThenBindPhone();
        // The remind record is saved only for authenticated users, so unauthenticated users rely
        // solely on the isChecked flag below.
        if (CheckAuthHelper.getInstance().isAuth()) {
            BindAlipayWhenLoginHelper.saveHasRemindBindPhone(UserManager.getInstance().getUserInfo());
        }
        isChecked = true;
    }

    @Override
    public InterceptorEvent getInterceptorEvent() {
        return new InterceptorEvent(1098);
    }

    @Override
    public InterceptorEvent getCancelEvent() {
        return null;
    }
}
