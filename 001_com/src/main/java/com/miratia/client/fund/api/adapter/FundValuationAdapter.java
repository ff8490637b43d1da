/*
 * Shows a list of FundValuation entries, each in one inflated item_fund_valuation row. bind hands
 * each entry to FundValuationViewHolder.setData and sends taps on the follow icon to the
 * registered OnActionClickListener with the row's position. A row tap builds a FundInfo that
 * carries only the code and name, then opens the native fund detail. Each row shows either a
 * subscription status or a percentage return. The row resets the name margin, text size and colour
 * every time because holders are reused.
 */
package com.miratia.client.fund.api.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.FundValuation;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.fund.api.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * 基金估值
 */

public class FundValuationAdapter extends THRecyclerViewAdapter<FundValuation
        , FundValuationAdapter.FundValuationViewHolder> {
    /**
     * Optional. With no listener set, taps on the follow icon do nothing.
     */
    private OnActionClickListener mActionClickListener;

    @Override
    public FundValuationViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new FundValuationViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                .item_fund_valuation, parent, false));
    }

    @Override
    public void bind(FundValuationViewHolder holder, final int position) {
        final FundValuation fund = dataList.get(position);
        // Null entries are skipped and their row is not bound.
        if(null != fund) {
            holder.setData(fund);

            // 添加删除关注
            holder.mActionIv.setOnClickListener(new View.OnClickListener() {
                // Reports the position captured at bind time.
                @Override
                public void onClick(View v) {
                    if(null != mActionClickListener) {
                        mActionClickListener.onActionClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        final FundValuation fund = dataList.get(position);
        if(null == fund) {
            return;
        }
        // Only the code and name are copied, so the detail screen gets no other valuation fields.
        FundInfo fundInfo = new FundInfo();
        fundInfo.setFundCode(fund.getFundCode());
        fundInfo.setFundName(fund.getFundName());
        H5AndNativeSkipManager.getInstance().openFundDetail("100000001", fundInfo);
    }

    public void setActionClickListener(OnActionClickListener mActionClickListener) {
        this.mActionClickListener = mActionClickListener;
    }

    public interface OnActionClickListener {
        void onActionClick(int position);
    }

    /**
     * Inner class, so it can use the adapter's mContext for the dp conversion.
     */
    public class FundValuationViewHolder extends THRecyclerViewHolder {
        @BindView(com.miratia.client.R.id.line1)
        MiratiaImageView mActionIv;
        @BindView(com.miratia.client.R.id.action_bar_subtitle)
        MiratiaTextView mFundNameTv;

        @BindView(com.miratia.client.R.id.beginning)
        MiratiaTextView mDistributeLabelTv;

        @BindView(com.miratia.client.R.id.action_bar_title)
        MiratiaTextView mFundCodeTv;

        @BindView(com.miratia.client.R.id.action_mode_bar)
        MiratiaTextView mNetValueTv;

        @BindView(com.miratia.client.R.id.showTitle)
        MiratiaTextView mAssessmentTv;

        // 相等颜色
        @BindColor(R.color.text_secondary)
        int mEqualityColor;

        @BindString(R.string.symbol_no_data)
        String mSymbolNoData;

        @BindString(R.string.symbol_percent)
        String mSymbolPercent;

        @BindString(R.string.subscribe_status)
        String mSubscribeStatus;

        // Right margin of the fund name as inflated from the layout.
        private int mNameRightMargin;

        /**
         * The inflated right margin is saved once, before setData can change it, so that the
         * non-subscription branch can restore it.
         */
        public FundValuationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mFundNameTv.getPaint().setFakeBoldText(true);
            mNameRightMargin = ((ViewGroup.MarginLayoutParams) mFundNameTv.getLayoutParams())
                    .rightMargin;
        }

        /**
         * Every field is set on each call because a recycled holder still shows the last entry.
         */
        public void setData(FundValuation item) {
            boolean isSubscribeStatus = "1".equals(item.getFundStatus()); //认购状态

            mActionIv.setImageResource(item.isUserSelected() ? R.drawable.ic_cancel_concerns
                    : R.drawable.ic_add_concerns);

            // Unlike the fund list, the label here is hidden with GONE and takes no space.
            mDistributeLabelTv.setVisibility(isSubscribeStatus ? View.VISIBLE : View.GONE);

            mFundNameTv.setText(item.getFundName());
            mFundCodeTv.setText(item.getFundCode());
            mNetValueTv.setText(StringUtils.isEmpty(item.getNetValue()) ? mSymbolNoData :
                    MathUtils.getDecimalString(item.getNetValue(), 4));

            if(isSubscribeStatus){
                // 限制基金名称宽度
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mFundNameTv
                        .getLayoutParams();
                // Subscription rows reserve 30dp, converted to pixels for this screen, to the
                // right of the name.
                lp.setMargins(0, 0, ViewCalculateUtils.getInstance().dip2px(mContext, 30), 0);
                mFundNameTv.setLayoutParams(lp);

                mAssessmentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                mAssessmentTv.setTextColor(mEqualityColor);
                mAssessmentTv.setText(mSubscribeStatus);
            }
            else {
                // Restores the margin saved in the constructor, undoing the 30dp set while the
                // holder showed a subscription row.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)mFundNameTv
                        .getLayoutParams();
                lp.rightMargin = mNameRightMargin;
                mFundNameTv.setLayoutParams(lp);

                // Both branches set size and colour because holders are recycled.
                mAssessmentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                // An empty return shows the no-data symbol in the equality colour.
                if(StringUtils.isEmpty(item.getFundInc())) {
                    mAssessmentTv.setTextColor(mEqualityColor);
                    mAssessmentTv.setText(mSymbolNoData);
                }else {
                    StringBuilder fundRate = new StringBuilder();

                    // FundInc is a fraction. For example, 0.0125 becomes 1.25, which is then
                    // formatted to two decimals and followed by the percent symbol.
                    double rate = DataConvertUtils.stringToDouble(item.getFundInc());
                    rate = rate * 100;
                    String value = MathUtils.getDecimalString(rate, 2);
                    fundRate.append(value).append(mSymbolPercent);

                    // Styled by TextStyleConvertUtils with 0 as the reference value.
                    mAssessmentTv.setText(TextStyleConvertUtils.getColorStringByNumValue(fundRate
                            .toString(), 0));
                }
            }
        }
    }
}
