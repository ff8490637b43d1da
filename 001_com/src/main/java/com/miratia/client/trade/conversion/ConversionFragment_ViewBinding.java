/*
 * Wires ConversionFragment's annotated fields to views in the inflated layout. The constructor
 * looks up each required view by id, casts it to the field's type and stores it on the fragment.
 * The confirm button also gets a click listener that calls onSure. unbind clears every field and
 * the button's listener, and once cleared a second unbind throws.
 */
package com.miratia.client.trade.conversion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.trade.R;
import com.miratia.client.trade.redeem.widget.RedeemChannelSelectorView;
import com.miratia.client.trade.redeem.widget.RedeemInputView;
import com.miratia.client.trade.redeem.widget.RedeemTaxView;
import com.miratia.client.trade.trade.widget.FundConversionView;
import com.miratia.client.trade.trade.widget.RiskTipView;
import com.miratia.client.trade.trade.widget.contract.ApplyContractView;

public class ConversionFragment_ViewBinding<T extends ConversionFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener it installs.
   */
  private View sureBtnView;

  @UiThread
  public ConversionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in ButterKnife's error when the view is missing or has the
    // wrong type.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", THDataStateLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", LinearLayout.class);
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'mNoticeView'", CommonNoticeView.class);
    target.mFundConversionView = Utils.findRequiredViewAsType(source, R.id.fund_conversion_view, "field 'mFundConversionView'", FundConversionView.class);
    target.mChannelView = Utils.findRequiredViewAsType(source, R.id.conversion_channel_selector_view, "field 'mChannelView'", RedeemChannelSelectorView.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.conversion_input_view, "field 'mInputView'", RedeemInputView.class);
    target.mTaxView = Utils.findRequiredViewAsType(source, R.id.conversion_tax_view, "field 'mTaxView'", RedeemTaxView.class);
    target.mContractView = Utils.findRequiredViewAsType(source, R.id.contract_view, "field 'mContractView'", ApplyContractView.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'mSureBtn' and method 'onSure'");
    target.mSureBtn = Utils.castView(view, R.id.sure_btn, "field 'mSureBtn'", THButton.class);
    sureBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap triggers onSure once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSure();
      }
    });
    target.tvDoubleConfirm = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'tvDoubleConfirm'", RiskTipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStateLayout = null;
    target.mScrollView = null;
    target.mContentView = null;
    target.mNoticeView = null;
    target.mFundConversionView = null;
    target.mChannelView = null;
    target.mInputView = null;
    target.mTaxView = null;
    target.mContractView = null;
    target.mSureBtn = null;
    target.tvDoubleConfirm = null;

    // Detaching the listener releases the anonymous class's reference to the fragment.
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;

    this.target = null;
  }
}
