/*
 * Binds a BlueCheckButton's check icon and hint text by id from source and resolves the blue and
 * gray colors against source's theme; unbind drops the view references.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class BlueCheckButton_ViewBinding<T extends BlueCheckButton> implements Unbinder {
  protected T target;

  @UiThread
  public BlueCheckButton_ViewBinding(T target, View source) {
    this.target = target;

    // Either lookup fails with an exception naming the field if the id is absent from source or
    // the view has another type.
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.check_icon, "field 'checkIcon'", ImageView.class);
    target.checkHint = Utils.findRequiredViewAsType(source, R.id.check_hint, "field 'checkHint'", MiratiaTextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blueColor = Utils.getColor(res, theme, R.color.primary_blue);
    target.grayColor = Utils.getColor(res, theme, R.color.login_divider);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target becomes null at the end of the first. The color
    // ints are left in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkIcon = null;
    target.checkHint = null;

    this.target = null;
  }
}
