/*
 * Binder for IncomeDetailItemView that looks up its three child views and resolves its three color
 * fields from the source view's resources and theme. unbind clears only the view fields and can
 * run only once.
 */
package com.miratia.client.property.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class IncomeDetailItemView_ViewBinding<T extends IncomeDetailItemView> implements Unbinder {
  protected T target;

  @UiThread
  public IncomeDetailItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.incomeDate = Utils.findRequiredViewAsType(source, R.id.income_date, "field 'incomeDate'", MiratiaTextView.class);
    target.incomeValue = Utils.findRequiredViewAsType(source, R.id.income_value, "field 'incomeValue'", MiratiaTextView.class);
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", RelativeLayout.class);
    // Colors are resolved with the source view's context theme, so theme-dependent color resources
    // follow that context.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.gainColor = Utils.getColor(res, theme, R.color.text_rise);
    target.deficitColor = Utils.getColor(res, theme, R.color.text_fall);
    target.zeroColor = Utils.getColor(res, theme, R.color.text_secondary_light);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The color fields are primitive ints and keep their values after unbind.
    target.incomeDate = null;
    target.incomeValue = null;
    target.dataLayout = null;

    this.target = null;
  }
}
