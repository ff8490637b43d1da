/*
 * Sizes and draws the gaps between message rows. The normal gap is 8dp. When hasCenter is set, the
 * first row gets a 30dp gap with a thin line in it. The row at newDividerPosition gets a 32dp gap
 * labelled with the news_msg text. setDividerVisiable sets the state that both overridden methods
 * read, so sizing and drawing agree on which gap is special.
 */
package com.miratia.client.userlogin.msgcenter.adapter;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;

import com.miratia.client.thlaunchercomui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.userlogin.app.R;

public class InteractMsgListItemDecoration extends CustomRecyclerViewSpaceItemDecoration {

    private boolean hasCenter;//是否显示一对一划分线

    private int newDividerPosition;//第一条新消息划分线处理位置

    private int newDividerHeight;//新消息划分线的高度

    private int newDividerHeightHalf;//新消息划分线的一半

    private int hasCustomerServiceHeight;//一对一划分线的高度

    private int hasCustomerServiceHeightHalf;//一对一划分线高度的一半

    private String mText;//新消息提示

    private TextPaint mPaint;//画笔

    private Rect mBound;

    public InteractMsgListItemDecoration(Activity context) {
        super(context, 0);
        this.mText = context.getString(R.string.news_msg);
        // mDividerHeight is inherited; every dp size is converted to pixels once, here.
        this.mDividerHeight = ViewCalculateUtils.getInstance().dip2px(context, 8f);
        this.newDividerHeight = ViewCalculateUtils.getInstance().dip2px(context, 32f);
        this.newDividerHeightHalf = newDividerHeight / 2;
        this.hasCustomerServiceHeight = ViewCalculateUtils.getInstance().dip2px(context, 30f);
        this.hasCustomerServiceHeightHalf = hasCustomerServiceHeight / 2;
        mPaint = new TextPaint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.primary_grey));
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(ViewCalculateUtils.getInstance().dip2px(context, 12f));
        mBound = new Rect();
        // The label's bounds are measured once and reused for centring it in onDrawItemDivider.
        mPaint.getTextBounds(mText, 0, mText.length(), mBound);
    }

    /**
     * 获取item的下划线高度
     *
     * @param itemPosition item所在索引
     * @return 划线高度
     */
    @Override
    protected int getItemDividerSize(RecyclerView parent, int adapterCount, int lastItemPosition, int itemPosition) {
        // The first-row gap takes precedence. The labelled gap is used only when another row
        // follows it, so it never appears after the last row: position 4, for example, needs at
        // least 6 items.
        if (hasCenter && itemPosition == 0) {
            return hasCustomerServiceHeight;
        } else if (itemPosition == newDividerPosition
                && getAdapterCount(parent) > newDividerPosition + 1) {
            return newDividerHeight;
        }
        return this.mDividerHeight;
    }

    @Override
    protected void onDrawItemDivider(Canvas c, RecyclerView parent, int itemPosition, int left, int top, int right, int bottom) {
        if (hasCenter && itemPosition == 0) {
            // Draws a 2px-high line at the vertical middle of the 30dp gap; with a half-height of
            // 45px, a top of 100 gives a line from 145 to 147.
            top = top + hasCustomerServiceHeightHalf;
            if (this.mDrawable != null) {
                this.mDrawable.setBounds(left, top, right, top + 2);
                this.mDrawable.draw(c);
            }
        } else if (itemPosition == newDividerPosition
                && getAdapterCount(parent) > newDividerPosition + 1) {
            // x centres the label: left 0, right 1080 and a 100px-wide label give 490. y is the
            // text baseline, placed one text height above the bottom of the 32dp gap.
            c.drawText(mText,
                    (right - left) / 2 + left - mBound.width() / 2,
                    top + newDividerHeight - mBound.height(),
                    mPaint);
        }
    }

    /**
     * Turns the first new message's index into the row whose gap carries the label, which is the
     * row before it; with hasCenter the result moves on by one. For example, 3 gives 2, or 3 with
     * hasCenter. Null or 0 gives -1, which matches no row.
     */
    public void setDividerVisiable(boolean hasCenter, Integer firstNewMessagePosition) {
        this.hasCenter = hasCenter;
        if (firstNewMessagePosition == null) {
            newDividerPosition = -1;
        } else {
            newDividerPosition = firstNewMessagePosition - 1;
        }
        if (hasCenter && newDividerPosition >= 0) {
            newDividerPosition++;
        }
    }
}
