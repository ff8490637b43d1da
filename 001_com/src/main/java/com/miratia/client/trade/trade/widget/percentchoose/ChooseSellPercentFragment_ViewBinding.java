/*
 * Wires ChooseSellPercentFragment's annotated fields and click handlers to a view tree, then
 * undoes the wiring. The constructor looks up each required view by ID and casts it. It attaches
 * debounced click listeners that call onBtnFinishClicked and onBtnCancelClicked, and resolves the
 * two colors against the context theme. unbind clears the fields and listeners and may be called
 * only once.
 */
package com.miratia.client.trade.trade.widget.percentchoose;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class ChooseSellPercentFragment_ViewBinding<T extends ChooseSellPercentFragment>
    implements Unbinder {
    protected T target;

    /**
     * The finish and cancel button views are kept so unbind can detach their click listeners.
     */
    private View view2131492896;
    private View view2131492893;

    @UiThread
    public ChooseSellPercentFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error that names the field if the ID is missing
        // from the layout or the view has the wrong type.
        target.percentAlert = Utils.findRequiredViewAsType(source, R.id.percent_alert, "field 'percentAlert'", MiratiaTextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", MiratiaTextView.class);
        // btn_finish is both a bound field and a click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onBtnFinishClicked'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", MiratiaTextView.class);
        view2131492896 = view;
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a fast
        // double tap on finish gives one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnFinishClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancelClicked'");
        view2131492893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnCancelClicked();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Colors are resolved through the theme, so themed color resources give the value for the
        // current context.
        target.textPrimaryColor = Utils.getColor(res, theme, R.color.text_primary);
        target.textSecondaryColor = Utils.getColor(res, theme, R.color.text_secondary_light);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.percentAlert = null;
        target.list = null;
        target.title = null;
        target.btnFinish = null;

        view2131492896.setOnClickListener(null);
        view2131492896 = null;
        view2131492893.setOnClickListener(null);
        view2131492893 = null;

        this.target = null;
    }
}
