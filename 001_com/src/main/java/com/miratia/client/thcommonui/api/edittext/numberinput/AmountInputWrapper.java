/*
 * Fluent configurator that adapts an AmountInput to one trade business type. The setters only
 * store data; done() applies it in order (unit text, visible proportion buttons, hint, limits). It
 * then installs a change listener that validates each amount through TradeInfoManager, records
 * whether the result carries an error and forwards both to the caller's listener. done() ends by
 * re-running the input's handler on its current text, so an amount already entered is validated at
 * once. target and type must be set before done(), since every step reads them.
 */
package com.miratia.client.thcommonui.api.edittext.numberinput;

import android.app.Application;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.config.ArrivalInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.invest.EarningsInvestInfo;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

public class AmountInputWrapper {
    private AmountInput amountInput;
    private OnAmountInputChangeListener onAmountInputChangeListener;
    private BankCardInfo bankCardInfo;
    private FundInfo fundInfo;
    private AssetsInfo assetsInfo;
    private ArrivalInfo fastArrival;
    private int businessType;
    private String portfolioCode;
    private TransPreInfo transPreInfo;
    private EarningsInvestInfo earningsInvestInfo;
    /**
     * Application context from LauncherApplicationAgent, used only for string resources in
     * doSetHint.
     */
    private final Application context;
    /**
     * Result of the last validation; it stays false until the first validation runs, and done()
     * triggers one only if the field already holds text.
     */
    private boolean isValid;

    /**
     * Private so that instances come only from builder().
     */
    private AmountInputWrapper() {
        this.context = LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    /**
     * Returns a new, empty wrapper on each call; configure it with the setters, then call done().
     */
    public static AmountInputWrapper builder() {
        return new AmountInputWrapper();
    }

    /**
     * Type codes compared with == against businessType. An unset type is 0 and matches none of
     * them, so it gets R.string.yuan, no proportion buttons, an empty hint and an unchecked fresh
     * result.
     */
    public static final int TYPE_COMMON_BUY = 1001;
    public static final int TYPE_COMMON_SELL = 1002;//普通卖出
    public static final int TYPE_WALLET_DEPOSIT = 1003;//底层账户转入
    public static final int TYPE_WALLET_COMMON_TAKE = 1004;//底层账户转出到银行卡
    public static final int TYPE_WALLET_QUICK_TAKE = 1005;//底层账户快速提现
    public static final int TYPE_WALLET_APPOINT_TAKE = 1006;//底层账户定向提现
    public static final int TYPE_FUND_CONVERT = 1007;//基金转换
    public static final int TYPE_PORTFOLIO_SELL = 1008;//组合卖出
    public static final int TYPE_PORTFOLIO_BUY = 1009;//组合买入
    public static final int TYPE_DIRECT_INVEST = 1010;//直投买入
    public static final int TYPE_PROFIT_INVEST = 1011;//收益计划买入
    public static final int TYPE_SMART_INVEST = 1012;//智能定投买入
    public static final int TYPE_PRIVATE_SELL = 1013;//私有化卖出
    public static final int TYPE_CONDITION_SELL = 1014;//条件卖出

    /**
     * Each setter stores one value and returns this for chaining; nothing reaches the view until
     * done().
     */
    public AmountInputWrapper type(int type) {
        this.businessType = type;
        return this;
    }

    public AmountInputWrapper target(AmountInput amountInput) {
        this.amountInput = amountInput;
        return this;
    }

    public AmountInputWrapper fundInfo(FundInfo fundInfo) {
        this.fundInfo = fundInfo;
        return this;
    }

    public AmountInputWrapper portfolioTransPre(TransPreInfo transPreInfo) {
        this.transPreInfo = transPreInfo;
        return this;
    }

    public AmountInputWrapper account(BankCardInfo bankCardInfo) {
        this.bankCardInfo = bankCardInfo;
        return this;
    }

    public AmountInputWrapper assets(AssetsInfo assetsInfo) {
        this.assetsInfo = assetsInfo;
        return this;
    }

    public AmountInputWrapper portfolioCode(String portfolioCode) {
        this.portfolioCode = portfolioCode;
        return this;
    }

    public AmountInputWrapper fastArrival(ArrivalInfo arrivalInfo) {
        this.fastArrival = arrivalInfo;
        return this;
    }

    public AmountInputWrapper earningsInvestInfo(EarningsInvestInfo earningsInvestInfo) {
        this.earningsInvestInfo = earningsInvestInfo;
        return this;
    }

    public AmountInputWrapper listener(OnAmountInputChangeListener onAmountInputChangeListener) {
        this.onAmountInputChangeListener = onAmountInputChangeListener;
        return this;
    }

    /**
     * Order matters here. Visibility set by doProportionBtnShowHide decides which buttons
     * AmountInput syncs. The wrapping listener must be installed before doCheckAmountNow so that
     * the initial check goes through validation.
     */
    public AmountInputWrapper done() {
        doSetUnit();
        doProportionBtnShowHide();
        doSetHint();
        doSetMaxValue();
        amountInput.setOnAmountInputChangeListener(new OnAmountInputChangeListener() {
            @Override
            public void onAmountInputChange(String inputAmount, CheckAmountResult counter) {
                // The null counter sent by AmountInput is replaced by a fresh validation of the
                // text; the amount counts as valid when StringUtils.isEmpty holds for its error.
                CheckAmountResult newCounter = doCheckAmount(inputAmount);
                isValid = StringUtils.isEmpty(newCounter.error);
                if (null != AmountInputWrapper.this.onAmountInputChangeListener) {
                    AmountInputWrapper.this.onAmountInputChangeListener.onAmountInputChange(inputAmount, newCounter);
                }
            }
        });
        doCheckAmountNow();
        return this;
    }

    /**
     * Reflects only the last check made through the wrapping listener; it is not recomputed here.
     */
    public boolean isValid() {
        return this.isValid;
    }

    private void doCheckAmountNow() {
        // Reuses AmountInput's own handler, so the first check follows the same path as typing;
        // with empty text, no check runs.
        amountInput.invokeHandleTextChanged();
    }

    /**
     * Sell, convert and private-sell types use R.string.fen; every other type, including an unset
     * one, uses R.string.yuan.
     */
    private void doSetUnit() {
        boolean isCommonSell = TYPE_COMMON_SELL == businessType;
        boolean isConditionSell = TYPE_CONDITION_SELL == businessType;
        boolean isFundConvert = TYPE_FUND_CONVERT == businessType;
        boolean isPsSell = TYPE_PORTFOLIO_SELL == businessType;
        boolean isPrivateSell = TYPE_PRIVATE_SELL == businessType;
        if (isCommonSell || isFundConvert || isPsSell || isPrivateSell || isConditionSell) {
            amountInput.setUnitText(R.string.fen);
        } else {
            amountInput.setUnitText(R.string.yuan);
        }
    }

    /**
     * Sets the placeholder on the inner NumberInput, not on the fake hint. Types that need
     * assetsInfo or transPreInfo return early when it is null, leaving any previous hint in place.
     * Types without a branch set an empty hint.
     */
    private void doSetHint() {
        NumberInput target = amountInput.getInput();
        String tip = "";
        if (TYPE_COMMON_BUY == businessType) {
            String minAmount = TradeInfoManager.getFundBuyMinAmount(fundInfo, bankCardInfo);
            tip = context.getString(R.string.min_buy_amount, minAmount);
        } else if (TYPE_PORTFOLIO_BUY == businessType) {
            if (null == transPreInfo) {
                return;
            }
            String minPsBuyAmount = TradeInfoManager.getPortfolioBuyMinAmount(transPreInfo, bankCardInfo);
            tip = context.getString(R.string.min_buy_amount, minPsBuyAmount);
        } else if (TYPE_COMMON_SELL == businessType || TYPE_CONDITION_SELL == businessType|| TYPE_PORTFOLIO_SELL == businessType || TYPE_PRIVATE_SELL == businessType) {
            if (null == assetsInfo) {
                return;
            }
            String avilable = MathUtils.getDecimalString(assetsInfo.getAvaliableVol());
            tip = context.getString(R.string.max_sell_amount, avilable);
        } else if (TYPE_WALLET_DEPOSIT == businessType) {
            String minAmount = TradeInfoManager.getFundBuyMinAmount(fundInfo, bankCardInfo);
            tip = context.getString(R.string.min_deposit_amount, minAmount);
        } else if (TYPE_WALLET_COMMON_TAKE == businessType) {
            if (null == assetsInfo) {
                return;
            }
            String avilable = MathUtils.getDecimalString(assetsInfo.getAvaliableVol());
            tip = context.getString(R.string.max_take_amount, avilable);
        } else if (TYPE_WALLET_QUICK_TAKE == businessType) {
            if (null == assetsInfo) {
                return;
            }
            // Quick take reads getAvailableAmtKs instead of getAvaliableVol, matching the cap that
            // doSetMaxValue uses for it.
            String avilable = MathUtils.getDecimalString(assetsInfo.getAvailableAmtKs());
            tip = context.getString(R.string.max_take_amount, avilable);
        } else if (TYPE_WALLET_APPOINT_TAKE == businessType) {
            tip = context.getString(R.string.input_appoint_amount);
        } else if (TYPE_FUND_CONVERT == businessType) {
            if (null == assetsInfo) {
                return;
            }
            String avilable = MathUtils.getDecimalString(assetsInfo.getAvaliableVol());
            tip = context.getString(R.string.max_convert_amount, avilable);
        } else if (TYPE_DIRECT_INVEST == businessType
                || TYPE_PROFIT_INVEST == businessType
                || TYPE_SMART_INVEST == businessType) {
            // Investment types prefer earningsInvestInfo's recommendation text as given. Otherwise
            // the fixed minimum, formatted with two decimals, goes into the template, or an empty
            // string when there is no minimum.
            if (null != earningsInvestInfo && !StringUtils.isEmpty(earningsInvestInfo.getRecommendAmountTxt())) {
                tip = earningsInvestInfo.getRecommendAmountTxt();
            } else {
                String minInvestNum = earningsInvestInfo == null ? "" : earningsInvestInfo.getFixedMin();
                if (!StringUtils.isEmpty(minInvestNum)) {
                    minInvestNum = MathUtils.getDecimalString(minInvestNum, 2);
                } else {
                    minInvestNum = "";
                }
                tip = context.getString(R.string.smart_min_invest_amount, minInvestNum);
            }
        }
        target.setHint(tip);

    }

    /**
     * Picks one of three layouts: the four-button group for common and condition sell, the single
     * allRight button for wallet takes, convert, portfolio sell and private sell, and no buttons
     * for any other type. At most one of them is visible, which keeps setPBtnsState from having to
     * choose.
     */
    private void doProportionBtnShowHide() {
        boolean isCommonSell = TYPE_COMMON_SELL == businessType;
        boolean isConditionSell = TYPE_CONDITION_SELL == businessType;
        boolean isWalletTake = TYPE_WALLET_COMMON_TAKE == businessType || TYPE_WALLET_QUICK_TAKE == businessType;
        boolean isFundConvert = TYPE_FUND_CONVERT == businessType;
        boolean isPsSell = TYPE_PORTFOLIO_SELL == businessType;
        boolean isPrivateSell = TYPE_PRIVATE_SELL == businessType;
        if (isCommonSell || isConditionSell) {
            amountInput.showProportionLayout(true);
            amountInput.showAllBtnRight(false);
        } else if (isWalletTake || isFundConvert || isPsSell || isPrivateSell) {
            amountInput.showProportionLayout(false);
            amountInput.showAllBtnRight(true);
        } else {
            amountInput.showProportionLayout(false);
            amountInput.showAllBtnRight(false);
        }
    }

    /**
     * Applies limits only when assetsInfo is set; otherwise both limits keep their current values,
     * which are Double.MAX_VALUE on a fresh view.
     */
    private void doSetMaxValue() {
        if (null != assetsInfo) {
            boolean isCommonSell = TYPE_COMMON_SELL == businessType;
            boolean isConditionSell = TYPE_CONDITION_SELL == businessType;
            boolean isWalletCommonTake = TYPE_WALLET_COMMON_TAKE == businessType;
            boolean isWalletQuickTake = TYPE_WALLET_QUICK_TAKE == businessType;
            boolean isFundConvert = TYPE_FUND_CONVERT == businessType;
            boolean isPsSell = TYPE_PORTFOLIO_SELL == businessType;
            boolean isPrivateSell = TYPE_PRIVATE_SELL == businessType;
            // Condition sell sets only maxAvailableVol, so its buttons fill and highlight but
            // typed amounts are not capped.
            if (isConditionSell) {
                amountInput.setMaxAvailableVol(MathUtils.getDecimalDouble(assetsInfo.getAvaliableVol()));
            } else if (isCommonSell || isWalletCommonTake || isFundConvert || isPsSell || isPrivateSell) {
                amountInput.setMaxValue(MathUtils.getDecimalDouble(assetsInfo.getAvaliableVol()));
                amountInput.setMaxAvailableVol(MathUtils.getDecimalDouble(assetsInfo.getAvaliableVol()));
            } else if (isWalletQuickTake) {
                // Quick take caps typed amounts by getAvailableAmtKs and does not set
                // maxAvailableVol.
                amountInput.setMaxValue(MathUtils.getDecimalDouble(assetsInfo.getAvailableAmtKs()));
            }

        }
    }

    /**
     * Dispatches to the TradeInfoManager check for the type. Buy, deposit, condition-sell and
     * investment checks return a whole CheckAmountResult; the others return only an error string,
     * which is stored in the fresh result. Appoint take and unknown types return the fresh result
     * unchecked.
     */
    private CheckAmountResult doCheckAmount(String inputAmount) {
        CheckAmountResult counter = new CheckAmountResult();
        if (TYPE_COMMON_BUY == businessType) {
            counter = TradeInfoManager.checkBuyInputAmount(fundInfo, inputAmount, bankCardInfo);
        } else if (TYPE_COMMON_SELL == businessType) {
            counter.error = TradeInfoManager.checkSellInput(fundInfo, inputAmount, assetsInfo, null);
        } else if (TYPE_CONDITION_SELL == businessType) {
            counter = TradeInfoManager.checkConditionSellInput(fundInfo, inputAmount, assetsInfo, null);
        } else if (TYPE_WALLET_DEPOSIT == businessType) {
            counter = TradeInfoManager.checkBuyInputAmount(fundInfo, inputAmount, bankCardInfo);
        } else if (TYPE_WALLET_COMMON_TAKE == businessType) {
            counter.error = TradeInfoManager.checkSellInput(fundInfo, inputAmount, assetsInfo, null);
        } else if (TYPE_WALLET_QUICK_TAKE == businessType) {
            // Quick take is the only sell check that receives fastArrival; the other sell checks
            // pass null.
            counter.error = TradeInfoManager.checkSellInput(fundInfo, inputAmount, assetsInfo, fastArrival);
        } else if (TYPE_WALLET_APPOINT_TAKE == businessType) {
            //do nothing
        } else if (TYPE_FUND_CONVERT == businessType) {
            counter.error = TradeInfoManager.checkConvertInput(fundInfo, inputAmount);
        } else if (TYPE_PORTFOLIO_SELL == businessType) {
            counter.error = TradeInfoManager.checkPortfolioSellInput(portfolioCode, transPreInfo, inputAmount, assetsInfo);
        } else if (TYPE_PORTFOLIO_BUY == businessType) {
            counter.error = TradeInfoManager.checkPortofolioBuyInput(transPreInfo, inputAmount, bankCardInfo);
        } else if (TYPE_DIRECT_INVEST == businessType
                || TYPE_PROFIT_INVEST == businessType
                || TYPE_SMART_INVEST == businessType) {
            counter =  TradeInfoManager.checkBuyInputAmount(fundInfo, inputAmount, bankCardInfo, 3);
        } else if (TYPE_PRIVATE_SELL == businessType) {
            counter.error = TradeInfoManager.checkSellInput(fundInfo, inputAmount, assetsInfo, null);
        }
        return counter;
    }
}
