/*
 * Draws its drawable clipped to a circle centred in the view, scaled to cover the circle, with up
 * to two concentric rings around it. Ring colours and width come from layout attributes in init or
 * from the setters, and each non-transparent colour takes one border thickness off the image's
 * radius. onDraw gets a bitmap through toBitmap and paints it through a shader, so a non-bitmap
 * drawable is rendered into a new bitmap on each draw.
 */
package com.miratia.client.thcommonui.api.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.miratia.client.thcommonui.api.R;

/**
 * Circular image (e.g. an avatar) with an optional ring around it. Layout attributes
 * (roundedimageview): border_thickness, border_inside_color and border_outside_color; the inside
 * ring is drawn within the outside ring, each border_thickness wide.
 */
public class RoundImageView extends ImageView {

    /**
     * Width in pixels of each ring; 0 draws no rings.
     */
    private int borderThickness;
    /**
     * Color.TRANSPARENT turns a ring off, so it also takes no room from the image.
     */
    private int borderInsideColor = Color.TRANSPARENT;
    private int borderOutsideColor = Color.TRANSPARENT;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();

    public RoundImageView(Context context) {
        // Without attributes init is skipped: there are no rings until the setters give some.
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.roundedimageview);
        borderThickness = ta.getDimensionPixelSize(R.styleable.roundedimageview_border_thickness, 0);
        borderInsideColor = ta.getColor(R.styleable.roundedimageview_border_inside_color, Color.TRANSPARENT);
        borderOutsideColor = ta.getColor(R.styleable.roundedimageview_border_outside_color, Color.TRANSPARENT);
        ta.recycle();
    }

    public void setBorderThickness(int borderThickness) {
        this.borderThickness = borderThickness;
        invalidate();
    }

    public void setBorderOutsideColor(int borderOutsideColor) {
        this.borderOutsideColor = borderOutsideColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        // A zero size happens before layout, and nothing is drawn then.
        if (drawable == null || width == 0 || height == 0) {
            return;
        }
        Bitmap bitmap = toBitmap(drawable);
        // toBitmap gives null for a drawable with no size of its own in a view without a size, so
        // the plain ImageView drawing is used.
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        boolean hasInside = borderInsideColor != Color.TRANSPARENT;
        boolean hasOutside = borderOutsideColor != Color.TRANSPARENT;
        int rings = (hasInside ? 1 : 0) + (hasOutside ? 1 : 0);
        float cx = width / 2f;
        float cy = height / 2f;
        float outerRadius = Math.min(width, height) / 2f;
        // Example: a 100x80 view with thickness 4 and both colours gives outer radius 40, two
        // rings and image radius 32. When the rings would leave no image, the image takes the
        // whole radius instead.
        float imageRadius = outerRadius - rings * borderThickness;
        if (imageRadius <= 0) {
            imageRadius = outerRadius;
        }

        // Scales the bitmap to cover the circle and centres it.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float diameter = imageRadius * 2;
        // The larger factor covers the circle in both directions; example: a 200x100 bitmap and
        // diameter 64 give max(0.32, 0.64) = 0.64, so 128x64, shifted so its centre meets the
        // view's centre, with the overflow cut off by the circle.
        float scale = Math.max(diameter / bitmap.getWidth(), diameter / bitmap.getHeight());
        matrix.reset();
        matrix.setScale(scale, scale);
        matrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        shader.setLocalMatrix(matrix);
        bitmapPaint.setShader(shader);
        canvas.drawCircle(cx, cy, imageRadius, bitmapPaint);

        if (borderThickness > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderThickness);
            // Strokes are centred on their radius, so half a thickness out puts the inner ring
            // just outside the image; in the example above it spans 32 to 36, and the outside
            // ring, at 38, spans 36 to 40.
            float radius = imageRadius + borderThickness / 2f;
            if (hasInside) {
                borderPaint.setColor(borderInsideColor);
                canvas.drawCircle(cx, cy, radius, borderPaint);
                radius += borderThickness;
            }
            if (hasOutside) {
                borderPaint.setColor(borderOutsideColor);
                canvas.drawCircle(cx, cy, radius, borderPaint);
            }
        }
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A non-bitmap drawable is rendered at its intrinsic size, or at the view's size when it
        // reports none.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
