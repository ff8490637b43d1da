/*
 * Binds ConditionChoosePointView's annotated fields and click handlers. ButterKnife.bind in the
 * view's init creates this class, which looks up each child view by id, resolves the three colours
 * against the context's theme, and hooks clicks on the point input and the rate to onInputClicked
 * and onRateClicked. unbind undoes this once, nulling the view fields and detaching the two click
 * listeners it kept references to.
 */
package com.miratia.client.trade.trade.widget.condition;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class ConditionChoosePointView_ViewBinding<T extends ConditionChoosePointView> implements Unbinder {
  protected T target;

  private View pointInputView;

  private View pointRateView;

  @UiThread
  public ConditionChoosePointView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.traceIndexLabel = Utils.findRequiredViewAsType(source, R.id.trace_index_label, "field 'traceIndexLabel'", MiratiaTextView.class);
    target.pointType = Utils.findRequiredViewAsType(source, R.id.point_type, "field 'pointType'", MiratiaTextView.class);
    // Required lookups throw when the id is missing from the inflated layout; the quoted text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.point_input, "field 'pointInput' and method 'onInputClicked'");
    target.pointInput = Utils.castView(view, R.id.point_input, "field 'pointInput'", PointInput.class);
    pointInputView = view;
    // The debouncing listener ignores further clicks until a re-enable it posts has run, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.point_rate, "field 'pointRate' and method 'onRateClicked'");
    target.pointRate = Utils.castView(view, R.id.point_rate, "field 'pointRate'", MiratiaTextView.class);
    pointRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateClicked();
      }
    });
    target.pointInputDefault = Utils.findRequiredViewAsType(source, R.id.point_input_default, "field 'pointInputDefault'", MiratiaTextView.class);
    target.pointRateDefault = Utils.findRequiredViewAsType(source, R.id.point_rate_default, "field 'pointRateDefault'", MiratiaTextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colours are resolved once here; unbinding leaves these int fields as they are.
    target.riseColor = Utils.getColor(res, theme, R.color.text_rise);
    target.failColor = Utils.getColor(res, theme, R.color.text_fall);
    target.zeroColor = Utils.getColor(res, theme, R.color.text_secondary);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.traceIndexLabel = null;

    target.pointType = null;

    target.pointInput = null;

    target.pointRate = null;

    target.pointInputDefault = null;

    target.pointRateDefault = null;

    // Clears whatever listener the view holds at this point, including one that showNormal may
    // have set in place of the debounced one.
    pointInputView.setOnClickListener(null);
    pointInputView = null;
    pointRateView.setOnClickListener(null);
    pointRateView = null;

    this.target = null;
  }
}
