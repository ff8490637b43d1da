/*
 * Loads the whole fund list for a first-level category in one page and shapes it into rows for the
 * view. The constructor fills a FundListParam with defaults, and the category, sort and index-type
 * methods each change one part of that shared param and re-run queryFundList, so earlier filter
 * choices persist. Cached data, keyed by the first-level category id, is shown first, and whether
 * it was restored decides if a failure shows the error view.
 */
package com.miratia.client.fund.api.presenter;

import com.miratia.app.ifinance.FundManager;
import com.miratia.app.ifinance.share.fund.CategoryNode;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.FundListParam;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.fund.api.bean.FundItem;
import com.miratia.client.fund.api.contract.FundListContract;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheCallback;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FundListPresenter extends ThBasePresenter {

    /**
     * Cleared on the first non-empty success, so only that response is cached.
     */
    private boolean isFirstQuery = true;
    private FundListContract.View mView;
    private FundInfoResp mCacheData;
    private FundListParam mParam;
    /**
     * First-level category id given at construction; it keys the cache and is restored whenever
     * the category selection is cleared.
     */
    private String mCategory1ID;

    public FundListPresenter(FundListContract.View view, int fundListType,String category1) {
        mView = view;
        mParam = new FundListParam();

        // Maps the list type to the invest flag: 0 and 3 give "0", 1 gives "1", 2 gives "2", and
        // any other type keeps "0".
        String investFlag = "0";
        if (fundListType == 0||fundListType==3){
            investFlag = "0";
        }else if (fundListType==1){
            investFlag = "1";
        }else if (fundListType==2){
            investFlag = "2";
        }
        mCategory1ID = category1;
        mParam.setCategory1(category1);
        mParam.setInvestFlag(investFlag);
        // Defaults: first page, page size Integer.MAX_VALUE so every fund comes back at once, sort
        // type "1" and no index fund type.
        mParam.setFundModule("0");
        mParam.setPageNo(1);
        mParam.setPageSize(Integer.MAX_VALUE);
        mParam.setSortType("1");
        mParam.setIndexFundType("");
    }

    public void getCacheData(){
        RpcCacheUtils.restoreAsync(FundManager.class,
                "queryFund"+mCategory1ID,
                FundInfoResp.class,
                new RpcCacheCallback<FundInfoResp>() {

                    @Override
                    public void onSuccess(FundInfoResp fundInfoResp) {
                        mCacheData = fundInfoResp;
                        // Cached data is shown as is, without the empty check the live query
                        // applies.
                        mView.showContentView(formatData(fundInfoResp.getFundInfos(),fundInfoResp.getMoneyFundInfos()));
                    }

                    @Override
                    public void onFail() {

                    }

                });
    }

    /**
     * An empty or null selection resets to the constructor's category with no subcategories.
     * Otherwise, under category "0" with one chosen node, that node becomes category1 when it has
     * no parent, or, with parent "A" and code "A1", category1 becomes "A" and category2 ["A1"].
     * Any other selection sends all node codes as category2 in list order under the original
     * category1.
     */
    public void queryByFundCategory(List<CategoryNode> categoryList){
        if (ListUtils.isEmpty(categoryList)){
            mParam.setCategory1(mCategory1ID);
            mParam.setCategory2(new String[0]);
        }else {
            String[] category2 = null;
            //如果一级分类为全部,且子分类只有一项,判断该项是否为子分类
            if ("0".equals(mCategory1ID)&&categoryList.size()==1){
                CategoryNode categoryNode = categoryList.get(0);
                if (StringUtils.isEmpty(categoryNode.getParentCode())){
                    //父id为空,表示为一级分类,将查询category1替换
                    category2 = new String[0];
                    mParam.setCategory1(categoryNode.getCode());
                }else {
                    //当前为二级分类
                    category2 = new String[]{categoryNode.getCode()};
                    mParam.setCategory1(categoryNode.getParentCode());
                }

            }else {
                category2 = new String[categoryList.size()];
                for (int i = 0;i<category2.length;i++){
                    category2[i]=categoryList.get(i).getCode();
                }
                mParam.setCategory1(mCategory1ID);
            }
            mParam.setCategory2(category2);
        }

        queryFundList();
    }

    

    /**
     * Keeps the current category and index filters; only the sort changes.
     */
    public void queryBySortType(String sortType){
        mParam.setSortType(sortType);
        queryFundList();
    }

    public void queryByIndexType(String indexType){
        mParam.setIndexFundType(indexType);
        queryFundList();
    }



    /**
     * Sends the shared mParam as it stands, so callers change it first and then call this.
     */
    public void queryFundList() {
        addDisposable(FundManagerRpcService.queryFundList(new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.setRefreshing(true);
            }

            @Override
            public void onRpcCompleted() {
                super.onRpcCompleted();
                mView.setRefreshing(false);
            }

            @Override
            public void onRpcSuccess(FundInfoResp fundInfoResp, boolean fromCache) {
                super.onRpcSuccess(fundInfoResp, fromCache);
                // An empty result is neither cached nor dated, and isFirstQuery stays true, so the
                // next non-empty result is still cached.
                if (ListUtils.isEmpty(fundInfoResp.getFundInfos())&&ListUtils.isEmpty(fundInfoResp.getMoneyFundInfos())){
                    mView.showEmptyView();
                }else {
                    //只缓存第一次默认未选中的排序数据
                    if (isFirstQuery){
                        RpcCacheUtils.save(FundManager.class, "queryFund"+mCategory1ID,fundInfoResp);
                        isFirstQuery = false;
                    }
                    mView.setLastFundDate(fundInfoResp.getLastestFundDate());
                    mView.showContentView(formatData(fundInfoResp.getFundInfos(),fundInfoResp.getMoneyFundInfos()));
                }
            }

            @Override
            public void onRpcFail(String message) {
                super.onRpcFail(message);
                mView.setRefreshing(false);
                // Shows the error view only when no cached list was restored.
                if (mCacheData==null){
                    mView.showNetErrorView();
                }
            }

        },mParam));
    }

    /**
     * Puts plain funds first, then one TYPE_FILTER_HB separator only when both lists have entries,
     * then the money funds. Example: 3 funds and 2 money funds give 3 TYPE_FUND rows, 1 separator
     * and 2 TYPE_FUND_HB rows, 6 in all; with no plain funds the separator is left out.
     */
    private List<FundItem> formatData(List<FundInfo> fundList,List<FundInfo> fundHbList){
        List<FundItem> mList = new ArrayList<>();
        if (!ListUtils.isEmpty(fundList)) {
            for (FundInfo fundInfo : fundList) {
                FundItem fundItem = new FundItem();
                fundItem.setType(FundItem.TYPE_FUND);
                fundItem.setFundInfo(fundInfo);
                mList.add(fundItem);
            }
        }

        if (!ListUtils.isEmpty(fundHbList)) {
            if (!ListUtils.isEmpty(fundList)) {
                FundItem fundItem = new FundItem();
                fundItem.setType(FundItem.TYPE_FILTER_HB);
                mList.add(fundItem);
            }
            for (FundInfo fundInfo : fundHbList) {
                FundItem fundItem = new FundItem();
                fundItem.setType(FundItem.TYPE_FUND_HB);
                fundItem.setFundInfo(fundInfo);
                mList.add(fundItem);
            }
        }
        return mList;
    }


}
