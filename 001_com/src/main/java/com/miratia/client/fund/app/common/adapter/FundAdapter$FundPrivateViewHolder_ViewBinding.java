/*
 * Fills a FundPrivateViewHolder's fields from its item view and clears them again on unbind. The
 * constructor resolves seven views by id, putting tags1_tv and tags2_tv into mRateTv and
 * mRateLabelTv, and reads two strings. unbind nulls only the view fields and the held target, so
 * it cannot run twice.
 */
package com.miratia.client.fund.app.common.adapter;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundAdapter$FundPrivateViewHolder_ViewBinding<T extends FundAdapter.FundPrivateViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FundAdapter$FundPrivateViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, so the inflated layout
    // must contain every id used here.
    target.fundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'fundNameTv'", MiratiaTextView.class);
    target.fundCodeTv = Utils.findRequiredViewAsType(source, R.id.fund_code_tv, "field 'fundCodeTv'", MiratiaTextView.class);
    target.fundApplyMinTv = Utils.findRequiredViewAsType(source, R.id.fund_apply_min_tv, "field 'fundApplyMinTv'", MiratiaTextView.class);
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.tags1_tv, "field 'mRateTv'", MiratiaTextView.class);
    target.mRateLabelTv = Utils.findRequiredViewAsType(source, R.id.tags2_tv, "field 'mRateLabelTv'", MiratiaTextView.class);
    target.mLimitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'mLimitTv'", MiratiaTextView.class);
    target.mLabelIv = Utils.findRequiredViewAsType(source, R.id.label_iv, "field 'mLabelIv'", MiratiaImageView.class);

    // The strings come from the view's resources once and are not reset by unbind.
    Resources res = source.getResources();
    target.symbolPercent = res.getString(R.string.symbol_percent);
    target.symbolNoData = res.getString(R.string.symbol_no_data);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // The null target marks an unbind that has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fundNameTv = null;
    target.fundCodeTv = null;
    target.fundApplyMinTv = null;
    target.mRateTv = null;
    target.mRateLabelTv = null;
    target.mLimitTv = null;
    target.mLabelIv = null;

    this.target = null;
  }
}
