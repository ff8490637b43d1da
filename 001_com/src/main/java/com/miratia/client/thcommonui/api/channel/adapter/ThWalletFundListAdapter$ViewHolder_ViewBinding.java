/*
 * Connects a ThWalletFundListAdapter.ViewHolder to its row layout. The constructor looks up seven
 * required child views of the source view by id, stores them in the holder's fields, and then
 * copies four string resources into it. unbind later clears the view fields. Each binding can be
 * unbound only once, after it has been constructed.
 */
package com.miratia.client.thcommonui.api.channel.adapter;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ThWalletFundListAdapter$ViewHolder_ViewBinding<T extends ThWalletFundListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * This must run on the UI thread. Each lookup throws if its id is missing or the view has
   * another type, so a layout that lacks one of these ids fails here rather than on first use.
   */
  @UiThread
  public ThWalletFundListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.imgSelect, "field 'imgSelect'", ImageView.class);
    target.fundNameTv = Utils.findRequiredViewAsType(source, R.id.fundNameTv, "field 'fundNameTv'", MiratiaTextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tagTv, "field 'tagTv'", MiratiaTextView.class);
    target.firstLabetTv = Utils.findRequiredViewAsType(source, R.id.firstLabetTv, "field 'firstLabetTv'", MiratiaTextView.class);
    target.wanfenTv = Utils.findRequiredViewAsType(source, R.id.wanfenTv, "field 'wanfenTv'", MiratiaTextView.class);
    target.sevenDayTv = Utils.findRequiredViewAsType(source, R.id.sevenDayTv, "field 'sevenDayTv'", MiratiaTextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", RelativeLayout.class);

    // The strings are read once per holder from the source view's resources.
    Resources res = source.getResources();
    target.wanfenStr = res.getString(R.string.wanfen);
    target.availableAmountStr = res.getString(R.string.available_amount);
    target.fastTakeoutStr = res.getString(R.string.fast_takeout);
    target.highProfitStr = res.getString(R.string.high_profit);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared here; the four strings stay set on the holder.
    target.imgSelect = null;
    target.fundNameTv = null;
    target.tagTv = null;
    target.firstLabetTv = null;
    target.wanfenTv = null;
    target.sevenDayTv = null;
    target.layoutContainer = null;

    this.target = null;
  }
}
