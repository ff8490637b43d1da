/*
 * Shows an assets summary card built from one AssetsInfo: total assets, an optional pending-amount
 * line, an optional smart-subscribe entry and a row of profit tiles. setData drives the flow by
 * filling the fixed views and then calling setProfit. setProfit rebuilds the tile row from scratch
 * and stores each tile's coloured value and the formatted return date in fields. Tile clicks
 * notify the OnPropertyAssetsListener and open a ThAssetsAlertDialog that reuses those stored
 * values, so a dialog shows the values of the latest setData. setPropertyHome switches on home
 * mode and should precede setData, because setData, setProfit and the tile clicks all read
 * isPropertyHome.
 */
package com.miratia.client.property.api;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAssetsAlertDialog;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * <pre>
 * desc   : 资产视图
 * </pre>
 */
public class PropertyAssetsView extends LinearLayout {

    /**
     * Optional receiver for tile and smart-subscribe clicks; every callback checks it for null at
     * click time, so it may be set before or after setData.
     */
    private OnPropertyAssetsListener mListener;

    @BindView(R.id.triangle_iv)
    MiratiaImageView mTriangleTv;

    @BindView(R.id.smart_subscribe_tv)
    MiratiaTextView mSmartSubscribeTv;

    @BindView(R.id.total_assets_tv)
    MiratiaTextView mTotalAssetsTv;

    @BindView(R.id.total_assets_label_tv)
    MiratiaTextView mTotalAssetsLabelTv;

    @BindView(R.id.pending_assets_tv)
    MiratiaTextView mPendingAssetsTv;
    @BindView(R.id.profit_layout)
    LinearLayout mProfitLayout;

    /**
     * Rise, fall and neutral colours handed to getValueSpan; like the strings below, they are
     * resolved once by the generated binding during construction.
     */
    @BindColor(R.color.text_rise)
    int profitColorPositive;
    @BindColor(R.color.text_fall)
    int profitColorNegative;
    @BindColor(R.color.text_primary)
    int profitColorNormal;
    /**
     * Placeholder shown in any tile whose source field is empty.
     */
    @BindString(R.string.default_value)
    String mDefaultValue;
    /**
     * Format string that receives the comma-formatted pending amount as its single argument.
     */
    @BindString(R.string.assets_process)
    String mPendingAssetsStr;
    /**
     * Format string filled with the raw smart-subscribe count in setPropertyHome.
     */
    @BindString(R.string.smart_subscribe_count)
    String mSmartSubscribeStr;
    /**
     * Base label of the latest-profit tile; setProfit appends the formatted date in parentheses,
     * while the latest-profit dialog uses this text without a date as its title.
     */
    @BindString(R.string.latest_profit_label_no_date)
    String mLatestProfitLabelStr;
    @BindString(R.string.latest_profit_label_no_date_yuan)
    String mLatestProfitLabelYuanStr;
    @BindString(R.string.hold_return_lable)
    String mHoldProfitLabelStr;
    @BindString(R.string.hold_return_rate_lable)
    String mHoldProfitRatioStr;
    /**
     * Titles the total-profit dialog, while the variant without a unit labels the total-profit
     * tile itself.
     */
    @BindString(R.string.property_total_profit_label)
    String mTotalProfitStr;
    @BindString(R.string.property_total_profit_label_without_unit)
    String mTotalProfitStrWithoutUnit;
    @BindString(R.string.no_assets)
    String mNoAssets;
    /**
     * Dialog body texts: the latest and hold dialogs pick a currency, portfolio or default
     * variant, and the ratio dialog picks portfolio or default.
     */
    @BindString(R.string.new_profit_info)
    String mLatestProfitDialogContentStr;
    @BindString(R.string.ok)
    String mDialogSubmitStr;
    /**
     * Serves both as the hold-profit tile label and as the hold-profit dialog title.
     */
    @BindString(R.string.hold_return_label)
    String mHoldProfitDialogTitleStr;
    @BindString(R.string.hold_profit_info)
    String mHoldProfitDialogContentStr;
    @BindString(R.string.hold_ratio_info)
    String mHoldProfitRatioDialogContentStr;
    @BindString(R.string.new_currency_profit_info)
    String mCurrencyLatestProfitDialogContentStr;
    @BindString(R.string.hold_currency_profit_info)
    String mCurrencyHoldProfitDialogContentStr;
    @BindString(R.string.total_currency_profit_info)
    String mTotalProfitDialogContentStr;
    @BindString(R.string.new_portfolio_profit_info)
    String mPortfolioLatestProfitDialogContentStr;
    @BindString(R.string.hold_portfolio_profit_info)
    String mPortfolioHoldProfitDialogContentStr;
    @BindString(R.string.hold_portfolio_ratio_info)
    String mPortfolioHoldProfitRatioDialogContentStr;
    // 首页没有昨日收益点击事件
    private boolean isPropertyHome;
    /**
     * Return date rewritten as MM-dd, or null when AssetsInfo has none; it is reset on every
     * setProfit and shown as the date in every dialog.
     */
    private String mLatestProfitDate;
    /**
     * Coloured values of the current tiles, kept so a dialog shows the same text as its tile. Per
     * call only one of the total and ratio builders is refreshed, depending on which third tile is
     * built.
     */
    private SpannableStringBuilder mLatestProfitBuilder, mHoldProfitBuilder, mHoldProfitRatioBuilder, mTotalProfitBuilder;

    public PropertyAssetsView(Context context) {
        this(context, null);
    }

    public PropertyAssetsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates and binds before anything else, since every setter relies on the bound views,
     * colours and strings; vertical orientation stacks the sections.
     */
    public PropertyAssetsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_property_assets, this);
        ButterKnife.bind(this, this);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Passes no lifecycle owner and an empty task, so no exposure event is registered for the
     * pending-amount view.
     */
    public void setData(AssetsInfo assetsInfo){
        setData(assetsInfo,null,"");
    }
    /**
     * A null AssetsInfo hides the whole card and leaves the old values in the views; otherwise the
     * card is shown and every section is refilled.
     */
    public void setData(AssetsInfo assetsInfo, LifecycleOwner lifecycleOwner, String contentViewAttachTask) {
        if (null == assetsInfo) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // Exposure tracking on the pending view needs both an owner and a non-empty task name; if
        // either is missing it is skipped.
        if (lifecycleOwner != null && !StringUtils.isEmpty(contentViewAttachTask)) {
            UserEventAnalysis.onExposureEvent(lifecycleOwner, mPendingAssetsTv, contentViewAttachTask);
        }
        // Template "7" shows the pending line even outside home mode.
        boolean isTemplate7Fund = "7".equals(assetsInfo.fundTemplate);

        // Empty total assets shows the no-assets text; otherwise the string is parsed to a double
        // and comma-grouped.
        mTotalAssetsTv.setText(StringUtils.isEmpty(assetsInfo.getTotalAssets())?mNoAssets:DataConvertUtils.formatWithComma(DataConvertUtils.stringToDouble(assetsInfo.getTotalAssets())));

        // 待确认金额
        if ((isPropertyHome || isTemplate7Fund)
                && !StringUtils.isEmpty(assetsInfo.getPerfund())
                && MathUtils.isGreaterThan(assetsInfo.getPerfund(), "0")) {
            // Reached only in home mode or for template "7", and only when perfund is non-empty
            // and greater than "0"; zero or a negative amount hides the line.
            mPendingAssetsTv.setText(String.format(mPendingAssetsStr, DataConvertUtils.formatWithComma(MathUtils.getDecimalDouble(assetsInfo.getPerfund()))));
            mPendingAssetsTv.setVisibility(VISIBLE);
        } else {
            mPendingAssetsTv.setVisibility(GONE);
        }


        // Rebuilds the tile row on every call, including click listeners that capture this
        // AssetsInfo.
        setProfit(assetsInfo);
    }

    /**
     * Besides setting the flag, relabels total assets and shows or hides the smart-subscribe
     * entry. In home mode the latest, hold and total tiles open no dialog and the third tile
     * becomes total profit.
     */
    public void setPropertyHome(String smartSubscribeCount) {
        isPropertyHome = true;
        // Home mode also pushes the label down by 20dp, converted to pixels for the screen density
        // by dip2px.
        mTotalAssetsLabelTv.setText(R.string.property_home_total_assets_label);
        ((LinearLayout.LayoutParams) mTotalAssetsLabelTv.getLayoutParams()).setMargins(0, ViewCalculateUtils.getInstance().dip2px(getContext(), 20), 0, 0);
        // A count that is empty or parses to zero or less hides both the triangle and the entry;
        // for example "3" shows the entry with 3 filled into the format string.
        if (StringUtils.isEmpty(smartSubscribeCount) || DataConvertUtils.stringToInt(smartSubscribeCount) <= 0) {
            mTriangleTv.setVisibility(GONE);
            mSmartSubscribeTv.setVisibility(GONE);
        } else {
            mSmartSubscribeTv.setText(String.format(mSmartSubscribeStr, smartSubscribeCount));
            // The click only forwards to the listener; nothing happens if none is set.
            mSmartSubscribeTv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.onSmartSubscribeClick();
                    }
                }
            });
            mTriangleTv.setVisibility(VISIBLE);
            mSmartSubscribeTv.setVisibility(VISIBLE);
        }
    }


    /**
     * Clears the row and adds latest profit, a divider, hold profit, a divider, and a third tile,
     * so the row always holds five children. The third tile is total profit in home mode or for
     * template "3" and the hold-profit ratio otherwise.
     */
    private void setProfit(AssetsInfo assetsInfo) {
        // Final copies let the click listeners capture this AssetsInfo and the template flags as
        // they are now.
        final AssetsInfo data=assetsInfo;
        final boolean isCurrency="3".equals(assetsInfo.fundTemplate);
        final boolean isPortfolio="2".equals(assetsInfo.fundTemplate);
        final boolean isTemplate1 = "1".equals(assetsInfo.fundTemplate);
        mProfitLayout.removeAllViews();
        // Zero width with weight 1 makes the three tiles share the row width equally, while the
        // dividers get a fixed 0.5dp by 26dp.
        LinearLayout.LayoutParams profitParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewCalculateUtils.getInstance().dip2px(getContext(), 0.5F),
                ViewCalculateUtils.getInstance().dip2px(getContext(), 26f));
        StringBuilder label = new StringBuilder(mLatestProfitLabelStr);
        // Cleared first so a missing date does not leave the previous one in the label or the
        // dialogs.
        mLatestProfitDate = null;
        if (!StringUtils.isEmpty(assetsInfo.getReturnDate())) {
            // Turns a yyyyMMdd return date into MM-dd, so the label becomes the base text followed
            // by month and day in parentheses.
            mLatestProfitDate = TimeUtils.changeTimeFormat(assetsInfo.returnDate, "yyyyMMdd", "MM-dd");
            label.append("(").append(mLatestProfitDate).append(")");
        }
        // Empty day return shows the placeholder; otherwise the value passes through
        // getDecimalDouble with 2 digits, is comma-grouped and is coloured by getValueSpan.
        mLatestProfitBuilder = StringUtils.isEmpty(assetsInfo.getDayReturn()) ? new SpannableStringBuilder(mDefaultValue) : getValueSpan(DataConvertUtils.formatWithComma(MathUtils.getDecimalDouble(assetsInfo.getDayReturn(), 2)));
        ProfitItemView pi= new ProfitItemView(getContext(), label.toString(),  mLatestProfitBuilder, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPropertyHome is read when clicked rather than when built, so in home mode this
                // tile does nothing.
                if (!isPropertyHome) {
                    if (null != mListener) {
                        mListener.onLatestProfitClick(data);
                    }
                    onShowLatestProfitDialog(isCurrency,isPortfolio);
                }
            }
        });
        mProfitLayout.addView(pi, profitParams);
        // Exposure events are registered only for template "1", each tile with its own event id.
        if (isTemplate1) {
            UserEventAnalysis.onExposureEvent(getContext(), pi, "clk_hold_fund_new");
        }
        mProfitLayout.addView(new ProfitItemDividerView(getContext()), dividerParams);
        String holdProfitLabel = mHoldProfitDialogTitleStr;
        // Same placeholder and formatting rules as the latest-profit value, applied to the hold
        // return.
        mHoldProfitBuilder = StringUtils.isEmpty(assetsInfo.getHoldReturn()) ? new SpannableStringBuilder(mDefaultValue) : getValueSpan(DataConvertUtils.formatWithComma(MathUtils.getDecimalDouble(assetsInfo.getHoldReturn(), 2)));
        pi= new ProfitItemView(getContext(), holdProfitLabel,
                mHoldProfitBuilder,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isPropertyHome) {
                            if (null != mListener) {
                                mListener.onHoldProfitClick(data);
                            }
                            onShowHoldProfitDialog(isCurrency, isPortfolio);
                        }
                    }
                });
        mProfitLayout.addView(pi, profitParams);
        if (isTemplate1) {
            UserEventAnalysis.onExposureEvent(getContext(), pi, "clk_hold_fund_earnings");
        }
        mProfitLayout.addView(new ProfitItemDividerView(getContext()), dividerParams);


        // Home mode or template "3" shows total position return in place of the ratio tile.
        if (isPropertyHome || isCurrency) {
            String totalProfitLabel = mTotalProfitStrWithoutUnit;
            mTotalProfitBuilder = StringUtils.isEmpty(assetsInfo.getPositionReturn()) ? new SpannableStringBuilder(mDefaultValue) : getValueSpan(DataConvertUtils.formatWithComma(MathUtils.getDecimalDouble(assetsInfo.getPositionReturn(), 2)));
            mProfitLayout.addView(new ProfitItemView(getContext(), totalProfitLabel,  mTotalProfitBuilder, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isPropertyHome) {
                        if (null != mListener) {
                            mListener.onTotalProfitClick(data);
                        }
                        onShowTotalProfitDialog();
                    }
                }
            }), profitParams);
        } else {
            // The rate is shown as a percentage: "0.0523" times 100 gives 5.23, which
            // getDecimalString formats to two decimals before % is appended.
            mHoldProfitRatioBuilder = StringUtils.isEmpty(assetsInfo.getHoldReturnRate()) ? new SpannableStringBuilder(mDefaultValue) : getValueSpan(MathUtils.getDecimalString((DataConvertUtils.stringToDouble(assetsInfo.getHoldReturnRate()) * 100), 2) + "%");
            pi= new ProfitItemView(getContext(), mHoldProfitRatioStr,
                    mHoldProfitRatioBuilder,
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the other tiles this click is not gated by isPropertyHome,
                            // but the tile is only built outside home mode.
                            if (null != mListener) {
                                mListener.onHoldProfitRatioClick(data);
                            }
                            onShowHoldProfitRatioDialog(isPortfolio);
                        }
                    });
            mProfitLayout.addView(pi, profitParams);
            if (isTemplate1) {
                UserEventAnalysis.onExposureEvent(getContext(), pi, "clk_hold_fund_yield");
            }
        }

    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnPropertyAssetsListener(OnPropertyAssetsListener listener) {
        mListener = listener;
    }

    /**
     * Passes the rise, primary and fall colours, together with the fixed argument 1, to
     * TextStyleConvertUtils, which picks the colour from the number in str.
     */
    public SpannableStringBuilder getValueSpan(String str) {
        return TextStyleConvertUtils.getColorStringByNumValue(str, 1, profitColorPositive, profitColorNormal, profitColorNegative);
    }

    /**
     * Shows only the confirm button, the date from the last setProfit (empty if none) and the
     * tile's own value. The content is chosen as currency first, then portfolio, then the default
     * text.
     */
    private void onShowLatestProfitDialog(boolean isCurrency,boolean isPortfolio) {
        ThAssetsAlertDialog dialog = new ThAssetsAlertDialog();
        dialog.setShowButton(false, true);
        dialog.setTitle(mLatestProfitLabelStr);
        dialog.setDate(StringUtils.isEmpty(mLatestProfitDate) ? "" : mLatestProfitDate);
        dialog.setNumtext(mLatestProfitBuilder);
        dialog.setContent(isCurrency?mCurrencyLatestProfitDialogContentStr:isPortfolio?mPortfolioLatestProfitDialogContentStr:mLatestProfitDialogContentStr);
        dialog.setConfirmText(mDialogSubmitStr);
        // The view's context must be a BaseFragmentActivity or this cast throws
        // ClassCastException; all four dialogs share the same tag.
        dialog.show(((BaseFragmentActivity) getContext()).getSupportFragmentManager(), "ThCustomAlertDialog");
    }

    /**
     * Same structure as the latest-profit dialog, titled and filled with the hold-profit values.
     */
    private void onShowHoldProfitDialog(boolean isCurrency,boolean isPortfolio) {
        ThAssetsAlertDialog dialog = new ThAssetsAlertDialog();
        dialog.setShowButton(false, true);
        dialog.setTitle(mHoldProfitDialogTitleStr);
        dialog.setDate(StringUtils.isEmpty(mLatestProfitDate) ? "" : mLatestProfitDate);
        dialog.setNumtext(mHoldProfitBuilder);
        dialog.setContent(isCurrency?mCurrencyHoldProfitDialogContentStr:isPortfolio?mPortfolioHoldProfitDialogContentStr:mHoldProfitDialogContentStr);
        dialog.setConfirmText(mDialogSubmitStr);
        dialog.show(((BaseFragmentActivity) getContext()).getSupportFragmentManager(), "ThCustomAlertDialog");
    }

    /**
     * The total-profit dialog uses a single content text whatever the template.
     */
    private void onShowTotalProfitDialog() {
        ThAssetsAlertDialog dialog = new ThAssetsAlertDialog();
        dialog.setShowButton(false, true);
        dialog.setTitle(mTotalProfitStr);
        dialog.setDate(StringUtils.isEmpty(mLatestProfitDate) ? "" : mLatestProfitDate);
        dialog.setNumtext(mTotalProfitBuilder);
        dialog.setContent(mTotalProfitDialogContentStr);
        dialog.setConfirmText(mDialogSubmitStr);
        dialog.show(((BaseFragmentActivity) getContext()).getSupportFragmentManager(), "ThCustomAlertDialog");
    }

    /**
     * The ratio dialog only distinguishes portfolio from the default text.
     */
    private void onShowHoldProfitRatioDialog(boolean isPortfolio) {
        ThAssetsAlertDialog dialog = new ThAssetsAlertDialog();
        dialog.setShowButton(false, true);
        dialog.setTitle(mHoldProfitRatioStr);
        dialog.setDate(StringUtils.isEmpty(mLatestProfitDate) ? "" : mLatestProfitDate);
        dialog.setNumtext(mHoldProfitRatioBuilder);
        dialog.setContent(isPortfolio?mPortfolioHoldProfitRatioDialogContentStr:mHoldProfitRatioDialogContentStr);
        dialog.setConfirmText(mDialogSubmitStr);
        dialog.show(((BaseFragmentActivity) getContext()).getSupportFragmentManager(), "ThCustomAlertDialog");
    }


    /**
     * One tile: a label above a bold value, centred horizontally. As a non-static inner class it
     * can only be created with a PropertyAssetsView instance, and its fields are filled by the
     * generated ProfitItemView binding.
     */
    public class ProfitItemView extends LinearLayout {

        @BindView(R.id.label_tv)
        MiratiaTextView mLabelTv;
        @BindView(R.id.value_tv)
        MiratiaTextView mValueTv;

        public ProfitItemView(Context context, String label, SpannableStringBuilder value, OnClickListener listener) {
            super(context);
            inflate(context, R.layout.view_property_assets_profit_item, this);
            ButterKnife.bind(this, this);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
            mLabelTv.setText(label);
            mValueTv.setText(value);
            // Fake bold draws the value heavier without needing a bold typeface.
            mValueTv.getPaint().setFakeBoldText(true);
            setOnClickListener(listener);
        }
    }

    /**
     * Plain coloured bar between tiles; its size comes from the layout params it is added with.
     */
    public class ProfitItemDividerView extends View {

        public ProfitItemDividerView(Context context) {
            super(context);
            setBackgroundColor(ContextCompat.getColor(context, R.color.divider));
        }
    }

    /**
     * Callbacks for tile and smart-subscribe clicks; each profit callback receives the AssetsInfo
     * from the setData that built the clicked tile.
     */
    public interface OnPropertyAssetsListener {

        void onHoldProfitClick(AssetsInfo assetsInfo);

        void onHoldProfitRatioClick(AssetsInfo assetsInfo);

        void onTotalProfitClick(AssetsInfo assetsInfo);

        void onLatestProfitClick(AssetsInfo assetsInfo);

        void onSmartSubscribeClick();

    }
}
