/*
 * Binds MarketQuotationsDialog's views and click handlers to an inflated layout and releases them
 * again. The constructor looks up recyclerView and imgNodata by id and assigns them to the target
 * fields. It also attaches debounced click listeners to the close icon and the root layout, and
 * both forward to clickClose. unbind reverses every step and drops the target, so a second unbind
 * fails.
 */
package com.miratia.client.indexfund.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;

public class MarketQuotationsDialog_ViewBinding <T extends MarketQuotationsDialog> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listeners from these two views.
     */
    private View view1376190473;
    private View view1376190472;

    @UiThread
    public MarketQuotationsDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // The "required" lookups fail with an exception naming the field or method when the view
        // is absent from the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THRecyclerView.class);
        target.imgNodata = Utils.findRequiredViewAsType(source, R.id.imgNodata, "field 'imgNodata'", ImageView.class);
        view1376190473 = Utils.findRequiredView(source, R.id.imgClose, "method 'clickClose'");
        // A debounced listener, so a burst of taps produces a single clickClose call.
        view1376190473.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
        view1376190472 = Utils.findRequiredView(source, R.id.layoutRoot, "method 'clickClose'");
        view1376190472.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws rather than touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.imgNodata = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back at the dialog.
        view1376190473.setOnClickListener(null);
        view1376190473 = null;
        view1376190472.setOnClickListener(null);
        view1376190472 = null;

        this.target = null;
    }
}
