/*
 * Looks up the title text and the amount input under source by id and assigns them to the
 * BuyInputView's fields. Either lookup throws if the id is missing or the view has the wrong type.
 * unbind nulls both fields and then its target reference, so calling it a second time throws
 * IllegalStateException.
 */
package com.miratia.client.trade.trade.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInput;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class BuyInputView_ViewBinding<T extends BuyInputView>
        implements Unbinder {
    /**
     * Set to null by unbind; the guard there uses that to refuse a second call.
     */
    protected T target;


    @UiThread
    public BuyInputView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
        target.mAmountInputView = Utils.findRequiredViewAsType(source, R.id.amount_input_view, "field 'mAmountInputView'", AmountInput.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTv = null;
        target.mAmountInputView = null;

        this.target = null;
    }
}
