/*
 * A header for a private fund holding screen that shows totals, returns and pending amounts, plus
 * a collapsible panel of share, value, net value and daily change. Construction inflates the
 * layout and binds the top-level fields through ButterKnife. It then inflates the expandable panel
 * and looks up its text views by id. setData fills every field from one AssetsInfo, using
 * placeholder text for empty values. It colours return figures, hides optional rows that have no
 * content and wires the channel link.
 */
package com.miratia.client.property.fundprivate.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.propertyhold.PropertyHoldDetailExpandableView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;

public class FundPrivateHoldHeaderView extends RelativeLayout {
    /**
     * The three colours are set in init and passed as positive, normal, negative to the text
     * colouring helper.
     */
    private int profitColorNormal;// 默认颜色
    private int profitColorNegative;// 跌颜色
    private int profitColorPositive;// 暖颜色

    /**
     * These five views live in the expandable panel, which is inflated at runtime, so they are
     * found in initExpandableView instead of being bound by ButterKnife.
     */
    private MiratiaTextView holdFenTv;
    private MiratiaTextView holdJinTv;
    private MiratiaTextView latestWorthTv;
    private MiratiaTextView dayIncreaseTv;
    private MiratiaTextView checkChannelTv;


    @BindView(R.id.total_assets_tv)
    MiratiaTextView totalAssetsTv;// 持有资产


    @BindView(R.id.update_time_tv)
    MiratiaTextView updateTimeTv;

    @BindView(R.id.pending_assets_tv)
    MiratiaTextView pendingAssetsTv;

    @BindView(R.id.deal_remind_tv)
    MiratiaTextView dealRemindTv;//交易在途提示


    @BindView(R.id.latest_profit_tv)
    MiratiaTextView latestProfitTv;//昨日收益


    @BindView(R.id.hold_profit_ratio_tv)
    MiratiaTextView holdProfitRatioTv;//持有收益


    @BindView(R.id.expandable_view)
    PropertyHoldDetailExpandableView expandableView;


    /**
     * Every constructor chains to the three-argument one, so init runs exactly once per instance.
     */
    public FundPrivateHoldHeaderView(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public FundPrivateHoldHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundPrivateHoldHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // Rises are shown in #F62B44 and falls in #07A168; #101010 is the normal colour.
        profitColorNormal = Color.parseColor("#101010");
        profitColorNegative = Color.parseColor("#07A168");
        profitColorPositive = Color.parseColor("#F62B44");

        // The layout must be attached to this view before bind, or the required-view lookups fail.
        inflate(context, R.layout.view_fund_private_hold_header, this);

        // Fills the @BindView fields, including expandableView, which initExpandableView needs
        // next.
        ButterKnife.bind(this);
        initExpandableView();

    }

    private void initExpandableView() {
        // The detail text views are searched in the returned panel view, not in this header.
        View detailView = expandableView.inflateExpandLayout(R.layout.view_fund_private_hold_expandable);
        expandableView.setOnArrowClickListener(new OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // The arrow click only records an analytics event here.
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_own_fold_row");
            }
        });
        holdFenTv = (MiratiaTextView) detailView.findViewById(R.id.hold_fen_tv);
        holdJinTv = (MiratiaTextView) detailView.findViewById(R.id.hold_jin_tv);
        latestWorthTv = (MiratiaTextView) detailView.findViewById(R.id.latest_worth_tv);
        dayIncreaseTv = (MiratiaTextView) detailView.findViewById(R.id.day_increase_tv);
        checkChannelTv = (MiratiaTextView) detailView.findViewById(R.id.check_channel_tv);

    }

    /**
     * info is dereferenced without a check, so it must be non-null. Each empty string field falls
     * back to a default resource string.
     */
    public void setData(final AssetsInfo info, String channelAssetsText) {
        if (StringUtils.isEmpty(info.getTotalAssets())) {
            totalAssetsTv.setText(R.string.miratia_yebao_value_default);
        } else {
            totalAssetsTv.setText(info.getTotalAssets());
        }


        // 更新时间
        updateTimeTv.setText(getContext().getString(R.string.fund_private_update_time, TimeUtils.changeTimeFormat(info.getReturnDate(), "yyyyMMdd","MM-dd")));

        // 待确定资产
        //待定份额> 0 显示待定份额
        if ( StringUtils.isEmpty(info.getPerfund()) ||
            (!StringUtils.isEmpty(info.getPerfund()) && MathUtils.getDecimalDouble(info.getPerfund()) <= 0)) {
            // The pending amount is hidden when perfund is empty or parses to zero or less. For
            // example, "0.00" is hidden and "12.5" is shown.
            pendingAssetsTv.setVisibility(GONE);
        } else {
            pendingAssetsTv.setText(getContext().getString(R.string.assets_amount_pending, info.getPerfund()));
            pendingAssetsTv.setVisibility(VISIBLE);
        }
        // 昨日收益
        if (StringUtils.isEmpty(info.getDayReturn())) {
            latestProfitTv.setText(R.string.miratia_yebao_value_default);
        } else {
            // Yesterday's return is coloured through the helper with the positive, normal and
            // negative colours.
            latestProfitTv.setText(TextStyleConvertUtils.getColorStringByNumValue(info.getDayReturn(),1,profitColorPositive, profitColorNormal, profitColorNegative));
        }


        // 持有收益
        if (StringUtils.isEmpty(info.getPositionReturn())) {
            holdProfitRatioTv.setText(R.string.miratia_yebao_value_default);
        } else {
            holdProfitRatioTv.setText(TextStyleConvertUtils.getColorStringByNumValue(info.getPositionReturn(),1,profitColorPositive, profitColorNormal, profitColorNegative));
        }
        // 交易在途
        if (StringUtils.isEmpty(info.getUnconfirmTransNumText())) {
            // The in-transit hint appears only when the server supplies its text.
            dealRemindTv.setVisibility(GONE);
        } else {
            dealRemindTv.setText(info.getUnconfirmTransNumText());
            dealRemindTv.setVisibility(VISIBLE);
        }
        // 持有份额
        if (StringUtils.isEmpty(info.getPositionShare())) {
            holdFenTv.setText(R.string.miratia_yebao_value_default);
        } else {
            holdFenTv.setText(info.getPositionShare());
        }
        // 持有金额
        if (StringUtils.isEmpty(info.getPositionValue())) {
            holdJinTv.setText(R.string.miratia_yebao_value_default);
        } else {
            holdJinTv.setText(info.getPositionValue());
        }
        // 最新净值
        if (StringUtils.isEmpty(info.getFundNetValue())) {
            latestWorthTv.setText(R.string.miratia_yebao_value_default);
        } else {
            latestWorthTv.setText(info.getFundNetValue());
        }
        //当日涨幅
        if (StringUtils.isEmpty(info.getDayInc())) {
            // The daily change uses its own placeholder, increase_value_default, rather than the
            // shared default.
            dayIncreaseTv.setText(R.string.increase_value_default);
        } else {
            dayIncreaseTv.setText(TextStyleConvertUtils.getColorStringByNumValue(info.getDayInc(),1,profitColorPositive, profitColorNormal, profitColorNegative));
        }

        // The channel link is hidden when there is no text. Otherwise a new listener replaces any
        // earlier one on each setData call.
        if (StringUtils.isEmpty(channelAssetsText)) {
            checkChannelTv.setVisibility(GONE);
        } else {
            checkChannelTv.setVisibility(VISIBLE);
            checkChannelTv.setText(channelAssetsText);
            checkChannelTv.setOnClickListener(new OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onClick(View v) {
                    // The listener captures the final info parameter, so navigation uses the
                    // AssetsInfo from the setData call that installed it.
                    UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_own_channels_link");
                    //跳转基金渠道列表页
                    PropertySkipInterface.toPropertyChannelList("18706002", info);
                }
            });
        }
    }
}
