/*
 * Binds YuEBaoActivity's widgets, colour values and click handlers to the views of an inflated
 * layout, and undoes that on unbind. The constructor finds each view by id in source, checks its
 * type and stores it in a field of the target. For each clickable view it also attaches a listener
 * that forwards to a target method, and it then resolves four colours against the source's theme.
 * unbind may run only once; afterwards the target's view fields are null and the seven clickable
 * views carry no listener.
 */
package com.miratia.client.property.yuebao.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.property.yuebao.widget.YebFuncEntryItemView;
import com.miratia.client.property.yuebao.widget.YebNoticeView;
import com.miratia.client.property.yuebao.widget.YebUserSignUnAuthTipView;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thh5container.ui.widget.webview.ChartWebview;

public class YuEBaoActivity_ViewBinding<T extends YuEBaoActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each view* field keeps a clickable view only so that unbind can remove its listener. Some of
   * these views, such as the back and trade-history views, have no matching field on the target.
   */
  private View viewBtnRecharge;

  private View viewBtnRedeemTip;

  private View viewCustomerBtn;

  private View viewAssetsProvide;

  private View viewUnbind;

  private View viewActionBarBack;

  private View viewTradeHistory;

  /**
   * Must run on the UI thread after the layout holding these ids is in source. A missing id or a
   * view of the wrong class makes the required lookups throw, and the error names the field or
   * method from the description string. A layout change therefore fails here at bind time rather
   * than later.
   */
  @UiThread
  public YuEBaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view: it is looked up untyped, cast for the field, then kept for
    // unbind.
    View view;
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'tvTitle'", MiratiaTextView.class);
    target.tvAssets = Utils.findRequiredViewAsType(source, R.id.tvAssets, "field 'tvAssets'", MiratiaTextView.class);
    target.assetsTips = Utils.findRequiredViewAsType(source, R.id.assets_tips, "field 'assetsTips'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.btnRecharge, "field 'btnRecharge' and method 'onRechargeClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btnRecharge, "field 'btnRecharge'", MiratiaButton.class);
    viewBtnRecharge = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on recharge calls
    // onRechargeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRechargeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRedeemTip, "field 'btnRedeemTip' and method 'onRedeemTipClicked'");
    target.btnRedeemTip = Utils.castView(view, R.id.btnRedeemTip, "field 'btnRedeemTip'", MiratiaButton.class);
    viewBtnRedeemTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRedeemTipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_btn, "field 'mContactCustomerServiceView' and method 'onCustomerServiceClicked'");
    target.mContactCustomerServiceView = Utils.castView(view, R.id.customer_btn, "field 'mContactCustomerServiceView'", ContactCustomerServiceView.class);
    viewCustomerBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomerServiceClicked();
      }
    });
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.yeb_notice_view, "field 'mNotice'", YebNoticeView.class);
    target.yebActivityUserAuthTipView = Utils.findRequiredViewAsType(source, R.id.yebActivityUserAuthTipView, "field 'yebActivityUserAuthTipView'", YebUserSignUnAuthTipView.class);
    view = Utils.findRequiredView(source, R.id.yebAssetsProvideView, "field 'assetsProvideEntry' and method 'yebAssetsProvide'");
    target.assetsProvideEntry = Utils.castView(view, R.id.yebAssetsProvideView, "field 'assetsProvideEntry'", YebFuncEntryItemView.class);
    viewAssetsProvide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yebAssetsProvide();
      }
    });
    view = Utils.findRequiredView(source, R.id.yebUnbindView, "field 'unbindEntry' and method 'yebUnbind'");
    target.unbindEntry = Utils.castView(view, R.id.yebUnbindView, "field 'unbindEntry'", YebFuncEntryItemView.class);
    viewUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yebUnbind();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", THSRefreshLayout.class);
    target.charWebView = Utils.findRequiredViewAsType(source, R.id.charWebView, "field 'charWebView'", ChartWebview.class);
    // Views bound only for a click handler are never cast, so any View subclass works for these
    // ids.
    view = Utils.findRequiredView(source, R.id.action_bar_back, "method 'onBackClicked'");
    viewActionBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.trade_history, "method 'onTradeHistoryClicked'");
    viewTradeHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTradeHistoryClicked();
      }
    });

    // Colours are resolved through the source's context and theme, so themed colour resources take
    // the current theme's value.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.whiteColor = Utils.getColor(res, theme, R.color.white);
    target.textPrimaryColor = Utils.getColor(res, theme, R.color.text_primary);
    target.textSecondaryColor = Utils.getColor(res, theme, R.color.text_secondary);
    target.textSecondaryLightColor = Utils.getColor(res, theme, R.color.text_secondary_light);
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutRoot = null;
    target.tvTitle = null;
    target.tvAssets = null;
    target.assetsTips = null;
    target.btnRecharge = null;
    target.btnRedeemTip = null;
    target.mContactCustomerServiceView = null;
    target.mNotice = null;
    target.yebActivityUserAuthTipView = null;
    target.assetsProvideEntry = null;
    target.unbindEntry = null;
    target.swipeRefreshLayout = null;
    target.charWebView = null;

    // Each listener holds the activity as its target, so clearing only the fields would leave
    // these views still pointing at it.
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
    viewBtnRedeemTip.setOnClickListener(null);
    viewBtnRedeemTip = null;
    viewCustomerBtn.setOnClickListener(null);
    viewCustomerBtn = null;
    viewAssetsProvide.setOnClickListener(null);
    viewAssetsProvide = null;
    viewUnbind.setOnClickListener(null);
    viewUnbind = null;
    viewActionBarBack.setOnClickListener(null);
    viewActionBarBack = null;
    viewTradeHistory.setOnClickListener(null);
    viewTradeHistory = null;

    // Cleared last, so any later call hits the check above.
    this.target = null;
  }
}
