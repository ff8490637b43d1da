/*
 * Stacks two children in this frame: a backdrop that fills it and, above it, a container that
 * holds the single expanded view at its content height. expandDropDown fades the backdrop in and
 * slides the container down from above its top. collapseDropDown hides both at once, with no
 * animation. The expanded flag guards both calls, so the listener hears once per real change.
 * Expanding does nothing until setExpandedView has supplied a view.
 */
package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Overlay that drops a menu (the expanded view) down from its top over a dimmed backdrop. While
 * collapsed it shows nothing and lets touches through; a tap on the backdrop collapses it. The
 * DropDownListener hears of each expand and collapse.
 */
public class DropDownView extends FrameLayout {

    /**
     * Length in ms of both the backdrop fade and the container slide.
     */
    private static final int ANIM_DURATION = 200;

    private final View backdrop;
    private final FrameLayout expandedContainer;
    /**
     * Null until setExpandedView is given a view; while it is null, expandDropDown returns without
     * doing anything.
     */
    private View expandedView;
    private boolean expanded;
    private DropDownListener dropDownListener;

    public interface DropDownListener {
        void onExpandDropDown();

        void onCollapseDropDown();
    }

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both colours come from the DropDownView styleable and fall back to the literals in the
        // getColor calls. The TypedArray is recycled once both are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownView, defStyleAttr, 0);
        int overlayColor = a.getColor(R.styleable.DropDownView_overlayColor, 0x80000000);
        int containerBackgroundColor = a.getColor(R.styleable.DropDownView_containerBackgroundColor, 0xFFFFFFFF);
        a.recycle();
        backdrop = new View(context);
        backdrop.setBackgroundColor(overlayColor);
        // Both children start GONE, which matches expanded being false.
        backdrop.setVisibility(GONE);
        backdrop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseDropDown();
            }
        });
        // Added first, so it draws under the container and covers the whole view.
        addView(backdrop, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        expandedContainer = new FrameLayout(context);
        expandedContainer.setBackgroundColor(containerBackgroundColor);
        expandedContainer.setVisibility(GONE);
        // Added second, so it draws over the backdrop at the top edge, and its height follows the
        // menu's content.
        addView(expandedContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDropDownListener(DropDownListener dropDownListener) {
        this.dropDownListener = dropDownListener;
    }

    /**
     * The menu shown when expanded, at the full width of this view.
     */
    public void setExpandedView(View view) {
        // Drops any earlier menu before adding the new one. Passing null only clears it, which
        // then keeps expandDropDown from running.
        expandedContainer.removeAllViews();
        expandedView = view;
        if (view != null) {
            expandedContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expandDropDown() {
        if (expanded || expandedView == null) {
            return;
        }
        expanded = true;
        // Stops a fade that may still be running and restarts it from fully transparent.
        backdrop.animate().cancel();
        backdrop.setAlpha(0f);
        backdrop.setVisibility(VISIBLE);
        backdrop.animate().alpha(1f).setDuration(ANIM_DURATION).start();
        expandedContainer.setVisibility(VISIBLE);
        // Posted so the height is read on a later pass of the message queue, after the container
        // has had a chance to be laid out as visible. Starting at minus that height puts it just
        // above the top edge, and it then slides to 0.
        expandedContainer.post(new Runnable() {
            @Override
            public void run() {
                expandedContainer.setTranslationY(-expandedContainer.getHeight());
                expandedContainer.animate().translationY(0).setDuration(ANIM_DURATION).start();
            }
        });
        // Called right away, before either animation has finished.
        if (dropDownListener != null) {
            dropDownListener.onExpandDropDown();
        }
    }

    public void collapseDropDown() {
        if (!expanded) {
            return;
        }
        expanded = false;
        // Both animations are cancelled first so a running fade or slide cannot keep acting on
        // views being hidden. The translation is reset so the next expand starts from a known
        // state.
        backdrop.animate().cancel();
        expandedContainer.animate().cancel();
        backdrop.setVisibility(GONE);
        expandedContainer.setTranslationY(0);
        expandedContainer.setVisibility(GONE);
        if (dropDownListener != null) {
            dropDownListener.onCollapseDropDown();
        }
    }
}
