/*
 * Connects a LotteryCardChooseView to the views of its inflated layout. The constructor looks up
 * each field by id, attaches debounced click handlers that call the view's onChangeValidClicked
 * and onClick, and loads colors and strings from resources. unbind undoes this by clearing the
 * fields and handlers, and it may run only once.
 */
package com.miratia.client.thcommonui.api.lottery;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class LotteryCardChooseView_ViewBinding<T extends LotteryCardChooseView> implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind throw.
   */
  protected T target;

  private View unavailableIntroLayoutView;

  private View cardContentLayoutView;

  @UiThread
  public LotteryCardChooseView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.newTag = Utils.findRequiredView(source, R.id.newTag, "field 'newTag'");
    target.quoteTv = Utils.findRequiredViewAsType(source, R.id.quote_tv, "field 'quoteTv'", MiratiaTextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", MiratiaTextView.class);
    target.unavailableIntro = Utils.findRequiredViewAsType(source, R.id.unavailable_intro, "field 'unavailableIntro'", MiratiaTextView.class);
    target.changeValid = Utils.findRequiredViewAsType(source, R.id.change_valid, "field 'changeValid'", MiratiaTextView.class);
    // This view serves both a field and a click method, so it is found once, cast to LinearLayout
    // and kept so unbind can clear its handler.
    view = Utils.findRequiredView(source, R.id.unavailable_intro_layout, "field 'unavailableIntroLayout' and method 'onChangeValidClicked'");
    target.unavailableIntroLayout = Utils.castView(view, R.id.unavailable_intro_layout, "field 'unavailableIntroLayout'", LinearLayout.class);
    unavailableIntroLayoutView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so the handler
    // does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeValidClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_content_layout, "method 'onClick'");
    cardContentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Colors are resolved against the context's theme so themed values apply.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.color1 = Utils.getColor(res, theme, R.color.text_primary);
    target.color2 = Utils.getColor(res, theme, R.color.text_secondary);
    target.color3 = Utils.getColor(res, theme, R.color.text_secondary_light);
    target.colorPrimary = Utils.getColor(res, theme, R.color.primary);
    target.lotteryCardCouponStr = res.getString(R.string.lottery_card_coupon);
    target.ineffectiveStr = res.getString(R.string.ineffective);
    target.effectiveStr = res.getString(R.string.effective);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newTag = null;
    target.quoteTv = null;
    target.titleTv = null;
    target.unavailableIntro = null;
    target.changeValid = null;
    target.unavailableIntroLayout = null;

    // Handlers are removed from the kept views so they stop referencing the target.
    unavailableIntroLayoutView.setOnClickListener(null);
    unavailableIntroLayoutView = null;
    cardContentLayoutView.setOnClickListener(null);
    cardContentLayoutView = null;

    this.target = null;
  }
}
