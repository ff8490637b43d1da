/*
 * ButterKnife binding that assigns NetErrorView's three child views by id from the source view,
 * checking each one's type, and nulls them again on unbind.
 */
package com.miratia.client.thcommonui.api;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class NetErrorView_ViewBinding<T extends NetErrorView> implements Unbinder {
  protected T target;

  @UiThread
  public NetErrorView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the string names the
    // field in that exception message.
    target.netErrorIv = Utils.findRequiredViewAsType(source, R.id.net_error_iv, "field 'netErrorIv'", MiratiaImageView.class);
    target.netErrorTv = Utils.findRequiredViewAsType(source, R.id.net_error_tv, "field 'netErrorTv'", MiratiaTextView.class);
    target.netErrorBtn = Utils.findRequiredViewAsType(source, R.id.net_error_btn, "field 'netErrorBtn'", MiratiaButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the view references, so any later use of them on the target will
    // throw a NullPointerException.
    target.netErrorIv = null;
    target.netErrorTv = null;
    target.netErrorBtn = null;

    this.target = null;
  }
}
