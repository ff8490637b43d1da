/*
 * Binds the two views of a channel section header onto its holder when constructed and clears them
 * on unbind, so the holder's view fields are non-null only between those two calls.
 */
package com.miratia.client.property.dividend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ModifyDividendAdapter$ChannelHeaderViewHolder_ViewBinding<T extends ModifyDividendAdapter.ChannelHeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ModifyDividendAdapter$ChannelHeaderViewHolder_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later null the fields of this same holder.
    this.target = target;

    // Each lookup throws if the id is missing from the header layout or the view has another type,
    // so the layout must contain both ids.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", MiratiaTextView.class);
    target.helpImageView = Utils.findRequiredViewAsType(source, R.id.helpImageView, "field 'helpImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTextView = null;
    target.helpImageView = null;

    // Clearing the target last makes a second unbind call throw instead of quietly doing nothing.
    this.target = null;
  }
}
