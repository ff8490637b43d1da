/*
 * Connects PayChannelItemView's fields to views found by id in source and sends debounced clicks
 * on the add-card layout to onAddBankCardClicked. It also resolves the three colours and the
 * remaining-amount string from the source's Context, using its theme. unbind nulls every view
 * field, detaches the click listener and marks the binding cleared, so it may run only once.
 */
package com.miratia.client.thcommonui.api.channel;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PayChannelItemView_ViewBinding<T extends PayChannelItemView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View addBankCardView;

  @UiThread
  public PayChannelItemView_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, so
    // every view here must exist in the inflated layout.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.accountNameParent = Utils.findRequiredView(source, R.id.account_name_parent, "field 'accountNameParent'");
    target.arrowRight = Utils.findRequiredView(source, R.id.arrow_right, "field 'arrowRight'");
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", MiratiaTextView.class);
    target.accountInfo = Utils.findRequiredViewAsType(source, R.id.account_info, "field 'accountInfo'", MiratiaTextView.class);
    target.accountLayout = Utils.findRequiredView(source, R.id.account_layout, "field 'accountLayout'");
    // One lookup serves both as the addBankCard field and as the click target.
    view = Utils.findRequiredView(source, R.id.add_bank_card_layout, "field 'addBankCard' and method 'onAddBankCardClicked'");
    target.addBankCard = Utils.castView(view, R.id.add_bank_card_layout, "field 'addBankCard'", RelativeLayout.class);
    addBankCardView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so the
    // add-card flow is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBankCardClicked();
      }
    });
    target.centerSpace = Utils.findRequiredViewAsType(source, R.id.payment_center_space, "field 'centerSpace'", Space.class);
    target.oneKeyTag = Utils.findRequiredView(source, R.id.one_key_tag, "field 'oneKeyTag'");

    // Colours are resolved against the source Context's theme, so themed colour resources follow
    // that Context.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.color1 = Utils.getColor(res, theme, R.color.text_primary);
    target.color2 = Utils.getColor(res, theme, R.color.text_secondary);
    target.color3 = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.remainingYuan = res.getString(R.string.remaining_yuan);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.icon = null;
    target.accountNameParent = null;
    target.arrowRight = null;
    target.accountName = null;
    target.accountInfo = null;
    target.accountLayout = null;
    target.addBankCard = null;
    target.centerSpace = null;
    target.oneKeyTag = null;

    // Detaching the listener drops the anonymous class's reference to target.
    addBankCardView.setOnClickListener(null);
    addBankCardView = null;

    this.target = null;
  }
}
