/*
 * Draws a check mark whose three corners are fixed fractions of the view's measured size, and
 * animates it being traced from start to end. A 250 ms linear animator moves factor from 0 to 1
 * and redraws on each step. Each draw rebuilds the full tick path and draws only the first factor
 * share of its length. Color and stroke width come from XML attributes and can be changed later
 * through the setters.
 */
package com.miratia.client.thcommonui.api;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 对号显示<br/>
 */
public class ThTickView extends View {

    private int width;
    private int height;

    private Path path;
    private Path pathTick;
    private PathMeasure tickPathMeasure;

    private ValueAnimator animation;
    private float factor;
    private Paint paintTick;
    private int color;
    private float strokeWidth;

    //对勾缩放点
    private float scaleAX = 0.2659f;
    /**
     * Corners A, B and C as fractions of width and height; in a 100 by 100 view the tick runs from
     * (26.59, 45.88) down to (45.41, 63.06) and up to (75.53, 33.88).
     */
    private float scaleAY = 0.4588f;
    private float scaleBX = 0.4541f;
    private float scaleBY = 0.6306f;
    private float scaleCX = 0.7553f;
    private float scaleCY = 0.3388f;


    public ThTickView(Context context) {
        this(context, null);
    }

    public ThTickView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThTickView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_view_ThTickView);

        color = obtainStyledAttributes.getColor(R.styleable.lib_ui_view_ThTickView_lib_ui_view_ctv_color, ContextCompat.getColor(context, R.color.text_primary));

        // With no attribute given, the default stroke is 5.0 pixels.
        strokeWidth = obtainStyledAttributes.getDimension(R.styleable.lib_ui_view_ThTickView_lib_ui_view_ctv_strokeWidth, 5.0f);

        obtainStyledAttributes.recycle();

        init();
    }

    public void init() {
        path = new Path();
        pathTick = new Path();
        tickPathMeasure = new PathMeasure();

        paintTick = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTick.setColor(color);
        paintTick.setStyle(Paint.Style.STROKE);
        paintTick.setStrokeWidth(strokeWidth);


        // One animator serves all runs; start restarts it from 0.
        animation = ValueAnimator.ofFloat(0, 1);
        animation.setDuration(250);
        animation.setInterpolator(new LinearInterpolator());
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is stored so that onDraw can read it; postInvalidate then
                // asks for a redraw.
                factor = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
    }


    @Override
    protected void onDraw(Canvas canvas) {
        //对勾路线添加
        pathTick.reset();
        path.reset();
        pathTick.moveTo(width * scaleAX, height * scaleAY);
        pathTick.lineTo(width * scaleBX, height * scaleBY);
        pathTick.lineTo(width * scaleCX, height * scaleCY);

        //路线填充
        tickPathMeasure.setPath(pathTick, false);
        // Draws only the leading share of the tick; factor 0 gives an empty path, so nothing is
        // drawn before start, and 0.5 draws half the total length.
        tickPathMeasure.getSegment(0, factor * tickPathMeasure.getLength(), path, true);
        // Appends a zero-length segment to the extracted piece; on older hardware-accelerated
        // Android versions a path taken from getSegment may not render without one.
        path.rLineTo(0, 0);

        //画线
        canvas.drawPath(path, paintTick);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the spec sizes whatever their mode, so with wrap_content the view takes the full
        // space it is offered.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    /**
     * 外部启动对号绘画
     */
    public void start() {
        // Ends any running trace first, then runs the animation again from 0.
        stop();
        path = new Path();
        if (null != animation) {
            animation.start();
        }
    }

    public void stop() {
        if (null != animation) {
            animation.end();
        }
    }


    public void setColor(int color) {
        this.color = color;
        // The new color and stroke width take effect on the next draw.
        paintTick.setColor(color);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        paintTick.setStrokeWidth(strokeWidth);
    }
}
