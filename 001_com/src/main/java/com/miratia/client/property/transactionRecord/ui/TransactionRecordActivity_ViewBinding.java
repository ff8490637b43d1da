/*
 * Connects TransactionRecordActivity's annotated fields and back-button click to the views of a
 * given layout root, and unbind undoes all of it. The constructor looks up tabStrip, viewPager and
 * the imgBack view, then wires imgBack's click to onImageBackClicked through a debouncing
 * listener. unbind clears those fields and the listener, then nulls target, so a second unbind
 * throws IllegalStateException.
 */
package com.miratia.client.property.transactionRecord.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thlaunchercomui.api.smarttablayout.ThTabLayout;
import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;

public class TransactionRecordActivity_ViewBinding<T extends TransactionRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view2131493077;

  @UiThread
  public TransactionRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", ThTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", THViewPager.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onImageBackClicked'");
    view2131493077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target being null means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabStrip = null;
    target.viewPager = null;

    view2131493077.setOnClickListener(null);
    view2131493077 = null;

    this.target = null;
  }
}
