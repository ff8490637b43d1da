/*
 * Connects a StopProfitRateChooseFragment to its view. It looks up three required views, sets
 * click listeners on btn_cancel and btn_finish that call the fragment's handlers, and loads colors
 * and strings from the view's resources into the fragment's fields. unbind clears the views and
 * listeners and may run only once.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.scaleview.VerticalScaleLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class StopProfitRateChooseFragment_ViewBinding<T extends StopProfitRateChooseFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel button so unbind can detach its listener; view2131492896 does the same for
   * the finish button.
   */
  private View view2131492893;

  private View view2131492896;

  @UiThread
  public StopProfitRateChooseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, fails right here rather than later in the fragment.
    target.inputAlert = Utils.findRequiredViewAsType(source, R.id.input_alert, "field 'inputAlert'", MiratiaTextView.class);
    target.percentInput = Utils.findRequiredViewAsType(source, R.id.percent_input, "field 'percentInput'", MiratiaEditText.class);
    target.stopProfitRate = Utils.findRequiredViewAsType(source, R.id.stop_profit_rate, "field 'stopProfitRate'", VerticalScaleLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onBtnCancelClicked'");
    view2131492893 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so the handlers do not run twice
    // for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onBtnFinishClicked'");
    view2131492896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFinishClicked();
      }
    });

    // Colors are resolved against the source view's context and theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.redColor = Utils.getColor(res, theme, R.color.alert_red);
    target.grayColor = Utils.getColor(res, theme, R.color.gray_input_hint);
    target.emptyInputAlert = res.getString(R.string.please_input_profit_invest_rate);
    target.maxInputAlert = res.getString(R.string.input_profit_invest_rate_max_alert);
    target.minInputAlert = res.getString(R.string.input_profit_invest_rate_min_alert);
    target.inputHint = res.getString(R.string.profit_invest_choose_alert);
    target.oneHundred = res.getString(R.string.one_hundred);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only views and listeners are cleared; the colors and strings stay on the target.
    target.inputAlert = null;
    target.percentInput = null;
    target.stopProfitRate = null;

    view2131492893.setOnClickListener(null);
    view2131492893 = null;
    view2131492896.setOnClickListener(null);
    view2131492896 = null;

    this.target = null;
  }
}
