/*
 * Wires the views and strings of a FundNetValueViewHolder from its item view, and later releases
 * the view references. The constructor looks up seven views by id and two strings from resources
 * and stores them on the holder. unbind clears the view fields and the held target, and it may be
 * called only once.
 */
package com.miratia.client.fund.app.common.adapter;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundAdapter$FundNetValueViewHolder_ViewBinding<T extends FundAdapter.FundNetValueViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FundAdapter$FundNetValueViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, so the layout must hold all seven ids.
    target.fundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'fundNameTv'", MiratiaTextView.class);
    target.fundCodeTv = Utils.findRequiredViewAsType(source, R.id.fund_code_tv, "field 'fundCodeTv'", MiratiaTextView.class);
    target.fundApplyMinTv = Utils.findRequiredViewAsType(source, R.id.fund_apply_min_tv, "field 'fundApplyMinTv'", MiratiaTextView.class);
    target.fundWorthTv = Utils.findRequiredViewAsType(source, R.id.fund_worth_tv, "field 'fundWorthTv'", MiratiaTextView.class);
    target.updateTimeTv = Utils.findRequiredViewAsType(source, R.id.update_time_tv, "field 'updateTimeTv'", MiratiaTextView.class);
    target.fundRateTv = Utils.findRequiredViewAsType(source, R.id.fund_rate_tv, "field 'fundRateTv'", MiratiaTextView.class);
    target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", MiratiaImageView.class);

    // Both strings are read once from the view's resources, and unbind leaves them in place.
    Resources res = source.getResources();
    target.symbolPercent = res.getString(R.string.symbol_percent);
    target.symbolNoData = res.getString(R.string.symbol_no_data);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fundNameTv = null;
    target.fundCodeTv = null;
    target.fundApplyMinTv = null;
    target.fundWorthTv = null;
    target.updateTimeTv = null;
    target.fundRateTv = null;
    target.newIv = null;

    this.target = null;
  }
}
