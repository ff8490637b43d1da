/*
 * Binds the four views of a redeem-channel row and its default-name string onto a
 * RedeemChannelViewHolder, then clears the view fields again on unbind. The constructor expects
 * the inflated row as source and runs on the UI thread. Unbind may run once only; a second call
 * throws.
 */
package com.miratia.client.thcommonui.api.channel.selector.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class RedeemChannelAdapter$RedeemChannelViewHolder_ViewBinding<T extends RedeemChannelAdapter.RedeemChannelViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RedeemChannelAdapter$RedeemChannelViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mChannelIconIv = Utils.findRequiredViewAsType(source, R.id.channel_icon_iv, "field 'mChannelIconIv'", MiratiaImageView.class);
    target.mChannelNameTv = Utils.findRequiredViewAsType(source, R.id.channel_name_tv, "field 'mChannelNameTv'", MiratiaTextView.class);
    target.mChannelDesTv = Utils.findRequiredViewAsType(source, R.id.channel_des_tv, "field 'mChannelDesTv'", MiratiaTextView.class);
    target.mTickIv = Utils.findRequiredViewAsType(source, R.id.tick_iv, "field 'mTickIv'", MiratiaImageView.class);
    // This is read from the row's resources rather than found as a view, so unbind leaves it set.
    target.mDefaultChannelName = source.getResources().getString(R.string.bankname_default);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks the binding as already cleared; it is set to null only at the end of the
    // first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChannelIconIv = null;
    target.mChannelNameTv = null;
    target.mChannelDesTv = null;
    target.mTickIv = null;

    this.target = null;
  }
}
