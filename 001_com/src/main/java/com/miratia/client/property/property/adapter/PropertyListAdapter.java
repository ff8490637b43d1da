/*
 * Fills each row of the current holdings list from an AssetsInfo entry, for both ordinary funds
 * and portfolio products. bind runs a fixed sequence of helpers on one holder: name and portfolio
 * label, a profit label and value chosen by product type, the coloured daily return, amounts with
 * a placeholder when empty, the status notice, tag visibilities and the guidance view. Colours,
 * placeholder text and a 48 dp padding are prepared once in the constructor and shared by all
 * rows. Since holders are recycled, each helper sets visibility in both branches.
 */
package com.miratia.client.property.property.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.property.property.widget.PropertyNoticeView;
import com.miratia.client.thcommonui.api.contentguidenceview.ContentGuidanceView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.assetinfocache.AssetInfoCacheUtils;

/**
 * 资产-持仓基金产品列表adapter
 * 适用基金和专户
 */
public class PropertyListAdapter extends THRecyclerViewAdapter<AssetsInfo, PropertyListAdapter.AssetsViewHolder> {

    private LayoutInflater mInflater;
    /**
     * The three colours are parsed once in the constructor and handed to TextStyleConvertUtils in
     * greater, equal, lower order.
     */
    int greaterColor ;
    int equalColor ;
    int lowerColor ;

    /**
     * 无数据 - 缺省值
     */
    private String noData;

    /**
     * Kept in this class and used for string lookups in appendFundName and bindFundHoldReturn.
     */
    private Context context;

    /**
     * padding48Dp
     */
    private int padding48Dp;


    public PropertyListAdapter(Context pContext) {
        this.noData = pContext.getString(R.string.miratia_yebao_value_default);

        equalColor = Color.parseColor("#9B9B9B");
        lowerColor = Color.parseColor("#21AC42");
        greaterColor =Color.parseColor("#F62B44");
        // 48 dp converted to pixels once; used as the right padding of the name when a tag sits
        // beside it.
        padding48Dp=  ViewCalculateUtils.getInstance().dip2px(pContext,48.0f);
        this.context=pContext;
        mInflater = LayoutInflater.from(pContext);
    }

    @Override
    public AssetsViewHolder getViewHolder(ViewGroup pParent, int pPosition) {
        final View mView = mInflater.inflate(R.layout.view_item_property_list, pParent, false);
        AssetsViewHolder mGoldInfoViewHolder = new AssetsViewHolder(mView);
        return mGoldInfoViewHolder;
    }

    @Override
    public void bind(AssetsViewHolder pHolder, int pPosition) {
        AssetsInfo item = dataList.get(pPosition);

        appendFundName(pHolder, item);

        bindFundHoldReturn(pHolder,item);
        // Today's return is formatted and coloured; holdings and total assets below are shown as
        // raw text.
        setColorValue(pHolder.profitNewTextView, item.dayReturn);

        setValue(pHolder.holdingAmountTextView, item.positionValue);

        setValue(pHolder.totalAmountTextView, item.totalAssets);


        //状态文本
        pHolder.statusPropertyNoticeView.setNoticeData(item);
        // Tagging the row with its item lets other code read the item back from the view.
        pHolder.itemView.setTag(item);

        //是否是今日收益
        setProfitUpdateData(pHolder.profitUpdateTag, item);
        // 是否是已申购
        setTvSubcribedData(pHolder.nameTextView, pHolder.tvSubcribed, item);
        // Must run after setTvSubcribedData: that call resets the name padding to 48 dp or 0,
        // while this one only ever adds the padding, so the reset is what clears padding left over
        // from a reused row.
        setTvOtherChannelData(pHolder.nameTextView,pHolder.tvOtherChannel, item);

        // The item and the value 2 are passed on unchanged to the guidance view.
        pHolder.contentGuidanceLayout.setData(item, 2);
    }

    /**
     * Portfolio rows show the label and their own name or, when it is empty, the name looked up by
     * portfolio code; fund rows get the suffixed name with the placeholder fallback.
     */
    private void appendFundName(AssetsViewHolder pHolder, AssetsInfo pItem) {
        String fundName = pItem.getFundName();
        //如果是专户
        if (TradeInfoManager.isProtfolioByProductCode(pItem.getProductCode())) {
            // Unlike the history list, there is no switch here; portfolio rows always show the
            // label.
            pHolder.portfoloTextView.setVisibility(View.VISIBLE);
            if(StringUtils.isEmpty(fundName)) {
                pHolder.nameTextView.setText(PortFolioInfoManager.getInstance()
                        .getTargetPortfolioNameByPortfolioCode(pItem.productCode));
            }else
            {
                pHolder.nameTextView.setText(fundName);
            }
        }else {
            pHolder.portfoloTextView.setVisibility(View.GONE);
            setValue(pHolder.nameTextView, appendFundName(pItem));

        }
    }

    /**
     * set value to view
     *
     * @param pView
     * @param value
     */
    private void setValue(TextView pView, String value) {

        if (StringUtils.isEmpty(value)) {
            pView.setText(noData);
        } else {
            pView.setText(value);
        }
    }

    /**
     * color value
     *
     * @param pView
     * @param value
     */
    private void setColorValue(TextView pView, String value) {

        // Empty or null shows the placeholder; otherwise the string is first normalised by
        // MathUtils.getDecimalString, and TextStyleConvertUtils then picks one of the three
        // colours from its numeric value.
        if (StringUtils.isEmpty(value)) {
            pView.setText(noData);
        } else {
            value = MathUtils.getDecimalString(value);
            pView.setText(TextStyleConvertUtils.getColorStringByNumValue(value, 1.0f,greaterColor, equalColor, lowerColor));
        }
    }

    /**
     * 拼接基金名称，父基金和教育计划追加对应后缀
     */
    private String appendFundName(AssetsInfo pInfo) {

        String productCode = pInfo.getFundCode();

        String productName = pInfo.getFundName();

        // Same suffix rule as the history adapter: the parent fund code appends the parentfund
        // string in brackets, the education plan code the educationfund string, and any other code
        // adds nothing. For example, a fund named A with the parent fund code yields "A (x)", x
        // being that string.
        StringBuffer sb = null;
        if (StringUtils.isEmpty(productName)) {
            sb = new StringBuffer(PropertyInfoManager.getInstance()
                    .getFundNameByFundCode(productCode));
        } else {
            sb = new StringBuffer(productName);
        }

        return TradeInfoManager.getParentfundCode().equals(pInfo.getFundCode())
                ? sb.append(" (" + context.getString(R.string.parentfund) + ")").toString()
                : (TradeInfoManager.getEducationPlanCode().equals(pInfo.getFundCode())
                ? sb.append(" (" + context.getString(R.string.educationfund) + ")").toString() : sb.toString());
    }




    /**
     * 有没有资产详情状态的标示根据需求决定隐藏或现实显示
     * 同时设置对应的产品名称的padding_right大小
     *
     * @param pTvName
     * @param pInfo
     */
    private void setTvSubcribedData(TextView pTvName, TextView pTvSubcribed,AssetsInfo pInfo) {
        // A fund status of exactly "1" shows the subscribed tag and reserves 48 dp on the right of
        // the name; any other status, or a null item, hides it and clears the padding.
        if (null != pInfo && "1".equals(pInfo.getFundStatus())) {
            pTvSubcribed.setVisibility(View.VISIBLE);
            pTvName.setPadding(0, 0, padding48Dp,0);
        } else {
            pTvSubcribed.setVisibility(View.GONE);
            pTvName.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 有没有其他渠道的标示根据需求决定隐藏或现实显示
     * 同时设置对应的产品名称的padding_right大小
     *
     */
    private void setTvOtherChannelData(TextView pTvName, TextView tvOtherChannel, AssetsInfo pInfo) {
        // Only fund code 001386 shows the other-channel tag; the else branch leaves the padding as
        // setTvSubcribedData set it.
        if(null != pInfo && "001386".equals(pInfo.getFundCode())){
            tvOtherChannel.setVisibility(View.VISIBLE);
            pTvName.setPadding(0, 0, padding48Dp, 0);
        }else {
            tvOtherChannel.setVisibility(View.GONE);
        }
    }


    /**
     * 判断资产条目是否为当日数据
     *
     * @param pText2 (昨日收益)的组件
     * @param pInfo 单个资产条目数据
     */
    private void setProfitUpdateData(TextView pText2, AssetsInfo pInfo) {
        // The tag shows only when AssetInfoCacheUtils reports the item's data as the latest date.
        if (AssetInfoCacheUtils.getInstance().isLatestDate(pInfo)) {
            pText2.setVisibility(View.VISIBLE);
        } else {
            pText2.setVisibility(View.GONE);
        }
    }


    /**
     * 绑定持有收益：基金显示持有收益，专户显示累计收益
     */
    private void bindFundHoldReturn(AssetsViewHolder pHolder, AssetsInfo pItem) {
        // Funds label the value as holding return and show holdReturn; portfolios label it as
        // total profit and show positionReturn. Both go through setColorValue, so an empty value
        // shows the placeholder.
        if (!TradeInfoManager.isProtfolioByProductCode(pItem.getProductCode())) {
            pHolder.profitTotalLabelTextView.setText(context.getString(R.string.hold_return_lable));
            setColorValue(pHolder.profitTotalTextView, pItem.holdReturn);
        }else {
            pHolder.profitTotalLabelTextView.setText(context.getString(R.string.property_total_profit_label));
            setColorValue(pHolder.profitTotalTextView, pItem.positionReturn);
        }
    }


    /**
     * 当前列表的ViewHolder类
     */
    public static class AssetsViewHolder extends THRecyclerViewHolder {

        //帧徽标签（基金）或（专户）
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

        @BindView(R.id.statusNoticeView)
        PropertyNoticeView statusPropertyNoticeView;

        @BindView(R.id.tvSubcribed)
        MiratiaTextView tvSubcribed;

        // 其他渠道持有的基金显示该标签
        @BindView(R.id.tvOtherChannel)
        MiratiaTextView tvOtherChannel;

        // 昨日收益为当日更新时显示该标签
        @BindView(R.id.profitUpdateTag)
        MiratiaTextView profitUpdateTag;

        @BindView(R.id.contentGuidanceLayout)
        ContentGuidanceView contentGuidanceLayout;

        public AssetsViewHolder(View pItemView) {
            super(pItemView);
            ButterKnife.bind(this, pItemView);
            // Made non-clickable only after the binding, since the field is null until
            // ButterKnife.bind fills it.
            this.statusPropertyNoticeView.setClickable(false);
        }
    }

}
