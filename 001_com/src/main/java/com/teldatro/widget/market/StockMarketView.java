/*
 * A collapsible market bar. While collapsed, it rotates the first three quotes through two
 * swapping line views on a timer. On a click it expands into a three-column grid of all quotes,
 * with a dimming shadow behind it. setData shows or hides the bar and feeds both the grid and the
 * rotator. Clicks flip isCollapsed, which stops or restarts the timer and sets the direction of
 * the slide and fade animations.
 */
package com.teldatro.widget.market;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.config.IndexMarket;
import com.miratia.client.R;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.TimerHandler;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

/**
 * 股市视图
 */
public class StockMarketView extends RelativeLayout {

    @BindView(R2.id.expanded_tv)
    MiratiaTextView mExpandedTv;
    @BindView(R.id.current_item_view)
    StockMarketSwitchItemView mCurrentItemView;
    @BindView(R.id.next_item_view)
    StockMarketSwitchItemView mNextItemView;
    @BindView(R.id.arrow_iv)
    MiratiaImageView mArrowIv;
    @BindView(R.id.stock_market_layout)
    THRecyclerView mStockMarketLayout;
    @BindView(R.id.shadow_layout)
    View mShadowLayout;
    @BindDrawable(R.drawable.ic_arrow_down_gray)
    Drawable mArrowDownDrawable;
    @BindDrawable(R.drawable.ic_arrow_up_gray)
    Drawable mArrowUpDrawable;
    /**
     * Starts collapsed, so the first valid setData starts the rotation. expanded and collapsed
     * flip it before running the toggles, which read it for their direction.
     */
    private boolean isCollapsed = true;
    private StockMarketAdapter mStockMarketAdapter;

    /**
     * Index of the quote last slid in, cycling 0, 1, 2. Only the first three list entries are ever
     * rotated.
     */
    private int mSwitchIndex;
    private TimerHandler mTimerHandler;

    /**
     * Stays null until a list of at least three quotes arrives, which is why both click handlers
     * check it first.
     */
    private List<IndexMarket> mMarketList;

    public StockMarketView(Context context) {
        this(context, null);
    }

    public StockMarketView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockMarketView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, com.miratia.client.launcher.ui.R.layout.view_stock_market, this);
        ButterKnife.bind(this, this);

        // Made clickable so taps on the shadow are consumed by it and routed to onShadowClick
        // instead of reaching the views below.
        mShadowLayout.setClickable(true);
        mStockMarketLayout.setLayoutManager(new GridLayoutManager(context, 3));
        mStockMarketAdapter = new StockMarketAdapter();
        mStockMarketLayout.setAdapter(mStockMarketAdapter);
        mTimerHandler = new TimerHandler();
        mTimerHandler.setOnTimerTrickListener(new TimerHandler.OnTimerTrickListener() {
            @Override
            public void onTimerTrick() {
                // Advances 0 to 1 to 2 and back to 0. With a list of five quotes, entries 3 and 4
                // appear only in the grid.
                mSwitchIndex = mSwitchIndex == 2 ? 0 : mSwitchIndex + 1;
                switchItem(mSwitchIndex);
            }
        });
        mTimerHandler.setTimeDelaySecond(2);
    }

    public void setData(List<IndexMarket> data) {
        // Fewer than three quotes hides the whole bar and keeps the earlier list, because the
        // rotator reads indexes 0 to 2 directly.
        if (ListUtils.isEmpty(data) || data.size() < 3) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        mMarketList = data;
        initMarketData(mMarketList);
        initSwitchData(mMarketList);
    }

    private void initMarketData(List<IndexMarket> data) {
        mStockMarketAdapter.setDataList(data);
    }

    private void initSwitchData(List<IndexMarket> data) {
        // Resets the cycle, so the first tick moves to index 1: quote 0 slides out and quote 1
        // slides in.
        mSwitchIndex = 0;
        mCurrentItemView.setData(data.get(mSwitchIndex));
        mNextItemView.setData(data.get(mSwitchIndex + 1));

        // While the bar is expanded the timer stays stopped; collapsed restarts it later.
        if (isCollapsed) {
            startSwitch();
        }
    }

    private void switchItem(int index) {
        // The outgoing item is the previous index, which wraps 0 to 2, the reverse of the timer.
        IndexMarket currentItem = mMarketList.get(index == 0 ? 2 : index - 1);
        IndexMarket nextItem = mMarketList.get(index);

        // Both views are refilled before animating. For a tick to 2, quote 1 goes into the
        // outgoing view and quote 2 into the incoming one.
        mCurrentItemView.setData(currentItem);
        mNextItemView.setData(nextItem);

        hideAnimation(mCurrentItemView);
        showAnimation(mNextItemView);
        // The fields swap so mCurrentItemView names the view just shown, which the next tick hides
        // and expanded makes GONE.
        StockMarketSwitchItemView tmp = mCurrentItemView;
        mCurrentItemView = mNextItemView;
        mNextItemView = tmp;
    }

    public void startSwitch() {
        mTimerHandler.start();
    }

    public void stopSwitch() {
        mTimerHandler.stop();
    }

    @OnClick(R.id.switch_view)
    public void onSwitchViewClick() {
        // Ignores clicks until a valid list has arrived.
        if(ListUtils.isEmpty(mMarketList)){
            return;
        }
        if (isCollapsed) {
            expanded();
        } else {
            collapsed();
        }
    }

    @OnClick(R.id.shadow_layout)
    public void onShadowClick() {
        if(ListUtils.isEmpty(mMarketList)){
            return;
        }
        if (!isCollapsed) {
            collapsed();
        }
    }

    private void expanded() {
        // Set before the toggles that read it: false makes the grid slide in and the shadow fade
        // in.
        isCollapsed = false;
        stopSwitch();

        mExpandedTv.setVisibility(VISIBLE);
        // Hides the rotating line so only the expanded label shows in the bar.
        mCurrentItemView.setVisibility(GONE);
        mArrowIv.setImageDrawable(mArrowDownDrawable);

        toggleStockMarket();
        toggleShadow();
    }

    private void collapsed() {
        isCollapsed = true;
        startSwitch();

        mExpandedTv.setVisibility(GONE);
        mCurrentItemView.setVisibility(VISIBLE);
        mArrowIv.setImageDrawable(mArrowUpDrawable);

        toggleStockMarket();
        toggleShadow();
    }

    private TranslateAnimation showAnimation(final View view) {
        // Made visible first, because an earlier hide may have left it GONE. It then slides from
        // one parent height below into place over 300 ms.
        view.setVisibility(VISIBLE);
        TranslateAnimation anim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f
        );

        anim.setDuration(300);
        view.startAnimation(anim);
        return anim;
    }

    private TranslateAnimation hideAnimation(final View view) {
        // Slides from its place to one parent height above, and turns GONE when the animation
        // ends.
        TranslateAnimation anim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, -1f
        );

        anim.setDuration(300);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(anim);
        return anim;
    }

    private void toggleStockMarket() {
        // On expand, with isCollapsed false, the grid moves from one own height down (1) to its
        // place (0). On collapse it moves from 0 to 1 and then goes GONE.
        float fromY = isCollapsed ? 0f : 1f;
        float toY = isCollapsed ? 1f : 0f;
        // The grid must be visible for the animation to draw, which matters on expand when it
        // starts from GONE.
        if (GONE == mStockMarketLayout.getVisibility()) {
            mStockMarketLayout.setVisibility(VISIBLE);
        }

        TranslateAnimation anim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, fromY,
                TranslateAnimation.RELATIVE_TO_SELF, toY
        );
        anim.setDuration(300);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // isCollapsed is read when the animation ends, so if the bar was toggled again
                // mid-animation, the newest state decides visibility.
                mStockMarketLayout.setVisibility(isCollapsed ? GONE : VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mStockMarketLayout.startAnimation(anim);
    }

    private void toggleShadow() {
        float from = isCollapsed ? 1f : 0f;
        float to = isCollapsed ? 0f : 1f;
        if (GONE == mShadowLayout.getVisibility()) {
            mShadowLayout.setVisibility(VISIBLE);
        }
        AlphaAnimation anim = new AlphaAnimation(from, to);
        // 100 ms, so the shadow finishes before the 300 ms slide of the grid.
        anim.setDuration(100);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Collapsing ends with the shadow GONE, so it no longer catches taps.
                mShadowLayout.setVisibility(isCollapsed ? GONE : VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mShadowLayout.startAnimation(anim);
    }
}
