/*
 * Binds LoginProdsTmpl's four rows by id into prodItems, in id order, and clears the array on
 * unbind; a second unbind throws.
 */
package com.belrofen.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.launcher.R;

public class LoginProdsTmpl_ViewBinding<T extends LoginProdsTmpl> implements Unbinder {
  protected T target;

  @UiThread
  public LoginProdsTmpl_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing or is not an InvestProdsItem.
    target.prodItems = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.yeb_item, "field 'prodItems'", InvestProdsItem.class)
        , Utils.findRequiredViewAsType(source, R.id.cash_item, "field 'prodItems'", InvestProdsItem.class)
        , Utils.findRequiredViewAsType(source, R.id.fund_item, "field 'prodItems'", InvestProdsItem.class)
        , Utils.findRequiredViewAsType(source, R.id.family_item, "field 'prodItems'", InvestProdsItem.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prodItems = null;

    this.target = null;
  }
}
