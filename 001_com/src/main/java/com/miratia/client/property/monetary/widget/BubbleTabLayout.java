/*
 * Builds a row of up to three equal-width bubble tabs from wallet sub cards, with one selected tab
 * taller than the rest. setData trims the list and posts a rebuild that makes one
 * BubbleTabItemView per card through getItem. onMeasure fixes the row height, and onLayout lines
 * the tabs up side by side on the bottom edge. The selected position mIndex is shared by the
 * rebuild and every tab's click handler: tapping another tab swaps the selection and animates both
 * heights with an elastic curve.
 */
package com.miratia.client.property.monetary.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.miratia.app.ifinance.share.wallet.SubWalletCard;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;
import java.util.List;

public class BubbleTabLayout extends ViewGroup {

    private int mArrowHeight;
    private int mArrowWidth;
    private List<BubbleTabItemView> mItemList;
    private int mIndex = 0;
    private int MAX_HEIGHT;
    private int MIN_HEIGHT;

    private OnBubbleTabItemClickListener mListener;
    /**
     * Extra 10 dp added on top of the tallest tab. A tab growing from 56 to 72 dp overshoots to
     * about 76 dp on the elastic curve, which stays inside this margin.
     */
    private int mMoveMaxDistance;

    public BubbleTabLayout(Context context) {
        this(context, null);
    }

    public BubbleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleTabLayout(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mArrowWidth = ViewCalculateUtils.getInstance().dip2px(getContext(), 16);
        mArrowHeight = ViewCalculateUtils.getInstance().dip2px(getContext(), 8);
        mDataList = new ArrayList<>();
        mItemList = new ArrayList<>();
        MAX_HEIGHT = ViewCalculateUtils.getInstance().dip2px(context, 72);
        MIN_HEIGHT = ViewCalculateUtils.getInstance().dip2px(context, 56);
        mMoveMaxDistance = ViewCalculateUtils.getInstance().dip2px(context, 10);
    }

    private List<SubWalletCard> mDataList;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each tab has fixed pixel LayoutParams from getItem, so measureChild gives it exactly
            // that width and height.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

        }
        //主要是设置布局的高度
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MAX_HEIGHT + getPaddingTop() + getPaddingBottom() + mMoveMaxDistance);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Tabs go left to right from the left padding, and each one moves the x offset by its own
        // width. With 20 px padding and 320 px tabs they start at 20, 340 and 660.
        int totalPadding = getPaddingLeft();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(totalPadding, height - child.getMeasuredHeight(), totalPadding + child.getMeasuredWidth(), height);
            totalPadding += child.getMeasuredWidth();
        }
    }

    public void setData(final List<SubWalletCard> dataList) {
        // An empty list returns early and keeps the tabs from the previous call.
        if (ListUtils.isEmpty(dataList)) {
            return;
        }
        // At most three tabs are shown
        mDataList = dataList.size() > 3 ? dataList.subList(0, 3) : dataList;
        if (mIndex >= mDataList.size()) {
            mIndex = 0;
        }
        // The rebuild runs later from the view's message queue and reads mDataList and the
        // measured width at that time. So two quick setData calls both build from the later list.
        BubbleTabLayout.this.post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                mItemList = new ArrayList<>();
                for (int i = 0; i < mDataList.size(); i++) {
                    BubbleTabItemView itemView = getItem(i, mDataList.get(i));
                    mItemList.add(itemView);
                    addView(itemView);
                }
            }
        });

    }

    public int getIndex() {
        return mIndex;
    }

    private BubbleTabItemView getItem(final int index, final SubWalletCard data) {
        final BubbleTabItemView itemView;
        // Integer split of the inner width: 1000 px with 20 px padding on each side and three
        // cards gives 320 px per tab.
        int width = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / mDataList.size();
        // mIndex is kept across setData calls. If it is beyond the new list, setData resets it
        // to the first tab.
        if (index == mIndex) {
            itemView = new BubbleTabItemView(getContext(), mArrowWidth, mArrowHeight, data);
            itemView.setSelected(true);
            LayoutParams layoutParams = new LayoutParams(width, MAX_HEIGHT);
            itemView.setLayoutParams(layoutParams);
        } else {
            itemView = new BubbleTabItemView(getContext(), mArrowWidth, mArrowHeight, data);
            itemView.setSelected(false);
            LayoutParams layoutParams = new LayoutParams(width, MIN_HEIGHT);
            itemView.setLayoutParams(layoutParams);
        }
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any tap on the already selected tab goes to onItemDoubleClick with its card; no
                // second tap is counted.
                if (index == mIndex) {
                    if (mListener != null) {
                        mListener.onItemDoubleClick(data);
                    }
                } else {
                    // Without a tab at mIndex the tap is ignored. Otherwise the old tab shrinks
                    // and the new one grows, and both animations start before the listener hears
                    // the new index.
                    if (!ListUtils.isEmpty(mItemList) && mIndex < mItemList.size()) {
                        mItemList.get(mIndex).setSelected(false);
                        scale(mItemList.get(mIndex), MAX_HEIGHT, MIN_HEIGHT);
                        mIndex = index;
                        mItemList.get(mIndex).setSelected(true);
                        scale(mItemList.get(mIndex), MIN_HEIGHT, MAX_HEIGHT);
                        if (mListener != null) {
                            mListener.onItemClick(mIndex);
                        }
                    }
                }
            }
        });
        return itemView;
    }

    private void scale(BubbleTabItemView itemView, int fromHeight, int toHeight) {
        // ObjectAnimator finds the property by name, so BubbleTabItemView needs a setHeight(int)
        // setter; each frame passes an integer height.
        ObjectAnimator animator = ObjectAnimator.ofInt(itemView, "height", new int[]{fromHeight, toHeight});
        animator.setDuration(600);
        animator.setInterpolator(new ElasticOutInterpolator());
        animator.start();
    }

    public class ElasticOutInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            // Elastic ease-out: 0 at the start, 1 at or past the end, and in between a sine with a
            // period of 0.3 of the run (6.2831855 is 2π) damped by 2^(-10t) around 1. For t = 0.1
            // this gives sin(30°)·0.5 + 1 = 1.25, and for t = 0.5 about 1.016.
            return (input == 0)
                    ? 0
                    : (input >= 1)
                    ? 1
                    : (float) Math.sin((input - 0.3f / 4) * 6.2831855f
                    / 0.3f) * (float) Math.pow(2, -10 * input) + 1;
        }
    }

    public interface OnBubbleTabItemClickListener {
        void onItemClick(int index);

        void onItemDoubleClick(SubWalletCard data);
    }

    public void setOnBubbleTabItemClickListener(OnBubbleTabItemClickListener listener) {
        this.mListener = listener;
    }
}
