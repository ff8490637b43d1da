/*
 * Fills a FundConcernsMoneyViewHolder's five text-view fields from its item view, and its color
 * and three string fields from that view's resources. unbind then releases the view references.
 * The holder can read these fields only after the constructor has run. unbind may run once: it
 * clears target, so a second call throws IllegalStateException.
 */
package com.miratia.client.fund.api.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundConcernsAdapter$FundConcernsMoneyViewHolder_ViewBinding<T extends FundConcernsAdapter.FundConcernsMoneyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FundConcernsAdapter$FundConcernsMoneyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // MiratiaTextView. The quoted field name appears in that error message.
    target.mFundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'mFundNameTv'", MiratiaTextView.class);
    target.mFundCodeTv = Utils.findRequiredViewAsType(source, R.id.fund_code_tv, "field 'mFundCodeTv'", MiratiaTextView.class);
    target.mNetValueTv = Utils.findRequiredViewAsType(source, R.id.net_value_tv, "field 'mNetValueTv'", MiratiaTextView.class);
    target.mNetValueDateTv = Utils.findRequiredViewAsType(source, R.id.net_value_date_tv, "field 'mNetValueDateTv'", MiratiaTextView.class);
    target.mAssessmentTv = Utils.findRequiredViewAsType(source, R.id.assessment_tv, "field 'mAssessmentTv'", MiratiaTextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The color is resolved against the context's theme, so a themed color resource gets the
    // current theme's value.
    target.mEqualityColor = Utils.getColor(res, context.getTheme(), R.color.text_secondary);
    target.mSymbolPercent = res.getString(R.string.symbol_percent);
    target.mSymbolNoData = res.getString(R.string.symbol_no_data);
    target.mSubscribeStatus = res.getString(R.string.subscribe_status);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view references are released here. The color and the three strings stay on the holder
    // after unbind.
    target.mFundNameTv = null;
    target.mFundCodeTv = null;
    target.mNetValueTv = null;
    target.mNetValueDateTv = null;
    target.mAssessmentTv = null;

    this.target = null;
  }
}
