/*
 * Drives the enabled state of the holding detail screen's bottom action bar (directed, apply,
 * redeem, convert, price reminder) and runs the action the user tapped. Callers first fill in the
 * codes, fund type and channel or asset flags through the setters, then call requestState with one
 * of the CHECK_* constants. Depending on fund type, requestState either disables buttons locally,
 * queries portfolio trade-button status, or queries fund info. The reply sets the buttons from "1"
 * flags in TransPreInfo, then runs checkDirected, checkApply or checkRedeem for the requested
 * action. Redeem may chain one more query (alert message, redeem prompt or asset channel) before
 * mView.redeem.
 */
package com.miratia.client.property.hold.detail.widget;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.RedeemPromptResp;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

public class ActionBottomBarPresenter extends ThBasePresenter {
    /**
     * CHECK_ALL_STATE only refreshes the buttons, because no action branch matches it; the other
     * three refresh and then run that action.
     */
    public static final String CHECK_ALL_STATE = "check_all_state";
    public static final String CHECK_DIRECTED_STATE = "check_directed_state";
    public static final String CHECK_APPLY_STATE = "check_apply_state";
    public static final String CHECK_REDEEM_STATE = "check_redeem_state";

    private ActionBottomBarContract.View mView;
    private String mFundCode;
    private String mProductCode;
    private String mPortfolioCode;
    /**
     * Compared against 1, 2, 4 and 5 below; any other value takes the default branches.
     */
    private int mFundType;
    private boolean isOtherChannel;
    /**
     * Starts true and feeds both the redeem button state for fund types other than 1 and the first
     * check in checkRedeem.
     */
    private boolean mAssetsEnable = true;
    private boolean mPositionShareEnable = true;
    private FundInfo mFundInfo;

    public ActionBottomBarPresenter(ActionBottomBarContract.View view) {
        mView = view;
    }

    public void setFundType(int mFundType) {
        this.mFundType = mFundType;
        // Type 1 forces mAssetsEnable back to true, so setAssetsEnable(false) only sticks for type
        // 1 if it is called after setFundType.
        if(1 == mFundType){
            mAssetsEnable = true;
        }
    }

    public void setAssetsEnable(boolean assetsEnable) {
        mAssetsEnable = assetsEnable;
    }

    public void setPositionShareEnable(boolean positionShareEnable) {
        mPositionShareEnable = positionShareEnable;
    }

    public void setFundCode(String mFundCode) {
        this.mFundCode = mFundCode;
    }

    public void setProductCode(String mProductCode) {
        this.mProductCode = mProductCode;
    }

    public void setPortfolioCode(String mPortfolioCode) {
        this.mPortfolioCode = mPortfolioCode;
    }

    public void setOtherChannel(boolean isOtherChannel) {
        this.isOtherChannel = isOtherChannel;
    }

    public FundInfo getFundInfo() {
        return mFundInfo;
    }

    public String getFundCode() {
        return mFundCode;
    }

    public String getProductCode() {
        return mProductCode;
    }

    public String getPortfolioCode() {
        return mPortfolioCode;
    }

    public int getFundType() {
        return mFundType;
    }

    public boolean isOtherChannel() {
        return isOtherChannel;
    }

    /**
     * Dispatches on mFundType. Type 2 held through another channel never reaches the server, and
     * the directed button is left as it was.
     */
    public void requestState(String checkType) {
        if(2 == mFundType && isOtherChannel){
            //其他渠道持有的基金，申购和赎回按钮不可用
            mView.setApplyEnable(false);
            mView.setRedeemEnable(false);
        }else if(5 == mFundType){
            // For type 5 only apply and redeem send a request; ALL and DIRECTED do nothing. Apply
            // maps to item "1" and redeem to "2", the values the portfolio overload compares.
            if(!CHECK_ALL_STATE.equals(checkType)){
                if(CHECK_APPLY_STATE.equals(checkType)){
                    requestState(mPortfolioCode, "1");
                }else if(CHECK_REDEEM_STATE.equals(checkType)){
                    requestState(mPortfolioCode, "2");
                }
            }
        }else{
            // Every other case queries fund info, passing the product code as the item and the
            // original check type through.
            requestState(mFundCode, mProductCode, checkType);
        }
    }

    //查询基金是否可买可卖
    private void requestState(final String code, String item, final String checkType) {
        ConfigManagerRpcService.queryFundInfo(code, item, new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(FundInfoResp response, boolean resend) {
                mView.hideLoading();
                // An empty fund list leaves all buttons and mFundInfo unchanged; otherwise only
                // the first entry is used and cached for getFundInfo.
                if (!ListUtils.isEmpty(response.fundInfos)) {
                    mFundInfo = response.fundInfos.get(0);
                    //控制基金净值提醒是否可用
                    if(1 == mFundType){
                        mView.setPriceRemindEnable(mFundInfo.isNetWorthFlag());
                    }
                    final TransPreInfo preInfo = mFundInfo.getTransPreInfo();
                    mView.onStateChanged(mFundInfo, preInfo);
                    if (preInfo != null) {
                        //投顾按钮是否可用：基金状态为"1"时不可用
                        boolean fundStatusFlag = "1".equals(mFundInfo.getFundStatus());
                        // Example: investFlag "1" with fundStatus "1" gives false, so the directed
                        // button is off even though the trade info allows investing.
                        boolean directedEnable = "1".equals(preInfo.getInvestFlag()) && !fundStatusFlag;
                        //申购按钮是否可用
                        boolean applyEnable = "1".equals(preInfo.getApplyFlag());
                        //赎回按钮是否可用
                        boolean redeemEnable = "1".equals(preInfo.getRedeemFlag());
                        //转换按钮是否可用
                        boolean convertEnable = "1".equals(preInfo.getConvertFlag());
                        //投顾按钮
                        mView.setDirectedEnable(directedEnable);
                        //申购按钮
                        mView.setApplyEnable(applyEnable);
                        //赎回按钮（有转换的类型保留转换按钮）
                        if(1 == mFundType){
                            // Type 1 shows redeem and convert together, and mAssetsEnable and
                            // mPositionShareEnable are not applied to the button here.
                            mView.setRedeemAndConvertEnable(redeemEnable, convertEnable);
                        }else{
                            //如果资产不可用或持仓份额不可用，赎回按钮不可用
                            mView.setRedeemEnable(redeemEnable && mAssetsEnable && mPositionShareEnable);
                        }

                        // The action runs only after the buttons are updated. Redeem uses the
                        // queried code as the holding code and an empty portfolio code.
                        if (CHECK_DIRECTED_STATE.equals(checkType)) {
                            //投顾
                            checkDirected(preInfo, directedEnable);
                        } else if (CHECK_APPLY_STATE.equals(checkType)) {
                            //申购
                            checkApply(preInfo, applyEnable);
                        } else if (CHECK_REDEEM_STATE.equals(checkType)) {
                            //赎回
                            checkRedeem(code, "", preInfo, redeemEnable, convertEnable);
                        }
                    } else {
                        //没有交易信息，所有按钮不可用
                        mView.setDirectedEnable(false);
                        // Missing trade info turns every button off, and no toast or action
                        // follows, even for an action check type.
                        mView.setApplyEnable(false);
                        if(1 == mFundType){
                            mView.setRedeemAndConvertEnable(false, false);
                        }else{
                            mView.setRedeemEnable(false);
                        }
                    }
                }
            }

            @Override
            public void onRpcFail(String msg) {
                // On failure the buttons keep whatever state they had before.
                mView.hideLoading();
            }
        });
    }

    //查询组合是否可买可卖
    private void requestState(final String code, final String checkType){
        // The portfolio code and check type go after the callback. Here the check type is the item
        // "1" or "2" chosen by the dispatcher.
        TransRpcService.queryTransButtonStatus(new RpcCallbackAdapter<TransPreResp>() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(TransPreResp response, boolean resend) {
                mView.hideLoading();
                // A null response or null trade info changes nothing beyond hiding the loading
                // indicator.
                if(response != null && response.getTransPreInfo() != null){
                    final TransPreInfo preInfo = response.getTransPreInfo();
                    // mFundInfo is only set by the fund-info path, so it is null here unless an
                    // earlier fund-info reply was cached.
                    mView.onStateChanged(mFundInfo, preInfo);
                    // Each reply updates only the button it was asked about: "1" updates apply and
                    // "2" updates redeem.
                    if("1".equals(checkType)){
                        //申购按钮是否可用
                        boolean applyEnable = "1".equals(preInfo.getApplyFlag());
                        mView.setApplyEnable(applyEnable);
                        checkApply(preInfo, applyEnable);
                    }

                    if("2".equals(checkType)){
                        //赎回按钮是否可用，如果资产不可用，赎回按钮不可用
                        boolean redeemEnable = "1".equals(preInfo.getRedeemFlag());
                        // Only mAssetsEnable gates this button, not mPositionShareEnable.
                        // checkRedeem gets the target fund code as the holding code, the portfolio
                        // code, and convertEnable fixed to true.
                        mView.setRedeemEnable(mAssetsEnable && redeemEnable);
                        checkRedeem(preInfo.getTargetFundCode(), code, preInfo, redeemEnable, true);
                    }
                }
            }

            @Override
            public void onRpcFail(String msg) {
                mView.hideLoading();
            }
        }, code, checkType);
    }

    private void checkDirected(TransPreInfo preInfo, boolean enable) {
        if (!enable) {
            // When the server gives no invest toast, an empty string is passed instead.
            mView.toastDirectedDisable(mFundType,
                    !StringUtils.isEmpty(preInfo.getInvestToast()) ? preInfo.getInvestToast() : "");
        } else {
            mView.directed(mFundType);
        }
    }

    private void checkApply(TransPreInfo preInfo, boolean enable) {
        if (!enable) {
            mView.toastApplyDisable(mFundType,
                    !StringUtils.isEmpty(preInfo.getApplyToast()) ? preInfo.getApplyToast() : "");
        } else {
            mView.apply(mFundType);
        }
    }

    /**
     * The asset check comes first and stops redeem even when the flags allow it. Type 1 is blocked
     * only when both redeem and convert are off, and its message falls back to the convert toast.
     * Example: type 1, redeem false, convert true goes on to queryRedeemAlertMsg.
     */
    private void checkRedeem(final String holdFundCode, final String porfolioCode,TransPreInfo preInfo, boolean redeemEnable, boolean convertEnable) {
        //如果资产不可用，提示资产不可用
        if(!mAssetsEnable){
            mView.toastAssetsDisable();
            return;
        }
        if(1 == mFundType && !redeemEnable && !convertEnable){
            //不可赎回，也不可转换
            mView.toastRedeemDisable(mFundType,
                    !StringUtils.isEmpty(preInfo.getRedeemToast()) ? preInfo.getRedeemToast() : preInfo.getConvertToast());
        } else if(1 != mFundType && !redeemEnable){
            mView.toastRedeemDisable(mFundType,
                    !StringUtils.isEmpty(preInfo.getRedeemToast()) ? preInfo.getRedeemToast() : "");
        }else{
            // Each fund type has its own pre-redeem query; only types other than 1, 2, 4 and 5
            // redeem at once.
            if(1 == mFundType){
                //赎回前查询赎回提醒信息
                queryRedeemAlertMsg(holdFundCode, "");
            }else if(2 == mFundType){
                //赎回前查询基金赎回提醒
                queryRedeemPrompt(holdFundCode);
            }else if(4 == mFundType || 5 == mFundType){
                //赎回前查询资产渠道
                queryPropertyChanel(holdFundCode, porfolioCode);
            }else{
                mView.redeem(mFundType);
            }

        }
    }

    //查询赎回提醒信息
    private void queryRedeemAlertMsg(final String fundCode, final String portFolioCode){
        // Type 1 passes an empty portfolio code. Type 5 arrives here from queryPropertyChanel with
        // its portfolio code.
        ConfigManagerRpcService.getAlertMsg(new RpcCallbackAdapter<Response>(){
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(Response response, boolean resend) {
                super.onRpcSuccess(response, resend);
                mView.hideLoading();
                // A null response or a null retAlert means nothing needs confirming, so redeem
                // proceeds at once.
                if(response == null || response.retAlert == null){
                    //未查询到提醒，正常跳转
                    mView.redeem(mFundType);
                }else{
                    //查询到提醒，显示提醒弹窗
                    mView.showRedeemAlertMsg(mFundType, response.retAlert);
                }
            }

            @Override
            public void onRpcFail(String msg) {
                // A failed alert query does not block the user; redeem still proceeds.
                super.onRpcFail(msg);
                mView.hideLoading();
                mView.redeem(mFundType);
            }

            @Override
            public boolean useDefaultToast() {
                return false;
            }
        }, "0", fundCode, portFolioCode);
    }

    //查询赎回提醒
    private void queryRedeemPrompt(final String fundCode) {
        ConfigManagerRpcService.getRedeemPrompt(fundCode, new RpcCallbackAdapter<RedeemPromptResp>() {

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(RedeemPromptResp response, boolean resend) {
                super.onRpcSuccess(response, resend);
                mView.hideLoading();
                // An empty prompt goes straight to redeem. Otherwise the dialog receives the
                // prompt code and forward info, and what happens after it is up to the view.
                if (StringUtils.isEmpty(response.getPrompt())) {
                    mView.redeem(mFundType);
                } else {
                    mView.showPromptDialog(mFundType, response.getPrompt(), response.getPromptCode(), response.getForwardInfo());
                }
            }

            @Override
            public void onRpcFail(String msg) {
                // As with the alert query, a failure still lets the redeem go ahead.
                mView.redeem(mFundType);
                mView.hideLoading();
            }
        });
    }

    private void queryPropertyChanel(final String fundCode, final String portFolioCode){
        // Of the queries here, only this one is passed to addDisposable.
        addDisposable(PropertyRpcService.listAssetsChannel(new RpcCallbackAdapter<AssetsChannelResp>(){
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp response, boolean resend) {
                mView.hideLoading();
                AssetsChannel channel = response.getAssetsChannel();
                // A null channel or one PropertyInfoManager reports as disabled blocks the redeem.
                // Type 4 then redeems directly, while type 5 still goes through the alert query.
                if(4 == mFundType){
                    boolean channelEnableFlag = PropertyInfoManager.getInstance().isChannelEnable(response.getAssetsChannel());
                    if(channel != null && channelEnableFlag){
                        mView.redeem(mFundType);
                    }else{
                        mView.toastChannelDisable(mFundType);
                    }
                }else{
                    boolean channelEnableFlag = PropertyInfoManager.getInstance().isChannelEnable(response.getAssetsChannel());
                    if(channel != null && channelEnableFlag){
                        //查询提醒
                        queryRedeemAlertMsg(fundCode, portFolioCode);
                    }else{
                        //渠道为空或不可用，提示资产不可用
                        mView.toastAssetsDisable();
                    }
                }
            }

            @Override
            public void onRpcFail(String msg) {
                // A failed channel query only hides the loading indicator: no toast and no redeem.
                mView.hideLoading();
            }
        }, fundCode, portFolioCode, "0"));
    }

}
