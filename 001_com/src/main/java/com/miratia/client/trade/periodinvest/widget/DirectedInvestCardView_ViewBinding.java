/*
 * Binding that first runs the superclass binding and then fills the view's two marquee string
 * fields from resources found through the source view's context.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import com.miratia.client.trade.R;
import com.miratia.client.trade.periodinvest.widget.card.InvestCardChooseView_ViewBinding;

public class DirectedInvestCardView_ViewBinding<T extends DirectedInvestCardView> extends InvestCardChooseView_ViewBinding<T> {
  @UiThread
  public DirectedInvestCardView_ViewBinding(T target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    context.getTheme();
    // Writes the fields directly, so this class must stay in the view's package.
    target.createMarqueeTxt = res.getString(R.string.create_invest_marquee_txt);
    target.modifyMarqueeTxt = res.getString(R.string.modify_invest_marquee_txt);
  }
}
