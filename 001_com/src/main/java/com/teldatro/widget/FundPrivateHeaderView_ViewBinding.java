/*
 * Connects FundPrivateHeaderView's annotated fields to views in an inflated layout and releases
 * them again; the constructor looks each one up by id and type, and unbind drops them.
 */
package com.teldatro.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.banner.ThBanner;

public class FundPrivateHeaderView_ViewBinding<T extends FundPrivateHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public FundPrivateHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or of another type; the quoted text names the field in that
    // error.
    target.posterView = Utils.findRequiredViewAsType(source, R.id.fundPosterView, "field 'posterView'", ThBanner.class);
    target.layoutTip = Utils.findRequiredViewAsType(source, R.id.layoutTip, "field 'layoutTip'", RelativeLayout.class);
    target.thDataStateLayout = Utils.findRequiredViewAsType(source, R.id.thDataStateLayout, "field 'thDataStateLayout'", THDataStateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterView = null;
    target.layoutTip = null;
    target.thDataStateLayout = null;
  }
}
