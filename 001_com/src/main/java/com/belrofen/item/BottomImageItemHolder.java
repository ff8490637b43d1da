/*
 * Shows one full-width image whose height follows the loaded bitmap's aspect ratio, and opens the
 * item's forward target on tap. The url field records the last requested image. It stops reloads
 * of the same URL and lets Glide callbacks that arrive late for an older URL be ignored. Null data
 * or an empty URL resets the ratio to 0 and clears url.
 */
package com.belrofen.item;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.belrofen.localbean.BottomImageItemData;

public class BottomImageItemHolder extends HomeBaseHolder<BottomImageItemData> {


    private RatioImageView image;
    /**
     * The URL of the latest load request. Glide callbacks check against it to drop stale results.
     */
    private String url;

    public BottomImageItemHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.imgView);
        // Starts at ratio 0. The real ratio is set only once the bitmap's size is known.
        image.setHeightRatio(0);
        // The exposure event is registered once per holder, when it is created, not on each bind.
        UserEventAnalysis.onExposureEvent(image.getContext(),image,"clk_home_thintroduce");
    }

    @Override
    public void bindData(final BottomImageItemData bottomImageItemData) {
        if (bottomImageItemData == null || StringUtils.isEmpty(bottomImageItemData.iconUrl)) {
            image.setHeightRatio(0);
            // Clearing url makes the next bind with a valid URL reload, even if that URL matches
            // the old one.
            url = null;
            return;
        }

        // Replaced on every bind, so the click opens the forward target of the current data.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5AndNativeSkipManager.getInstance().skipByInfo(bottomImageItemData.forwardInfo);
                UserEventAnalysis.onCommenEvent(image.getContext(),"click","clk_home_thintroduce");
            }
        });
        // A bind with the same URL keeps the current bitmap and ratio without a new request.
        if (StringUtils.isEmpty(url) || !url.equals(bottomImageItemData.iconUrl)) {
            url = bottomImageItemData.iconUrl;
            final String loadUrl = url;
            Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // If the holder was rebound to another URL while this load was running, the
                    // result is dropped.
                    if (!loadUrl.equals(url)) {
                        return;
                    }
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    // Height divided by width: a 1080×360 bitmap gives about 0.333, so the view is
                    // one third as tall as it is wide.
                    float ratio = height * 1f / width;
                    image.setHeightRatio(ratio);
                    image.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    if (!loadUrl.equals(url)) {
                        return;
                    }
                    // On failure for the current URL, the ratio falls back to 0 as in the empty
                    // case.
                    image.setHeightRatio(0);
                }
            });
        }
    }
}
