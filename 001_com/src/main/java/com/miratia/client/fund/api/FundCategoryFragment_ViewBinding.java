/*
 * Connects the three views of FundCategoryFragment's layout to its fields by id.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind clears those
 * fields and the target reference.
 */
package com.miratia.client.fund.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.api.widget.FundCategoryTabLayout;
import com.miratia.client.thcommonui.api.THDataStateLayout;

public class FundCategoryFragment_ViewBinding<T extends FundCategoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FundCategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", THDataStateLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", FundCategoryTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStateLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
