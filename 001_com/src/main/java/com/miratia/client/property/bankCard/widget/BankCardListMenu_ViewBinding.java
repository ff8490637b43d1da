/*
 * Fills in BankCardListMenu's list and arrow views, along with its unbind and bubble strings, from
 * the given source view. unbind clears only the two view fields and the target, leaving the
 * strings set, and throws IllegalStateException if called a second time.
 */
package com.miratia.client.property.bankCard.widget;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

public class BankCardListMenu_ViewBinding<T extends BankCardListMenu> implements Unbinder {
  protected T target;

  @UiThread
  public BankCardListMenu_ViewBinding(T target, View source) {
    this.target = target;

    target.menuList = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'menuList'", THRecyclerView.class);
    target.imgArrow = Utils.findRequiredView(source, R.id.imgArrow, "field 'imgArrow'");

    // The strings come from the source view's own resources, which need no context.
    Resources res = source.getResources();
    target.unbindBankCardStr = res.getString(R.string.unbind_bankcard);
    target.bubbleStr = res.getString(R.string.bank_card_bubble);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menuList = null;
    target.imgArrow = null;

    this.target = null;
  }
}
