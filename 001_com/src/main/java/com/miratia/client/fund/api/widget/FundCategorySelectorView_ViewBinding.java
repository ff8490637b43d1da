/*
 * Finds FundCategorySelectorView's label, chip container, explain icon and explain text in a
 * source view and assigns them to the target's fields. It also routes debounced icon clicks to
 * onClickExplainButton and loads margin10; unbind reverses all of it.
 */
package com.miratia.client.fund.api.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.fund.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundCategorySelectorView_ViewBinding<T extends FundCategorySelectorView> implements
        Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the explain icon.
     */
    private View view2131492915;

    @UiThread
    public FundCategorySelectorView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'",
                MiratiaTextView.class);
        target.mTypesContainer = Utils.findRequiredViewAsType(source, R.id.types_container,
                "field 'mTypesContainer'", LinearLayout.class);
        // The icon is looked up once and serves both as the explainButton field and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.explain_icon,
                "field 'explainButton' and method 'onClickExplainButton'");
        target.explainButton = Utils.castView(view, R.id.explain_icon, "field 'explainButton'",
                ImageView.class);
        view2131492915 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach
        // onClickExplainButton.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickExplainButton();
            }
        });
        target.explainTextView = Utils.findRequiredViewAsType(source, R.id.explain_tv,
                "field 'explainTextView'", MiratiaTextView.class);
        // Pixel size of R.dimen.margin_10, used by the target when computing explanation margins.
        target.margin10 = source.getResources().getDimensionPixelSize(R.dimen.margin_10);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLabelTv = null;
        target.mTypesContainer = null;
        target.explainButton = null;
        target.explainTextView = null;

        // The listener is detached before the reference is dropped so the icon no longer calls
        // into the target.
        view2131492915.setOnClickListener(null);
        view2131492915 = null;

        this.target = null;
    }
}
