/*
 * Fills a BaseOptionItem's bound fields. The constructor looks up the three child views by id
 * inside source and resolves two colors against source's theme, and unbind later clears the view
 * references. The type parameter lets the same binder serve any subclass.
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

public class BaseOptionItem_ViewBinding<T extends BaseOptionItem> implements Unbinder {
  protected T target;

  @UiThread
  public BaseOptionItem_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from source or
    // the view has another type.
    target.optionText = Utils.findRequiredViewAsType(source, R.id.option_text, "field 'optionText'", MiratiaTextView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tvChoose, "field 'tvChoose'", MiratiaTextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'imgArrow'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blackTextColor = Utils.getColor(res, theme, R.color.black2_text);
    target.grayTextColor = Utils.getColor(res, theme, R.color.black2_text_gray);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the view fields are cleared and the color ints stay. A second unbind throws because
    // target is already null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.optionText = null;
    target.tvChoose = null;
    target.imgArrow = null;

    this.target = null;
  }
}
