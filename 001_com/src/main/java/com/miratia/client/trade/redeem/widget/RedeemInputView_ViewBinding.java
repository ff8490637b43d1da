/*
 * Binds RedeemInputView's four children by id into its fields and loads its two input backgrounds
 * with the view's theme. The view's constructor creates it through ButterKnife.bind(this, this).
 * unbind clears only the four view fields and throws if called a second time.
 */
package com.miratia.client.trade.redeem.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInput;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class RedeemInputView_ViewBinding<T extends RedeemInputView> implements Unbinder {
    protected T target;

    @UiThread
    public RedeemInputView_ViewBinding(T target, View view) {
        this.target = target;

        // Each lookup throws if the id is absent or has another type, naming the field in the
        // error.
        target.mTitleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
        target.mBonusTipsView = Utils.findRequiredViewAsType(view, R.id.bonus_tips_view, "field 'mBonusTipsView'", BonusTipsView.class);
        target.mAmountInputView = Utils.findRequiredViewAsType(view, R.id.amount_input_view, "field 'mAmountInputView'", AmountInput.class);
        target.mInputContainer = Utils.findRequiredViewAsType(view, R.id.input_container, "field 'mInputContainer'", RelativeLayout.class);

        Context context = view.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // mInputBackgroundWithTax receives bg_sell_input and mInputBackgroundWithOutTax receives
        // bg_sell_input_full.
        target.mInputBackgroundWithTax = Utils.getDrawable(res, theme, R.drawable.bg_sell_input);
        target.mInputBackgroundWithOutTax = Utils.getDrawable(res, theme, R.drawable.bg_sell_input_full);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleTv = null;
        target.mBonusTipsView = null;
        target.mAmountInputView = null;
        target.mInputContainer = null;

        this.target = null;
    }
}
