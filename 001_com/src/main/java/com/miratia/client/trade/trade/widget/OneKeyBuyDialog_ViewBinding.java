/*
 * Binds the dialog's fields, three click handlers and the red colour from the inflated dialog
 * view, and undoes all of it in unbind. Each handler is a DebouncingOnClickListener that forwards
 * to the dialog's matching method, so the annotated methods run only through these listeners. The
 * clicked views are kept in fields so that unbind can detach their listeners later, and
 * findRequired calls fail at bind time when an id is missing or has the wrong type.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.DashLineView;
import com.miratia.client.thcommonui.api.button.MiratiaRepeatClickProtectButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class OneKeyBuyDialog_ViewBinding<T extends OneKeyBuyDialog> implements Unbinder {
    protected T target;

    /**
     * Each field holds a view that has a click listener, so unbind can remove that listener; the
     * names follow the generated resource ids.
     */
    private View view2131493166;
    private View view2131492890;
    private View view2131492918;

    @UiThread
    public OneKeyBuyDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", MiratiaTextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", MiratiaTextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", MiratiaTextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", MiratiaTextView.class);
        target.dashline1 = Utils.findRequiredViewAsType(source, R.id.dashline1, "field 'dashline1'", DashLineView.class);
        target.dashline2 = Utils.findRequiredViewAsType(source, R.id.dashline2, "field 'dashline2'", DashLineView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        // The button is looked up once and serves both as the btn field and as the open-click
        // source; castView then checks that it is a MiratiaRepeatClickProtectButton.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClickOpen'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", MiratiaRepeatClickProtectButton.class);
        view2131492890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOpen();
            }
        });
        target.layoutAgeenment = Utils.findRequiredViewAsType(source, R.id.layoutAgeenment, "field 'layoutAgeenment'", LinearLayout.class);
        // The close icon has no field in the dialog, only a click method, so it is looked up just
        // to attach the listener.
        view = Utils.findRequiredView(source, R.id.close_iv, "method 'onClickClose'");
        view2131492918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOneKeyBuyAgreenment, "method 'onClickAgreement'");
        view2131493166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAgreement();
            }
        });

        // The colour is resolved with the source view's theme, so a themed colour resource gives
        // the same value the inflated views use.
        Context context = source.getContext();
        target.red = Utils.getColor(context.getResources(), context.getTheme(), R.color.alert_red);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so unbinding can happen only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.dashline1 = null;
        target.dashline2 = null;
        target.checkBox = null;
        target.btn = null;
        target.layoutAgeenment = null;

        // Removing the listeners drops their captured reference to the dialog, so a view that
        // outlives the binding no longer holds the fragment.
        view2131492890.setOnClickListener(null);
        view2131492890 = null;
        view2131492918.setOnClickListener(null);
        view2131492918 = null;
        view2131493166.setOnClickListener(null);
        view2131493166 = null;

        // Cleared last, after every field and listener, so that the guard above rejects any later
        // call.
        this.target = null;
    }
}
