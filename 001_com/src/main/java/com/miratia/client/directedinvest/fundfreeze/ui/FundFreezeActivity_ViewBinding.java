/*
 * Binds FundFreezeActivity's views and click handlers to a layout. It looks up six required views
 * by id, casts them into the activity's fields, and wraps three of them with
 * DebouncingOnClickListener so taps forward to onClickActionBar, skipToFreezeHistory and
 * addNewFreezeTask. Those three views are kept so unbind can detach their listeners. unbind then
 * nulls every field and can succeed only once.
 */
package com.miratia.client.directedinvest.fundfreeze.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundFreezeActivity_ViewBinding<T extends FundFreezeActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the clickable views only so unbind can remove their listeners later.
   */
  private View view1091043331;

  private View view1091043330;

  private View view1091043369;

  @UiThread
  public FundFreezeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and Utils uses it to describe the view
    // when the lookup fails.
    view = Utils.findRequiredView(source, R.id.action_bar_back, "field 'imgBack' and method 'onClickActionBar'");
    target.imgBack = Utils.castView(view, R.id.action_bar_back, "field 'imgBack'", ImageView.class);
    view1091043331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        // Boolean.FALSE unboxes to false, so this branch never runs.
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, and onClickActionBar checks it against imgBack.
        target.onClickActionBar(p0);

      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'tvTitle'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.action_bar_right, "field 'tvHistory' and method 'skipToFreezeHistory'");
    target.tvHistory = Utils.castView(view, R.id.action_bar_right, "field 'tvHistory'", MiratiaTextView.class);
    view1091043330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.skipToFreezeHistory();

      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", THRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THHeaderAndFooterRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.newFreezeLayout, "field 'newFreezeLayout' and method 'addNewFreezeTask'");
    target.newFreezeLayout = Utils.castView(view, R.id.newFreezeLayout, "field 'newFreezeLayout'", RelativeLayout.class);
    view1091043369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.addNewFreezeTask();

      }
    });
    if (Boolean.FALSE) {Log.v("hackbyte ", ClassVerifier.class.toString());}
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.imgBack = null;
    target.tvTitle = null;
    target.tvHistory = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.newFreezeLayout = null;
    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the activity.
    view1091043331.setOnClickListener(null);
    view1091043331 = null;
    view1091043330.setOnClickListener(null);
    view1091043330 = null;
    view1091043369.setOnClickListener(null);
    view1091043369 = null;

    this.target = null;
  }
}
