/*
 * Shows an introduction screen with a three-page image carousel, a link to the product
 * introduction and a button that opens the fund. setContentView triggers onContentChanged, which
 * binds the views and calls initViewData to build the pager adapter and style the circle
 * indicator. The open button starts ParentFundActivity, records in preferences that this is no
 * longer the first launch, and closes the splash. The product link opens an H5 help page inside
 * the current application.
 */
package com.miratia.client.parentfund.parentfund.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.CirclePagerIndicator;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.lang.ref.WeakReference;

public class SplashActivity extends ParentFundBaseActivity implements View.OnClickListener {

    private ImageView imgBack;
    private MiratiaTextView productInfoTextView;
    private MiratiaTextView openTextView;
    private ViewPager viewpager;
    private CirclePagerIndicator pageCircleIndicator;
    private SplashAdapter mPagerAdapter;

    /**
     * Built on the application context with no extras.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance()
                .getApplicationContext(), SplashActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extra data is read before the layout is set; here it only defers to the base class.
        initExtraData();
        setContentView(R.layout.activity_splash);
        StatusBarCompat.setStatusBarColor(this, ContextCompat
                .getColor(this, R.color.white));
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
    }

    /**
     * Runs from setContentView in onCreate, so every lookup below finds its view. initViewData can
     * then rely on viewpager and pageCircleIndicator being set.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();

        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);

        productInfoTextView = (MiratiaTextView) $(R.id.productInfoTextView);
        productInfoTextView.setOnClickListener(this);
        openTextView = (MiratiaTextView) $(R.id.openTextView);
        openTextView.setOnClickListener(this);

        viewpager = (ViewPager) $(R.id.banner);
        pageCircleIndicator = (CirclePagerIndicator) $(R.id.pageCircleIndicator) ;

        initViewData();
    }

    @Override
    public void onClick(View v) {

        if (v == imgBack) {
            this.onBackPressed();
        } else if (v == productInfoTextView) {
            skipToIntroduction();
        } else if (v == openTextView) {
            // The first-launch flag is cleared only by this tap, not by leaving through back.
            Intent intent = ParentFundActivity.newIntent();
            skip(intent);
            PreferencesUtils.setParentFundIsNotFirstLaunch();
            finish();
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        mPagerAdapter = new SplashAdapter(this, viewpager);
        viewpager.setAdapter(mPagerAdapter);
        pageCircleIndicator.bindViewPager(viewpager);
        // Indicator sizes are given in dp and converted to pixels: 20 dp spacing, 3.5 dp radius
        // and 1 dp stroke.
        pageCircleIndicator.setIndicatorMargin(ViewCalculateUtils.getInstance().dip2px(this, 20f));
        pageCircleIndicator.setIndicatorRadius(ViewCalculateUtils.getInstance().dip2px(this, 3.5f));
        pageCircleIndicator.setStrokeWidth(ViewCalculateUtils.getInstance().dip2px(this, 1f));
        pageCircleIndicator.setNormalColor(ContextCompat.getColor(this,
                R.color.parent_fund_highlight_50));
        pageCircleIndicator.setSelectedColor(ContextCompat.getColor(this,
                R.color.parent_fund_highlight));

    }

    /**
     * 跳转到介绍
     */
    private void skipToIntroduction() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(
                getActivityApplication(),
                SLBUrl.FILIALFUND_HELP_TEMPLATE,
                getString(R.string.product_intro));
    }

    /**
     * Inflates all three pages up front and hands out the same ImageView objects each time,
     * holding the context only weakly.
     */
    private static class SplashAdapter extends PagerAdapter {

        private WeakReference<Context> mContextRef;
        private ImageView[] mPagerViews;
        private ViewGroup container;
        /**
         * Must equal the length of imgIds, since initInternal indexes imgIds up to PAGER_COUNT -
         * 1.
         */
        private static final int PAGER_COUNT = 3;
        private int[] imgIds = new int[] { R.drawable.parentfund_splash_1,
                R.drawable.parentfund_splash_2,
                R.drawable.parentfund_splash_3};

        public SplashAdapter(Context context, ViewGroup container) {
            mPagerViews = new ImageView[PAGER_COUNT];
            mContextRef = new WeakReference<Context>(context);
            this.container = container;

            initInternal();
        }

        private void initInternal() {
            for (int i = 0; i < PAGER_COUNT; i++) {
                if (mContextRef.get() == null) {
                    break;
                }

                mPagerViews[i] = (ImageView) LayoutInflater.from(mContextRef.get())
                        .inflate(R.layout.item_splash, container, false);
                ImageLoaderProvider.getInstance().getImageLoader()
                        .displayImage("drawable://" + imgIds[i], mPagerViews[i],
                                ImageLoaderProvider.getInstance().getmNoCacheImgOptioins());
            }
        }

        @Override
        public int getCount() {
            return PAGER_COUNT;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Adds the prebuilt page and returns that same view as the page key, which is why
         * isViewFromObject can compare by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mPagerViews[position], ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return mPagerViews[position];
        }

        /**
         * Removes the page from the pager only; the view stays in mPagerViews and is added again
         * when that page comes back.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

}
