/*
 * Loads one paged fund list for a tab and pushes it to a FundListChildContract.View. The tab type
 * picks the path: TYPE_ALL_FUND calls getFundByType and wraps FundInfo rows, and any other value
 * calls listFundValuation and wraps FundValuation rows. refresh, sort and indexFundType reset page
 * to 1, while loadMore advances it. The RPC callbacks read the shared page field to choose between
 * refresh and load-more handling, and successive pages accumulate in the stored lists.
 */
package com.miratia.client.fund.app.fund.presenter;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.FundVO;
import com.miratia.app.ifinance.share.fund.FundValuation;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.fund.app.common.bean.FundItem;
import com.miratia.client.fund.app.common.utils.FundUtils;
import com.miratia.client.fund.app.fund.contract.FundListChildContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class FundListChildPresenter {
    public static final String TYPE_ALL_FUND = "all_fund_type";
    public static final String TYPE_NET_VALUE = "net_value_type";
    private FundListChildContract.View mView;
    /**
     * A first page with fewer rows than this marks the list complete: 240 rows gives
     * setNoMore(true), and exactly 1000 gives setNoMore(false).
     */
    private static final int PAGE_SIZE = 1000;
    private String fundType = "";
    private String sort = "1";
    private String indexFundType = "";
    private String mTabType = TYPE_ALL_FUND;
    private String mInvestFlag = "0";

    private int page = 1;
    private List<FundInfo> fundInfoList;
    private List<FundValuation> fundValuationList;

    /**
     * Index in fundInfoList of the row that follows the inserted header, or -1; formatData resets
     * it on each call.
     */
    private int mHBHeaderPosition = -1;

    /**
     * fundListType 0 sends invest flag "0" to getFundByType; any other value sends "1".
     */
    public FundListChildPresenter(FundListChildContract.View view, String fundType, String tabType, int fundListType) {
        mView = view;
        this.fundType = fundType;
        mTabType = tabType;
        if (fundListType == 0) {
            mInvestFlag = "0";
        } else {
            mInvestFlag = "1";
        }
    }

    public void refresh() {
        page = 1;
        if (TYPE_ALL_FUND.equals(mTabType)) {
            requestFundList();
        } else {
            listFundValuation();
        }
    }

    /**
     * Must follow a successful refresh, because load-more success appends to the list that the
     * page-1 response stored, which is null before then. On failure the callback steps page back,
     * so the next loadMore retries the same page.
     */
    public void loadMore() {
        page++;
        if (TYPE_ALL_FUND.equals(mTabType)) {
            requestFundList();
        } else {
            listFundValuation();
        }
    }

    /**
     * Changing the sort restarts at page 1, so the new order replaces the list rather than being
     * appended to it.
     */
    public void sort(String sort) {
        this.sort = sort;
        page = 1;
        if (TYPE_ALL_FUND.equals(mTabType)) {
            requestFundList();
        } else {
            listFundValuation();
        }
    }

    public String getSort() {
        return sort;
    }

    /**
     * Resets to page 1 like sort; getFundByType always receives this filter, but listFundValuation
     * sends it only when the type id is "5".
     */
    public void indexFundType(String indexFundType) {
        this.indexFundType = indexFundType;
        page = 1;
        if (TYPE_ALL_FUND.equals(mTabType)) {
            requestFundList();
        } else {
            listFundValuation();
        }
    }

    private void requestFundList() {
        FundManagerRpcService.getFundByType(new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                // page is read when the callback runs, so it reflects the most recent refresh or
                // loadMore call.
                if (1 == page) {
                    mView.refreshing(true);
                } else {
                    mView.loadingMore(true);
                }
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                if (1 == page) {
                    mView.refreshing(false);
                    // An empty first page shows the empty view and leaves fundInfoList holding any
                    // earlier result.
                    if (ListUtils.isEmpty(result.fundInfos)) {
                        mView.showEmptyView();
                    } else {
                        fundInfoList = result.fundInfos;
                        mView.refreshListView(formatData());
                        mView.setNoMore(result.fundInfos.size() >= PAGE_SIZE ? false : true);
                    }
                } else {
                    mView.loadingMore(false);
                    if (ListUtils.isEmpty(result.fundInfos)) {
                        mView.setNoMore(true);
                    } else {
                        // The view receives the whole reformatted list, not only the new rows; for
                        // example, pages of 1000 and 300 rows yield 1300 fund items plus any
                        // header.
                        fundInfoList.addAll(result.fundInfos);
                        mView.loadMoreListView(formatData());
                    }
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                if (1 == page) {
                    mView.showNetErrorView();
                    mView.refreshing(false);
                } else {
                    // Undoes the increment from loadMore so the failed page is requested again.
                    page--;
                    mView.loadingMore(false);
                }
            }
        }, getFundTypeId(fundType), sort, page, PAGE_SIZE, "0", indexFundType, mInvestFlag);
    }

    private void listFundValuation() {
        // Unlike requestFundList, these parameters travel in a FundVO, with the business type
        // fixed at "1".
        FundVO fundVO = new FundVO();
        fundVO.setFundType(getFundTypeId(fundType));
        fundVO.setSortSeq(sort);
        fundVO.setPageNo(page);
        fundVO.setPageSize(PAGE_SIZE);
        fundVO.setBusinessType("1");
        // The index fund filter only applies to index funds (type id "5")
        fundVO.setIndexFundType("5".equals(getFundTypeId(fundType)) ? indexFundType : "");

        FundManagerRpcService.listFundValuation(new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                if (1 == page) {
                    mView.refreshing(true);
                } else {
                    mView.loadingMore(true);
                }
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                if (1 == page) {
                    mView.refreshing(false);
                    if (ListUtils.isEmpty(result.getFundValuations())) {
                        mView.showEmptyView();
                    } else {
                        fundValuationList = result.getFundValuations();
                        mView.refreshListView(formatValuationData());
                        mView.setNoMore(result.getFundValuations().size() >= PAGE_SIZE ? false : true);
                    }
                } else {
                    mView.loadingMore(false);
                    if (ListUtils.isEmpty(result.getFundValuations())) {
                        mView.setNoMore(true);
                    } else {
                        // Valuation pages accumulate the same way, and the full list is
                        // reformatted for the view.
                        fundValuationList.addAll(result.getFundValuations());
                        mView.loadMoreListView(formatValuationData());
                    }
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                if (1 == page) {
                    mView.showNetErrorView();
                    mView.refreshing(false);
                } else {
                    page--;
                    mView.loadingMore(false);
                }
            }
        }, fundVO);
    }

    // Maps the fund type name to the type id expected by the RPC service
    private String getFundTypeId(String fundType) {
        // Names that match none of the listed strings return "", which both requests send as is.
        return "\u8d27\u5e01".equals(fundType) ? "1"
                : ("\u503a\u5238".equals(fundType) ? "2"
                : ("\u504f\u503a\u6df7\u5408".equals(fundType) ? "3"
                : ("\u504f\u80a1\u6df7\u5408".equals(fundType) ? "4"
                : ("\u6307\u6570".equals(fundType) ? "5"
                : ("\u80a1\u7968".equals(fundType) ? "6"
                : ("\u4e2d\u6e2f\u4e92\u8ba4".equals(fundType) ? "7" : ""))))));
    }

    private List<FundItem> formatData() {
        List<FundItem> fundItemList = new ArrayList<>();
        // Reset before scanning, so a list without the money-fund boundary reports -1.
        mHBHeaderPosition = -1;
        for (int i = 0; i < fundInfoList.size(); i++) {
            // Only a presenter built with an empty fundType runs the header check.
            if ("".equals(fundType)) {
                // Insert a header before the first money fund that follows a non-money fund
                if (i > 0 && !"1".equals(fundInfoList.get(i).getFundStatus())
                        && FundUtils.isHB(fundInfoList.get(i).getFundType()) && !FundUtils.isHB(fundInfoList.get(i - 1).getFundType())) {
                    // The type-3 header goes before the current row, and with several boundaries
                    // the field keeps the last one. For example, with statuses other than "1" and
                    // isHB giving false, true, true for rows 0 to 2, one header goes before row 1
                    // and the position becomes 1.
                    fundItemList.add(new FundItem(3, null));
                    mHBHeaderPosition = i;
                }
            }
            // Every fund row uses type 888, whether or not a header precedes it.
            fundItemList.add(new FundItem(888, fundInfoList.get(i)));
        }
        return fundItemList;
    }

    /**
     * Returns -1 when the last formatData call inserted no header.
     */
    public int getHBHeaderPosition() {
        return mHBHeaderPosition;
    }

    /**
     * Valuation rows get type 999 and never a header, and mHBHeaderPosition keeps whatever the
     * last formatData call set.
     */
    private List<FundItem> formatValuationData() {
        List<FundItem> fundItemList = new ArrayList<>();
        for (int i = 0; i < fundValuationList.size(); i++) {
            FundItem item = new FundItem();
            item.setType(999);
            item.setFundValuation(fundValuationList.get(i));
            fundItemList.add(item);
        }
        return fundItemList;
    }
}
