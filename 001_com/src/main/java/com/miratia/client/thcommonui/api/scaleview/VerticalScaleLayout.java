/*
 * Wraps a VerticalScaleScrollView and draws a fixed blue pointer line over it. init inflates the
 * layout, binds the scale view and the colour, and prepares a stroke paint. dispatchDraw draws the
 * line after the children so it sits on top of them, and it reads the line's height from the scale
 * view on every draw.
 */
package com.miratia.client.thcommonui.api.scaleview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class VerticalScaleLayout extends RelativeLayout {

    /**
     * Gives the pointer line's length in dp; init converts it to pixels.
     */
    private static final int POINTER_SIZE = 35;

    @BindView(R2.id.vertical_scale)
    public VerticalScaleScrollView verticalScale;

    @BindColor(R2.color.primary_blue)
    @ColorInt
    int blueColor;

    private int pointerSize;

    private Paint paint;

    public VerticalScaleLayout(Context context) {
        super(context);
        init();
    }

    public VerticalScaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalScaleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerticalScaleLayout(Context context, AttributeSet attrs, int defStyle,
                               int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    private void init() {
        pointerSize = ViewCalculateUtils.getInstance().dip2px(getContext(),POINTER_SIZE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_vertical_scale, this, true);

        // Binding must come before setColor below; otherwise blueColor would still be 0 and the
        // line would be transparent.
        ButterKnife.bind(this);

        // 初始化画笔属性，此画笔用于绘制指针线
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(blueColor);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float y= verticalScale.getPointerCountScale()*verticalScale.getScaleMargin();
        canvas.drawLine(0,y,pointerSize,y,paint);
    }


}
