/*
 * ButterKnife binding for CardListAdapter.ViewHolder. The constructor looks up four views by id in
 * the item view and copies five strings from resources into the holder. unbind clears the view
 * references only, so the string fields keep their values. An unbind call after the bindings are
 * cleared throws.
 */
package com.miratia.client.thcommonui.api.dialog.newUserGiftDialog.adapter;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class CardListAdapter$ViewHolder_ViewBinding<T extends CardListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CardListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or has another type. The quoted field
    // name appears in that error message.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", MiratiaTextView.class);
    target.rightTv1 = Utils.findRequiredViewAsType(source, R.id.rightTv1, "field 'rightTv1'", MiratiaTextView.class);
    target.rightTv2 = Utils.findRequiredViewAsType(source, R.id.rightTv2, "field 'rightTv2'", MiratiaTextView.class);
    target.layoutIcon = Utils.findRequiredViewAsType(source, R.id.layoutIcon, "field 'layoutIcon'", RelativeLayout.class);

    // Strings are read once per holder from the item view's resources, so they follow the
    // configuration that was current when the holder was bound.
    Resources res = source.getResources();
    target.titleCash = res.getString(R.string.bonus_title_cash);
    target.titleDirect = res.getString(R.string.cash_title1_direct);
    target.titleAnswer = res.getString(R.string.cash_title1_answer);
    target.maxCashString = res.getString(R.string.max_cash);
    target.expiryDateString = res.getString(R.string.expiry_date);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvValue = null;
    target.rightTv1 = null;
    target.rightTv2 = null;
    target.layoutIcon = null;

    this.target = null;
  }
}
