/*
 * Connects a PayChannelItemView to its layout. It finds and casts each required view by id into
 * the target's fields and routes taps on the add-card row to onAddBankCardClicked. It also
 * resolves the three colors and the balance format string from the view's resources and theme.
 * unbind clears the view fields and the click listener and throws if called again; the colors and
 * the string stay set, because only view references are reset.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.app.R;

public class PayChannelItemView_ViewBinding<T extends PayChannelItemView> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener set on it.
   */
  private View addBankCardView;

  @UiThread
  public PayChannelItemView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing or the view has another type, so the item
    // layout must define all of them.
    target.changeAccount = Utils.findRequiredViewAsType(source, R.id.change_account, "field 'changeAccount'", MiratiaTextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", MiratiaTextView.class);
    target.accountInfo = Utils.findRequiredViewAsType(source, R.id.account_info, "field 'accountInfo'", MiratiaTextView.class);
    target.accountLayout = Utils.findRequiredView(source, R.id.account_layout, "field 'accountLayout'");
    // The same view backs both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.add_bank_card_layout, "field 'addBankCard' and method 'onAddBankCardClicked'");
    target.addBankCard = Utils.castView(view, R.id.add_bank_card_layout, "field 'addBankCard'", RelativeLayout.class);
    addBankCardView = view;
    // Suppresses taps that follow too quickly, so a fast double tap starts the add-card flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onAddBankCardClicked();
      }
    });
    target.centerSpace = Utils.findRequiredViewAsType(source, R.id.payment_center_space, "field 'centerSpace'", Space.class);

    // Colors are resolved with the context's theme, so theme-dependent color resources give the
    // values for the current theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blackColor = Utils.getColor(res, theme, R.color.black_text);
    target.grayColor = Utils.getColor(res, theme, R.color.black_text_gray);
    target.disableColor = Utils.getColor(res, theme, R.color.gray_text_light);
    target.remainingYuan = res.getString(R.string.remaining_yuan);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.changeAccount = null;
    target.icon = null;
    target.accountName = null;
    target.accountInfo = null;
    target.accountLayout = null;
    target.addBankCard = null;
    target.centerSpace = null;

    // Clearing the listener releases the target that the anonymous listener captured.
    addBankCardView.setOnClickListener(null);
    addBankCardView = null;

    this.target = null;
  }
}
