/*
 * Drives a currency-fund holding page. requestPageData loads the holding detail and pushes assets,
 * income ratio, freeze text, investment text and transaction records into the view. requestState
 * loads the fund's trade permissions and enables or disables the buy, redeem/convert and directed
 * buttons. The sellEnable and convertEnable flags that requestState sets are read again by
 * requestPageData, getRedeemPrompt and getSellOrConvertEnable, so until requestState succeeds the
 * redeem path counts as disabled. The cached assetsInfo and assetsHoldDetail let a later failed or
 * empty load keep showing the last good content instead of the error view.
 */
package com.miratia.client.property.property.presenter;

import com.miratia.app.ifinance.share.assets.AssetsHoldDetail;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.RedeemPromptResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.property.property.contract.PropertyCurrencyFundHoldContract;
import com.miratia.client.property.property.interactor.PropertyCurrencyFundHoldInteractor;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

public class PropertyCurrencyFundHoldPresenter {

    private PropertyCurrencyFundHoldContract.View mView;
    private PropertyCurrencyFundHoldInteractor mInteractor;

    /**
     * Last non-null assets block from requestPageData; getAssetsInfo and getFundName read it.
     */
    private AssetsInfo assetsInfo;
    /**
     * Last non-null holding detail. Whether it is set decides if a failed or empty load shows the
     * network error view.
     */
    private AssetsHoldDetail assetsHoldDetail;
    /**
     * First fund returned by the latest successful requestState.
     */
    private FundInfo fundInfo;

    /**
     * Set only in requestState, from the redeem and convert flags. The view always receives the
     * two as one combined redeem-or-convert flag.
     */
    private boolean sellEnable;
    private boolean convertEnable;
    /**
     * True when the fund status is "1". It also blocks the directed action and is exposed through
     * isDistribute().
     */
    private boolean isDistribute;
    /**
     * Values for requestState's checkType that choose which navigation call follows the state
     * refresh. Any other value, CHECK_ALL_STATE included, only refreshes the buttons.
     */
    public static final String CHECK_BUY_STATE = "check_buy_state";
    public static final String CHECK_SELL_STATE = "check_sell_state";
    public static final String CHECK_DIRECTED_STATE = "check_directed_state";
    public static final String CHECK_ALL_STATE = "check_all_state";

    public PropertyCurrencyFundHoldPresenter(PropertyCurrencyFundHoldContract.View view, PropertyCurrencyFundHoldInteractor interactor) {
        this.mView = view;
        this.mInteractor = interactor;
    }

    /**
     * Loads the holding detail for fundCode, turning the refresh indicator on at start and off on
     * both success and failure.
     */
    public void requestPageData(String fundCode) {
        PropertyRpcService.loadAssetsHoldDetail(new RpcCallbackAdapter<AssetsHoldDetailResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.setRefreshing(true);
            }

            @Override
            public void onRpcSuccess(AssetsHoldDetailResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                mView.setRefreshing(false);

                AssetsHoldDetail data = result.assetsHoldDetail;
                // With no detail, the button is reset from the last known flags. The error view
                // appears only if nothing was loaded before, so an earlier page stays on screen.
                if (data == null) {
                    mView.setRedeemAndConvertEnable(sellEnable || convertEnable);
                    if (assetsHoldDetail == null) {
                        mView.showNetErrorView();
                    }
                } else {
                    assetsHoldDetail = data;
                    //网络一切正常
                    mView.showContentView();
                    // Assets are optional. When they are absent, the header is not updated and
                    // assetsInfo keeps its old value.
                    AssetsInfo assets = data.getAssetsInfo();
                    if (assets != null) {
                        assetsInfo = assets;

                        String newIncome = assets.getDayReturn();
                        String totalAmount = MathUtils.getDecimalString(assets.getTotalAssets());
                        String totalIncome = assets.getPositionReturn();
                        String holdReturn = MathUtils.getDecimalString(assets.getHoldReturn());
                        String hold = MathUtils.getDecimalString(assets.getPositionValue());
                        // The return date is reformatted from the yyyyMMdd pattern to MM-dd for
                        // display.
                        String date = TimeUtils.changeTimeFormat(assets.getReturnDate(), "yyyyMMdd", "MM-dd");
                        String incomeUnit = assets.incomeUnit;
                        String perFund = assets.perfund;
                        mView.setAssetsView(assetsInfo, newIncome, totalAmount, totalIncome, holdReturn, hold, date, assets.getUnconfirmTransNumText(), incomeUnit, perFund, result.channelAssetsText);
                    }

                    if (!StringUtils.isEmpty(data.getFreezeText())) {
                        mView.showFreezeManagerView(data.getFreezeText());
                    }

                    // Ratio and unit default to empty strings when the detail lists no funds, so
                    // the view is given blanks rather than left with old values.
                    String currentIncomeRatio = "";
                    String currentIncomeUnit = "";
                    if (!ListUtils.isEmpty(data.getFundInfos())) {
                        int size = data.getFundInfos().size();
                        // The last fund in the list supplies the current ratio. It is multiplied
                        // by 100 to get a percentage (0.0235 becomes 2.35) and then formatted with
                        // 4 as the precision argument.
                        currentIncomeRatio = MathUtils.getDecimalString(MathUtils.mul(data.getFundInfos().get(size - 1).getFundIncomeRatio(), "100"), 4);
                        currentIncomeUnit = data.getFundInfos().get(size - 1).getFundIncomeUnit();
                    }
                    mView.setDirectedView(data.getInvestText());
                    mView.setIncomeRatioView(currentIncomeRatio);
                    mView.setIncomeUnitView(currentIncomeUnit);
                    mView.setTransactionRecordView(data.getTransInfos());
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.setRefreshing(false);
                // On failure the error view is shown only for a first load; an already loaded page
                // stays visible.
                if (assetsHoldDetail == null) {
                    mView.showNetErrorView();
                }
            }
        }, fundCode, "000000", "0");
    }

    /**
     * Fetches the fund's trade permissions, refreshes all three action buttons and, depending on
     * checkType, forwards the result to one navigation call. needLoadingDialog only controls
     * showing the dialog; it is hidden on success or failure either way.
     */
    public void requestState(String fundCode, final String checkType, final boolean needLoadingDialog) {
        ConfigManagerRpcService.queryFundInfo(fundCode, new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                if (needLoadingDialog) {
                    mView.showLoadingDialog();
                }
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                mView.hideLoadingDialog();
                // An empty fund list changes nothing: the flags, buttons and fundInfo keep their
                // previous values.
                if (!ListUtils.isEmpty(result.fundInfos)) {
                    fundInfo = result.fundInfos.get(0);
                    TransPreInfo transPreInfo = fundInfo.getTransPreInfo();
                    // Without permission data every action is disabled and the stored flags are
                    // cleared, so later redeem checks also see them as off.
                    if (transPreInfo == null) {
                        sellEnable = false;
                        convertEnable = false;
                        mView.setBuyEnable(false);
                        mView.setRedeemAndConvertEnable(false);
                        mView.setDirectedEnable(false);
                    } else {
                        // Each permission is on only when its flag is exactly "1"; null or any
                        // other value means off.
                        boolean canBuy = "1".equals(transPreInfo.applyFlag);

                        sellEnable = "1".equals(transPreInfo.redeemFlag);
                        convertEnable = "1".equals(transPreInfo.getConvertFlag());

                        boolean directedEnable = "1".equals(transPreInfo.investFlag);
                        isDistribute = "1".equals(fundInfo.getFundStatus());
                        // Directed investing is allowed only when its flag is on and the fund
                        // status is not "1".
                        directedEnable = directedEnable && !isDistribute;

                        mView.setBuyEnable(canBuy);
                        mView.setRedeemAndConvertEnable(sellEnable || convertEnable);
                        mView.setDirectedEnable(directedEnable);

                        if (checkType.equals(CHECK_BUY_STATE)) {
                            String toast = "";
                            // A toast is passed only when buying is blocked and the server
                            // supplied text; otherwise it is an empty string.
                            if (!canBuy && !StringUtils.isEmpty(transPreInfo.applyToast)) {
                                toast = transPreInfo.applyToast;
                            }
                            mView.skipToBuy(canBuy, toast);
                        }

                        if (checkType.equals(CHECK_SELL_STATE)) {
                            // The redeem toast takes precedence; the convert toast is used only
                            // when the redeem toast is empty.
                            String sellToast = transPreInfo.getRedeemToast();
                            if (StringUtils.isEmpty(sellToast)) {
                                sellToast = transPreInfo.getConvertToast();
                            }
                            mView.skipToConvertAndRedeem(sellEnable || convertEnable, sellToast);
                        }

                        if (checkType.equals(CHECK_DIRECTED_STATE)) {
                            String toast = "";
                            if (!directedEnable && !StringUtils.isEmpty(transPreInfo.investToast)) {
                                toast = transPreInfo.investToast;
                            }
                            mView.skipToDirected(directedEnable, toast);
                        }
                    }
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                mView.hideLoadingDialog();
            }
        });
    }

    /**
     * Asks for a redeem prompt before selling. An empty prompt goes straight to the sell flow;
     * otherwise the view shows the prompt dialog with its code and forward info.
     */
    public void getRedeemPrompt(final String fundCode) {
        ConfigManagerRpcService.getRedeemPrompt(fundCode, new RpcCallbackAdapter<RedeemPromptResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoadingDialog();
            }

            @Override
            public void onRpcSuccess(RedeemPromptResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                mView.hideLoadingDialog();
                if (StringUtils.isEmpty(result.getPrompt())) {
                    mView.goSell(sellEnable || convertEnable);
                } else {
                    mView.showPromptDialog(result.getPrompt(), result.getPromptCode(), result.getForwardInfo());
                }
            }

            @Override
            public void onRpcFail(String msg) {
                // A failed prompt request does not block selling. It proceeds with the current
                // combined flag as if no prompt existed.
                mView.goSell(sellEnable || convertEnable);
                mView.hideLoadingDialog();
            }
        });

    }

    /**
     * Creates and keeps an empty FundInfo when none is loaded, so callers never receive null.
     */
    public FundInfo getFundInfo() {
        if (null == fundInfo) {
            fundInfo = new FundInfo();
        }
        return fundInfo;
    }

    /**
     * Same lazy default as getFundInfo. The stored empty object is replaced once a page load
     * brings real assets.
     */
    public AssetsInfo getAssetsInfo() {
        if (null == assetsInfo) {
            assetsInfo = new AssetsInfo();
        }
        return assetsInfo;
    }

    public String getFundName() {
        // Falls back to the cached name for the fund code when the assets carry no name
        if (assetsInfo == null || !StringUtils.isEmpty(assetsInfo.fundName)) {
            return assetsInfo==null?"":assetsInfo.getFundName();
        } else {
            return PropertyInfoManager.getInstance().getFundNameByFundCode(assetsInfo.fundCode);
        }
    }


    /**
     * Combined flag the caller can use to decide on the redeem/convert entry.
     */
    public boolean getSellOrConvertEnable() {
        return sellEnable || convertEnable;
    }

    public boolean isDistribute() {
        return isDistribute;
    }
}
