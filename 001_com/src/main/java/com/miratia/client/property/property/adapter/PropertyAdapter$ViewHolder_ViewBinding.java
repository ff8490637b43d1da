/*
 * Fills a PropertyAdapter.ViewHolder's view fields from the inflated row, and its color and string
 * fields from that row's resources, then clears the view references again on unbind. The
 * constructor does every lookup at once, so a missing id or a view of the wrong type fails during
 * construction rather than later while the row is bound. Colors and strings are read once here and
 * stay fixed for the holder's lifetime. unbind may run only once; a second call throws because the
 * target reference has already been dropped.
 */
package com.miratia.client.property.property.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.api.LotteryView;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * T is limited to PropertyAdapter.ViewHolder or a subtype, since every assignment below writes a
 * field declared on that holder.
 */
public class PropertyAdapter$ViewHolder_ViewBinding<T extends PropertyAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks the bindings as cleared and is what
   * makes a repeated unbind throw.
   */
  protected T target;

  @UiThread
  public PropertyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a readable field description that appears in the thrown error when the id
    // is absent from the layout or the view cannot be cast to the requested class.
    target.mSellOutTv = Utils.findRequiredViewAsType(source, R.id.sell_out_tv, "field 'mSellOutTv'", MiratiaTextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", MiratiaTextView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.labelTv, "field 'labelTv'", MiratiaTextView.class);
    target.latestProfitTag = Utils.findRequiredViewAsType(source, R.id.latest_profit_tag, "field 'latestProfitTag'", MiratiaTextView.class);
    target.lotteryNotice = Utils.findRequiredViewAsType(source, R.id.lotteryNotice, "field 'lotteryNotice'", LotteryView.class);
    target.totalAssetsLabelTv = Utils.findRequiredViewAsType(source, R.id.total_assets_label_tv, "field 'totalAssetsLabelTv'", MiratiaTextView.class);
    target.totalAssetsTv = Utils.findRequiredViewAsType(source, R.id.total_assets_tv, "field 'totalAssetsTv'", MiratiaTextView.class);
    target.latestProfitLabelTv = Utils.findRequiredViewAsType(source, R.id.latest_profit_label_tv, "field 'latestProfitLabelTv'", MiratiaTextView.class);
    target.latestProfitTv = Utils.findRequiredViewAsType(source, R.id.latest_profit_tv, "field 'latestProfitTv'", MiratiaTextView.class);
    target.holdReturnLabelTv = Utils.findRequiredViewAsType(source, R.id.hold_return_label_tv, "field 'holdReturnLabelTv'", MiratiaTextView.class);
    target.holdReturnTv = Utils.findRequiredViewAsType(source, R.id.hold_return_tv, "field 'holdReturnTv'", MiratiaTextView.class);
    target.layoutProfit = Utils.findRequiredViewAsType(source, R.id.layoutProfit, "field 'layoutProfit'", LinearLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", MiratiaTextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.desTv, "field 'desTv'", MiratiaTextView.class);
    target.articleLayout = Utils.findRequiredViewAsType(source, R.id.articleLayout, "field 'articleLayout'", RelativeLayout.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", RelativeLayout.class);
    target.infoTitleTv = Utils.findRequiredViewAsType(source, R.id.infoTitleTv, "field 'infoTitleTv'", MiratiaTextView.class);

    // Colors are resolved with the row context's own theme, so theme-dependent colors match the
    // inflated row rather than some other context.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.profitColorNormal = Utils.getColor(res, theme, R.color.text_primary);
    target.profitColorNegative = Utils.getColor(res, theme, R.color.text_fall);
    target.profitColorPositive = Utils.getColor(res, theme, R.color.text_rise);
    target.noticeColor = Utils.getColor(res, theme, R.color.text_label);
    target.whiteColor = Utils.getColor(res, theme, R.color.white);
    target.sellOutColor = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.fundNameColor = Utils.getColor(res, theme, R.color.black_text_22);
    target.labelColor = Utils.getColor(res, theme, R.color.text_secondary);
    // latestProfitStr is later used as a String.format pattern, with defaultValue or a formatted
    // date as its argument.
    target.defaultValue = res.getString(R.string.miratia_yebao_value_default);
    target.latestProfitStr = res.getString(R.string.latest_profit_label);
    target.latestProfitNoDateStr = res.getString(R.string.latest_profit_label_no_date);
    target.profitInvestStr = res.getString(R.string.profit_invest);
    target.smartInvestStr = res.getString(R.string.smartdirect_invest);
    target.inSubcribedStr = res.getString(R.string.insubcribed);
    target.investReportStr = res.getString(R.string.invest_report);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local variable before the null check, so the check and the
    // clearing below act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view references are cleared; the color ints and strings hold no views and are left
    // untouched.
    target.mSellOutTv = null;
    target.nameTextView = null;
    target.labelTv = null;
    target.latestProfitTag = null;
    target.lotteryNotice = null;
    target.totalAssetsLabelTv = null;
    target.totalAssetsTv = null;
    target.latestProfitLabelTv = null;
    target.latestProfitTv = null;
    target.holdReturnLabelTv = null;
    target.holdReturnTv = null;
    target.layoutProfit = null;
    target.imgClose = null;
    target.titleTv = null;
    target.desTv = null;
    target.articleLayout = null;
    target.infoLayout = null;
    target.infoTitleTv = null;

    // Dropping the target last means any later unbind call hits the IllegalStateException above.
    this.target = null;
  }
}
