/*
 * Shows a monetary-fund asset summary: total assets, daily income with a sign and colour, an
 * in-transit amount that appears only when non-zero, and a tab area handled by PropertyTabView.
 * The constructor inflates the layout into this view and binds the fields before it registers an
 * exposure event on the income area, so every bound view exists before any setter runs. setData
 * fills the text views and then posts a bubble background sized from the laid-out income area.
 * Tapping that area logs a click and opens the income detail activity.
 */
package com.miratia.client.property.monetary.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.wallet.MonetaryFundAssets;
import com.miratia.app.ifinance.share.wallet.WalletCard;
import com.miratia.client.property.app.R;
import com.miratia.client.property.grandwallet.ui.WalletIncomeDetailActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class PropertyLayout extends RelativeLayout {

    @BindView(R.id.total_assets_tv)
    MiratiaTextView mTotalAssetsTv;                     //当前总资产
    @BindView(R.id.total_newest_income_tv)
    MiratiaTextView mTotalNewestIncomeTv;               //每日收益
    @BindView(R.id.tbc_tv)
    MiratiaTextView mTBCTv;                             //在途资金
    @BindView(R.id.property_tab_view)
    PropertyTabView mTabView;

    @BindColor(R.color.text_rise)
    int mGreaterColor;
    @BindColor(R.color.text_secondary_light)
    int mEqualColor;
    @BindColor(R.color.text_fall)
    int mLowerColor;

    @BindString(R.string.amount_default)
    String mAmountDefault;                     //总资产，每日收益（预估）,在途资金默认值

    @BindView(R.id.total_newest_income_layout)
    LinearLayout mTotalNewestIncomeLayout;      //每日收益区域，曝光事件

    public PropertyLayout(Context context) {
        this(context, null);
    }

    public PropertyLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_monetary_property, this);
        // Binding has to come after inflate because the bound ids are looked up among the children
        // just added; the exposure call below needs the income layout already bound.
        ButterKnife.bind(this, this);

        UserEventAnalysis.onExposureEvent(context, mTotalNewestIncomeLayout, "clk_wallet_asset");
    }

    public void setData(MonetaryFundAssets assets) {
        // A null assets object leaves every view exactly as it was, including any values shown
        // earlier.
        if (assets != null) {
            // An empty or missing total falls back to the shared default amount string.
            mTotalAssetsTv.setText(StringUtils.isEmpty(assets.getTotalAssets()) ? mAmountDefault : assets.getTotalAssets());

            String income = StringUtils.isEmpty(assets.getTotalNewestIncome()) ? mAmountDefault : assets.getTotalNewestIncome();
            // Only values strictly greater than zero get a plus sign: "12.5" becomes "+12.5",
            // while "0" and "-3" stay unchanged. The default string also goes through this
            // comparison.
            if (MathUtils.isGreaterThan(income, "0")) {
                income = "+" + income;
            }
            // The colour is chosen from the signed number string, before the unit format resource
            // wraps it in the yuan text.
            int color = TextStyleConvertUtils.getColorByNum(income);
            mTotalNewestIncomeTv.setTextColor(color);
            income = getContext().getString(R.string.unit_yuan, income);
            mTotalNewestIncomeTv.setText(income);

            // The in-transit row is hidden when its value is empty or compares equal to "0", and
            // shown with the formatted amount otherwise.
            if (StringUtils.isEmpty(assets.getProcessAssets()) || MathUtils.isEqualTo(assets.getProcessAssets(), "0")) {
                mTBCTv.setVisibility(GONE);
            } else {
                mTBCTv.setVisibility(VISIBLE);
                mTBCTv.setText(getContext().getString(R.string.assets_process, assets.getProcessAssets()));
            }

            // Posting delays the background until after layout, when getWidth and getHeight return
            // the measured size instead of 0.
            mTotalNewestIncomeLayout.post(new Runnable() {
                @Override
                public void run() {
                    int arrowLength = ViewCalculateUtils.getInstance().dip2px(getContext(), 4);
                    // The arrow length is 4dp converted to pixels. The arrow position passed is
                    // half the width minus that length, so a 300px-wide area with a 12px length
                    // gives 138.
                    BubbleDrawable bubbleDrawable = new BubbleDrawable(new RectF(0, 0, mTotalNewestIncomeLayout.getWidth(), mTotalNewestIncomeLayout.getHeight()), 2 * arrowLength, 80, arrowLength, mTotalNewestIncomeLayout.getWidth() / 2 - arrowLength, Color.parseColor("#F6F7F7"), BubbleDrawable.ArrowDirection.TOP);
                    mTotalNewestIncomeLayout.setBackground(bubbleDrawable);
                }
            });
        }
    }

    public void setTabData(WalletCard card) {
        mTabView.setData(card);
    }

    public void setOnTabClickListener(PropertyTabView.OnTabClickListener listener) {
        mTabView.setOnTabClickListener(listener);
    }

    @OnClick(R.id.total_newest_income_layout)
    public void onNewestIncome() {
        // Logs the click under the same event id used for the exposure event in the constructor.
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_wallet_asset");
        LauncherApplicationAgent launcherApplicationAgent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext microApplicationContext = launcherApplicationAgent.getMicroApplicationContext();
        // The detail screen is started from the micro-application context's current top
        // application, not from this view's Context.
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(), WalletIncomeDetailActivity.newIntent());
    }
}
