/*
 * Wraps one password panel created at construction and forwards show, dismiss and the loading
 * listener to it. build adds the panel full-size to the container from attachTo whenever it is
 * detached, so attachTo must come before the first build. Its own showing flag is set by build and
 * cleared by the panel's dialogDismiss, and it records the last trade type passed to build.
 */
package com.miratia.client.parentfund.parentproperty.widget;

import android.content.Context;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thcommonui.api.password.interfaces.OnDealLoadingListner;

public class ParentFundPassWordInputViewBuilder {

    private ParentFundPassWordInputView mParentFundPassWordInputView;
    private ViewGroup viewGroup;
    private OnDealLoadingListner onDealLoadingListner;
    private boolean showing = false;

    private Context context;
    private int currentTradeType;

    public ParentFundPassWordInputViewBuilder(Context context) {
        this.context = context;
        mParentFundPassWordInputView = new ParentFundPassWordInputView(context, this);
    }

    public void attachTo(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public void build(BankCardInfo info, String dealValue, String productCode, int type) {
        this.currentTradeType = type;
        // The panel detaches itself on close, so each build after a close adds it back; an already
        // attached panel is not added twice.
        if (mParentFundPassWordInputView.getParent() == null) {
            viewGroup.addView(mParentFundPassWordInputView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mParentFundPassWordInputView.show(info, dealValue, productCode, type);
        showing = true;

    }

    public void dismiss(boolean isTrade) {
        // Ignored while the panel is not showing, so no exit dialog appears for a hidden panel.
        if (mParentFundPassWordInputView.isShowing()) {
            mParentFundPassWordInputView.dismiss(isTrade);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void setOnDealLoadingListner(OnDealLoadingListner onDealLoadingListner) {
        mParentFundPassWordInputView.setOnDealLoadingListner(onDealLoadingListner);
    }

    public int getCurrentTradeType(){
        return currentTradeType;
    }
}
