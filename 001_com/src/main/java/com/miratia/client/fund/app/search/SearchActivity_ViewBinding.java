/*
 * Connects a SearchActivity to its views. Three views are looked up as required fields and three
 * get click handlers; delete_iv is both a field and a click target. Any missing id or wrong view
 * type throws during construction. unbind clears the fields and listeners together and throws if
 * called a second time.
 */
package com.miratia.client.fund.app.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View view1326121090;

  private View view1326121063;

  private View view1326121089;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // delete_iv is both a field and a click target, so it is found once and then cast. The cast
    // throws if the view is not a MiratiaImageView.
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onDelete'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", MiratiaImageView.class);
    view1326121090 = view;
    // Debounced taps on the delete icon are routed to onDelete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", MiratiaEditText.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", THDataStateLayout.class);
    // back_iv and confirm_tv are only click targets, so their views are kept just so unbind can
    // detach them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    view1326121063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    view1326121089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null once unbind completes, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deleteIv = null;
    target.searchEt = null;
    target.stateLayout = null;

    // Detaching the listeners stops taps from reaching an activity whose fields are already null.
    view1326121090.setOnClickListener(null);
    view1326121090 = null;
    view1326121063.setOnClickListener(null);
    view1326121063 = null;
    view1326121089.setOnClickListener(null);
    view1326121089 = null;

    this.target = null;
  }
}
