/*
 * Connects a PropertyHeaderView to its layout, filling its widget fields from a source view and
 * loading its profit colours and display strings from resources. The constructor looks up each
 * required view, and for four of them also attaches a debounced click listener that calls the
 * matching handler on the target. unbind() undoes this by nulling the target's widget fields,
 * detaching those four listeners and dropping the target. unbind() works once only, and a second
 * call throws.
 */
package com.miratia.client.property.property.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.contentguidenceview.ContentGuidanceView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * The type parameter lets the binding serve any subclass of PropertyHeaderView; the fields below
 * stay set until unbind().
 */
public class PropertyHeaderView_ViewBinding<T extends PropertyHeaderView> implements Unbinder {
  /**
   * Set to null at the end of unbind(), and unbind() checks this to refuse a second call.
   */
  protected T target;

  /**
   * This and the next three fields keep the views that got click listeners, in binding order, so
   * unbind() can detach each listener.
   */
  private View view2131493280;

  private View view2131493216;

  private View view2131493145;

  private View view2131493135;

  @UiThread
  public PropertyHeaderView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that names the field if the id is missing from the
    // source view or the view has another type.
    target.totalAssetsTextView = Utils.findRequiredViewAsType(source, R.id.totalAssetsTextView, "field 'totalAssetsTextView'", MiratiaTextView.class);
    target.pendingAssetsTextView = Utils.findRequiredViewAsType(source, R.id.pendingAssetsTextView, "field 'pendingAssetsTextView'", MiratiaTextView.class);
    target.triangleImg = Utils.findRequiredViewAsType(source, R.id.triangleImg, "field 'triangleImg'", ImageView.class);
    // Looked up once as a plain View because the same view fills the field and takes the listener,
    // and the description names both so a failure points at either.
    view = Utils.findRequiredView(source, R.id.smartSubscribeTextView, "field 'smartSubscribeTextView' and method 'onSmartSubscribeClick'");
    target.smartSubscribeTextView = Utils.castView(view, R.id.smartSubscribeTextView, "field 'smartSubscribeTextView'", MiratiaTextView.class);
    view2131493280 = view;
    // The debouncing listener drops rapid repeat clicks, so onSmartSubscribeClick runs once for a
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartSubscribeClick(p0);
      }
    });
    target.profitNewTextView = Utils.findRequiredViewAsType(source, R.id.profitNewTextView, "field 'profitNewTextView'", MiratiaTextView.class);
    target.profitHoldTextView = Utils.findRequiredViewAsType(source, R.id.profitHoldTextView, "field 'profitHoldTextView'", MiratiaTextView.class);
    target.profitTotalTextView = Utils.findRequiredViewAsType(source, R.id.profitTotalTextView, "field 'profitTotalTextView'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.profitDetail, "field 'profitDetail' and method 'onClickProfitDetailLayout'");
    target.profitDetail = Utils.castView(view, R.id.profitDetail, "field 'profitDetail'", LinearLayout.class);
    view2131493216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfitDetailLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTradeRecord, "field 'layoutTradeRecord' and method 'onClickTradeRecordLayout'");
    target.layoutTradeRecord = Utils.castView(view, R.id.layoutTradeRecord, "field 'layoutTradeRecord'", LinearLayout.class);
    view2131493145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTradeRecordLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDirectInvest, "field 'layoutDirectInvest' and method 'onDirected'");
    target.layoutDirectInvest = Utils.castView(view, R.id.layoutDirectInvest, "field 'layoutDirectInvest'", LinearLayout.class);
    view2131493135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDirected(p0);
      }
    });
    target.unConfirmAssetTextView = Utils.findRequiredViewAsType(source, R.id.unConfirmAssetTextView, "field 'unConfirmAssetTextView'", MiratiaTextView.class);
    target.contentGuidanceLayout = Utils.findRequiredViewAsType(source, R.id.contentGuidanceLayout, "field 'contentGuidanceLayout'", ContentGuidanceView.class);

    // Colours are resolved with the source view's own theme, so theme-dependent colour values
    // match the context the header lives in.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.profitColorNormal = Utils.getColor(res, theme, R.color.text_primary);
    target.profitColorNegative = Utils.getColor(res, theme, R.color.text_fall);
    target.profitColorPositive = Utils.getColor(res, theme, R.color.text_rise);
    target.defaultValue = res.getString(R.string.miratia_yebao_value_default);
    target.processAssetStr = res.getString(R.string.assets_process);
    target.smartSubStr = res.getString(R.string.smart_subscribe_count);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind(), or one after clearing, ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalAssetsTextView = null;
    target.pendingAssetsTextView = null;
    target.triangleImg = null;
    target.smartSubscribeTextView = null;
    target.profitNewTextView = null;
    target.profitHoldTextView = null;
    target.profitTotalTextView = null;
    target.profitDetail = null;
    target.layoutTradeRecord = null;
    target.layoutDirectInvest = null;
    target.unConfirmAssetTextView = null;
    target.contentGuidanceLayout = null;

    // Removing the listener also releases the anonymous listener, which holds a reference to the
    // target.
    view2131493280.setOnClickListener(null);
    view2131493280 = null;
    view2131493216.setOnClickListener(null);
    view2131493216 = null;
    view2131493145.setOnClickListener(null);
    view2131493145 = null;
    view2131493135.setOnClickListener(null);
    view2131493135 = null;

    this.target = null;
  }
}
