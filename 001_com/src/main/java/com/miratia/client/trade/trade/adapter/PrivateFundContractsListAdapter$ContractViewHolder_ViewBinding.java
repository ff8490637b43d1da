/*
 * Fills the view holder's widgets, colours and strings from the inflated item view, and later
 * releases the widget references. The constructor does every lookup once per holder. unbind may be
 * called at most once after that.
 */
package com.miratia.client.trade.trade.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class PrivateFundContractsListAdapter$ContractViewHolder_ViewBinding<T extends PrivateFundContractsListAdapter.ContractViewHolder> implements Unbinder {
  /**
   * Kept only so unbind can reach the holder. It becomes null once the bindings are cleared.
   */
  protected T target;

  @UiThread
  public PrivateFundContractsListAdapter$ContractViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws if the id is missing from the layout or the view has the
    // wrong type, so the item layout must contain all three ids.
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", MiratiaTextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", MiratiaTextView.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.imgTip, "field 'imgTip'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.noSignColor = Utils.getColor(res, theme, R.color.primary);
    target.signColor = Utils.getColor(res, theme, R.color.text_primary);
    target.noSign = res.getString(R.string.no_sign);
    target.sign = res.getString(R.string.sign);
    target.signFail = res.getString(R.string.sign_fail);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.labelTextView = null;
    target.statusTextView = null;
    target.imgTip = null;

    // Only the three view references are cleared. The colour ints and strings stay on the holder.
    this.target = null;
  }
}
