/*
 * Loads the fund home page for a FundContract.View: cached data is drawn first, then a network
 * query replaces it. Index market data is fetched on its own and is queried again on a 30-second
 * timer once a query has returned markets. Each request is registered with addDisposable, so
 * onDestroy, reached through the lifecycle observer, cancels them and stops the timer. Whether
 * cached data was found decides if the network query shows the refresh indicator.
 */
package com.teldatro.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.teldatro.contract.FundContract;
import com.miratia.app.ifinance.share.config.IndexMarket;
import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.app.ifinance.share.resp.FundHomepageInfoResp;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.IndexAreaResp;
import com.miratia.client.TimerHandler;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheCallback;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class FundPresenter extends ThBasePresenter {
    private FundContract.View mView;
    private TimerHandler mTimerHandler;
    private FundHomepageInfoResp mCacheData;

    /**
     * Each timer tick queries market type "1"; the timer is set up here but only started once a
     * market query returns data.
     */
    public FundPresenter(FundContract.View view) {
        mView = view;
        mTimerHandler = new TimerHandler();
        mTimerHandler.setOnTimerTrickListener(new TimerHandler.OnTimerTrickListener() {
            @Override
            public void onTimerTrick() {
                queryMarket("1");
            }
        });
        mTimerHandler.setTimeDelaySecond(30);
    }

    public void queryDataWithCache() {
        RpcCacheUtils.getFundHomePageCache(new RpcCacheCallback<FundHomepageInfoResp>() {

            @Override
            public void onSuccess(FundHomepageInfoResp o) {
                mView.setRefreshing(false);
                // Keeping the cached response makes queryData's onRpcStart skip the refresh
                // indicator, since content is already on screen.
                mCacheData = o;
                setView(mCacheData);
                queryData();
            }

            @Override
            public void onFail() {
                // Clearing it makes the following network query show the refresh indicator.
                mCacheData = null;
                queryData();
            }
        });
    }

    /**
     * 检测缓存数据判断是否登录，判断是否需要切换到“我的自选”TAB
     */
    public void checkConcerns() {
        // Only logged-in users are checked; the tab switches if the cached concerns response has
        // either selected or plain fund entries.
        if (UserManager.getInstance().getUserInfo().isHasLogin()) {
            RpcCacheUtils.getFundPageFundConcernsCache(new RpcCacheCallback<FundInfoResp>() {
                @Override
                public void onSuccess(FundInfoResp fundInfoResp) {
                    if (!ListUtils.isEmpty(fundInfoResp.getFundInfoUserSelecteds())
                            || !ListUtils.isEmpty(fundInfoResp.getFundInfos())) {
                        mView.switchConcernsTab();
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    public void queryData() {
        addDisposable(FundManagerRpcService.queryFundHomeInfo(new RpcCallbackAdapter<FundHomepageInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                // The indicator is shown only when no cached page was drawn.
                if (mCacheData == null) {
                    mView.setRefreshing(true);
                }
            }

            @Override
            public void onRpcSuccess(FundHomepageInfoResp resp, boolean isFromCache) {
                super.onRpcSuccess(resp, isFromCache);
                mView.setRefreshing(false);
                // A null response hides the indicator but leaves whatever is already shown.
                if (resp != null) {
                    setView(resp);
                }
            }

            @Override
            public void onRpcFail(String errorMessage) {
                super.onRpcFail(errorMessage);
                mView.setRefreshing(false);
            }
        }));
    }

    public void queryMarket(String fundMarketType) {
        addDisposable(ConfigManagerRpcService.getIndexMarket(new RpcCallbackAdapter<IndexAreaResp>() {
            @Override
            public void onRpcSuccess(IndexAreaResp indexAreaResp, boolean isFromCache) {
                super.onRpcSuccess(indexAreaResp, isFromCache);
                if (indexAreaResp != null && !ListUtils.isEmpty(indexAreaResp.getIndexAreaVOList())) {
                    // Only the first area's markets are used, cut to at most three: for example,
                    // five markets become those at indexes 0 to 2.
                    List<IndexMarket> marketList = indexAreaResp.getIndexAreaVOList().get(0).getIndexMarketList();
                    if (!ListUtils.isEmpty(marketList) && marketList.size() > 3) {
                        marketList = marketList.subList(0, 3);
                    }
                    mView.showMarketView(marketList);
                    // The timer is started after each non-empty result, so periodic refresh begins
                    // only once market data has arrived.
                    startTimerHandler();
                }
            }

            @Override
            public boolean useDefaultToast() {
                return false;
            }
        }, "1", fundMarketType));
    }

    private void setView(FundHomepageInfoResp data) {
        if (data != null) {
            mView.showNoticeView(getNoticeData(data.getMarquees()));
            mView.showFunctionView(data.getFunctions());
            // The first banner becomes the footer; an empty list clears it with null.
            if (!ListUtils.isEmpty(data.getBanners())) {
                mView.setFooter(data.getBanners().get(0));
            }else {
                mView.setFooter(null);
            }
        }
    }

    private List<CommonNoticeViewBean> getNoticeData(List<FundHomepageSubResult> listBeans) {
        List<CommonNoticeViewBean> llistBeans = new ArrayList<>();
        // Each marquee entry maps to one notice item in the same order, with its string banner id
        // converted to an int.
        for (FundHomepageSubResult bean : listBeans) {
            CommonNoticeViewBean item = new CommonNoticeViewBean();
            item.bannerId = DataConvertUtils.stringToInt(bean.getBannerId());
            item.title = bean.getSubTitle();
            item.forwardInfo = bean.getForwardInfo();
            item.iconUrl = bean.getIconURL();
            llistBeans.add(item);
        }
        return llistBeans;
    }

    public void startTimerHandler() {
        mTimerHandler.start();
    }

    public void stopTimerHandler() {
        mTimerHandler.stop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Stops the 30-second timer before cancelling pending requests.
        stopTimerHandler();
        dispose();
    }

}
