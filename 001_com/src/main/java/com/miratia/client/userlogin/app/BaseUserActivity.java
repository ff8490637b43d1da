/*
 * Base activity for the login module that adds typed view lookup helpers to ThBaseSupportActivity.
 */
package com.miratia.client.userlogin.app;

import android.view.View;

import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;

/**
 * 用户登录微应用中activity的基类
 */
public class BaseUserActivity extends ThBaseSupportActivity {


    @Override
    public <T extends View> T $(int viewId) {
        // The cast is unchecked, so a mismatched target type fails with ClassCastException only
        // where the result is assigned.
        return (T) findViewById(viewId);
    }

    /**
     * 在给定的view中去寻找对应的控件
     *
     * @param view    给定view
     */
    public <T extends View> T $(View view, int viewId) {
        return (T) view.findViewById(viewId);
    }


}
