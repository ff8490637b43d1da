/*
 * Shows private-fund holdings in a RecyclerView, one AssetsInfo per row, on top of
 * THRecyclerViewAdapter. getViewHolder inflates the row layout, and AssetsViewHolder binds its
 * views through ButterKnife. bind then fills the row from dataList at the given position. Any
 * empty value falls back to the noData placeholder. The two profit figures are colored by
 * TextStyleConvertUtils with one of the three colors prepared in the constructor. The
 * pending-transaction, report-link and fund-status parts are shown or hidden for each item, so a
 * recycled row never keeps the previous item's state.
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

public class  PrivateFundPropertyListAdapter extends THRecyclerViewAdapter<AssetsInfo,PrivateFundPropertyListAdapter.AssetsViewHolder> {

    private LayoutInflater mInflater;
    private String noData;
    /**
     * These three colors are passed to TextStyleConvertUtils in the order greater, equal, lower.
     */
    int equalColor;
    int lowerColor;
    int greaterColor;
    /**
     * Pixel right padding given to nameTextView only while fundStatusTextView is visible.
     */
    int padding48;
    public PrivateFundPropertyListAdapter(Context context) {
        // Shown by setValue and setColorValue whenever a value is empty.
        noData = context.getString(R.string.miratia_yebao_value_default);
        equalColor = Color.parseColor("#9B9B9B");
        lowerColor = Color.parseColor("#21AC42");
        greaterColor = Color.parseColor("#F62B44");

        mInflater = LayoutInflater.from(context);
        // mContext is a base-class field. The report click listener reads it later for the page
        // title.
        this.mContext = context;
        padding48 = context.getResources().getDimensionPixelOffset(R.dimen.margin_48);

    }

    /**
     * The fields are package-private so that the binding class in this package can assign them.
     */
    public static class AssetsViewHolder extends THRecyclerViewHolder {
        @BindView(R.id.nameTextView)
        MiratiaTextView nameTextView;
        @BindView(R.id.totalAmountTextView)
        MiratiaTextView totalAmountTextView;
        @BindView(R.id.profitTotalTextView)
        MiratiaTextView profitTotalTextView;
        @BindView(R.id.profitNewTextView)
        MiratiaTextView profitNewTextView;
        @BindView(R.id.dividerLine)
        View dividerLine;
        @BindView(R.id.statusTextView)
        MiratiaTextView statusTextView;
        @BindView(R.id.dividerLine2)
        View dividerLine2;
        @BindView(R.id.privateInfoTextView)
        MiratiaTextView privateInfoTextView;
        @BindView(R.id.fundStatusTextView)
        MiratiaTextView fundStatusTextView;

        public AssetsViewHolder(View itemView) {
            super(itemView);
            // Without this call every view field stays null.
            ButterKnife.bind(this, itemView);
        }
    }


    //告诉adapter使用AssetsViewHolder来绑定视图
    @Override
    public AssetsViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // The view is not attached to parent here, because RecyclerView adds the row itself.
        View itemView = mInflater.inflate(R.layout.view_item_private_property_list,parent,false);
        AssetsViewHolder holder = new AssetsViewHolder(itemView);
        return holder;
    }

    //当前数据绑定
    @Override
    public void bind(AssetsViewHolder holder, final int position) {

        // Declared final because the click listener below captures it.
        final AssetsInfo item = dataList.get(position);

        appendFundName(holder, item);

        setColorValue(holder.profitNewTextView, item.dayReturn);//当日盈亏

        setColorValue(holder.profitTotalTextView, item.positionReturn);//持仓盈亏

        setValue(holder.totalAmountTextView, item.totalAssets);//总资产
        //在途交易
        if (!StringUtils.isEmpty(item.unconfirmTransNumText)) {
            holder.dividerLine.setVisibility(View.VISIBLE);
            holder.statusTextView.setVisibility(View.VISIBLE);
            holder.statusTextView.setText(item.unconfirmTransNumText);
        } else {
            holder.dividerLine.setVisibility(View.GONE);
            holder.statusTextView.setVisibility(View.GONE);
        }

        //管理报告外链
        if (!StringUtils.isEmpty(item.reportType)) {
            holder.dividerLine2.setVisibility(View.VISIBLE);
            holder.privateInfoTextView.setVisibility(View.VISIBLE);
            holder.privateInfoTextView.setText(item.reportType);
        } else {
            holder.dividerLine2.setVisibility(View.GONE);
            holder.privateInfoTextView.setVisibility(View.GONE);
        }

        // The listener is attached even when the view is hidden. A click does nothing unless
        // reportHtmlUrl is non-empty; otherwise it opens the URL from the top micro application,
        // titled with the invest_report string.
        holder.privateInfoTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(item.reportHtmlUrl)) {
                    MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                    H5AndNativeSkipManager.getInstance().openNormalH5Page(
                            microApplicationContext.getTopApplication(), item.reportHtmlUrl,
                            mContext.getString(R.string.invest_report));
                }
            }
        });

        // Only the exact string "1" shows the status view; null or any other value hides it.
        // INVISIBLE keeps its layout space, so the row height does not change.
        boolean isShowStatus = "1".equals(item.getFundStatus());
        holder.fundStatusTextView.setVisibility(isShowStatus ? View.VISIBLE : View.INVISIBLE);
        holder.nameTextView.setPadding(0,0,isShowStatus? padding48:0,0);

        // Keeps the row's AssetsInfo on the item view for any code that reads the tag.
        holder.itemView.setTag(item);

    }

    /**
     * For a portfolio product code, uses fundName, or if that is empty, the portfolio name looked
     * up by productCode. For any other fund, uses fundName, or if that is empty, the name looked
     * up by fundCode.
     */
    private void appendFundName(AssetsViewHolder holder, AssetsInfo item) {
        String fundName = item.getFundName();
        //该基金是组合
        if(TradeInfoManager.isProtfolioByProductCode(item.getProductCode())){
            if(StringUtils.isEmpty(fundName)){
                String protfolioName = PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(item.productCode);
                // The portfolio name is set exactly as returned, without the noData fallback that
                // setValue gives.
                holder.nameTextView.setText(protfolioName);
            }else{
                holder.nameTextView.setText(fundName);
            }
        }else{
            String fundCode = item.getFundCode();
            StringBuffer nameStrBuffer;
            if(StringUtils.isEmpty(fundName)){
                nameStrBuffer = new StringBuffer(PropertyInfoManager.getInstance()
                    .getFundNameByFundCode(fundCode));
            }else{
                nameStrBuffer = new StringBuffer(fundName);
            }
            // Going through setValue means an empty looked-up name shows noData.
            setValue(holder.nameTextView, nameStrBuffer.toString());
        }
    }

    private void setValue(TextView textView, String value) {
        if (StringUtils.isEmpty(value)) {
            textView.setText(noData);
        } else {
            textView.setText(value);
        }
    }

    private void setColorValue(TextView textView, String value) {
        if (StringUtils.isEmpty(value)) {
            textView.setText(noData);
        } else {
            // The raw text is first passed through MathUtils.getDecimalString.
            // TextStyleConvertUtils then picks greaterColor, equalColor or lowerColor for the
            // result.
            CharSequence valueStr = TextStyleConvertUtils.getColorStringByNumValue(MathUtils.getDecimalString(value), 1.0f, greaterColor, equalColor, lowerColor);
            textView.setText(valueStr);
        }
    }

}
