/*
 * Header of the asset-holding page: total assets, three profit figures colored by sign, optional
 * lines for in-process assets, the smart-subscribe count and unconfirmed trades, plus a guidance
 * banner. setData fills all of these from one AssetsHoldResp, and each field falls back to
 * defaultValue or is hidden when empty, so a repeat call with new data refreshes every view. Taps
 * on the profit, trade-record and direct-invest areas go to an OnItemClickListener set by the
 * host. The smart-subscribe line opens its list activity directly.
 */
package com.miratia.client.property.property.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.cms.ModuleAds;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.grandwallet.ui.SmartSubscribeFundListActivity;
import com.miratia.client.thcommonui.api.contentguidenceview.ContentGuidanceView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

public class PropertyHeaderView extends LinearLayout {
    @BindView(R2.id.layoutDirectInvest)
    LinearLayout layoutDirectInvest;
    @BindView(R2.id.profitDetail)
    LinearLayout profitDetail;
    @BindView(R2.id.totalAssetsTextView)
    MiratiaTextView totalAssetsTextView;
    @BindView(R2.id.profitHoldTextView)
    MiratiaTextView profitHoldTextView;
    @BindView(R2.id.profitNewTextView)
    MiratiaTextView profitNewTextView;
    @BindView(R2.id.profitTotalTextView)
    MiratiaTextView profitTotalTextView;
    @BindView(R2.id.layoutTradeRecord)
    LinearLayout layoutTradeRecord;
    @BindView(R2.id.pendingAssetsTextView)
    MiratiaTextView pendingAssetsTextView;
    @BindView(R2.id.smartSubscribeTextView)
    MiratiaTextView smartSubscribeTextView;
    @BindView(R2.id.unConfirmAssetTextView)
    MiratiaTextView unConfirmAssetTextView;
    @BindView(R.id.contentGuidanceLayout)
    ContentGuidanceView contentGuidanceLayout;

    @BindView(R2.id.triangleImg)
    ImageView triangleImg;

    /**
     * The rise, normal and fall colors are passed to getColorStringByNumValue, which picks one by
     * the sign of the value.
     */
    @BindColor(R2.color.text_rise)
    int profitColorPositive;
    @BindColor(R2.color.text_primary)
    int profitColorNormal;
    @BindColor(R2.color.text_fall)
    int profitColorNegative;
    /**
     * Placeholder text shown in place of any missing amount.
     */
    @BindString(R2.string.miratia_yebao_value_default)
    String defaultValue;
    @BindString(R2.string.assets_process)
    String  processAssetStr;
    @BindString(R2.string.smart_subscribe_count)
    String  smartSubStr;

    public PropertyHeaderView(Context context) {
        this(context, null);
    }

    public PropertyHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_property_header, this);
        ButterKnife.bind(this);
    }

    public void setData(AssetsHoldResp assetsHoldResp) {
        // A null response or null assetsHold returns early and leaves every view showing its
        // earlier values.
        if (assetsHoldResp == null || assetsHoldResp.assetsHold == null) {
            return;
        }
        if (!StringUtils.isEmpty(assetsHoldResp.assetsHold.getTotalAssets())) {
            totalAssetsTextView.setText(assetsHoldResp.assetsHold.getTotalAssets());
        } else {
            totalAssetsTextView.setText(defaultValue);
        }
        // The line appears only when the parsed amount is above zero, so "0" or a negative value
        // hides it; the amount is passed to format as a double, so processAssetStr must accept a
        // floating-point argument.
        if (!StringUtils.isEmpty(assetsHoldResp.assetsHold.pocessAssets) && MathUtils.getDecimalDouble(assetsHoldResp.assetsHold.pocessAssets) > 0) {
            pendingAssetsTextView.setText(String.format(processAssetStr, MathUtils.getDecimalDouble(assetsHoldResp.assetsHold.pocessAssets)));
            pendingAssetsTextView.setVisibility(VISIBLE);
        } else {
            pendingAssetsTextView.setVisibility(GONE);
        }


        // The test parses the count to an int, but format receives the original string, so
        // smartSubStr must accept a string argument; the triangle icon follows the text's
        // visibility.
        if (!StringUtils.isEmpty(assetsHoldResp.assetsHold.smartSubscribeCount) && DataConvertUtils.stringToInt(assetsHoldResp.assetsHold.smartSubscribeCount) > 0) {
            smartSubscribeTextView.setText(String.format(smartSubStr, assetsHoldResp.assetsHold.smartSubscribeCount));
            smartSubscribeTextView.setVisibility(VISIBLE);
            triangleImg.setVisibility(VISIBLE);
        } else {
            smartSubscribeTextView.setVisibility(GONE);
            triangleImg.setVisibility(GONE);
        }

        if (StringUtils.isEmpty(assetsHoldResp.assetsHold.newestIncome)) {
            profitNewTextView.setText(defaultValue);
        } else {
            // Each profit value is normalised by MathUtils.getDecimalString and then colored by
            // sign at scale 1.0F; the same pattern repeats for hold and total returns.
            profitNewTextView.setText(TextStyleConvertUtils.getColorStringByNumValue(MathUtils.getDecimalString(assetsHoldResp.assetsHold.newestIncome), 1.0F, profitColorPositive, profitColorNormal, profitColorNegative));
        }

        if (StringUtils.isEmpty(assetsHoldResp.assetsHold.holdReturn)) {
            profitHoldTextView.setText(defaultValue);
        } else {
            profitHoldTextView.setText(TextStyleConvertUtils.getColorStringByNumValue(MathUtils.getDecimalString(assetsHoldResp.assetsHold.holdReturn), 1.0F, profitColorPositive, profitColorNormal, profitColorNegative));
        }

        if (StringUtils.isEmpty(assetsHoldResp.assetsHold.totalIncome)) {
            profitTotalTextView.setText(defaultValue);
        } else {
            profitTotalTextView.setText(TextStyleConvertUtils.getColorStringByNumValue(MathUtils.getDecimalString(assetsHoldResp.assetsHold.totalIncome), 1.0F, profitColorPositive, profitColorNormal, profitColorNegative));
        }

        if (!StringUtils.isEmpty(assetsHoldResp.assetsHold.unconfirmTransNumText)) {
            unConfirmAssetTextView.setText(assetsHoldResp.assetsHold.unconfirmTransNumText);
            unConfirmAssetTextView.setVisibility(VISIBLE);
        } else {
            unConfirmAssetTextView.setVisibility(GONE);
        }
        // Scans every module; each one with code "second_holdlist_accompany1" and a non-empty ad
        // list passes its first ad, wrapped in a new AssetsInfo, to the guidance view with type 2,
        // so the last match wins and no match leaves the previous banner.
        if (!ListUtils.isEmpty(assetsHoldResp.assetsHold.moduleAdsList)) {
            int num = assetsHoldResp.assetsHold.moduleAdsList.size();
            for (int i = 0; i < num; i++) {
                ModuleAds moduleAds = assetsHoldResp.assetsHold.moduleAdsList.get(i);
                if (moduleAds != null && "second_holdlist_accompany1".equals(moduleAds.moduleCode) && !ListUtils.isEmpty(moduleAds.appAdsList)) {
                    AssetsInfo assetsInfo = new AssetsInfo();
                    assetsInfo.baseThAppAds = moduleAds.appAdsList.get(0);
                    contentGuidanceLayout.setData(assetsInfo, 2);
                }
            }
        }


    }

    /**
     * Taps made before a listener is registered are ignored; the same holds for the two handlers
     * below.
     */
    @OnClick(R2.id.profitDetail)
    public void onClickProfitDetailLayout(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onProfitDetailClick();
        }
    }

    @OnClick(R2.id.layoutTradeRecord)
    public void onClickTradeRecordLayout(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onTradeRecordClick();
        }
    }

    @OnClick(R2.id.layoutDirectInvest)
    public void onDirected(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onDirectInvestClick();
        }
    }

    /**
     * Unlike the other three areas, this tap does not go through onItemClickListener.
     */
    @OnClick(R2.id.smartSubscribeTextView)
    public void onSmartSubscribeClick(View view) {
        skipToSmartSubscribeFundList();
    }

    private void skipToSmartSubscribeFundList() {
        // The activity is started under the current top micro-application rather than from this
        // view's own context.
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(),
                SmartSubscribeFundListActivity.newIntent());
    }

    /**
     * This overload takes an OnItemClickListener and is separate from View's own
     * setOnClickListener; each call replaces the earlier listener, and null turns the forwarding
     * off.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Callbacks for the three header areas, called from the click handlers above.
     */
    public interface OnItemClickListener {

        void onProfitDetailClick();

        void onTradeRecordClick();

        void onDirectInvestClick();
    }

}
