/*
 * Binds the fragment's four view fields by resource id and clears them again on unbind.
 */
package com.miratia.client.fund.app.fund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.widget.FundHeaderView;
import com.miratia.client.thcommonui.api.PagerSlidingTabStrip;
import com.miratia.client.thcommonui.api.THDataStateLayout;

public class FundListNetValueFragment_ViewBinding<T extends FundListNetValueFragment> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public FundListNetValueFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches under source and casts the view to the field's type; if the view is
    // missing the library throws and names the field given in the message.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", THDataStateLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", FundHeaderView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.stateLayout = null;
    target.headerView = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Dropping the reference releases the fragment and arms the check above for any later call.
    this.target = null;
  }
}
