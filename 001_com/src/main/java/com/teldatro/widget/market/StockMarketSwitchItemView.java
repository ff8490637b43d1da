/*
 * A single quote line for the rotating ticker. It inflates its own layout into itself, binds the
 * name, value, rate and two arrow views, and setData fills them from one index quote. The parsed
 * increase picks the arrow icon for both image views, and the same value picks the text colour, so
 * icon and colour stay in step. Null data is ignored and leaves the previous contents on screen.
 */
package com.teldatro.widget.market;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.config.IndexMarket;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

public class StockMarketSwitchItemView extends LinearLayout {

    @BindView(R2.id.name_tv)
    MiratiaTextView mNameTv;
    @BindView(R2.id.index_tv)
    MiratiaTextView mIndexTv;
    @BindView(R2.id.index_iv)
    MiratiaImageView mIndexIv;
    @BindView(R2.id.rate_tv)
    MiratiaTextView mRateTv;
    @BindView(R2.id.rate_iv)
    MiratiaImageView mRateIv;
    private TextStyleConvertUtils.IncreaseBuilder builder;

    public StockMarketSwitchItemView(@NonNull Context context) {
        this(context, null);
    }

    public StockMarketSwitchItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockMarketSwitchItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this as root, the layout's views become children of this view, and they must exist
        // before ButterKnife.bind looks them up.
        inflate(context, com.miratia.client.launcher.ui.R.layout.item_fund_stock_market_switch, this);
        ButterKnife.bind(this, this);
        setGravity(Gravity.CENTER_VERTICAL);
        // Built once and reused on every setData call, so each quote is formatted with the same
        // setNeedX100 setting.
        builder = new TextStyleConvertUtils.IncreaseBuilder()
                .setNeedX100(true);
    }

    public void setData(IndexMarket data) {
        if (null == data) {
            return;
        }

        // Suppose stringToDouble yields 1.5: both images then show the rise arrow. A value of -0.3
        // shows the fall arrow. A value of 0 clears both images, so no arrow from an earlier quote
        // remains.
        if (DataConvertUtils.stringToDouble(data.getIncreate()) > 0) {
            mIndexIv.setImageResource(com.miratia.client.launcher.ui.R.drawable.ic_arrow_rate);
            mRateIv.setImageResource(com.miratia.client.launcher.ui.R.drawable.ic_arrow_rate);
        } else if (DataConvertUtils.stringToDouble(data.getIncreate()) < 0) {
            mIndexIv.setImageResource(com.miratia.client.launcher.ui.R.drawable.ic_arrow_fall);
            mRateIv.setImageResource(com.miratia.client.launcher.ui.R.drawable.ic_arrow_fall);
        } else {
            mIndexIv.setImageDrawable(null);
            mRateIv.setImageDrawable(null);
        }

        // The colour comes from the same increase string that chose the arrows, and it tints both
        // the value and the rate.
        int color = TextStyleConvertUtils.getColorByNum(data.getIncreate());
        mNameTv.setText(StringUtils.isEmpty(data.getIndexName()) ? "" : data.getIndexName());
        mIndexTv.setTextColor(color);
        mIndexTv.setText(MathUtils.getDecimalString(data.getPointLocation(), 2));
        mRateTv.setTextColor(color);
        mRateTv.setText(TextStyleConvertUtils.formatIncrease(data.getIncreate(), builder));
    }
}
