/*
 * Binds the five views of a ticker line to its fields and later clears them. The constructor
 * resolves each id in the source view and assigns it to the target. unbind nulls every field and
 * then the target, so calling it a second time throws.
 */
package com.teldatro.widget.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class StockMarketSwitchItemView_ViewBinding<T extends StockMarketSwitchItemView> implements Unbinder {
  protected T target;

  @UiThread
  public StockMarketSwitchItemView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or mistyped view fails here, so the layout must contain all five ids with matching
    // view types.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", MiratiaTextView.class);
    target.mIndexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'mIndexTv'", MiratiaTextView.class);
    target.mIndexIv = Utils.findRequiredViewAsType(source, R.id.index_iv, "field 'mIndexIv'", MiratiaImageView.class);
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'mRateTv'", MiratiaTextView.class);
    target.mRateIv = Utils.findRequiredViewAsType(source, R.id.rate_iv, "field 'mRateIv'", MiratiaImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameTv = null;
    target.mIndexTv = null;
    target.mIndexIv = null;
    target.mRateTv = null;
    target.mRateIv = null;

    this.target = null;
  }
}
