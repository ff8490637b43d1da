/*
 * Binds a PropertyTabView by finding its bubble tab layout and its pager in the source view and
 * casting each to its declared type; unbind nulls both fields and clears the target.
 */
package com.miratia.client.property.monetary.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;

public class PropertyTabView_ViewBinding<T extends PropertyTabView> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyTabView_ViewBinding(T target, View source) {
    this.target = target;

    target.mBubbleTabLayout = Utils.findRequiredViewAsType(source, R.id.bubble_tab_layout, "field 'mBubbleTabLayout'", BubbleTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", THViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of nulling fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBubbleTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
