/*
 * Binds OneKeyBuySettingView's annotated fields to its child views, colors and strings, and routes
 * clicks on the help icon to onTipsClick. The constructor fills the target's fields from the
 * source view and its resources. unbind then clears the view fields and the click listener, and
 * may be called only once.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.switchbutton.MiratiaSwitchButton;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.trade.R;

public class OneKeyBuySettingView_ViewBinding<T extends OneKeyBuySettingView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View view2131492979;

  @UiThread
  public OneKeyBuySettingView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a
    // mismatched layout fails at bind time.
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", MiratiaSwitchButton.class);
    target.openOneKeyBuyInfo = Utils.findRequiredViewAsType(source, R.id.open_one_key_buy_info, "field 'openOneKeyBuyInfo'", MiratiaTextView.class);
    // The description string names both the field and the click method, so a failure message
    // points at each of them.
    view = Utils.findRequiredView(source, R.id.gold_coin_buy_help_info_iv, "field 'goldCoinBuyHelpInfoIv' and method 'onTipsClick'");
    target.goldCoinBuyHelpInfoIv = Utils.castView(view, R.id.gold_coin_buy_help_info_iv, "field 'goldCoinBuyHelpInfoIv'", MiratiaImageView.class);
    view2131492979 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so rapid taps do not open several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipsClick();
      }
    });
    // Colors are resolved against the context's theme, so themed color resources follow the
    // current theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.redColor = Utils.getColor(res, theme, R.color.alert_red);
    target.checkedBg = Utils.getColor(res, theme, R.color.text_bg);
    target.checkedButtonColor = Utils.getColor(res, theme, R.color.primary);
    target.unCheckedBg = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.unCheckedButtonColor = Utils.getColor(res, theme, R.color.white);
    target.bgColor = Utils.getColor(res, theme, R.color.text_bg);
    target.grayColor = Utils.getColor(res, theme, R.color.gray_text_light);
    target.disableColor = Utils.getColor(res, theme, R.color.btn_disable);
    target.knowString = res.getString(R.string.know_it);
    target.directinvestOkbTips = res.getString(R.string.directinvest_okb_tips);
    target.onekeybuyTipsStr = res.getString(R.string.onekeybuy_tips);
    target.onekeybuyAgreenmentStr = res.getString(R.string.onekeybuy_agreenment);
    target.knowItStr = res.getString(R.string.know_it);
    target.giveupDealStr = res.getString(R.string.giveup_deal);
    target.useDiscountStr = res.getString(R.string.use_discount);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchBtn = null;
    target.openOneKeyBuyInfo = null;
    target.goldCoinBuyHelpInfoIv = null;

    // Removing the listener drops its reference to the target view.
    view2131492979.setOnClickListener(null);
    view2131492979 = null;

    this.target = null;
  }
}
