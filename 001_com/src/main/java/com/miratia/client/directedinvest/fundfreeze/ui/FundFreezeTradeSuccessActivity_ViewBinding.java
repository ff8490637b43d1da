/*
 * Connects FundFreezeTradeSuccessActivity to its layout. It finds imgBack, recyclerView,
 * miratiaDataStateView and finishButton in the source view, stores them into the target's fields,
 * and routes clicks on imgBack and finishButton to onViewClick through debouncing listeners. The
 * two clickable views are also kept in their own fields so unbind can remove their listeners after
 * the target's fields are cleared. unbind may run only once.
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
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundFreezeTradeSuccessActivity_ViewBinding<T extends FundFreezeTradeSuccessActivity> implements Unbinder {
  protected T target;

  private View view1091043358;

  private View view1091043374;

  @UiThread
  public FundFreezeTradeSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, with a message naming the
    // field, so the layout and these ids must stay in step.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view1091043358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
      }

      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THHeaderAndFooterRecyclerView.class);
    target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
    view = Utils.findRequiredView(source, R.id.finishButton, "field 'finishButton' and method 'onViewClick'");
    target.finishButton = Utils.castView(view, R.id.finishButton, "field 'finishButton'", MiratiaTextView.class);
    view1091043374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
      }

      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    if (Boolean.FALSE) Log.v("hackbyte ", ClassVerifier.class.toString());
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.recyclerView = null;
    target.miratiaDataStateView = null;
    target.finishButton = null;

    // Removes the listeners, which hold a reference to target, so the views no longer keep the
    // activity reachable after unbinding.
    view1091043358.setOnClickListener(null);
    view1091043358 = null;
    view1091043374.setOnClickListener(null);
    view1091043374 = null;

    this.target = null;
  }
}
