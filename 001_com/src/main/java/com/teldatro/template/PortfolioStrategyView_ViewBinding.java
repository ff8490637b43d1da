/*
 * Binds PortfolioStrategyView's child views and colors from an inflated hierarchy and clears them
 * again on unbind. The constructor looks up each view by id, failing if one is absent or of the
 * wrong type, then resolves the three colors with the source view's theme. unbind nulls the view
 * fields and drops the target, so it can succeed only once per binding.
 */
package com.teldatro.template;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.widget.CardTitleView;

public class PortfolioStrategyView_ViewBinding<T extends PortfolioStrategyView> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public PortfolioStrategyView_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is missing or the view
    // has another type.
    target.cardTitleView = Utils.findRequiredViewAsType(source, R.id.card_title_view, "field 'cardTitleView'", CardTitleView.class);
    target.fundContainer = Utils.findRequiredViewAsType(source, R.id.fund_container, "field 'fundContainer'", LinearLayout.class);
    target.fundIncreaseContainer = Utils.findRequiredViewAsType(source, R.id.fund_increase_container, "field 'fundIncreaseContainer'", LinearLayout.class);
    target.fundIncreaseTv = Utils.findRequiredViewAsType(source, R.id.fund_increase_tv, "field 'fundIncreaseTv'", MiratiaTextView.class);
    target.fundDesTv = Utils.findRequiredViewAsType(source, R.id.fund_des_tv, "field 'fundDesTv'", MiratiaTextView.class);
    target.fundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'fundNameTv'", MiratiaTextView.class);
    target.fundTipsTv = Utils.findRequiredViewAsType(source, R.id.fund_tips_tv, "field 'fundTipsTv'", MiratiaTextView.class);
    // Colors come from the source's own context, so theme-dependent colors resolve against the
    // view's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.deficitColor = Utils.getColor(res, theme, R.color.deficit_property);
    target.gainColor = Utils.getColor(res, theme, R.color.primary_red);
    target.defaultColor = Utils.getColor(res, theme, R.color.black_text_22);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view references are cleared; the color fields are primitive ints and keep their values.
    target.cardTitleView = null;
    target.fundContainer = null;
    target.fundIncreaseContainer = null;
    target.fundIncreaseTv = null;
    target.fundDesTv = null;
    target.fundNameTv = null;
    target.fundTipsTv = null;

    this.target = null;
  }
}
