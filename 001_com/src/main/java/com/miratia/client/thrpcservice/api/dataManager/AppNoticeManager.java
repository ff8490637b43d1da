/*
 * Fetches the home-page popup configuration and turns it into state that screens read later. An ad
 * banner becomes a single AppNotice of type "0", a gift response keeps its lottery cards, and a
 * guide response only posts an event. The banner, gift and guide branches each announce themselves
 * with a sticky EventBus event, ids 1066, 1067 and 1068, posted with a 500 ms delay. Notices and
 * cards live in a lazily created singleton, and the accessors only read what the last matching
 * fetch stored.
 */
package com.miratia.client.thrpcservice.api.dataManager;

import android.text.TextUtils;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.cms.PopupWindowResp;
import com.miratia.app.ifinance.share.trans.AppNotice;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.messageRpcService.MessageRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营通知管理器
 */

public class AppNoticeManager {

    private static volatile AppNoticeManager mSingleton;
    /**
     * The display-type constants are Integers compared with equals; Integer.equals returns false
     * for null, so a response without displayContent matches no branch.
     */
    private static final Integer SHOW_AD = 1;
    private static final Integer SHOW_GIFT = 2;
    private static final Integer SHOW_GUIDE = 3;

    /**
     * Starts as an empty list rather than null, so hasAppNotice and the loops need no null check;
     * only fetchAppNotices adds to it, one notice after a clear.
     */
    private List<AppNotice> mNoticeList = new ArrayList<>();
    private List<LotteryCard> lotteryCardList;

    private AppNoticeManager() {
    }

    public static AppNoticeManager getSingleton() {
        if (mSingleton == null) {
            synchronized (AppNoticeManager.class) {
                if (mSingleton == null) {
                    mSingleton = new AppNoticeManager();
                }
            }
        }

        return mSingleton;
    }

    /**
     * 获取首页弹窗信息
     */
    public void fetchAppNotices(boolean force) {
        MessageRpcService.queryHomeDialogListInfo(new RpcCallbackAdapter<PopupWindowResp>() {
            @Override
            public void onRpcSuccess(PopupWindowResp resp, boolean fromCache) {
                if (SHOW_AD.equals(resp.displayContent) && resp.banner != null) {
                    AppNotice notice = new AppNotice();
                    // String.valueOf turns bannerId into the notice id as text, e.g. 42 becomes
                    // "42".
                    notice.setNoticeId(String.valueOf(resp.banner.bannerId));
                    // Type "0" is what getAppDialogNotice filters on, so this banner is returned
                    // as a dialog notice.
                    notice.setType("0");
                    notice.setImgUrl(resp.banner.iconUrl);
                    // Without forwardInfo the notice is still stored, carrying only its id, type
                    // and image.
                    if (resp.banner.forwardInfo != null) {
                        ForwardInfo info = resp.banner.forwardInfo;
                        notice.setForwardType(info.forwardType);
                        notice.setAndroidClassName(info.getAndroidClassName());
                        notice.setParamers(info.getParams());
                        notice.setBundleId(info.getBundleId());
                        notice.setUrl(info.getTargetUrl());
                    }
                    // Clearing first replaces any earlier banner, so repeated fetches do not pile
                    // up notices.
                    mNoticeList.clear();
                    mNoticeList.add(notice);
                    EventBusUtils.postStickyDelay(new EventBusUtils.AppNoticeEvent
                            (1066), 500L);
                } else if (SHOW_GIFT.equals(resp.displayContent) && !ListUtils.isEmpty(resp
                        .lotteryCardList)) {
                    // The gift branch leaves mNoticeList alone, so a banner from an earlier fetch
                    // still counts for hasAppNotice.
                    lotteryCardList = resp.lotteryCardList;
                    EventBusUtils.postStickyDelay(new EventBusUtils.AppNoticeEvent
                            (1067), 500L);
                } else if (SHOW_GUIDE.equals(resp.displayContent)) {
                    EventBusUtils.postStickyDelay(new EventBusUtils.AppNoticeEvent
                            (1068), 500L);
                }
            }

            @Override
            public boolean useDefaultToast() {
                // Returning false asks the adapter not to use its default toast for this request.
                return false;
            }
        });
    }

    public boolean hasAppNotice() {
        return !ListUtils.isEmpty(mNoticeList);
    }

    public void cleanAppNotice(){
        mNoticeList.clear();
    }

    public AppNotice getModuleNotice(String moduleCode) {
        // A null or empty code is rejected with IllegalArgumentException instead of returning
        // null.
        if (TextUtils.isEmpty(moduleCode)) {
            throw new IllegalArgumentException("When query for module notice, module code can not " +
                    "be empty!");
        }
        if (hasAppNotice()) {
            for (AppNotice notice : mNoticeList) {
                // The first notice whose module code matches wins.
                if (moduleCode.equals(notice.getModuleCode())) {
                    return notice;
                }
            }

        }

        return null;
    }

    public List<AppNotice> getAppDialogNotice() {
        // Returns null, not an empty list, when no notice is held, so callers must check for null.
        List<AppNotice> dialogAppNoticeList = null;

        if(hasAppNotice()) {
            dialogAppNoticeList = new ArrayList<AppNotice>();
            for (AppNotice notice : mNoticeList) {
                if ("0".equals(notice.getType())) {
                    dialogAppNoticeList.add(notice);
                }
            }
        }

        return  dialogAppNoticeList;
    }

    /**
     * Null until a gift response with cards arrives; later fetches replace it only through another
     * gift response and never clear it.
     */
    public List<LotteryCard> getLotteryCardList() {
        return lotteryCardList;
    }
}
