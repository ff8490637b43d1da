/*
 * Binds the three text views of one market row holder. The constructor looks each view up by id in
 * the row view and stores it into the holder's fields. unbind later drops those references and the
 * stored target, so calling it a second time throws.
 */
package com.teldatro.widget.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class StockMarketAdapter$StockMarketViewHolder_ViewBinding<T extends StockMarketAdapter.StockMarketViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StockMarketAdapter$StockMarketViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or of another type, and the quoted string
    // names the field in that error.
    target.mIndexNameTv = Utils.findRequiredViewAsType(source, R.id.index_name_tv, "field 'mIndexNameTv'", MiratiaTextView.class);
    target.mPointLocationTv = Utils.findRequiredViewAsType(source, R.id.point_location_tv, "field 'mPointLocationTv'", MiratiaTextView.class);
    target.mIncreaseTv = Utils.findRequiredViewAsType(source, R.id.increase_tv, "field 'mIncreaseTv'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIndexNameTv = null;
    target.mPointLocationTv = null;
    target.mIncreaseTv = null;

    this.target = null;
  }
}
