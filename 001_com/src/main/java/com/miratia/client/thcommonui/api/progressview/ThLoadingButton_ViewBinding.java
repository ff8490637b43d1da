/*
 * ButterKnife binder for ThLoadingButton: the constructor fills the label and loading view fields
 * from the source view and resolves both gray colors against the context's theme, and unbind later
 * clears the view fields.
 */
package com.miratia.client.thcommonui.api.progressview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ThLoadingButton_ViewBinding<T extends ThLoadingButton> implements Unbinder {
  protected T target;

  @UiThread
  public ThLoadingButton_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or
    // belongs to a view of another type.
    target.btnLabel = Utils.findRequiredViewAsType(source, R.id.btn_label, "field 'btnLabel'", MiratiaTextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.darkColor = Utils.getColor(res, theme, R.color.primary_dark_gray_color);
    target.lightColor = Utils.getColor(res, theme, R.color.primary_light_gray_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws; the color ints are left in place since
    // they hold no view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnLabel = null;
    target.loadingLayout = null;

    this.target = null;
  }
}
