/*
 * Ties a FundFragmentTopTab to its inflated layout. The constructor looks up the four required
 * child views by id and stores them in the target's fields. It also sets listeners on the two tab
 * containers that forward each click to target.onTabSelected; ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks. unbind reverses this: it clears the fields,
 * removes both listeners and drops the target, and a second unbind throws IllegalStateException.
 */
package com.teldatro.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundFragmentTopTab_ViewBinding<T extends FundFragmentTopTab> implements Unbinder {
  protected T target;

  /**
   * The public and private container views are kept so unbind can detach their click listeners.
   */
  private View view571015399;

  private View view571015402;

  @UiThread
  public FundFragmentTopTab_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field if the id is missing from the
    // inflated layout.
    target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tvPublic, "field 'tvPublic'", MiratiaTextView.class);
    target.indicatorPublic = Utils.findRequiredView(source, R.id.indicatorPublic, "field 'indicatorPublic'");
    target.tvPrivate = Utils.findRequiredViewAsType(source, R.id.tvPrivate, "field 'tvPrivate'", MiratiaTextView.class);
    target.indicatorPrivate = Utils.findRequiredView(source, R.id.indicatorPrivate, "field 'indicatorPrivate'");
    view = Utils.findRequiredView(source, R.id.layoutPublic, "method 'onTabSelected'");
    view571015399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivate, "method 'onTabSelected'");
    view571015402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSelected(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPublic = null;
    target.indicatorPublic = null;
    target.tvPrivate = null;
    target.indicatorPrivate = null;

    view571015399.setOnClickListener(null);
    view571015399 = null;
    view571015402.setOnClickListener(null);
    view571015402 = null;

    this.target = null;
  }
}
