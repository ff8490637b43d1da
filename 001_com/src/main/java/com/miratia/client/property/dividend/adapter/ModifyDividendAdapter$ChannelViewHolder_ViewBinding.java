/*
 * Looks up a channel row's typed views and its divider, then loads three dividend labels from the
 * row's resources into the holder. Unbind clears only the view references and leaves the loaded
 * strings on the holder.
 */
package com.miratia.client.property.dividend.adapter;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ModifyDividendAdapter$ChannelViewHolder_ViewBinding<T extends ModifyDividendAdapter.ChannelViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ModifyDividendAdapter$ChannelViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every required lookup throws when its id is absent from the row layout, so the layout and
    // these ids must change together.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", RelativeLayout.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    target.nameLabelTextView = Utils.findRequiredViewAsType(source, R.id.nameLabelTextView, "field 'nameLabelTextView'", MiratiaTextView.class);
    target.holdingTextView = Utils.findRequiredViewAsType(source, R.id.holdingTextView, "field 'holdingTextView'", MiratiaTextView.class);
    target.dividendTypeText = Utils.findRequiredViewAsType(source, R.id.dividendTypeText, "field 'dividendTypeText'", MiratiaTextView.class);
    // The divider is fetched as a plain View, so any view type in the layout is accepted for it.
    target.dividerLiner = Utils.findRequiredView(source, R.id.dividerLiner, "field 'dividerLiner'");

    // The strings are read through the row view's resources, so they follow that view's
    // configuration, such as its locale, at bind time.
    Resources res = source.getResources();
    target.dividendCashString = res.getString(R.string.dividend_cash);
    target.dividendInvestString = res.getString(R.string.dividend_invest);
    target.confirmingString = res.getString(R.string.confirming_dividen);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutContainer = null;
    target.iconImageView = null;
    target.nameLabelTextView = null;
    target.holdingTextView = null;
    target.dividendTypeText = null;
    target.dividerLiner = null;

    // Nulling the target after clearing the fields is what makes a repeated unbind hit the
    // exception above.
    this.target = null;
  }
}
