/*
 * Attaches an UnscrambleListViewHolder to its inflated row for ButterKnife: the constructor looks
 * up three children by id and assigns them to the holder's titleTv, nameIv and desTv fields, and
 * unbind clears those fields and forgets the holder.
 */
package com.miratia.client.indexfund.area.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class HotIndexFundAdapter$FollowViewHolder$UnscrambleListAdapter$UnscrambleListViewHolder_ViewBinding<T extends HotIndexFundAdapter.FollowViewHolder.UnscrambleListAdapter.UnscrambleListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HotIndexFundAdapter$FollowViewHolder$UnscrambleListAdapter$UnscrambleListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field text given here, if the id is
    // missing from the row or the view is not of the given class.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", MiratiaTextView.class);
    target.nameIv = Utils.findRequiredViewAsType(source, R.id.name_iv, "field 'nameIv'", MiratiaImageView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", MiratiaTextView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.titleTv = null;
    target.nameIv = null;
    target.desTv = null;
  }
}
