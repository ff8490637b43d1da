/*
 * Connects LotteryCardChooseActivity's fields and click methods to views under a layout root. The
 * constructor looks up each view by id and writes it into the activity's package-visible fields.
 * It wires three debounced click listeners to cancel, skipToUseIntro and back. Each description
 * string names the field or method, for the error ButterKnife raises when a required view is
 * absent. unbind reverses all of this and fails if called twice. Fields stay null until the
 * constructor has run.
 */
package com.miratia.client.thcommonui.api.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class LotteryCardChooseActivity_ViewBinding<T extends LotteryCardChooseActivity> implements Unbinder {
    protected T target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View view2131492931;
    private View view2131493135;
    private View view2131492896;

    @UiThread
    public LotteryCardChooseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'cancel'");
        target.cancelBtn = view;
        view2131492931 = view;
        // The debouncing listener ignores further clicks until its reset is posted on the main
        // thread, so a double tap calls cancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.cancel();
            }
        });
        target.dontUserMark = Utils.findRequiredViewAsType(source, R.id.dont_use_mark, "field 'dontUserMark'", ImageView.class);
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", MiratiaTextView.class);
        view = Utils.findRequiredView(source, R.id.page_right_btn, "field 'pageRightBtn' and method 'skipToUseIntro'");
        // castView checks that the view found is a MiratiaTextView before assigning it.
        target.pageRightBtn = Utils.castView(view, R.id.page_right_btn, "field 'pageRightBtn'", MiratiaTextView.class);
        view2131493135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.skipToUseIntro();
            }
        });
        target.cancelBtnTv = Utils.findRequiredViewAsType(source, R.id.cancel_btn_text, "field 'cancelBtnTv'", MiratiaTextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
        // back_iv has no field, only a click binding.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'back'");
        view2131492896 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cancelBtn = null;
        target.dontUserMark = null;
        target.pageTitle = null;
        target.pageRightBtn = null;
        target.cancelBtnTv = null;
        target.listView = null;
        target.emptyLayout = null;

        // Removing the listeners drops their captured reference to the activity.
        view2131492931.setOnClickListener(null);
        view2131492931 = null;
        view2131493135.setOnClickListener(null);
        view2131493135 = null;
        view2131492896.setOnClickListener(null);
        view2131492896 = null;

        this.target = null;
    }
}
