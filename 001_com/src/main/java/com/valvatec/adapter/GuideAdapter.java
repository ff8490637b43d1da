/*
 * Builds one full-screen LottieAnimationView per guide name in the constructor. Depending on
 * GuideProvider's detected type, each view shows either a drawable loaded through the image loader
 * or a looping Lottie animation from assets. The pager then only attaches and detaches these
 * prebuilt views and never creates new ones. The last page's view gets a click handler that
 * forwards to the listener set through setOnGuidePageOnClickListener.
 */
package com.valvatec.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valvatec.GuideProvider;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ResUtils;

public class GuideAdapter extends PagerAdapter {

    private Context context;
    private OnGuidePageOnClickListener listener;
    /**
     * Indexed by page position. Its length matches picNames, which is also what getCount reports,
     * so every position the pager asks for has a view.
     */
    private LottieAnimationView[] mImageViews; // 引导页视图

    public GuideAdapter(Context context) {

        this.context = context;
        // The array must be sized before initInternal fills it.
        mImageViews = new LottieAnimationView[GuideProvider.getInstance().picNames.length];
        initInternal();
    }

    private void initInternal() {
        for (int i = 0; i < GuideProvider.getInstance().picNames.length; i++) {

            mImageViews[i] = new LottieAnimationView(context);
            mImageViews[i].setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // getGuideType re-probes the assets and resources for every page and for each branch
            // test. If it returns 0, neither branch runs and the view stays blank.
            if (GuideProvider.getInstance().getGuideType(context) == GuideProvider.GUIDETYPE_PIC) {

                mImageViews[i].setScaleType(ImageView.ScaleType.CENTER_CROP);

                ImageLoaderProvider.getInstance().getImageLoader().displayImage("drawable://" + ResUtils.getResIdByName(context, GuideProvider.getInstance().picNames[i], "drawable", GuideProvider.getInstance().resPkg),
                        mImageViews[i], ImageLoaderProvider.getInstance().getmNoCacheImgOptioins());
            } else if (GuideProvider.getInstance().getGuideType(context) == GuideProvider.GUIDETYPE_ANI) {

                // The animation loops forever and starts at once, even for pages not yet on
                // screen.
                mImageViews[i].setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                mImageViews[i].setRepeatCount(ValueAnimator.INFINITE);
                mImageViews[i].setAnimation(GuideProvider.getInstance().picNames[i] + ".json");
                mImageViews[i].playAnimation();
            }

        }
    }

    @Override
    public int getCount() {
        return GuideProvider.getInstance().picNames == null ? 0 : GuideProvider.getInstance().picNames.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 最后一个加点击事件
        if (position == (GuideProvider.getInstance().picNames.length - 1)) {
            // The listener field is read at click time, so a listener set after this page was
            // created is still called. Each time the last page is instantiated, its click handler
            // is replaced.
            mImageViews[position].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSkipLauncherClick();
                    }
                }
            });
        }
        // The same view object is re-added every time its position is instantiated. It must have
        // been removed by destroyItem first, because adding a view that still has a parent throws.
        container.addView(mImageViews[position], ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return mImageViews[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnGuidePageOnClickListener(OnGuidePageOnClickListener l) {
        this.listener = l;
    }

    public interface OnGuidePageOnClickListener {
        void onSkipLauncherClick();
    }
}
