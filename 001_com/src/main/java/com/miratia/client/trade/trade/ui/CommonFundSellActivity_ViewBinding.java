/*
 * Connects CommonFundSellActivity's view fields and click handlers to a root view when
 * constructed, and undoes both in unbind. The rule text view fills mRuleTv and calls onRule on
 * click, and the back image calls onBack without filling a field. Both listeners are debouncing
 * ones, and the two private view fields hold those views only so that unbind can detach them.
 */
package com.miratia.client.trade.trade.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.smarttablayout.ThTabLayout;
import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;
import com.miratia.client.trade.R;

public class CommonFundSellActivity_ViewBinding<T extends CommonFundSellActivity> implements Unbinder {
  protected T target;

  private View view2131493076;

  private View view2131492882;

  @UiThread
  public CommonFundSellActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    // One lookup serves both the field and the click handler, and castView checks the type before
    // the assignment.
    view = Utils.findRequiredView(source, R.id.rule_tv, "field 'mRuleTv' and method 'onRule'");
    target.mRuleTv = Utils.castView(view, R.id.rule_tv, "field 'mRuleTv'", MiratiaTextView.class);
    view2131493076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRule();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", ThTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", THViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view2131492882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; the target is cleared at its end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mRuleTv = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the activity after unbinding.
    view2131493076.setOnClickListener(null);
    view2131493076 = null;
    view2131492882.setOnClickListener(null);
    view2131492882 = null;

    this.target = null;
  }
}
