/*
 * Builds launch requests for trading screens. Each builder packs a Bundle with an int "type" that
 * selects the screen, adds the extras that screen reads, and hands the Bundle to the inherited
 * startApp. It passes the caller's source id and the fixed target id "18706004". Sender and
 * receiver meet only through the key constants declared here, so a value must be written and read
 * under the same key. Several launches share a type and differ only in extras: every trade-result
 * variant uses type 2, and both private-fund entry methods use type 8. Two methods take no source
 * id and read it from the top micro application instead.
 */
package com.miratia.client.bundleskip.api;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.ApplyInfoResp;
import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.client.thbeans.api.TradeParams;

/**
 * Holds only constants and static launch helpers, with no instance state.
 */
public class TradeSkipInterface extends BaseSkipInterface {
    /**
     * Int extra for the caller's trade kind. Only the trade-result and unknown-result launches
     * write it.
     */
    public static final String EXTRA_TRADE_TYPE_KEY = "extra_trade_type";
    /**
     * Int extra for where the trade came from. The four-argument toTradeSucceed writes -1 here,
     * which matches no TRADE_PATH_ constant.
     */
    public static final String EXTRA_TRADE_PATH = "extra_trade_path";
    public static final String EXTRA_DATA_PROPERTY_KEY_FUNDPRIVATE_SUBCRICHECKCODE = "fundprivate_subcribecheckcode_key";
    /**
     * Generic key whose payload varies. Trade results put a Serializable ApplyInfoResp here, but
     * toPrivateFundSell puts a Parcelable TradeParams here, so the reader must pick the type from
     * the "type" value.
     */
    public static final String EXTRA_DATA_KEY = "data";
    public static final String EXTRA_DATA_KEY_ACTIVITYID = "activity_id";
    public static final String EXTRA_DATA_KEY_ACTIVITY_MSG = "activity_msg";
    public static final String EXTRA_DATA_KEY_LOTTERY_CARD_ID = "lottery_card_id_key";
    public static final String EXTRA_DATA_KEY_GROUPAPPLYAMOUNT = "group_apply_amount";
    /**
     * Most launchers put their Parcelable TradeParams under this key. The exceptions are condition
     * sell, which uses EXTRA_KEY_FUND_PARAMS, and private-fund sell, which uses EXTRA_DATA_KEY.
     */
    public static final String EXTRA_KEY_TRADE_PARAMS = "extra_key_tradeparams";
    /**
     * 定期定额
     */
    public static final String EXTRA_KEY_INVEST_PLAN = "extra_key_invest_plan";
    public static final String EXTRA_KEY_PRODUCT_CODE = "extra_key_product_code";
    public static final String EXTRA_KEY_FUND_PARAMS = "extra_key_fund_params";
    /**
     * 标识基金状态
     */
    public static final String EXTRA_KEY_FUND_STATUS = "fund_status_key";
    /**
     * Values for the "type" int. They are distinct but not contiguous, since 6, 7, 10 and 14 do
     * not appear, and they are not declared in numeric order. Check the whole list before choosing
     * a new value.
     */
    public static final int EXTRA_TYPE_INVEST_PORTFOLIO_BUY = 1;
    public static final int EXTRA_TYPE_TRADE_SUCCEED = 2;
    public static final int EXTRA_TYPE_INVEST_PORTFOLIO_SELL_PERCENT = 3;
    public static final int EXTRA_TYPE_INVEST_PORTFOLIO_SELL_INPUT = 4;
    public static final int EXTRA_TYPE_PERIOD_INVEST_PLAN = 5;
    public static final int EXTRA_TYPE_TH_WALLET_RECHARGE = 13;
    public static final int EXTRA_TYPE_TH_WALLET_SELL = 16;
    public static final int EXTRA_TYPE_CONDITION_BUY = 17;
    public static final int EXTRA_TYPE_CONDITION_SELL = 18;
    public static final int EXTRA_TYPE_COMMONFUND_SELL = 11;
    public static final int EXTRA_TYPE_BUY_FUND = 12;
    public static final int EXTRA_TYPE_PRIVATE_FUND_BUY = 8;
    public static final int EXTRA_TYPE_PRIVATE_FUND_SELL = 9;
    public static final int EXTRA_TYPE_FUND_CONVERSION = 15;
    public static final String EXTRA_KEY_PORTFOLIO_CODE = "extra_key_portfolio_code";

    public static final String EXTRA_KEY_FUND_RISK = "extra_key_fund_risk";

    public static final String EXTRA_KEY_ACTIVITY_ID = "extra_key_activity_id";

    public static final String EXTRA_KEY_TASK_ID = "extra_key_task_id";

    public static final String EXTRA_KEY_TRADERESULT_CONDITIONORDER = "extra_key_traderesult_conditionorder";

    public static final String EXTRA_KEY_TRADERESULT_DIRECTINVEST_FUNDCODE = "extra_key_traderesult_directinvest_fundcode";

    public static final String EXTRA_KEY_TRADERESULT_DIRECTINVEST_AMOUNT = "extra_key_traderesult_directinvest_amount";

    public static final String EXTRA_KEY_TRADERESULT_DIRECTINVEST_RESULT = "extra_key_traderesult_directinvest_result";

    public static final String EXTRA_DATA_KEY_CONDITION_ORDER = "extra_data_key_condition_order";

    public static final String EXTRA_KEY_FUND_NAME = "extra_key_fund_name";

    public static final String EXTRA_KEY_CARD_NO = "extra_key_card_no";

    public static final String EXTRA_KEY_FUND_CODE = "extra_key_fund_code";

    public static final String EXTRA_KEY_ASSET_INFO = "extra_key_asset_info";

    public static final String EXTRA_KEY_SKIP_INVEST_TYPE = "extra_key_skip_invest_type";

    public static final String EXTRA_KEY_ASSET_VOL_TOTAL = "extra_key_asset_vol_total";

    public static final String EXTRA_KEY_PROFIT_RATE = "extra_key_profit_rate";

    public static final String EXTRA_KEY_FUND_BUY_MIN = "extra_key_fund_buy_min";

    /**
     * Value for EXTRA_TRADE_PATH. The only other path value sent in this class is the -1 default.
     */
    public static final int TRADE_PATH_FUND_FREEZE_MANAGER = 1;

    /**
     * Int codes 1 to 3 declared alongside EXTRA_KEY_SKIP_INVEST_TYPE. No method in this class
     * writes them.
     */
    public static final int SKIP_TO_NORMAL_INVEST = 1;

    public static final int SKIP_TO_PROFIT_INVEST = 2;

    public static final int SKIP_TO_SMART_INVEST = 3;

    public static final String EXTRA_KEY_ASSET_INFO_LIST = "extra_key_asset_info_list";
    public static final String EXTRA_KEY_FROM_FUND_INFO = "extra_key_from_fund_info";
    public static final String EXTRA_KEY_TO_FUND_INFO = "extra_key_to_fund_info";
    public static final String EXTRA_KEY_HOLD_RETURN_RATE = "extra_key_hold_return_rate";
    public static final String EXTRA_KEY_FUND_INCREASE_AMOUNT = "extra_key_fund_increasingamount";

    /**
     * Portfolio buy from a prepared TradeParams, sent as a Parcelable under type 1.
     */
    public static void toInvestPortfolioBuy(String bundleId, TradeParams tradeParams) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_INVEST_PORTFOLIO_BUY);
        bundle.putParcelable(EXTRA_KEY_TRADE_PARAMS, tradeParams);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Same type 1 as the TradeParams overload, but the portfolio code and risk are sent as plain
     * strings. The receiver must therefore handle either set of extras.
     */
    public static void toInvestPortfolioBuy(String bundleId, String portfolioCode, String fundRisk) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_INVEST_PORTFOLIO_BUY);
        bundle.putString(EXTRA_KEY_PORTFOLIO_CODE, portfolioCode);
        bundle.putString(EXTRA_KEY_FUND_RISK, fundRisk);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Sends the portfolio code under type 4. The percent variant below sends the identical extra
     * under type 3, so only the type separates them.
     */
    public static void toInvestPortfolioSellInput(String bundleId, String portfolioCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_INVEST_PORTFOLIO_SELL_INPUT);
        bundle.putString(EXTRA_KEY_PORTFOLIO_CODE, portfolioCode);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Type 3 counterpart of the input-sell launch, with the same single portfolio-code extra.
     */
    public static void toInvestPortfolioSellPercent(String bundleId, String portfolioCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_INVEST_PORTFOLIO_SELL_PERCENT);
        bundle.putString(EXTRA_KEY_PORTFOLIO_CODE, portfolioCode);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Fullest result bundle: type 2 plus trade kind, path, the serialized ApplyInfoResp under
     * "data", and the card number. Other type-2 launches leave some of these keys out, and the
     * receiver sees those keys as absent.
     */
    public static void toTradeSucceed(String bundleId, int extra, int tradePath, ApplyInfoResp applyInfoResp, String cardNo) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_TRADE_SUCCEED);
        bundle.putInt(TradeSkipInterface.EXTRA_TRADE_TYPE_KEY, extra);//交易类型
        bundle.putInt(TradeSkipInterface.EXTRA_TRADE_PATH, tradePath);//交易来源
        bundle.putSerializable(TradeSkipInterface.EXTRA_DATA_KEY, applyInfoResp);//返回参数集合
        bundle.putString(TradeSkipInterface.EXTRA_KEY_CARD_NO, cardNo);//卡券编号
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Fills tradePath with -1. For example, toTradeSucceed(id, 12, resp, card) sends
     * extra_trade_path = -1 with trade kind 12.
     */
    public static void toTradeSucceed(String bundleId, int extra, ApplyInfoResp applyInfoResp, String cardNo) {
        toTradeSucceed(bundleId, extra, -1, applyInfoResp, cardNo);
    }

    /**
     * Condition-order result. It reuses type 2 but carries only the ConditionOrderInfo under its
     * own key, with no trade kind.
     */
    public static void toTradeSucceed(String bundleId, ConditionOrderInfo conditionOrderInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_TRADE_SUCCEED);
        bundle.putSerializable(EXTRA_KEY_TRADERESULT_CONDITIONORDER, conditionOrderInfo);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Direct-invest result. It sends type 2 with the fund code, the amount string and the
     * InvestPlanResp under three dedicated keys, and sets no trade kind.
     */
    public static void toTradeSucceed(String bundleId, String fundCode, String amount, InvestPlanResp investPlanResp) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_TRADE_SUCCEED);
        bundle.putString(EXTRA_KEY_TRADERESULT_DIRECTINVEST_FUNDCODE, fundCode);
        bundle.putString(EXTRA_KEY_TRADERESULT_DIRECTINVEST_AMOUNT, amount);
        bundle.putSerializable(EXTRA_KEY_TRADERESULT_DIRECTINVEST_RESULT, investPlanResp);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Shares type 2 with the success launches but sends only the trade kind, with no response
     * object or card number.
     */
    public static void toTradeUnKnown(String bundleId, int extra) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_TRADE_SUCCEED);
        bundle.putInt(TradeSkipInterface.EXTRA_TRADE_TYPE_KEY, extra);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Adds the fund name instead of the trade path. Unlike the four-argument overload,
     * EXTRA_TRADE_PATH is absent here rather than -1.
     */
    public static void toTradeSucceed(String bundleId, int extra, ApplyInfoResp applyInfoResp, String fundName, String cardNo) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_TRADE_SUCCEED);
        bundle.putInt(TradeSkipInterface.EXTRA_TRADE_TYPE_KEY, extra);//交易类型
        bundle.putSerializable(TradeSkipInterface.EXTRA_DATA_KEY, applyInfoResp);//返回参数集合
        bundle.putString(TradeSkipInterface.EXTRA_KEY_FUND_NAME, fundName);//基金名称
        bundle.putString(TradeSkipInterface.EXTRA_KEY_CARD_NO, cardNo);//卡券编号
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Takes the source id from the micro application currently on top, so the caller need not know
     * its own id.
     */
    public static void toPeriodInvestPlan(TradeParams tradeParams) {
        final String bundleId = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId();
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_PERIOD_INVEST_PLAN);
        bundle.putParcelable(EXTRA_KEY_TRADE_PARAMS, tradeParams);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Private-fund buy: type 8 with TradeParams under the usual trade-params key.
     */
    public static void toPrivateFundBuy(String bundleId, TradeParams tradeParams) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_PRIVATE_FUND_BUY);
        bundle.putParcelable(EXTRA_KEY_TRADE_PARAMS, tradeParams);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Puts the same type 8 and key as toPrivateFundBuy. Its bundle is indistinguishable from a buy
     * launch with the same params.
     */
    public static void toPrivateFundSubcribe(String bundleId, TradeParams tradeParams) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_PRIVATE_FUND_BUY);
        bundle.putParcelable(EXTRA_KEY_TRADE_PARAMS, tradeParams);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Source id comes from the top application, as in toPeriodInvestPlan. The TradeParams goes
     * under the generic "data" key, not EXTRA_KEY_TRADE_PARAMS.
     */
    public static void toPrivateFundSell(TradeParams tradeParams) {
        final String bundleId = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId();
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_PRIVATE_FUND_SELL);
        bundle.putParcelable(EXTRA_DATA_KEY, tradeParams);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Plain fund buy: type 12 with TradeParams only.
     */
    public static void toCommonFundBuy(String bundleId, TradeParams tradeParams) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_BUY_FUND);
        bundle.putParcelable(EXTRA_KEY_TRADE_PARAMS, tradeParams);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Type 12 again, but adds separate string extras alongside TradeParams: fund code, lottery
     * card, fund status, activity id and activity message. Null strings are stored as null
     * entries.
     */
    public static void toCommonFundBuy(String bundleId, String fundCode, String lotteryCardId, String fundStatus, String activityId,
                                       String activityMsg, TradeParams tradeParams) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_BUY_FUND);
        bundle.putString(EXTRA_KEY_FUND_CODE, fundCode);
        bundle.putString(EXTRA_DATA_KEY_LOTTERY_CARD_ID, lotteryCardId);
        bundle.putString(EXTRA_KEY_FUND_STATUS, fundStatus);
        bundle.putString(TradeSkipInterface.EXTRA_DATA_KEY_ACTIVITYID, activityId);
        bundle.putString(TradeSkipInterface.EXTRA_DATA_KEY_ACTIVITY_MSG, activityMsg);
        bundle.putParcelable(TradeSkipInterface.EXTRA_KEY_TRADE_PARAMS, tradeParams);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Type 11 with both a fund code and a product code as strings.
     */
    public static void toCommonFundSell(String bundleId, String fundCode, String productCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_COMMONFUND_SELL);
        bundle.putString(EXTRA_KEY_FUND_CODE, fundCode);
        bundle.putString(EXTRA_KEY_PRODUCT_CODE, productCode);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Sends the same type 16 and single fund-code extra as toThWlalletSell, so the two methods
     * produce identical bundles.
     */
    public static void toCommonSellAndConversion(String bundleId, String fundCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_TH_WALLET_SELL);
        bundle.putString(EXTRA_KEY_FUND_CODE, fundCode);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * The swapPrice argument is stored under EXTRA_KEY_HOLD_RETURN_RATE, and the receiver reads it
     * by that key. Both FundInfo objects go in as Serializable.
     */
    public static void toFundConversion(String bundleId, FundInfo from, FundInfo to, String swapPrice) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_FUND_CONVERSION);
        bundle.putSerializable(TradeSkipInterface.EXTRA_KEY_FROM_FUND_INFO, from);
        bundle.putSerializable(TradeSkipInterface.EXTRA_KEY_TO_FUND_INFO, to);
        bundle.putString(TradeSkipInterface.EXTRA_KEY_HOLD_RETURN_RATE, swapPrice);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Type 13 with a prepared TradeParams.
     */
    public static void toThWalletRecharge(String bundleId, TradeParams tradeParams) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_TH_WALLET_RECHARGE);
        bundle.putParcelable(EXTRA_KEY_TRADE_PARAMS, tradeParams);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * String form of the type 13 launch. The activity id goes under EXTRA_DATA_KEY_ACTIVITYID, the
     * key toCommonFundBuy also uses, not under EXTRA_KEY_ACTIVITY_ID.
     */
    public static void toThWalletRecharge(String bundleId, String lotteryCardId, String groupApplyAmount, String activityId, String fundCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_TH_WALLET_RECHARGE);
        bundle.putString(EXTRA_DATA_KEY_LOTTERY_CARD_ID, lotteryCardId);
        bundle.putString(EXTRA_KEY_FUND_CODE, fundCode);
        bundle.putString(EXTRA_DATA_KEY_GROUPAPPLYAMOUNT, groupApplyAmount);
        bundle.putString(EXTRA_DATA_KEY_ACTIVITYID, activityId);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Type 16 with only a fund code.
     */
    public static void toThWlalletSell(String bundleId, String fundCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_TH_WALLET_SELL);
        bundle.putString(EXTRA_KEY_FUND_CODE, fundCode);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Condition buy for an existing order, serialized under EXTRA_DATA_KEY_CONDITION_ORDER with
     * type 17.
     */
    public static void toConditionBuy(String bundleId, ConditionOrderInfo conditionOrderInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_CONDITION_BUY);
        bundle.putSerializable(EXTRA_DATA_KEY_CONDITION_ORDER, conditionOrderInfo);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Condition buy from TradeParams under the usual trade-params key, same type 17 as the order
     * form.
     */
    public static void toConditionBuy(String bundleId, TradeParams tradeParams) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_CONDITION_BUY);
        bundle.putParcelable(EXTRA_KEY_TRADE_PARAMS, tradeParams);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Wraps a bare fund code in a new TradeParams with only fundCode set, then delegates. Both
     * forms reach the receiver under the same key.
     */
    public static void toConditionSell(String bundleId, String fundCode) {
        TradeParams tradeParams = new TradeParams();
        tradeParams.fundCode = fundCode;
        toConditionSell(bundleId, tradeParams);
    }

    /**
     * Uses EXTRA_KEY_FUND_PARAMS, unlike the TradeParams condition buy. A receiver reading
     * EXTRA_KEY_TRADE_PARAMS here gets null.
     */
    public static void toConditionSell(String bundleId, TradeParams tradeParams) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_CONDITION_SELL);
        bundle.putParcelable(EXTRA_KEY_FUND_PARAMS, tradeParams);
        startApp(bundleId, "18706004", bundle);
    }

    /**
     * Uses the same order key as the condition-buy order form. Only type 18 versus 17 tells them
     * apart.
     */
    public static void toConditionSell(String bundleId, ConditionOrderInfo conditionOrderInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", EXTRA_TYPE_CONDITION_SELL);
        bundle.putSerializable(EXTRA_DATA_KEY_CONDITION_ORDER, conditionOrderInfo);
        startApp(bundleId, "18706004", bundle);
    }
}
