/*
 * ButterKnife binding for the header view. The constructor looks up the seven annotated views by
 * id in the source view and assigns them to the target's fields. unbind nulls those fields and
 * drops the target, so a second unbind fails. The expandable panel's text views are not handled
 * here.
 */
package com.miratia.client.property.fundprivate.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.propertyhold.PropertyHoldDetailExpandableView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundPrivateHoldHeaderView_ViewBinding<T extends FundPrivateHoldHeaderView> implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public FundPrivateHoldHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted field name appears in that error.
    target.totalAssetsTv = Utils.findRequiredViewAsType(source, R.id.total_assets_tv, "field 'totalAssetsTv'", MiratiaTextView.class);
    target.updateTimeTv = Utils.findRequiredViewAsType(source, R.id.update_time_tv, "field 'updateTimeTv'", MiratiaTextView.class);
    target.pendingAssetsTv = Utils.findRequiredViewAsType(source, R.id.pending_assets_tv, "field 'pendingAssetsTv'", MiratiaTextView.class);
    target.dealRemindTv = Utils.findRequiredViewAsType(source, R.id.deal_remind_tv, "field 'dealRemindTv'", MiratiaTextView.class);
    target.latestProfitTv = Utils.findRequiredViewAsType(source, R.id.latest_profit_tv, "field 'latestProfitTv'", MiratiaTextView.class);
    target.holdProfitRatioTv = Utils.findRequiredViewAsType(source, R.id.hold_profit_ratio_tv, "field 'holdProfitRatioTv'", MiratiaTextView.class);
    target.expandableView = Utils.findRequiredViewAsType(source, R.id.expandable_view, "field 'expandableView'", PropertyHoldDetailExpandableView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalAssetsTv = null;
    target.updateTimeTv = null;
    target.pendingAssetsTv = null;
    target.dealRemindTv = null;
    target.latestProfitTv = null;
    target.holdProfitRatioTv = null;
    target.expandableView = null;

    // Clearing the target makes any later unbind hit the guard above.
    this.target = null;
  }
}
