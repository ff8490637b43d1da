/*
 * Shows a dismissible content card for an AssetsInfo. setData decides visibility from the asset's
 * ad data and from a cached check of whether the article is new, then fills in the icon, title,
 * subhead and a month-day date. Tapping the card opens the ad's forward target and logs an
 * analytics event chosen by the from code. Closing records the asset in the article cache, hides
 * the card and posts event 1081 with the asset. Every attached instance listens for that event and
 * hides itself when its own asset has the same content id, fund code and product code.
 */
package com.miratia.client.thcommonui.api.contentguidenceview;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.assetinfocache.AssetInfoCacheUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContentGuidanceView extends RelativeLayout implements View.OnClickListener {

    /**
     * Values for the from argument of setData; onClick picks its analytics event by them, and any
     * other value logs nothing.
     */
    public static final int FROM_PROPERTY_NEW_COMP = 1;
    public static final int FROM_PROPERTY_LIST = 2;
    public static final int FROM_PROPERTY_DETAIL = 3;

    private int from;

    @BindView(R.id.search_edit_frame)
    MiratiaTextView contentGuidanceDateTextView;

    @BindView(R.id.search_mag_icon)
    MiratiaTextView contentGuidanceSummaryTextView;

    @BindView(R.id.search_plate)
    MiratiaTextView contentGuidanceTitleTextView;

    @BindView(R.id.iconImageView)
    ImageView iconImageView;

    @BindView(R.id.viewDividerBottom)
    View viewDividerBottom;

    @BindView(R.id.viewDividerTop)
    View viewDivierTop;

    /**
     * The last asset given to setData, shared by the click, close and event handlers; it is null
     * until setData runs.
     */
    private AssetsInfo assetsInfo;

    public ContentGuidanceView(Context context) {
        super(context);
        init(context);
    }

    public ContentGuidanceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ContentGuidanceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ContentGuidanceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the layout with this view as its parent, binds the children and makes the whole
     * card the onClick target. It starts hidden so nothing shows before setData has checked the
     * data.
     */
    private void init(Context context) {
        inflate(context, com.miratia.client.thcommonui.api.R.layout.view_content_guidance, this);
        ButterKnife.bind(this);
        setOnClickListener(this);
        contentGuidanceTitleTextView.getPaint().setFakeBoldText(true);
        setVisibility(GONE);
    }

    /**
     * The subscription lasts only while the view is attached; because receiveCloseEventBus is
     * sticky, a sticky event posted earlier is delivered as soon as the view registers.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }

    /**
     * Asset and from are stored before any check, so a later click or close still uses them even
     * when the card ends up hidden.
     */
    public void setData(AssetsInfo assetsInfo, int from) {
        this.assetsInfo = assetsInfo;
        this.from = from;
        // The card is hidden when there is no asset, no ad block, or the article cache does not
        // report the asset as new.
        if (assetsInfo == null || assetsInfo.baseThAppAds == null ||
                !AssetInfoCacheUtils.getInstance().isNewArticle(assetsInfo)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // With an empty icon URL no load starts, so the icon view keeps whatever image it held
            // before.
            if (!StringUtils.isEmpty(assetsInfo.baseThAppAds.icon)) {
                ImageLoaderProvider.getInstance().getImageLoader().displayImage(assetsInfo.baseThAppAds.icon, iconImageView);
            }

            // A null title or subhead becomes empty text, which clears any earlier text instead of
            // leaving it.
            contentGuidanceTitleTextView.setText(assetsInfo.baseThAppAds.getTitle() == null ? "" : assetsInfo.baseThAppAds.getTitle());
            contentGuidanceSummaryTextView.setText(assetsInfo.baseThAppAds.getSubhead() == null ? "" : assetsInfo.baseThAppAds.getSubhead());

            String startTime = assetsInfo.baseThAppAds.getStartTime();
            contentGuidanceDateTextView.setText(TimeUtils.getFormatedDateTimeStr(startTime, "MM-dd"));
            setVisibility(VISIBLE);
        }
    }

    /**
     * Fires for taps anywhere on the card and does nothing without an asset. Navigation needs the
     * ad block, but the analytics event is logged either way, with the fund code attached only for
     * the list and detail sources.
     */
    @Override
    public void onClick(View v) {
        if (assetsInfo != null) {
            if (assetsInfo.baseThAppAds != null)
                H5AndNativeSkipManager.getInstance().skipByInfo(assetsInfo.baseThAppAds.getForwardInfo());
            if (from == FROM_PROPERTY_LIST) {
                UserEventAnalysis.onCommenEvent(v.getContext(), "click", "clk_hold_fund_comp", "fundid", assetsInfo.getFundCode());
            } else if (from == FROM_PROPERTY_NEW_COMP) {
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_hold_fund_new_comp");
            } else if (from == FROM_PROPERTY_DETAIL) {
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_hold_fund_delt_comp", "fundid", assetsInfo.getFundCode());
            }
        }
    }

    @OnClick(R.id.closeImageView)
    public void onClickClose(View view) {
        // Records the asset in the same cache whose isNewArticle check setData uses, then hides
        // the card and broadcasts.
        AssetInfoCacheUtils.getInstance().saveArticleId(assetsInfo);
        setVisibility(GONE);
        sendCloseEventBus();
    }

    private void sendCloseEventBus() {
        // The event id and bundle key must match the ones receiveCloseEventBus reads; the asset
        // travels as a Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_key_aticleid", assetsInfo);
        EventBusUtils.post(1081, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveCloseEventBus(EventBusUtils.CommonEvent event) {
        // An instance whose own asset has no content id never hides on this event.
        if (assetsInfo == null || assetsInfo.getContentGuidance() == null || assetsInfo.getContentGuidance().contentId == null)
            return;
        if (1081 == event.id) {
            Bundle data = event.data;
            if (data != null) {
                AssetsInfo closedAsset = (AssetsInfo) data.getSerializable("extra_key_aticleid");
                if (closedAsset != null && closedAsset.getContentGuidance() != null && closedAsset.getContentGuidance().contentId != null) {
                    // contentId is unboxed into an int here, so the check below compares values,
                    // not Integer identity.
                    int closedMessageId = closedAsset.getContentGuidance().contentId;
                    // Missing codes count as empty strings. For example, a closed asset with
                    // contentId 7 and fundCode null hides a card whose asset has contentId 7 and
                    // fundCode "", provided the product codes also match. The sending card matches
                    // itself and is simply hidden again.
                    String closedFundCode = closedAsset.fundCode != null ? closedAsset.fundCode : "";
                    String closedProductCode = closedAsset.productCode != null ? closedAsset.productCode : "";
                    String topMessageFundCode = assetsInfo.fundCode != null ? assetsInfo.fundCode : "";
                    String topMessageProductCode = assetsInfo.productCode != null ? assetsInfo.productCode : "";
                    if (closedMessageId == assetsInfo.getContentGuidance().contentId
                            && closedFundCode.equals(topMessageFundCode) && closedProductCode.equals(topMessageProductCode)
                            ) {
                        setVisibility(GONE);
                    }
                }
            }
        }
    }

}
