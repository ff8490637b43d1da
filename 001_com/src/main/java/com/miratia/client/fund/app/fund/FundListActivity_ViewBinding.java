/*
 * Binds a FundListActivity to its layout: it fills the layout, pager and two tab text fields, and
 * routes clicks on the two tabs and the back, search and info icons to the matching activity
 * methods. The constructor keeps each clicked view in its own field so that unbind can detach
 * every listener. unbind also nulls the activity's view fields and the target, after which a
 * second call throws.
 */
package com.miratia.client.fund.app.fund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.widget.CoordinatorLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;

public class FundListActivity_ViewBinding<T extends FundListActivity> implements Unbinder {
  protected T target;

  private View allFundTvView;

  private View netValueTvView;

  private View backIvView;

  private View searchIvView;

  private View infoIvView;

  @UiThread
  public FundListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // tab1_tv is both the allFundTv field and the onAllFund click target; castView throws if it is
    // not a MiratiaTextView.
    view = Utils.findRequiredView(source, R.id.tab1_tv, "field 'allFundTv' and method 'onAllFund'");
    target.allFundTv = Utils.castView(view, R.id.tab1_tv, "field 'allFundTv'", MiratiaTextView.class);
    allFundTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllFund(p0);
      }
    });
    // tab2_tv follows the same pattern as tab1_tv: it fills netValueTv and sends clicks to
    // onNetValue.
    view = Utils.findRequiredView(source, R.id.tab2_tv, "field 'netValueTv' and method 'onNetValue'");
    target.netValueTv = Utils.castView(view, R.id.tab2_tv, "field 'netValueTv'", MiratiaTextView.class);
    netValueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNetValue(p0);
      }
    });
    // The pager is only a field binding and has no click listener, so it needs no view field of
    // its own here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", THViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onSearch'");
    searchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_iv, "method 'onInfo'");
    infoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onInfo takes no View, so the clicked view is not passed on.
        target.onInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound; failing here avoids dereferencing the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields stops it from holding on to views after unbinding.
    target.coordinatorLayout = null;
    target.allFundTv = null;
    target.netValueTv = null;
    target.viewPager = null;

    // Each listener is detached before its view reference is dropped, so a later click cannot
    // reach the released target.
    allFundTvView.setOnClickListener(null);
    allFundTvView = null;
    netValueTvView.setOnClickListener(null);
    netValueTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    infoIvView.setOnClickListener(null);
    infoIvView = null;

    this.target = null;
  }
}
