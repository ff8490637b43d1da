/*
 * Binds hotSpotLogo and hotSpotNotice of a HotSpotHeaderProvider to the inflated header, throwing
 * if either view is missing or has another class. There are no listeners, so unbind only nulls
 * both fields and drops the target; a second call throws.
 */
package com.belrofen.fixcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.belrofen.widget.HotSpotNoticeView;

public class HotSpotHeaderProvider_ViewBinding<T extends HotSpotHeaderProvider> implements Unbinder {
  protected T target;

  @UiThread
  public HotSpotHeaderProvider_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.hot_spot_logo, "field 'hotSpotLogo'");
    // castView accepts an ImageView or any subclass of it.
    target.hotSpotLogo = Utils.castView(view, R.id.hot_spot_logo, "field 'hotSpotLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hot_spot_notice, "field 'hotSpotNotice'");
    target.hotSpotNotice = Utils.castView(view, R.id.hot_spot_notice, "field 'hotSpotNotice'", HotSpotNoticeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotSpotLogo = null;
    target.hotSpotNotice = null;

    this.target = null;
  }
}
