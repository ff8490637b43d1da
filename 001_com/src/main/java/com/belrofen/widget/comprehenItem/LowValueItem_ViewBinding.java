/*
 * Connects a LowValueItem to its five child views. The constructor finds each required view by id
 * in the source view, casts it to the field's type and assigns it to the target. unbind() then
 * nulls those fields and drops the target. Create the binding once per inflated view before using
 * the fields.
 */
package com.belrofen.widget.comprehenItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.belrofen.widget.SingleProductView;

public class LowValueItem_ViewBinding<T extends LowValueItem> implements Unbinder {
  protected T target;

  @UiThread
  public LowValueItem_ViewBinding(T target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvIndexName = Utils.findRequiredViewAsType(source, R.id.tvIndexName, "field 'tvIndexName'", MiratiaTextView.class);
    target.tvValuePercent = Utils.findRequiredViewAsType(source, R.id.tvValuePercent, "field 'tvValuePercent'", MiratiaTextView.class);
    target.segmentBar = Utils.findRequiredViewAsType(source, R.id.segmentBar, "field 'segmentBar'", LowValueSegmentBar.class);
    target.singleProductView = Utils.findRequiredViewAsType(source, R.id.product_view, "field 'singleProductView'", SingleProductView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.tvIndexName = null;
    target.tvValuePercent = null;
    target.segmentBar = null;
    target.singleProductView = null;

    this.target = null;
  }
}
