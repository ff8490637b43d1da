/*
 * Launch step that passes unless the security manager reports that its tip needs showing, in which
 * case doAction calls the gesture lock manager's first(). It keeps no state, so each check asks
 * the security manager afresh.
 */
package com.alipay.android.phone.client.launcher.interceptor;

import com.miratia.client.securitylock.api.THSecurityManager;
import com.miratia.client.securitylock.api.gesturelock.GestureLockManager;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thbusinessbus.api.interceptor.Interceptor;

public class GestureInterceptor implements Interceptor {


    @Override
    public boolean isChecked() {
        return !THSecurityManager.getInstance().needShowTip();
    }

    @Override
    public void doAction() {
        GestureLockManager.getInstance().first();
    }

    @Override
    public InterceptorEvent getInterceptorEvent() {
        return new InterceptorEvent(1095);
    }

    @Override
    public InterceptorEvent getCancelEvent() {
        return null;
    }
}
