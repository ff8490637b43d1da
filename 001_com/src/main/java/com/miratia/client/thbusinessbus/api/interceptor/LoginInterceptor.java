/*
 * Interceptor that passes once UserManager reports a login, and otherwise opens the user login
 * bundle with fixed arguments; id 1001 releases the waiting chain and 1042 cancels it.
 */
package com.miratia.client.thbusinessbus.api.interceptor;

import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 登录
 */

public class LoginInterceptor implements Interceptor {

    @Override
    public boolean isChecked() {
        // Read again on each pass, so a login completed in the meantime lets the chain move on.
        return UserManager.getInstance().getUserInfo().isHasLogin();
    }

    @Override
    public void doAction() {
        UserLoginSkipInterface.toUserLoginBundle("100000001",
                0);
    }

    @Override
    public InterceptorEvent getInterceptorEvent() {
        return new InterceptorEvent(1001);
    }

    @Override
    public InterceptorEvent getCancelEvent() {
        return new InterceptorEvent(1042);
    }
}
