/*
 * Wires a FundConcernsViewHolder to its item layout. It finds ten views by id, then reads a themed
 * color, two pixel dimensions and three strings from resources. The holder's data and label-sizing
 * code reads these fields, so the constructor must finish before any row is filled. unbind nulls
 * the ten view fields and the target but leaves the color, dimensions and strings set. Calling
 * unbind twice throws IllegalStateException.
 */
package com.miratia.client.fund.api.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.api.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundConcernsAdapter$FundConcernsViewHolder_ViewBinding<T extends FundConcernsAdapter.FundConcernsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FundConcernsAdapter$FundConcernsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the inflated
    // layout must contain all ten ids.
    target.mActionIv = Utils.findRequiredViewAsType(source, R.id.action_iv, "field 'mActionIv'", MiratiaImageView.class);
    target.mFundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'mFundNameTv'", MiratiaTextView.class);
    target.mDistributeLabelTv = Utils.findRequiredViewAsType(source, R.id.distribute_label_tv, "field 'mDistributeLabelTv'", MiratiaTextView.class);
    // Unlike its neighbours, this view is requested as ImageView, so the element with this id must
    // be an ImageView or a subclass of it.
    target.combineLabelTv = Utils.findRequiredViewAsType(source, R.id.combine_label_tv, "field 'combineLabelTv'", ImageView.class);
    target.mFundCodeTv = Utils.findRequiredViewAsType(source, R.id.fund_code_tv, "field 'mFundCodeTv'", MiratiaTextView.class);
    target.mNetValueTv = Utils.findRequiredViewAsType(source, R.id.net_value_tv, "field 'mNetValueTv'", MiratiaTextView.class);
    target.mNetValueRateTv = Utils.findRequiredViewAsType(source, R.id.net_value_rate_tv, "field 'mNetValueRateTv'", MiratiaTextView.class);
    target.mNetValueDateTv = Utils.findRequiredViewAsType(source, R.id.net_value_date_tv, "field 'mNetValueDateTv'", MiratiaTextView.class);
    target.mAssessmentTv = Utils.findRequiredViewAsType(source, R.id.assessment_tv, "field 'mAssessmentTv'", MiratiaTextView.class);
    target.mAssessmentRateTv = Utils.findRequiredViewAsType(source, R.id.assessment_rate_tv, "field 'mAssessmentRateTv'", MiratiaTextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mEqualityColor = Utils.getColor(res, context.getTheme(), R.color.text_secondary);
    // getDimensionPixelSize converts the dimension to whole pixels. The holder adds these two
    // values together to compute the fund name's right padding.
    target.fundLabelWidth = res.getDimensionPixelSize(R.dimen.fund_label_width);
    target.margin4 = res.getDimensionPixelSize(R.dimen.margin_4);
    target.mSymbolPercent = res.getString(R.string.symbol_percent);
    target.mSymbolNoData = res.getString(R.string.symbol_no_data);
    target.mSubscribeStatus = res.getString(R.string.subscribe_status);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionIv = null;
    target.mFundNameTv = null;
    target.mDistributeLabelTv = null;
    target.combineLabelTv = null;
    target.mFundCodeTv = null;
    target.mNetValueTv = null;
    target.mNetValueRateTv = null;
    target.mNetValueDateTv = null;
    target.mAssessmentTv = null;
    target.mAssessmentRateTv = null;

    this.target = null;
  }
}
