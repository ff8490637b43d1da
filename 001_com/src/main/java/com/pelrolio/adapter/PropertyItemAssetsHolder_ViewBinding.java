/*
 * Binds the twelve view fields of PropertyItemAssetsHolder from a source view and clears them
 * again. The constructor looks up each id and casts it to the field's type. unbind sets every
 * field to null and then drops the target, so the binding can be released only once.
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

public class PropertyItemAssetsHolder_ViewBinding<T extends PropertyItemAssetsHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyItemAssetsHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.assetsPreviewLayout = Utils.findRequiredViewAsType(source, R.id.assetsPreviewLayout, "field 'assetsPreviewLayout'", RelativeLayout.class);
    target.assetsPreviewTextView = Utils.findRequiredViewAsType(source, R.id.assetsPreviewTextView, "field 'assetsPreviewTextView'", MiratiaTextView.class);
    target.asssetsPreviewSummaryTextView = Utils.findRequiredViewAsType(source, R.id.asssetsPreviewSummaryTextView, "field 'asssetsPreviewSummaryTextView'", MiratiaTextView.class);
    target.recordLayout = Utils.findRequiredViewAsType(source, R.id.recordLayout, "field 'recordLayout'", RelativeLayout.class);
    target.recordTextView = Utils.findRequiredViewAsType(source, R.id.recordTextView, "field 'recordTextView'", MiratiaTextView.class);
    target.recordSummaryTextView = Utils.findRequiredViewAsType(source, R.id.recordSummaryTextView, "field 'recordSummaryTextView'", MiratiaTextView.class);
    target.bankCardLayout = Utils.findRequiredViewAsType(source, R.id.bankCardLayout, "field 'bankCardLayout'", RelativeLayout.class);
    target.bankCardTextView = Utils.findRequiredViewAsType(source, R.id.bankCardTextView, "field 'bankCardTextView'", MiratiaTextView.class);
    target.bankCardSummaryTextView = Utils.findRequiredViewAsType(source, R.id.bankCardSummaryTextView, "field 'bankCardSummaryTextView'", MiratiaTextView.class);
    target.investLayout = Utils.findRequiredViewAsType(source, R.id.investLayout, "field 'investLayout'", RelativeLayout.class);
    target.investTextView = Utils.findRequiredViewAsType(source, R.id.investTextView, "field 'investTextView'", MiratiaTextView.class);
    target.investSummaryTextView = Utils.findRequiredViewAsType(source, R.id.investSummaryTextView, "field 'investSummaryTextView'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run. A second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.assetsPreviewLayout = null;
    target.assetsPreviewTextView = null;
    target.asssetsPreviewSummaryTextView = null;
    target.recordLayout = null;
    target.recordTextView = null;
    target.recordSummaryTextView = null;
    target.bankCardLayout = null;
    target.bankCardTextView = null;
    target.bankCardSummaryTextView = null;
    target.investLayout = null;
    target.investTextView = null;
    target.investSummaryTextView = null;

    // Dropping the target reference lets the holder be collected, and the null check above relies
    // on it.
    this.target = null;
  }
}
