/*
 * Binds a FundConversionListViewHolder to its row layout. The constructor fills the four view
 * fields for fund name, code, rate and check mark, then copies the percent and no-data symbols
 * from resources. unbind clears only the four view fields and the target reference; the two
 * strings stay on the holder.
 */
package com.miratia.client.trade.trade.adapter;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class FundConversionListAdapter$FundConversionListViewHolder_ViewBinding<T extends FundConversionListAdapter.FundConversionListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FundConversionListAdapter$FundConversionListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or has another class, so the
    // layout and these field types must match.
    target.fundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'fundNameTv'", MiratiaTextView.class);
    target.fundCodeTv = Utils.findRequiredViewAsType(source, R.id.fund_code_tv, "field 'fundCodeTv'", MiratiaTextView.class);
    target.fundRateTv = Utils.findRequiredViewAsType(source, R.id.fund_rate_tv, "field 'fundRateTv'", MiratiaTextView.class);
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkIv'", MiratiaImageView.class);

    // These strings are read once from the row view's resources and later used by setFundRate to
    // build the rate text.
    Resources res = source.getResources();
    target.symbolPercent = res.getString(R.string.symbol_percent);
    target.symbolNoData = res.getString(R.string.symbol_no_data);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fundNameTv = null;
    target.fundCodeTv = null;
    target.fundRateTv = null;
    target.checkIv = null;

    this.target = null;
  }
}
