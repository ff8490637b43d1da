/*
 * Connects TradeResultActivity to its layout. The constructor looks up each required view under
 * source, casts it into the activity's field, and sends clicks on four views to the activity's
 * handlers through debouncing listeners. unbind reverses this by clearing the fields and the
 * listeners. It may run only once per binding, because it nulls target at the end. Construction
 * needs the activity's layout to be in place already, since every lookup here is required.
 */
package com.miratia.client.trade.traderesult.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.traderesult.widget.TradeResultExpandView;
import com.miratia.client.trade.traderesult.widget.TradeResultOperPositionView;
import com.miratia.client.trade.traderesult.widget.TradeResultStateView;
import com.miratia.client.trade.traderesult.widget.TradeResultStepView;

public class TradeResultActivity_ViewBinding<T extends TradeResultActivity> implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set on the tvCancle view. The other three
   * view fields play the same role for btnFinish, btnShare and imgBack.
   */
  private View view2131493157;

  private View view2131492891;

  private View view2131492892;

  private View view2131492991;

  @UiThread
  public TradeResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, and castView throws
    // if the view is not of the given class. A layout mismatch therefore fails here, at binding
    // time.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancle, "field 'tvCancle' and method 'onCancelDeal'");
    target.tvCancle = Utils.castView(view, R.id.tvCancle, "field 'tvCancle'", MiratiaTextView.class);
    view2131493157 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onCancelDeal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelDeal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tradeResultStateView, "field 'tradeResultStateView'");
    target.tradeResultStateView = Utils.castView(view, R.id.tradeResultStateView, "field 'tradeResultStateView'", TradeResultStateView.class);
    view = Utils.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    target.tvTip = Utils.castView(view, R.id.tvTip, "field 'tvTip'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.tvOutTime, "field 'tvOutTime'");
    target.tvOutTime = Utils.castView(view, R.id.tvOutTime, "field 'tvOutTime'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.tradeResultStepView, "field 'tradeResultStepView'");
    target.tradeResultStepView = Utils.castView(view, R.id.tradeResultStepView, "field 'tradeResultStepView'", TradeResultStepView.class);
    view = Utils.findRequiredView(source, R.id.tradeResultExpandView, "field 'tradeResultExpandView'");
    target.tradeResultExpandView = Utils.castView(view, R.id.tradeResultExpandView, "field 'tradeResultExpandView'", TradeResultExpandView.class);
    view = Utils.findRequiredView(source, R.id.btnFinish, "field 'btnFinish' and method 'onClickFinish'");
    target.btnFinish = Utils.castView(view, R.id.btnFinish, "field 'btnFinish'", THButton.class);
    view2131492891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinish(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onShare'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
    view2131492892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tradeResultOperPositionView, "field 'tradeResultOperPositionView'");
    target.tradeResultOperPositionView = Utils.castView(view, R.id.tradeResultOperPositionView, "field 'tradeResultOperPositionView'", TradeResultOperPositionView.class);
    // imgBack has no field in the activity. Only its view is stored here, so that unbind can
    // remove the onBack listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    view2131492991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here and throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvCancle = null;
    target.tradeResultStateView = null;
    target.tvTip = null;
    target.tvOutTime = null;
    target.tradeResultStepView = null;
    target.tradeResultExpandView = null;
    target.btnFinish = null;
    target.btnShare = null;
    target.tradeResultOperPositionView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    view2131493157.setOnClickListener(null);
    view2131493157 = null;
    view2131492891.setOnClickListener(null);
    view2131492891 = null;
    view2131492892.setOnClickListener(null);
    view2131492892 = null;
    view2131492991.setOnClickListener(null);
    view2131492991 = null;

    this.target = null;
  }
}
