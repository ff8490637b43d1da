/*
 * Fills a FundPublicViewHolder with eight views, a theme-resolved color and three strings from its
 * item view, and releases the view references on unbind. Unlike the other two holder bindings, it
 * also binds price_remind_iv and resolves a color, so the layout it receives must carry that id.
 * unbind clears the eight view fields and the target reference, and it refuses to run a second
 * time.
 */
package com.miratia.client.fund.app.common.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class FundAdapter$FundPublicViewHolder_ViewBinding<T extends FundAdapter.FundPublicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FundAdapter$FundPublicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or the view has another class.
    target.priceRemindIv = Utils.findRequiredViewAsType(source, R.id.price_remind_iv, "field 'priceRemindIv'", ImageView.class);
    target.fundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'fundNameTv'", MiratiaTextView.class);
    target.fundCodeTv = Utils.findRequiredViewAsType(source, R.id.fund_code_tv, "field 'fundCodeTv'", MiratiaTextView.class);
    target.fundApplyMinTv = Utils.findRequiredViewAsType(source, R.id.fund_apply_min_tv, "field 'fundApplyMinTv'", MiratiaTextView.class);
    target.fundWorthTv = Utils.findRequiredViewAsType(source, R.id.fund_worth_tv, "field 'fundWorthTv'", MiratiaTextView.class);
    target.updateTimeTv = Utils.findRequiredViewAsType(source, R.id.update_time_tv, "field 'updateTimeTv'", MiratiaTextView.class);
    target.fundRateTv = Utils.findRequiredViewAsType(source, R.id.fund_rate_tv, "field 'fundRateTv'", MiratiaTextView.class);
    target.newIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'newIv'", MiratiaImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The color is resolved against the context's theme, so black holds a packed color int rather
    // than a resource id, ready for setTextColor.
    target.black = Utils.getColor(res, context.getTheme(), R.color.black_text_22);
    target.symbolPercent = res.getString(R.string.symbol_percent);
    target.symbolNoData = res.getString(R.string.symbol_no_data);
    target.subscribeStatus = res.getString(R.string.subscribe_status);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the views are released here; the color and string fields keep their values.
    target.priceRemindIv = null;
    target.fundNameTv = null;
    target.fundCodeTv = null;
    target.fundApplyMinTv = null;
    target.fundWorthTv = null;
    target.updateTimeTv = null;
    target.fundRateTv = null;
    target.newIv = null;

    this.target = null;
  }
}
