/*
 * Finds the text and close views by id inside the source view and stores them in the target's
 * fields. unbind clears them, and it may run only once.
 */
package com.miratia.client.thcommonui.api.bubble;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class DefaultCustomView_ViewBinding<T extends DefaultCustomView> implements Unbinder {

    protected T target;

    @UiThread
    public DefaultCustomView_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name labels the error raised when the id is missing or the view has
        // another type.
        target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", MiratiaTextView.class);
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", MiratiaImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.textTv = null;
        target.closeIv = null;

        this.target = null;
    }

}
