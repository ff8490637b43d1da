/*
 * Drives a page-by-page overlay guide on top of an activity's window. show checks that there is
 * something to show and whether the label is already stored in shared preferences, then adds a
 * full-size GuideLayout for the first page to the decor view. Each tap on a layer swaps it for the
 * next page's layer, and the last tap or a skip tap goes through remove. The decor view, the
 * current layer and the page index are shared by these steps, so show must run before the others.
 */
package com.miratia.client.thcommonui.api.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows the pages of a Builder one after the other over the activity's window. A tap on the layer
 * goes to the next page; a tap on the skip view, or a tap on the last page, removes the guide.
 */
public class Controller {

    private static final String PREFS_NAME = "NewbieGuide";
    /**
     * Translucent black in ARGB, alpha 0xb2 of 0xff, painted over the whole layer before its holes
     * are cleared.
     */
    private static final int BACKGROUND_COLOR = 0xb2000000;

    private final Builder builder;
    private final Activity activity;
    private ViewGroup decorView;
    /**
     * The layer now in the decor view: null before show and after remove, which makes a second
     * remove a no-op that does not call onRemoved again.
     */
    private GuideLayout currentLayout;
    private int pageIndex;

    Controller(Builder builder) {
        this.builder = builder;
        this.activity = builder.activity;
    }

    void show() {
        // Nothing is shown for an empty page list or a finishing activity, and onShowed is not
        // called either.
        if (builder.pages.isEmpty() || activity == null || activity.isFinishing()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // With needSetRule set, a label already stored as true means the guide was shown before,
        // so it is skipped; example: the first show stores true under the label, and a later show
        // returns here.
        if (builder.needSetRule && builder.label != null && prefs.getBoolean(builder.label, false)) {
            return;
        }
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        pageIndex = 0;
        showPage(builder.pages.get(pageIndex));
        // The label is marked even when needSetRule is off; only the check above reads it.
        if (builder.label != null) {
            prefs.edit().putBoolean(builder.label, true).apply();
        }
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
    }

    void remove() {
        if (currentLayout == null) {
            return;
        }
        decorView.removeView(currentLayout);
        currentLayout = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }

    private void showNextPage() {
        // On the last page, e.g. index 2 of 3 pages, the tap ends the guide instead of advancing.
        if (pageIndex + 1 >= builder.pages.size()) {
            remove();
            return;
        }
        // The old layer is removed before the next one is added, so only one layer covers the
        // window at a time.
        decorView.removeView(currentLayout);
        pageIndex++;
        showPage(builder.pages.get(pageIndex));
    }

    private void showPage(Builder.Page page) {
        GuideLayout layout = new GuideLayout(activity, page);
        if (page.layoutRes != 0) {
            // Inflating with the layer as parent but not attaching gives the hint's root
            // FrameLayout params from its XML; the hint is drawn after the layer's own onDraw, so
            // the holes do not cut into it.
            View hint = LayoutInflater.from(activity).inflate(page.layoutRes, layout, false);
            layout.addView(hint);
            if (page.skipId != 0) {
                // The skip view is looked up inside the hint; a missing id leaves no skip handler,
                // and a skip tap ends the guide from any page.
                View skip = hint.findViewById(page.skipId);
                if (skip != null) {
                    skip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            remove();
                        }
                    });
                }
            }
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextPage();
            }
        });
        currentLayout = layout;
        decorView.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The dimmed layer of one page, with clear holes over its highlighted views.
     */
    @SuppressLint("ViewConstructor")
    private static class GuideLayout extends FrameLayout {

        private final Builder.Page page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        private final int[] ownLocation = new int[2];
        private final int[] viewLocation = new int[2];

        GuideLayout(Context context, Builder.Page page) {
            super(context);
            this.page = page;
            // FrameLayout skips onDraw by default; without this the dim and the holes would not be
            // drawn.
            setWillNotDraw(false);
            // Clickable, so each tap lands on the layer and not on the views beneath it.
            setClickable(true);
            // Clearing pixels needs a layer of its own.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(BACKGROUND_COLOR);
            // Both positions are in window coordinates, so subtracting the layer's own gives the
            // view's place on the layer; example: a view at (40, 260) with the layer at (0, 0)
            // gets a hole from (40, 260) to (40 + width, 260 + height).
            getLocationInWindow(ownLocation);
            for (Builder.HighLightItem item : page.highLights) {
                // Items without a view leave no hole.
                if (item.view == null) {
                    continue;
                }
                item.view.getLocationInWindow(viewLocation);
                float left = viewLocation[0] - ownLocation[0];
                float top = viewLocation[1] - ownLocation[1];
                rect.set(left, top, left + item.view.getWidth(), top + item.view.getHeight());
                // Any type other than ROUND_RECTANGLE gets a plain rectangle; the CLEAR mode makes
                // the shape fully transparent.
                if (item.type == HighLight.Type.ROUND_RECTANGLE) {
                    canvas.drawRoundRect(rect, item.round, item.round, clearPaint);
                } else {
                    canvas.drawRect(rect, clearPaint);
                }
            }
        }
    }
}
