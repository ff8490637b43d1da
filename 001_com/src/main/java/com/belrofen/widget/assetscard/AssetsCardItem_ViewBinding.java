/*
 * Connects an AssetsCardItem to its child views for ButterKnife. The constructor looks up each of
 * the four views by id in source and stores it in the matching field of the target. unbind sets
 * those fields and its own target back to null.
 */
package com.belrofen.widget.assetscard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.AutofitTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * 首页资产卡片
 */
public class AssetsCardItem_ViewBinding<T extends AssetsCardItem> implements Unbinder {
  protected T target;

  @UiThread
  public AssetsCardItem_ViewBinding(T target, View source) {
    this.target = target;

    target.imgLable = Utils.findRequiredViewAsType(source, R.id.imgLable, "field 'imgLable'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", MiratiaTextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tvProfit, "field 'tvProfit'", AutofitTextView.class);
    target.tvAssets = Utils.findRequiredViewAsType(source, R.id.tvAssets, "field 'tvAssets'", AutofitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLable = null;
    target.tvName = null;
    target.tvProfit = null;
    target.tvAssets = null;

    this.target = null;
  }
}
