/*
 * Shows one tappable image for the first sub card of a wallet card, sized to the image's own
 * aspect ratio. The constructor inflates the layout and binds the image view. setData then loads
 * the icon with Glide, resizes the view once the bitmap arrives, and wires a tap to an analytics
 * event and a navigation.
 */
package com.miratia.client.property.monetary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.miratia.app.ifinance.share.wallet.SubWalletCard;
import com.miratia.app.ifinance.share.wallet.WalletCard;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

public class FooterView extends FrameLayout {
    @BindView(R2.id.ratio_iv)
    RatioImageView mRatioIv;

    public FooterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_monetary_footer, this);
        // Full width with height from content, so the ratio image decides how tall the footer is.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, this);
        // The exposure event is registered once per view at construction, not on each setData
        // call.
        UserEventAnalysis.onExposureEvent(context, this, "clk_wallet_knowA");
    }

    public void setData(WalletCard data) {

        // A null card or one without sub cards hides the footer. A later card with sub cards makes
        // it visible again.
        if (data == null || ListUtils.isEmpty(data.getSubCards())) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Only the first sub card is used; any others in the list are ignored.
            final SubWalletCard item = data.getSubCards().get(0);
            String iconUrl = item.getIconUrl();
            if (StringUtils.isEmpty(iconUrl)) {
                // With no icon URL the height ratio is set to 0 and nothing is loaded.
                mRatioIv.setHeightRatio(0);
            } else {
                Glide.with(getContext()).asBitmap().load(iconUrl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        // The ratio is height over width, so a 750 × 200 bitmap gives 0.2667. It
                        // is set before the bitmap itself.
                        float height = resource.getHeight() * 1.0f / width;
                        mRatioIv.setHeightRatio(height);
                        mRatioIv.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed load falls back to ratio 0, the same as a missing URL.
                        mRatioIv.setHeightRatio(0);
                    }
                });
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap logs a click event with the card's burying point, then hands the
                        // card's forward info to the skip manager for navigation.
                        UserEventAnalysis.onCommenEvent(getContext(),"click", item.buryingPoint);
                        H5AndNativeSkipManager.getInstance().skipByInfo(item.getForwardInfo());
                    }
                });
            }
        }
    }
}
