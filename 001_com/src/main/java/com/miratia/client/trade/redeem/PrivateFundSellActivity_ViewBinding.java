/*
 * Binds the PrivateFundSellActivity layout to the activity's @BindView fields and attaches
 * debounced click listeners that call onSure for the confirm button and onBack for the back icon.
 * The constructor resolves every view from source and throws if an id is missing. The two
 * clickable views are also kept here so that unbind can detach their listeners. unbind nulls the
 * eight bound fields, removes both listeners and clears target, so a second call throws.
 */
package com.miratia.client.trade.redeem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.redeem.widget.RedeemChannelSelectorView;
import com.miratia.client.trade.redeem.widget.RedeemInputView;
import com.miratia.client.trade.redeem.widget.RedeemTaxView;
import com.miratia.client.trade.redeem.widget.RedeemToSelectorView;

public class PrivateFundSellActivity_ViewBinding<T extends PrivateFundSellActivity> implements Unbinder {
  protected T target;

  /**
   * The same view as target.mSureBtn, kept separately because unbind nulls that field before it
   * removes the listeners.
   */
  private View view2131493104;

  private View view2131492882;

  @UiThread
  public PrivateFundSellActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", LinearLayout.class);
    target.mFundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'mFundNameTv'", MiratiaTextView.class);
    target.mChannelView = Utils.findRequiredViewAsType(source, R.id.redeem_channel_selector_view, "field 'mChannelView'", RedeemChannelSelectorView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.redeem_input_view, "field 'mInputView'", RedeemInputView.class);
    target.mTaxView = Utils.findRequiredViewAsType(source, R.id.redeem_tax_view, "field 'mTaxView'", RedeemTaxView.class);
    target.mRedeemToView = Utils.findRequiredViewAsType(source, R.id.redeem_to_selector_view, "field 'mRedeemToView'", RedeemToSelectorView.class);
    target.mRedeemDateTimeTv = Utils.findRequiredViewAsType(source, R.id.redeem_date_time_tv, "field 'mRedeemDateTimeTv'", MiratiaTextView.class);
    // Looked up once and used both for the mSureBtn field and for the onSure listener.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'mSureBtn' and method 'onSure'");
    target.mSureBtn = Utils.castView(view, R.id.sure_btn, "field 'mSureBtn'", THButton.class);
    view2131493104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
    // The back icon only gets a listener. The activity has no field for it.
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
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentView = null;
    target.mFundNameTv = null;
    target.mChannelView = null;
    target.mInputView = null;
    target.mTaxView = null;
    target.mRedeemToView = null;
    target.mRedeemDateTimeTv = null;
    target.mSureBtn = null;

    // Detaching the listeners stops later clicks from reaching the activity through this binding.
    view2131493104.setOnClickListener(null);
    view2131493104 = null;
    view2131492882.setOnClickListener(null);
    view2131492882 = null;

    this.target = null;
  }
}
