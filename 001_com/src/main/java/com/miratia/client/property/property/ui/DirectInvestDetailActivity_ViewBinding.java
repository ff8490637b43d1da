/*
 * Connects DirectInvestDetailActivity's view fields and click handlers to the inflated layout. The
 * constructor looks up each required view by id, casts it to its field's type and stores it in the
 * target. For six views it also installs a debouncing click listener that forwards to the matching
 * handler. It keeps those six views so unbind can remove the listeners again. unbind clears every
 * field and listener and may run only once.
 */
package com.miratia.client.property.property.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.chart.linechart.TotalProfitLineChart;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class DirectInvestDetailActivity_ViewBinding<T extends DirectInvestDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Views held only so unbind can detach their click listeners; the back button exists only here,
   * since the activity has no field for it.
   */
  private View detailTvView;

  private View profitDetailTvView;

  private View customerBtnView;

  private View sellBtnView;

  private View checkAllTvView;

  private View backView;

  @UiThread
  public DirectInvestDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_bar_middle, "field 'titleTv'");
    target.titleTv = Utils.castView(view, R.id.action_bar_middle, "field 'titleTv'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.action_bar_middle_sub, "field 'subTitleTv'");
    target.subTitleTv = Utils.castView(view, R.id.action_bar_middle_sub, "field 'subTitleTv'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.action_bar_right, "field 'detailTv' and method 'onDetail'");
    target.detailTv = Utils.castView(view, R.id.action_bar_right, "field 'detailTv'", MiratiaTextView.class);
    detailTvView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous tap's reset has
    // run, so a quick double tap calls onDetail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        // Delegates straight to the activity's handler, which owns the real click behaviour.
        target.onDetail(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = Utils.castView(view, R.id.refresh_layout, "field 'refreshLayout'", THRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = Utils.castView(view, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.header_view, "field 'headerView'");
    target.headerView = Utils.castView(view, R.id.header_view, "field 'headerView'", PropertyFundDetailHeaderView.class);
    view = Utils.findRequiredView(source, R.id.profitLayout, "field 'profitLayout'");
    target.profitLayout = Utils.castView(view, R.id.profitLayout, "field 'profitLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.profit_detail_tv, "field 'profitDetailTv' and method 'onProfitDetail'");
    target.profitDetailTv = Utils.castView(view, R.id.profit_detail_tv, "field 'profitDetailTv'", MiratiaTextView.class);
    profitDetailTvView = view;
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
    view = Utils.findRequiredView(source, R.id.chart_view, "field 'chartView'");
    target.chartView = Utils.castView(view, R.id.chart_view, "field 'chartView'", TotalProfitLineChart.class);
    view = Utils.findRequiredView(source, R.id.transaction_record_container, "field 'transactionRecordContainer'");
    target.transactionRecordContainer = Utils.castView(view, R.id.transaction_record_container, "field 'transactionRecordContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = Utils.castView(view, R.id.list_view, "field 'listView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.customer_btn, "field 'customerBtn' and method 'onContactCustomer'");
    target.customerBtn = Utils.castView(view, R.id.customer_btn, "field 'customerBtn'", ContactCustomerServiceView.class);
    customerBtnView = view;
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
    view = Utils.findRequiredView(source, R.id.sell_btn, "field 'sellBtn' and method 'onSell'");
    target.sellBtn = Utils.castView(view, R.id.sell_btn, "field 'sellBtn'", MiratiaButton.class);
    sellBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        // This is the View-argument overload of onSell, not the contract's onSell(boolean,
        // boolean, String).
        target.onSell(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_all_tv, "field 'checkAllTv' and method 'onCheckAll'");
    target.checkAllTv = Utils.castView(view, R.id.check_all_tv, "field 'checkAllTv'", MiratiaTextView.class);
    checkAllTvView = view;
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
    // The back button is bound only for its handler; no target field receives it.
    view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onBack'");
    backView = view;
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
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  /**
   * Subclasses that override must call this. A second call throws, because target was nulled on
   * the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against double unbinding, which would otherwise call setOnClickListener on views
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding.
    target.titleTv = null;
    target.subTitleTv = null;
    target.detailTv = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.headerView = null;
    target.profitLayout = null;
    target.profitDetailTv = null;
    target.chartView = null;
    target.transactionRecordContainer = null;
    target.listView = null;
    target.customerBtn = null;
    target.sellBtn = null;
    target.checkAllTv = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    detailTvView.setOnClickListener(null);
    detailTvView = null;
    profitDetailTvView.setOnClickListener(null);
    profitDetailTvView = null;
    customerBtnView.setOnClickListener(null);
    customerBtnView = null;
    sellBtnView.setOnClickListener(null);
    sellBtnView = null;
    checkAllTvView.setOnClickListener(null);
    checkAllTvView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Nulled last so the guard above catches any later call.
    this.target = null;
  }
}
