/*
 * Looks up a row's title text, divider and selection mark in the inflated item view and stores
 * them in the LocationViewHolder's fields; unbind clears them again.
 */
package com.miratia.client.thcommonui.api.risk.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ReginNameChoiceAdapter$LocationViewHolder_ViewBinding<T extends ReginNameChoiceAdapter.LocationViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReginNameChoiceAdapter$LocationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequired lookups throw if the id is absent from the layout or has another
    // type, so a layout change fails at bind time rather than later.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
    target.selectedImageView = Utils.findRequiredViewAsType(source, R.id.selectedImageView, "field 'selectedImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.dividerView = null;
    target.selectedImageView = null;

    this.target = null;
  }
}
