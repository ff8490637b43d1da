/*
 * Binds five text views of a FundConcernsPrivateViewHolder from its item view, plus one no-data
 * string from the view's resources, and clears the view fields again in unbind. The constructor
 * runs once, before the holder uses the fields. A repeated unbind throws IllegalStateException
 * because target is already null.
 */
package com.miratia.client.fund.api.adapter;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundConcernsAdapter$FundConcernsPrivateViewHolder_ViewBinding<T extends FundConcernsAdapter.FundConcernsPrivateViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FundConcernsAdapter$FundConcernsPrivateViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mFundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'mFundNameTv'", MiratiaTextView.class);
    target.mDistributeLabelTv = Utils.findRequiredViewAsType(source, R.id.distribute_label_tv, "field 'mDistributeLabelTv'", MiratiaTextView.class);
    target.mFundCodeTv = Utils.findRequiredViewAsType(source, R.id.fund_code_tv, "field 'mFundCodeTv'", MiratiaTextView.class);
    target.mNetValueTv = Utils.findRequiredViewAsType(source, R.id.net_value_tv, "field 'mNetValueTv'", MiratiaTextView.class);
    target.mAssessmentTv = Utils.findRequiredViewAsType(source, R.id.assessment_tv, "field 'mAssessmentTv'", MiratiaTextView.class);
    // Only a string is read, so the resources come straight from the view, with no context or
    // theme lookup.
    Resources res = source.getResources();
    target.mSymbolNoData = res.getString(R.string.symbol_no_data);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The no-data string is left in place; only the view fields are nulled.
    target.mFundNameTv = null;
    target.mDistributeLabelTv = null;
    target.mFundCodeTv = null;
    target.mNetValueTv = null;
    target.mAssessmentTv = null;

    this.target = null;
  }
}
