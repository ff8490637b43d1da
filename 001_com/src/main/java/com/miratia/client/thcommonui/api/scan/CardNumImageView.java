/*
 * Shows the cropped card image and draws the recognised digits over it. Each digit goes at the
 * position the engine supplied, scaled from a 560-pixel-wide reference bitmap to the screen or
 * view width. Digits are drawn in white over a black outline made of eight offset copies, and a
 * green frame is drawn along the view edges. CardResultView fills the view through the setters and
 * switches isScale on.
 */
package com.miratia.client.thcommonui.api.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * 
 * 显示扫描结果的视图
 *
 *
 */
public class CardNumImageView extends ImageView {
    /**
     * Reference width of the result bitmap; the position arrays are multiplied by width /
     * BITMAP_WIDTH.
     */
    private static final int        BITMAP_WIDTH   = 560;
    private Paint                   paint;
    private int[]                   vCardNumber;
    /**
     * Parallel to vCardNumber: index i gives the x and y of digit i, so the arrays must be at
     * least as long as vCardNumber.
     */
    private int[]                   vCardNumberPosX, vCardNumberPosY;
    private int[]                   vDate;
    private int[]                   vDatePosX, vDatePosY;
    private boolean                 isDrawValidTime       = false;
    /**
     * Starts at 10 and is passed through Utils.px2dip in the one- and two-argument constructors;
     * setTextSize replaces it.
     */
    private int                     textSize       = 10;
    private float                   scale          = 1.0f;
    private boolean                 isScale        = false;
    private Context                 context;
    private int                     displayWidth;
    

	/**
	 * Chains to the one-argument constructor, then derives scale from the given width. For
	 * example, 280 gives 280 / 560 = 0.5, while widths of 560 or more keep 1.0; onDraw recomputes
	 * the value anyway.
	 */
	public CardNumImageView(Context context, int width, int height) {
        this(context);
        this.context = context;
        paint = new Paint();
        setScaleType(ScaleType.FIT_CENTER);

        if (width < BITMAP_WIDTH) {
            scale = (float) width / BITMAP_WIDTH;
        } else {
            scale = 1.0f;
        }
    }
	
    public CardNumImageView(Context context) {
        super(context);
        this.context = context;
        textSize = Utils.px2dip(context, textSize);
        paint = new Paint();
        setScaleType(ScaleType.FIT_CENTER);
        init();
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

   public boolean isScale() {
        return isScale;
    }

    public void setisScale(boolean isScale) {
        this.isScale = isScale;
    }
    
    

    public CardNumImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        textSize = Utils.px2dip(context, textSize);
        paint = new Paint();
        setScaleType(ScaleType.FIT_CENTER);
        init();
    }

    private void init() {
        // Caches the screen width used for scaling while isScale is false.
        displayWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn over the image when the digit array is empty.
        if (vCardNumber.length == 0)
            return;

        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setTextSize(textSize);

        // With isScale off, the scale follows the screen width capped at 1.0: a 480-pixel screen
        // gives about 0.857, a 1080-pixel one 1.0. With it on, the scale follows the view width
        // with no cap, so 1120 gives 2.0.
        if (!isScale) {
            if (displayWidth < BITMAP_WIDTH) {
                scale = (float) displayWidth / BITMAP_WIDTH;
            } else {
                scale = 1.0f;
            }
        } else {
            scale = (float) getWidth() / BITMAP_WIDTH;
        }

        for (int i = 0; i < vCardNumber.length; i++) {
            // Only values 0 to 9 are drawn; other entries are skipped, leaving their positions
            // blank.
            if (vCardNumber[i] < 10 && vCardNumber[i] > -1) {
                paint.setColor(Color.BLACK);
                String sNum = Integer.toString(vCardNumber[i]);
                // Each digit is raised by half the text size and drawn eight times in black at the
                // one-pixel offsets around its point, then once in white at the centre. For
                // example, x 100, y 200, scale 0.5 and text size 20 put the white digit at (50,
                // 90).
                canvas.drawText(sNum, vCardNumberPosX[i] * scale - 1, vCardNumberPosY[i]
                        * scale - textSize / 2 - 1, paint);
                canvas.drawText(sNum, vCardNumberPosX[i] * scale, vCardNumberPosY[i] * scale
                        - textSize / 2 - 1, paint);
                canvas.drawText(sNum, vCardNumberPosX[i] * scale + 1, vCardNumberPosY[i]
                        * scale - textSize / 2 - 1, paint);
                canvas.drawText(sNum, vCardNumberPosX[i] * scale - 1, vCardNumberPosY[i]
                        * scale - textSize / 2, paint);
                canvas.drawText(sNum, vCardNumberPosX[i] * scale + 1, vCardNumberPosY[i]
                        * scale - textSize / 2, paint);
                canvas.drawText(sNum, vCardNumberPosX[i] * scale - 1, vCardNumberPosY[i]
                        * scale - textSize / 2 + 1, paint);
                canvas.drawText(sNum, vCardNumberPosX[i] * scale, vCardNumberPosY[i] * scale
                        - textSize / 2 + 1, paint);
                canvas.drawText(sNum, vCardNumberPosX[i] * scale + 1, vCardNumberPosY[i]
                        * scale - textSize / 2 + 1, paint);
                paint.setColor(Color.WHITE);
                canvas.drawText(sNum, vCardNumberPosX[i] * scale, vCardNumberPosY[i] * scale
                        - textSize / 2, paint);
           
            }
        }

        drawGreenRect(canvas);
    }

    /**
     * The stroke width comes from Utils.dip2px(context, 10). The top and left lines sit on the
     * edge, while the right and bottom lines are set in by a fifth of the stroke: a width of 30
     * sets them in by 6.
     */
    private void drawGreenRect(Canvas c) {
        paint.setColor(Color.GREEN);
        int width=Utils.dip2px(context, 10);
        paint.setStrokeWidth(width);
        c.drawLine(0, 0, getWidth(), 0, paint);
        
        c.drawLine(0, 0, 0, getHeight(), paint);
        c.drawLine(getWidth()-width/5, 0, getWidth()-width/5, getHeight(), paint);
        c.drawLine(0, getHeight()-width/5,  getWidth(), getHeight()-width/5, paint);
    }


    public int[] getvCardNumber() {
        return vCardNumber;
    }

    public void setvCardNumber(int[] vCardNumber) {
        this.vCardNumber = vCardNumber;
    }

    public int[] getvDate() {
        return vDate;
    }

    public void setvDate(int[] vDate) {
        this.vDate = vDate;
    }

    public int[] getvCardNumberPosX() {
        return vCardNumberPosX;
    }

    public void setvCardNumberPosX(int[] vCardNumberPosX) {
        this.vCardNumberPosX = vCardNumberPosX;
    }

    public int[] getvCardNumberPosY() {
        return vCardNumberPosY;
    }

    public void setvCardNumberPosY(int[] vCardNumberPosY) {
        this.vCardNumberPosY = vCardNumberPosY;
    }

    public int[] getvDatePosX() {
        return vDatePosX;
    }

    public void setvDatePosX(int[] vDatePosX) {
        this.vDatePosX = vDatePosX;
    }

    public int[] getvDatePosY() {
        return vDatePosY;
    }

    public void setvDatePosY(int[] vDatePosY) {
        this.vDatePosY = vDatePosY;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public boolean isDrawValidTime() {
        return isDrawValidTime;
    }

    public void setDrawValidTime(boolean isDrawValidTime) {
        this.isDrawValidTime = isDrawValidTime;
    }

}
