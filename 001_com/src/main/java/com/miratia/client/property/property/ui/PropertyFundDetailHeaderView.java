/*
 * Shows one fund holding as a header panel: total assets, update date, pending amount, today's and
 * holding returns, return rate, an expandable block of position details, an optional channel link
 * and an optional investment-plan entry. Every constructor ends in init, which inflates the
 * layout, binds the annotated fields through ButterKnife and then looks up the expandable block's
 * views by hand. setData fills all of these from an AssetsInfo and an InvestText, and it stores
 * productCode, fundCode and buyPlanNo. The later tap handler onDirected reads those stored values,
 * so its navigation depends on the most recent setData call.
 */
package com.miratia.client.property.property.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.assets.InvestText;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.thcommonui.api.dialog.MiratiaConfirmDialog;
import com.miratia.client.thcommonui.api.propertyhold.PropertyHoldDetailExpandableView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class PropertyFundDetailHeaderView extends RelativeLayout {

    /**
     * Kept so the hold-unit-price dialog can reach a FragmentManager; it is cast to
     * BaseFragmentActivity there, so any other kind of context would throw ClassCastException on
     * that tap.
     */
    private Context mContext;
    @BindView(R2.id.total_assets_tv)
    MiratiaTextView totalAssetsTv;//总资产
    @BindView(R2.id.update_time_tv)
    MiratiaTextView updateTimeTv;//更新时间
    @BindView(R2.id.pending_assets_tv)
    MiratiaTextView pendingAssetsTv;//待上账资产
    @BindView(R2.id.deal_remind_tv)
    MiratiaTextView dealRemindTv;//交易提醒
    @BindView(R2.id.latest_profit_tv)
    MiratiaTextView latestProfitTv;//今日收益
    @BindView(R2.id.tvHoldReturn)
    MiratiaTextView tvHoldReturn;//持有收益
    @BindView(R2.id.tvProfitRate)
    MiratiaTextView tvProfitRate;//收益率
    @BindView(R2.id.expandable_view)
    PropertyHoldDetailExpandableView expandableView;
    /**
     * These views belong to the layout that expandableView inflates, not to this view's own
     * layout, so ButterKnife does not bind them; initExpandableView assigns them with
     * findViewById.
     */
    private MiratiaTextView holdFenTv;  //持仓份额
    private MiratiaTextView holdJinTv;  //持仓金额
    private MiratiaTextView latestWorthTv;  //最新净值
    private MiratiaTextView dayIncreaseTv;  //日涨幅
    private MiratiaTextView checkChannelTv;  //查看渠道列表
    MiratiaTextView tvHoldUnitPrice;  //持仓单价
    ImageView imgTip;  //持仓单价提示
    /**
     * Built on the first tip tap and reused on every later tap.
     */
    private MiratiaConfirmDialog miratiaConfirmDialog;

    /**
     * 智能定投入口
     */
    @BindView(R2.id.directed_container)
    LinearLayout directedContainer;
    @BindView(R2.id.imgInvest)
    ImageView imgInvest;
    @BindView(R2.id.investTitleTv)
    MiratiaTextView investTitleTv;
    @BindView(R2.id.directed_title_tv)
    MiratiaTextView directedTitleTv;
    @BindView(R2.id.directed_msg_tv)
    MiratiaTextView directedMsgTv;

    /**
     * Supplied by the host through setOnRemindClickListener; while it is null, taps on the
     * reminder row do nothing.
     */
    private OnClickListener onRemindClickListener;
    /**
     * The three colours are passed to getColorStringByNumValue in the order positive, normal,
     * negative.
     */
    private int profitColorNormal;
    private int profitColorNegative;
    private int profitColorPositive;
    private String productCode;
    private String fundCode;
    /**
     * Assigned only in the two plan branches of setData, so for other products it keeps whatever
     * value it had before.
     */
    private String buyPlanNo;

    public PropertyFundDetailHeaderView(Context context) {
        this(context, null);
    }

    public PropertyFundDetailHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so init runs exactly once per instance.
     */
    public PropertyFundDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        profitColorNormal = Color.parseColor("#101010");
        profitColorNegative = Color.parseColor("#07A168");
        profitColorPositive = Color.parseColor("#F62B44");
        // The layout must be inflated before ButterKnife.bind, because the binding looks up each
        // annotated id and fails if the view is missing.
        inflate(context, R.layout.view_property_fund_detail_header, this);
        ButterKnife.bind(this);
        // Must come after bind, because it calls methods on expandableView, which is still null
        // before binding.
        initExpandableView();
    }

    private void initExpandableView() {
        // Inflates the detail layout into the expandable container and returns its root, which is
        // used below to find the child views.
        View detailView = expandableView.inflateExpandLayout(R.layout.view_property_fund_detail_expandable);
        expandableView.setOnArrowClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEventAnalysis.onCommenEvent(getContext(),"click","clk_fund_own_fold_row");
            }
        });
        holdFenTv = (MiratiaTextView) detailView.findViewById(R.id.hold_fen_tv);
        holdJinTv = (MiratiaTextView) detailView.findViewById(R.id.hold_jin_tv);
        latestWorthTv = (MiratiaTextView) detailView.findViewById(R.id.latest_worth_tv);
        dayIncreaseTv = (MiratiaTextView) detailView.findViewById(R.id.day_increase_tv);
        checkChannelTv = (MiratiaTextView) detailView.findViewById(R.id.check_channel_tv);
        tvHoldUnitPrice = (MiratiaTextView) detailView.findViewById(R.id.tvHoldUnitPrice);
        imgTip = (ImageView) detailView.findViewById(R.id.imgTip);
        // Widens the tappable area around the small tip icon by 16, so it is easier to hit than
        // its drawn size.
        ViewCalculateUtils.getInstance().increaseTouchDelegate(imgTip, 16);
        imgTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showHoldUnitPriceDialog();
            }
        });
    }

    /**
     * info is dereferenced at once and must be non-null; investText may be null and
     * channelAssetsText may be empty, and each hides its own section. Any text field whose source
     * is empty shows the shared default string instead.
     */
    public void setData(final AssetsInfo info, InvestText investText, String channelAssetsText) {
        fundCode = info.getFundCode();
        productCode = info.getProductCode();
        if (StringUtils.isEmpty(info.getTotalAssets())) {
            totalAssetsTv.setText(R.string.miratia_yebao_value_default);
        } else {
            totalAssetsTv.setText(info.getTotalAssets());
        }
        // Reformats the yyyyMMdd return date into month-day form for the "updated" label.
        String updateTime = TimeUtils.changeTimeFormat(info.getReturnDate(), "yyyyMMdd", "MM-dd");
        updateTimeTv.setText(getContext().getString(R.string.fund_private_update_time, updateTime));
        // The pending row is hidden when the value is empty or not above zero: "0" hides it,
        // "12.5" shows it.
        if (StringUtils.isEmpty(info.getPerfund()) || MathUtils.getDecimalDouble(info.getPerfund()) <= 0) {
            pendingAssetsTv.setVisibility(View.GONE);
        } else {
            pendingAssetsTv.setText(getContext().getString(R.string.assets_amount_pending, info.getPerfund()));
            pendingAssetsTv.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(info.getDayReturn())) {
            latestProfitTv.setText(R.string.miratia_yebao_value_default);
        } else {
            // Rounds to two decimals before colouring, so the colour helper sees the same number
            // the user sees.
            latestProfitTv.setText(TextStyleConvertUtils.getColorStringByNumValue(MathUtils.getDecimalString(
                    info.getDayReturn(),
                    2), 1.0F,
                    profitColorPositive, profitColorNormal, profitColorNegative));
        }
        if (StringUtils.isEmpty(info.getHoldReturn())) {
            tvHoldReturn.setText(R.string.miratia_yebao_value_default);
        } else {
            tvHoldReturn.setText(TextStyleConvertUtils.getColorStringByNumValue(MathUtils.getDecimalString(info.getHoldReturn(), 2),
                    1.0F, profitColorPositive, profitColorNormal, profitColorNegative));
        }
        if (StringUtils.isEmpty(info.getHoldReturnRate())) {
            tvProfitRate.setText(R.string.miratia_yebao_value_default);
        } else {
            // The rate arrives as a fraction. For example, "0.0523" times 100 gives about 5.23,
            // which is formatted to two decimals and followed by "%". This call uses the overload
            // without the view's three colours.
            double rateNum = DataConvertUtils.stringToDouble(info.getHoldReturnRate()) * 100;
            String rateText = MathUtils.getDecimalString(rateNum, 2) + "%";
            tvProfitRate.setText(TextStyleConvertUtils.getColorStringByNumValue(rateText, 1.0F));
        }

        // The reminder row appears only when there is text to show; taps on it reach onRemind
        // through the generated binding.
        if (StringUtils.isEmpty(info.getUnconfirmTransNumText())) {
            dealRemindTv.setVisibility(View.GONE);
        } else {
            dealRemindTv.setText(info.getUnconfirmTransNumText());
            dealRemindTv.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(info.getPositionShare())) {
            holdFenTv.setText(R.string.miratia_yebao_value_default);
        } else {
            holdFenTv.setText(info.getPositionShare());
        }
        if (StringUtils.isEmpty(info.getPositionValue())) {
            holdJinTv.setText(R.string.miratia_yebao_value_default);
        } else {
            holdJinTv.setText(info.getPositionValue());
        }
        if (StringUtils.isEmpty(info.getFundNetValue())) {
            latestWorthTv.setText(R.string.miratia_yebao_value_default);
        } else {
            latestWorthTv.setText(info.getFundNetValue());
        }
        if (StringUtils.isEmpty(info.getDayInc())) {
            dayIncreaseTv.setText(R.string.miratia_yebao_value_default);
        } else {
            // The daily change is passed on as given, without the two-decimal rounding applied to
            // the return values.
            dayIncreaseTv.setText(TextStyleConvertUtils.getColorStringByNumValue(info.getDayInc(),
                    1.0F, profitColorPositive, profitColorNormal, profitColorNegative));
        }
        if (StringUtils.isEmpty(info.getHoldUnitPrice())) {
            tvHoldUnitPrice.setText(R.string.miratia_yebao_value_default);
        } else {
            tvHoldUnitPrice.setText(info.getHoldUnitPrice());
        }
        // A new listener is set on each call, and it captures the final info parameter, so a tap
        // opens the channel list for the most recently shown holding.
        if (StringUtils.isEmpty(channelAssetsText)) {
            checkChannelTv.setVisibility(View.GONE);
        } else {
            checkChannelTv.setVisibility(View.VISIBLE);
            checkChannelTv.setText(channelAssetsText);
            checkChannelTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(getContext(),"click","clk_fund_own_channels_link");
                    PropertySkipInterface.toPropertyChannelList(
                            "18706002",
                            info);
                }
            });
        }
        // The plan section appears when investText exists and its status flag is anything other
        // than "0". The product code then selects one of three layouts: profit-target plan, smart
        // plan or ordinary plan.
        if (investText != null && !"0".equals(investText.getInvestStatusFlag())) {
            directedContainer.setVisibility(View.VISIBLE);
            // For a profit-target plan, the icon and target-rate title are shown, the count title
            // is hidden, and buyPlanNo is saved for onDirected.
            if (TradeInfoManager.isProfitInvestByProductCode(productCode)) { //智定盈投
                buyPlanNo = investText.buyPlanNo;
                imgInvest.setVisibility(View.VISIBLE);
                imgInvest.setImageResource(R.drawable.icon_dtmanage_zydt);
                directedTitleTv.setVisibility(View.GONE);
                // targetReturnRate is parsed to a double and turned into percent text before it is
                // inserted into the target string.
                investTitleTv.setText(getContext().getString(R.string.invest_target, DataConvertUtils.decimalToPercent(DataConvertUtils.stringToDouble(investText.targetReturnRate), 2, 2)));
                directedMsgTv.setText(investText.getInvestManagerText());
            } else if (TradeInfoManager.isSmartDirectInvestByProductCode(productCode)) { //智能定投
                buyPlanNo=investText.buyPlanNo;
                imgInvest.setVisibility(View.VISIBLE);
                imgInvest.setImageResource(R.drawable.icon_dtmanage_zndt);
                investTitleTv.setVisibility(View.GONE);
                directedTitleTv.setVisibility(View.VISIBLE);
                if ("1".equals(investText.getInvestStatusFlag())) {
                    directedTitleTv.setText(getContext().getString(R.string.directed_number, investText.getInvestCount()));
                } else {
                    directedTitleTv.setText("");
                }
                directedMsgTv.setText(investText.getInvestManagerText());
            } else {
                // For an ordinary plan there is no icon, a fixed management title is used, and the
                // same flag rule for the count applies.
                imgInvest.setVisibility(View.GONE);
                directedTitleTv.setVisibility(View.VISIBLE);
                investTitleTv.setText(getContext().getString(R.string.directinvest_manage));
                if ("1".equals(investText.getInvestStatusFlag())) {
                    directedTitleTv.setText(getContext().getString(R.string.directed_number, investText.getInvestCount()));
                } else {
                    directedTitleTv.setText("");
                }
                directedMsgTv.setText(investText.getInvestManagerText());
            }
        } else {
            directedContainer.setVisibility(View.GONE);
        }
    }

    public void setOnRemindClickListener(OnClickListener listener) {
        onRemindClickListener = listener;
    }

    /**
     * Forwards the reminder tap to the host's listener, if one was set.
     */
    @OnClick(R2.id.deal_remind_tv)
    public void onRemind(View view) {
        if (null != onRemindClickListener) {
            onRemindClickListener.onClick(view);
        }
    }

    /**
     * Profit-target products open the plan detail, which needs both fundCode and buyPlanNo. The
     * early return keeps those products from falling through to the list manager when either value
     * is missing. All other products open the list manager, which needs only fundCode.
     */
    @OnClick(R2.id.directed_container)
    public void onDirected(View view) {
        if (TradeInfoManager.isProfitInvestByProductCode(productCode)){
            if (!StringUtils.isEmpty(fundCode)&&!StringUtils.isEmpty(buyPlanNo)){
                DirectInvestSkipInterface.toInvestDetail("18706002", fundCode, buyPlanNo);
            }
            return;
        }
        if (!StringUtils.isEmpty(fundCode)) {
            DirectInvestSkipInterface.toListManager("18706002", fundCode, productCode);
        }
    }

    /**
     * Explains the hold unit price in a confirm dialog. The message, button text and gravity are
     * set only when the dialog is first built, and later taps show the same instance again.
     */
    private void showHoldUnitPriceDialog() {
        if (miratiaConfirmDialog == null) {
            miratiaConfirmDialog = new MiratiaConfirmDialog();
            miratiaConfirmDialog.setBtnText(getResources().getString(R.string.ok));
            miratiaConfirmDialog.setMsg(mContext.getString(R.string.hold_unit_price_tip));
            miratiaConfirmDialog.setMsgGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
        // The fixed tag identifies the dialog in the activity's FragmentManager.
        miratiaConfirmDialog.show(((BaseFragmentActivity) mContext).getSupportFragmentManager(), "miratiaConfirmDialog");
    }
}
