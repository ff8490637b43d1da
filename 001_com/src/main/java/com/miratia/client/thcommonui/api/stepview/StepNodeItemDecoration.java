/*
 * Draws a vertical step timeline in a left gutter of a RecyclerView. getItemOffsets shifts each
 * item right by leftMargin + icon size + rightMargin. For each attached item, onDraw paints that
 * step's icon in the gutter and a line under it down toward the next item. The icon for each
 * adapter position comes from the list given to setStepDataList, so that list must line up with
 * the adapter's items. Defaults are dp values converted in the constructor; the setters store raw
 * values that the next layout or draw reads.
 */
package com.miratia.client.thcommonui.api.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

/**
 * description：
 * <br>  步骤节点装饰类
 */

public class StepNodeItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_mSpace = 0;
    private int mSpace;
    private Context mContext;
    private int mOffset;                        //线条的偏移量
    private int mLineColor;
    private int mIconSize;
    private int mLineWidth;                    //线条宽度
    private int mLeftMargin;                   //左边距
    private int mRightMargin;                   //右边距
    private List<StepItem> mDataList;
    private Paint mLinePaint;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public StepNodeItemDecoration(Context context) {
        this.mContext = context;
        mLeftMargin = ViewCalculateUtils.getInstance().dip2px(mContext, 16.0f);
        mRightMargin = ViewCalculateUtils.getInstance().dip2px(mContext, 16.0f);
        mLineWidth = ViewCalculateUtils.getInstance().dip2px(mContext, 0.5f);
        mLineColor = Color.GRAY;
        mIconSize = ViewCalculateUtils.getInstance().dip2px(mContext, 20.0f);
        mOffset = ViewCalculateUtils.getInstance().dip2px(mContext, 2.0f);
        // initPaint reads mLineColor and mLineWidth, so the constructor must assign them before
        // this call.
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mIconSize = ViewCalculateUtils.getInstance().dip2px(mContext, 20);
        mSpace = ViewCalculateUtils.getInstance().dip2px(mContext, DEFAULT_mSpace);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeWidth(mLineWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.save();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View node = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(node);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // With no data list nothing is drawn. The check sits inside the loop, so it only runs
            // once a child with a valid position is found.
            if (ListUtils.isEmpty(mDataList)) {
                break;
            }
            //绘制图标
            Drawable drawable = ContextCompat.getDrawable(mContext, mDataList.get(position).getDrawable());
            if (drawable != null) {
                //设置绘图区域
                int left = mLeftMargin;
                // The icon is a square of mIconSize, mLeftMargin from the left and mOffset below
                // the item's top.
                int top = mOffset + node.getTop();
                int right = mIconSize + left;
                int bottom = mIconSize + top;
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }
            //绘制连接线
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) node.getLayoutParams();
            // node.getLeft() already includes the gutter from getItemOffsets plus the item's own
            // left margin, so subtracting them leaves the icon's centre. Example at density 2 with
            // no padding: the gutter is 32 + 40 + 32 = 104, and startX = 104 - 0 - 32 - 20 = 52,
            // which is 32 + 40 / 2.
            int startX = node.getLeft() - params.leftMargin - mRightMargin - mIconSize / 2; //线与左节点的间距
            int startY = node.getTop() + mSpace + mIconSize + mOffset;
            // stopY is a length, not a coordinate. The line starts just under the icon and runs
            // for the item height minus the icon size and twice mSpace.
            int stopY = node.getHeight() - mIconSize - mSpace * 2;
            // The last adapter item gets no line, since there is no next step to join.
            if (position < parent.getAdapter().getItemCount() - 1) {
                c.drawLine(startX, startY, startX, startY + stopY, mLinePaint);
            }
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only a left inset is set. It makes room for the icon and line that onDraw paints.
        outRect.set(mLeftMargin + mIconSize + mRightMargin, 0, 0, 0);
    }

    /**
     * 设置数据类型
     */
    public void setStepDataList(List<StepItem> dataList) {
        // The list is kept by reference. onDraw indexes it by adapter position, so it needs at
        // least as many entries as the adapter has items.
        this.mDataList = dataList;
    }

    /**
     * 设置图片的大小
     */
    public void setIconSize(float dip) {
        // The value is truncated to int and stored as pixels with no dp conversion, unlike the
        // constructor's default.
        this.mIconSize = (int) dip;
    }

    /**
     * 设置线条宽度
     *
     * @param lineWidth 线条宽度
     */
    public void setLineWidth(int lineWidth) {
        this.mLineWidth = lineWidth;
        mLinePaint.setStrokeWidth(mLineWidth);
    }

    /**
     * 设置画笔左边距
     *
     * @param mLeftMargin 左边距
     */
    public void setLeftMargin(int mLeftMargin) {
        this.mLeftMargin = mLeftMargin;
    }

    /**
     * 设置画笔右边距
     *
     * @param mRightMargin 右边距
     */
    public void setRightMargin(int mRightMargin) {
        this.mRightMargin = mRightMargin;
    }

    /**
     * 设置线条颜色，默认是灰色
     */
    public void setLineColor(int color) {
        this.mLineColor = color;
        mLinePaint.setColor(mLineColor);
    }

    /**
     * 设置itemView的内部偏移量
     */
    public void setOffset(int offset) {
        // Read by onDraw both for the icon's top and for the start of the line.
        this.mOffset = offset;
    }
}
