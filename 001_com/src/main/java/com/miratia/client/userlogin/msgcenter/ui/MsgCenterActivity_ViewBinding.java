package com.miratia.client.userlogin.msgcenter.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thlaunchercomui.api.PagerSlidingTabStrip;
import com.miratia.client.thlaunchercomui.api.viewpager.wrappingviewpager.WrappingViewPager;
import com.miratia.client.userlogin.app.R;

public class MsgCenterActivity_ViewBinding<T extends MsgCenterActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  @UiThread
  public MsgCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", WrappingViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onImageBackClicked'");
    imgBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabStrip = null;
    target.viewPager = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
