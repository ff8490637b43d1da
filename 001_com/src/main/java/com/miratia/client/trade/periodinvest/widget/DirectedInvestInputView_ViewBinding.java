/*
 * Connects DirectedInvestInputView to its layout by looking up the title, rule text and amount
 * input into its fields, and it reads the rule string from resources. unbind clears the three view
 * fields and may run only once.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInput;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class DirectedInvestInputView_ViewBinding<T extends DirectedInvestInputView> implements Unbinder
{
    protected T target;

    @UiThread
    public DirectedInvestInputView_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
        target.mRuleTv = Utils.findRequiredViewAsType(source, R.id.rule_tv, "field 'mRuleTv'", MiratiaTextView.class);
        target.mAmountInputView = Utils.findRequiredViewAsType(source, R.id.amount_input_view, "field 'mAmountInputView'", AmountInput.class);
        // Read from the source view's resources at bind time; unbind leaves it in place.
        target.mRuleStr = source.getResources().getString(R.string.deal_rule);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because target is nulled at the end of the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTitleTv = null;
        target.mRuleTv = null;
        target.mAmountInputView = null;

        this.target = null;
    }
}
