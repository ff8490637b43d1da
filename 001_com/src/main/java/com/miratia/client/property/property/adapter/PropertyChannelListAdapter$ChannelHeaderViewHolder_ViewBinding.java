/*
 * Binds the two views of a channel header row to the holder's fields and releases them again. The
 * constructor looks up each view by id in the source view and fails if one is missing or has the
 * wrong type; unbind nulls both fields and then drops the target.
 */
package com.miratia.client.property.property.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyChannelListAdapter$ChannelHeaderViewHolder_ViewBinding<T extends PropertyChannelListAdapter.ChannelHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyChannelListAdapter$ChannelHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", MiratiaTextView.class);
    target.helpImageView = Utils.findRequiredViewAsType(source, R.id.helpImageView, "field 'helpImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or any unbind after the target was cleared, is rejected rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTextView = null;
    target.helpImageView = null;

    this.target = null;
  }
}
