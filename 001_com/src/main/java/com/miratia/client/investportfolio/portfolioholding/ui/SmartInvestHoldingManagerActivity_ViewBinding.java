/*
 * Wires the activity's views and click handlers from a source view and later clears them. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * target. For the four clickable views it also keeps its own reference and installs a debouncing
 * listener that forwards to onViewClick. unbind reverses this: it nulls the target's fields,
 * detaches those listeners and drops the target, so a second call throws.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class SmartInvestHoldingManagerActivity_ViewBinding<T extends SmartInvestHoldingManagerActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here so that unbind can still detach their listeners after it has
   * nulled the target's fields.
   */
  private View backView;

  private View historyView;

  private View buyMoreView;

  private View contactServiceClickView;

  @UiThread
  public SmartInvestHoldingManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.action_bar_back, "field 'imgBack' and method 'onViewClick'");
    target.imgBack = Utils.castView(view, R.id.action_bar_back, "field 'imgBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a rapid repeat tap and then calls doClick with the clicked
    // view, which onViewClick compares against the bound fields.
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
    // The title is only looked up and cast, with no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'tvTitle'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.action_bar_right, "field 'tvHistory' and method 'onViewClick'");
    target.tvHistory = Utils.castView(view, R.id.action_bar_right, "field 'tvHistory'", MiratiaTextView.class);
    historyView = view;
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
    view = Utils.findRequiredView(source, R.id.buyMoreButton, "field 'buyMoreButton' and method 'onViewClick'");
    target.buyMoreButton = Utils.castView(view, R.id.buyMoreButton, "field 'buyMoreButton'", MiratiaTextView.class);
    buyMoreView = view;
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
    view = Utils.findRequiredView(source, R.id.contactServiceView, "field 'contactServiceView' and method 'onViewClick'");
    target.contactServiceView = Utils.castView(view, R.id.contactServiceView, "field 'contactServiceView'", ContactCustomerServiceView.class);
    contactServiceClickView = view;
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
    // The refresh layout and list get no click listener here; the activity sets their listeners
    // and adapter itself.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", THRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", THHeaderAndFooterRecyclerView.class);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-null view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imgBack = null;
    target.tvTitle = null;
    target.tvHistory = null;
    target.buyMoreButton = null;
    target.contactServiceView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Each listener is removed through the saved reference, then that reference is released so the
    // binding no longer holds the view.
    backView.setOnClickListener(null);
    backView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    buyMoreView.setOnClickListener(null);
    buyMoreView = null;
    contactServiceClickView.setOnClickListener(null);
    contactServiceClickView = null;

    this.target = null;
  }
}
