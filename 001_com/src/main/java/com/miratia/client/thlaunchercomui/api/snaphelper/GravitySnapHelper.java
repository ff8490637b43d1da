/*
 * Snaps a RecyclerView so the item nearest one edge comes to rest flush with that edge, rather
 * than centred as in LinearSnapHelper. For a linear layout manager, findSnapView picks the item to
 * align and calculateDistanceToFinalSnap gives the scroll that puts its edge on the padded edge of
 * the list. Both methods read the same direction decision from snapsToStart. That decision uses
 * the gravity fixed at construction and the layout direction read when the helper is attached.
 * Other layout managers go through the parent class unchanged.
 */
package com.miratia.client.thlaunchercomui.api.snaphelper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * Snap helper that, after a drag or fling, brings the nearest item to rest aligned with one edge
 * of the list (START/END for horizontal lists, TOP/BOTTOM for vertical ones) instead of the
 * centre. Lists that are not linear snap to the centre.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    /**
     * Fixed at construction, so the snap edge of a helper never changes; build a new helper for
     * another edge.
     */
    private final int gravity;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;
    /**
     * Holds the layout direction from the last non-null attach; detaching with null keeps the old
     * value, and a later direction change is only picked up by attaching again.
     */
    private boolean isRtl;

    public GravitySnapHelper(int gravity) {
        // Any value outside these six constants is rejected before a field is set, so an instance
        // never holds an unknown gravity.
        if (gravity != Gravity.START && gravity != Gravity.END && gravity != Gravity.TOP
                && gravity != Gravity.BOTTOM && gravity != GravityCompat.START && gravity != GravityCompat.END) {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        }
        this.gravity = gravity;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        if (recyclerView != null) {
            // Read before super attaches, because attaching can start snap calculations that call
            // snapsToStart.
            isRtl = recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
        super.attachToRecyclerView(recyclerView);
    }

    private boolean snapsToStart() {
        // TOP/BOTTOM never depend on direction; only START/END are flipped under RTL, so in RTL,
        // END gives true and START gives false.
        boolean start = gravity == Gravity.START || gravity == GravityCompat.START || gravity == Gravity.TOP;
        return isRtl && (gravity == Gravity.START || gravity == GravityCompat.START
                || gravity == Gravity.END || gravity == GravityCompat.END) ? !start : start;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        // Non-linear layout managers keep the parent's centre snapping, so the out array below is
        // only used for LinearLayoutManager.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
        // The horizontal helper is chosen only when the manager scrolls horizontally; otherwise
        // vertical is assumed.
        OrientationHelper helper = layoutManager.canScrollHorizontally()
                ? getHorizontalHelper(layoutManager) : getVerticalHelper(layoutManager);
        // Signed distance from the target's edge to the padded list edge; e.g. item start at 40
        // with padding 16 gives 24, a forward scroll of 24 px, while a negative value scrolls
        // back.
        int distance = snapsToStart()
                ? helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
                : helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        // Only the scrolling axis gets the distance; the other entry stays 0 from the new array.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance;
        } else {
            out[1] = distance;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
        OrientationHelper helper = layoutManager.canScrollHorizontally()
                ? getHorizontalHelper(layoutManager) : getVerticalHelper(layoutManager);
        boolean toStart = snapsToStart();
        // Picks which end of the visible range to examine: to the start in LTR or vertical lists,
        // but flipped for horizontal RTL, where the first positions sit on the right.
        boolean firstSide = toStart != (isRtl && layoutManager.canScrollHorizontally());
        // At the end of the list in the snapping direction there is nothing more to align.
        if (firstSide ? llm.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
                : llm.findFirstCompletelyVisibleItemPosition() == 0) {
            return null;
        }
        // The partly visible item at the chosen edge; NO_POSITION means nothing is laid out, so
        // there is nothing to snap.
        int position = firstSide ? llm.findFirstVisibleItemPosition() : llm.findLastVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        // Null when that position has no attached view, and a null snap view means no snap scroll
        // happens.
        View child = layoutManager.findViewByPosition(position);
        if (child == null) {
            return null;
        }
        // Fraction of the edge item still inside the list: e.g. decorated end 120 of a 200 px item
        // gives 0.6 for start snapping; for end snapping, total space 1000 and decorated start 900
        // give 100/200 = 0.5.
        float visible = toStart
                ? (float) helper.getDecoratedEnd(child) / helper.getDecoratedMeasurement(child)
                : (float) (helper.getTotalSpace() - helper.getDecoratedStart(child)) / helper.getDecoratedMeasurement(child);
        // Less than half of the edge item showing: the next one takes the edge.
        if (visible > 0.5f) {
            return child;
        }
        // The neighbour inward from the edge item, which may be null if it is not laid out,
        // leaving the list where it stopped.
        return layoutManager.findViewByPosition(firstSide ? position + 1 : position - 1);
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // Created on first use and then reused; the cached helper stays bound to the layout
        // manager it was first created with.
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
