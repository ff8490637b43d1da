/*
 * Binds ActionBottomBar to its layout in the Butter Knife style. The constructor finds five
 * required views in source, casts them into the target's fields, and attaches debouncing click
 * listeners that call the matching handler. It also resolves four text colours from the theme.
 * unbind undoes this and may run only once.
 */
package com.miratia.client.property.hold.detail.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.button.MiratiaRepeatClickProtectButton;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;

public class ActionBottomBar_ViewBinding<T extends ActionBottomBar> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind clears it, so a second call throws.
   */
  protected T target;

  /**
   * The view references are kept separately so unbind can still remove their listeners after it
   * nulls the target fields.
   */
  private View customerBtnView;

  private View priceRemindView;

  private View directedBtnView;

  private View redeemBtnView;

  private View applyBtnView;

  @UiThread
  public ActionBottomBar_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string only names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.customer_btn, "field 'mCustomerBtn' and method 'onCustomer'");
    target.mCustomerBtn = Utils.castView(view, R.id.customer_btn, "field 'mCustomerBtn'", ContactCustomerServiceView.class);
    customerBtnView = view;
    // The debouncing listener ignores a click that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomer();
      }
    });
    view = Utils.findRequiredView(source, R.id.price_remind_container, "field 'mPriceRemindBtn' and method 'onPriceRemind'");
    target.mPriceRemindBtn = Utils.castView(view, R.id.price_remind_container, "field 'mPriceRemindBtn'", RelativeLayout.class);
    priceRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceRemind();
      }
    });
    view = Utils.findRequiredView(source, R.id.directed_btn, "field 'mDirectedBtn' and method 'onDirected'");
    target.mDirectedBtn = Utils.castView(view, R.id.directed_btn, "field 'mDirectedBtn'", MiratiaRepeatClickProtectButton.class);
    directedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDirected();
      }
    });
    view = Utils.findRequiredView(source, R.id.redeem_btn, "field 'mRedeemBtn' and method 'onRedeem'");
    target.mRedeemBtn = Utils.castView(view, R.id.redeem_btn, "field 'mRedeemBtn'", MiratiaRepeatClickProtectButton.class);
    redeemBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRedeem();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'mApplyBtn' and method 'onApply'");
    target.mApplyBtn = Utils.castView(view, R.id.apply_btn, "field 'mApplyBtn'", MiratiaRepeatClickProtectButton.class);
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApply();
      }
    });

    // The colours come through the context theme: enabledTextColor/disabledTextColor as one pair,
    // and white versus secondary as the "2" pair.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.enabledTextColor = Utils.getColor(res, theme, R.color.text_primary);
    target.disabledTextColor = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.enabledTextColor2 = Utils.getColor(res, theme, R.color.white);
    target.disabledTextColor2 = Utils.getColor(res, theme, R.color.text_secondary);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCustomerBtn = null;
    target.mPriceRemindBtn = null;
    target.mDirectedBtn = null;
    target.mRedeemBtn = null;
    target.mApplyBtn = null;

    // Each listener is removed before its view reference is dropped, so the handlers stop calling
    // a target that is being torn down.
    customerBtnView.setOnClickListener(null);
    customerBtnView = null;
    priceRemindView.setOnClickListener(null);
    priceRemindView = null;
    directedBtnView.setOnClickListener(null);
    directedBtnView = null;
    redeemBtnView.setOnClickListener(null);
    redeemBtnView = null;
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;

    this.target = null;
  }
}
