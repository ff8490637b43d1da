/*
 * Runs the paged transaction list for one tab using a single TransPageReq. Pull-to-refresh resets
 * the request to page 1, and load-more advances it. Rows collect in one list that is handed to the
 * View after each page. A refresh replaces the rows and marks the first load as done. A load-more
 * appends rows and switches to a no-more-data state when a page comes back empty. Each query's
 * Disposable is registered with the base presenter, and onDestroy calls dispose when the observed
 * lifecycle is destroyed.
 */
package com.miratia.client.property.transactionRecord.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.req.transaction.TransPageReq;
import com.miratia.app.ifinance.share.resp.TransInfoResp;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.property.transactionRecord.contract.TransactionRecordContract;
import com.miratia.client.property.transactionRecord.interactor.TransactionRecordInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordPresenter extends ThBasePresenter {
    private boolean hasFirstRequestDataSuccess;
    /**
     * The titles and request types are parallel arrays: the title at an index goes with the type
     * at the same index. For example, the second wallet title pairs with "0".
     */
    public static final String[] WALLET_TITLES = {"弘运宝A", "余额宝", "其他货基"};

    public static final String[] WALLET_REQUEST_TYPE = {"6", "0", "7"};
    public static final String[] FUND_TITLES = {"基金", "组合", "高端"};
    public static final String[] FUND_REQUEST_TYPE = {"2", "4", "8"};

    private static final String TITLE_HQB = WALLET_TITLES[0];
    private static final String TITLE_YEB = WALLET_TITLES[1];
    private static final String TITLE_OTHER_HUOBI = WALLET_TITLES[2];

    private static final String TITLE_FUND = FUND_TITLES[0];
    private static final String TITLE_PORTFOLIO = FUND_TITLES[1];
    private static final String TITLE_HIGH = FUND_TITLES[2];

    private TransactionRecordContract.View mView;
    private TransactionRecordInteractor mInteractor;
    private String category;
    private TransPageReq transPageReq;
    /**
     * After a successful refresh this becomes the response's own list, so later pages are appended
     * to that list.
     */
    private List<TransInfo> data = new ArrayList<>();
    /**
     * Set only when a load-more page returns no rows, and cleared again by each pull-to-refresh.
     */
    private boolean hasNoMoreData;

    private String getCategoryByType(String type) {
        // Maps the tab type to the request category; for example, "3" gives "2". Any other type,
        // including null, leaves the category null.
        if ("2".equals(type)) {
            return "3";
        } else if ("3".equals(type)) {
            return "2";
        } else if ("4".equals(type)) {
            return "1";
        } else {
            return null;
        }
    }

    public TransactionRecordPresenter(TransactionRecordContract.View view, TransactionRecordInteractor interactor, String typeValue) {
        mView = view;
        mInteractor = interactor;
        transPageReq = new TransPageReq();
        // Every request asks for 20 rows; only the page number and the filters change between
        // calls.
        transPageReq.setPageSize(20);
        transPageReq.setCategory(getCategoryByType(typeValue));
    }


    public void requestTransByPullRefresh(String type, String transType, String timeType) {
        transPageReq.setPageNum(1);
        transPageReq.setType(type);
        transPageReq.setTransType(transType);
        transPageReq.setTimeType(timeType);
        // The no-more-data footer is cleared before the request is sent, so it stays hidden even
        // if the refresh fails.
        hasNoMoreData = false;
        mView.showNoMoreData(hasNoMoreData);
        this.addDisposable(mInteractor.queryTransByPage(new RpcCallbackAdapter<TransInfoResp>() {

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showRefresh();
            }

            @Override
            public void onRpcFail(String msg) {
                super.onRpcFail(msg);
                mView.dismissRefresh();
                mView.showError();
            }

            @Override
            public void onRpcSuccess(TransInfoResp resp, boolean isCache) {
                super.onRpcSuccess(resp, isCache);
                mView.dismissRefresh();
                //上一次更新完成的标记
                hasFirstRequestDataSuccess = true;
                // The old rows are cleared first, so an empty response leaves no stale rows behind
                // the empty state.
                if (!ListUtils.isEmpty(data)) {
                    data.clear();
                }
                if (!ListUtils.isEmpty(resp.transInfos)) {
                    data = resp.transInfos;
                    mView.onLoadDataSuccess(data);
                } else {
                    mView.showDataEmpty();
                }
            }
        }, transPageReq));
    }


    public void requestTransByLoadMore() {
        if (hasNoMoreData) {
            mView.dismissLoadMore();
        } else {
            // The page number is advanced before the request so the request carries it. For
            // example, after page 3, page 4 is requested.
            final int requestedPage = transPageReq.getPageNum() + 1;
            transPageReq.setPageNum(requestedPage);

            this.addDisposable(mInteractor.queryTransByPage(new RpcCallbackAdapter<TransInfoResp>() {

                @Override
                public void onRpcStart() {
                    super.onRpcStart();
                    mView.showLoadMore();
                }

                @Override
                public void onRpcFail(String msg) {
                    super.onRpcFail(msg);
                    // On failure the page is rolled back only if no other call has changed it
                    // since. For example, 4 goes back to 3, but a refresh that has reset it to 1
                    // is left alone.
                    if (transPageReq.getPageNum() == requestedPage) {
                        transPageReq.setPageNum(requestedPage - 1);
                    }
                    mView.dismissLoadMore();
                }

                @Override
                public void onRpcSuccess(TransInfoResp resp, boolean isCache) {
                    super.onRpcSuccess(resp, isCache);
                    mView.dismissLoadMore();
                    if (!ListUtils.isEmpty(resp.transInfos)) {
                        data.addAll(resp.transInfos);
                        mView.onLoadDataSuccess(data);
                    } else {
                        // An empty page stops further load-more requests until the next refresh,
                        // and the page number stays on the empty page.
                        hasNoMoreData = true;
                        mView.showNoMoreData(hasNoMoreData);
                    }
                }
            }, transPageReq));
        }
    }

    public boolean isHasFirstRequestDataSuccess() {
        return hasFirstRequestDataSuccess;
    }

    public void setHasFirstRequestDataSuccess(boolean hasFirstRequestDataSuccess) {
        this.hasFirstRequestDataSuccess = hasFirstRequestDataSuccess;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.dispose();
    }
}
