/*
 * Binding helper for DirectedInvestTaxView. The constructor finds the error, fee and date text
 * views and the valuation container, and routes the container's clicks to onValuationIntroduce
 * through a debouncing listener. It also resolves three colours with the context theme and three
 * strings from resources. unbind nulls the four view fields and detaches the click listener, and
 * the colour and string values stay set.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class DirectedInvestTaxView_ViewBinding<T extends DirectedInvestTaxView> implements Unbinder {
  protected T target;

  /**
   * Keeps the valuation container so unbind can detach its click listener.
   */
  private View view2131493185;

  @UiThread
  public DirectedInvestTaxView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'mErrorTv'", MiratiaTextView.class);
    target.mTaxTv = Utils.findRequiredViewAsType(source, R.id.tax_tv, "field 'mTaxTv'", MiratiaTextView.class);
    // The container is both a bound field and a click target, so it is found once here and cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.valuation_introduce_container, "field 'mValuationIntroduceContainer' and method 'onValuationIntroduce'");
    target.mValuationIntroduceContainer = Utils.castView(view, R.id.valuation_introduce_container, "field 'mValuationIntroduceContainer'", LinearLayout.class);
    view2131493185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValuationIntroduce();
      }
    });
    target.mNextInvestDateTv = Utils.findRequiredViewAsType(source, R.id.next_invest_date_tv, "field 'mNextInvestDateTv'", MiratiaTextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colours are resolved with both resources and theme. They are plain values, so unbind does
    // not reset them.
    target.mTaxTextColor = Utils.getColor(res, theme, R.color.text_secondary);
    target.mErrorTextColor = Utils.getColor(res, theme, R.color.primary);
    // mErrorTextColor and mRedColor are read from the same colour resource as each other.
    target.mRedColor = Utils.getColor(res, theme, R.color.primary);
    target.mDefaultDateStr = res.getString(R.string.default_null_value);
    target.mNextInvestDateStr = res.getString(R.string.next_invest_time);
    target.mValuationInvestDefault = res.getString(R.string.rate_exception_summary);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mErrorTv = null;
    target.mTaxTv = null;
    target.mValuationIntroduceContainer = null;
    target.mNextInvestDateTv = null;

    // The listener captures target, so clearing it stops the container from holding on to the
    // view.
    view2131493185.setOnClickListener(null);
    view2131493185 = null;

    this.target = null;
  }
}
