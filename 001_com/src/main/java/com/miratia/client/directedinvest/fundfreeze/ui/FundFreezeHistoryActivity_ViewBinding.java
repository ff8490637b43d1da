/*
 * Wires FundFreezeHistoryActivity to its layout with ButterKnife. The constructor finds the back
 * button, the refresh layout, the list and the data-state layout in the source view, checks their
 * types, and assigns them to the activity. It also sends back-button clicks to onViewClick through
 * a debouncing listener. unbind nulls those fields and detaches the listener; calling it again
 * throws.
 */
package com.miratia.client.directedinvest.fundfreeze.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;

public class FundFreezeHistoryActivity_ViewBinding<T extends FundFreezeHistoryActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  @UiThread
  public FundFreezeHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the layout lacks imgBack; the description string is used in that message.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // doClick forwards the clicked view to onViewClick, where it is compared with imgBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", THRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THHeaderAndFooterRecyclerView.class);
    target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
    // Never executes, because Boolean.FALSE unboxes to false.
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.miratiaDataStateView = null;

    // Detaching the listener drops the listener's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
