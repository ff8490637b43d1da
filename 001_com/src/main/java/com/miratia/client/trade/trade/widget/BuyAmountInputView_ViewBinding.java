/*
 * Connects a BuyAmountInputView to the views of its inflated layout. The constructor finds each
 * required view by id, casts it and stores it in the target's fields, then routes taps on the tip
 * icon to onViewClicked. unbind reverses this by clearing the fields and the click listener, and
 * may run only once per binding.
 */
package com.miratia.client.trade.trade.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.app.R;

public class BuyAmountInputView_ViewBinding<T extends BuyAmountInputView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener after target.imgTips has been cleared.
   */
  private View imgTipsView;

  @UiThread
  public BuyAmountInputView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // layout must contain every bound id.
    target.amountInput = Utils.findRequiredViewAsType(source, R.id.amount_input, "field 'amountInput'", MiratiaEditText.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.alert = Utils.findRequiredViewAsType(source, R.id.alert_text, "field 'alert'", MiratiaTextView.class);
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.imgTips, "field 'imgTips' and method 'onViewClicked'");
    target.imgTips = Utils.castView(view, R.id.imgTips, "field 'imgTips'", ImageView.class);
    imgTipsView = view;
    // DebouncingOnClickListener suppresses taps that follow too quickly, so a fast double tap
    // opens the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelTextView'", MiratiaTextView.class);
    target.taxText = Utils.findRequiredViewAsType(source, R.id.tax_text, "field 'taxText'", MiratiaTextView.class);
    target.taxLayout = Utils.findRequiredViewAsType(source, R.id.taxLayout, "field 'taxLayout'", RelativeLayout.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.amountInput = null;
    target.divider = null;
    target.alert = null;
    target.imgTips = null;
    target.labelTextView = null;
    target.taxText = null;
    target.taxLayout = null;

    // Removing the listener also drops its reference to target, which it captured in the
    // constructor.
    imgTipsView.setOnClickListener(null);
    imgTipsView = null;

    this.target = null;
  }
}
