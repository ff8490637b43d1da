/*
 * Sends a fund or portfolio purchase through pre-trade checks and then opens the matching trade
 * page. Each public entry method fills a TradeParams with a fund code, risk level, coupon and
 * numeric businessType, and all of them reach enterBuyProcessInternal. That method runs the OCR
 * and certificate-date check, then the personal and tax info check, then the risk check for most
 * types. Only when these pass does skipToBuyPage dispatch on businessType and portfolio code to a
 * TradeSkipInterface target. A ContinueBuyLisnter handed to the risk check can later resume at
 * skipToBuyPage. Private-fund types show authorization and promise dialogs first, and
 * subscriptions also ask for confirmation.
 */
package com.miratia.client.thcommonui.api.risk;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.check.CheckOcrAndCertDateHelper;
import com.miratia.client.thcommonui.api.check.CheckPersonInfoAndTaxInfoHelper;
import com.miratia.client.thcommonui.api.check.CheckRiskHelper;
import com.miratia.client.thcommonui.api.dialog.protocol.OnProtocolListener;
import com.miratia.client.thcommonui.api.dialog.protocol.PrivateAuthorizationDialog;
import com.miratia.client.thcommonui.api.dialog.protocol.PromiseProtocolDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.risk.ui.FundPrivateSubcribeCodeDialog;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;

public class BuyProcessSkipHelper {

    public static final String EXTRA_CARD_ID = "extra_card_id";
    public static final String EXTRA_FUND_TYPE = "extra_fund_type";
    public static final String EXTRA_FUND_CODE = "extra_fund_code";
    public static final String EXTRA_FUND_NAME = "extra_fund_name";
    public static final String EXTRA_PORTFOLIO_CODE = "extra_portfolio_code";
    public static final String EXTRA_FUND_RISK_LEVEL = "extra_fund_risk_level";
    public static final String EXTRA_BUSINESS_TYPE = "extra_business_type";

    /**
     * Passes caller-built params straight into the chain, so the caller must set businessType. A
     * code not matched in skipToBuyPage falls to the common fund buy with fundStatus "0". Types
     * 1010 and 1011 can only be reached through this overload.
     */
    public static void enter(TradeParams tradeParams, FragmentManager fragmentManager) {
        enterBuyProcessInternal(tradeParams, fragmentManager);
    }

    /**
     * Picks the flow from the fund itself. Wallet funds go to recharge, funds in distribution go
     * to subscription, and all others go to buy; each of the last two is split into public and
     * private by module. If the module is neither public nor private, nothing happens. For
     * example, a public fund in distribution takes the 1004 subscription path with the caller's
     * coupon and activity.
     */
    public static void enter(TradeParams params, FundInfo fundInfo, FragmentManager fragmentManager) {

        String fundCode = fundInfo.getFundCode();
        String fundStatus = fundInfo.getFundStatus();
        String fundModule = fundInfo.getFundModule();
        String fundRiskLevel = fundInfo.getFundRiskLevel();
        String activityId = params.activityId;

        String activityMsg = params.activityMsg;
        String groupApplyAmount = params.groupApplyAmount;
        String cardId = params.couponId;
        // The wallet check comes first, so a wallet fund is recharged whatever its status.
        if (TradeInfoManager.isWallet(fundInfo.getFundTypeCode())) {
            enterThWalletRechargeProcess(fundCode, cardId, fragmentManager, fundRiskLevel, groupApplyAmount, activityId);
        } else if (TradeInfoManager.isDistribute(fundStatus)) {
            if (TradeInfoManager.isPublic(fundModule)) {
                enterPublicFundSubcribeProcess(fundCode, cardId, fragmentManager, fundRiskLevel, activityId, activityMsg);
            } else if (TradeInfoManager.isPrivate(fundModule)) {
                // showPrivateFundSubCancleDialog later reads this flag to decide whether to show
                // the subscription-code dialog.
                params.setIsBuyIdcode(fundInfo.getIsBuyIdcode());
                enterPrivateFundSubcribeProcess(fundCode, fundInfo.getFundName(), fundRiskLevel, params, fragmentManager);
            }
        } else {
            if (TradeInfoManager.isPublic(fundModule)) {
                // The caller's params object is reused, so its other fields survive, but fundCode,
                // couponId, fundRisk, activity fields and businessType are overwritten.
                enterCommonFundBuyProcess(fundCode, cardId, fragmentManager, fundRiskLevel, activityId, activityMsg, params);
            } else if (TradeInfoManager.isPrivate(fundModule)) {
                // Unlike the subscription branch, this path builds fresh params, so the caller's
                // coupon and activity fields are not carried over.
                enterPrivateFundBuyProcess(fundCode, fundInfo.getFundName(), fundRiskLevel, fragmentManager);
            }
        }
    }

    /**
     * 定投计划购买
     *
     * @param fundCode
     * @param riskLevel
     * @param fragmentManager
     */
    public static void enterInvestPlanBuyProcess(String fundCode, String riskLevel, FragmentManager fragmentManager) {
        TradeParams tradeParams = new TradeParams();
        tradeParams.fundCode = fundCode;
        tradeParams.fundRisk = riskLevel;
        // skipToBuyPage routes 1001 to toPeriodInvestPlan. Unlike 1012, this type still goes
        // through the risk check.
        tradeParams.businessType = 1001;
        enterBuyProcessInternal(tradeParams, fragmentManager);
    }

    /**
     * 定投计划购买
     *
     * @param cardId
     * @param riskLevel
     * @param fragmentManager
     */
    public static void enterInvestPlanBuyProcessWithCardId(String fundCode, String riskLevel, String cardId, FragmentManager fragmentManager, TradeParams tradeParams) {
        // When a params object is given it is mutated in place: fundCode, fundRisk, couponId and
        // businessType replace whatever the caller had set.
        if (tradeParams == null)
            tradeParams = new TradeParams();
        tradeParams.fundCode = fundCode;
        tradeParams.fundRisk = riskLevel;
        tradeParams.couponId = cardId;
        tradeParams.businessType = 1001;
        enterBuyProcessInternal(tradeParams, fragmentManager);
    }

    /**
     * 定投计划修改
     *
     * @param result
     * @param riskLevel
     * @param fragmentManager
     */
    public static void enterInvestPlanModifyProcess(InvestPlanResult result, String riskLevel, FragmentManager fragmentManager) {
        TradeParams tradeParams = new TradeParams();
        tradeParams.setFundCode(result.getFundCode());
        tradeParams.fundName = result.getFundName();
        tradeParams.setProductCode(result.getProductCode());
        tradeParams.setInvestInfo(result);
        // String.valueOf on a null reference yields the text "null", so a missing risk level
        // arrives as that string.
        tradeParams.setFundRisk(String.valueOf(riskLevel));
        // 1012 also leads to toPeriodInvestPlan, but noNeedCheckRisk skips the risk check for it.
        tradeParams.businessType = 1012;
        enterBuyProcessInternal(tradeParams, fragmentManager);
    }

    /**
     * 定投计划购买
     *
     * @param fundCode
     * @param riskLevel
     * @param fragmentManager
     */
    public static void enterInvestPlanBuyProcess(String fundCode, String riskLevel, String profitRate,
                                                 FragmentManager fragmentManager) {
        TradeParams tradeParams = new TradeParams();
        tradeParams.fundCode = fundCode;
        tradeParams.fundRisk = riskLevel;
        // Same as the two-argument plan buy, except that profitRate is also carried to the plan
        // page.
        tradeParams.profitRate = profitRate;
        tradeParams.businessType = 1001;
        enterBuyProcessInternal(tradeParams, fragmentManager);
    }

    public static void enterPrivateFundBuyProcess(String fundCode, String fundName, String riskLevel,
                                                  FragmentManager fragmentManager) {
        TradeParams tradeParams = new TradeParams();
        tradeParams.fundCode = fundCode;
        tradeParams.fundRisk = riskLevel;
        tradeParams.fundName = fundName;
        // skipToBuyPage sends 1003 to privateFundBuy, which goes through the authorization and
        // promise dialogs before toPrivateFundBuy.
        tradeParams.businessType = 1003;
        enterBuyProcessInternal(tradeParams, fragmentManager);
    }

    public static void enterPublicFundSubcribeProcess(String fundCode, String cardId,
                                                      FragmentManager fragmentManager, String fundRiskLevel) {
        TradeParams tradeParams = new TradeParams();
        tradeParams.fundCode = fundCode;
        tradeParams.fundRisk = fundRiskLevel;
        tradeParams.couponId = cardId;
        // 1004 reaches toCommonFundBuy with fundStatus forced to "1", whereas a plain buy gets
        // "0".
        tradeParams.businessType = 1004;
        enterBuyProcessInternal(tradeParams, fragmentManager);
    }

    public static void enterPublicFundSubcribeProcess(String fundCode, String cardId,
                                                      FragmentManager fragmentManager, String fundRiskLevel, String activityId, String activityMsg) {
        TradeParams tradeParams = new TradeParams();
        tradeParams.fundCode = fundCode;
        tradeParams.fundRisk = fundRiskLevel;
        tradeParams.couponId = cardId;
        tradeParams.activityId = activityId;
        tradeParams.activityMsg = activityMsg;
        tradeParams.businessType = 1004;
        enterBuyProcessInternal(tradeParams, fragmentManager);
    }

    public static void enterPrivateFundSubcribeProcess(String fundCode, String fundName, String riskLevel, TradeParams tradeParams,
                                                       FragmentManager fragmentManager) {
        // When a params object is passed, fields such as isBuyIdcode set by the caller are kept
        // for the later subscription dialogs.
        if (tradeParams == null) tradeParams = new TradeParams();
        tradeParams.fundCode = fundCode;
        tradeParams.fundName = fundName;
        tradeParams.fundRisk = riskLevel;
        tradeParams.businessType = 1005;
        enterBuyProcessInternal(tradeParams, fragmentManager);
    }

    public static void enterPortfolioBuyProcess(String portfolioFundCode,
                                                String cardId, FragmentManager fragmentManager) {
        TradeParams tradeParams = new TradeParams();
        tradeParams.portfolioFundCode = portfolioFundCode;
        tradeParams.couponId = cardId;
        // No fundCode is set here, and the risk level is looked up from the portfolio code and
        // turned into text. skipToBuyPage has no branch for 1009; the non-empty portfolioFundCode
        // is what routes this to toInvestPortfolioBuy.
        tradeParams.fundRisk = String.valueOf(PortFolioInfoManager.getInstance().getPortfolioRiskLevelByPortfolioCode(portfolioFundCode));
        tradeParams.businessType = 1009;
        enterBuyProcessInternal(tradeParams, fragmentManager);
    }

    /**
     * Salary-plus (a portfolio) buy: the portfolio buy chain without a coupon.
     */
    public static void enterSalaryPlusBuyProcess(String portfolioCode, FragmentManager fragmentManager) {
        enterPortfolioBuyProcess(portfolioCode, null, fragmentManager);
    }

    public static void enterCommonFundBuyProcess(String fundCode, String cardId, FragmentManager fragmentManager, String fundRiskLevel) {
        TradeParams tradeParams = new TradeParams();
        tradeParams.fundCode = fundCode;
        tradeParams.couponId = cardId;
        tradeParams.fundRisk = fundRiskLevel;
        // 1000 has no branch of its own in skipToBuyPage, so it falls to the final else with
        // fundStatus "0".
        tradeParams.businessType = 1000;
        enterBuyProcessInternal(tradeParams, fragmentManager);
    }

    public static void enterCommonFundBuyProcess(String fundCode, String cardId, FragmentManager fragmentManager, String fundRiskLevel, String activityId, String activityMsg) {
        TradeParams tradeParams = new TradeParams();
        tradeParams.fundCode = fundCode;
        tradeParams.couponId = cardId;
        tradeParams.fundRisk = fundRiskLevel;
        tradeParams.activityId = activityId;
        tradeParams.activityMsg = activityMsg;
        tradeParams.businessType = 1000;
        enterBuyProcessInternal(tradeParams, fragmentManager);
    }

    public static void enterCommonFundBuyProcess(String fundCode, String cardId, FragmentManager fragmentManager, String fundRiskLevel, String activityId, String activityMsg, TradeParams tradeParams) {
        if (tradeParams == null) {
            tradeParams = new TradeParams();
        }
        tradeParams.fundCode = fundCode;
        tradeParams.couponId = cardId;
        tradeParams.fundRisk = fundRiskLevel;
        tradeParams.activityId = activityId;
        tradeParams.activityMsg = activityMsg;
        tradeParams.businessType = 1000;
        enterBuyProcessInternal(tradeParams, fragmentManager);
    }

    public static void enterThWalletRechargeProcess(String fundCode, String cardId,
                                                    FragmentManager fragmentManager, String fundRiskLevel, String groupApplyAmount, String activityId) {
        TradeParams tradeParams = new TradeParams();
        tradeParams.fundCode = fundCode;
        tradeParams.couponId = cardId;
        tradeParams.fundRisk = fundRiskLevel;
        tradeParams.activityId = activityId;
        tradeParams.groupApplyAmount = groupApplyAmount;
        // 1006 is routed to toThWalletRecharge, which also carries groupApplyAmount.
        tradeParams.businessType = 1006;
        enterBuyProcessInternal(tradeParams, fragmentManager);
    }

    /**
     * @param conditionOrderInfo
     * @param fragmentManager
     */
    public static void enterConditionModifyProcess(ConditionOrderInfo conditionOrderInfo,
                                                   FragmentManager fragmentManager) {
        TradeParams tradeParams = new TradeParams();
        tradeParams.setFundCode(conditionOrderInfo.fundCode);
        tradeParams.setConditionOrderInfo(conditionOrderInfo);
        // 1013 skips the risk check, and only the ConditionOrderInfo, not the whole params, is
        // handed to the condition page.
        tradeParams.businessType = 1013;
        enterBuyProcessInternal(tradeParams, fragmentManager);
    }

    /**
     * 购买业务总流程 1.风险测评
     *
     * @param tradeParams
     * @param fragmentManager
     */
    private static void enterBuyProcessInternal(final TradeParams tradeParams,
                                                final FragmentManager fragmentManager) {
        // Null params make this a silent no-op: no check runs and no page opens.
        if (tradeParams != null) {
            // This is the resume point given to the risk check, so a buy it holds back can still
            // go on to the same page.
            final PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter continueBuyLisnter = new PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter() {
                @Override
                public void onRiskAlertBuyContinue() {
                    skipToBuyPage(tradeParams, fragmentManager);
                }
            };

            // The later checks run only from this callback, so they never start unless OCR and
            // certificate date are valid.
            CheckOcrAndCertDateHelper.checkOcrAndCertDateWhenTrade(fragmentManager, new CheckOcrAndCertDateHelper.CheckOcrAndCertDateContinueCallback() {
                @Override
                public void continueWhenOcrAndCertDateValid() {
                    preTradeCheckStep1(tradeParams, fragmentManager, continueBuyLisnter);
                }
            });
        }
    }

    private static void preTradeCheckStep1(TradeParams tradeParams, FragmentManager fragmentManager, PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter continueBuyLisnter) {
        boolean isPass = false;
        isPass = CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(fragmentManager);
        // some business types skip the risk check
        isPass = isPass && (noNeedCheckRisk(tradeParams) || CheckRiskHelper.getInstance().checkRisk(tradeParams, fragmentManager, continueBuyLisnter));
        // The && short-circuits, so a failed personal-info check stops the risk check from running
        // at all. A type listed in noNeedCheckRisk never calls checkRisk either. When checkRisk
        // returns false nothing opens here, and only the listener can continue the flow.
        if (isPass) {
            skipToBuyPage(tradeParams, fragmentManager);
        }
    }

    private static void skipToBuyPage(@NonNull TradeParams tradeParams, FragmentManager fragmentManager) {
        // The top application's id is passed to every navigation call as the source bundle.
        final String currentBundleId = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getTopApplication().getAppId();
        boolean portFolioContent = !TextUtils.isEmpty(tradeParams.portfolioFundCode);
        int businessType = tradeParams.businessType;
        // Branch order matters. 1003, 1005, 1004 and 1001 are tested before the portfolio code,
        // and any later type carrying a non-empty portfolioFundCode goes to portfolio buy. For
        // example, 1006 with a portfolio code opens portfolio buy rather than wallet recharge.
        if (businessType == 1003) {
            privateFundBuy(currentBundleId, tradeParams, fragmentManager);
        } else if (businessType == 1005) {
            privateFundSubcribe(currentBundleId, tradeParams, fragmentManager);
        } else if (businessType == 1004) {
            tradeParams.fundStatus = "1";
            TradeSkipInterface.toCommonFundBuy(currentBundleId, tradeParams);
        } else if (businessType == 1001) {
            TradeSkipInterface.toPeriodInvestPlan(tradeParams);
        } else if (portFolioContent) {
            TradeSkipInterface.toInvestPortfolioBuy(currentBundleId, tradeParams);
        } else if (businessType == 1006) {
            TradeSkipInterface.toThWalletRecharge(currentBundleId, tradeParams);
        } else if (businessType == 1012) {
            TradeSkipInterface.toPeriodInvestPlan(tradeParams);
        } else if (businessType == 1010) {
            TradeSkipInterface.toConditionBuy(currentBundleId, tradeParams);
        } else if (businessType == 1013) {
            // Each condition type passes different data: 1010 passes the full params, 1013 only
            // the order info, and 1011 only the fund code.
            TradeSkipInterface.toConditionBuy(currentBundleId, tradeParams.getConditionOrderInfo());
        } else if (businessType == 1011) {
            TradeSkipInterface.toConditionSell(currentBundleId, tradeParams.fundCode);
        } else {
            tradeParams.fundStatus = "0";
            TradeSkipInterface.toCommonFundBuy(currentBundleId, tradeParams);
        }
    }

    private static void privateFundBuy(final String currentBundleId, final TradeParams tradeParams,
                                       final FragmentManager fragmentManager) {
        // Private buy path: the authorization dialog's onNext opens the promise dialog in buy
        // mode.
        PrivateAuthorizationDialog dialog = new PrivateAuthorizationDialog();
        dialog.setListener(new PrivateAuthorizationDialog.GrantAuthorizationListener() {
            @Override
            public void onNext() {
                showPrivatePromiseDialog(false, currentBundleId, tradeParams, fragmentManager);
            }
        });
        dialog.show(fragmentManager, "privateAuthorizationDialog");
    }

    private static void privateFundSubcribe(final String currentBundleId, final TradeParams tradeParams,
                                            final FragmentManager fragmentManager) {
        // Same dialog as privateFundBuy, but onNext opens the promise dialog in subscription mode,
        // which adds the no-cancel confirmation.
        PrivateAuthorizationDialog dialog = new PrivateAuthorizationDialog();
        dialog.setListener(new PrivateAuthorizationDialog.GrantAuthorizationListener() {
            @Override
            public void onNext() {
                showPrivatePromiseDialog(true, currentBundleId, tradeParams, fragmentManager);
            }
        });
        dialog.show(fragmentManager, "privateAuthorizationDialog");
    }

    private static void showPrivatePromiseDialog(final boolean isSubcribe, final String currentBundleId,
                                                 final TradeParams tradeParams, final FragmentManager fragmentManager) {
        final PromiseProtocolDialog promiseProtocolDialog = new PromiseProtocolDialog();
        // Closing the dialog does nothing, so the flow simply ends. Agreeing dismisses it and
        // moves to the next step.
        promiseProtocolDialog.setOnProtocolListener(new OnProtocolListener() {
            @Override
            public void onCloseClick() {

            }

            @Override
            public void onAgreeClick() {
                promiseProtocolDialog.dismissAllowingStateLoss();
                if (isSubcribe) {
                    showPrivateFundSubCancleDialog(currentBundleId, tradeParams, fragmentManager);
                } else {
                    TradeSkipInterface.toPrivateFundBuy(currentBundleId, tradeParams);
                }

            }
        });
        promiseProtocolDialog.show(fragmentManager, "promiseProtocolDialog");
    }

    private static void showPrivateFundSubCancleDialog(final String currentBundleId,
                                                       final TradeParams tradeParams, final FragmentManager fragmentManager) {
        // Asks the user to confirm, since a subscription cannot be cancelled. Cancel ends the
        // flow; confirm either shows the code dialog or opens the subscription page with
        // fundStatus "1".
        ThAlertDialogHelper.build(fragmentManager)
                .content("认购基金不可撤单，是否继续交易")
                .confirmText("继续交易")
                .cancelText("取消")
                .autoDismissOnConfirm(true)
                .autoDismissOnCancel(true)
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        // A flag of exactly 1 means a subscription code is needed, and in that
                        // case this code never navigates to the subscription page itself.
                        if (1 == tradeParams.getIsBuyIdcode()) {
                            showFundPrivateSubscribeDialog(currentBundleId, tradeParams, fragmentManager);
                        } else {
                            tradeParams.fundStatus = "1";
                            TradeSkipInterface.toPrivateFundSubcribe(currentBundleId, tradeParams);
                        }
                    }

                    @Override
                    public void onClickCancel() {

                    }
                })
                .create().show();
    }

    private static void showFundPrivateSubscribeDialog(final String currentBundleId, final TradeParams tradeParams, final FragmentManager fragmentManager) {
        FundPrivateSubcribeCodeDialog dialog = new FundPrivateSubcribeCodeDialog();
        // The dialog receives only the bundle id and fund code; no other params are passed to it.
        dialog.setBuyInfo(currentBundleId, tradeParams.fundCode);
        dialog.show(fragmentManager, "fundPrivateSubcribeCodeDialog");
    }

    /**
     * Lists the business types that skip the risk check: 1010, 1013 and 1012. The other types must
     * pass CheckRiskHelper.
     */
    private static boolean noNeedCheckRisk(TradeParams params) {
        return 1010 == params.businessType ||
                1013 == params.businessType ||
                1012 == params.businessType;
    }
}
