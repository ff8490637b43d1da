/*
 * Draws a RecyclerView as a depth-style carousel. Each child is drawn from its drawing cache
 * through a Camera that pushes it further back the farther its centre is from this view's centre,
 * and the centre child is drawn last so it sits on top. getChildDrawingOrder runs on each draw
 * pass; it fixes the border positions once from the adapter's item count, works out the current
 * centre position and reports changes to the listener. When scrolling stops, the scroll listener
 * reports the selection and smooth-scrolls either back to a border or so the centre child lines up
 * with the view's centre. setOrientation must be called before layout because it creates the
 * layout manager the position lookups use, and a listener must be set before the first draw.
 */
package com.miratia.client.lovefund.mood.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.lovefund.mood.adapter.ImageFlowAdapter;

/**
 * 滚动停止后，当中间item不在RecyclerView中心，滚动到中心
 */
public class ImageFlowView extends RecyclerView {
    private static final String TAG = "ImageFlowView";
    //滑动位置，记录上一次滑动位置和当前滑动位置，不同改变，则通知监听器
    private int last_position = 0;
    /**
     * Adapter position of the child that getChildDrawingOrder treats as the centre; last_position
     * keeps the previous draw's value so each change is reported once.
     */
    private int current_position = 0;

    /**
     * Lowest and highest positions allowed to rest at the centre, set on the first drawing-order
     * call; a scroll that stops beyond them snaps back to the nearer border.
     */
    private int left_border_position = 0;
    private int right_border_position = 0;

    /**
     * Set once the borders are computed, so later draws never recompute them, even if the
     * adapter's item count changes.
     */
    private boolean flag = false;

    //第一次滚动居中
    private boolean firstTimeScrollToCenter = true;

    public final static int VERTICAL = 1;

    public final static int HORIZONTAL = 2;

    /**
     * Zero until setOrientation is called; every check here compares against HORIZONTAL and treats
     * any other value as vertical.
     */
    private int orientation = 0;


    public ImageFlowView(Context context) {
        super(context);
        init();
    }

    public ImageFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private ImageFlowItemListener imageFlowListener;

    private LinearLayoutManager layoutManager;

    private void init() {
        mPaint.setAntiAlias(true);
        // Needed so getChildDrawingOrder is called at all, which both orders the children and
        // updates the centre position.
        setChildrenDrawingOrderEnabled(true);
        //添加滚动监听，当滚动结束，而且当前位置不是中间位置,自动滚动到中间位置
        addOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LoggerFactory.getTraceLogger().info(TAG, "onScrollStateChanged");
                    if (imageFlowListener == null) {
                        LoggerFactory.getTraceLogger().error(TAG, "onScrollStateChanged centerChild is imageFlowListener");
                    } else {
                        // Reported before any corrective scroll, so the listener gets the position
                        // the scroll stopped on even when it lies outside the borders.
                        imageFlowListener.onItemSelected(current_position);
                        LoggerFactory.getTraceLogger().info(TAG, "current_position:" + current_position);
                        //重置选择边界外处理
                        if (current_position > right_border_position) {
                            //滚动到位置
                            scrollToCenter(right_border_position);
                            // When the border scroll ends, the next idle state runs the centring
                            // below for the new position.
                            return;
                        } else if (current_position < left_border_position) {
                            //滚动到位置
                            scrollToCenter(left_border_position);
                            return;
                        }
                        //获取中间child目前滚动到的位置
                        int firstPosition = layoutManager.findFirstVisibleItemPosition();
                        // Converts the adapter position to an index among the attached children;
                        // for example position 5 with first visible 3 is child 2.
                        View centerChild = getChildAt(current_position - firstPosition);

                        if (centerChild == null) {
                            LoggerFactory.getTraceLogger().error(TAG, "onScrollStateChanged centerChild is null");
                        } else {
                            //中间item滚动到的窗口中的坐标
                            final int[] itemCoordinate = new int[2];
                            centerChild.getLocationInWindow(itemCoordinate);
                            // Both centres are in window coordinates, so their difference is the
                            // scroll distance. For example, an item centre of 500 and a view
                            // centre of 400 scroll by 100. Only the offset along the scroll axis
                            // is used.
                            final int centerItemY = itemCoordinate[1] + centerChild.getHeight() / 2;
                            final int centerItemX = itemCoordinate[0] + centerChild.getWidth() / 2;
                            //中间recyclerView的坐标
                            final int[] flowViewCoordinate = new int[2];
                            getLocationInWindow(flowViewCoordinate);

                            final int centerFlowViewY = flowViewCoordinate[1] + getHeight() / 2;
                            final int centerFlowViewX = flowViewCoordinate[0] + getWidth() / 2;
                            //滚动
                            Handler handler = new Handler();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (orientation == HORIZONTAL) {
                                        smoothScrollBy(centerItemX - centerFlowViewX, 0);
                                    } else {
                                        smoothScrollBy(0, centerItemY - centerFlowViewY);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * 居中
     *
     * @param position
     */
    public void scrollToCenter(final int position) {
        // Positions outside the borders are ignored, so no scroll starts for them.
        if (position > right_border_position || position < left_border_position) {
            return;
        }
        // The position must belong to an attached child, because its window location is measured
        // next.
        View centerChild = getChildAt(position - layoutManager.findFirstVisibleItemPosition());
        //中间item滚动到的窗口中的坐标
        final int[] itemCoordinate = new int[2];
        centerChild.getLocationInWindow(itemCoordinate);
        final int centerItemY = itemCoordinate[1] + centerChild.getHeight() / 2;
        final int centerItemX = itemCoordinate[0] + centerChild.getWidth() / 2;
        //中间recyclerView的坐标
        final int[] flowViewCoordinate = new int[2];
        getLocationInWindow(flowViewCoordinate);

        // Same centre-to-centre measurement as in the scroll listener; only the component along
        // the current orientation is scrolled.
        final int centerFlowViewY = flowViewCoordinate[1] + getHeight() / 2;
        final int centerFlowViewX = flowViewCoordinate[0] + getWidth() / 2;
        //滚动
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (orientation == HORIZONTAL) {
                    smoothScrollBy(centerItemX - centerFlowViewX, 0);
                } else {
                    smoothScrollBy(0, centerItemY - centerFlowViewY);
                }
            }
        });
    }


    private final Matrix mMatrix = new Matrix();
    private final Camera mCamera = new Camera();

    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {

        //获取缓存
        final Bitmap cache = getChildDrawingCache(child);
        int top = child.getTop();
        int left = child.getLeft();

        int childHalfHeight = child.getHeight() / 2;
        int childHalfWidth = child.getWidth() / 2;

        int rvHalfHeight = getHeight() / 2;
        int rvHalfWidth = getWidth() / 2;

        int childCenter = child.getTop() + childHalfHeight;
        int childCenterH = child.getLeft() + childHalfWidth;

        // Signed distance from the child's centre to this view's centre on each axis; only its
        // size affects depth, since prepareMatrix takes the absolute value.
        int centerDiff = rvHalfHeight - childCenter;
        int centerDiffH = rvHalfWidth - childCenterH;

        if (orientation == HORIZONTAL) {
            prepareMatrix(mMatrix, centerDiffH, getWidth() / 2);
        } else {
            prepareMatrix(mMatrix, centerDiff, getHeight() / 2);
        }

        // Applies the camera transform about the child's centre by shifting the centre to the
        // origin, transforming and shifting back, then moves the result to the child's place in
        // this view.
        mMatrix.preTranslate(-childHalfWidth, -childHalfHeight);
        mMatrix.postTranslate(childHalfWidth, childHalfHeight);
        mMatrix.postTranslate(left, top);

        //绘制
        canvas.drawBitmap(cache, mMatrix, mPaint);
        // Returns false, meaning this call issued no invalidate.
        return false;
    }

    /**
     * 设置方向
     *
     * @param orient
     */
    public void setOrientation(int orient) {
        orientation = orient;

        DividerItemDecoration itemDecoration = null;
        // The negative 50-pixel offsets make each item overlap the one before it along the scroll
        // axis, so the drawing order and depth decide which part shows.
        if (orientation == VERTICAL) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            itemDecoration = new DividerItemDecoration(0, -50);
        } else {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            itemDecoration = new DividerItemDecoration(-50, 0);
        }
        // Each call adds another decoration, and RecyclerView sums the offsets of all decorations,
        // so repeated calls add the overlap again.
        setLayoutManager(layoutManager);
        addItemDecoration(itemDecoration);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }


    // 离中心越远，沿 Z 轴平移越多
    private void prepareMatrix(Matrix outMatrix, int distance, int width) {
        // Distance is capped at the half-size, so any child that far away or farther gets the full
        // depth.
        int degress = Math.min(width, Math.abs(distance));
        // translateZ is the other leg of a right triangle with hypotenuse width. With width 400
        // and distance 240 it is sqrt(160000 - 57600) = 320, so the child moves 80 along Z. At
        // distance 0 the move is 0, and at 400 or more it is 400.
        float translateZ = (float) Math.sqrt(width * width - degress * degress);


        // save and restore keep this child's translation out of the shared camera, so the next
        // child starts from a clean camera state.
        mCamera.save();
        mCamera.translate(0.0f, 0.0f, width - translateZ);
        mCamera.getMatrix(outMatrix);
        mCamera.restore();
    }

    private Bitmap getChildDrawingCache(View child) {
        // The cache is built only when missing, and drawing caching stays enabled on the child
        // afterwards.
        Bitmap cache = child.getDrawingCache();
        if (cache == null) {
            child.setDrawingCacheEnabled(true);
            child.buildDrawingCache();
            cache = child.getDrawingCache();
        }
        return cache;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Centre index among the attached children: 2 for 5 children, 2 for 4, and 1 when there is
        // a single child.
        int center = childCount / 2;
        if (childCount == 1) {
            center = 1;
        }
        //设置左右边界位置
        if (!flag) {
            ((ImageFlowAdapter) getAdapter()).setBorder_position(1);
            left_border_position = center;
            // Borders are inset by center from each end; with 9 items and center 2, the centre may
            // rest on positions 2 through 6.
            right_border_position = ((ImageFlowAdapter) getAdapter()).getItemCount() - center - 1;
            Log.i(TAG, "left_border_position:" + left_border_position);
            Log.i(TAG, "right_border_position" + right_border_position);
            flag = true;
        }
        //获取当前中间view的position
        current_position = layoutManager.findFirstVisibleItemPosition() + center;
        //如果发生变化
        if (last_position != current_position) {
            last_position = current_position;

            // On the first position change the carousel centres that item once; later changes only
            // notify the listener.
            if (firstTimeScrollToCenter) {
                //第一次加载居中
                scrollToCenter(current_position);
                firstTimeScrollToCenter = false;
            }
            imageFlowListener.onItemChanged(current_position);
        }
        //中间的child最后绘制，位于最上层

        if (i > center) {
            return childCount - 1 - (i - center);
        } else if (i == center) {
            return childCount - 1;
        }
        return i;
    }

    public int getCurrentPosition() {
        return current_position;
    }

    /**
     * 注册监听
     *
     * @param listener
     */
    public void setImageFlowListener(ImageFlowItemListener listener) {
        imageFlowListener = listener;
    }

    /**
     * onItemChanged fires from the drawing pass whenever the centre position moves, and
     * onItemSelected fires each time scrolling comes to rest.
     */
    public interface ImageFlowItemListener {
        /**
         * 定义中心item发生改变事件
         */
        void onItemChanged(int position);

        /**
         * 中心位置选中，停止滚动后，滚动到中心位置
         *
         * @param postion
         */
        void onItemSelected(int postion);
    }

    /**
     * 自定义 RecyclerView 的 item 间分隔线
     */
    private class DividerItemDecoration extends ItemDecoration {
        private int leftPadding;
        private int topPadding;

        public DividerItemDecoration(int left, int top) {
            this.leftPadding = left;
            this.topPadding = top;
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            outRect.left = leftPadding;
            outRect.top = topPadding;
        }
    }
}
