/*
 * Wires a ThBuyPaymentAccountAdapter.ViewHolder to its item layout. The constructor finds each
 * required child view by id and stores it in the holder's fields, attaches click listeners that
 * call the holder's goRecharge and openAccount, and loads colors and strings from the view's
 * context. unbind reverses this by nulling the fields, detaching both listeners and dropping the
 * target, so it can succeed only once per binding.
 */
package com.miratia.client.thcommonui.api.channel.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ThBuyPaymentAccountAdapter$ViewHolder_ViewBinding<T extends ThBuyPaymentAccountAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener set on the go_recharge view.
   */
  private View view2131493024;

  /**
   * Kept so unbind can detach the click listener set on the open_account view.
   */
  private View view2131493132;

  @UiThread
  public ThBuyPaymentAccountAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the id is absent from source or the
    // view has another type.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", MiratiaTextView.class);
    target.rateTag = Utils.findRequiredViewAsType(source, R.id.rate_tag, "field 'rateTag'", MiratiaTextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    target.headerSpace = Utils.findRequiredView(source, R.id.header_space, "field 'headerSpace'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", MiratiaTextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", MiratiaTextView.class);
    target.centerSpace = Utils.findRequiredView(source, R.id.center_space, "field 'centerSpace'");
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // saved for removing its listener later.
    view = Utils.findRequiredView(source, R.id.go_recharge, "field 'goRecharge' and method 'goRecharge'");
    target.goRecharge = Utils.castView(view, R.id.go_recharge, "field 'goRecharge'", MiratiaTextView.class);
    view2131493024 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls goRecharge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_account, "field 'openAccount' and method 'openAccount'");
    target.openAccount = Utils.castView(view, R.id.open_account, "field 'openAccount'", MiratiaTextView.class);
    view2131493132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAccount();
      }
    });

    // Colors are resolved with the context theme as well as its resources, so themed values apply.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blackColor = Utils.getColor(res, theme, R.color.black_text);
    target.grayColor = Utils.getColor(res, theme, R.color.black_text_gray);
    target.disableColor = Utils.getColor(res, theme, R.color.gray_text);
    target.remainingYuan = res.getString(R.string.remaining_yuan);
    target.remainingNotAvailable = res.getString(R.string.remaining_not_available);
    target.remainNotEnough = res.getString(R.string.yue_not_enoungh);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerTitle = null;
    target.rateTag = null;
    target.headerLayout = null;
    target.headerSpace = null;
    target.icon = null;
    target.check = null;
    target.name = null;
    target.desc = null;
    target.centerSpace = null;
    target.goRecharge = null;
    target.openAccount = null;

    // Detaching the listeners stops these views from holding the holder through the anonymous
    // listener classes.
    view2131493024.setOnClickListener(null);
    view2131493024 = null;
    view2131493132.setOnClickListener(null);
    view2131493132 = null;

    this.target = null;
  }
}
