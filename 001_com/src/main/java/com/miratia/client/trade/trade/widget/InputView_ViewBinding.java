/*
 * ButterKnife.bind finds this binding for InputView. It fills the edit text and tip view from the
 * inflated layout, and routes clicks on all_turn_out_tv and help_iv to onTurnOutAll and onHelp,
 * passing the clicked view. unbind clears the views and both listeners; calling it a second time
 * throws.
 */
package com.miratia.client.trade.trade.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class InputView_ViewBinding<T extends InputView> implements Unbinder {

    protected T target;

    private View allTurnOutView;
    private View helpView;

    @UiThread
    public InputView_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from view_input or its view has another type, so
        // the layout and these ids must change together.
        target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'",
                MiratiaEditText.class);

        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'",
                MiratiaTextView.class);

        allTurnOutView = Utils.findRequiredView(source, R.id.all_turn_out_tv, "method 'onTurnOutAll'");
        // Debounced, so a double tap fills the amount or opens the help page only once.
        allTurnOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTurnOutAll(v);
            }
        });

        helpView = Utils.findRequiredView(source, R.id.help_iv, "method 'onHelp'");
        helpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHelp(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.inputEt = null;
        target.tipTv = null;

        allTurnOutView.setOnClickListener(null);
        allTurnOutView = null;
        helpView.setOnClickListener(null);
        helpView = null;

        this.target = null;
    }
}
