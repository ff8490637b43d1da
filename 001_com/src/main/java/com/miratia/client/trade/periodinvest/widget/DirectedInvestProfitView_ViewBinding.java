/*
 * Binding helper for DirectedInvestProfitView. The constructor finds the label and value text
 * views, attaches a debouncing click listener on the help icon that calls onHelp, and loads the
 * know-it string. unbind clears the view fields and detaches that listener.
 */
package com.miratia.client.trade.periodinvest.widget;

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

public class DirectedInvestProfitView_ViewBinding<T extends DirectedInvestProfitView> implements Unbinder {
  protected T target;

  /**
   * Keeps the help icon so unbind can remove its click listener.
   */
  private View view2131492982;

  @UiThread
  public DirectedInvestProfitView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'", MiratiaTextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.help_iv, "method 'onHelp'");
    view2131492982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelp();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mKnowItStr = res.getString(R.string.know_it);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabelTv = null;
    target.mValueTv = null;

    // The listener captures target, so detaching it stops the icon from holding on to the view.
    view2131492982.setOnClickListener(null);
    view2131492982 = null;

    this.target = null;
  }
}
