/*
 * Connects PropertyFundDetailActivity's view fields and click handlers to its layout. The
 * constructor looks up each view by id in the source view, casts it to the field's type and stores
 * it on the target. For the eight views that have handlers, it also keeps the view in a private
 * field and attaches a DebouncingOnClickListener that forwards to the matching activity method.
 * unbind reverses this: it nulls the target's view fields, detaches every listener and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.miratia.client.property.property.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.button.MiratiaRepeatClickProtectButton;
import com.miratia.client.thcommonui.api.chart.linechart.TotalProfitLineChart;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyFundDetailActivity_ViewBinding<T extends PropertyFundDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these eight fields keeps one clickable view so that unbind can detach its listener.
   */
  private View view856227842;

  private View view856227963;

  private View view856227896;

  private View view856227897;

  private View view856227899;

  private View view856227977;

  private View view856227843;

  private View view856227892;

  @UiThread
  public PropertyFundDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'titleTv'", MiratiaTextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_middle_sub, "field 'subTitleTv'", MiratiaTextView.class);
    // A view with both a field and a handler is found once, cast separately and saved for unbind.
    // Its description names both uses, so a failure points at either one.
    view = Utils.findRequiredView(source, R.id.action_bar_right, "field 'detailTv' and method 'onDetail'");
    target.detailTv = Utils.castView(view, R.id.action_bar_right, "field 'detailTv'", MiratiaTextView.class);
    view856227842 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on any debounced view until the main
    // thread re-enables it, so a rapid double tap reaches onDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        // Boolean.FALSE unboxes to false, so this log never runs. The same holds in every listener
        // below.
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onDetail(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", THRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", PropertyFundDetailHeaderView.class);
    target.subscribeView = Utils.findRequiredViewAsType(source, R.id.subscribe_view, "field 'subscribeView'", PropertyFundDetailSubscribeView.class);
    view = Utils.findRequiredView(source, R.id.profit_detail_tv, "field 'profitDetailTv' and method 'onProfitDetail'");
    target.profitDetailTv = Utils.castView(view, R.id.profit_detail_tv, "field 'profitDetailTv'", MiratiaTextView.class);
    view856227963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onProfitDetail(p0);
      }
    });
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'chartView'", TotalProfitLineChart.class);
    target.transactionRecordContainer = Utils.findRequiredViewAsType(source, R.id.transaction_record_container, "field 'transactionRecordContainer'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.customer_btn, "field 'customerBtn' and method 'onContactCustomer'");
    target.customerBtn = Utils.castView(view, R.id.customer_btn, "field 'customerBtn'", ContactCustomerServiceView.class);
    view856227896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onContactCustomer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onBuy'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", MiratiaRepeatClickProtectButton.class);
    view856227897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onBuy(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sell_btn, "field 'sellBtn' and method 'onSell'");
    target.sellBtn = Utils.castView(view, R.id.sell_btn, "field 'sellBtn'", MiratiaRepeatClickProtectButton.class);
    view856227899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onSell(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.directed_btn, "field 'directedBtn' and method 'onDirected'");
    target.directedBtn = Utils.castView(view, R.id.directed_btn, "field 'directedBtn'", MiratiaRepeatClickProtectButton.class);
    view856227977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onDirected(p0);
      }
    });
    // The back and "check all" views have handlers but no field on the activity, so they are
    // stored only here.
    view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onBack'");
    view856227843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_all_tv, "method 'onCheckAll'");
    view856227892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onCheckAll(p0);
      }
    });
    // The same never-taken Boolean.FALSE guard as in the listeners.
    if (Boolean.FALSE) {
      Log.v("hackbyte ", com.alipay.android.hackbyte.ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any activity code that reads these view fields sees null.
    target.titleTv = null;
    target.subTitleTv = null;
    target.detailTv = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.headerView = null;
    target.subscribeView = null;
    target.profitDetailTv = null;
    target.chartView = null;
    target.transactionRecordContainer = null;
    target.listView = null;
    target.customerBtn = null;
    target.buyBtn = null;
    target.sellBtn = null;
    target.directedBtn = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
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
    view856227977.setOnClickListener(null);
    view856227977 = null;
    view856227843.setOnClickListener(null);
    view856227843 = null;
    view856227892.setOnClickListener(null);
    view856227892 = null;

    // Cleared last. This is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
