/*
 * Binds PropertyAssetsView: the constructor looks up the six bound views in the inflated layout,
 * then resolves the three colours and the string resources into the target's fields.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout
 * must contain every id. unbind nulls only the view fields; the colours and strings stay set.
 */
package com.miratia.client.property.api;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PropertyAssetsView_ViewBinding<T extends PropertyAssetsView> implements Unbinder {
  protected T target;

  @UiThread
  public PropertyAssetsView_ViewBinding(T target, View source) {
    // The target is stored first so that unbind can find it later.
    this.target = target;

    // Each lookup passes the field description used in the error message when the id is missing or
    // the view has another type.
    target.mTotalAssetsTv = Utils.findRequiredViewAsType(source, R.id.total_assets_tv, "field 'mTotalAssetsTv'", MiratiaTextView.class);
    target.mTotalAssetsLabelTv = Utils.findRequiredViewAsType(source, R.id.total_assets_label_tv, "field 'mTotalAssetsLabelTv'", MiratiaTextView.class);
    target.mPendingAssetsTv = Utils.findRequiredViewAsType(source, R.id.pending_assets_tv, "field 'mPendingAssetsTv'", MiratiaTextView.class);
    target.mTriangleTv = Utils.findRequiredViewAsType(source, R.id.triangle_iv, "field 'mTriangleTv'", MiratiaImageView.class);
    target.mSmartSubscribeTv = Utils.findRequiredViewAsType(source, R.id.smart_subscribe_tv, "field 'mSmartSubscribeTv'", MiratiaTextView.class);
    target.mProfitLayout = Utils.findRequiredViewAsType(source, R.id.profit_layout, "field 'mProfitLayout'", LinearLayout.class);

    // Colours and strings come from the source view's context, so its resources and theme decide
    // their values.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.profitColorNormal = Utils.getColor(res, theme, R.color.text_primary);
    target.profitColorNegative = Utils.getColor(res, theme, R.color.text_fall);
    target.profitColorPositive = Utils.getColor(res, theme, R.color.text_rise);
    target.mDefaultValue = res.getString(R.string.default_value);
    target.mPendingAssetsStr = res.getString(R.string.assets_process);
    target.mSmartSubscribeStr = res.getString(R.string.smart_subscribe_count);
    target.mLatestProfitLabelStr = res.getString(R.string.latest_profit_label_no_date);
    target.mLatestProfitLabelYuanStr = res.getString(R.string.latest_profit_label_no_date_yuan);
    target.mHoldProfitLabelStr = res.getString(R.string.hold_return_lable);
    target.mHoldProfitRatioStr = res.getString(R.string.hold_return_rate_lable);
    target.mTotalProfitStr = res.getString(R.string.property_total_profit_label);
    target.mTotalProfitStrWithoutUnit = res.getString(R.string.property_total_profit_label_without_unit);
    target.mNoAssets = res.getString(R.string.no_assets);
    target.mLatestProfitDialogContentStr = res.getString(R.string.new_profit_info);
    target.mDialogSubmitStr = res.getString(R.string.ok);
    target.mHoldProfitDialogTitleStr = res.getString(R.string.hold_return_label);
    target.mHoldProfitDialogContentStr = res.getString(R.string.hold_profit_info);
    target.mHoldProfitRatioDialogContentStr = res.getString(R.string.hold_ratio_info);
    target.mCurrencyLatestProfitDialogContentStr = res.getString(R.string.new_currency_profit_info);
    target.mCurrencyHoldProfitDialogContentStr = res.getString(R.string.hold_currency_profit_info);
    target.mTotalProfitDialogContentStr = res.getString(R.string.total_currency_profit_info);
    target.mPortfolioLatestProfitDialogContentStr = res.getString(R.string.new_portfolio_profit_info);
    target.mPortfolioHoldProfitDialogContentStr = res.getString(R.string.hold_portfolio_profit_info);
    target.mPortfolioHoldProfitRatioDialogContentStr = res.getString(R.string.hold_portfolio_ratio_info);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws IllegalStateException instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTotalAssetsTv = null;
    target.mTotalAssetsLabelTv = null;
    target.mPendingAssetsTv = null;
    target.mTriangleTv = null;
    target.mSmartSubscribeTv = null;
    target.mProfitLayout = null;

    // Dropping the reference releases the target and marks these bindings as cleared.
    this.target = null;
  }
}
