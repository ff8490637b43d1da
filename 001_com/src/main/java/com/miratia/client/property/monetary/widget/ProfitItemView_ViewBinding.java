/*
 * ButterKnife binding for ProfitItemView: the constructor finds the seven views by id inside the
 * source view and stores them in the target's fields. unbind sets all seven fields and the stored
 * target back to null.
 */
package com.miratia.client.property.monetary.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ProfitItemView_ViewBinding<T extends ProfitItemView> implements Unbinder {
  protected T target;

  @UiThread
  public ProfitItemView_ViewBinding(T target, View source) {
    this.target = target;

    // The divider is taken as a plain View with no type check. The other six lookups also check
    // the view's class against the field type, and every lookup is required.
    target.mDividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'mDividerView'");
    target.mRateIv = Utils.findRequiredViewAsType(source, R.id.rate_iv, "field 'mRateIv'", MiratiaImageView.class);
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'mRateTv'", MiratiaTextView.class);
    target.mRateLabelTv = Utils.findRequiredViewAsType(source, R.id.rate_label_tv, "field 'mRateLabelTv'", MiratiaTextView.class);
    target.mFundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'mFundNameTv'", MiratiaTextView.class);
    target.mFundDesTv = Utils.findRequiredViewAsType(source, R.id.fund_des_tv, "field 'mFundDesTv'", MiratiaTextView.class);
    target.mTagIv = Utils.findRequiredViewAsType(source, R.id.tag_iv, "field 'mTagIv'", MiratiaImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDividerView = null;
    target.mRateIv = null;
    target.mRateTv = null;
    target.mRateLabelTv = null;
    target.mFundNameTv = null;
    target.mFundDesTv = null;
    target.mTagIv = null;

    this.target = null;
  }
}
