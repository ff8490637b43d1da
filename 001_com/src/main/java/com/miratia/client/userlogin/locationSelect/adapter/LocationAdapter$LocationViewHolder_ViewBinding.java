/*
 * Binds the title text, divider and check-mark image of one location row into a
 * LocationViewHolder's fields by view id; unbind clears those fields and then drops the target.
 */
package com.miratia.client.userlogin.locationSelect.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class LocationAdapter$LocationViewHolder_ViewBinding<T extends LocationAdapter.LocationViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LocationAdapter$LocationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    // The divider is kept as a plain View, so no cast is made and any view type with this id is
    // accepted.
    target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
    target.selectedImageView = Utils.findRequiredViewAsType(source, R.id.selectedImageView, "field 'selectedImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first call target is null and this throws instead
    // of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.dividerView = null;
    target.selectedImageView = null;

    this.target = null;
  }
}
