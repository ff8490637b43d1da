package com.miratia.client.thcommonui.api.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.miratia.client.thcommonui.api.banner.listener.OnBannerListener;
import com.miratia.client.thcommonui.api.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner that pages through its items in a loop: one view per item (made and filled by the image
 * loader), a row of dots showing the current item, and auto play that moves on every few seconds
 * and pauses while the banner is touched. A tap reports the item's position to the listener.
 *
 * @param <T> the item view type
 * @param <V> the item data type
 */
public abstract class BaseBanner<T extends View, V> extends FrameLayout {

    /** Indicator styles, as given to updateBannerStyle: no dots, or one dot per item. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator gravities, as given to setIndicatorGravity. */
    public static final int INDICATOR_LEFT = 5;
    public static final int INDICATOR_CENTER = 6;
    public static final int INDICATOR_RIGHT = 7;

    private static final int DELAY_TIME = 3000;

    private final List<V> images = new ArrayList<>();
    private final List<T> imageViews = new ArrayList<>();
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private ImageLoaderInterface<T, V> imageLoader;
    private OnBannerListener listener;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private int bannerStyle = CIRCLE_INDICATOR;
    private float heightRatio;
    private final BannerPagerAdapter adapter = new BannerPagerAdapter();
    private boolean isAutoPlay = true;
    private int count;
    private int currentItem;
    private final int indicatorSize;
    private final int indicatorMargin;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay) {
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    viewPager.setCurrentItem(currentItem, false);
                } else {
                    viewPager.setCurrentItem(currentItem);
                }
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        indicatorSize = dp(6);
        indicatorMargin = dp(3);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(8);
        indicatorParams.leftMargin = dp(10);
        indicatorParams.rightMargin = dp(10);
        addView(indicator, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                updateIndicator(toRealPosition(position));
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(toRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
                // The first and last pages are copies of the last and first items: once the pager
                // rests on one, it jumps to the item itself so the loop has no end.
                if (count > 1 && state == ViewPager.SCROLL_STATE_IDLE) {
                    if (currentItem == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (currentItem == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The view made for an item when the image loader makes none. */
    protected abstract T createDefaultImageView(Context context);

    public BaseBanner<T, V> setImageLoader(ImageLoaderInterface<T, V> imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public BaseBanner<T, V> setImages(List<V> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        count = images.size();
        return this;
    }

    public BaseBanner<T, V> setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Hears the pager with positions counted in items, so the loop's extra pages never show.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    /** The items shown, in order; a click position indexes this list. */
    public List<V> getImageUrls() {
        return images;
    }

    /**
     * Makes the banner as high as its image area is wide times the ratio; 0 leaves the height to
     * the layout.
     */
    public BaseBanner<T, V> setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
        requestLayout();
        return this;
    }

    /**
     * Space around the image area inside the banner.
     */
    public BaseBanner<T, V> setMargins(int left, int top, int right, int bottom) {
        LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        viewPager.setLayoutParams(params);
        return this;
    }

    /**
     * Insets each page by the margin on the left and right; with clipToPadding off the
     * neighbouring pages show in that space.
     */
    public BaseBanner<T, V> setBannerImageMarginHorizontal(int margin) {
        viewPager.setPadding(margin, 0, margin, 0);
        return this;
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        super.setClipToPadding(clipToPadding);
        if (viewPager != null) {
            viewPager.setClipToPadding(clipToPadding);
        }
    }

    /**
     * NOT_INDICATOR hides the dots; any other style shows one dot per item.
     */
    public BaseBanner<T, V> updateBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        indicator.setVisibility(bannerStyle != NOT_INDICATOR && count > 1 ? VISIBLE : GONE);
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int imageWidth = width - getPaddingLeft() - getPaddingRight() - params.leftMargin - params.rightMargin;
            int height = (int) (Math.max(0, imageWidth) * heightRatio) + getPaddingTop() + getPaddingBottom()
                    + params.topMargin + params.bottomMargin;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Places the dots: 5 left, 6 centre, 7 right.
     */
    public BaseBanner<T, V> setIndicatorGravity(int type) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        switch (type) {
            case INDICATOR_LEFT:
                params.gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case INDICATOR_RIGHT:
                params.gravity = Gravity.BOTTOM | Gravity.END;
                break;
            default:
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }
        indicator.setLayoutParams(params);
        return this;
    }

    /** Shows the items set so far, from the first, and starts auto play. */
    public BaseBanner<T, V> start() {
        setUpViews();
        if (isAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    /** Replaces the items and shows them from the first. */
    public void update(List<V> imageUrls) {
        setImages(imageUrls);
        start();
    }

    public void startAutoPlay() {
        isAutoPlay = true;
        removeCallbacks(autoPlayTask);
        postDelayed(autoPlayTask, DELAY_TIME);
    }

    public void stopAutoPlay() {
        isAutoPlay = false;
        removeCallbacks(autoPlayTask);
    }

    private int toRealPosition(int position) {
        if (count <= 1) {
            return 0;
        }
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void setUpViews() {
        imageViews.clear();
        // With more than one item, a copy of the last item leads and a copy of the first trails.
        int pages = count > 1 ? count + 2 : count;
        for (int i = 0; i < pages; i++) {
            int real = toRealPosition(i);
            T view = imageLoader != null ? imageLoader.createImageView(getContext()) : null;
            if (view == null) {
                view = createDefaultImageView(getContext());
            }
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(real), view);
            }
            imageViews.add(view);
        }
        setUpIndicator();
        currentItem = count > 1 ? 1 : 0;
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(currentItem, false);
        updateIndicator(0);
    }

    private void setUpIndicator() {
        indicator.removeAllViews();
        indicator.setVisibility(bannerStyle != NOT_INDICATOR && count > 1 ? VISIBLE : GONE);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            params.leftMargin = indicatorMargin;
            params.rightMargin = indicatorMargin;
            indicator.addView(dot, params);
        }
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(drawable);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (count > 1) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(autoPlayTask);
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) && isAutoPlay) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            T view = imageViews.get(position);
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(toRealPosition(position));
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
