/*
 * Wires DirectedInvestPlanActivity's view fields and click handlers to views found in a source
 * view tree, and releases them again on unbind. The constructor fills each field through
 * Utils.findRequiredViewAsType, which throws when a required id is missing or has another type. It
 * also keeps the three clickable views (the title right text, the sure button and the back icon)
 * in private fields so that unbind can detach their listeners later. unbind may run only once: it
 * nulls every bound field and listener and then clears target, so a second call throws
 * IllegalStateException.
 */
package com.miratia.client.trade.periodinvest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestCardView;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestChannelView;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestInputView;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestOKBView;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestPeriodView;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestProfitView;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestRemarkView;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestTaxView;
import com.miratia.client.trade.trade.widget.RiskTipView;
import com.miratia.client.trade.trade.widget.contract.ApplyContractView;

public class DirectedInvestPlanActivity_ViewBinding<T extends DirectedInvestPlanActivity> implements Unbinder {
    /**
     * The activity is held until unbind; a null value means the bindings are cleared, and unbind
     * checks for exactly that.
     */
    protected T target;

    /**
     * Holds the title-right view so unbind can remove its onTitleRight listener; it is null after
     * unbind.
     */
    private View view2131493133;

    private View view2131493104;

    private View view2131492882;

    @UiThread
    public DirectedInvestPlanActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
        View view;
        // One lookup serves both the field cast and the click listener, and the description names
        // both uses, so an error for a missing id reports both.
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'mTitleRightTv' and method 'onTitleRight'");
        target.mTitleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'mTitleRightTv'", MiratiaTextView.class);
        view2131493133 = view;
        // DebouncingOnClickListener ignores repeated clicks in close succession, so rapid taps
        // reach onTitleRight once rather than several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTitleRight();
            }
        });
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", THDataStateLayout.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", LinearLayout.class);
        target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'mNoticeView'", CommonNoticeView.class);
        target.mFundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'mFundNameTv'", MiratiaTextView.class);
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", DirectedInvestInputView.class);
        target.mOKBView = Utils.findRequiredViewAsType(source, R.id.okb_view, "field 'mOKBView'", DirectedInvestOKBView.class);
        target.mTaxView = Utils.findRequiredViewAsType(source, R.id.tax_view, "field 'mTaxView'", DirectedInvestTaxView.class);
        target.mChannelView = Utils.findRequiredViewAsType(source, R.id.channel_view, "field 'mChannelView'", DirectedInvestChannelView.class);
        target.mPeriodView = Utils.findRequiredViewAsType(source, R.id.period_view, "field 'mPeriodView'", DirectedInvestPeriodView.class);
        target.mProfitView = Utils.findRequiredViewAsType(source, R.id.profit_view, "field 'mProfitView'", DirectedInvestProfitView.class);
        target.mRemarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'mRemarkView'", DirectedInvestRemarkView.class);
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", DirectedInvestCardView.class);
        target.mContractView = Utils.findRequiredViewAsType(source, R.id.contract_view, "field 'mContractView'", ApplyContractView.class);
        // The sure button follows the same pattern: one lookup is kept for both the mSureBtn field
        // and the debounced onSure listener.
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'mSureBtn' and method 'onSure'");
        target.mSureBtn = Utils.castView(view, R.id.sure_btn, "field 'mSureBtn'", THButton.class);
        view2131493104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSure();
            }
        });
        target.mSubscribeExplainTv = Utils.findRequiredViewAsType(source, R.id.subscribe_explain_tv, "field 'mSubscribeExplainTv'", MiratiaTextView.class);
        target.mDoubleSureTv = Utils.findRequiredViewAsType(source, R.id.double_sure_tv, "field 'mDoubleSureTv'", RiskTipView.class);
        // The back icon is bound only for its click, because the activity has no field for it;
        // view2131492882 is the only reference unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
        view2131492882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here with a clear message rather than with a
        // NullPointerException on the already-nulled view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field drops the activity's references to the views, so the old view tree
        // is not kept alive through the activity after unbind.
        target.mTitleTv = null;
        target.mTitleRightTv = null;
        target.mStateLayout = null;
        target.mContentView = null;
        target.mNoticeView = null;
        target.mFundNameTv = null;
        target.mInputView = null;
        target.mOKBView = null;
        target.mTaxView = null;
        target.mChannelView = null;
        target.mPeriodView = null;
        target.mProfitView = null;
        target.mRemarkView = null;
        target.mCardView = null;
        target.mContractView = null;
        target.mSureBtn = null;
        target.mSubscribeExplainTv = null;
        target.mDoubleSureTv = null;

        // Listeners are removed before the references are dropped; otherwise the views would keep
        // anonymous listeners that still capture target and call into it.
        view2131493133.setOnClickListener(null);
        view2131493133 = null;
        view2131493104.setOnClickListener(null);
        view2131493104 = null;
        view2131492882.setOnClickListener(null);
        view2131492882 = null;

        // Cleared last, because its null state is what the guard at the top of unbind checks.
        this.target = null;
    }
}
