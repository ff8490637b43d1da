/*
 * Base fragment for the login module, with an empty view setup hook and a typed view lookup inside
 * a given view.
 */
package com.miratia.client.userlogin.app;

import android.view.LayoutInflater;
import android.view.View;

import com.miratia.client.thbase.api.ThBaseFragment;

/**
 * java类作用描述 用户登录微应用中fragment的基类
 */
public class BaseUserFragment extends ThBaseFragment {

    /**
     * Does nothing here, so subclasses that need setup must override it.
     */
    public void initViews(LayoutInflater inflater) {
        // 做一些视图上的初始化工作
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
