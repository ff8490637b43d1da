/*
 * Fills and clears BonusTipsView's tips_tv field; ButterKnife.bind in BonusTipsView finds this
 * class by its name. The constructor fails if the layout has no MarqueeTextView with that id.
 * unbind nulls the field and the target, so a second call throws IllegalStateException.
 */
package com.miratia.client.trade.redeem.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.trade.R;

public class BonusTipsView_ViewBinding<T extends BonusTipsView> implements Unbinder {
  protected T target;

  @UiThread
  public BonusTipsView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'mTipsTv'", MarqueeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTipsTv = null;

    this.target = null;
  }
}
