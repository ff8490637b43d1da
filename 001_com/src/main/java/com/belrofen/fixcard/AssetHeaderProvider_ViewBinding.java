/*
 * Binds the views of an inflated asset header layout onto the fields of an AssetHeaderProvider and
 * wires three click handlers to it. The constructor looks up each view under source by id, checks
 * its class and stores it into the target. It keeps the three clickable views in private fields so
 * unbind can detach their listeners later. unbind reverses all of this and may run once per
 * binding; a second call throws. Both steps touch views, so the constructor is marked for the UI
 * thread.
 */
package com.belrofen.fixcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrolio.widget.HomePieChartView;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.AutofitTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.belrofen.widget.assetscard.AssetsCardItem;

public class AssetHeaderProvider_ViewBinding<T extends AssetHeaderProvider> implements Unbinder {
  /**
   * The provider whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Holds the layoutTotalAsset view so unbind can clear its click listener after the target's
   * field has been nulled.
   */
  private View view2131492972;

  /**
   * Holds the title_container view, cleared the same way in unbind.
   */
  private View view2131493058;

  /**
   * Holds the layoutCenter view; no target field refers to it, so this reference is the only way
   * unbind can reach it.
   */
  private View view2131492964;

  /**
   * source must be the root of an inflated layout containing every id used here; a missing id or a
   * wrong class throws midway, leaving the fields assigned before it already set.
   */
  @UiThread
  public AssetHeaderProvider_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent, and castView
    // checks the class before assigning, so a layout change that swaps a widget type fails here
    // rather than at first use.
    view = Utils.findRequiredView(source, R.id.imgBg, "field 'imgBg'");
    target.imgBg = Utils.castView(view, R.id.imgBg, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvTotalAssetsTag, "field 'tvTotalAssetsTag'");
    target.tvTotalAssetsTag = Utils.castView(view, R.id.tvTotalAssetsTag, "field 'tvTotalAssetsTag'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.imgEye, "field 'imgEye'");
    target.imgEye = Utils.castView(view, R.id.imgEye, "field 'imgEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgArrow, "field 'imgArrow'");
    target.imgArrow = Utils.castView(view, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    // This view is both stored in a field and made clickable, which is why its description names
    // the field and the handler method.
    view = Utils.findRequiredView(source, R.id.layoutTotalAsset, "field 'layoutTotalAsset' and method 'onClickTotalAssets'");
    target.layoutTotalAsset = Utils.castView(view, R.id.layoutTotalAsset, "field 'layoutTotalAsset'", LinearLayout.class);
    view2131492972 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap reaches onClickTotalAssets once; the clicked view is passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTotalAssets(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTotalAssets, "field 'tvTotalAssets'");
    target.tvTotalAssets = Utils.castView(view, R.id.tvTotalAssets, "field 'tvTotalAssets'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.tvNewProfit, "field 'tvNewProfit'");
    target.tvNewProfit = Utils.castView(view, R.id.tvNewProfit, "field 'tvNewProfit'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.tvTotalProfit, "field 'tvTotalProfit'");
    target.tvTotalProfit = Utils.castView(view, R.id.tvTotalProfit, "field 'tvTotalProfit'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.assetItemWallet, "field 'assetItemWallet'");
    target.assetItemWallet = Utils.castView(view, R.id.assetItemWallet, "field 'assetItemWallet'", AssetsCardItem.class);
    view = Utils.findRequiredView(source, R.id.assetItemFix, "field 'assetItemFix'");
    target.assetItemFix = Utils.castView(view, R.id.assetItemFix, "field 'assetItemFix'", AssetsCardItem.class);
    view = Utils.findRequiredView(source, R.id.assetItemFixPlus, "field 'assetItemFixPlus'");
    target.assetItemFixPlus = Utils.castView(view, R.id.assetItemFixPlus, "field 'assetItemFixPlus'", AssetsCardItem.class);
    view = Utils.findRequiredView(source, R.id.assetItemStock, "field 'assetItemStock'");
    target.assetItemStock = Utils.castView(view, R.id.assetItemStock, "field 'assetItemStock'", AssetsCardItem.class);
    view = Utils.findRequiredView(source, R.id.layoutBtn, "field 'layoutBtn'");
    target.layoutBtn = Utils.castView(view, R.id.layoutBtn, "field 'layoutBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvBtnLable, "field 'tvBtnLable'");
    target.tvBtnLable = Utils.castView(view, R.id.tvBtnLable, "field 'tvBtnLable'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", MiratiaButton.class);
    view = Utils.findRequiredView(source, R.id.tvChartTag, "field 'tvChartTag'");
    target.tvChartTag = Utils.castView(view, R.id.tvChartTag, "field 'tvChartTag'", MiratiaTextView.class);
    // Bound like layoutTotalAsset: stored as mTitleContainer and routed to onClickEyes with the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.title_container, "field 'mTitleContainer' and method 'onClickEyes'");
    target.mTitleContainer = Utils.castView(view, R.id.title_container, "field 'mTitleContainer'", RelativeLayout.class);
    view2131493058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEyes(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutChart, "field 'layoutChart'");
    target.layoutChart = Utils.castView(view, R.id.layoutChart, "field 'layoutChart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.total_assets_container, "field 'mPieContainer'");
    target.mPieContainer = Utils.castView(view, R.id.total_assets_container, "field 'mPieContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pie_chart_view, "field 'mPieCharView'");
    target.mPieCharView = Utils.castView(view, R.id.pie_chart_view, "field 'mPieCharView'", HomePieChartView.class);
    view = Utils.findRequiredView(source, R.id.assets_container, "field 'mAssetsContainer'");
    target.mAssetsContainer = Utils.castView(view, R.id.assets_container, "field 'mAssetsContainer'", LinearLayout.class);
    // layoutCenter only gets a click handler and no target field; onClickArrow takes no argument,
    // so the clicked view is not forwarded.
    view = Utils.findRequiredView(source, R.id.layoutCenter, "method 'onClickArrow'");
    view2131492964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickArrow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call nulls this.target at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBg = null;
    target.tvTotalAssetsTag = null;
    target.imgEye = null;
    target.imgArrow = null;
    target.layoutTotalAsset = null;
    target.tvTotalAssets = null;
    target.tvNewProfit = null;
    target.tvTotalProfit = null;
    target.assetItemWallet = null;
    target.assetItemFix = null;
    target.assetItemFixPlus = null;
    target.assetItemStock = null;
    target.layoutBtn = null;
    target.tvBtnLable = null;
    target.btn = null;
    target.tvChartTag = null;
    target.mTitleContainer = null;
    target.layoutChart = null;
    target.mPieContainer = null;
    target.mPieCharView = null;
    target.mAssetsContainer = null;

    // Listeners are removed through the saved views because the target's fields were nulled above,
    // and layoutCenter never had a field.
    view2131492972.setOnClickListener(null);
    view2131492972 = null;
    view2131493058.setOnClickListener(null);
    view2131493058 = null;
    view2131492964.setOnClickListener(null);
    view2131492964 = null;

    this.target = null;
  }
}
