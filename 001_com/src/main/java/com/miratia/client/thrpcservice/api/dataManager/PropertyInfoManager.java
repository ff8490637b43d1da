/*
 * Turns holding lists (AssetsInfo), the fund list cached by AllFundInfoProvider and transaction
 * codes into totals, labels, flags and display text for the asset and trade screens. The summing
 * and lookup methods parse string fields, round half-up to a fixed number of places and fall back
 * to zero or an empty string when input is missing or unparsable. Business and state codes are
 * kept as string and int constants and mapped to Chinese labels or booleans; getTransState decides
 * with isBuyState which state table applies. The buy and sell status checks first load the fund
 * cache asynchronously when it is empty, with an optional loading dialog, and then report through
 * OnGetFundStatusListner. The text builders fill templates from app resources and choose between
 * amounts and shares depending on whether TradeInfoManager, PortFolioInfoManager and isHuobi mark
 * the fund as wallet, debt, portfolio or currency-based.
 */
package com.miratia.client.thrpcservice.api.dataManager;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.thrpcservice.api.dataManager.interfaces.OnGetFundStatusListner;
import com.miratia.client.thrpcservice.api.dataManager.interfaces.OnInitAllFundInfoListner;
import com.miratia.client.thrpcservice.api.widget.RpcLoadingDialog;
import com.miratia.client.thrpcservice.app.R;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Has no instance fields, so the singleton carries no state between calls; each method works only
 * from its arguments and the fund list shared through AllFundInfoProvider.
 */
public class PropertyInfoManager {
    public static final String PHONE_NUMBER = "5550100";
    /**
     * These four string codes, together with code 49, are what isBuyState accepts as a buy;
     * getTransState uses that answer to pick the buy or the sell state table.
     */
    public static final String BUY_BUSSINESS_CODE_1 = "20";
    public static final String BUY_BUSSINESS_CODE_2 = "22";
    public static final String BUY_BUSSINESS_CODE_3 = "30";
    public static final String BUY_BUSSINESS_CODE_4 = "39";
    /**
     * Matched exactly and case-sensitively by isYuebaoRedEnvelop.
     */
    public static final String YUEBAO_BUSSINESS_CODE_RED_ENVELOP = "TH";
    /**
     * isSellState accepts this code and the fast-redeem code 98.
     */
    public static final String SELL_BUSSINESS_CODE_1 = "24";
    public static final String CONDITION_BUSINESS_CODE_SELL_NO_TARGET = "conditionRedeem";
    /**
     * 其他
     */
    public static final int OTHER_CODE_20 = 20;
    /**
     * The int codes serve as case labels in getDealState, which parses the business code with
     * Integer.parseInt; elsewhere they are compared as text through String.valueOf, so
     * OTHER_CODE_49 matches the string "49" but not "049" or " 49".
     */
    public static final int OTHER_CODE_22 = 22;
    public static final int OTHER_CODE_24 = 24;
    public static final int OTHER_CODE_25 = 25;
    public static final int OTHER_CODE_26 = 26;
    public static final int OTHER_CODE_27 = 27;
    public static final int OTHER_CODE_28 = 28;
    public static final int OTHER_CODE_29 = 29;
    public static final int OTHER_CODE_30 = 30;
    public static final int OTHER_CODE_31 = 31;
    public static final int OTHER_CODE_32 = 32;
    public static final int OTHER_CODE_33 = 33;
    public static final int OTHER_CODE_34 = 34;
    public static final int OTHER_CODE_35 = 35;
    public static final int OTHER_CODE_36 = 36;
    public static final int OTHER_CODE_37 = 37;
    public static final int OTHER_CODE_39 = 39;
    public static final int OTHER_CODE_42 = 42;
    public static final int OTHER_CODE_43 = 43;
    public static final int OTHER_CODE_44 = 44;
    public static final int OTHER_CODE_45 = 45;
    public static final int OTHER_CODE_98 = 98;
    public static final int OTHER_CODE_49 = 49;
    public static final int OTHER_CODE_59 = 59;
    public static final int OTHER_CODE_60 = 60;
    public static final int OTHER_CODE_61 = 61;
    public static final int OTHER_CODE_143 = 143;

    /**
     * getBuyState maps each buy state code to the label that follows it; both BUY_FAIL_CODE and
     * BUY_FAIL_CODE_2 map to BUY_FAIL.
     */
    public static final String BUY_CONFIRM_SUCCESS_CODE = "1";
    public static final String BUY_CONFIRM_FAIL_CODE = "2";
    public static final String BUY_PAY_SUCCESSS_CODE = "3";
    /**
     * 4 失败
     */
    public static final String BUY_FAIL_CODE = "4";
    public static final String BUY_FAIL_CODE_2 = "7";
    public static final String BUY_PROCESS_DEAL_CODE = "5";
    public static final String BUY_CANCEL_DEAL_CODE = "6";
    /**
     * 支付中
     */
    public static final String BUY_PAYING_CODE = "8";
    public static final String BUY_NEWORDER_CODE = "9";
    /**
     * These are the labels returned by getBuyState. BUY_SUCCESS and BUY_RAISE_FAIL have no state
     * code of their own: the share date picks the first and the business code 49 picks the second.
     */
    public static final String BUY_CONFIRM_SUCCESS = "确认成功";
    public static final String BUY_CONFIRM_FAIL = "确认失败";

    public static final String BUY_PAY_SUCCESSS = "支付成功";
    public static final String BUY_FAIL = "交易失败";
    public static final String BUY_PROCESS_DEAL = "待确认";
    public static final String BUY_CANCEL_DEAL = "撤单";
    public static final String BUY_PAYING = "支付中";
    public static final String BUY_NEWORDER = "下单成功";
    public static final String BUY_SUCCESS = "交易完成";
    public static final String BUY_RAISE_FAIL = "募集失败";

    /**
     * The sell state codes use the same values as the buy codes, so isTransFailState, written with
     * the sell constants, gives the same answer for buy records.
     */
    public static final String SELL_CONFIRM_SUCCESS_CODE = "1";
    public static final String SELL_CONFIRM_FAIL_CODE = "2";
    public static final String SELL_PAY_SUCCESS_CODE = "3";
    /**
     * 4 失败
     */
    public static final String SELL_FAIL_CODE = "4";
    public static final String SELL_FAIL_CODE_2 = "7";
    public static final String SELL_WAIT_CONFIRM_CODE = "5";
    public static final String SELL_CANCEL_DEAL_CODE = "6";
    /**
     * 支付中
     */
    public static final String SELL_PAYING_CODE = "8";
    public static final String SELL_NEWORDER_CODE = "9";
    /**
     * getSellState returns one of these labels per code; codes 4 and 7 both give SELL_FAIL.
     */
    public static final String SELL_CONFIRM_SUCCESS = "确认成功";
    public static final String SELL_CONFIRM_FAIL = "确认失败";
    public static final String SELL_PAY_SUCCESS = "支付成功";
    public static final String SELL_FAIL = "交易失败";
    public static final String SELL_WAIT_CONFIRM = "待确认";
    public static final String SELL_CANCEL_DEAL = "撤单";
    public static final String SELL_PAYING = "支付中";
    public static final String SELL_NEWORDER = "下单成功";

    /**
     * volatile lets the unsynchronized first null check in getInstance see a fully constructed
     * object published by another thread.
     */
    private static volatile PropertyInfoManager instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static PropertyInfoManager getInstance() {
        if (instance == null) {
            synchronized (PropertyInfoManager.class) {
                if (instance == null) {
                    instance = new PropertyInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * 浮动盈亏
     */
    public String calculateFloatProfit(List<AssetsInfo> list) {
        // Adds each entry's daily return through DataConvertUtils.stringToDouble and rounds
        // half-up to two places; for example returns "1.10" and "2.20" add to the double
        // 3.3000000000000003, which is returned as "3.30". An empty list gives "0.00".
        double floatProfit = 0;
        try {
            if (ListUtils.isEmpty(list))
                return new BigDecimal(0d).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                floatProfit += DataConvertUtils.stringToDouble(list.get(i).getDayReturn());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new BigDecimal(floatProfit).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
        return new BigDecimal(floatProfit).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 累计盈亏
     */
    public String calculateTotalProfit(List<AssetsInfo> list) {
        // Same summing and two-place rounding as calculateFloatProfit, over each entry's position
        // return instead of its daily return.
        double totalProfit = 0;
        try {
            if (ListUtils.isEmpty(list))
                return new BigDecimal(0d).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                totalProfit += DataConvertUtils.stringToDouble(list.get(i).getPositionReturn());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new BigDecimal(totalProfit).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
        return new BigDecimal(totalProfit).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 根据基金代码获取累计收益
     */
    public String getFundProfit(List<AssetsInfo> list, String fundcode) {
        double fundPropertyProfit = 0;
        try {
            if (ListUtils.isEmpty(list))
                return new BigDecimal(0d).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                AssetsInfo info = list.get(i);
                // There is no break, so when several entries share the fund code the last one
                // wins. An entry with a null fund code throws, and the catch returns the value
                // held before it.
                if (info.getFundCode().equals(fundcode)) {
                    fundPropertyProfit = DataConvertUtils.stringToDouble(info.getPositionReturn());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new BigDecimal(fundPropertyProfit).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
        return new BigDecimal(fundPropertyProfit).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public String calculateTotalProperty(List<AssetsInfo> list) {
        double totalProperty = 0;
        try {
            if (ListUtils.isEmpty(list))
                return new BigDecimal(0d).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Double.parseDouble, unlike the stringToDouble used by the profit sums, throws on
                // a null or non-numeric position value; the catch then returns the total of the
                // earlier entries only.
                totalProperty += Double.parseDouble(list.get(i).getPositionValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new BigDecimal(totalProperty).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
        return new BigDecimal(totalProperty).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 根据fundcode返回对应非组合基金的持仓资产
     */
    public String getFundPropertyByFundcodeExceptPortfolio(List<AssetsInfo> list, String fundcode) {
        double fundProperty = 0;
        try {
            if (ListUtils.isEmpty(list))
                return get2DecimalByDouble(0d);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                AssetsInfo info = list.get(i);

                // Only entries whose product code TradeInfoManager.isCommonFundByProductCode
                // accepts count, so the same fund held inside a portfolio is skipped. The last
                // matching entry sets the value.
                if (info.getFundCode().equals(fundcode) && TradeInfoManager.isCommonFundByProductCode(info.getProductCode())) {
                    fundProperty = Double.parseDouble(info.getPositionValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return get2DecimalByDouble(fundProperty);
        }
        return get2DecimalByDouble(fundProperty);
    }

    public AssetsInfo getAssetsInfoByFundcodeExceptPortfolio(List<AssetsInfo> list, String fundcode) {
        // Never returns null: an empty list or no match yields a new, empty AssetsInfo.
        AssetsInfo fundPropertyAssetsInfo = new AssetsInfo();
        if (ListUtils.isEmpty(list))
            return fundPropertyAssetsInfo;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            AssetsInfo info = list.get(i);

            // Returns the first match, unlike getFundPropertyByFundcodeExceptPortfolio, which
            // keeps the last one. There is no catch here, so an entry with a null fund code throws
            // to the caller.
            if (info.getFundCode().equals(fundcode) && TradeInfoManager.isCommonFundByProductCode(info.getProductCode())) {
                fundPropertyAssetsInfo = info;
                return fundPropertyAssetsInfo;
            }
        }
        return new AssetsInfo();
    }

    @Deprecated
    public String get0DecimalByDouble(double dou) {
        BigDecimal big = null;
        try {
            // new BigDecimal(double) keeps the exact binary value and throws NumberFormatException
            // for NaN or infinity, which is why only that exception is caught. For example, 2.5
            // rounds half-up to "3".
            big = new BigDecimal(dou);
            return big.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Deprecated
    public String get2DecimalByDouble(double dou) {
        BigDecimal big = null;
        try {
            // Rounds the exact binary value. 0.125 is exactly representable and gives "0.13", but
            // 1.005 is stored slightly below itself and gives "1.00".
            big = new BigDecimal(dou);
            return big.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "0.00";
        }
    }

    @Deprecated
    public double get2DecimalDoubleByDouble(double dou) {
        BigDecimal big = null;
        try {
            big = new BigDecimal(dou);
            // Rounds to two places through a string and parses the result back, so the value
            // returned is the double nearest the two-place decimal; for example 0.125 gives 0.13.
            return Double.parseDouble(big.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0.00;
        }
    }

    @Deprecated
    public double get2DecimalDoubleByString(String str) {
        BigDecimal big = null;
        double dou = 0.00;
        try {
            // Null or empty input returns 0.0. A non-numeric string makes BigDecimal throw
            // NumberFormatException, which is caught and also gives 0.0.
            if (!StringUtils.isEmpty(str)) {
                // new BigDecimal(String) keeps the decimal digits exactly, so "1.005" rounds to
                // 1.01. get2DecimalByString rounds the same text to "1.00" because it goes through
                // a double first.
                big = new BigDecimal(str);
                dou = Double.parseDouble(big.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return dou;
        }
        return dou;
    }

    @Deprecated
    public String get0DecimalByString(String str) {
        double dou = 0;
        try {
            // Double.parseDouble throws NullPointerException on null and NumberFormatException on
            // bad text; both are caught and give "0".
            dou = Double.parseDouble(str);
            return get0DecimalByDouble(dou);
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Deprecated
    public String get2DecimalByString(String str) {
        double dou = 0;
        try {
            // Parsing into a double first turns "1.005" into 1.00499999…, so the result is "1.00".
            dou = Double.parseDouble(str);
            return get2DecimalByDouble(dou);
        } catch (Exception e) {
            e.printStackTrace();
            return "0.00";
        }
    }

    /**
     * 转4位小数
     */
    @Deprecated
    public String get4DecimalByString(String str) {
        BigDecimal big = null;
        double dou = 0;
        try {
            // A parse failure returns "0.0000"; for example "1.23456" gives "1.2346".
            dou = Double.parseDouble(str);
            big = new BigDecimal(dou);
            return big.setScale(4, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0000";
        }
    }

    @Deprecated
    public double getDoubleByString(String str) {
        // Whitespace is trimmed before parsing. Null or unparsable input leaves 0.0, and the boxed
        // Double is unboxed on return.
        Double dou = 0.0;
        if (str != null)
        {
            str = str.trim();
            try
            {
                dou = Double.parseDouble(str);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return dou;
    }

    @Deprecated
    public void initAllFundInfo(@NonNull OnInitAllFundInfoListner callback) {
        // Delegates to AllFundInfoProvider, which fills the fund list that every lookup in this
        // class reads; getFundCanBuyState and getFundCanSellState call this when that list is
        // empty.
        AllFundInfoProvider.getInstance().initAllFundInfo(callback);
    }

    public void setFundNameByFundCode(List<AssetsInfo> list) {
        // For every holding, scans the whole fund list, so the work grows with holdings times
        // funds. Each match overwrites the name, so the last matching fund wins. Holdings with a
        // null code or no match keep their existing name.
        List<FundInfo> fundInfoList = AllFundInfoProvider.getInstance().getFundInfos();
        if (ListUtils.isEmpty(list) || ListUtils.isEmpty(fundInfoList)) return;
        int listSize = list.size();
        int fundInfoListSize = fundInfoList.size();
        for (int i = 0; i < listSize; i++) {
            AssetsInfo info = list.get(i);
            for (int j = 0; j < fundInfoListSize; j++) {
                FundInfo fundinfo = fundInfoList.get(j);
                String fundCode = info.getFundCode();
                if (fundCode != null) {
                    if (fundCode.equals(fundinfo.getFundCode())) {
                        info.setFundName(fundinfo.getFundName());
                    }
                }
            }
        }
    }

    /**
     * 根据fundCode获取基金名称
     */
    public String getFundNameByFundCode(String fundCode) {
        // Linear search of the cached fund list that returns the first match's name. An empty
        // cache, a null code or no match gives "".
        List<FundInfo> fundInfoList = AllFundInfoProvider.getInstance().getFundInfos();
        if (ListUtils.isEmpty(fundInfoList) || fundCode == null) return "";
        int fundInfoListSize = fundInfoList.size();
        for (int j = 0; j < fundInfoListSize; j++) {
            FundInfo fundinfo = fundInfoList.get(j);
            if (fundCode.equals(fundinfo.getFundCode())) {
                return fundinfo.getFundName();
            }
        }
        return "";
    }

    /**
     * 根据fundCode获取基金类型
     */
    public String getFundTypeByFundCode(String fundCode) {
        // Same search as getFundNameByFundCode, returning the type code; isHuobi relies on this
        // lookup.
        List<FundInfo> fundInfoList = AllFundInfoProvider.getInstance().getFundInfos();
        if (ListUtils.isEmpty(fundInfoList) || fundCode == null) return "";
        int fundInfoListSize = fundInfoList.size();
        for (int j = 0; j < fundInfoListSize; j++) {
            FundInfo fundinfo = fundInfoList.get(j);
            if (fundCode.equals(fundinfo.getFundCode())) {
                return fundinfo.getFundTypeCode();
            }
        }
        return "";
    }

    /**
     * 根据fundCode获取基金风险等级
     */
    public String getFundRiskByFundCode(String fundCode) {

        List<FundInfo> fundInfoList = AllFundInfoProvider.getInstance().getFundInfos();
        // An empty cache, a null code or an unmatched fund all return "1" as the risk level.
        if (ListUtils.isEmpty(fundInfoList) || fundCode == null) return "1";
        int fundInfoListSize = fundInfoList.size();
        for (int j = 0; j < fundInfoListSize; j++) {
            FundInfo fundinfo = fundInfoList.get(j);
            if (fundCode.equals(fundinfo.getFundCode())) {
                return fundinfo.getFundRiskLevel();
            }
        }
        return "1";
    }

    /***
     * get total available vol
     */
    public String calculateTotalAvaliableVol(List<AssetsInfo> list) {
        // Parses each available volume with Double.parseDouble and formats the total with
        // StringUtils.getFormateValueFromDdouble.
        double d = 0.0;
        try {
            if (!ListUtils.isEmpty(list))
            {
                for (int i = 0; i < list.size(); i++) {
                    d += Double.parseDouble(list.get(i).getAvaliableVol());
                }
            }
        } catch (Exception e) {
            return StringUtils.getFormateValueFromDdouble(d);
        } finally {
            // Because the finally block returns, its result replaces the catch's return and any
            // exception is discarded; a bad entry therefore yields the formatted sum of the
            // entries before it.
            return StringUtils.getFormateValueFromDdouble(d);
        }
    }

    public double calculateTotalAvailableAmt(List<AssetsInfo> list) {
        // MathUtils.add takes both operands as strings, so the running total is turned back into
        // text with String.valueOf on every step; for example 0.0 becomes "0.0" before the first
        // amount is added.
        double amount = 0;
        if (!ListUtils.isEmpty(list))
        {
            for (AssetsInfo assetsInfo : list) {
                amount = MathUtils.add(String.valueOf(amount), assetsInfo.getAvaliableAmt());
            }
        }
        return amount;
    }

    public double calculateTotalAvailableVolDouble(List<AssetsInfo> list) {
        // Same accumulation as calculateTotalAvailableAmt, over available volumes, returned as a
        // raw double without formatting.
        double d = 0.0;
        if (!ListUtils.isEmpty(list))
        {
            for (AssetsInfo assetsInfo : list)
            {
                d = MathUtils.add(String.valueOf(d), assetsInfo.getAvaliableVol());
            }
        }
        return d;
    }

    /***
     * get total position share
     */
    public String calculateTotalPositionShare(List<AssetsInfo> list) {
        // Same pattern as calculateTotalAvaliableVol: the return in finally hides any parse
        // failure and reports the partial sum of position shares.
        double d = 0.0;
        try
        {
            if (!ListUtils.isEmpty(list))
            {
                for (int i = 0; i < list.size(); i++)
                {
                    d += Double.parseDouble(list.get(i).getPositionShare());
                }
            }
        } catch (Exception e)
        {
            return StringUtils.getFormateValueFromDdouble(d);
        } finally
        {
            return StringUtils.getFormateValueFromDdouble(d);
        }
    }

    /**
     * 通过基金的代码获取对应基金最小赎回份额
     */
    public double getSellMinByFundCode(String fundCode) {
        List<FundInfo> fundInfoList = AllFundInfoProvider.getInstance().getFundInfos();
        double d = 0.0;
        try
        {
            if (!ListUtils.isEmpty(fundInfoList))
            {
                for (int i = 0; i < fundInfoList.size(); i++)
                {
                    FundInfo fundInfo = fundInfoList.get(i);
                    // Stops at the first fund with this code. A fund entry with a null code
                    // throws, and the finally block then returns 0.0, or the value already found.
                    if (fundInfo.getFundCode().equals(fundCode))
                    {
                        // Uses DataConvertUtils.stringToDouble here, while the buy and hold
                        // variants use Double.parseDouble; in every variant a failure ends in the
                        // finally return.
                        d = DataConvertUtils.stringToDouble(fundInfo.getFundRedeemMinVolStr());
                        break;
                    }
                }
            }
        } catch (Exception e)
        {
            return d;
        } finally
        {
            return d;
        }
    }

    /**
     * 通过基金的代码获取对应基金最小购买金额
     */
    public double getBuyMinByFundCode(String fundCode) {
        List<FundInfo> fundInfoList = AllFundInfoProvider.getInstance().getFundInfos();
        double d = 0.0;

        try
        {
            if (!ListUtils.isEmpty(fundInfoList))
            {
                for (int i = 0; i < fundInfoList.size(); i++) {
                    FundInfo fundInfo = fundInfoList.get(i);
                    if (fundInfo.getFundCode().equals(fundCode)) {
                        // A null or non-numeric minimum amount throws before d is assigned, so the
                        // finally block returns 0.0.
                        d = Double.parseDouble(fundInfo.getFundApplyMinAmt());
                        break;
                    }
                }
            }
        } catch (Exception e)
        {
            return d;
        } finally
        {
            return d;
        }
    }

    /**
     * 通过基金的代码获取对应基金最小持有份额
     */
    public double getHoldMinByFundCode(String fundCode) {
        List<FundInfo> fundInfoList = AllFundInfoProvider.getInstance().getFundInfos();
        double d = 0.0;
        try
        {
            if (!ListUtils.isEmpty(fundInfoList))
            {
                for (int i = 0; i < fundInfoList.size(); i++)
                {
                    FundInfo fundInfo = fundInfoList.get(i);
                    if (fundInfo.getFundCode().equals(fundCode))
                    {
                        // Same as the buy minimum: a bad hold minimum leaves d at 0.0, which the
                        // finally block returns.
                        d = Double.parseDouble(fundInfo.getFundHoldMinVol());
                        break;
                    }
                }
            }
        } catch (Exception e)
        {
            return d;
        } finally
        {
            return d;
        }
    }

    private String getSellState(String state) {
        if (state == null) return "";
        // Nested ternaries map sell codes 1 to 9 to their labels. Null or any other code gives "".
        return SELL_CONFIRM_SUCCESS_CODE.equals(state) ? SELL_CONFIRM_SUCCESS
                : (SELL_CONFIRM_FAIL_CODE.equals(state) ? SELL_CONFIRM_FAIL
                : (SELL_PAY_SUCCESS_CODE.equals(state) ? SELL_PAY_SUCCESS
                : ((SELL_FAIL_CODE.equals(state) || SELL_FAIL_CODE_2.equals(state)) ? SELL_FAIL
                : (SELL_WAIT_CONFIRM_CODE.equals(state) ? SELL_WAIT_CONFIRM
                : (SELL_CANCEL_DEAL_CODE.equals(state) ? SELL_CANCEL_DEAL
                : (SELL_PAYING_CODE.equals(state) ? SELL_PAYING : (SELL_NEWORDER_CODE.equals(state) ? SELL_NEWORDER
                : "")))))));
    }

    private String getBuyState(String state, String shareDate) {

        // For code 1 the result depends on the share date; all other codes map straight to labels.
        // An empty state, or a code outside the table, gives "".
        if (StringUtils.isEmpty(state))
            return "";
        if (state != null && BUY_CONFIRM_SUCCESS_CODE.equals(state)) {

            String curDate = TimeUtils.getTodayStr("yyyyMMdd");
            try {
                // yyyyMMdd values compared as longs keep date order, so a share date before today
                // is the smaller number and gives BUY_SUCCESS. A null or empty shareDate, or
                // today's date, gives BUY_CONFIRM_SUCCESS.
                if (shareDate != null && !StringUtils.isEmpty(shareDate) && Long.parseLong(curDate) > Long.parseLong(shareDate)) {
                    return BUY_SUCCESS;
                } else {
                    return BUY_CONFIRM_SUCCESS;
                }
            } catch (NumberFormatException e) {
                // A non-numeric share date is logged, and the method falls through to return "".
                LoggerFactory.getTraceLogger().error("getBuyState", e.toString());
            }
            return "";
        } else if (state != null && BUY_CONFIRM_FAIL_CODE.equals(state)) {
            return BUY_CONFIRM_FAIL;
        } else if (state != null && BUY_PAY_SUCCESSS_CODE.equals(state)) {
            return BUY_PAY_SUCCESSS;
        } else if (state != null && (BUY_FAIL_CODE.equals(state) || BUY_FAIL_CODE_2.equals(state))) {
            return BUY_FAIL;
        } else if (state != null && BUY_PROCESS_DEAL_CODE.equals(state)) {
            return BUY_PROCESS_DEAL;
        } else if (state != null && BUY_CANCEL_DEAL_CODE.equals(state)) {
            return BUY_CANCEL_DEAL;
        } else if (state != null && BUY_PAYING_CODE.equals(state)) {
            return BUY_PAYING;
        } else if (state != null && BUY_NEWORDER_CODE.equals(state)) {
            return BUY_NEWORDER;
        }
        return "";

    }

    /**
     * The business code overrides the state. 49 always gives BUY_RAISE_FAIL, 30 always gives
     * BUY_CONFIRM_SUCCESS, and 20 with state 1 gives BUY_CONFIRM_SUCCESS without the share-date
     * check. Every other case goes to the two-argument form.
     */
    private String getBuyState(String state, String businessCode, String shareDate) {

        // An empty state returns "" before the business code is examined, even for code 49.
        if (StringUtils.isEmpty(state))
            return "";
        if (String.valueOf(OTHER_CODE_49).equals(businessCode)) {
            return BUY_RAISE_FAIL;
        } else if (String.valueOf(OTHER_CODE_30).equals(businessCode) ||
                (String.valueOf(OTHER_CODE_20).equals(businessCode) && BUY_CONFIRM_SUCCESS_CODE.equals(state))) {
            return BUY_CONFIRM_SUCCESS;
        } else {
            return getBuyState(state, shareDate);
        }
    }


    public String getTransState(String typeCode, String stateCode, String shareDate) {
        // isBuyState picks the table: types 20, 22, 30, 39 and 49 go to getBuyState, and every
        // other type, null included, goes to getSellState, which ignores shareDate. For example,
        // type "24" with state "5" gives SELL_WAIT_CONFIRM.
        if (getInstance().isBuyState(typeCode))
        {
            return getBuyState(stateCode, typeCode, shareDate);
        } else
        {
            return getSellState(stateCode);
        }

    }

    public boolean isBuySpecialState(String stateCode)
    {
        // True for cancel (6), fail (4 or 7) and confirm fail (2).
        return !StringUtils.isEmpty(stateCode) && ((BUY_CANCEL_DEAL_CODE.equals(stateCode)) || (BUY_FAIL_CODE.equals(stateCode)) || (BUY_CONFIRM_FAIL_CODE.equals(stateCode)) || (BUY_FAIL_CODE_2.equals(stateCode)));
    }

    public boolean isSellSpecialState(String stateCode)
    {
        return !StringUtils.isEmpty(stateCode) && ((SELL_CANCEL_DEAL_CODE.equals(stateCode)) || (SELL_FAIL_CODE.equals(stateCode)) || (SELL_CONFIRM_FAIL_CODE.equals(stateCode)) || (SELL_FAIL_CODE_2.equals(stateCode)));
    }

    public boolean isTransFailState(String stateCode)
    {
        // Same codes as isSellSpecialState except the cancel code 6. Because buy and sell codes
        // share values, it also applies to buy records.
        return !StringUtils.isEmpty(stateCode) && (SELL_FAIL_CODE.equals(stateCode) || SELL_FAIL_CODE_2.equals(stateCode)|| SELL_CONFIRM_FAIL_CODE.equals(stateCode));
    }

    public void getFundCanBuyState(final String fundCode, final OnGetFundStatusListner callback
            , final RpcLoadingDialog loadingDialog)
    {
        List<FundInfo> fundInfoList = AllFundInfoProvider.getInstance().getFundInfos();
        // If the fund cache is empty, this shows the optional dialog, loads the cache and only
        // then evaluates. The callback therefore fires asynchronously in that case and
        // synchronously otherwise; a failed load produces onGetFundStatusFail instead.
        if (ListUtils.isEmpty(fundInfoList))
        {
            if (loadingDialog != null)
            {
                loadingDialog.show();
            }
            initAllFundInfo(new OnInitAllFundInfoListner() {
                @Override
                public void onInitAllFundInfoSuccess()
                {
                    // Runs before the dialog is dismissed, so the loading indicator stays up while
                    // the callback runs.
                    getFundCanBuyStateMethod(fundCode, callback);
                    if (loadingDialog != null)
                    {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onInitAllFundInfoFail()
                {
                    if (callback != null)
                    {
                        callback.onGetFundStatusFail();
                    }
                    if (loadingDialog != null)
                    {
                        loadingDialog.dismiss();
                    }
                }
            });
        } else
        {
            getFundCanBuyStateMethod(fundCode, callback);
        }
    }

    /**
     * 判断该基金是否可购买
     */
    private void getFundCanBuyStateMethod(String fundCode, OnGetFundStatusListner callback)
    {
        // Both callers reach this only once the cache is non-empty. The callback fires once for
        // each matching non-portfolio entry, so it can be called more than once, or not at all
        // when no entry matches.
        List<FundInfo> fundInfoList = AllFundInfoProvider.getInstance().getFundInfos();
        int size = fundInfoList.size();
        for (int i = 0; i < size; i++)
        {
            FundInfo fundInfo = fundInfoList.get(i);
            String tempFundCode = fundInfo.getFundCode();
            String moduleName = fundInfo.getModuleName();
            // Entries whose module name PortFolioInfoManager.isPortfolioTargetFund accepts are
            // skipped, so only standalone fund records decide the answer.
            if (!StringUtils.isEmpty(tempFundCode) && tempFundCode.equals(fundCode)
                    && !PortFolioInfoManager.getInstance().isPortfolioTargetFund(moduleName))
            {
                String state = fundInfo.getFundStatus();
                if (!StringUtils.isEmpty(state))
                {
                    // Status 0, 1 or 6 allows buying, and an empty status is also treated as
                    // buyable; any other status reports false.
                    if (state.equals("0") || state.equals("1") || state.equals("6"))
                    {
                        // 可以交易
                        if (callback != null) callback.onGetFundStatusSuccess(true);
                    } else
                    {
                        // 不可以交易
                        if (callback != null) callback.onGetFundStatusSuccess(false);
                    }
                } else
                {
                    // 可以交易
                    if (callback != null) callback.onGetFundStatusSuccess(true);
                }
            }
        }
    }

    public void getFundCanSellState(final String fundCode, final OnGetFundStatusListner callback
            , final RpcLoadingDialog loadingDialog)
    {
        List<FundInfo> fundInfoList = AllFundInfoProvider.getInstance().getFundInfos();
        // Same load-then-evaluate flow as getFundCanBuyState, with the redemption rules in
        // getFundCanSellStateMethod.
        if (ListUtils.isEmpty(fundInfoList))
        {
            if (loadingDialog != null)
            {
                loadingDialog.show();
            }

            initAllFundInfo(new OnInitAllFundInfoListner() {
                @Override
                public void onInitAllFundInfoSuccess()
                {
                    getFundCanSellStateMethod(fundCode, callback);
                    if (loadingDialog != null)
                    {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onInitAllFundInfoFail()
                {
                    if (callback != null)
                    {
                        callback.onGetFundStatusFail();
                    }
                    if (loadingDialog != null)
                    {
                        loadingDialog.dismiss();
                    }
                }
            });
        } else
        {
            getFundCanSellStateMethod(fundCode, callback);
        }
    }

    /**
     * 判断该基金是否可赎回
     */
    private void getFundCanSellStateMethod(String fundCode, OnGetFundStatusListner callback) {
        List<FundInfo> fundInfoList = AllFundInfoProvider.getInstance().getFundInfos();
        int size = fundInfoList.size();
        for (int i = 0; i < size; i++) {
            FundInfo fundInfo = fundInfoList.get(i);
            String tempFundCode = fundInfo.getFundCode();
            String moduleName = fundInfo.getModuleName();
            if (!StringUtils.isEmpty(tempFundCode) && tempFundCode.equals(fundCode)
                    && !PortFolioInfoManager.getInstance().isPortfolioTargetFund(moduleName))
            {
                String state = fundInfo.getFundStatus();
                if (!StringUtils.isEmpty(state))
                {
                    // Only status 0 or 5 allows redeeming, and an empty status counts as
                    // redeemable; for example, status 1, which allows buying, reports false here.
                    if (state.equals("0") || state.equals("5"))
                    {
                        // 可以交易
                        if (callback != null) callback.onGetFundStatusSuccess(true);
                    } else
                    {
                        // 不可以交易
                        if (callback != null) callback.onGetFundStatusSuccess(false);
                    }
                } else
                {
                    // 可以交易
                    if (callback != null) callback.onGetFundStatusSuccess(true);
                }
            }
        }
    }

    public boolean isDirectBuyState(String businessCode)
    {
        // Only code 39 counts as a direct buy; getDealState labels the same code as an automatic
        // investment.
        return BUY_BUSSINESS_CODE_4.equals(businessCode);
    }

    //交易类型是买入类型
    public boolean isBuyState(String bussinessType)
    {
        // The null check comes before the equals calls, so a null type returns false rather than
        // throwing.
        return (bussinessType != null) &&
                (bussinessType.equals(BUY_BUSSINESS_CODE_1) ||
                        bussinessType.equals(BUY_BUSSINESS_CODE_2) ||
                        bussinessType.equals(BUY_BUSSINESS_CODE_3) ||
                        bussinessType.equals(BUY_BUSSINESS_CODE_4) ||
                        (String.valueOf(OTHER_CODE_49).equals(bussinessType)));

    }

    public boolean isSellState(String bussinessType)
    {
        return (bussinessType != null) &&
                (bussinessType.equals(SELL_BUSSINESS_CODE_1) || (String.valueOf(OTHER_CODE_98).equals(bussinessType)));

    }

    public boolean isYuebaoRedEnvelop(String bussinessCode)
    {
        return YUEBAO_BUSSINESS_CODE_RED_ENVELOP.equals(bussinessCode);
    }

    //方案自动调仓
    public boolean isStrategyTransform(String businessCode, String buyPlan_no)
    {
        // Code 36 with a buy plan number is a strategy rebalance. The same code without a plan
        // number is a conversion out (isFundConversionOut), so the plan number alone separates the
        // two.
        return (String.valueOf(OTHER_CODE_36).equals(businessCode)) && (!StringUtils.isEmpty(buyPlan_no));
    }

    /**
     * 基金转型,非方案调仓
     */
    public boolean isFundConversion(String businessCode, String buyPlan_no)
    {

        // Code 36 or 37 with no plan number; isFundConversionIn and isFundConversionOut split this
        // into 37 and 36.
        return (String.valueOf(OTHER_CODE_36).equals(businessCode) || (String.valueOf(OTHER_CODE_37).equals(businessCode)))
                && (StringUtils.isEmpty(buyPlan_no));
    }

    public boolean isFundConversionIn(String businessCode, String buyPlan_no)
    {
        return (String.valueOf(OTHER_CODE_37).equals(businessCode)) && (StringUtils.isEmpty(buyPlan_no));
    }

    public boolean isFundConversionOut(String businessCode, String buyPlan_no)
    {
        return (String.valueOf(OTHER_CODE_36).equals(businessCode)) && (StringUtils.isEmpty(buyPlan_no));
    }

    public boolean isDividend(String businessCode)
    {
        // 43 is also the code that getDealState labels as a dividend, or as income for a currency
        // fund.
        return !StringUtils.isEmpty(businessCode) && businessCode.equals(String.valueOf(OTHER_CODE_43));
    }

    public boolean isModifyDividend(String businessCode)
    {
        // Code 29, which getDealState labels as setting the dividend method.
        return !StringUtils.isEmpty(businessCode) && businessCode.equals(String.valueOf(OTHER_CODE_29));
    }

    /**
     * 获取收益收入的时候，需要根据dividendMethod的值进行判定
     * 传入的实体类，对应applicationCfmVol，applicationCfmAmt字段
     * 返回到界面的字符串直接是可以直接显示的字符串
     * 0表示以份单位发放
     * 1表示以金额单位发放
     */
    public String getDividendValueByDividendMethed(TransInfo info)
    {

        // Method 0 shows the confirmed volume, with 元 for a currency fund (isHuobi) and 份
        // otherwise. Method 1 shows the confirmed amount in 元. Null info or any other method gives
        // the dash placeholder.
        if (info == null)
            return "— —";
        if ("0".equals(info.getDividendMethod()))
        {
            if (isHuobi(info.getFundCode()))
            {
                return MathUtils.getDecimalString(info.getApplicationCfmVol()) + "元";

            } else
            {
                return MathUtils.getDecimalString(info.getApplicationCfmVol()) + "份";
            }
        } else if ("1".equals(info.getDividendMethod()))
        {
            return MathUtils.getDecimalString(info.getApplicationCfmAmt()) + "元";
        }
        return "— —";
    }

    /**
     * Query whether it is a rebate for the Wallet account
     * 查询是否是钱袋返利
     */
    public boolean isWalletBonus(String fundCode, String businessCode)
    {
        // Needs both TradeInfoManager.isThWallet and business code 34, which getDealState labels
        // as a non-trade transfer in.
        return TradeInfoManager.isThWallet(fundCode) && String.valueOf(OTHER_CODE_34).equals(businessCode);
    }

    public boolean isOneKeyBuyByBusinessKind(String businessKind)
    {
        // Exact, case-sensitive match on either of the two kinds.
        return "okb".equals(businessKind) || "w61".equals(businessKind);
    }

    /**
     * 状态，申购， 赎回， 分红；
     * 货币基金且isHB为false时：存入，取出；货币基金分红显示为收益
     */
    public String getDealState(String fundCode, String businessCode, boolean isHB)
    {
        String state = "";
        try
        {
            // Integer.parseInt throws on a null or non-numeric code; the catch logs it and returns
            // "". Codes with no case also return "".
            switch (Integer.parseInt(businessCode))
            {
                case OTHER_CODE_22:
                    // For 22 and 24, a currency fund with isHB false gets the deposit and withdraw
                    // wording, and isHB true forces the purchase and redeem wording. For example,
                    // code "24" for a currency fund with isHB false gives 取出.
                    state = isHuobi(fundCode) && !isHB ? "存入" : "申购";
                    break;
                case OTHER_CODE_24:
                    state = isHuobi(fundCode) && !isHB ? "取出" : "赎回";
                    break;
                case OTHER_CODE_43:
                    // isHB has no effect on 43 or 98; only the fund type changes these labels.
                    state = isHuobi(fundCode) ? "收益" : "分红";
                    break;
                // 20, 30 and 49 share one label, the same codes isSubscribe accepts.
                case OTHER_CODE_20:
                case OTHER_CODE_30:
                case OTHER_CODE_49:
                    state = "认购";
                    break;
                case OTHER_CODE_25:
                    state = "预约赎回";
                    break;
                case OTHER_CODE_26:
                    state = "转托管";
                    break;
                case OTHER_CODE_27:
                    state = "转托管转入";
                    break;
                case OTHER_CODE_28:
                    state = "转托管转出";
                    break;
                case OTHER_CODE_29:
                    state = "设置分红方式";
                    break;
                case OTHER_CODE_35:
                    state = "非交易过户转出";
                    break;
                case OTHER_CODE_34:
                    state = "非交易过户转入";
                    break;
                case OTHER_CODE_33:
                    state = "非交易过户";
                    break;
                case OTHER_CODE_32:
                    state = "基金份额解冻";
                    break;
                case OTHER_CODE_31:
                    state = "基金份额冻结";
                    break;
                case OTHER_CODE_36:
                    state = "转出";
                    break;
                case OTHER_CODE_37:
                    state = "转入";
                    break;
                case OTHER_CODE_39:
                    state = "定投";
                    break;
                case OTHER_CODE_59:
                    state = "定投协议开通";
                    break;
                case OTHER_CODE_60:
                    state = "定投协议撤销";
                    break;
                case OTHER_CODE_61:
                    state = "定投协议变更";
                    break;
                case OTHER_CODE_98:
                    state = isHuobi(fundCode) ? "快速取现" : "快速赎回";
                    break;
                case OTHER_CODE_42:
                    state = "强制赎回";
                    break;
                case OTHER_CODE_44:
                    state = "强行调增";
                    break;
                case OTHER_CODE_45:
                    state = "强行调减";
                    break;
            }
        } catch (Exception e)
        {
            LoggerFactory.getTraceLogger().error("Exception", e.toString());
            return "";
        }
        return state;
    }

    public void setViewProfit(Context context, double profit, TextView tv)
    {
        // Compares the sign through BigDecimal: positive uses the orange color, negative the
        // deficit color and zero black. The text is always the two-place form from
        // get2DecimalByDouble.
        if (new BigDecimal(profit).compareTo(new BigDecimal(0)) > 0)
        {
            tv.setTextColor(ContextCompat.getColor(context, R.color.today_profit_orange));
            tv.setText(get2DecimalByDouble(profit));
        } else if (new BigDecimal(profit).compareTo(new BigDecimal(0)) < 0)
        {
            tv.setTextColor(ContextCompat.getColor(context, R.color.deficit_property));
            tv.setText(get2DecimalByDouble(profit));
        } else
        {
            tv.setText(get2DecimalByDouble(profit));
            tv.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    public int getTvColorByNum(Context context, double num, @ColorRes int colorID, @ColorRes int redColorID, @ColorRes int blackColorID)
    {
        // Same sign test as setViewProfit, but returns the resolved color int for the caller to
        // apply. The three parameters are color resource ids, not color values.
        if (new BigDecimal(num).compareTo(new BigDecimal(0)) > 0)
        {
            return ContextCompat.getColor(context, colorID);
        } else if (new BigDecimal(num).compareTo(new BigDecimal(0)) < 0)
        {
            return ContextCompat.getColor(context, redColorID);
        } else
        {
            return ContextCompat.getColor(context, blackColorID);
        }
    }

    public CharSequence getAvaliableVolTotalInfoText(String total, String fundCode, String portfolioCode, boolean isHighLight, @ColorInt int color)
    {
        // Defaults isConversion to false.
        return getAvaliableVolTotalInfoText(total, fundCode, portfolioCode, isHighLight, color, false);
    }

    //总可用份额
    public CharSequence getAvaliableVolTotalInfoText(String total, String fundCode, String portfolioCode, boolean isHighLight, @ColorInt int color, boolean isConversion)
    {
        // The application context is used, so templates come from app resources whatever screen
        // calls this.
        Context ctx = LauncherApplicationAgent.getInstance().getApplicationContext();
        String formatTotal = MathUtils.getDecimalString(total);
        boolean isDebt = PortFolioInfoManager.getInstance().isDebt(portfolioCode);
        // An empty fund code skips both lookups and counts as neither wallet nor currency fund.
        boolean isThWallet = StringUtils.isEmpty(fundCode) ? false : TradeInfoManager.isThWallet(fundCode);
        boolean isHuobi = StringUtils.isEmpty(fundCode) ? false : isHuobi(fundCode);
        String s;
        // The conversion text uses the yuan template for a wallet, currency or debt fund and the
        // share template otherwise. The normal text checks wallet, then debt, then any portfolio
        // code, then currency fund, so a wallet fund wins over a portfolio code.
        if (isConversion)
        {
            if (isThWallet || isHuobi || isDebt)
            {
                s = String.format(ctx.getString(R.string.total_hold_yuan_conversion), formatTotal);

            } else
            {
                s = String.format(ctx.getString(R.string.total_hold_fen_conversion), formatTotal);

            }
        } else
        {
            if (isThWallet)
            {
                s = String.format(ctx.getString(R.string.total_hold_thwallet), formatTotal);

            } else if (isDebt)
            {
                s = String.format(ctx.getString(R.string.total_hold_ref_yuan), formatTotal);

            } else if (!TextUtils.isEmpty(portfolioCode))
            {
                s = String.format(ctx.getString(R.string.total_hold_smart_or_28), formatTotal);

            } else if (isHuobi)
            {
                s = String.format(ctx.getString(R.string.total_hold_huobi), formatTotal);

            } else
            {
                s = String.format(ctx.getString(R.string.total_hold_fen), formatTotal);

            }
        }
        // With isHighLight false, the plain String is returned and color is ignored.
        if (isHighLight)
        {
            SpannableStringBuilder builder = new SpannableStringBuilder(s);
            // The color span covers the first place the formatted total appears in the final
            // string, as found by indexOf.
            int start = s.indexOf(formatTotal);
            int end = start + formatTotal.length();
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return builder;
        } else
        {
            return s;
        }
    }

    /***
     * 计算可用总份额
     */
    public String calculateAvailableVolTotal(String portfolioCode, List<AssetsInfo> channelAssets)
    {
        boolean isTh = false;
        // Portfolios whose type PortFolioInfoManager reports as "h" are totalled by available
        // amount. Every other case, including an empty portfolio code, sums the available volume.
        if (!TextUtils.isEmpty(portfolioCode))
        {
            String portfolioStatus = PortFolioInfoManager.getInstance().getPortfolioTypeByPortfolioCode(portfolioCode);
            if ("h".equals(portfolioStatus))
            {
                isTh = true;
            }
        }
        if (isTh)
        {
            return MathUtils.getDecimalString(PropertyInfoManager.getInstance().calculateTotalAvailableAmt(channelAssets));
        } else
        {
            // calculateTotalAvaliableVol has already formatted the sum, so String.valueOf passes
            // it through unchanged.
            return String.valueOf(PropertyInfoManager.getInstance().calculateTotalAvaliableVol(channelAssets));
        }

    }

    //可用份额：通道信息 ：货币，普通，理财
    /**
     * Same as the two-argument form with the non-fast-redeem amount.
     */
    public String getAvailableVolChannelInfoText(AssetsInfo assetsInfo)
    {
        return getAvailableVolChannelInfoText(assetsInfo, false);
    }

    /**
     * Portfolio form with the non-fast-redeem amount.
     */
    public String getAvailableVolChannelInfoText(AssetsInfo assetsInfo, boolean isHuobi, String portfolioCode)
    {
        return getAvailableVolChannelInfoText(assetsInfo, isHuobi, portfolioCode, false);
    }

    public String getAvailableVolChannelInfoText(AssetsInfo assetsInfo, boolean isKs)
    {

        // Derives isHuobi from the holding's fund code and treats the holding as neither wallet
        // nor portfolio. assetsInfo is dereferenced at once, so it must not be null.
        return getAvailableVolChannelInfoText(assetsInfo, isHuobi(assetsInfo.getFundCode()), false, "", false, isKs);
    }

    public String getAvailableVolChannelInfoText(AssetsInfo assetsInfo, boolean isHuobi, boolean isWallet, boolean isKs)
    {
        return getAvailableVolChannelInfoText(assetsInfo, isHuobi, isWallet, "", false, isKs);
    }

    public String getAvailableVolChannelInfoText(AssetsInfo assetsInfo, boolean isHuobi, String portfolioCode, boolean isKs)
    {
        return getAvailableVolChannelInfoText(assetsInfo, isHuobi, false, portfolioCode, false, isKs);
    }

    public String getAvailableVolChannelInfoText(AssetsInfo assetsInfo, boolean isHuobi, boolean isWallet, String portfolioCode, boolean isConversion, boolean isKs)
    {
        Context ctx = LauncherApplicationAgent.getInstance().getApplicationContext();

        String avaliableAmt;
        // isKs switches only the amount source, to getAvailableAmtKs; the volume is read the same
        // way either way.
        if (!isKs) {
            avaliableAmt = assetsInfo.getAvaliableAmt();
        } else {
            avaliableAmt = assetsInfo.getAvailableAmtKs();
        }
        String avaliableVol = assetsInfo.getAvaliableVol();
        // Branches are tested in order: isConversion outranks everything, and a portfolio code
        // that isDebt accepts gets the debt template rather than the portfolio one.
        boolean isDebt = PortFolioInfoManager.getInstance().isDebt(portfolioCode);
        boolean isPortfolio = !TextUtils.isEmpty(portfolioCode);
        // The volume is the default value; the portfolio branch keeps it without reassigning.
        String formatAmt = MathUtils.getDecimalString(avaliableVol);
        String s;
        if (isConversion)
        {
            s = ctx.getString(R.string.channel_assets_conversion_has_avail);
            formatAmt = MathUtils.getDecimalString(avaliableVol);
        } else if (isDebt)
        {
            s = ctx.getString(R.string.channel_assets_debt_has_avail);
            formatAmt = MathUtils.getDecimalString(avaliableAmt);
        } else if (isPortfolio)
        {
            s = ctx.getString(R.string.channel_assets_portfolio_has_avail);
        } else if (isHuobi && !isWallet)
        {
            // A currency fund shows its amount unless isWallet is set, in which case the wallet
            // branch below handles it, also with the amount.
            s = ctx.getString(R.string.channel_assets_huobi_has_avail);
            formatAmt = MathUtils.getDecimalString(avaliableAmt);
        } else if (isWallet)
        {
            s = ctx.getString(R.string.channel_assets_wallet_has_avail);
            formatAmt = MathUtils.getDecimalString(avaliableAmt);
        } else
        {
            s = ctx.getString(R.string.channel_assets_common_has_avail);
            formatAmt = MathUtils.getDecimalString(avaliableVol);
        }
        // Every template here takes exactly one value.
        return String.format(s, formatAmt);
    }

    /**
     * 通道资产信息：持有、无余额、可用余额为0、有余额
     */
    public String getChannelInfoText(AssetsInfo assetsInfo,
                                     boolean isHuobi,
                                     String portfolioCode,
                                     boolean isHold,
                                     boolean isNoAvail,
                                     boolean isKs) {
        // A null holding gives "". Otherwise the flags pick among held, no-balance, zero-available
        // and available texts in that priority.
        if (assetsInfo == null)
        {
            return "";
        }
        Context ctx = LauncherApplicationAgent.getInstance().getApplicationContext();
        String avaliableAmt;
        if (!isKs) {
            avaliableAmt = assetsInfo.getAvaliableAmt();
        } else {
            avaliableAmt = assetsInfo.getAvailableAmtKs();
        }
        String avaliableVol = assetsInfo.getAvaliableVol();
        String s = "";

        boolean isThWallet = TradeInfoManager.isThWallet(assetsInfo.fundCode);
        boolean isDebt = PortFolioInfoManager.getInstance().isDebt(portfolioCode);
        boolean isPortfolio = !TextUtils.isEmpty(portfolioCode);
        String formatVol = MathUtils.getDecimalString(avaliableVol);
        String formatHold = MathUtils.getDecimalString(assetsInfo.getPositionShare());
        String formatAmt;

        // isHold wins over every other flag: debt and currency funds show the position value with
        // the yuan template, and all others show the position share.
        if (isHold)
        {
            //持有
            if (isDebt)
            {
                s = ctx.getString(R.string.channel_assets_hold_yuan);
                formatAmt = MathUtils.getDecimalString(assetsInfo.getPositionValue());
            } else if (isHuobi)
            {
                formatAmt = MathUtils.getDecimalString(assetsInfo.getPositionValue());
                s = ctx.getString(R.string.channel_assets_hold_yuan);
            } else
            {
                s = ctx.getString(R.string.channel_assets_hold_fen);
                formatAmt = formatHold;
            }
            return String.format(s, formatAmt);

            //无余额
        } else if (isNoAvail)
        {
            // In the no-balance case the two-value templates take different argument orders: the
            // debt template gets the position value first and the available amount second, while
            // the other branches pass the available figure first.
            if (isThWallet)
            {
                formatAmt = MathUtils.getDecimalString(avaliableAmt);
                s = ctx.getString(R.string.channel_assets_huobi_no_avail_conversion);
                return String.format(s, formatAmt, MathUtils.getDecimalString(assetsInfo.getPositionValue()));

            } else if (isDebt)
            {
                formatAmt = MathUtils.getDecimalString(avaliableAmt);
                s = ctx.getString(R.string.channel_assets_debt_no_avail_conversion);
                return String.format(s, MathUtils.getDecimalString(assetsInfo.getPositionValue()), formatAmt);
            } else if (isPortfolio)
            {
                formatAmt = formatVol;
                s = ctx.getString(R.string.channel_assets_common_no_avail_conversion);
                return String.format(s, formatAmt, MathUtils.getDecimalString(assetsInfo.getPositionShare()));

            } else if (isHuobi)
            {
                String amt = MathUtils.getDecimalString(assetsInfo.getPositionValue());
                formatAmt = MathUtils.getDecimalString(avaliableAmt);
                s = ctx.getString(R.string.channel_assets_huobi_no_avail_conversion);
                return String.format(s, formatAmt, amt);

            } else
            {
                formatAmt = formatVol;
                s = ctx.getString(R.string.channel_assets_common_no_avail_conversion);
                return String.format(s, formatAmt, MathUtils.getDecimalString(assetsInfo.getPositionShare()));

            }
            //可用余额为0
        } else if (!isHold &&
                !MathUtils.isGreaterThan(avaliableVol, "0"))
        {
            // Reached when MathUtils.isGreaterThan reports that the available volume is not above
            // zero. Every branch, wallet and debt included, fills the first slot with the volume;
            // the currency branch passes the volume, then the position value.
            if (isThWallet)
            {
                formatAmt = formatVol;
                s = ctx.getString(R.string.channel_assets_thwallet_no_avail);
                return String.format(s, formatAmt, MathUtils.getDecimalString(assetsInfo.getPositionValue()));

            } else if (isDebt)
            {
                formatAmt = formatVol;
                s = ctx.getString(R.string.channel_assets_debt_no_avail);
                return String.format(s, formatAmt, MathUtils.getDecimalString(assetsInfo.getPositionValue()));
            } else if (isPortfolio)
            {
                formatAmt = formatVol;
                s = ctx.getString(R.string.channel_assets_common_no_avail);
                return String.format(s, formatAmt, MathUtils.getDecimalString(assetsInfo.getPositionShare()));
            } else if (isHuobi)
            {
                formatAmt = MathUtils.getDecimalString(assetsInfo.getPositionValue());
                String amt = formatVol;
                s = ctx.getString(R.string.channel_assets_huobi_no_avail);
                return String.format(s, amt, formatAmt);

            } else
            {
                formatAmt = formatVol;
                s = ctx.getString(R.string.channel_assets_common_no_avail);
                return String.format(s, formatAmt, MathUtils.getDecimalString(assetsInfo.getPositionShare()));

            }

            //有余额
        } else
        {
            // With a positive available volume, wallet, debt and currency funds switch the first
            // value to the available amount (the Ks amount when isKs). Portfolio and common funds
            // still show volume and position share, and the same templates as the zero-available
            // case are reused.
            if (isThWallet)
            {
                formatAmt = MathUtils.getDecimalString(avaliableAmt);
                s = ctx.getString(R.string.channel_assets_thwallet_no_avail);
                return String.format(s, formatAmt, MathUtils.getDecimalString(assetsInfo.getPositionValue()));

            } else if (isDebt)
            {
                formatAmt = MathUtils.getDecimalString(avaliableAmt);
                s = ctx.getString(R.string.channel_assets_debt_no_avail);
                return String.format(s, formatAmt, MathUtils.getDecimalString(assetsInfo.getPositionValue()));

            } else if (isPortfolio)
            {
                formatAmt = formatVol;
                s = ctx.getString(R.string.channel_assets_common_no_avail);
                return String.format(s, formatAmt, MathUtils.getDecimalString(assetsInfo.getPositionShare()));

            } else if (isHuobi)
            {
                formatAmt = MathUtils.getDecimalString(assetsInfo.getPositionValue());
                String amt = MathUtils.getDecimalString(avaliableAmt);
                s = ctx.getString(R.string.channel_assets_huobi_no_avail);

                return String.format(s, amt, formatAmt);

            } else
            {
                formatAmt = formatVol;
                s = ctx.getString(R.string.channel_assets_common_no_avail);

                return String.format(s, formatAmt, MathUtils.getDecimalString(assetsInfo.getPositionShare()));

            }
        }
    }

    /**
     * Returns raw channel text without formatting, and "0" for a null channel. isKs takes
     * channel.availableAmtKs for any fund type; otherwise wallet, currency or a product code
     * isDebt accepts use the available amount, and all others use the volume.
     */
    public String getAvaliableTotal(AssetsChannel channel, String fundCode, String productCode, boolean isKs) {
        String total;
        if (channel == null) {
            total = "0";
        } else {
            boolean isThWallet = TradeInfoManager.isThWallet(fundCode);
            boolean isHuobi = getInstance().isHuobi(fundCode);
            // Portfolio products never count as wallet or currency here, so they fall back to
            // volume unless isDebt accepts the product code.
            if (TradeInfoManager.isProtfolioByProductCode(productCode)) {
                isThWallet = false;
                isHuobi = false;
            }
            if (isKs) {
                total = channel.availableAmtKs;
            } else if (isThWallet || isHuobi || PortFolioInfoManager.getInstance().isDebt(productCode)) {
                total = channel.getAvaliableAmt();
            } else {
                total = channel.getAvaliableVol();
            }

        }
        return total;
    }


    //whether it is a currency-based fund
    //是否是货币基金
    public boolean isHuobi(String fundcode)
    {
        // False unless the cached type code equals FundInfo.FUNDTYPECODE_HUOBI, so the answer
        // depends on the fund cache having been loaded.
        return FundInfo.FUNDTYPECODE_HUOBI.equals(getInstance().getFundTypeByFundCode(fundcode));
    }

    public boolean isHuobiByTypeCode(String fundTypeCode)
    {
        return FundInfo.FUNDTYPECODE_HUOBI.equals(fundTypeCode);
    }

    //是否是认购
    public boolean isSubscribe(String tradeType) {
        // Codes 20, 30 and 49; getDealState gives all three the same label.
        return String.valueOf(OTHER_CODE_20).equals(tradeType) || String.valueOf(OTHER_CODE_30).equals(tradeType) || String.valueOf(OTHER_CODE_49).equals(tradeType);
    }

    public boolean isFastRedeem(String tradeType) {
        return String.valueOf(OTHER_CODE_98).equals(tradeType);
    }

    //判断是否有可用余额
    public boolean isChannelEnable(AssetsChannel channel)
    {
        // True when either the zx or the dx asset list of the channel is non-empty; a null channel
        // gives false.
        return channel != null &&
                (!ListUtils.isEmpty(channel.getZxChannelAssets()) ||
                        !ListUtils.isEmpty(channel.getDxChannelAssets()));
    }

    //智盈理财申购
    public boolean isProfitInvestTrans(TransInfo info) {
        // All three must hold: a product code that TradeInfoManager.isProfitInvestByProductCode
        // accepts, business code 39 and a non-empty buy plan number. isProfitSellTrans is the same
        // test with code 24.
        return info != null && TradeInfoManager.isProfitInvestByProductCode(info.getProductCode())
                && String.valueOf(OTHER_CODE_39).equals(info.getBusinessCode())
                && !StringUtils.isEmpty(info.getBuyPlanNo());
    }

    //智盈理财赎回
    public boolean isProfitSellTrans(TransInfo info) {
        return info != null && TradeInfoManager.isProfitInvestByProductCode(info.getProductCode())
                && String.valueOf(OTHER_CODE_24).equals(info.getBusinessCode())
                && !StringUtils.isEmpty(info.getBuyPlanNo());
    }

    //智盈直投申购
    public boolean isSmartDirectInvestTrans(TransInfo info) {
        // Same three-part test with the smart direct invest product check; isSmartDirectSellTrans
        // uses code 24 instead of 39.
        return info != null && TradeInfoManager.isSmartDirectInvestByProductCode(info.getProductCode())
                && String.valueOf(OTHER_CODE_39).equals(info.getBusinessCode())
                && !StringUtils.isEmpty(info.getBuyPlanNo());
    }

    //智盈直投赎回
    public boolean isSmartDirectSellTrans(TransInfo info) {
        return info != null && TradeInfoManager.isSmartDirectInvestByProductCode(info.getProductCode())
                && String.valueOf(OTHER_CODE_24).equals(info.getBusinessCode())
                && !StringUtils.isEmpty(info.getBuyPlanNo());
    }

    //判断余额充值失败
    public boolean isYebRechargeFail(String fundCode, String businessCode){
        // Both codes go through DataConvertUtils.stringToInt, and only the pairs (0,0), (3,0),
        // (2,3) and (2,0) count as failure; for example fund code "2" with business code "3"
        // returns true.
        int code = DataConvertUtils.stringToInt(fundCode);
        int business = DataConvertUtils.stringToInt(businessCode);
        return (code == 0 && business == 0) ||
                (code == 3 && business == 0) ||
                (code == 2 && business == 3)||
                (code == 2 && business == 0) ;
    }

}
