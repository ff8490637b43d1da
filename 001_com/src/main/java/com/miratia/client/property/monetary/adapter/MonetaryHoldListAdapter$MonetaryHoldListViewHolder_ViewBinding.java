/*
 * Connects a MonetaryHoldListViewHolder to its row layout. The constructor looks up the five text
 * views by id and stores them in the holder's fields, along with the percent-sign string resource.
 * unbind later sets those view fields to null so the holder stops referencing the views. The
 * constructor must run first, and unbind may be called only once.
 */
package com.miratia.client.property.monetary.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class MonetaryHoldListAdapter$MonetaryHoldListViewHolder_ViewBinding<T extends MonetaryHoldListAdapter.MonetaryHoldListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MonetaryHoldListAdapter$MonetaryHoldListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the inflated layout or is not a
    // MiratiaTextView. item_monetary_hold_list must therefore keep all five ids.
    target.mFundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'mFundNameTv'", MiratiaTextView.class);
    target.mChannelTv = Utils.findRequiredViewAsType(source, R.id.channel_tv, "field 'mChannelTv'", MiratiaTextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'mTotalTv'", MiratiaTextView.class);
    target.mNewestTv = Utils.findRequiredViewAsType(source, R.id.newest_tv, "field 'mNewestTv'", MiratiaTextView.class);
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'mRateTv'", MiratiaTextView.class);
    // Only a string is read here, so unbind leaves mPercentSign in place.
    target.mPercentSign = source.getResources().getString(R.string.percent_sign);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFundNameTv = null;
    target.mChannelTv = null;
    target.mTotalTv = null;
    target.mNewestTv = null;
    target.mRateTv = null;

    this.target = null;
  }
}
