/*
 * Extends the base binding: after the parent binds the checkbox, the text view and the base color,
 * it resolves text_primary against the view's theme into mClickSpanColor.
 */
package com.miratia.client.trade.trade.widget.contract;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.miratia.client.trade.R;

public class ApplyContractView_ViewBinding<T extends ApplyContractView> extends ContractView_ViewBinding<T> {
  @UiThread
  public ApplyContractView_ViewBinding(T target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.mClickSpanColor = Utils.getColor(res, theme, R.color.text_primary);
  }
}
