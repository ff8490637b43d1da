/*
 * Binds DealPswEntranceActivity's title view and string, and wires three debounced click
 * listeners: imgBack to onBackClicked, getPsdLayout to onforgetPwdClicked and modifyPsdLayout to
 * onModifyPwdClicked. The clicked views have no fields in the activity, so they are kept in
 * private fields here only so unbind can detach their listeners. unbind clears the target, the
 * title field and the three listeners, and throws if it is called a second time.
 */
package com.miratia.client.userlogin.userCenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.userlogin.app.R;

public class DealPswEntranceActivity_ViewBinding<T extends DealPswEntranceActivity> implements Unbinder {
  protected T target;

  private View view2131492975;

  private View view2131492959;

  private View view2131493020;

  @UiThread
  public DealPswEntranceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here at bind time, with the field named in the
    // message.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", MarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClicked'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getPsdLayout, "method 'onforgetPwdClicked'");
    view2131492959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onforgetPwdClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyPsdLayout, "method 'onModifyPwdClicked'");
    view2131493020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyPwdClicked(p0);
      }
    });
    // The string is read once from the source's resources at bind time, and unbind does not clear
    // it.
    target.modifyDealPsdString = source.getResources().getString(R.string.modify_deal_psw);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;

    view2131492975.setOnClickListener(null);
    view2131492975 = null;
    view2131492959.setOnClickListener(null);
    view2131492959 = null;
    view2131493020.setOnClickListener(null);
    view2131493020 = null;
  }
}
