/*
 * Looks up the list and bottom tip views in the inflated layout and assigns them to the selector's
 * fields; unbind clears them again.
 */
package com.miratia.client.thcommonui.api.channel.selector;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class RedeemChannelSelector_ViewBinding<T extends RedeemChannelSelector> implements Unbinder {
  protected T target;

  @UiThread
  public RedeemChannelSelector_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", THHeaderAndFooterRecyclerView.class);
    target.mBottomTipTv = Utils.findRequiredViewAsType(source, R.id.bottom_tip_tv, "field 'mBottomTipTv'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mBottomTipTv = null;

    this.target = null;
  }
}
