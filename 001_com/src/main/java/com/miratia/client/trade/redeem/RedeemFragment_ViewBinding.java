/*
 * Connects a RedeemFragment to its inflated layout. The constructor finds each view by id, casts
 * it to the field's type, stores it on the fragment and hooks the confirm button to onSure, and
 * unbind undoes all of it in one call.
 */
package com.miratia.client.trade.redeem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.redeem.widget.RedeemChannelSelectorView;
import com.miratia.client.trade.redeem.widget.RedeemInputView;
import com.miratia.client.trade.redeem.widget.RedeemTaxView;
import com.miratia.client.trade.redeem.widget.RedeemToSelectorView;

public class RedeemFragment_ViewBinding <T extends RedeemFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same button view.
   */
  private View view2131493104;

  @UiThread
  public RedeemFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.mSateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mSateLayout'", THDataStateLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", LinearLayout.class);
    target.mFundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'mFundNameTv'", MiratiaTextView.class);
    target.mChannelView = Utils.findRequiredViewAsType(source, R.id.redeem_channel_selector_view, "field 'mChannelView'", RedeemChannelSelectorView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.redeem_input_view, "field 'mInputView'", RedeemInputView.class);
    target.mTaxView = Utils.findRequiredViewAsType(source, R.id.redeem_tax_view, "field 'mTaxView'", RedeemTaxView.class);
    target.mRedeemToView = Utils.findRequiredViewAsType(source, R.id.redeem_to_selector_view, "field 'mRedeemToView'", RedeemToSelectorView.class);
    target.mRedeemDateTimeTv = Utils.findRequiredViewAsType(source, R.id.redeem_date_time_tv, "field 'mRedeemDateTimeTv'", MiratiaTextView.class);
    View view = Utils.findRequiredView(source, R.id.sure_btn, "field 'mSureBtn' and method 'onSure'");
    target.mSureBtn = Utils.castView(view, R.id.sure_btn, "field 'mSureBtn'", THButton.class);
    view2131493104 = view;
    // The debouncing listener drops extra clicks that arrive right after one another, so a double
    // tap calls onSure once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its view references, so fragment code that runs
    // afterwards must handle them being null.
    target.mSateLayout = null;
    target.mScrollView = null;
    target.mContentView = null;
    target.mFundNameTv = null;
    target.mChannelView = null;
    target.mInputView = null;
    target.mTaxView = null;
    target.mRedeemToView = null;
    target.mRedeemDateTimeTv = null;
    target.mSureBtn = null;

    // Removing the listener stops the button from calling back into the fragment once the bindings
    // are released.
    view2131493104.setOnClickListener(null);
    view2131493104 = null;

    this.target = null;
  }
}
