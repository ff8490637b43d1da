/*
 * Binds SellPercentChooseView's annotated fields and its percent click handler to the inflated
 * views, and clears them again on unbind. The constructor finds unit_text, percent and all_right
 * by ID and routes debounced taps on percent to showChoose. It also loads the two theme colors and
 * the range hint string. unbind nulls those fields, detaches the click listener and can run only
 * once.
 */
package com.miratia.client.trade.trade.widget.percentchoose;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.edittext.numberinput.ProportionBtn;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class SellPercentChooseView_ViewBinding<T extends SellPercentChooseView>
    implements Unbinder {
    protected T target;

    /**
     * The percent view is kept so unbind can remove its click listener.
     */
    private View view2131493041;

    @UiThread
    public SellPercentChooseView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.unitText = Utils.findRequiredViewAsType(source, R.id.unit_text, "field 'unitText'",
            MiratiaTextView.class);
        // percent is both a bound field and the click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.percent, "field 'percent' and method 'showChoose'");
        target.percent = Utils.castView(view, R.id.percent, "field 'percent'", MiratiaTextView.class);
        view2131493041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showChoose();
            }
        });
        target.allRight =
            Utils.findRequiredViewAsType(source, R.id.all_right, "field 'allRight'",
                ProportionBtn.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.textPrimary = Utils.getColor(res, theme, R.color.text_primary);
        target.textSecondaryLight = Utils.getColor(res, theme, R.color.text_secondary_light);
        // defaultHint is the text the percent view falls back to when the all button is cleared.
        target.defaultHint = res.getString(R.string.choose_sell_percent_range);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.unitText = null;
        target.percent = null;
        target.allRight = null;

        view2131493041.setOnClickListener(null);
        view2131493041 = null;

        this.target = null;
    }
}
