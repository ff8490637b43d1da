/*
 * Connects a THViewPointView to its three child views. The constructor finds each required view by
 * id in the source and assigns it to the matching field, and unbind() nulls those fields and drops
 * the target. unbind() may run only once: a second call finds the target null and throws
 * IllegalStateException.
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

public class THViewPointView_ViewBinding<T extends THViewPointView> implements Unbinder {
  protected T target;

  @UiThread
  public THViewPointView_ViewBinding(T target, View source) {
    this.target = target;

    target.singleProductView = Utils.findRequiredViewAsType(source, R.id.product_view, "field 'singleProductView'", SingleProductView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.bottom_image, "field 'imgView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.bottom_text, "field 'textView'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.singleProductView = null;
    target.imgView = null;
    target.textView = null;

    this.target = null;
  }
}
