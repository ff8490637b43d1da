/*
 * Fills each row of a list of past holdings from an AssetsInfo entry, for both ordinary funds and
 * portfolio products. getViewHolder inflates a row whose views are bound into AssetsViewHolder.
 * bind then picks the name, label and return text by whether the product code is a portfolio code,
 * shows the report text only when reportType is set, and last adjusts the name's right padding for
 * the other-channel tag. Visibilities and padding are set in both branches because holders are
 * reused for other rows.
 */
package com.miratia.client.property.property.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.app.R;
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

/**
 * 资产-历史持仓基金产品列表adapter
 * 适用基金和专户
 */
public class PropertyHistoryListAdapter extends THRecyclerViewAdapter<AssetsInfo, PropertyHistoryListAdapter.AssetsViewHolder> {

    private LayoutInflater mInflater;

    /**
     * 无数据 - 缺省值
     */
    private String noData;

    /**
     * padding48Dp
     */
    private int padding48Dp;

    /**
     * binding列表时，资产列表的名称是否需要显示（基金）或（专户）标签
     * 默认需要显示
     */
    private boolean needLabel = true;

    /**
     * Only read inside bind for portfolio rows, so a change shows on rows bound afterwards; fund
     * rows hide the label whatever this holds.
     */
    public void setNeedLabel(boolean needLabel) {
        this.needLabel = needLabel;
    }

    public PropertyHistoryListAdapter(Context pContext) {
        this.noData = pContext.getString(R.string.miratia_yebao_value_default);
        this.mInflater = LayoutInflater.from(pContext);
        // Converted once from 48 dp to pixels for this context's screen density, then reused as
        // the right padding that keeps the name clear of tvOtherChannel.
        padding48Dp = ViewCalculateUtils.getInstance().dip2px(pContext,48.0f);
        this.mContext = pContext;
    }

    @Override
    public AssetsViewHolder getViewHolder(ViewGroup pParent, int pPosition) {
        final View mView = mInflater.inflate(R.layout.item_property_history_list, pParent, false);
        AssetsViewHolder mGoldInfoViewHolder = new AssetsViewHolder(mView);
        return mGoldInfoViewHolder;
    }

    @Override
    public void bind(AssetsViewHolder pHolder, int pPosition) {
        // dataList is held by the base adapter; pPosition must be a valid index into it.
        final AssetsInfo item = dataList.get(pPosition);
        //如果productCode 是专户Code 那么也显示专户
        if (TradeInfoManager.isProtfolioByProductCode(item.getProductCode())) {
            pHolder.portfoloTextView.setVisibility((needLabel ? View.VISIBLE : View.GONE));
            if(!StringUtils.isEmpty(item.getFundName())) {
                pHolder.nameTextView.setText(item.getFundName());
            }else {
                // With no fund name on the item, the portfolio name is looked up from the
                // portfolio code instead.
                pHolder.nameTextView.setText(PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(item.productCode));
            }

            pHolder.infoTextView1.setText(TextStyleConvertUtils.getValueWithSymbol(MathUtils.getDecimalString(item.positionReturn), 0.00f,0));
        } else {
            pHolder.portfoloTextView.setVisibility(View.GONE);
            // Fund rows go through appendFundName, which may add a suffix, and then setValue,
            // which shows the noData placeholder if the result is empty.
            setValue(pHolder.nameTextView, appendFundName(item));

            pHolder.infoTextView1.setText(TextStyleConvertUtils.getValueWithSymbol(MathUtils.getDecimalString(item.positionReturn), 0.00f,0));
        }

        //private shown
        if (!StringUtils.isEmpty(item.reportType)) {
            pHolder.dividerLine.setVisibility(View.VISIBLE);
            pHolder.privateInfoTextView.setVisibility(View.VISIBLE);
            pHolder.privateInfoTextView.setText(item.reportType);
        } else {
            pHolder.dividerLine.setVisibility(View.GONE);
            pHolder.privateInfoTextView.setVisibility(View.GONE);
        }

        // Each bind replaces the previous listener with one that captures this row's item; with an
        // empty reportHtmlUrl a click does nothing. The page opens over the top micro application,
        // with the invest_report string as its title.
        pHolder.privateInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(item.reportHtmlUrl)) {
                    MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(microApplicationContext.getTopApplication(), item.reportHtmlUrl, mContext.getString(R.string.invest_report));
                }
            }
        });
        // The row view carries its item as a tag, so other code can read the item back from the
        // view.
        pHolder.itemView.setTag(item);

        // Runs after the name text is set and touches only the name's padding and the tag's
        // visibility.
        setTvOtherChannelData(pHolder.nameTextView, pHolder.tvOtherChannel, item);
    }

    /**
     * 拼接基金名称，父基金和教育计划追加对应后缀
     */
    private String appendFundName(AssetsInfo pInfo) {

        // Despite its name, this holds the fund code; the product code is not read here.
        String productCode = pInfo.getFundCode();

        String productName = pInfo.getFundName();

        StringBuilder sb = null;
        if (StringUtils.isEmpty(productName)) {
            sb = new StringBuilder(PropertyInfoManager.getInstance()
                    .getFundNameByFundCode(productCode));
        } else {
            sb = new StringBuilder(productName);
        }

        // Suffix chosen by fund code: the parent fund code gives "Name (x)" with x the parentfund
        // string, the education plan code gives the educationfund string the same way, and any
        // other code returns the name unchanged.
        return TradeInfoManager.getParentfundCode().equals(pInfo.getFundCode())
                ? sb.append(" (" + mContext.getString(R.string.parentfund) + ")").toString()
                : (TradeInfoManager.getEducationPlanCode().equals(pInfo.getFundCode())
                ? sb.append(" (" + mContext.getString(R.string.educationfund) + ")").toString() : sb.toString());
    }

    /**
     * Empty or null values become the noData placeholder instead of leaving the field blank.
     */
    private void setValue(TextView pView, String value) {

        if (StringUtils.isEmpty(value)) {
            pView.setText(noData);
        } else {
            pView.setText(value);
        }
    }

    /**
     * 设置tvOtherChannel相关数据
     * （添加/隐藏，是否设置nameTextView的padding_right）
     *
     * @param pTvName
     * @param pTvOtherChannel
     * @param pInfo
     */
    private void setTvOtherChannelData(TextView pTvName, TextView pTvOtherChannel, AssetsInfo pInfo) {
        // Only fund code 001386 shows the other-channel tag; a null item hides it like any other
        // code.
        if (pInfo != null && "001386".equals(pInfo.getFundCode())) {
            pTvOtherChannel.setVisibility(View.VISIBLE);
            // Padding is written only when it differs from the wanted value; setPadding also sets
            // left, top and bottom to zero.
            if (pTvName.getPaddingRight() == 0) {
                pTvName.setPadding(0, 0, padding48Dp, 0);
            }
        } else {
            pTvOtherChannel.setVisibility(View.GONE);
            if (pTvName.getPaddingRight() != 0) {
                pTvName.setPadding(0, 0, 0, 0);
            }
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

        @BindView(R.id.infoTextViewTag1)
        MiratiaTextView infoTextViewTag1;

        @BindView(R.id.infoTextView1)
        MiratiaTextView infoTextView1;

        @BindView(R.id.tvOtherChannel)
        MiratiaTextView tvOtherChannel;

        @BindView(R.id.dividerLine)
        View dividerLine;

        @BindView(R.id.privateInfoTextView)
        MiratiaTextView privateInfoTextView;


        /**
         * ButterKnife.bind fills the annotated fields from pItemView and throws if a required view
         * is missing.
         */
        public AssetsViewHolder(View pItemView) {
            super(pItemView);
            ButterKnife.bind(this, pItemView);
        }
    }


}
