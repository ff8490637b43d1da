/*
 * Binds the views of a TradeResultActivity layout to that activity's fields, connects four
 * clickable views to its handlers, and copies one string resource into it. Construction looks up
 * every required view and attaches debouncing listeners that pass the clicked view on to the
 * handler. It then reads the string. unbind nulls those view fields, detaches each listener
 * through the four stored views, and clears target so it cannot run twice.
 */
package com.miratia.client.trade.trade.ui;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.propertyhold.PropertyHoldDetailExpandableView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.trade.widget.TradeResultNoticeView;
import com.miratia.client.trade.trade.widget.TradeResultStepView;

public class TradeResultActivity_ViewBinding<T extends TradeResultActivity> implements Unbinder {
  /**
   * Non-null from construction until the single allowed unbind call.
   */
  protected T target;

  /**
   * These four fields exist only so unbind can remove the listener attached to each clicked view.
   */
  private View view889716739;

  private View view889716876;

  private View view889716877;

  private View view889716740;

  /**
   * Runs on the main thread against source, the root view holding every id below. A missing id or
   * a view of the wrong class throws an IllegalStateException carrying the quoted field or method
   * description. target is final because the listeners capture it.
   */
  @UiThread
  public TradeResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.actionBarTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_title_tv, "field 'actionBarTitleTv'", MiratiaTextView.class);
    target.actionBarSubTitleTv = Utils.findRequiredViewAsType(source, R.id.action_bar_sub_title_tv, "field 'actionBarSubTitleTv'", MiratiaTextView.class);
    // action_bar_right_tv is both a field and the trigger for onCancelDeal, so it is looked up
    // once, cast for the field, and stored for unbind.
    View view = Utils.findRequiredView(source, R.id.action_bar_right_tv, "field 'actionBarRightTv' and method 'onCancelDeal'");
    target.actionBarRightTv = Utils.castView(view, R.id.action_bar_right_tv, "field 'actionBarRightTv'", MiratiaTextView.class);
    view889716739 = view;
    // Here each handler receives the clicked view p0. Because of debouncing, two clicks arriving
    // before the main thread runs its posted re-enable reach the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onCancelDeal(p0);
      }
    });
    target.actionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'actionBarTitle'", MiratiaTextView.class);
    target.noticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'noticeView'", TradeResultNoticeView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", MiratiaTextView.class);
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", MiratiaImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", MiratiaTextView.class);
    target.fundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'fundNameTv'", MiratiaTextView.class);
    target.expandableView = Utils.findRequiredViewAsType(source, R.id.expandable_view, "field 'expandableView'", PropertyHoldDetailExpandableView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", TradeResultStepView.class);
    target.recommendTitleTv = Utils.findRequiredViewAsType(source, R.id.recommend_title_tv, "field 'recommendTitleTv'", MiratiaTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", THRecyclerView.class);
    // shareContainer must be a LinearLayout; the cast check rejects any other layout class at bind
    // time.
    view = Utils.findRequiredView(source, R.id.share_container, "field 'shareContainer' and method 'onShare'");
    target.shareContainer = Utils.castView(view, R.id.share_container, "field 'shareContainer'", LinearLayout.class);
    view889716876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onShare(p0);
      }
    });
    // sure_tv fills a field named sureButton but is checked as a MiratiaTextView, not a button
    // class.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureButton' and method 'onSure'");
    target.sureButton = Utils.castView(view, R.id.sure_tv, "field 'sureButton'", MiratiaTextView.class);
    view889716877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onSure(p0);
      }
    });
    target.conversionNameLayout = Utils.findRequiredViewAsType(source, R.id.conversionNameLayout, "field 'conversionNameLayout'", RelativeLayout.class);
    target.leftNameTextView = Utils.findRequiredViewAsType(source, R.id.leftNameTextView, "field 'leftNameTextView'", MiratiaTextView.class);
    target.rightNameTextView = Utils.findRequiredViewAsType(source, R.id.rightNameTextView, "field 'rightNameTextView'", MiratiaTextView.class);
    // The back icon has no field on the target, only the onBack listener.
    view = Utils.findRequiredView(source, R.id.action_bar_back_iv, "method 'onBack'");
    view889716740 = view;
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

    // Only a string is read, so the plain Resources from source suffice and no theme is needed.
    // The value is copied once at bind time.
    Resources res = source.getResources();
    target.defaultValue = res.getString(R.string.default_null_value);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  /**
   * Overriding subclasses must call this version. A second call throws, since target is cleared at
   * the end of the first.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All eighteen view fields set in the constructor are nulled here, so the activity stops
    // referencing this layout's views; defaultValue is left as it is.
    target.actionBarTitleTv = null;
    target.actionBarSubTitleTv = null;
    target.actionBarRightTv = null;
    target.actionBarTitle = null;
    target.noticeView = null;
    target.desTv = null;
    target.titleIv = null;
    target.titleTv = null;
    target.fundNameTv = null;
    target.expandableView = null;
    target.stepView = null;
    target.recommendTitleTv = null;
    target.listView = null;
    target.shareContainer = null;
    target.sureButton = null;
    target.conversionNameLayout = null;
    target.leftNameTextView = null;
    target.rightNameTextView = null;

    // Detaching the listeners removes the reference each clicked view holds to target through its
    // listener. The four stored views are used without null checks, so they must have been set by
    // a completed constructor.
    view889716739.setOnClickListener(null);
    view889716739 = null;
    view889716876.setOnClickListener(null);
    view889716876 = null;
    view889716877.setOnClickListener(null);
    view889716877 = null;
    view889716740.setOnClickListener(null);
    view889716740 = null;

    this.target = null;
  }
}
