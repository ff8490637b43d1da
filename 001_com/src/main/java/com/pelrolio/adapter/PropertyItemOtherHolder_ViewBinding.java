/*
 * Binds the twelve views of a PropertyItemOtherHolder, three each for share, help, customer
 * service and settings, and later clears them again. The constructor looks up each view by id in
 * the given source view and writes it onto the target's fields. unbind nulls them all and can
 * succeed only once.
 */
package com.pelrolio.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyItemOtherHolder_ViewBinding<T extends PropertyItemOtherHolder> implements Unbinder {
  /**
   * Non-null between construction and unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * Each lookup throws IllegalStateException, naming the field, if the id is absent or the view is
   * not of the requested type, so every one of the twelve ids must exist in the layout.
   */
  @UiThread
  public PropertyItemOtherHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.shareLayout, "field 'shareLayout'", RelativeLayout.class);
    target.shareTextView = Utils.findRequiredViewAsType(source, R.id.shareTextView, "field 'shareTextView'", MiratiaTextView.class);
    target.shareSummaryTextView = Utils.findRequiredViewAsType(source, R.id.shareSummaryTextView, "field 'shareSummaryTextView'", MiratiaTextView.class);
    target.helpLayout = Utils.findRequiredViewAsType(source, R.id.helpLayout, "field 'helpLayout'", RelativeLayout.class);
    target.helpTextView = Utils.findRequiredViewAsType(source, R.id.helpTextView, "field 'helpTextView'", MiratiaTextView.class);
    target.helpSummaryTextView = Utils.findRequiredViewAsType(source, R.id.helpSummaryTextView, "field 'helpSummaryTextView'", MiratiaTextView.class);
    target.customerServiceLayout = Utils.findRequiredViewAsType(source, R.id.customerServiceLayout, "field 'customerServiceLayout'", RelativeLayout.class);
    target.customerServiceTextView = Utils.findRequiredViewAsType(source, R.id.customerServiceTextView, "field 'customerServiceTextView'", MiratiaTextView.class);
    target.customerServiceSummaryTextView = Utils.findRequiredViewAsType(source, R.id.customerServiceSummaryTextView, "field 'customerServiceSummaryTextView'", MiratiaTextView.class);
    target.setLayout = Utils.findRequiredViewAsType(source, R.id.setLayout, "field 'setLayout'", RelativeLayout.class);
    target.setTextView = Utils.findRequiredViewAsType(source, R.id.setTextView, "field 'setTextView'", MiratiaTextView.class);
    target.setSummaryTextView = Utils.findRequiredViewAsType(source, R.id.setSummaryTextView, "field 'setSummaryTextView'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of nulling fields on a holder that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the holder's view fields are null, so setData or initData would throw until the
    // holder is bound again.
    target.shareLayout = null;
    target.shareTextView = null;
    target.shareSummaryTextView = null;
    target.helpLayout = null;
    target.helpTextView = null;
    target.helpSummaryTextView = null;
    target.customerServiceLayout = null;
    target.customerServiceTextView = null;
    target.customerServiceSummaryTextView = null;
    target.setLayout = null;
    target.setTextView = null;
    target.setSummaryTextView = null;

    // Reset last so that a later unbind is caught by the guard above.
    this.target = null;
  }
}
