/*
 * Runs once, as a disposable interceptor, to fetch which home popup to show and hand the result to
 * a listener. The response's displayContent picks the case: 1 builds an AppNotice from the banner
 * for the ad step, and 2 passes the lottery card list for the gift step. Any other value, a null
 * response, a missing banner or an empty list calls no listener. Success, failure and business
 * error all end in postCompleted, always after any listener call, so the data is stored before the
 * chain moves on.
 */
package com.alipay.android.phone.client.launcher.interceptor;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.cms.PopupWindowResp;
import com.miratia.app.ifinance.share.trans.AppNotice;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thbusinessbus.api.interceptor.DisposableInterceptor;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.messageRpcService.MessageRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.log.THLog;

import java.util.List;

public class AppNoticePreInterceptor extends DisposableInterceptor {
    private OnBonusPreListener mListener;
    /**
     * Compared with equals against displayContent; a null displayContent is screened out before
     * either comparison.
     */
    private static final Integer SHOW_AD = 1;
    private static final Integer SHOW_GIFT = 2;

    public AppNoticePreInterceptor(OnBonusPreListener listener) {
        mListener = listener;
    }

    @Override
    public void doDisposableAction() {
        THLog.info("LauncherBusinessManager", getClass().getSimpleName() + " :: doDisposableAction");
        MessageRpcService.queryHomeDialogListInfo(new RpcCallbackAdapter<PopupWindowResp>() {

            @Override
            public boolean useDefaultToast() {
                return false;
            }

            @Override
            public void onRpcSuccess(PopupWindowResp popupWindowResp, boolean isCache) {
                if (popupWindowResp != null && popupWindowResp.displayContent != null) {
                    // Case 1 needs a banner. For example, bannerId 7 becomes notice id "7" with
                    // type "0" and the banner's icon as image.
                    if (SHOW_AD.equals(popupWindowResp.displayContent) && popupWindowResp.banner != null) {
                        AppNotice noticeInfo = new AppNotice();
                        noticeInfo.setNoticeId(String.valueOf(popupWindowResp.banner.bannerId));
                        noticeInfo.setType("0");
                        noticeInfo.setImgUrl(popupWindowResp.banner.iconUrl);
                        // Without forwardInfo the forward fields stay unset, and the notice
                        // carries only id, type and image.
                        if (popupWindowResp.banner.forwardInfo != null) {
                            ForwardInfo forwardInfo = popupWindowResp.banner.forwardInfo;
                            noticeInfo.setForwardType(forwardInfo.forwardType);
                            noticeInfo.setAndroidClassName(forwardInfo.getAndroidClassName());
                            noticeInfo.setParamers(forwardInfo.getParams());
                            noticeInfo.setBundleId(forwardInfo.getBundleId());
                            noticeInfo.setUrl(forwardInfo.getTargetUrl());
                        }
                        if (mListener != null) {
                            mListener.onAdPreCompleted(noticeInfo);
                        }
                    } else if (SHOW_GIFT.equals(popupWindowResp.displayContent) && !ListUtils.isEmpty(popupWindowResp.lotteryCardList)) {
                        if (mListener != null) {
                            mListener.onBonusPreCompleted(popupWindowResp.lotteryCardList);
                        }
                    }
                    // Reached whether or not a case matched, so an unknown displayContent still
                    // completes the step.
                    postCompleted();
                } else {
                    postCompleted();
                }
            }

            @Override
            public void onRpcFail(String retCode) {
                // A failed request shows no popup, but the chain still goes on.
                postCompleted();
            }

            @Override
            public void onBusinessError(PopupWindowResp popupWindowResp, int code) {
                postCompleted();
            }
        });
    }

    @Override
    public InterceptorEvent getInterceptorEvent() {
        return new InterceptorEvent(1088);
    }

    @Override
    public InterceptorEvent getCancelEvent() {
        return null;
    }

    /**
     * Implemented by LauncherBusinessManager, which stores each result in the matching display
     * interceptor.
     */
    public interface OnBonusPreListener {
        void onAdPreCompleted(AppNotice applInfo);

        void onBonusPreCompleted(List<LotteryCard> cardList);
    }
}
