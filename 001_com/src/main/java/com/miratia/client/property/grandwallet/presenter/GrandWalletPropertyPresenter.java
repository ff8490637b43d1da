/*
 * Drives the grand wallet property screen. requestPageData loads the user's holding for a fund and
 * pushes the figures, income ratio, sell state and bottom lists into the view. requestFundState
 * queries the fund's trade flags and, depending on the check type, tells the view whether buy,
 * sell or regular investment may proceed. Both paths go through the interactor and report back
 * through anonymous contract callbacks. The last holding detail and fund info are kept in fields:
 * the cached holding decides whether a failure shows the error page, and hasAssetsSell feeds the
 * sell toast rule. The view's sell state is set by both requests, so whichever response arrives
 * last decides it.
 */
package com.miratia.client.property.grandwallet.presenter;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.assets.AssetsHoldDetail;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.property.grandwallet.contract.GrandWalletPropertyContract;
import com.miratia.client.property.grandwallet.interactor.GrandWalletPropertyInteractor;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class GrandWalletPropertyPresenter {

    private GrandWalletPropertyContract.View mView;
    private GrandWalletPropertyInteractor mInteractor;

    //持仓信息
    private AssetsHoldDetail assetsHoldDetail;
    /**
     * Redeem flag from the last fund query, updated only when that query returns at least one
     * fund.
     */
    private boolean sellEnable;
    /**
     * True when the last holding response had a position value above zero. False when the holding,
     * its assets or its position value was missing.
     */
    private boolean hasAssetsSell;
    /**
     * 资金信息
     */
    private FundInfo mFundInfo;

    /**
     * Check types for requestFundState. Each of the first three selects one view action, while
     * CHECK_ALL_STATE matches none of those branches and so only refreshes the buy, sell and
     * invest enable states.
     */
    public static final  String CHECK_BUY_STATE="check_buy_state";

    public static final  String CHECK_SELL_STATE="check_sell_state";

    public static final  String CHECK_DIRECTED_STATE="check_directed_state";


    public static final  String CHECK_ALL_STATE="check_all_state";

    public GrandWalletPropertyPresenter(GrandWalletPropertyContract.View view, GrandWalletPropertyInteractor interactor){
        this.mView=view;
        this.mInteractor=interactor;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }


    /**
     * 加载请求数据
     */
    public void requestPageData(String fundCode) {
        // Only an auth flag equal to "1" starts the request. For any other flag the method returns
        // without touching the view.
        String authFlag = UserManager.getInstance().getUserInfo().getAuthFlag();
        if ("1".equals(authFlag)) {
            mInteractor.loadAssetsHoldDetailForGrandWallet(new GrandWalletPropertyContract.RequestAssetsHoldDetailForGrandWalletCallBack() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onRpcStart() {
                    mView.setRefreshing(true);
                }

                @Override
                public void onRpcSuccess(AssetsHoldDetailResp result) {
                    mView.setRefreshing(false);

                    AssetsHoldDetail data = result.assetsHoldDetail;
                    // An empty holding disables selling. The error page appears only when no
                    // earlier holding was cached, so a refresh that comes back empty leaves
                    // previously shown content in place.
                    if (data == null) {
                        //处理资产为空的情况
                        hasAssetsSell = false;
                        mView.setSellEnable(hasAssetsSell);
                        if (assetsHoldDetail == null) {
                            mView.showNetErrorView();

                        }
                    } else {
                        // Caching the new holding here is what later lets a failed refresh keep
                        // the content view instead of switching to the error page.
                        assetsHoldDetail = data;
                        mView.showContentView();

                        AssetsInfo assets = assetsHoldDetail.getAssetsInfo();


                        if (assets != null) {

                            //处理资产不为空的情况
                            String newIncome = assets.getDayReturn();
                            //总资产
                            String totalAmount = MathUtils.getDecimalString(assets.getTotalAssets());
                            //持仓收益
                            String totalIncome = assets.getPositionReturn();
                            //持有收益
                            String holdReturn = MathUtils.getDecimalString(assets.getHoldReturn());
                            //持仓金额
                            String hold = MathUtils.getDecimalString(assets.getPositionValue());
                            //冻结
                            String forzen = assets.getFreezeVol();
                            //可用
                            String avaliableAmt = assets.getAvaliableAmt();
                            //收益日期
                            String date = TimeUtils.changeTimeFormat(assets.getReturnDate(), "yyyyMMdd", "MM-dd");
                            //待确认信息
                            String unconfirmTransNumText = assets.getUnconfirmTransNumText();
                            //七日年华收益率 或 万分收益
                            String incomeUnit = assets.incomeUnit;
                            String perFund = assets.perfund;

                            mView.setAssetsView(assets,newIncome, totalAmount, totalIncome, holdReturn, hold, forzen, avaliableAmt, date, unconfirmTransNumText,incomeUnit,perFund,result.channelAssetsText);

                        }
                        String incomeRatio = "";
                        String incomeUnit = "";
                        // Ratio and unit come from the last fund entry. With no entries both stay
                        // empty strings, so the view is cleared rather than left showing old
                        // values.
                        if (!ListUtils.isEmpty(data.getFundInfos())) {

                            int size = data.getFundInfos().size();
                            incomeRatio = MathUtils.getDecimalString(MathUtils.mul(data.getFundInfos().get(size - 1).getFundIncomeRatio(), "100"), 4);
                            incomeUnit = data.getFundInfos().get(size - 1).getFundIncomeUnit();

                        }
                        mView.setIncomeRatioView(incomeRatio);
                        mView.setIncomeUnitView(incomeUnit);

                        // Selling based on holdings is allowed only when a position value is
                        // present and reads above zero; a position of 0 disables it.
                        if (assets == null || StringUtils.isEmpty(assets.getPositionValue())) {
                            //持仓金额为空
                            hasAssetsSell = false;
                            mView.setSellEnable(hasAssetsSell);
                        } else {
                            //持仓金额
                            double positionValue = MathUtils.getDecimalDouble(assets.getPositionValue());
                            hasAssetsSell = MathUtils.isGreaterThan(positionValue, 0.0);
                            mView.setSellEnable(hasAssetsSell);
                        }

                        //底部view
                        if(result.assetsHoldDetail!=null){

                            mView.setBottomView(result.assetsHoldDetail.walletManageList,result.assetsHoldDetail.walletFeatureList);
                        }

                    }
                }

                @Override
                public void onRpcFinish() {
                    mView.setRefreshing(false);
                }

                // A failure keeps whatever holding was last shown, and the error page appears only
                // when nothing has loaded yet.
                @Override
                public void onRpcFail() {
                    mView.setRefreshing(false);
                    if (assetsHoldDetail == null) {
                        mView.showNetErrorView();
                    }
                }

                @Override
                public void onRpcFail(String errorMsg) {
                    mView.setRefreshing(false);
                    mView.showToast(errorMsg);
                    if (assetsHoldDetail == null) {
                        mView.showNetErrorView();
                    }
                }
            },fundCode);


        }
    }

    /**
     * showLoadingDialog only decides whether the dialog opens on start. Success, finish and both
     * failure paths hide it regardless, so hideLoadingDialog may run when no dialog was shown.
     */
    public  void requestFundState(String fundCode,final String checkType,final boolean showLoadingDialog){

        mInteractor.questFundStatus(new GrandWalletPropertyContract.RequestQueryFundInfoCallBack() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                if(showLoadingDialog){
                    mView.showLoadingDialog();

                }

            }

            @Override
            public void onRpcSuccess(FundInfoResp result) {

                mView.hideLoadingDialog();

                // Only the first returned fund is used, and it is cached for getFundInfo. An empty
                // list hides the dialog and changes nothing else, leaving earlier fund info in
                // place. Each flag counts as enabled only when it equals "1".
                if (!ListUtils.isEmpty(result.fundInfos)) {
                    mFundInfo = result.fundInfos.get(0);
                    TransPreInfo transPreInfo = mFundInfo.getTransPreInfo();
                    //是否可买
                    final boolean buyEnable = "1".equals(transPreInfo.applyFlag);
                    //是否可赎回
                    sellEnable = "1".equals(transPreInfo.redeemFlag);
                    //定投 是否可用
                    boolean investEnable = "1".equals(transPreInfo.investFlag);

                    mView.setBuyEnable(buyEnable);
                    mView.setSellEnable(sellEnable);
                    mView.setDirectedEnable( investEnable);

                    // checkType must not be null here, since equals is called on it. The toast is
                    // filled only when the action is blocked and the server sent a non-empty
                    // message.
                    if(checkType.equals(CHECK_BUY_STATE)){

                        String buToast="";
                        if (!buyEnable && !StringUtils.isEmpty(transPreInfo.applyToast)) {
                            buToast = transPreInfo.applyToast;
                        }
                        mView.onBuy(buyEnable,buToast,mFundInfo.getFundRiskLevel());
                    }

                    if(checkType.equals(CHECK_SELL_STATE)){
                        String sToast = "";

                        // The redeem toast requires both that the fund is not redeemable and that
                        // requestPageData found no positive holding. If the holding has not loaded
                        // yet, hasAssetsSell is still false, so the toast can appear on the fund
                        // flag alone.
                        if ( !sellEnable && !hasAssetsSell && !StringUtils.isEmpty(transPreInfo.redeemToast)) {
                            sToast = transPreInfo.redeemToast;
                        }
                        mView.onSell(sellEnable,sToast);

                    }



                    // mFundInfo is handed to the view here so the investment screen gets the same
                    // cached fund that getFundInfo returns.
                    if(checkType.equals(CHECK_DIRECTED_STATE)){

                        String diToast = "";

                        if (!investEnable &&  !StringUtils.isEmpty(transPreInfo.investToast)) {
                            diToast = transPreInfo.investToast;
                        }
                        mView.onDirected(investEnable,diToast,mFundInfo);

                    }

                }


            }

            @Override
            public void onRpcFinish() {
                mView.hideLoadingDialog();

            }

            @Override
            public void onRpcFail() {
                mView.hideLoadingDialog();

            }

            @Override
            public void onRpcFail(String errorMsg) {
                mView.hideLoadingDialog();
                mView.showToast(errorMsg);

            }
        },fundCode);

    }

    /**
     * Never returns null. Before any successful fund query it stores and returns an empty
     * FundInfo, which a later successful query then replaces.
     */
    public FundInfo getFundInfo(){
        if(mFundInfo==null){
            mFundInfo=new FundInfo();
        }
        return mFundInfo;
    }

}
