/*
 * Feeds a RecyclerView with one row per AssetsInfo holding and manages a separate header view with
 * totals, a pending amount, a direct-invest entry and a data-state layout. The constructor builds
 * the header holder at once, so callers can fill or query the header before any list arrives.
 * setDataList and showErrorData switch the header's state layout between empty, content and
 * network-error views before handing the list to the inherited adapter, which later calls
 * getViewHolder and bind per row. Rows and header share the placeholder text and the three value
 * colours set up in the constructor, plus the inherited mContext and dataList.
 */
package com.miratia.client.investportfolio.portfolioholding.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

/**
 * Also acts as the click listener for the header's trade record and direct-invest views.
 */
public class SmartInvestHoldingManagerAdapter extends THRecyclerViewAdapter<AssetsInfo, SmartInvestHoldingManagerAdapter.AssetsViewHolder> implements View.OnClickListener {

    private LayoutInflater mInflater;
    private AssetsHeaderHolder assetsHeaderHolder;
    /**
     * Passed to TextStyleConvertUtils in greater, equal, lower order to colour numeric return
     * values.
     */
    int equalColor, lowerColor, greaterColor;

    /**
     * Right padding in pixels, converted once from 48dp for this context, reserved on the name
     * view while the subscribe badge is shown.
     */
    private int padding48Dp;

    /**
     * Placeholder text shown for any empty value and written into the header when loading fails.
     */
    private String noData;

    public SmartInvestHoldingManagerAdapter(Context context) {
        noData = context.getString(R.string.text_nodata);
        equalColor = Color.parseColor("#9B9B9B");
        lowerColor = Color.parseColor("#21AC42");
        greaterColor = Color.parseColor("#F62B44");
        padding48Dp = ViewCalculateUtils.getInstance().dip2px(context,48f);
        // mContext is inherited, and it is set before the inflater and header holder are built
        // from it.
        mContext = context;

        mInflater = LayoutInflater.from(mContext);
        // The header view is inflated here, so its two clickable views can be wired to onClick
        // before any data exists.
        assetsHeaderHolder=new AssetsHeaderHolder(mInflater,mContext);
        assetsHeaderHolder.tradeRecordTextView.setOnClickListener(this);
        assetsHeaderHolder.layoutDirectInvest.setOnClickListener(this);
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
    }


    public AssetsHeaderHolder getHeaderHolder() {
        return assetsHeaderHolder;
    }


    public THDataStateLayout getMiratiaDataStateView() {
        return assetsHeaderHolder.getMiratiaDataStateView();
    }


    /**
     * Every call switches the state view before super stores the list: an empty list shows the
     * empty icon and message, any other list shows the content view.
     */
    @Override
    public void setDataList(List<AssetsInfo> dataList) {
        if (ListUtils.isEmpty(dataList)) {
            assetsHeaderHolder.getMiratiaDataStateView().showEmptyView(R.drawable.ic_empty, R.string.noassets);
        } else {
            assetsHeaderHolder.getMiratiaDataStateView().showContentView();
        }
        super.setDataList(dataList);
    }

    /**
     * Calls super.setDataList directly, because the override would always call showEmptyView or
     * showContentView and replace the error view just shown. The header figures are then reset to
     * the placeholder.
     */
    public void showErrorData() {
        assetsHeaderHolder.getMiratiaDataStateView().showNetErrorView();
        super.setDataList(null);
        assetsHeaderHolder.setHeaderViewDefaultValue(noData);
    }

    /**
     * There is one row layout whatever viewType is. It is inflated with attachToRoot false, so the
     * RecyclerView attaches the row itself.
     */
    @Override
    public AssetsViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.view_item_property_list, parent, false);
        AssetsViewHolder holder = new AssetsViewHolder(view);
        return holder;
    }

    /**
     * Rows are recycled, so every field is written on each bind and each optional view is set both
     * VISIBLE and GONE in its branches. Otherwise a row could keep the previous item's status or
     * conversion text.
     */
    @Override
    public void bind(AssetsViewHolder holder, int position) {
        AssetsInfo assetsInfo = dataList.get(position);
        //资产名称
        appendFundName(holder, assetsInfo);
        //总收益
        bindFundHoldReturn(holder, assetsInfo);
        //新收益
        setColorValue(holder.profitNewTextView, assetsInfo.dayReturn);
        //持有金额
        setValue(holder.holdingAmountTextView, assetsInfo.positionValue);
        //总资产
        setValue(holder.totalAmountTextView, assetsInfo.totalAssets);
        //待确认信息
        if (!StringUtils.isEmpty(assetsInfo.unconfirmTransNumText)) {
            holder.statusTextView.setVisibility(View.VISIBLE);
            holder.statusTextView.setText(assetsInfo.unconfirmTransNumText);
        } else {
            holder.statusTextView.setVisibility(View.GONE);
        }
        // Replaces whatever item the recycled row carried before with the one now shown.
        holder.itemView.setTag(assetsInfo);
        setTvSubcribedData(holder.nameTextView, holder.tvSubcribed, assetsInfo);

        String strategyConvertText=assetsInfo.getStrategyConvertText();
        if(!StringUtils.isEmpty(strategyConvertText)){
            holder.strategyConvertTv.setText(strategyConvertText);
            holder.strategyConvertTv.setVisibility(View.VISIBLE);
        }else {
            holder.strategyConvertTv.setVisibility(View.GONE);
        }
    }

    /**
     * For a portfolio product code, the stored name is used, or the portfolio name looked up by
     * product code when it is empty. Other holdings get the formatted name-and-code string. The
     * portfolio label is hidden in both branches.
     */
    private void appendFundName(AssetsViewHolder holder, AssetsInfo assetsInfo) {
        String fundName = assetsInfo.getFundName();
        if (TradeInfoManager.isProtfolioByProductCode(assetsInfo.getProductCode())) {
            holder.portfoloTextView.setVisibility(View.GONE);
            if (StringUtils.isEmpty(fundName)) {
                holder.nameTextView.setText(PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(assetsInfo.productCode));
            } else {
                holder.nameTextView.setText(fundName);
            }
        } else {
            holder.portfoloTextView.setVisibility(View.GONE);
            setValue(holder.nameTextView, appendFundName(assetsInfo));
        }
    }

    /**
     * Empty values fall back to the placeholder so a recycled row never shows stale text.
     */
    private void setValue(TextView textView, String value) {
        if (StringUtils.isEmpty(value)) {
            textView.setText(noData);
        } else {
            textView.setText(value);
        }
    }

    /**
     * The value is first normalised by MathUtils.getDecimalString, then coloured by the greater,
     * equal and lower colours at scale 1.0.
     */
    private void setColorValue(TextView textView, String value) {
        if (StringUtils.isEmpty(value)) {
            textView.setText(noData);
        } else {
            textView.setText(TextStyleConvertUtils.getColorStringByNumValue(MathUtils.getDecimalString(value), 1.0f, greaterColor,
                    equalColor, lowerColor));
        }
    }

    /**
     * When isHuobi is true for the fund code or the product code is a portfolio, the total shows
     * positionReturn under property_total_profit_label. Otherwise it shows holdReturn under
     * hold_return_lable.
     */
    private void bindFundHoldReturn(AssetsViewHolder holder, AssetsInfo assetsInfo){
        String fundCode = assetsInfo.getFundCode();
        boolean isHuoBi = PropertyInfoManager.getInstance().isHuobi(fundCode);
        boolean isPortFolio = TradeInfoManager.isProtfolioByProductCode(assetsInfo.getProductCode());
        if (isHuoBi || isPortFolio) {
            holder.profitTotalLabelTextView.setText(mContext.getString(R.string.property_total_profit_label));
            setColorValue(holder.profitTotalTextView,assetsInfo.positionReturn);
        } else {
            holder.profitTotalLabelTextView.setText(mContext.getString(R.string.hold_return_lable));
            setColorValue(holder.profitTotalTextView,assetsInfo.holdReturn);
        }
    }

    /**
     * Builds "name(code)", using the name looked up by fund code when the stored name is empty.
     * The three special codes are checked in order and only the first match adds a suffix. For
     * example, name "Alpha" with code "000001" gives "Alpha(000001)", and if that code equals the
     * love fund code the result is "Alpha(000001) (" + lovefund text + ")".
     */
    private String appendFundName(AssetsInfo assetsInfo) {
        String fundCode = assetsInfo.getFundCode();
        String fundName = assetsInfo.getFundName();
        StringBuilder stringBuffer;
        if (StringUtils.isEmpty(fundName)) {
            stringBuffer = new StringBuilder(PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode));
        } else {
            stringBuffer = new StringBuilder(fundName);
        }
        stringBuffer.append("(").append(fundCode).append(")");

        if (TradeInfoManager.getLoveFundCode().equals(assetsInfo.getFundCode())) {
            return stringBuffer.append(" (").append(mContext.getString(R.string.lovefund)).append(")").toString();
        }
        if (TradeInfoManager.getParentfundCode().equals(assetsInfo.getFundCode())) {
            return stringBuffer.append(" (").append(mContext.getString(R.string.parentfund)).append(")").toString();
        }
        if (TradeInfoManager.getEducationPlanCode().equals(assetsInfo.getFundCode())) {
            return stringBuffer.append(" (").append(mContext.getString(R.string.educationfund)).append(")").toString();
        }
        return stringBuffer.toString();
    }

    /**
     * 设置[申]
     *
     * @param tvName
     * @param tvSubcribed
     * @param info
     */
    private void setTvSubcribedData(TextView tvName, TextView tvSubcribed, AssetsInfo info) {
        // Status "1" shows the badge and adds right padding so the name stops short of it; any
        // other status or a null info hides the badge. Padding is only rewritten when its state
        // differs, and each rewrite also sets left, top and bottom padding to 0.
        if (info != null && "1".equals(info.getFundStatus())) {//申
            tvSubcribed.setVisibility(View.VISIBLE);
            if (tvName.getPaddingRight() == 0) {
                tvName.setPadding(0, 0, padding48Dp, 0);
            }
        } else {//不申
            tvSubcribed.setVisibility(View.GONE);
            if (tvName.getPaddingRight() != 0) {
                tvName.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Views are matched by identity against the header's fields, so only those two views trigger
     * navigation, and the trade record click also logs an analytics event.
     */
    @Override
    public void onClick(View v) {
        if (v == assetsHeaderHolder.tradeRecordTextView) {
            PropertySkipInterface.toTradeList("18706015", "4");
            UserEventAnalysis.onCommenEvent(mContext, "click", "clk_zuhe_hold_records");
        }else if(v==assetsHeaderHolder.layoutDirectInvest){
            DirectInvestSkipInterface.toListManager("18706002");
        }
    }

    /**
     * Delegates to the header holder, supplying the inherited context for the pending-amount
     * string resource.
     */
    public void setHeaderViewData(SpannableStringBuilder newProfitSpannable, SpannableStringBuilder totalProfitSpannable, String totalAssetsString, String unConfirmAsset) {
        assetsHeaderHolder.setHeaderViewData(mContext,newProfitSpannable,totalProfitSpannable,totalAssetsString,unConfirmAsset);
    }


    /**
     * Delegates to the header holder; when isShow is false the number and tip are left untouched.
     */
    public void setDirectInvestData(boolean isShow, String investNum, String directInvestTip) {
        assetsHeaderHolder.setDirectInvestData(isShow,investNum,directInvestTip);
    }

    /**
     * Fields are package-private so the matching ViewBinding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    public static class AssetsViewHolder extends THRecyclerViewHolder {
        @BindView(R.id.portfoloTextView)
        MiratiaTextView portfoloTextView;
        @BindView(R.id.nameTextView)
        MiratiaTextView nameTextView;
        @BindView(R.id.profitNewTextView)
        MiratiaTextView profitNewTextView;
        @BindView(R.id.profitTotalLabelTextView)
        MiratiaTextView profitTotalLabelTextView;
        @BindView(R.id.totalAmountTextView)
        MiratiaTextView totalAmountTextView;
        @BindView(R.id.profitTotalTextView)
        MiratiaTextView profitTotalTextView;
        @BindView(R.id.holdingAmountTextView)
        MiratiaTextView holdingAmountTextView;
        @BindView(R.id.statusTextView)
        MiratiaTextView statusTextView;
        @BindView(R.id.tvSubcribed)
        MiratiaTextView tvSubcribed;
        @BindView(R.id.strategyConvertTv)
        MiratiaTextView strategyConvertTv;

        public AssetsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Not a RecyclerView holder: it owns a standalone header view that the caller places through
     * getHeaderView.
     */
    public static class AssetsHeaderHolder {
        @BindView(R.id.tradeRecordTextView)
        MiratiaTextView tradeRecordTextView;
        @BindView(R.id.totalAssetsTextView)
        MiratiaTextView totalAssetsTextView;
        @BindView(R.id.pendingAssetsTextView)
        MiratiaTextView pendingAssetsTextView;
        @BindView(R.id.profitTotalTextView)
        MiratiaTextView profitTotalTextView;
        @BindView(R.id.profitNewTextView)
        MiratiaTextView profitNewTextView;
        @BindView(R.id.miratiaDataStateView)
        THDataStateLayout miratiaDataStateView;

        @BindView(R.id.layoutDirectInvest)
        RelativeLayout layoutDirectInvest;

        @BindView(R.id.tvDirectInvestNum)
        MiratiaTextView tvDirectInvestNum;
        @BindView(R.id.tvDirectInvestTip)
        MiratiaTextView tvDirectInvestTip;

        private Unbinder unbinder;
        RelativeLayout headerView;

        public AssetsHeaderHolder(LayoutInflater mInflater,Context mContext){
            // Inflated against a throwaway FrameLayout with attachToRoot false, so the root's
            // layout parameters are resolved without attaching the view anywhere.
            headerView = (RelativeLayout) mInflater.inflate(R.layout.view_property_header, new FrameLayout(mContext), false);
            unbinder=ButterKnife.bind(this,headerView);
            if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
        }

        public void  setNetErrorAction(View.OnClickListener listener){
            miratiaDataStateView.setNetErrorAction(listener);
        }


        public View getHeaderView() {
            return headerView;
        }

        public THDataStateLayout getMiratiaDataStateView() {
            return miratiaDataStateView;
        }


        /**
         * Pending text is cleared rather than set to the placeholder, and no view's visibility is
         * changed here.
         */
        private void setHeaderViewDefaultValue(String defaultValue){
            totalAssetsTextView.setText(defaultValue);
            profitNewTextView.setText(defaultValue);
            profitTotalTextView.setText(defaultValue);
            pendingAssetsTextView.setText("");
        }


        public void setDirectInvestData(boolean isShow, String investNum, String directInvestTip) {
            if(isShow){
                tvDirectInvestNum.setText(investNum);
                tvDirectInvestTip.setText(directInvestTip);
                layoutDirectInvest.setVisibility(View.VISIBLE);
            }else {
                layoutDirectInvest.setVisibility(View.GONE);
            }
        }

        /**
         * The pending row appears only for a non-empty value greater than "0". For example, "0"
         * hides it, while "1200.5" is normalised by MathUtils.getDecimalString and inserted into
         * assets_amount_pending_with_data.
         */
        public void setHeaderViewData(Context mContext,SpannableStringBuilder newProfitSpannable, SpannableStringBuilder totalProfitSpannable, String totalAssetsString, String unConfirmAsset) {
            totalAssetsTextView.setText(totalAssetsString);
            profitNewTextView.setText(newProfitSpannable);
            profitTotalTextView.setText(totalProfitSpannable);
            //待确认信息
            if (!StringUtils.isEmpty(unConfirmAsset)&&MathUtils.isGreaterThan(unConfirmAsset,"0")) {
                pendingAssetsTextView.setVisibility(View.VISIBLE);
                pendingAssetsTextView.setText(mContext.getString(R.string.assets_amount_pending_with_data, MathUtils.getDecimalString(unConfirmAsset)));
            } else {
                pendingAssetsTextView.setVisibility(View.GONE);
            }
        }
    }

}
