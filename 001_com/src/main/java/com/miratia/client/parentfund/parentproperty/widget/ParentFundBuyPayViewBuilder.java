/*
 * Owns one ParentFundBuyPayView and places it into a ViewGroup on demand, keeping track of whether
 * it is showing. attachTo must be called before build. build adds the panel only when it has no
 * parent, so repeated builds reuse the same view and just call show with the new card. The
 * listener setters and setChannel forward to the panel. The panel clears the showing flag itself
 * when its own cancel button dismisses it.
 */
package com.miratia.client.parentfund.parentproperty.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.parentfund.parentproperty.interfaces.OnBindBankCardListener;
import com.miratia.client.parentfund.parentproperty.interfaces.OnChangePayBankCardListener;
import com.miratia.client.parentfund.parentproperty.interfaces.OnParentFundPayBtnClickListner;

public class ParentFundBuyPayViewBuilder {

    private ParentFundBuyPayView mParentFundBuyPayView;

    private ViewGroup viewGroup;

    private boolean showing = false;

    public ParentFundBuyPayViewBuilder(Context context) {
        // The panel receives this builder so it can reset showing and ask for dismissal when its
        // outside area is tapped.
        mParentFundBuyPayView = new ParentFundBuyPayView(context,this);
    }

    public void attachTo(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public void build(BankCardInfo bankCardInfo) {
        // Skipping addView while the panel is attached matters because Android throws when adding
        // a view that already has a parent.
        if(mParentFundBuyPayView.getParent() == null)
        viewGroup.addView(mParentFundBuyPayView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mParentFundBuyPayView.show(bankCardInfo);
        showing = true;
    }

    public void dismiss() {
        mParentFundBuyPayView.dismiss();
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void setChannel(BankCardInfo bankCardInfo) {
        mParentFundBuyPayView.setChannel(bankCardInfo);
    }

    public void setOnParentFundPayBtnClickListner(OnParentFundPayBtnClickListner onParentFundPayBtnClickListner) {
        mParentFundBuyPayView.setOnParentFundPayBtnClickListner(onParentFundPayBtnClickListner);
    }

    public void setOnChangePayBankCardListener(OnChangePayBankCardListener onChangePayBankCardListener) {
        mParentFundBuyPayView.setOnChangePayBankCardListener(onChangePayBankCardListener);
    }

    public void setOnBindBankCardListener(OnBindBankCardListener onBindBankCardListener) {
        mParentFundBuyPayView.setOnBindBankCardListener(onBindBankCardListener);
    }
}
