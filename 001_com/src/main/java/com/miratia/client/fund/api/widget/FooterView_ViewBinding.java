/*
 * Finds the footer's image, text and text-container views by id in the source view and stores them
 * in the FooterView's fields; unbind sets those fields and the stored target back to null.
 */
package com.miratia.client.fund.api.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.api.R;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * Description of FooterView_ViewBinding
 */

public class FooterView_ViewBinding<T extends FooterView> implements Unbinder {
    protected T target;

    @UiThread
    public FooterView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, so all three
        // views must be in the inflated layout.
        target.mRatioIv = Utils.findRequiredViewAsType(source, R.id.ratio_iv, "field 'mRatioIv'", RatioImageView.class);
        target.footerTextView = Utils.findRequiredViewAsType(source, R.id.footer_iv, "field 'footerTextView'", MiratiaTextView.class);
        target.footerTextLayout = Utils.findRequiredViewAsType(source, R.id.footer_text_layout, "field 'footerTextLayout'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRatioIv = null;
        target.footerTextView = null;
        target.footerTextLayout = null;
        // Setting target to null drops this binding's reference to the footer view.
        this.target = null;
    }
}
