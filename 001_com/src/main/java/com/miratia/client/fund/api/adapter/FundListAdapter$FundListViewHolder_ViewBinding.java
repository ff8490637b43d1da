/*
 * Wires a FundListAdapter.FundListViewHolder to its row layout. The constructor looks up eight
 * required child views by id and casts each one to its field's type. It then reads a colour, two
 * pixel sizes and three strings from the row's resources into the holder. unbind nulls only the
 * eight view fields and drops the holder reference, so the resource values stay on the holder.
 * unbind may run only once per binding.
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

public class FundListAdapter$FundListViewHolder_ViewBinding<T extends FundListAdapter.FundListViewHolder>
  implements Unbinder
{
  /**
   * Holder being filled. It becomes null once unbind has run, which is how a second unbind call is
   * detected.
   */
  protected T target;
  
  @UiThread
  public FundListAdapter$FundListViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    target.mActionIv = Utils.findRequiredViewAsType(view, R.id.action_iv, "field 'mActionIv'", MiratiaImageView.class);
    target.mFundNameTv = Utils.findRequiredViewAsType(view, R.id.fund_name_tv, "field 'mFundNameTv'", MiratiaTextView.class);
    target.mDistributeLabelTv = Utils.findRequiredViewAsType(view, R.id.distribute_label_tv, "field 'mDistributeLabelTv'", MiratiaTextView.class);
    target.combineLabelTv = Utils.findRequiredViewAsType(view, R.id.combine_label_tv, "field 'combineLabelTv'", ImageView.class);
    target.mFundCodeTv = Utils.findRequiredViewAsType(view, R.id.fund_code_tv, "field 'mFundCodeTv'", MiratiaTextView.class);
    target.mNetValueTv = Utils.findRequiredViewAsType(view, R.id.net_value_tv, "field 'mNetValueTv'", MiratiaTextView.class);
    target.mNetValueDateTv = Utils.findRequiredViewAsType(view, R.id.net_value_date_tv, "field 'mNetValueDateTv'", MiratiaTextView.class);
    target.mAssessmentTv = Utils.findRequiredViewAsType(view, R.id.assessment_tv, "field 'mAssessmentTv'", MiratiaTextView.class);
    // Resources come from the row view's own context, so the colour is resolved against that
    // context's theme.
    Context context = view.getContext();
    Resources resources = context.getResources();
    target.mEqualityColor = Utils.getColor(resources, context.getTheme(), R.color.text_secondary);
    // Dimensions are converted to whole pixels here, so the holder's padding arithmetic works in
    // px.
    target.fundLabelWidth = resources.getDimensionPixelSize(R.dimen.fund_label_width);
    target.margin4 = resources.getDimensionPixelSize(R.dimen.margin_4);
    target.mSymbolPercent = resources.getString(R.string.symbol_percent);
    target.mSymbolNoData = resources.getString(R.string.symbol_no_data);
    target.mSubscribeStatus = resources.getString(R.string.subscribe_status);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second call fails at once instead of nulling the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mActionIv = null;
    target.mFundNameTv = null;
    target.mDistributeLabelTv = null;
    target.combineLabelTv = null;
    target.mFundCodeTv = null;
    target.mNetValueTv = null;
    target.mNetValueDateTv = null;
    target.mAssessmentTv = null;
    this.target = null;
  }
}
