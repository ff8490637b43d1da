/*
 * Binds SuggestionActivity's view fields and click handlers for ButterKnife and undoes that in
 * unbind. The constructor looks each view up by id in source and casts it to the field's type. For
 * imgBack and btnSubmit it also sets debouncing click listeners that forward to onViewClick and
 * onSubmit. It keeps those two views so unbind can remove their listeners after clearing the
 * activity's fields.
 */
package com.miratia.client.userlogin.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class SuggestionActivity_ViewBinding<T extends SuggestionActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the listeners set on these views.
     */
    private View viewImgBack;
    private View viewBtnSubmit;

    @UiThread
    public SuggestionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // These lookups throw, with the field named in the message, if an id is missing or has
        // another view type, so the layout must contain every id bound here.
        target.actionBarLayout = Utils.findRequiredViewAsType(source, R.id.actionBarLayout, "field 'actionBarLayout'", FrameLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
        View view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClick'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so rapid
        // repeat taps reach the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.titleEditText = Utils.findRequiredViewAsType(source, R.id.titleEditText, "field 'titleEditText'", MiratiaEditText.class);
        target.suggestEditText = Utils.findRequiredViewAsType(source, R.id.suggestEditText, "field 'suggestEditText'", MiratiaEditText.class);
        target.limitTextView = Utils.findRequiredViewAsType(source, R.id.limitTextView, "field 'limitTextView'", MiratiaTextView.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", MiratiaButton.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void doClick(View v) {
                target.onSubmit(v);
            }
        });
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.actionBarLayout = null;
        target.titleTextView = null;
        target.imgBack = null;
        target.titleEditText = null;
        target.suggestEditText = null;
        target.limitTextView = null;
        target.btnSubmit = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold the anonymous listeners that point at target.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;

        this.target = null;
    }
}
