/*
 * Binds LoginAssetsTmpl for ButterKnife. It looks up the two text views and the two clickable
 * images, and attaches debounced click listeners that forward to onEyeClicked and onEntryClicked.
 * It also resolves the white color and the no-value string. The two clickable views are kept so
 * unbind can remove their listeners. unbind clears every reference and throws if run twice.
 */
package com.belrofen.template;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class LoginAssetsTmpl_ViewBinding<T extends LoginAssetsTmpl> implements Unbinder {
  protected T target;

  /**
   * Holds the eye view so unbind can detach its listener.
   */
  private View view571015316;

  /**
   * Holds the entry view for the same reason.
   */
  private View view571015317;

  @UiThread
  public LoginAssetsTmpl_ViewBinding(final T target, View source) {
    this.target = target;

    target.totalAssets = Utils.findRequiredViewAsType(source, R.id.total_assets, "field 'totalAssets'", MiratiaTextView.class);
    target.latestProfit = Utils.findRequiredViewAsType(source, R.id.latest_profit, "field 'latestProfit'", MiratiaTextView.class);
    View view;
    // Looked up once as a plain View, then cast, so the field and the listener share the same
    // view.
    view = Utils.findRequiredView(source, R.id.icon_eye, "field 'iconEye' and method 'onEyeClicked'");
    target.iconEye = Utils.castView(view, R.id.icon_eye, "field 'iconEye'", ImageView.class);
    view571015316 = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after another, so a fast
    // double tap toggles the eye only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEyeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.czxly_entrance, "field 'czxlyEntrance' and method 'onEntryClicked'");
    target.czxlyEntrance = Utils.castView(view, R.id.czxly_entrance, "field 'czxlyEntrance'", ImageView.class);
    view571015317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryClicked();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.whiteColor = Utils.getColor(res, theme, R.color.white);
    // Read from resources without the theme, unlike the color.
    target.noDataStr = res.getString(R.string.no_value_default);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.totalAssets = null;
    target.latestProfit = null;
    target.iconEye = null;
    target.czxlyEntrance = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the target.
    view571015316.setOnClickListener(null);
    view571015316 = null;
    view571015317.setOnClickListener(null);
    view571015317 = null;

    this.target = null;
  }
}
