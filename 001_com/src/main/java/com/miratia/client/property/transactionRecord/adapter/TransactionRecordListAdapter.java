/*
 * Shows a list of fund transaction records, one row per TransInfo, and opens a detail screen when
 * a row is tapped. The adapter inflates each row, and the holder gets its colour fields from the
 * generated binding before looking up its views. setData classifies a record by business code in a
 * fixed order (sell, buy, dividend, fund conversion, strategy transform, dividend change, then
 * everything else) and picks the icon and amount text for that kind. The state colour, date and
 * name are then set the same way for every kind. The holder keeps the last bound record so that
 * its click handler can choose which detail screen to open.
 */
package com.miratia.client.property.transactionRecord.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordConvertionDetailsActivity;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordDetailsActivity;
import com.miratia.client.thlaunchercomui.api.recyclerview.easyrecyclerview.adapter.BaseViewHolder;
import com.miratia.client.thlaunchercomui.api.recyclerview.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

public class TransactionRecordListAdapter extends RecyclerArrayAdapter<TransInfo> {
    /**
     * Kept for inflating rows, formatting unit strings and sending click analytics.
     */
    private Context context;

    public TransactionRecordListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false lets the row use the parent's layout params, while the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_deal_history,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    class ViewHolder extends BaseViewHolder<TransInfo> {
        @BindColor(R.color.text_primary)
        int colorNormal;
        @BindColor(R.color.primary)
        int colorFail;

        TextView mNameTextView;
        TextView mDateTextView;
        TextView mValueTextView;
        TextView mStateTextView;
        ImageView mDealStateImage;

        /**
         * Set by setData and read by the click listener, so a tap always acts on the record the
         * row currently shows.
         */
        TransInfo mTransInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            // This call fills only colorNormal and colorFail through the generated binding; the
            // views are looked up by hand below.
            ButterKnife.bind(this, itemView);

            mDealStateImage = (ImageView) itemView.findViewById(R.id.dealStateImage);
            mNameTextView = (TextView) itemView.findViewById(R.id.item_name);
            mValueTextView = (TextView) itemView.findViewById(R.id.item_value);
            mDateTextView = (TextView) itemView.findViewById(R.id.item_date);
            mStateTextView = (TextView) itemView.findViewById(R.id.item_state);
            // The listener is created once per holder and reads mTransInfo at tap time, so it
            // relies on setData having run for this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click",
                            "clk_traderecords_details",
                            "fundcode", mTransInfo.fundCode);
                    // Only the strategy-transform test chooses the screen; every other record kind
                    // opens the general detail screen.
                    if (PropertyInfoManager.getInstance().isStrategyTransform(mTransInfo.getBusinessCode(), mTransInfo.getPortfolioCode())) {//组合转换
                        skipToStrategyTransform(mTransInfo);
                    } else {
                        skipToDealHistoryDetail(mTransInfo);
                    }
                }
            });
        }

        @Override
        public void setData(TransInfo transInfo) {
            mTransInfo = transInfo;
            String fundCode = transInfo.getFundCode();
            // isPortfolio drives two later choices: the unit for sell amounts and whether the name
            // comes from the portfolio lookup.
            boolean isPortfolio = TradeInfoManager.isProtfolioByProductCode(transInfo.getPortfolioCode());

            // Branches are tested in order and the first match wins, so a business code that
            // passes several tests is shown as the earliest kind.
            if (PropertyInfoManager.getInstance().isSellState(transInfo.getBusinessCode())) {
                boolean isProfitSoldBusiness = PropertyInfoManager.getInstance().isProfitSellTrans(transInfo);
                boolean isSmartSellBusiness = PropertyInfoManager.getInstance().isSmartDirectSellTrans(transInfo);

                mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(),transInfo.getTransactionCfmDate()));
                // When the volume is null, the amount stays 0.00, so a sell row shows zero rather
                // than the no-data text used by the conversion and fallback branches.
                Double applyAmt = 0.00;
            if (transInfo.getApplicationVol() != null) {
                applyAmt = DataConvertUtils.stringToDouble(transInfo.getApplicationVol());
            }
                //非组合的货币基金以元为单位，其余以份为单位
                if (PropertyInfoManager.getInstance().isHuobi(fundCode) && !isPortfolio) {
                    mValueTextView.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(applyAmt)));
                } else {
                    mValueTextView.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(applyAmt)));
                }

                // Profit mode is checked before smart mode and then the condition-order kind, so a
                // record flagged as more than one gets the first matching icon.
                if (isProfitSoldBusiness) {//卖出为智盈模式
                    mDealStateImage.setImageResource(R.drawable.zc_jy_zymc);
                } else if (isSmartSellBusiness) {//卖出为智能模式
                    mDealStateImage.setImageResource(R.drawable.zc_jy_znmc);
                } else if ("conditionRedeem".equals(transInfo.getSubBussinessKind())){//条件单卖出
                    mDealStateImage.setImageResource(R.drawable.deal_icon_tjdmc);
                } else {//不是智能不是智盈
                    mDealStateImage.setImageResource(R.drawable.zc_jy_sale);
                }
            } else if (PropertyInfoManager.getInstance().isBuyState(transInfo.getBusinessCode())) {
                boolean isProfitInvest = PropertyInfoManager.getInstance().isProfitInvestTrans(transInfo);
                boolean isSmartInvest = PropertyInfoManager.getInstance().isSmartDirectInvestTrans(transInfo);
                // Buy rows show the application amount in yuan, unlike sell rows, which show a
                // volume; a null amount again gives zero.
                Double applyAmt = 0.00;
                if (transInfo.getApplicationAmt() != null) {
                    applyAmt = DataConvertUtils.stringToDouble(transInfo.getApplicationAmt());
                }
                mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(),transInfo.getTransactionCfmDate()));
                mValueTextView.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(applyAmt)));

                // Recurring-investment buys get their own icon set; the condition-order icon is
                // reached only for buys that are not recurring.
                if (PropertyInfoManager.getInstance().isDirectBuyState(transInfo.getBusinessCode())) {//定投买入
                    if (isProfitInvest) {//投资智盈购入
                        mDealStateImage.setImageResource(R.drawable.zc_jy_zydt);
                    } else if (isSmartInvest) {//投资智能购入
                        mDealStateImage.setImageResource(R.drawable.zc_jy_zndt);
                    } else {//投资平常购入
                        mDealStateImage.setImageResource(R.drawable.zc_jy_directed);
                    }
                } else if ("conditionApply".equals(transInfo.getSubBussinessKind())){//条件单买入
                    mDealStateImage.setImageResource(R.drawable.deal_icon_tjdmr);
                } else {
                    mDealStateImage.setImageResource(R.drawable.zc_jy_buy);
                }
            } else if (PropertyInfoManager.getInstance().isDividend(transInfo.getBusinessCode())) {//分红
                mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(),transInfo.getTransactionCfmDate()));
                mDealStateImage.setImageResource(R.drawable.zc_jy_dividend);

                //按分红方式展示数据
                mValueTextView.setText(PropertyInfoManager.getInstance().getDividendValueByDividendMethed(transInfo));

            } else if (PropertyInfoManager.getInstance().isFundConversion(transInfo.getBusinessCode(), transInfo.getPortfolioCode())) {//转换
                // For conversions the target fund's code replaces the source fund's. This only
                // affects the fallback name lookup near the end.
                fundCode = transInfo.getTargetFundCode();
                mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(),transInfo.getTransactionCfmDate()));
                // If the code is neither a conversion in nor a conversion out, this branch sets no
                // icon, and the image keeps whatever was set before.
                if (PropertyInfoManager.getInstance().isFundConversionIn(transInfo.getBusinessCode(), transInfo.getPortfolioCode())) {//转换买入
                    mDealStateImage.setImageResource(R.drawable.zc_jy_zhuanru);
                } else if (PropertyInfoManager.getInstance().isFundConversionOut(transInfo.getBusinessCode(), transInfo.getPortfolioCode())) {//转换卖出
                    mDealStateImage.setImageResource(R.drawable.zc_jy_zhuanchu);
                }

                //展示申请份额
                if (transInfo.getApplicationVol() != null) {
                    mValueTextView.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(transInfo.getApplicationVol())));
                } else {
                    mValueTextView.setText(R.string.text_nodata);
                }
            } else if (PropertyInfoManager.getInstance().isStrategyTransform(mTransInfo.getBusinessCode(), mTransInfo.getPortfolioCode())) {//组合转换
                mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(),transInfo.getTransactionCfmDate()));
                mDealStateImage.setImageResource(R.drawable.icon_transform);
                if (transInfo.getApplicationVol() != null) {
                    mValueTextView.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(transInfo.getApplicationVol())));
                } else {
                    mValueTextView.setText(R.string.text_nodata);
                }
            } else if (PropertyInfoManager.getInstance().isModifyDividend(mTransInfo.getBusinessCode())) {//修改分红
                mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(),transInfo.getTransactionCfmDate()));
                mDealStateImage.setImageResource(R.drawable.zc_jy_xgfh);
                // The value shows the dividend-method text, or an empty string when that text is
                // empty.
                String resultType= mTransInfo.getDividendMethodText();
                mValueTextView.setText(StringUtils.isEmpty(resultType) ? "" : resultType);
            } else {
                // Fallback for any other business code: volume in shares is preferred, then amount
                // in yuan, then the no-data text.
                mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(),transInfo.getTransactionCfmDate()));
                mDealStateImage.setImageResource(R.drawable.zc_jy_other);
                if (transInfo.getApplicationVol() != null) {
                    mValueTextView.setText(DataConvertUtils.withFenSuffix(MathUtils.getDecimalString(transInfo.getApplicationVol())));
                } else if (transInfo.getApplicationAmt() != null) {
                    mValueTextView.setText(DataConvertUtils.withYuanSuffix(MathUtils.getDecimalString(transInfo.getApplicationAmt())));
                } else {
                    mValueTextView.setText(R.string.text_nodata);
                }
            }

            // Both outcomes set a colour explicitly, so a recycled row does not keep the failure
            // colour from an earlier record.
            if (PropertyInfoManager.getInstance().isTransFailState(transInfo.getStatus())) {
                mStateTextView.setTextColor(colorFail);
            } else {
                mStateTextView.setTextColor(colorNormal);
            }

            // Length picks the input pattern. A 14-character value such as yyyyMMddHHmmss is shown
            // with date and time, while an 8-character value is shown as a date only; any length
            // above 8 goes to the full pattern.
            if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
                mDateTextView.setText(TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
            } else if (transInfo.getOperTime() != null) {
                mDateTextView.setText(TimeUtils.changeTimeFormat(transInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd"));
            } else {
                // A null operation time falls back to the transaction date, which is always
                // treated as date only.
                mDateTextView.setText(TimeUtils.changeTimeFormat(transInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd"));
            }

            // A non-empty display name wins only for single funds; portfolio records always use
            // the portfolio lookup.
            if (!StringUtils.isEmpty(transInfo.getDisplayName()) && !isPortfolio) {//基金取交易记录名字
                mNameTextView.setText(transInfo.getDisplayName());
            } else {//取组合名或基金名
                String name = transInfo.fundName;

                if (isPortfolio) {//组合取名字
                    String portfolioName = PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(transInfo.getPortfolioCode());
                    mNameTextView.setText(portfolioName);
                } else {//基金取名字
                    //交易记录取不到名字，从基金中来
                    if (StringUtils.isEmpty(name)) {
                        // The name is looked up from the fund code only when the record has no
                        // name of its own. For conversions, that code is the target fund's.
                        name = PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode);
                    }
                    mNameTextView.setText(name);
                }
            }
        }
    }

    /**
     * Opens the strategy-transform detail screen through the top micro application. No result is
     * expected, and a null record does nothing.
     */
    private void skipToStrategyTransform(TransInfo transInfo) {
        if (transInfo != null) {
            MicroApplicationContext applicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Intent intent = TransactionRecordConvertionDetailsActivity.newIntent(transInfo);
            applicationContext.startActivity(applicationContext.getTopApplication(), intent);
        }
    }
    /**
     * Opens the general detail screen for the record. Unlike the strategy-transform path, it is
     * started for a result, with request code 4.
     */
    private void skipToDealHistoryDetail(TransInfo transInfo) {
        if (transInfo != null) {
            MicroApplicationContext applicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Intent intent = TransactionRecordDetailsActivity.newIntent(transInfo);
            applicationContext.startActivityForResult(applicationContext.getTopApplication(), intent, 4);
        }
    }
}
