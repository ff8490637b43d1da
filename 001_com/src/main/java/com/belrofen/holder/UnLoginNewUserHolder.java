/*
 * Shows a banner card for users who are not logged in. The header comes from the CardObj and the
 * image URL from the first sub-card's left1Txt. The item's click listener is cleared on every bind
 * and set again only when the first sub-card has forwardInfo, so an empty or non-forwarding card
 * is not clickable.
 */
package com.belrofen.holder;

import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.widget.CardTitleView;

public class UnLoginNewUserHolder extends TodayBaseHolder {
    @BindView(R.id.title_view)
    CardTitleView titleView;

    @BindView(R.id.image)
    RatioImageView image;

    @BindString(R.string.more)
    String moreStr;

    public UnLoginNewUserHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The fixed ratio is handed to RatioImageView, which decides how it sizes the image.
        image.setHeightRatio(0.312f);
    }

    @Override
    public void bindData(final CardObj cardObj) {
        titleView.setTitle(cardObj.title);
        titleView.setSubTitle(cardObj.subTitle);
        // With no moreItem the right button is hidden, so a recycled holder drops an earlier
        // card's button.
        if (cardObj.moreItem != null) {
            titleView.setRightButton(moreStr, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5AndNativeSkipManager.getInstance().skipByInfo(cardObj.moreItem.forwardInfo);
                }
            });
        } else {
            titleView.hideRightButton();
        }
        // Cleared before the sub-card check, so the item stays unclickable whether subCards is
        // empty or forwardInfo is null.
        itemView.setOnClickListener(null);
        if (!ListUtils.isEmpty(cardObj.subCards)) {
            final SubCardObj subCard = cardObj.subCards.get(0);
            final String imageUrl = subCard.left1Txt;
            // Loading goes through the shared image loader with its default options; with no
            // sub-cards the image keeps whatever it showed before.
            ImageLoaderProvider.imageLoader().displayImage(imageUrl, image, ImageLoaderProvider.getInstance().getmLoadImageOptions());
            if (subCard.forwardInfo != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserEventAnalysis.onCommenEvent(itemView.getContext(), "click", "clk_home_newcust_banner");
                        H5AndNativeSkipManager.getInstance().skipByInfo(subCard.forwardInfo);
                    }
                });
            }
        }
    }
}
