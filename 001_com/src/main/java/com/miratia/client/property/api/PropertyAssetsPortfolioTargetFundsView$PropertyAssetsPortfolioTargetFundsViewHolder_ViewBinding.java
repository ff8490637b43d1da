/*
 * Looks up the four text views of one target-fund row by id and assigns them to the row holder's
 * fields. unbind sets them back to null and throws if it is called a second time.
 */
package com.miratia.client.property.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyAssetsPortfolioTargetFundsView$PropertyAssetsPortfolioTargetFundsViewHolder_ViewBinding<T extends PropertyAssetsPortfolioTargetFundsView.PropertyAssetsPortfolioTargetFundsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyAssetsPortfolioTargetFundsView$PropertyAssetsPortfolioTargetFundsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a MiratiaTextView, naming the
    // quoted field in the message.
    target.mFundNameTv = Utils.findRequiredViewAsType(source, R.id.portfolioFundNameTextView, "field 'mFundNameTv'", MiratiaTextView.class);
    target.mHoldValueTv = Utils.findRequiredViewAsType(source, R.id.portfolioHoleValueTextView, "field 'mHoldValueTv'", MiratiaTextView.class);
    target.mFundValueTv = Utils.findRequiredViewAsType(source, R.id.portfolioFundValueTextView, "field 'mFundValueTv'", MiratiaTextView.class);
    target.mFundRatioTv = Utils.findRequiredViewAsType(source, R.id.portfolioFundRatioTextView, "field 'mFundRatioTv'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling target at the end is what makes a repeated unbind land here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFundNameTv = null;
    target.mHoldValueTv = null;
    target.mFundValueTv = null;
    target.mFundRatioTv = null;

    this.target = null;
  }
}
