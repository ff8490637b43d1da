/*
 * Shows a dismissible guidance card with an icon, title, subhead, short start date and an unread
 * badge. It can be fed an AssetsInfo directly, or a ViewCard whose first item setData(ViewCard)
 * turns into an AssetsInfo; both paths end in setView, which logs an exposure event, fills the
 * views and makes the whole card clickable. Whether mViewCard is set decides which cache holds
 * read and closed state: ViewCardCache for a ViewCard, AssetInfoCacheUtils otherwise. While
 * attached, the view listens on the event bus, so a close event (id 1081) posted by any instance,
 * this one included, hides a card showing the same guidance.
 */
package com.miratia.client.property.api;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.ifinance.share.cms.BaseThAppAds;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.assetinfocache.AssetInfoCacheUtils;
import com.miratia.client.thutils.api.cache.ViewCardCache;
import com.miratia.client.thutils.api.home.HomePageUtils;
import com.miratia.client.thutils.api.log.THLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyAssetsGuidanceView extends RelativeLayout implements View.OnClickListener {
    @BindView(com.miratia.client.R.id.BaseQuickAdapter_swiping_support)
    View mBadgeView;
    @BindView(com.miratia.client.R.id.action_menu_presenter)
    MiratiaImageView mIconIv;
    @BindView(com.miratia.client.R.id.listMode)
    MiratiaTextView mTitleTv;
    @BindView(com.miratia.client.R.id.WEB_VIEW_CLIENT_DELEGATE)
    MiratiaTextView mDateTv;
    @BindView(com.miratia.client.R.id.action_bar_activity_content)
    MiratiaTextView mDesTv;

    /**
     * The AssetsInfo on screen; in ViewCard mode this is the AssetsInfo built from the card's
     * first item, with only baseThAppAds filled in.
     */
    private AssetsInfo mData;
    private OnPropertyAssetsGuidanceListener mListener;
    /**
     * Set only by setData(ViewCard) and cleared by setData(AssetsInfo); whether it is null decides
     * which cache onClick, onClose and the badge use.
     */
    private ViewCard mViewCard;
    /**
     * Read by setView to pick which exposure event to log, so it must be set before setData to
     * take effect for that call.
     */
    private boolean isPropertyHome;

    public void setPropertyHome(boolean propertyHome) {
        isPropertyHome = propertyHome;
    }

    public PropertyAssetsGuidanceView(Context context) {
        this(context, null);
    }

    public PropertyAssetsGuidanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyAssetsGuidanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_property_assets_guidance, this);
        // Binding must follow inflate, because the annotated ids only exist once the layout has
        // been added to this view.
        ButterKnife.bind(this, this);
        mTitleTv.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so close events reach this view only
        // while it is in a window.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }

    /**
     * Hides the card for null data, missing ads, or guidance AssetInfoCacheUtils marks as closed.
     * Otherwise it clears mViewCard, so every later read and close action goes to
     * AssetInfoCacheUtils.
     */
    public void setData(AssetsInfo data) {
        if (data == null || data.baseThAppAds == null
                || AssetInfoCacheUtils.getInstance().isClosed(data)) {
            setVisibility(GONE);
            return;
        }
        mViewCard = null;
        setView(data);
    }

    private void setView(AssetsInfo data) {
        if (isPropertyHome) {
            String content = "";
            // A null ad id is logged as an empty string rather than "null".
            if (data.getBaseThAppAds().getId() != null) {
                content = String.valueOf(data.getBaseThAppAds().getId());
            }
            UserEventAnalysis.onExposureEvent(getContext(),this, "clk_second_holdlist_accompany1", "id", content);
        }
        if (!isPropertyHome) {
            // Off the property home, the exposure is keyed by fund code instead of ad id. In
            // ViewCard mode the built AssetsInfo carries no fund code.
            UserEventAnalysis.onExposureEvent(getContext(), this, "clk_hold_fund_article", "id", data.getFundCode());
        }
        setVisibility(VISIBLE);
        // mData must be set before the badge check below, because the AssetInfoCacheUtils branch
        // reads it.
        mData = data;
        // setData(AssetsInfo) clears mViewCard, so the badge follows ViewCardCache only while a
        // ViewCard is bound. The badge shows while the entry is unread.
        if (mViewCard != null) {
            if (!ViewCardCache.getInstance().isRead(mViewCard)) {
                mBadgeView.setVisibility(View.VISIBLE);
            } else {
                mBadgeView.setVisibility(View.GONE);
            }
        } else {
            if (!AssetInfoCacheUtils.getInstance().isRead(mData)) {
                mBadgeView.setVisibility(View.VISIBLE);
            } else {
                mBadgeView.setVisibility(View.GONE);
            }
        }

        // With no icon URL, nothing is loaded, so mIconIv keeps whatever image it already had.
        if (!StringUtils.isEmpty(mData.baseThAppAds.icon)) {
            Glide.with(getContext()).load(mData.baseThAppAds.icon).into(mIconIv);
        }
        // Missing titles and subheads become "" so the previous card's text is overwritten.
        mTitleTv.setText(StringUtils.isEmpty(mData.baseThAppAds.getTitle()) ? ""
                : mData.baseThAppAds.getTitle());
        mDesTv.setText(StringUtils.isEmpty(mData.baseThAppAds.getSubhead()) ? ""
                : mData.baseThAppAds.getSubhead());
        // The start time is shown as "MM-dd". If formatting throws, the error is logged and the
        // raw string is shown instead; an empty start time clears the date.
        if (!StringUtils.isEmpty(mData.baseThAppAds.getStartTime())) {
            try {
                mDateTv.setText(TimeUtils.getFormatedDateTimeStr(mData.baseThAppAds.getStartTime(), "MM-dd"));
            } catch (Exception e) {
                THLog.error(getClass().getSimpleName(), e.getMessage());
                mDateTv.setText(mData.baseThAppAds.getStartTime());
            }
        } else {
            mDateTv.setText("");
        }
        // The card only becomes clickable once it has data. Calling this again on each setView
        // sets the same listener.
        super.setOnClickListener(this);
    }

    /**
     * Hides the card when the ViewCard is null, has no items, has a null first item, or was
     * recorded by an earlier onClose. Only the first item is used: its id, its primary title, the
     * "adsIcon", "content" and "startDate" extra attributes, and its forward info are copied into
     * a new BaseThAppAds.
     */
    public void setData(ViewCard viewCard) {
        if (viewCard == null || ListUtils.isEmpty(viewCard.viewCardItems)
                || viewCard.viewCardItems.get(0) == null || ViewCardCache.getInstance().isRecord(viewCard)) {
            setVisibility(GONE);
            return;
        }
        mViewCard = viewCard;
        ViewCardItem viewCardItem = viewCard.viewCardItems.get(0);
        // The cast narrows cardItemId to the int that setId receives here.
        int contentId = (int) viewCardItem.cardItemId;
        String icon = HomePageUtils.getExtAttriValue(viewCardItem, "adsIcon");
        String title = viewCardItem.primaryTitle;
        String subhead = HomePageUtils.getExtAttriValue(viewCardItem, "content");
        String startTime = HomePageUtils.getExtAttriValue(viewCardItem, "startDate");

        BaseThAppAds baseThAppAds = new BaseThAppAds();
        baseThAppAds.setId(contentId);
        baseThAppAds.setIcon(icon);
        baseThAppAds.setTitle(title);
        baseThAppAds.setSubhead(subhead);
        baseThAppAds.setStartTime(startTime);
        baseThAppAds.setForwardInfo(viewCardItem.forwardInfo);
        AssetsInfo assetsInfo = new AssetsInfo();
        assetsInfo.baseThAppAds = baseThAppAds;
        // mViewCard was set above, so setView takes the badge state from ViewCardCache.
        setView(assetsInfo);
    }

    public void setOnPropertyAssetsGuidanceListener(OnPropertyAssetsGuidanceListener listener) {
        mListener = listener;
    }

    /**
     * First notifies the listener, passing a null ViewCard in AssetsInfo mode. Then it marks the
     * entry read in the matching cache, hides the badge and navigates using the ad's forward info.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onPropertyAssetsGuidanceClick(mData.baseThAppAds, mViewCard);
        }

        if (mViewCard != null) {
            ViewCardCache.getInstance().read(mViewCard);
        } else if (mData != null) {
            AssetInfoCacheUtils.getInstance().read(mData);
            // Only the AssetInfoCacheUtils path posts event 1101.
            EventBusUtils.post(1101);
        }

        if (mBadgeView.getVisibility() == View.VISIBLE) {
            mBadgeView.setVisibility(View.GONE);
        }
        if (mData != null) {
            H5AndNativeSkipManager.getInstance().skipByInfo(mData.baseThAppAds.getForwardInfo());
        }
    }

    /**
     * Marks the entry as dismissed in the cache that the matching setData checks.
     * ViewCardCache.record is tested by isRecord, and AssetInfoCacheUtils.close by isClosed. It
     * then hides the card, broadcasts the close and notifies the listener.
     */
    @OnClick(com.miratia.client.R.id.close_iv)
    public void onClose() {
        if (mViewCard != null) {
            ViewCardCache.getInstance().record(mViewCard);
        } else {
            AssetInfoCacheUtils.getInstance().close(mData);
        }
        setVisibility(GONE);
        // Broadcasting lets other instances showing the same guidance hide as well.
        sendCloseEventBus();
        if (mListener != null) {
            mListener.onPropertyAssetsGuidanceCloseClick(mData.baseThAppAds, mViewCard);
        }
    }

    /**
     * Wraps mData in a Bundle under "extra_key_aticleid", the key receiveCloseEventBus reads back.
     */
    private void sendCloseEventBus() {
        Bundle data = new Bundle();
        data.putSerializable("extra_key_aticleid", mData);
        EventBusUtils.post(1081, data);
    }

    /**
     * Sticky subscriber, delivered on the main thread. It hides this card when a 1081 event
     * carries guidance with the same content id, fund code and product code, with null codes
     * counted as "". Example: an event with content id 7, fund code null and product "P1" hides a
     * card with content id 7, fund code "" and product "P1".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveCloseEventBus(EventBusUtils.CommonEvent event) {
        // A card whose data has no content guidance id ignores every event.
        if (mData == null || mData.getContentGuidance() == null || mData.getContentGuidance().contentId == null) {
            return;
        }
        if (1081 == event.id) {
            Bundle bundle = event.data;
            if (bundle != null) {
                AssetsInfo assetsInfo = (AssetsInfo) bundle.getSerializable("extra_key_aticleid");
                if (assetsInfo != null && assetsInfo.getContentGuidance() != null
                        && assetsInfo.getContentGuidance().contentId != null) {
                    int closeEventId = assetsInfo.getContentGuidance().contentId;
                    String closeEventFundCode = assetsInfo.fundCode == null ? "" : assetsInfo.fundCode;
                    String closeEventProductCode = assetsInfo.productCode == null ? "" : assetsInfo.productCode;
                    String FundCode = mData.fundCode == null ? "" : mData.fundCode;
                    String productCode = mData.productCode == null ? "" : mData.productCode;

                    // contentId was checked non-null above, so unboxing it here cannot throw.
                    if (closeEventId == mData.getContentGuidance().contentId
                            && closeEventFundCode.equals(FundCode) && closeEventProductCode.equals(productCode)) {
                        setVisibility(GONE);
                    }
                }
            }
        }
    }

    /**
     * Both callbacks receive the ad shown, and the source ViewCard, or null when the card was fed
     * an AssetsInfo.
     */
    public interface OnPropertyAssetsGuidanceListener {
        void onPropertyAssetsGuidanceClick(BaseThAppAds baseThAppAds, ViewCard viewCard);

        void onPropertyAssetsGuidanceCloseClick(BaseThAppAds baseThAppAds, ViewCard viewCard);
    }
}
