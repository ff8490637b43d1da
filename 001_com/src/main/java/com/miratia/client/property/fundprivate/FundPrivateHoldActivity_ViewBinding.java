/*
 * Binds the holding page's views and click handlers from a source view. Each required view is
 * looked up by id, cast and assigned to a field of the target. Clickable views get debouncing
 * listeners that forward to the target's handler methods. unbind undoes this in reverse: it clears
 * the fields, removes the listeners and drops the target.
 */
package com.miratia.client.property.fundprivate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.property.fundprivate.ui.FundPrivateHoldHeaderView;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.chart.linechart.TotalProfitLineChart;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundPrivateHoldActivity_ViewBinding<T extends FundPrivateHoldActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which makes a second unbind call throw.
   */
  protected T target;

  /**
   * Kept so unbind can remove this view's listener; there is one such field for each of the seven
   * clickable views.
   */
  private View view856227842;

  private View view856227963;

  private View view856227896;

  private View view856227897;

  private View view856227899;

  private View view856227843;

  private View view856227892;

  @UiThread
  public FundPrivateHoldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused local for each view that takes a click listener, whether or not it also fills a
    // field.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'titleTv'", MiratiaTextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_middle_sub, "field 'subTitleTv'", MiratiaTextView.class);
    // A required lookup fails when the id is missing; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.action_bar_right, "field 'detailTv' and method 'onDetail'");
    target.detailTv = Utils.castView(view, R.id.action_bar_right, "field 'detailTv'", MiratiaTextView.class);
    view856227842 = view;
    // Rapid repeated clicks are filtered before the click is forwarded to onDetail.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetail(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", THRefreshLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", FundPrivateHoldHeaderView.class);
    // Same lookup, cast and listener pattern as detailTv, here forwarding to onProfitDetail.
    view = Utils.findRequiredView(source, R.id.profit_detail_tv, "field 'profitDetailTv' and method 'onProfitDetail'");
    target.profitDetailTv = Utils.castView(view, R.id.profit_detail_tv, "field 'profitDetailTv'", MiratiaTextView.class);
    view856227963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfitDetail(p0);
      }
    });
    // Views with no click handler are only looked up, cast and assigned.
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'chartView'", TotalProfitLineChart.class);
    target.transactionRecordContainer = Utils.findRequiredViewAsType(source, R.id.transaction_record_container, "field 'transactionRecordContainer'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.customer_btn, "field 'customerBtn' and method 'onContactCustomer'");
    target.customerBtn = Utils.castView(view, R.id.customer_btn, "field 'customerBtn'", ContactCustomerServiceView.class);
    view856227896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactCustomer(p0);
      }
    });
    // The buy and sell listeners call the View overloads of onBuy and onSell, which only send
    // state requests.
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onBuy'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", MiratiaButton.class);
    view856227897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_btn, "field 'sellBtn' and method 'onSell'");
    target.sellBtn = Utils.castView(view, R.id.sell_btn, "field 'sellBtn'", MiratiaButton.class);
    view856227899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSell(p0);
      }
    });
    // Back and check-all have no target field; these views are looked up only to attach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onBack'");
    view856227843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_all_tv, "method 'onCheckAll'");
    view856227892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckAll(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every bound field so the activity keeps no view references after unbind.
    target.titleTv = null;
    target.subTitleTv = null;
    target.detailTv = null;
    target.refreshLayout = null;
    target.headerView = null;
    target.profitDetailTv = null;
    target.chartView = null;
    target.transactionRecordContainer = null;
    target.listView = null;
    target.customerBtn = null;
    target.buyBtn = null;
    target.sellBtn = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the target.
    view856227842.setOnClickListener(null);
    view856227842 = null;
    view856227963.setOnClickListener(null);
    view856227963 = null;
    view856227896.setOnClickListener(null);
    view856227896 = null;
    view856227897.setOnClickListener(null);
    view856227897 = null;
    view856227899.setOnClickListener(null);
    view856227899 = null;
    view856227843.setOnClickListener(null);
    view856227843 = null;
    view856227892.setOnClickListener(null);
    view856227892 = null;

    // Cleared last, after every field and listener, so the guard above applies only once unbinding
    // has finished.
    this.target = null;
  }
}
