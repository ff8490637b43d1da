/*
 * A LinearLayout fixed to vertical. After drawing its children, it paints two filled primary_blue
 * circles centred on the top-left and top-right corners of its second child, giving the seam a
 * notched, coupon-like edge. The circle radius is set to 10dp in initView. The second child's
 * position and size are read in onMeasure and again in dispatchDraw, and the circles use the
 * values read at draw time. The view needs at least two children.
 */
package com.miratia.client.bonus.app.experienceCash.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.bonus.app.R;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class CouponView extends LinearLayout {

    // 控件宽度
    private int width;
    // 控件高度
    private int height;
    // 定义画笔
    private Paint mPaint;
    // 定义突起的半径
    private float radius = 20;
    // 底层部分view的X位置
    private float bottomViewX = 0;
    // 底层部分view的Y位置
    private float bottomViewY = 0;
    // 底层部分view宽度
    private float bottomViewWidth = 0;
    // 底层部分view高度
    private float bottomViewHeight = 0;

    public CouponView(Context context) {
        super(context);
        initView();
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }


    /**
     * 初始化参数
     */
    private void initView() {
        // Vertical order puts the second child below the first, so its top edge is the seam
        // between them.
        setOrientation(VERTICAL);
        //实例化画笔并打开抗锯齿
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // Replaces the field default of 20 with 10dp in pixels. At a density of 2 that gives 20px.
        radius = ViewCalculateUtils.getInstance().dip2px(getContext(),10);
        mPaint.setColor(getResources().getColor(R.color.primary_blue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getWidth and getHeight here return the size from the previous layout pass, which is 0
        // before the first one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取宽度
        width = this.getWidth();
        // 获取高度
        height = this.getHeight();
        try{
            // With fewer than two children, getChildAt returns null. The following getX then
            // throws, and the catch turns that into a NullPointerException with a message.
            View bottom_itemView = getChildAt(1);
            // 获取底层部分X坐标
            bottomViewX = bottom_itemView.getX();
            // 获取底层部分Y坐标
            bottomViewY = bottom_itemView.getY();
            // 获取底层部分宽度
            bottomViewWidth = bottom_itemView.getWidth();
            // 获取底层部分高度
            bottomViewHeight = bottom_itemView.getHeight();
        }catch (Exception e){
            throw new NullPointerException("bottom view Non-existent!");
        }

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the circles are painted on top of them.
        super.dispatchDraw(canvas);
        // Read the second child's position and size here, after layout has placed it.
        View bottom_itemView = getChildAt(1);
        bottomViewX = bottom_itemView.getX();
        bottomViewY = bottom_itemView.getY();
        bottomViewWidth = bottom_itemView.getWidth();
        bottomViewHeight = bottom_itemView.getHeight();
        // The centres lie on the child's top corners. For example, a child at x=0, y=100, width
        // 300 with a 20px radius gets circles at (0,100) and (300,100). Parts falling outside this
        // view's bounds are cut off.
        canvas.drawCircle(bottomViewX, bottomViewY, radius, mPaint);
        canvas.drawCircle(bottomViewX + bottomViewWidth, bottomViewY, radius, mPaint);
    }
}
