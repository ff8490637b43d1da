/*
 * Binds CardHistoryActivity's three annotated view fields and its back-button click to views found
 * under a source view, and undoes this in unbind. The constructor looks up each view by id and
 * fails if it is missing or of the wrong type. unbind clears the fields, detaches the click
 * listener and drops the target. A second call throws.
 */
package com.miratia.client.bonus.app.cardManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.MiratiaVerticalRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;

public class CardHistoryActivity_ViewBinding<T extends CardHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back-button view so unbind can remove its click listener.
   */
  private View view1342701569;

  @UiThread
  public CardHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", THRefreshLayout.class);
    target.miratiaDataStateView = Utils.findRequiredViewAsType(source, R.id.miratiaDataStateView, "field 'miratiaDataStateView'", THDataStateLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MiratiaVerticalRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClickImgBack'");
    view1342701569 = view;
    // DebouncingOnClickListener ignores clicks that follow the last one too closely and forwards
    // the rest to onClickImgBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onClickImgBack();
      }
    });
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.miratiaDataStateView = null;
    target.listview = null;

    // Removing the listener stops the back-button view from holding a reference to the target
    // after unbinding.
    view1342701569.setOnClickListener(null);
    view1342701569 = null;

    this.target = null;
  }
}
