/*
 * Draws a dimmed mask around a card-shaped frame and colours each frame edge green while scanning
 * once the engine reports that edge found, then swaps the frame for the scan result. onSizeChanged
 * computes mFrameRect, which onDraw, getScanRect and the tip position all share. The camera
 * lifecycle callbacks (onInitCamera, onStartScan, onStopScan, onCameraOpenFailed) set mScanning
 * and the edge flags, onCardRegion updates the flags, and onResultCard fills CardResultView and
 * switches to result mode until reScan switches back. Every state change ends in invalidate so
 * onDraw repaints from the fields.
 */
package com.miratia.client.thcommonui.api.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.cardscanengine.CardScanRegion;
import com.alipay.mobile.cardscanengine.CardScanResult;
import com.miratia.client.thcommonui.api.R;

/**
 * Top view of the bank card scan: a card-shaped frame over the dimmed camera picture, whose edges
 * turn green as the engine finds the card's edges, a tip below it and a torch switch. When a card
 * is read the frame gives way to the result (card picture with its digits) with the confirm and
 * rescan buttons.
 */
public class CardScanTopView extends BaseScanTopView {

    /** Width and height of a bank card, the shape of the frame. */
    private static final float CARD_RATIO = 560f / 360f;
    /**
     * Alpha 0x99 of 0xFF, so the camera picture stays visible but darkened outside the frame.
     */
    private static final int MASK_COLOR = 0x99000000;
    private static final int FRAME_COLOR = Color.WHITE;
    private static final int FOUND_EDGE_COLOR = Color.GREEN;

    private final View mInitCameraView;
    private final View mFlashLightButton;
    private final TextView mTipView;
    private final CardResultView mCardResultView;
    private final View mEnsureButton;
    private final View mBackResultButton;

    /**
     * Fill paint for the four mask rectangles; the edges use mEdgePaint, whose colour changes per
     * edge.
     */
    private final Paint mMaskPaint = new Paint();
    private final Paint mEdgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Zero-sized until the first onSizeChanged; onDraw and getScanRect read it afterwards.
     */
    private final RectF mFrameRect = new RectF();
    private final float mEdgeWidth;

    /**
     * Edges turn green only while this is true; onStartScan sets it, and init, stop, camera
     * failure and a result clear it.
     */
    private boolean mScanning;
    /**
     * While true onDraw draws neither mask nor frame, leaving only the child views with the
     * result.
     */
    private boolean mShowingResult;
    /**
     * Edge flags copied from the last CardScanRegion and reset by clearEdges.
     */
    private boolean mLeftFound;
    private boolean mTopFound;
    private boolean mRightFound;
    private boolean mBottomFound;

    public CardScanTopView(Context context) {
        super(context);
        // The view inflates children into itself, so it is a ViewGroup, which skips onDraw by
        // default; without this the mask and frame would never be drawn.
        setWillNotDraw(false);
        LayoutInflater.from(context).inflate(R.layout.view_card_scan_top, this, true);
        mInitCameraView = findViewById(R.id.init_camera);
        mFlashLightButton = findViewById(R.id.flashLightButton);
        mTipView = (TextView) findViewById(R.id.card_tip);
        mCardResultView = (CardResultView) findViewById(R.id.card_result);
        mEnsureButton = findViewById(R.id.ensureButton);
        mBackResultButton = findViewById(R.id.imgBackResult);

        mEdgeWidth = Utils.dip2px(context, 3);
        mMaskPaint.setColor(MASK_COLOR);
        mEdgePaint.setStyle(Paint.Style.STROKE);
        mEdgePaint.setStrokeWidth(mEdgeWidth);

        // The callback toggles the torch and returns the new state, which onTorchState shows as
        // the button's selected state; with no callback the click does nothing.
        mFlashLightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topViewCallback != null) {
                    onTorchState(topViewCallback.turnTorch());
                }
            }
        });
        // Starts in frame mode with the result, confirm and back views hidden.
        showResult(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame is 85% of the width, card shaped, a little above the middle.
        float frameWidth = w * 0.85f;
        // Example for 1080 x 1920: frameWidth 918, frameHeight 918 / 1.556 = 590.1, left 81, top
        // 768 - 295.1 = 472.9, bottom 1063.
        float frameHeight = frameWidth / CARD_RATIO;
        float left = (w - frameWidth) / 2;
        // The max keeps the frame's top on screen when the view is too short for the frame to be
        // centred at 40% of its height.
        float top = Math.max(0, h * 0.4f - frameHeight / 2);
        mFrameRect.set(left, top, left + frameWidth, top + frameHeight);
        // The tip sits 16dp below the frame, so it moves whenever the frame is recomputed.
        mTipView.setY(mFrameRect.bottom + Utils.dip2px(getContext(), 16));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Children are drawn after onDraw, so in result mode they appear without mask or frame.
        if (mShowingResult) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        // Four rectangles above, below, left and right of the frame dim everything except the
        // frame interior.
        canvas.drawRect(0, 0, w, mFrameRect.top, mMaskPaint);
        canvas.drawRect(0, mFrameRect.bottom, w, h, mMaskPaint);
        canvas.drawRect(0, mFrameRect.top, mFrameRect.left, mFrameRect.bottom, mMaskPaint);
        canvas.drawRect(mFrameRect.right, mFrameRect.top, w, mFrameRect.bottom, mMaskPaint);

        // Each edge is a separate line so its colour can follow its own found flag.
        drawEdge(canvas, mFrameRect.left, mFrameRect.top, mFrameRect.left, mFrameRect.bottom, mLeftFound);
        drawEdge(canvas, mFrameRect.left, mFrameRect.top, mFrameRect.right, mFrameRect.top, mTopFound);
        drawEdge(canvas, mFrameRect.right, mFrameRect.top, mFrameRect.right, mFrameRect.bottom, mRightFound);
        drawEdge(canvas, mFrameRect.left, mFrameRect.bottom, mFrameRect.right, mFrameRect.bottom, mBottomFound);
    }

    private void drawEdge(Canvas canvas, float x1, float y1, float x2, float y2, boolean found) {
        // Outside a scan, leftover flags still draw white.
        mEdgePaint.setColor(found && mScanning ? FOUND_EDGE_COLOR : FRAME_COLOR);
        canvas.drawLine(x1, y1, x2, y2, mEdgePaint);
    }

    private void showResult(boolean show) {
        mShowingResult = show;
        mCardResultView.setVisibility(show ? VISIBLE : GONE);
        mEnsureButton.setVisibility(show ? VISIBLE : GONE);
        mBackResultButton.setVisibility(show ? VISIBLE : GONE);
        mTipView.setVisibility(show ? GONE : VISIBLE);
        mFlashLightButton.setVisibility(show ? GONE : VISIBLE);
        // Repaints so onDraw picks up the new mShowingResult.
        invalidate();
    }

    private void clearEdges() {
        mLeftFound = mTopFound = mRightFound = mBottomFound = false;
    }

    @Override
    public void onInitCamera() {
        // Returns to a not-scanning state with the camera-initialising view shown and the default
        // tip text.
        mScanning = false;
        clearEdges();
        mInitCameraView.setVisibility(VISIBLE);
        mTipView.setText(R.string.card_tip);
        invalidate();
    }

    @Override
    public void onTorchState(boolean isTorchOn) {
        mFlashLightButton.setSelected(isTorchOn);
    }

    @Override
    public void onStartScan() {
        // Edges can now turn green as onCardRegion reports them.
        mScanning = true;
        mInitCameraView.setVisibility(GONE);
        invalidate();
    }

    @Override
    public void onStopScan() {
        mScanning = false;
        clearEdges();
        invalidate();
    }

    @Override
    public void onCameraOpenFailed() {
        // Hides the initialising view and replaces the tip with the camera permission text.
        mScanning = false;
        mInitCameraView.setVisibility(GONE);
        mTipView.setText(R.string.open_camerapermission_request);
        invalidate();
    }

    /**
     * The frame in the surface's own coordinates, which cameraW x cameraH gives; the view and the
     * surface both fill the fragment.
     */
    @Override
    public Rect getScanRect(Camera camera, int cameraW, int cameraH) {
        // Without a laid-out view or a camera size no frame can be mapped, so the caller gets
        // null.
        if (getWidth() <= 0 || getHeight() <= 0 || cameraW <= 0 || cameraH <= 0) {
            return null;
        }
        // Example: view 1080 x 1920, camera 720 x 1280 gives scale 0.667 on both axes, so frame
        // left 81 maps to 54 and top 472.9 to 315.
        float scaleX = (float) cameraW / getWidth();
        float scaleY = (float) cameraH / getHeight();
        return new Rect((int) (mFrameRect.left * scaleX), (int) (mFrameRect.top * scaleY),
                (int) (mFrameRect.right * scaleX), (int) (mFrameRect.bottom * scaleY));
    }

    @Override
    public void onCardRegion(CardScanRegion cardScanRegion) {
        // Each side is copied as reported; onDraw shows them only while mScanning is true.
        mLeftFound = cardScanRegion.bLeft;
        mTopFound = cardScanRegion.bTop;
        mRightFound = cardScanRegion.bRight;
        mBottomFound = cardScanRegion.bBottom;
        invalidate();
    }

    @Override
    public void onResultCard(CardScanResult result) {
        // Scanning ends and edges reset before result mode so a later reScan shows a white frame.
        mScanning = false;
        clearEdges();
        // Without a card number only the card picture is shown.
        if (result.vCardNumber != null) {
            mCardResultView.setNumAndImage(result, result.resultBitmap);
        } else {
            mCardResultView.setImage(result.resultBitmap);
        }
        showResult(true);
    }

    @Override
    public void reScan() {
        // Only restores frame mode; edges stay white until onStartScan sets mScanning again.
        showResult(false);
    }
}
