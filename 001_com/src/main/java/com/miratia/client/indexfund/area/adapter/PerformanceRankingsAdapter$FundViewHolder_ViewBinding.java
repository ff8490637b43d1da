/*
 * Fills a FundViewHolder from its inflated row. The constructor stores eight MiratiaTextView
 * lookups and the default_value string in the holder. unbind nulls the eight view fields so the
 * holder stops referencing the row's views. The binding keeps its own reference to the holder in
 * target, and whether that reference is null decides if unbind may still run.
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
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PerformanceRankingsAdapter$FundViewHolder_ViewBinding<T extends PerformanceRankingsAdapter.FundViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PerformanceRankingsAdapter$FundViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item layout or the view is not a
    // MiratiaTextView.
    target.fundNameTextView = Utils.findRequiredViewAsType(source, R.id.fundname_textview, "field 'fundNameTextView'", MiratiaTextView.class);
    target.fundCodeTextView = Utils.findRequiredViewAsType(source, R.id.fundcode_textview, "field 'fundCodeTextView'", MiratiaTextView.class);
    target.netWorthTextView = Utils.findRequiredViewAsType(source, R.id.net_worth_textview, "field 'netWorthTextView'", MiratiaTextView.class);
    target.netWorthPercentageTextView = Utils.findRequiredViewAsType(source, R.id.net_worth_percentage_textview, "field 'netWorthPercentageTextView'", MiratiaTextView.class);
    target.netWorthDateTextView = Utils.findRequiredViewAsType(source, R.id.net_worth_date_textview, "field 'netWorthDateTextView'", MiratiaTextView.class);
    target.netEstimationTextView = Utils.findRequiredViewAsType(source, R.id.net_estimation_textview, "field 'netEstimationTextView'", MiratiaTextView.class);
    target.netEstimationPercentageTextView = Utils.findRequiredViewAsType(source, R.id.net_estimation_percentage_textview, "field 'netEstimationPercentageTextView'", MiratiaTextView.class);
    target.netEstimationDateTextView = Utils.findRequiredViewAsType(source, R.id.net_estimation_date_textview, "field 'netEstimationDateTextView'", MiratiaTextView.class);
    // defaultValue comes from resources rather than a view, so it needs no lookup check. It is the
    // text the adapter shows in place of missing values.
    target.defaultValue = source.getResources().getString(R.string.default_value);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared. defaultValue stays because it is a string and keeps no
    // reference to the row.
    target.fundNameTextView = null;
    target.fundCodeTextView = null;
    target.netWorthTextView = null;
    target.netWorthPercentageTextView = null;
    target.netWorthDateTextView = null;
    target.netEstimationTextView = null;
    target.netEstimationPercentageTextView = null;
    target.netEstimationDateTextView = null;

    // Dropping target releases the holder from this binding and arms the null check above.
    this.target = null;
  }
}
