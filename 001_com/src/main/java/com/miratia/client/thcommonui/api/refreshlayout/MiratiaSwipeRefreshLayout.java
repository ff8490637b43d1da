/*
 * Swipe-to-refresh container that can be given a target view. When that target is visible, the
 * pull gesture starts only from the target's scroll position; otherwise the default child check
 * applies. It also sets a fixed colour scheme and spinner offsets when constructed.
 */
package com.miratia.client.thcommonui.api.refreshlayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.ViewCalculateUtils;

@Deprecated
public class MiratiaSwipeRefreshLayout extends SwipeRefreshLayout {

    private View hackTarget;

    public void setHackTarget(View hackTarget) {
        this.hackTarget = hackTarget;
    }

    public MiratiaSwipeRefreshLayout(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public MiratiaSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These calls are skipped in the layout editor preview. The spinner offsets are -48dp at
        // the start and 24dp at the end, converted to pixels for the current density.
        if (!isInEditMode()) {
            setColorSchemeResources(R.color.primary_blue);
            setProgressViewOffset(false, ViewCalculateUtils.getInstance().dip2px(getContext(),-48),ViewCalculateUtils.getInstance().dip2px(getContext(),24));
        }
    }

    @Override
    public boolean canChildScrollUp() {
        // A missing, GONE or INVISIBLE target falls back to the default check. Direction -1 asks
        // whether the target can still scroll toward its top, so refresh starts only once it sits
        // at the top.
        if (hackTarget != null && hackTarget.getVisibility() == View.VISIBLE) {
            return ViewCompat.canScrollVertically(hackTarget, -1);
        }
        return super.canChildScrollUp();
    }
}
