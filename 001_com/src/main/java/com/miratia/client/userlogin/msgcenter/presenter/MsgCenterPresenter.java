/*
 * Decides which message-center tabs get a red point and records when each tab was last viewed.
 * loadMessageRemind sends a user who is not logged in to login; otherwise it fetches the remind
 * and compares each tab's time with the stored view time, while the interaction tab gets a count
 * instead. Stored times live in preferences under a key made of the current user's id and the tab
 * position, so users sharing a device keep separate times.
 */
package com.miratia.client.userlogin.msgcenter.presenter;

import android.content.Context;

import com.miratia.app.ifinance.share.message.MessageRemind;
import com.miratia.app.ifinance.share.resp.PushMessageResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.HomeRpcService;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.msgcenter.contract.MsgCenterContract;
import com.miratia.client.userlogin.msgcenter.ui.MsgCenterActivity;

/**
 * Description:  消息中心 presenter. The server's message remind holds the time of the newest
 * message of each tab; a tab gets its red point when that time is later than the time the user
 * last opened the tab, which saveMsgCurrentTimeByType stores per user and tab.
 */
public class MsgCenterPresenter extends ThBasePresenter {

    /**
     * Tab positions of MsgCenterActivity.
     */
    public static final int TYPE_WEAL_ACTIVITY = 0;
    /**
     * These positions also end each preference key, so changing a value loses the times stored
     * under the old one.
     */
    public static final int TYPE_SYS_NOTIFY = 1;
    public static final int TYPE_TRANS_MSG = 2;
    public static final int TYPE_INTERACT_MSG = 3;

    private final MsgCenterContract.MsgCenterActivityView mView;
    private final Context mContext;

    public MsgCenterPresenter(MsgCenterActivity activity) {
        this.mView = activity;
        // Preferences are reached through the application context, so the presenter holds no
        // activity context for them.
        this.mContext = activity.getApplicationContext();
    }

    /**
     * 加载消息提醒
     */
    public void loadMessageRemind() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // No request is made for a logged-out user, so no red point changes.
        if (!userInfo.isHasLogin()) {
            mView.openLoginActivity();
            return;
        }
        addDisposable(HomeRpcService.loadMessageRemind(new RpcCallbackAdapter<PushMessageResp>() {
            @Override
            public void onRpcSuccess(PushMessageResp resp, boolean cache) {
                // A missing remind leaves every red point as it is.
                if (resp == null || resp.getMessageRemind() == null) {
                    return;
                }
                MessageRemind remind = resp.getMessageRemind();
                if (isNewer(remind.welfareTime, TYPE_WEAL_ACTIVITY)) {
                    mView.showWealActivityRedPoint();
                }
                if (isNewer(remind.systemTime, TYPE_SYS_NOTIFY)) {
                    mView.showSysNotifyRedPoint();
                }
                if (isNewer(remind.transTime, TYPE_TRANS_MSG)) {
                    mView.showTransRedPoint();
                }
                // The interaction tab shows the server's count directly rather than comparing
                // times.
                mView.showInterActRedPoint(DataConvertUtils.integerToInt(remind.interactionNum));
            }

            @Override
            public boolean useDefaultToast() {
                return false;
            }
        }, null));
    }

    /**
     * 更新某类型消息的最新查看时间
     *
     * @param type tab position
     */
    public void saveMsgCurrentTimeByType(int type) {
        // Wall-clock time of the call; only a remind time later than this shows the tab's red
        // point again.
        PreferencesUtils.putLong(mContext, getTimeKey(type), System.currentTimeMillis());
    }

    private boolean isNewer(Long newestMsgTime, int type) {
        if (newestMsgTime == null) {
            return false;
        }
        // A tab never viewed reads 0, so any non-null time shows its red point; with 1000 stored,
        // a newest time of 1500 gives true and 1000 gives false.
        return newestMsgTime > PreferencesUtils.getLong(mContext, getTimeKey(type), 0);
    }

    private String getTimeKey(int type) {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // For app user id 42 and TYPE_SYS_NOTIFY, the key is the preference constant followed by
        // _42_1.
        return PreferencesUtils.PREGERENCE_MESSAGE_TIME + "_" + userInfo.getAppUserId() + "_" + type;
    }
}
