/*
 * Process-wide entry point that fans every analytics call out to each registered provider in list
 * order. The provider list is built once in the private constructor and holds a single MasImpl.
 * Each dispatch method is a plain loop with no catching, so an exception from one provider stops
 * the calls to the providers after it. dispatchInit should run before events are sent, because
 * MasImpl sets its channel id, device id and page tracking only in init.
 */
package com.miratia.client.thusereventanalysis.api.impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 分析服务管理类
 */
public class UserEventAnalysisManager {

    /**
     * 成员变量
     */
    private static volatile UserEventAnalysisManager mInstance;
    //分析平台集合
    private List<BaseUserEventAnalysisImpl> mProviderContainer;


    /**
     * 功能方法
     */
    public static UserEventAnalysisManager getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (mInstance == null) {
            synchronized (UserEventAnalysisManager.class) {
                if (mInstance == null) {
                    mInstance = new UserEventAnalysisManager();
                }
            }
        }
        return mInstance;
    }

    public void dispatchInit(Context context) {
        // The list is filled only in the constructor, so reading its size once per call is enough.
        int size = mProviderContainer.size();
        for (int i = 0; i < size; i++) {
            mProviderContainer.get(i).init(context);
        }
    }

    public void dispatchSetDebug(boolean isDebug) {
        int size = mProviderContainer.size();
        for (int i = 0; i < size; i++) {
            mProviderContainer.get(i).setDebug(isDebug);
        }
    }

    public void dispatchReset() {
        int size = mProviderContainer.size();
        for (int i = 0; i < size; i++) {
            mProviderContainer.get(i).reset();
        }
    }

    public void dispatchForceUpload() {
        int size = mProviderContainer.size();
        for (int i = 0; i < size; i++) {
            mProviderContainer.get(i).forceUpload();
        }
    }

    /**
     * Every provider receives the same seed and case ids, and each one decides how to pack them.
     */
    public void dispatchOnCommenEvent(Context context, String seedId, String userCaseId) {
        int size = mProviderContainer.size();
        for (int i = 0; i < size; i++) {
            mProviderContainer.get(i).onCommenEvent(context, seedId, userCaseId);
        }
    }

    public void dispatchOnCommenEvent(Context context, String seedId, String userCaseId, String key, String value) {
        int size = mProviderContainer.size();
        for (int i = 0; i < size; i++) {
            mProviderContainer.get(i).onCommenEvent(context, seedId, userCaseId, key, value);
        }
    }

    public void dispatchOnCommenEvent(Context context, String seedId, String userCaseId, List<ProviderExtraDataEntity> extraDataList) {
        int size = mProviderContainer.size();
        for (int i = 0; i < size; i++) {
            mProviderContainer.get(i).onCommenEvent(context, seedId, userCaseId, extraDataList);
        }

    }


    /**
     * private function
     */

    private UserEventAnalysisManager() {
        initUserEventAnalysisSystem();
    }

    /**
     * Each provider added here is reached by every dispatch method, in insertion order.
     */
    private void initUserEventAnalysisSystem() {
        mProviderContainer = new ArrayList<>();
        MasImpl masImpl = new MasImpl();
        mProviderContainer.add(masImpl);
    }
}
