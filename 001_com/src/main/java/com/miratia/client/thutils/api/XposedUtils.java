/*
 * Turns off the swipe-back gesture when an activity's content has been wrapped in a
 * SwipeBackLayout. It inspects the decor view's first child by class name and, on a match, calls
 * setEnableGesture(false) on it through reflection. Any exception is only logged.
 */
package com.miratia.client.thutils.api;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Method;

public class XposedUtils {

    private static final String CLASSNAME_XPOSED_SWIPELAYOUT = "me.imid.swipebacklayout.lib.SwipeBackLayout";

    private static XposedUtils instance;

    public static XposedUtils getInstance() {
        if (null == instance) {
            synchronized (XposedUtils.class) {
                instance = new XposedUtils();
            }
        }
        return instance;
    }

    /**
     * 禁用经过 Xposed 配置之后的右滑返回手势
     */
    public void forbidXposedSiwpeBack(@NonNull Activity act) {
        ViewGroup viewGp = null;
        try {
            viewGp = (ViewGroup) act.getWindow().getDecorView();
            viewGp = (ViewGroup) viewGp.getChildAt(0);
            String name = viewGp.getClass().getName();//检查第一级子view是否为Xposed注入的右滑返回布局
            // Matching by class name and calling through reflection means this code needs no
            // compile-time reference to that layout class.
            if (CLASSNAME_XPOSED_SWIPELAYOUT.equals(name)) {
                Method method = viewGp.getClass().getMethod("setEnableGesture", boolean.class);
                method.setAccessible(true);
                method.invoke(viewGp, false);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info("XposedUtils.forbidXposedSiwpeBack", e.getMessage());
        }

    }
}
