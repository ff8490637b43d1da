/*
 * Binds the seven view fields of a fund-list row holder to the matching views under a source view,
 * and clears them again on unbind. The constructor fills the fields and unbind empties them, so
 * unbind must follow construction exactly once.
 */
package com.miratia.client.fund.app.heightend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * Keeps the bound holder in target until unbind, so that unbind knows which holder's fields to
 * clear.
 */
public class HeightEndFundListAdapter$ViewHolder_ViewBinding<T extends HeightEndFundListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HeightEndFundListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a required id is missing from the row layout or has the
    // wrong view type, so the layout must contain all seven views.
    target.mFundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'mFundNameTv'", MiratiaTextView.class);
    target.mFundCodeTv = Utils.findRequiredViewAsType(source, R.id.fund_code_tv, "field 'mFundCodeTv'", MiratiaTextView.class);
    target.mApplyMinTv = Utils.findRequiredViewAsType(source, R.id.apply_min_tv, "field 'mApplyMinTv'", MiratiaTextView.class);
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.tags1_tv, "field 'mRateTv'", MiratiaTextView.class);
    target.mRateLabelTv = Utils.findRequiredViewAsType(source, R.id.tags2_tv, "field 'mRateLabelTv'", MiratiaTextView.class);
    target.mLimitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'mLimitTv'", MiratiaTextView.class);
    target.mLabelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'mLabelIv'", MiratiaImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, which turns a double unbind into a
    // visible error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFundNameTv = null;
    target.mFundCodeTv = null;
    target.mApplyMinTv = null;
    target.mRateTv = null;
    target.mRateLabelTv = null;
    target.mLimitTv = null;
    target.mLabelIv = null;

    this.target = null;
  }
}
