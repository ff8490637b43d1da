/*
 * Footer block that shows either a text line or a remote image and, when given a ForwardInfo,
 * navigates on click. Construction inflates the layout, sets full-width wrap-content layout params
 * and a 20dp top padding, binds the child views and records an exposure event. setData chooses
 * what to show, and setImageValue loads the bitmap with Glide and sizes the image view from the
 * bitmap's aspect ratio.
 */
package com.miratia.client.fund.api.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * Description of 抽取项目footerview
 */

public class FooterView extends FrameLayout {

    @BindView(com.miratia.client.R.id.search_plate)
    RatioImageView mRatioIv;

    @BindView(com.miratia.client.R.id.ifRoom)
    MiratiaTextView footerTextView;

    @BindView(com.miratia.client.R.id.never)
    LinearLayout footerTextLayout;


    public FooterView(@NonNull Context context) {
        this(context, null);
    }

    public FooterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, com.miratia.client.fund.api.R.layout.view_property_footer, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // dip2px converts 20dp to pixels for the current screen density.
        setPadding(0, ViewCalculateUtils.getInstance().dip2px(context, 20), 0, 0);
        // Binding must come after inflate so the child views can be found.
        ButterKnife.bind(this, this);
        // Recorded once for each constructed view, not for each setData call.
        UserEventAnalysis.onExposureEvent(getContext(), FooterView.this, "clk_fund_thintroduce");
    }

    public void setData(String footerText, String imageUrl, ForwardInfo forwardInfo) {

        // Text takes priority: when both text and an image URL are given, only the text is shown
        // and the image is never loaded.
        if (!StringUtils.isEmpty(footerText)) {
            footerTextLayout.setVisibility(VISIBLE);
            mRatioIv.setVisibility(GONE);
            footerTextView.setText(footerText);
        } else if (!StringUtils.isEmpty(imageUrl)) {
            mRatioIv.setVisibility(VISIBLE);
            footerTextLayout.setVisibility(GONE);
            setImageValue(imageUrl);
        } else {
            // With neither value present both children are hidden, leaving only the top padding.
            mRatioIv.setVisibility(GONE);
            footerTextLayout.setVisibility(GONE);
        }
        // The click target is the whole footer; a null ForwardInfo removes any listener set by an
        // earlier call, so a reused view stops navigating.
        if (forwardInfo != null) {
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5AndNativeSkipManager.getInstance().skipByInfo(forwardInfo);
                    // The click event uses the same event key as the exposure event in the
                    // constructor.
                    UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_thintroduce");
                }
            });
        } else {
            setOnClickListener(null);
        }
    }


    public void setImageValue(String url) {
        // Clearing the drawable first keeps the previous image from showing while the new one
        // loads.
        mRatioIv.setImageDrawable(null);
        if (StringUtils.isEmpty(url)) {
            // A height ratio of 0 is also what a failed load sets.
            mRatioIv.setHeightRatio(0.f);
        } else {
            Glide.with(getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    // The ratio is height divided by width as a float; for example, a 750x375
                    // bitmap gives 0.5, which is passed to the image view.
                    float heightRatio = height * 1f / width;
                    mRatioIv.setHeightRatio(heightRatio);
                    mRatioIv.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed load sets the ratio to 0, the same as an empty URL.
                    mRatioIv.setHeightRatio(0.f);
                }
            });
        }
    }
}
