/*
 * Connects a ConditionSellActivity to the views of its inflated layout. The constructor looks up
 * each required view by id, stores it in the activity's fields, attaches click handlers that call
 * onRule, onChangeFundClicked, onSure and onBack, and reads two theme-aware colors. Views that
 * carry a listener are also kept in this object's own fields so that unbind can detach them later.
 * unbind runs after the constructor and at most once: it clears the activity's view fields and the
 * listeners, and a second call throws.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.MiratiaNoDataOrNetErrorView;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.redeem.widget.RedeemChannelSelectorView;
import com.miratia.client.trade.redeem.widget.RedeemInputView;
import com.miratia.client.trade.redeem.widget.RedeemTaxView;
import com.miratia.client.trade.redeem.widget.RedeemToSelectorView;
import com.miratia.client.trade.trade.widget.ConditionDateView;
import com.miratia.client.trade.trade.widget.condition.ConditionChoosePointView;
import com.miratia.client.trade.trade.widget.condition.ConditionTrackIndexView;
import com.miratia.client.trade.trade.widget.contract.ContractView;

public class ConditionSellActivity_ViewBinding<T extends ConditionSellActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind call
   * is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener on the rule text. The other ...ClickView fields
   * below serve the same purpose for their views.
   */
  private View ruleClickView;

  private View imgChangeFundClickView;

  private View tvChangeFundClickView;

  private View sureClickView;

  private View backClickView;

  /**
   * Must run on the main thread once the layout is inflated into source. Every lookup is required,
   * so a missing id or a view of the wrong class throws an exception naming the quoted field or
   * method.
   */
  @UiThread
  public ConditionSellActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mNoDataOrNetErrorView = Utils.findRequiredViewAsType(source, R.id.miratiaNoDataOrNetErrorView, "field 'mNoDataOrNetErrorView'", MiratiaNoDataOrNetErrorView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", MiratiaTextView.class);
    // A view that is both a field and a click target is fetched untyped first. The same instance
    // is then cast into the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.rule_tv, "field 'mRuleTv' and method 'onRule'");
    target.mRuleTv = Utils.castView(view, R.id.rule_tv, "field 'mRuleTv'", MiratiaTextView.class);
    ruleClickView = view;
    // The debouncing listener drops a click that arrives before the previous one is released on
    // the main thread, so a fast double tap calls onRule only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRule();
      }
    });
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", LinearLayout.class);
    // The fund image here and the fund text below both call onChangeFundClicked, so either one
    // starts the same change. imgChangeFund is stored as a plain View, with no cast.
    view = Utils.findRequiredView(source, R.id.imgChangeFund, "field 'imgChangeFund' and method 'onChangeFundClicked'");
    target.imgChangeFund = view;
    imgChangeFundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFundClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeFund, "field 'tvChangeFund' and method 'onChangeFundClicked'");
    target.tvChangeFund = view;
    tvChangeFundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeFundClicked();
      }
    });
    target.mFundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name, "field 'mFundNameTv'", MiratiaTextView.class);
    target.traceIndexView = Utils.findRequiredViewAsType(source, R.id.track_index, "field 'traceIndexView'", ConditionTrackIndexView.class);
    target.choosePointView = Utils.findRequiredViewAsType(source, R.id.condition_choose, "field 'choosePointView'", ConditionChoosePointView.class);
    target.mChannelView = Utils.findRequiredViewAsType(source, R.id.redeem_channel_selector_view, "field 'mChannelView'", RedeemChannelSelectorView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.redeem_input_view, "field 'mInputView'", RedeemInputView.class);
    target.mTaxView = Utils.findRequiredViewAsType(source, R.id.redeem_tax_view, "field 'mTaxView'", RedeemTaxView.class);
    target.mRedeemToView = Utils.findRequiredViewAsType(source, R.id.redeem_to_selector_view, "field 'mRedeemToView'", RedeemToSelectorView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.condition_date, "field 'dateView'", ConditionDateView.class);
    target.mContractView = Utils.findRequiredViewAsType(source, R.id.contract_view, "field 'mContractView'", ContractView.class);
    target.mRedeemDateTimeTv = Utils.findRequiredViewAsType(source, R.id.redeem_date_time_tv, "field 'mRedeemDateTimeTv'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'mSureBtn' and method 'onSure'");
    target.mSureBtn = Utils.castView(view, R.id.sure_btn, "field 'mSureBtn'", THButton.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
    // The back image has no activity field and is looked up only to carry the onBack listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Colors are resolved through the context's theme, so theme-dependent color resources give the
    // value for the current theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.whiteColor = Utils.getColor(res, theme, R.color.white);
    target.color2 = Utils.getColor(res, theme, R.color.text_secondary);
  }

  /**
   * The target is copied to a local before the check, so a second call sees null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields lets the inflated views be released even while the activity object
    // stays referenced. whiteColor and color2 are not cleared and keep their values.
    target.mScrollView = null;
    target.mNoDataOrNetErrorView = null;
    target.mTitleTv = null;
    target.mRuleTv = null;
    target.mContentView = null;
    target.imgChangeFund = null;
    target.tvChangeFund = null;
    target.mFundNameTv = null;
    target.traceIndexView = null;
    target.choosePointView = null;
    target.mChannelView = null;
    target.mInputView = null;
    target.mTaxView = null;
    target.mRedeemToView = null;
    target.dateView = null;
    target.mContractView = null;
    target.mRedeemDateTimeTv = null;
    target.mSureBtn = null;

    // Removing each listener ends the anonymous class's hold on target, and the view reference is
    // then dropped as well.
    ruleClickView.setOnClickListener(null);
    ruleClickView = null;
    imgChangeFundClickView.setOnClickListener(null);
    imgChangeFundClickView = null;
    tvChangeFundClickView.setOnClickListener(null);
    tvChangeFundClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;

    // Cleared last, after every step that needed target, so the guard at the top catches a
    // repeated call.
    this.target = null;
  }
}
