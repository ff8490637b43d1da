/*
 * Loads the wallet home page and the buy and sell availability for a
 * MonetaryPropertyContract.View. getCacheData shows a cached HWalletResp first and then calls
 * queryPageInfo, whose network result replaces both the view content and mCacheData. setView is
 * the shared path that pushes a response into the view. queryFundStatus separately fetches trade
 * flags to enable the buy and sell buttons and, when asked, reports a buy or sell check result.
 * The held response's fund codes go to the gold-coin task manager after a successful load when
 * needReportCoinTask is set, or later through reportCoinTask.
 */
package com.miratia.client.property.monetary.presenter;

import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.app.ifinance.share.resp.HWalletTransPreInfoResp;
import com.miratia.app.ifinance.share.resp.wallet.HWalletResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.property.monetary.contract.MonetaryPropertyContract;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thcommonui.api.goldcoinstask.GoldCoinsTaskManager;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.monetaryRpcService.MonetaryRpcService;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheCallback;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MonetaryPropertyPresenter extends ThBasePresenter {


    private MonetaryPropertyContract.View mView;

    /**
     * These values select what queryFundStatus reports: CHECK_ALL_STATE only updates button
     * states, while the buy and sell values also call onBuy or onSell.
     */
    public static final String CHECK_ALL_STATE = "check_all_state";
    public static final String CHECK_BUY_STATE = "check_buy_state";
    public static final String CHECK_SELL_STATE = "check_sell_state";
    /**
     * needReportCoinTask makes each successful page load report fund codes; reportedCoinTask stops
     * reportCoinTask from reporting once any report has been made.
     */
    private boolean needReportCoinTask;
    private boolean reportedCoinTask;

    public void reportCoinTask() {
        // Nothing is reported while mCacheData is null, so a call before any load finishes does
        // nothing and a later call may still report.
        if (!reportedCoinTask && mCacheData != null) {
            GoldCoinsTaskManager.getInstance().processViewIncome(formatFundCodes(mCacheData));
            reportedCoinTask = true;

        }
    }

    private List<String> formatFundCodes(HWalletResp response) {
        List<String> list = null;
        if (response != null) {
            list = response.getFundCodeList();
        }
        return list;
    }

    public void setNeedReportCoinTast(boolean b) {
        needReportCoinTask = b;
    }

    public MonetaryPropertyPresenter(MonetaryPropertyContract.View view) {
        mView = view;
    }

    //页面刷新时缓存的首页数据
    private HWalletResp mCacheData;

    public void getCacheData() {
        //获取首页缓存数据
        RpcCacheUtils.getHWalletHomeCache(new RpcCacheCallback<HWalletResp>() {
            @Override
            public void onSuccess(HWalletResp data) {
                // The cache is stored before queryPageInfo runs so that its onRpcStart sees it and
                // skips the loading page.
                mCacheData = data;
                setView(data);
                // 请求页面接口数据，缓存数据作为页面第一个加载提供数据，页面网络请求结果会替换缓存.
                queryPageInfo();
            }

            @Override
            public void onFail() {
                // 缓存获取失败，直接请求页面接口
                queryPageInfo();
            }
        });
    }

    public void queryPageInfo() {
        addDisposable(MonetaryRpcService.queryHWalletHome(new RpcCallbackAdapter<HWalletResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                // 如果无缓存数据时，则显示loading页.
                if (mCacheData == null) {
                    mView.showLoading();
                }
            }

            @Override
            public void onRpcSuccess(HWalletResp resp, boolean cache) {
                super.onRpcSuccess(resp, cache);
                mView.hideLoading();
                mView.setRefreshing(false);

                // 首页将HWalletResp作为缓存数据.
                mCacheData = resp;

                // A null response still overwrites mCacheData with null, but setView then leaves
                // the view unchanged.
                setView(resp);
                // This path reports whenever needReportCoinTask is set, without checking
                // reportedCoinTask, and then marks the report as done so reportCoinTask skips.
                if (needReportCoinTask) {
                    GoldCoinsTaskManager.getInstance().processViewIncome(formatFundCodes(mCacheData));
                    reportedCoinTask = true;

                }

            }

            @Override
            public void onRpcFail(String exceptionMessage) {
                super.onRpcFail(exceptionMessage);
                mView.hideLoading();
                mView.setRefreshing(false);
                // Failure does not clear mCacheData, so a previously held response still counts
                // for reportCoinTask.
                mView.showNetErrorView();
            }
        }));
    }

    private void setView(HWalletResp resp) {
        if (resp != null) {
            mView.showContentView();
            mView.showNoticeView(formatNoticeData(resp.getMarqueeList()));
            mView.showHeaderView(resp.getMonetaryFundAssets());
            mView.showList(resp.getWalletCards());
        }
    }

    /**
     * checkType must be non-null since it is compared with equals. withLoading chooses between the
     * loading page and the refresh indicator, and the matching one is cleared on both success and
     * failure.
     */
    public void queryFundStatus(final String checkType, final boolean withLoading) {

        addDisposable(ConfigManagerRpcService.queryHWalletTransPreInfo(new RpcCallbackAdapter<HWalletTransPreInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                if (withLoading) {
                    mView.showLoading();
                }
            }

            @Override
            public void onRpcSuccess(HWalletTransPreInfoResp resp, boolean cache) {
                super.onRpcSuccess(resp, cache);
                if (withLoading) {
                    mView.hideLoading();
                } else {
                    mView.setRefreshing(false);
                }
                if (resp != null && resp.transPreInfo != null) {
                    TransPreInfo transPreInfo = resp.transPreInfo;
                    // A flag counts as allowed only when it equals "1"; any other value, including
                    // null, disables the button.
                    boolean canBuy = "1".equals(transPreInfo.applyFlag);

                    boolean canSell = "1".equals(transPreInfo.redeemFlag);
                    mView.setBuyEnable(canBuy);
                    mView.setSellEnable(canSell);

                    if (checkType.equals(CHECK_BUY_STATE)) {
                        // The toast is empty when buying is allowed or no applyToast text exists;
                        // for example, applyFlag "0" with applyToast "Closed today" calls
                        // onBuy(false, "Closed today").
                        String buyToast = (!canBuy && !StringUtils.isEmpty(transPreInfo.applyToast)) ? transPreInfo.applyToast : "";
                        mView.onBuy(canBuy, buyToast);
                    }

                    if (checkType.equals(CHECK_SELL_STATE)) {
                        // The sell toast follows the same rule using redeemFlag and redeemToast.
                        String sellToast = (!canSell && !StringUtils.isEmpty(transPreInfo.redeemToast)) ? transPreInfo.redeemToast : "";
                        mView.onSell(canSell, sellToast);
                    }

                }
            }

            @Override
            public void onRpcFail(String exceptionMessage) {
                // A failed check leaves the button states alone, calls neither onBuy nor onSell,
                // and shows no error view.
                super.onRpcFail(exceptionMessage);
                if (withLoading) {
                    mView.hideLoading();
                } else {
                    mView.setRefreshing(false);
                }

            }
        }));
    }

    /**
     * Returns null, not an empty list, for a null or empty marquee list; otherwise it returns one
     * CommonNoticeViewBean per banner in the same order, with the banner's subTitle used as the
     * title.
     */
    private List<CommonNoticeViewBean> formatNoticeData(List<Banner> marqueeList) {
        List<CommonNoticeViewBean> list = null;
        if (!ListUtils.isEmpty(marqueeList)) {
            list = new ArrayList<>();
            for (Banner marquee : marqueeList) {
                CommonNoticeViewBean noticeViewBean = new CommonNoticeViewBean();
                noticeViewBean.title = marquee.subTitle;
                noticeViewBean.iconUrl = marquee.iconUrl;
                noticeViewBean.bannerId = marquee.bannerId;
                noticeViewBean.forwardInfo = marquee.forwardInfo;
                list.add(noticeViewBean);
            }
        }

        return list;
    }

}
