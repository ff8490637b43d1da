/*
 * Shows a footer image whose height follows the loaded bitmap's aspect ratio, with an optional
 * click-through. The constructor inflates the layout, binds mRatioIv through ButterKnife and
 * registers an exposure event. setData loads the banner icon as a Bitmap. On success it sets the
 * height ratio to height/width and shows the image. On failure, or when there is no banner or URL,
 * the ratio is set to 0.
 */
package com.pelrolio.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.launcher.ui.R2;

public class FooterView extends FrameLayout {

    @BindView(R2.id.ratio_iv)
    RatioImageView mRatioIv;

    public FooterView(Context context) {
        super(context);
        // The layout must be inflated before ButterKnife.bind so that ratio_iv exists to be found.
        inflate(context, com.miratia.client.launcher.ui.R.layout.view_property_footer, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, ViewCalculateUtils.getInstance().dip2px(context, 20f), 0, 0);
        ButterKnife.bind(this,this);
        UserEventAnalysis.onExposureEvent(getContext(), this, "clk_my_thintroduce");
    }

    /**
     * 设置数据
     */
    public void setData(final Banner brandBanner) {
        if (brandBanner != null && !StringUtils.isEmpty(brandBanner.iconUrl)) {
            Glide.with(getContext()).asBitmap().load(brandBanner.iconUrl).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int w = resource.getWidth();
                    int h = resource.getHeight();
                    // Example: a 750x300 bitmap gives a ratio of 0.4, so the image is 0.4 times
                    // its width tall.
                    float ratio = h * 1.0f / w;
                    mRatioIv.setHeightRatio(ratio);
                    mRatioIv.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A height ratio of 0 is the same result as the no-URL branch.
                    mRatioIv.setHeightRatio(0);
                }
            });
            if (brandBanner.forwardInfo != null) {
                // The click listener is attached only when forwardInfo exists. On click,
                // navigation runs before the click event is reported.
                FooterView.this.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        H5AndNativeSkipManager.getInstance().skipByInfo(brandBanner.forwardInfo);
                        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_thintroduce");
                    }
                });
            }
        } else {
            mRatioIv.setHeightRatio(0);
        }
    }
}
