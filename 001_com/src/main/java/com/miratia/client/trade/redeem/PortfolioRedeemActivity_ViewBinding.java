/*
 * Binds the views of the PortfolioRedeemActivity layout to the activity's fields and wires click
 * handling for the rule text, the confirm button and the back icon. The constructor looks up each
 * required view in source, casts it and stores it on the target. Three clickable views are also
 * kept in this object's own fields so that unbind can later detach their listeners. unbind nulls
 * all twelve bound fields, removes the three listeners and then clears target, so a second call
 * throws.
 */
package com.miratia.client.trade.redeem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.redeem.widget.PortfolioInfoView;
import com.miratia.client.trade.redeem.widget.PortfolioRedeemInputView;
import com.miratia.client.trade.redeem.widget.RedeemChannelSelectorView;
import com.miratia.client.trade.redeem.widget.RedeemInputView;
import com.miratia.client.trade.redeem.widget.RedeemTaxView;
import com.miratia.client.trade.redeem.widget.RedeemToSelectorView;

public class PortfolioRedeemActivity_ViewBinding<T extends PortfolioRedeemActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and cleared at the end of
   * unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Holds the rule view so unbind can still remove its listener after it has nulled the activity's
   * mRuleTv field.
   */
  private View view2131493076;

  private View view2131493104;

  private View view2131492882;

  @UiThread
  public PortfolioRedeemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener, so one lookup feeds both.
    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    // If the id is absent from source, the lookup throws an exception naming this description
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.rule_tv, "field 'mRuleTv' and method 'onRule'");
    target.mRuleTv = Utils.castView(view, R.id.rule_tv, "field 'mRuleTv'", MiratiaTextView.class);
    view2131493076 = view;
    // The debouncing listener ignores clicks that arrive while an earlier bound click is still
    // being handled, so a quick double tap calls onRule once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRule();
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", THDataStateLayout.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", LinearLayout.class);
    target.mPortfolioInfoView = Utils.findRequiredViewAsType(source, R.id.portfolio_info_view, "field 'mPortfolioInfoView'", PortfolioInfoView.class);
    target.mChannelView = Utils.findRequiredViewAsType(source, R.id.redeem_channel_selector_view, "field 'mChannelView'", RedeemChannelSelectorView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.redeem_input_view, "field 'mInputView'", RedeemInputView.class);
    target.mPortfolioInputView = Utils.findRequiredViewAsType(source, R.id.portfolio_redeem_input_view, "field 'mPortfolioInputView'", PortfolioRedeemInputView.class);
    target.mTaxView = Utils.findRequiredViewAsType(source, R.id.redeem_tax_view, "field 'mTaxView'", RedeemTaxView.class);
    target.mRedeemToView = Utils.findRequiredViewAsType(source, R.id.redeem_to_selector_view, "field 'mRedeemToView'", RedeemToSelectorView.class);
    target.mRedeemDateTimeTv = Utils.findRequiredViewAsType(source, R.id.redeem_date_time_tv, "field 'mRedeemDateTimeTv'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'mSureBtn' and method 'onSure'");
    target.mSureBtn = Utils.castView(view, R.id.sure_btn, "field 'mSureBtn'", THButton.class);
    view2131493104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
    // The back icon has no field on the activity. It is looked up only to attach onBack and is
    // remembered for unbind.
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
    // A second unbind finds target already null and throws instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mRuleTv = null;
    target.mStateLayout = null;
    target.mContentView = null;
    target.mPortfolioInfoView = null;
    target.mChannelView = null;
    target.mInputView = null;
    target.mPortfolioInputView = null;
    target.mTaxView = null;
    target.mRedeemToView = null;
    target.mRedeemDateTimeTv = null;
    target.mSureBtn = null;

    // Removing the listeners stops these views from calling back into an activity whose bindings
    // are gone.
    view2131493076.setOnClickListener(null);
    view2131493076 = null;
    view2131493104.setOnClickListener(null);
    view2131493104 = null;
    view2131492882.setOnClickListener(null);
    view2131492882 = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
