/*
 * Assigns each @BindView field of ConditionDetailHeaderProvider from the header view passed as
 * source, and clears those fields again in unbind. Each lookup uses a view id, and the string
 * argument names the field so that a failed lookup reports which field is missing;
 * findRequiredView throws when the id is absent from source. The instance keeps its target only
 * until unbind. Calling unbind a second time throws, so each binding can be released exactly once.
 */
package com.miratia.client.directedinvest.condition.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ConditionDetailHeaderProvider_ViewBinding<T extends ConditionDetailHeaderProvider> implements Unbinder {
  protected T target;

  @UiThread
  public ConditionDetailHeaderProvider_ViewBinding(T target, View source) {
    this.target = target;

    target.accountLabel = Utils.findRequiredViewAsType(source, R.id.account_label, "field 'accountLabel'", MiratiaTextView.class);
    // headerContent is declared as a plain View, so it is looked up without a type cast.
    target.headerContent = Utils.findRequiredView(source, R.id.header_content, "field 'headerContent'");
    target.conditionType = Utils.findRequiredViewAsType(source, R.id.condition_type, "field 'conditionType'", MiratiaTextView.class);
    target.orderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'orderDate'", MiratiaTextView.class);
    target.conditionContent = Utils.findRequiredViewAsType(source, R.id.condition_content, "field 'conditionContent'", MiratiaTextView.class);
    target.actionName = Utils.findRequiredViewAsType(source, R.id.action_name, "field 'actionName'", MiratiaTextView.class);
    target.actionContent = Utils.findRequiredViewAsType(source, R.id.action_content, "field 'actionContent'", MiratiaTextView.class);
    target.oneKeyTag = Utils.findRequiredViewAsType(source, R.id.one_key_tag, "field 'oneKeyTag'", MiratiaTextView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", MiratiaTextView.class);
    target.availableVol = Utils.findRequiredViewAsType(source, R.id.available_vol, "field 'availableVol'", MiratiaTextView.class);
    target.orderValidDate = Utils.findRequiredViewAsType(source, R.id.order_valid_date, "field 'orderValidDate'", MiratiaTextView.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", MiratiaTextView.class);
    target.actionListTitle = Utils.findRequiredViewAsType(source, R.id.action_list_title, "field 'actionListTitle'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the header's views from the provider object.
    target.accountLabel = null;
    target.headerContent = null;
    target.conditionType = null;
    target.orderDate = null;
    target.conditionContent = null;
    target.actionName = null;
    target.actionContent = null;
    target.oneKeyTag = null;
    target.accountName = null;
    target.availableVol = null;
    target.orderValidDate = null;
    target.orderState = null;
    target.actionListTitle = null;

    // Clearing target is what makes the guard above reject a later unbind.
    this.target = null;
  }
}
