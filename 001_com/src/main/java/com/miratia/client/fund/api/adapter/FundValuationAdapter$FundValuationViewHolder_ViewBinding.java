/*
 * Wires a FundValuationAdapter.FundValuationViewHolder to its row layout. The constructor finds
 * six required child views by id, casts each one to its field's type, and then reads one colour
 * and three strings from the row's resources. unbind nulls only those six view fields, leaving the
 * colour and strings in place. It then drops the holder reference, so a second call throws.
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
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundValuationAdapter$FundValuationViewHolder_ViewBinding<T extends FundValuationAdapter.FundValuationViewHolder>
  implements Unbinder
{
  /**
   * Holder being filled. It becomes null after unbind, which marks the bindings as cleared.
   */
  protected T target;
  
  @UiThread
  public FundValuationAdapter$FundValuationViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    target.mActionIv = Utils.findRequiredViewAsType(view, R.id.action_iv, "field 'mActionIv'", MiratiaImageView.class);
    target.mFundNameTv = Utils.findRequiredViewAsType(view, R.id.fund_name_tv, "field 'mFundNameTv'", MiratiaTextView.class);
    target.mDistributeLabelTv = Utils.findRequiredViewAsType(view, R.id.distribute_label_tv, "field 'mDistributeLabelTv'", MiratiaTextView.class);
    target.mFundCodeTv = Utils.findRequiredViewAsType(view, R.id.fund_code_tv, "field 'mFundCodeTv'", MiratiaTextView.class);
    target.mNetValueTv = Utils.findRequiredViewAsType(view, R.id.net_value_tv, "field 'mNetValueTv'", MiratiaTextView.class);
    target.mAssessmentTv = Utils.findRequiredViewAsType(view, R.id.assessment_tv, "field 'mAssessmentTv'", MiratiaTextView.class);
    Context context = view.getContext();
    Resources resources = context.getResources();
    // The colour is resolved against the theme of the row's own context.
    target.mEqualityColor = Utils.getColor(resources, context.getTheme(), R.color.text_secondary);
    target.mSymbolPercent = resources.getString(R.string.symbol_percent);
    target.mSymbolNoData = resources.getString(R.string.symbol_no_data);
    target.mSubscribeStatus = resources.getString(R.string.subscribe_status);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // Calling unbind twice fails at once instead of clearing the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mActionIv = null;
    target.mFundNameTv = null;
    target.mDistributeLabelTv = null;
    target.mFundCodeTv = null;
    target.mNetValueTv = null;
    target.mAssessmentTv = null;
    this.target = null;
  }
}
