/*
 * Lazily created singleton that opens the developer screen from any caller, using the launcher's
 * application context instead of an activity.
 */
package com.miratia.client.devmode.api;

import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * 模块化接口
 */

public class DevModeManager {

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private volatile static DevModeManager instance;

    public static DevModeManager getInstance(){
        // 静态方法：第一次被调用的时候会加锁，之后就直接返回instance
        if(instance == null){
            // 静态方法内不能使用this
            synchronized (DevModeManager.class){
                if(instance == null){
                    instance = new DevModeManager();
                }
            }

        }
        return instance;
    }

    /**
     * 进行模块化跳转
     */
    public void openDevModeActivity(){
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent(context, DevModeActivity.class);
        // Required because an application context, not an activity, starts this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
