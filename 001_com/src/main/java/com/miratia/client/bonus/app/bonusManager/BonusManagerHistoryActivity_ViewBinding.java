/*
 * Binds the action bar, tab strip and pager of a BonusManagerHistoryActivity layout into the
 * activity's fields and routes taps on the back image to onClickBack. unbind clears these fields
 * and the listener, and may run only once.
 */
package com.miratia.client.bonus.app.bonusManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.bonusManager.widget.BonusManagerActionBar;
import com.miratia.client.thlaunchercomui.api.PagerSlidingTabStrip;
import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;

public class BonusManagerHistoryActivity_ViewBinding<T extends BonusManagerHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * The back image has no field on the activity, so this reference is the only way unbind can
   * remove its listener.
   */
  private View imgBackView;

  @UiThread
  public BonusManagerHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", BonusManagerActionBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", THViewPager.class);
    // Looked up only for its click, so the message names just the method.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching the already-released listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionBar = null;
    target.tabLayout = null;
    target.viewPager = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
