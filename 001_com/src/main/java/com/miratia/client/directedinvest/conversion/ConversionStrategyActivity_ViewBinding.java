/*
 * Assigns each @BindView field of ConversionStrategyActivity by looking up its id in source. It
 * also routes clicks on the action bar back button to the activity's back(View) method. unbind
 * nulls those fields, detaches the click listener and drops the target. Calling unbind a second
 * time throws IllegalStateException.
 */
package com.miratia.client.directedinvest.conversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.conversion.ui.ConversionStrategyFooterView;
import com.miratia.client.directedinvest.conversion.ui.ConversionStrategyFundTypeView;
import com.miratia.client.directedinvest.conversion.ui.ConversionStrategyFundView;
import com.miratia.client.directedinvest.conversion.ui.ConversionStrategyHeaderView;
import com.miratia.client.directedinvest.conversion.ui.ConversionStrategyNoticeView;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ConversionStrategyActivity_ViewBinding<T extends ConversionStrategyActivity> implements Unbinder {
  protected T target;

  /**
   * The back button view is kept here so that unbind can detach the listener set on it.
   */
  private View view2131492867;

  @UiThread
  public ConversionStrategyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'titleTv'", MiratiaTextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", THDataStateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", THRefreshLayout.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'noticeView'", ConversionStrategyNoticeView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", ConversionStrategyHeaderView.class);
    target.fundTypeView = Utils.findRequiredViewAsType(source, R.id.fund_type_view, "field 'fundTypeView'", ConversionStrategyFundTypeView.class);
    target.fundView = Utils.findRequiredViewAsType(source, R.id.fund_view, "field 'fundView'", ConversionStrategyFundView.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.footer_view, "field 'footerView'", ConversionStrategyFooterView.class);
    // The description "method 'back'" appears in the exception if the back button id is missing
    // from the layout.
    view2131492867 = Utils.findRequiredView(source, R.id.action_bar_back, "method 'back'");
    // DebouncingOnClickListener ignores a second click that arrives before its re-enable runs, so
    // a quick double tap calls back only once.
    view2131492867.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.stateLayout = null;
    target.refreshLayout = null;
    target.noticeView = null;
    target.headerView = null;
    target.fundTypeView = null;
    target.fundView = null;
    target.footerView = null;

    // Removing the listener ends the button's reference to the activity through the anonymous
    // class.
    view2131492867.setOnClickListener(null);
    view2131492867 = null;

    // Clearing target is what makes the guard above reject a later unbind.
    this.target = null;
  }
}
