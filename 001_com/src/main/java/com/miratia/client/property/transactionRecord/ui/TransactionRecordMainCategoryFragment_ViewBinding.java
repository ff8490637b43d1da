package com.miratia.client.property.transactionRecord.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thlaunchercomui.api.smarttablayout.ThTabLayout;

/**
 * Binds the sub-category tab strip and its pager.
 */
public class TransactionRecordMainCategoryFragment_ViewBinding<T extends TransactionRecordMainCategoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TransactionRecordMainCategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", ThTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabStrip = null;
    target.viewPager = null;

    this.target = null;
  }
}
