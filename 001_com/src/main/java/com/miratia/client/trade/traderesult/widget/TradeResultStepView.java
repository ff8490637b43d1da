/*
 * Shows a trade result as a vertical, non-scrolling list of steps. Each step is a StepItem with a
 * title, an optional subtitle, optional colors and an icon that marks it done or pending. The
 * public set methods turn a response object into a List<StepItem> and pass it to setDataList when
 * their input allows; the response is an ApplyInfo with a transType, a cancel result, a condition
 * order or an invest plan. setData first picks one of the private builders by transType and by
 * product lookups. StepAdapter binds each item into a StepViewHolder, using default colors when a
 * color is -1 and hiding empty subtitles. Dates arrive as yyyyMMdd strings and are shown as
 * yyyy-MM-dd.
 */
package com.miratia.client.trade.traderesult.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.app.ifinance.share.salary.InvestPlanResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.trans.CancelResult;
import com.miratia.app.ifinance.share.trans.TransPreFund;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.stepview.StepItem;
import com.miratia.client.thcommonui.api.stepview.StepView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.trade.R;
import com.miratia.client.trade.R2;

import java.util.ArrayList;
import java.util.List;

public class TradeResultStepView extends StepView {
    /**
     * Icon for a step that is done; later, still pending steps get UNCOMPLECTED_DRAWABLE_RES. Both
     * are public static and not final, so assigning them changes the icon in every list built
     * afterwards.
     */
    public static int COMPLECTED_DRAWABLE_RES = R.drawable.deal_icon_progress_suc;
    public static int UNCOMPLECTED_DRAWABLE_RES = R.drawable.deal_icon_progress_wait;
    /**
     * Used for every string and color lookup in the builders; the three-argument constructor sets
     * it, and the other two chain to it.
     */
    private Context context;
    public TradeResultStepView(Context context) {
        this(context, null);
        this.context = context;
    }

    public TradeResultStepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * All construction ends here, which fixes the timeline look: vertical, no scrolling, a 12dp
     * icon, a 20dp right margin, a divider-colored line and a 4dp offset. Each dp value is
     * converted to pixels for the device.
     */
    public TradeResultStepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
        setScrollEnable(false);
        setIconSize(ViewCalculateUtils
                .getInstance().dip2px(context, 12));
        setRightMargin(ViewCalculateUtils.getInstance().dip2px(context, 20));
        setLineColor(ContextCompat.getColor(context, R.color.divider));
        setOffset(ViewCalculateUtils.getInstance().dip2px(context, 4));
    }

    /**
     * Supplies the StepAdapter defined below, so each StepItem is drawn with the item_step_view
     * row layout.
     */
    @Override
    public THRecyclerViewAdapter initAdapter() {
        return new StepAdapter();
    }

    /**
     * Picks one timeline builder, and the branch order matters because the first match wins. For
     * example, a wheeled-portfolio item gets the wheeled timeline even if transType is 0 or its
     * fund status is "1". transType 14 hides the view before the null check, so it applies even
     * without an item. A null item, an unmatched transType, or a redemption whose portfolio type
     * is none of f, g, k or h returns without calling setDataList and leaves the earlier list in
     * place.
     */
    public void setData(int transType, ApplyInfo item) {
        if (transType == 14) {
            setVisibility(GONE);
            return;
        }
        if (item == null) {
            return;
        }
        // transType 13 is tested before any product lookup, so a non-null item with it gets the
        // two-step convert timeline.
        if (transType == 13) {
            setStepViewConvert(item);
        } else if (PortFolioInfoManager.isExponentWheeledbyPortfolioCode(item.getPortfolioCode())) {
            setStepViewForWhelled(item);
        } else if ("1".equals(item.getFundStatus())) { //认购状态
            setStepViewSubcribe(item);
        } else if (transType == 0 || 10 == transType) { //购买
            setStepViewCommonBuy(item);
        } else if (11 == transType) {
            setStepViewCommonFundSell(item);
        } else if (1 == transType) {
            if ("1".equals(item.isFastRedeem)){ //快速赎回
                setStepViewFastRedeem(item);
            } else {
                // For transType 1 without fast redeem, this lookup decides between the plain
                // fund-sell timeline and the portfolio-type switch below.
                boolean isProtfolioByProductCode = TradeInfoManager.isProtfolioByProductCode(item.getPortfolioCode());
                if (!isProtfolioByProductCode) {//普通基金赎回
                    setStepViewCommonFundSell(item);
                } else {//组合产品赎回
                    String portfolioTypeByPortfolioCode = PortFolioInfoManager.getInstance().getPortfolioTypeByPortfolioCode(item.getPortfolioCode());
                    if ("f".equals(portfolioTypeByPortfolioCode) || "g".equals(portfolioTypeByPortfolioCode) || "k".equals(portfolioTypeByPortfolioCode)) {//组合产品赎回
                        setStepViewCommonFundSell(item);
                    } else if ("h".equals(portfolioTypeByPortfolioCode)) {//债基赎回
                        setStepViewDebt(item);
                    }
                }
            }
        }
    }

    /**
     * Two steps: a done step with the converted volume, where a null volume inserts an empty
     * string, and a pending step with the confirmation date. Passing -1 as a color lets the
     * adapter choose its default.
     */
    private void setStepViewConvert(ApplyInfo item) {
        List<StepItem> dataList = new ArrayList<>();
        StepItem itemTop = new StepItem(context.getString(R.string.fund_convert_step_first,
                (item.getApplicationVol() != null)? MathUtils.getDecimalString(item.getApplicationVol()) : ""),
                "", ContextCompat.getColor(context, R.color.text_primary), -1, COMPLECTED_DRAWABLE_RES);
        dataList.add(itemTop);
        StepItem itemSecond = new StepItem(context.getString(R.string.fund_convert_step_second,
                TimeUtils.changeTimeFormat(item.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd")),
                context.getString(R.string.convert_suc_subtitle),
                -1, -1,
                UNCOMPLECTED_DRAWABLE_RES);
        dataList.add(itemSecond);

        setDataList(dataList);
    }

    /**
     * Three-step buy timeline for wheeled portfolios. Each non-null pre-fund adds one subtitle
     * line: its name, two spaces, the amount, the yuan string and a newline. An empty name is
     * replaced by the fund-code lookup. So funds A with 100 and B with 200 give "A  100" and "B
     * 200" lines.
     */
    private void setStepViewForWhelled(ApplyInfo item) {
        String subTitlePerformance = "";
        if(!ListUtils.isEmpty(item.applyPreFunds)){
            StringBuilder sb = new StringBuilder();
            for (TransPreFund preFund :item.applyPreFunds) {
                if(preFund != null){
                    String fundName = preFund.fundName;
                    if(StringUtils.isEmpty(fundName)){
                        fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(preFund.fundCode);
                    }
                    sb.append(fundName);
                    sb.append("  ");
                    sb.append(preFund.applicationAmt);
                    sb.append(context.getString(R.string.yuan));
                    sb.append("\n");
                }
            }
            // Cuts only the trailing newline of the last line. If every pre-fund is null, the
            // builder stays empty and the subtitle stays "".
            if(sb.length() > 1) {
                subTitlePerformance = sb.substring(0, sb.length() - 1);
            }
        }

        List<StepItem> dataList = new ArrayList<>();
        // The top step formats the amount to 2 decimals when it is present and otherwise uses a
        // default title. Its subtitle is the pre-fund split built above.
        StepItem itemTop = new StepItem(!StringUtils.isEmpty(item.getApplicationAmt()) ?
                context.getString(R.string.time_line_amt_top, MathUtils.getDecimalString(item.getApplicationAmt(), 2)) :
                context.getString(R.string.time_line_amt_top_default), subTitlePerformance, ContextCompat.getColor(context, R.color.text_primary),
                ContextCompat.getColor(context, R.color.text_secondary_light), COMPLECTED_DRAWABLE_RES);
        dataList.add(itemTop);
        // The confirmation and income steps show converted dates when present and a fixed text
        // otherwise; both use the pending icon.
        StepItem itemCenter = new StepItem(!StringUtils.isEmpty(item.getTransactonCfmDate()) ?
                context.getString(R.string.time_line_amt_center,
                        TimeUtils.changeTimeFormat(item.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd")) :
                context.getString(R.string.time_line_amt_center_private), context.getString(R.string.whelled_detail_property),
                ContextCompat.getColor(context, R.color.text_secondary),
                ContextCompat.getColor(context, R.color.text_secondary_light), UNCOMPLECTED_DRAWABLE_RES);
        dataList.add(itemCenter);
        StepItem itemBottom = new StepItem(!StringUtils.isEmpty(item.getIncomeDate()) ?
                context.getString(R.string.time_line_amt_bottom,
                        TimeUtils.changeTimeFormat(item.getIncomeDate(), "yyyyMMdd", "yyyy-MM-dd")) :
                context.getString(R.string.time_line_amt_bottom_private), "",
                ContextCompat.getColor(context, R.color.text_secondary),
                ContextCompat.getColor(context, R.color.text_secondary_light), UNCOMPLECTED_DRAWABLE_RES);
        dataList.add(itemBottom);

        setDataList(dataList);
    }

    /**
     * Subscription timeline. When an IPO end date exists, it goes into the subscribe_time text as
     * it is, with no format conversion, and that text becomes the top step's subtitle. The middle
     * step gets the subscribe_tips subtitle only when the sub business kind is "wpa".
     */
    private void setStepViewSubcribe(ApplyInfo item) {
        String endTime = "";
        if(!StringUtils.isEmpty(item.getIpoEndDate())){
            endTime = String.format(context.getString(R.string.subscribe_time),item.getIpoEndDate());
        }
        List<StepItem> dataList = new ArrayList<>();
        StepItem itemTop = new StepItem(context.getString(R.string.time_line_amt_top,
                MathUtils.getDecimalString(item.getApplicationAmt(), 2)),
                endTime, ContextCompat.getColor(context, R.color.text_primary),
                -1, COMPLECTED_DRAWABLE_RES);
        dataList.add(itemTop);
        StepItem itemCenter = new StepItem(context.getString(R.string.subscribe_info_1),
                        ("wpa".equals(item.getSubBussinessKind()))?context.getString(R.string.subscribe_tips):"",
                        UNCOMPLECTED_DRAWABLE_RES);

        dataList.add(itemCenter);
        StepItem itemBottom = new StepItem(context.getString(R.string.subscribe_info_2),"",
                UNCOMPLECTED_DRAWABLE_RES);
        dataList.add(itemBottom);
        setDataList(dataList);
    }

    private void setStepViewCommonBuy(ApplyInfo item) {
        // Funds for which isHuobi is true use the thwallet strings, and business kind "w0" picks
        // its own top title.
        if (PropertyInfoManager.getInstance().isHuobi(item.getFundCode())){
            List<StepItem> dataList = new ArrayList<>();

            StepItem itemTop = new StepItem(!StringUtils.isEmpty(item.getApplicationAmt()) ?
                    context.getString(("w0".equals(item.businessKind)) ?
                                    R.string.thwallet_time_line_amt_top : R.string.thwallet_othoer_time_line_amt_top,
                            MathUtils.getDecimalString(item.getApplicationAmt(), 2)) :
                    context.getString(R.string.thwallet_time_line_amt_top_default), "", COMPLECTED_DRAWABLE_RES);
            dataList.add(itemTop);
            StepItem itemCenter = new StepItem(!StringUtils.isEmpty(item.getTransactonCfmDate()) ?
                    context.getString(R.string.thwallet_time_line_amt_center,
                            TimeUtils.changeTimeFormat(item.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd")) :
                    context.getString(R.string.thwallet_time_line_amt_center_default), "", UNCOMPLECTED_DRAWABLE_RES);
            dataList.add(itemCenter);
            StepItem itemBottom = new StepItem(!StringUtils.isEmpty(item.getIncomeDate()) ?
                    context.getString(R.string.thwallet_time_line_amt_bottom,
                            TimeUtils.changeTimeFormat(item.getIncomeDate(), "yyyyMMdd", "yyyy-MM-dd")) :
                    context.getString(R.string.thwallet_time_line_amt_bottom_default), "", UNCOMPLECTED_DRAWABLE_RES);

            dataList.add(itemBottom);
            setDataList(dataList);
        }else {

            // Other purchases use the general time_line strings for the same three steps: amount,
            // confirmation date, income date. Each step falls back to a default title when its
            // value is empty.
            List<StepItem> dataList = new ArrayList<>();
            StepItem itemTop = new StepItem(!StringUtils.isEmpty(item.getApplicationAmt()) ?
                    context.getString(R.string.time_line_amt_top, MathUtils.getDecimalString(item.getApplicationAmt(), 2)) :
                    context.getString(R.string.time_line_amt_top_default), "", COMPLECTED_DRAWABLE_RES);
            dataList.add(itemTop);
            StepItem itemCenter = new StepItem(!StringUtils.isEmpty(item.getTransactonCfmDate()) ?
                    context.getString(R.string.time_line_amt_center,
                            TimeUtils.changeTimeFormat(item.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd")) :
                    context.getString(R.string.time_line_amt_center_private), "", UNCOMPLECTED_DRAWABLE_RES);
            dataList.add(itemCenter);

            StepItem itemBottom = new StepItem(!StringUtils.isEmpty(item.getIncomeDate()) ?
                    context.getString(R.string.time_line_amt_bottom,
                            TimeUtils.changeTimeFormat(item.getIncomeDate(), "yyyyMMdd", "yyyy-MM-dd")) :
                    context.getString(R.string.time_line_amt_bottom_private), "", UNCOMPLECTED_DRAWABLE_RES);

            dataList.add(itemBottom);
            setDataList(dataList);
        }
    }
    /**
     * Two-step fast redemption: a done sell step whose subtitle is the operation time, then a
     * pending step whose subtitle is the confirmation time.
     */
    private void setStepViewFastRedeem(ApplyInfo item){
        List<StepItem> dataList = new ArrayList<>();
        String  transTime="";
        // operDate 可能带时分秒（长度大于8），此时按完整时间格式显示
        if (item.operDate != null && item.operDate.length() > 8) {
            transTime = TimeUtils.changeTimeFormat(item.operDate, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (item.operDate != null) {
            transTime = TimeUtils.changeTimeFormat(item.operDate, "yyyyMMdd", "yyyy-MM-dd");
        } else {
            // Without operDate, transactionDate is read as a plain yyyyMMdd date.
            transTime = TimeUtils.changeTimeFormat(item.transactionDate, "yyyyMMdd", "yyyy-MM-dd");
        }

        StepItem itemTop = new StepItem(context.getString(R.string.fast_redeem_info_1_sell), transTime, COMPLECTED_DRAWABLE_RES);
        dataList.add(itemTop);

        // Reset so that a null confirmation date leaves the second subtitle empty instead of
        // repeating the first step's time.
        transTime="";
        // Same length rule as for operDate: a 14-character yyyyMMddHHmmss value is shown as
        // yyyy-MM-dd HH:mm:ss, and an 8-character one as yyyy-MM-dd.
        if (item.transactonCfmDate != null && item.transactonCfmDate.length() > 8) {
            transTime = TimeUtils.changeTimeFormat(item.transactonCfmDate, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (item.transactonCfmDate != null) {
            transTime = TimeUtils.changeTimeFormat(item.transactonCfmDate, "yyyyMMdd", "yyyy-MM-dd");
        }
        StepItem itemSecond = new StepItem(context.getString(R.string.fast_redeem_info_2),transTime,
                UNCOMPLECTED_DRAWABLE_RES);
        dataList.add(itemSecond);
        setDataList(dataList);
    }

    /**
     * Sell timeline for plain fund redemptions, transType 11, and portfolio types f, g and k. The
     * volume uses time_line_vol_top_yuan only for an isHuobi fund that is not a portfolio product,
     * and time_line_vol_top_fen otherwise. The third step appears only when a payment date exists.
     */
    private void setStepViewCommonFundSell(ApplyInfo item){
        List<StepItem> dataList = new ArrayList<>();
        boolean huobi = PropertyInfoManager.getInstance().isHuobi(item.getFundCode());
        StepItem itemTop = new StepItem(!StringUtils.isEmpty(item.getApplicationVol()) ?
                context.getString(huobi && !TradeInfoManager.isProtfolioByProductCode(item.getPortfolioCode())?R.string.time_line_vol_top_yuan: R.string.time_line_vol_top_fen,
                        MathUtils.getDecimalString(item.getApplicationVol(), 2)) : context.getString(R.string.time_line_vol_top_default),
                "", COMPLECTED_DRAWABLE_RES);
        dataList.add(itemTop);
        StepItem itemCenter = new StepItem(!StringUtils.isEmpty(item.getTransactonCfmDate()) ?
                context.getString(R.string.time_line_vol_center, TimeUtils.changeTimeFormat(
                        item.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd")) :
                context.getString(R.string.confirm_fen), "", UNCOMPLECTED_DRAWABLE_RES);
        dataList.add(itemCenter);
        String paymentDate = item.getPaymentDate();
        if (!StringUtils.isEmpty(paymentDate)){
            // Channel ids "8901" and "8899" get the time_line_vol_bottom2 title, and any other
            // channel gets the half-day credited text. Both use the paymentdate_tip subtitle.
            if("8901".equals(item.getChannelId()) || "8899".equals(item.getChannelId())){
                StepItem itemBottom2 = new StepItem(context.getString(R.string.time_line_vol_bottom2,
                        TimeUtils.changeTimeFormat(paymentDate, "yyyyMMdd", "yyyy-MM-dd")),
                        context.getString(R.string.paymentdate_tip), UNCOMPLECTED_DRAWABLE_RES);
                dataList.add(itemBottom2);
            }else {
                StepItem itemBottom = new StepItem(context.getString(R.string.funds_credited_into_account_half_day,
                        TimeUtils.changeTimeFormat(paymentDate, "yyyyMMdd", "yyyy-MM-dd")),
                        context.getString(R.string.paymentdate_tip), UNCOMPLECTED_DRAWABLE_RES);
                dataList.add(itemBottom);
            }
        }
        setDataList(dataList);
    }

    /**
     * Redemption for portfolio type h. The top step shows the redeem percent through
     * decimalToPercent. Next comes the confirmation step, and the payment step only when a payment
     * date exists; its title is chosen by channel id as in the sell timeline.
     */
    private void setStepViewDebt(ApplyInfo item){
        List<StepItem> dataList = new ArrayList<>();

        StepItem itemTop = new StepItem(context.getString(R.string.time_line_vol_top_portfolio_debt,
                DataConvertUtils.decimalToPercent(item.getRedeemPercent())),
                "", COMPLECTED_DRAWABLE_RES);
        dataList.add(itemTop);

        StepItem itemCenterFirst = new StepItem(!StringUtils.isEmpty(item.getTransactonCfmDate()) ?
                context.getString(R.string.time_line_vol_center_portfolio_debt,
                        TimeUtils.changeTimeFormat(item.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd")) :
                context.getString(R.string.time_line_vol_center_portfolio_debt_default), "", UNCOMPLECTED_DRAWABLE_RES);
        dataList.add(itemCenterFirst);

        String paymentDate = item.getPaymentDate();
        if (!StringUtils.isEmpty(paymentDate)){
            if("8901".equals(item.getChannelId()) || "8899".equals(item.getChannelId())){
                StepItem itemCenterSecond = new StepItem(context.getString(R.string.time_line_vol_bottom_portfolio_debt2,
                        TimeUtils.changeTimeFormat(paymentDate, "yyyyMMdd", "yyyy-MM-dd")),
                        context.getString(R.string.paymentdate_tip), UNCOMPLECTED_DRAWABLE_RES);
                dataList.add(itemCenterSecond);
            }else {
                StepItem itemCenterSecond = new StepItem(context.getString(R.string.funds_credited_into_account_half_day,
                        TimeUtils.changeTimeFormat(paymentDate, "yyyyMMdd", "yyyy-MM-dd")),
                        context.getString(R.string.paymentdate_tip), UNCOMPLECTED_DRAWABLE_RES);
                dataList.add(itemCenterSecond);
            }
        }

        setDataList(dataList);

    }

    /**
     * 撤单结果步骤
     * @param transType
     */

    public void setOrderCancleData(int transType, CancelResult cancelResult, ApplyInfo applyInfo) {
        // Cancel timeline; a null applyInfo leaves the list unchanged. transType 13 or a null
        // cancelResult gives two done steps, so cancelResult is only read in the else branch.
        // Otherwise the first step is the same and the rest depends on transType.
        if (applyInfo != null) {
            List<StepItem> dataList = new ArrayList<>();
            StepItem itemTop = null;
            if (13 == transType
                    || cancelResult == null) {
                itemTop = new StepItem(context.getString(R.string.apply_cancle), "",
                        ContextCompat.getColor(context, R.color.black_text),
                        ContextCompat.getColor(context, R.color.gray_input_hint),
                        COMPLECTED_DRAWABLE_RES);
                dataList.add(itemTop);
                StepItem itemSecond = new StepItem(context.getString(R.string.cancel_deal_succeed), "",
                        ContextCompat.getColor(context, R.color.black_text),
                        ContextCompat.getColor(context, R.color.gray_input_hint),
                        COMPLECTED_DRAWABLE_RES);
                dataList.add(itemSecond);
            } else {
                String paymentDate = cancelResult.paymentDate;
                String deadline = "";
                if(!StringUtils.isEmpty(paymentDate)){
                    // The deadline is the payment date as yyyy-MM-dd plus " 23:59". Without a
                    // payment date it stays empty, and the fallback step below is then formatted
                    // with "".
                    deadline = TimeUtils.changeTimeFormat(paymentDate, "yyyyMMdd", "yyyy-MM-dd") + " 23:59";
                }
                itemTop = new StepItem(context.getString(R.string.apply_cancle), "",
                        ContextCompat.getColor(context, R.color.black_text),
                        ContextCompat.getColor(context, R.color.gray_input_hint),
                        COMPLECTED_DRAWABLE_RES);
                dataList.add(itemTop);
                // transType 1 and 11 end with a done cancel-succeeded step, which gives two steps;
                // the deadline is not used here.
                if (1 == transType || 11 == transType) {
                    StepItem itemSecond = new StepItem(context.getString(R.string.cancel_deal_succeed),
                            "", ContextCompat.getColor(context, R.color.black_text),
                            ContextCompat.getColor(context, R.color.gray_input_hint),
                            COMPLECTED_DRAWABLE_RES);

                    dataList.add(itemSecond);
                } else {
                    // Every other transType gets three steps: apply cancel, cancel order, and one
                    // last step chosen below.
                    StepItem itemCenter = new StepItem(context.getString(R.string.cancel_order), "",
                            ContextCompat.getColor(context, R.color.black_text),
                            ContextCompat.getColor(context, R.color.gray_input_hint),
                            COMPLECTED_DRAWABLE_RES);
                    dataList.add(itemCenter);
                    // The tests run in order. First comes transType 0 on channel "8901". Next come
                    // wallet business kinds other than fund "001386" and kind "wr", or one-key-buy
                    // kinds. Everything else gets the pending result-time step with the deadline
                    // in gray.
                    if (0 == transType && "8901".equals(applyInfo.getChannelId())){
                        StepItem itemBottom = new StepItem(context.getString(R.string.yeb_cancle_state), "",
                                ContextCompat.getColor(context, R.color.black_text),
                                ContextCompat.getColor(context, R.color.gray_input_hint),
                                COMPLECTED_DRAWABLE_RES);
                        dataList.add(itemBottom);
                    } else if ((TradeInfoManager.isWalletBusinessKind(applyInfo.getBusinessKind())
                            && !"001386".equals(applyInfo.getFundCode())
                            && !"wr".equals(applyInfo.getBusinessKind()))
                            || PropertyInfoManager.getInstance().isOneKeyBuyByBusinessKind(applyInfo.getBusinessKind()) ){
                        StepItem itemBottom2 = new StepItem(context.getString(R.string.wallet_cancle_state), "",
                                ContextCompat.getColor(context, R.color.black_text),
                                ContextCompat.getColor(context, R.color.gray_input_hint),
                                COMPLECTED_DRAWABLE_RES);
                        dataList.add(itemBottom2);
                    } else {
                        StepItem itemBottom = new StepItem(context.getString(R.string.cancel_order_result_time, deadline),
                                "", ContextCompat.getColor(context, R.color.gray_input_hint),
                                ContextCompat.getColor(context, R.color.gray_input_hint),
                                UNCOMPLECTED_DRAWABLE_RES);

                        dataList.add(itemBottom);
                    }
                }
            }
            setDataList(dataList);
        }
    }


    /**
     * Condition order timeline; null input leaves the list unchanged. Action "M" picks the modify
     * title and any other action the set title. A third step is added only for planType
     * conditionApply or conditionRedeem, so any other plan type shows two steps.
     */
    public void setConditionOrderData(ConditionOrderInfo conditionOrderInfo){
        if(conditionOrderInfo != null){
            List<StepItem> dataList = new ArrayList<>();
            StepItem itemTop = new StepItem(
                    "M".equals(conditionOrderInfo.action)?context.getString(R.string.conditionorder_modify_success):context.getString(R.string.conditionorder_set_success), "",
                    COMPLECTED_DRAWABLE_RES);
            dataList.add(itemTop);
            StepItem secondConditionOrder = new StepItem(
                    context.getString(R.string.conditionorder_secondstep,TimeUtils.changeTimeFormat(conditionOrderInfo.nextTransactionDate,"yyyyMMdd","yyyy-MM-dd")), "", UNCOMPLECTED_DRAWABLE_RES);
            dataList.add(secondConditionOrder);
            if("conditionApply".equals(conditionOrderInfo.planType)){
                StepItem thirdConditionOrder = new StepItem(
                        context.getString(R.string.conditionorder_thirdstep_apply), "", UNCOMPLECTED_DRAWABLE_RES);
                dataList.add(thirdConditionOrder);
            }else if("conditionRedeem".equals(conditionOrderInfo.planType)){
                StepItem thirdConditionOrder = new StepItem(
                        context.getString(R.string.conditionorder_thirdstep_redeem), "", UNCOMPLECTED_DRAWABLE_RES);
                dataList.add(thirdConditionOrder);
            }

            setDataList(dataList);
        }

    }

    /**
     * Invest plan timeline; null input leaves the list unchanged. The done first step carries the
     * converted next invest date. Products for which isProfitInvestByProductCode is true get two
     * pending steps with profit-invest texts, three steps in all; others get one pending step.
     * investPeriodsText goes into the step-2 title as it is.
     */
    public void setInvestPlanData(InvestPlanResp planInfoResp) {
        if(planInfoResp != null){
            List<StepItem> dataList = new ArrayList<>();
            StepItem itemTop = new StepItem(
                    context.getString(R.string.investplan_timelime_step1_title, TimeUtils.changeTimeFormat(planInfoResp.nextInvestDate,"yyyyMMdd","yyyy-MM-dd")),
                    context.getString(R.string.investplan_timelime_step1_subtitle), COMPLECTED_DRAWABLE_RES);
            dataList.add(itemTop);
            if(TradeInfoManager.isProfitInvestByProductCode(planInfoResp.productCode)){
                String subtitle2 = context.getString(R.string.profitinvest_timelime_step2_subtitle);
                StepItem second = new StepItem(
                        context.getString(R.string.investplan_timelime_step2_title, planInfoResp.investPeriodsText), subtitle2, UNCOMPLECTED_DRAWABLE_RES);
                dataList.add(second);

                StepItem secondTop = new StepItem(
                        context.getString(R.string.profitinvest_timelime_step3_title), context.getString(R.string.profitinvest_timelime_step3_subtitle), UNCOMPLECTED_DRAWABLE_RES);
                dataList.add(secondTop);
            } else {
                String subtitle2 = context.getString(R.string.investplan_timelime_step2_subtitle);
                StepItem second = new StepItem(
                        context.getString(R.string.investplan_timelime_step2_title, planInfoResp.investPeriodsText), subtitle2, UNCOMPLECTED_DRAWABLE_RES);
                dataList.add(second);

            }

            setDataList(dataList);
        }
    }

    /**
     * Draws StepItems from the adapter's dataList into item_step_view rows.
     */
    private class StepAdapter extends THRecyclerViewAdapter<StepItem, StepViewHolder> {

        @Override
        public StepViewHolder getViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false, so the RecyclerView attaches the row itself.
            return new StepViewHolder(LayoutInflater.from(mContext).
                    inflate(R.layout.item_step_view, parent, false));
        }

        @Override
        public void bind(StepViewHolder holder, int position) {
            StepItem item = dataList.get(position);
            holder.titleTv.setText(item.getTitle());
            // -1 means no color was set. The title then uses text_primary in row 0 and
            // text_secondary in the rest, so a three-step list with -1 colors shows row 0 primary
            // and rows 1 and 2 secondary. Both branches set a color, so a recycled row never keeps
            // an earlier item's color.
            if(-1 != item.getTitleColor()){
                holder.titleTv.setTextColor(item.getTitleColor());
            }else {
                holder.titleTv.setTextColor(ContextCompat.getColor(mContext,
                        position == 0 ? R.color.text_primary : R.color.text_secondary));
            }

            // Empty subtitles are hidden so the row has no blank gap. Visibility is set in both
            // branches because a recycled holder may still have the other state.
            if (StringUtils.isEmpty(item.getSubTitle())) {
                holder.subTitleTv.setVisibility(GONE);
            } else {
                holder.subTitleTv.setVisibility(VISIBLE);
                holder.subTitleTv.setText(item.getSubTitle());
                if(-1 != item.getSubTitleColor()){
                    holder.subTitleTv.setTextColor(item.getSubTitleColor());
                }else {
                    // The default subtitle color is set explicitly for the same recycling reason
                    // as the title color.
                    holder.subTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary_light));
                }
            }
        }
    }

    /**
     * Row holder whose two text views are filled by ButterKnife through
     * TradeResultStepView$StepViewHolder_ViewBinding.
     */
    public class StepViewHolder extends THRecyclerViewHolder {
        @BindView(R2.id.title_tv)
        MiratiaTextView titleTv;
        @BindView(R2.id.sub_title_tv)
        MiratiaTextView subTitleTv;

        public StepViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor so that titleTv and subTitleTv are set before bind uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
