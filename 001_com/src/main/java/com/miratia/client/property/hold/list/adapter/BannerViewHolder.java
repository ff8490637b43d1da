/*
 * Row holder for a banner carousel of ViewCardItems: the constructor sets the banner's height
 * ratio, how each item's image address is found and what a click does, and setData loads a card's
 * items, starts the rotation and logs an exposure event.
 */
package com.miratia.client.property.hold.list.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.client.property.app.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.hold.list.utils.PropertyHoldListUserAnalysisUtils;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thlaunchercomui.api.banner.ThBanner;
import com.miratia.client.thlaunchercomui.api.banner.listener.OnBannerListener;
import com.miratia.client.thlaunchercomui.api.banner.loader.ThBannerImageLoader;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.home.HomePageUtils;

public class BannerViewHolder extends THRecyclerViewHolder {
    @BindView(R2.id.banner_view)
    ThBanner<ViewCardItem> mBannerView;


    public BannerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mBannerView.setHeightRatio(0.215f);
        mBannerView.setImageLoader(new ThBannerImageLoader<ViewCardItem>() {
            @Override
            protected String getImageUrl(ViewCardItem item) {
                // The image address comes from the item's "adsIcon" extra attribute rather than a
                // fixed field.
                return HomePageUtils.getExtAttriValue(item, "adsIcon");
            }
        });
        mBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click is logged before the item is looked up, so it is counted even when the
                // item at that position is null.
                UserEventAnalysis.onCommenEvent(mBannerView.getContext(), "click",
                        PropertyHoldListUserAnalysisUtils.getInstance().getBottomBannerUserEventAnalysis());
                // getImageUrls yields ViewCardItems here, so the clicked item is read directly by
                // its position.
                ViewCardItem item = mBannerView.getImageUrls().get(position);
                if (item != null) {
                    H5AndNativeSkipManager.getInstance().skipByInfo(item.forwardInfo);
                }
            }
        });
    }

    public void setData(ViewCard viewCard) {
        // A null or empty card is ignored, so the banner keeps whatever items it showed before and
        // no exposure is logged.
        if (mBannerView != null && viewCard != null && !ListUtils.isEmpty(viewCard.viewCardItems)) {
            mBannerView.setImages(viewCard.viewCardItems);
            mBannerView.start();
            UserEventAnalysis.onExposureEvent(mBannerView.getContext(), mBannerView,
                    PropertyHoldListUserAnalysisUtils.getInstance().getBottomBannerUserEventAnalysis());
        }
    }
}
