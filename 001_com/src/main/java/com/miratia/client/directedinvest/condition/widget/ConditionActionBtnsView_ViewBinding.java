/*
 * Connects ConditionActionBtnsView's fields and click methods to the views inside a source view.
 * The constructor looks up each required view by id, casts the buttons, keeps each clickable view
 * in its own field, installs a debouncing listener that calls the target's handler, and then loads
 * four strings. unbind reverses this once by clearing the target's view fields and every listener,
 * and it refuses a second call.
 */
package com.miratia.client.directedinvest.condition.widget;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.button.MiratiaRepeatClickProtectButton;

public class ConditionActionBtnsView_ViewBinding<T extends ConditionActionBtnsView> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept only so unbind can remove its listener: view2131492899 holds stop,
   * view2131492898 recover, view2131492897 pause, view2131492895 modify and view2131492896
   * one-more-order.
   */
  private View view2131492899;

  private View view2131492898;

  private View view2131492897;

  private View view2131492895;

  private View view2131492896;

  @UiThread
  public ConditionActionBtnsView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from source, so the layout
    // must contain every one of these views.
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'onBtnStopClicked'");
    // castView checks that the found view is the button type and names the field in its error
    // otherwise.
    target.btnStop = Utils.castView(view, R.id.btn_stop, "field 'btnStop'", MiratiaRepeatClickProtectButton.class);
    view2131492899 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, then calls the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnStopClicked();
      }
    });
    // Dividers get no listener, so unbind only clears their fields.
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    view = Utils.findRequiredView(source, R.id.btn_recover, "field 'btnRecover' and method 'onBtnRecoverClicked'");
    target.btnRecover = Utils.castView(view, R.id.btn_recover, "field 'btnRecover'", MiratiaRepeatClickProtectButton.class);
    view2131492898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRecoverClicked();
      }
    });
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    view = Utils.findRequiredView(source, R.id.btn_pause, "field 'btnPause' and method 'onBtnPauseClicked'");
    target.btnPause = Utils.castView(view, R.id.btn_pause, "field 'btnPause'", MiratiaRepeatClickProtectButton.class);
    view2131492897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPauseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'onBtnModifyClicked'");
    target.btnModify = Utils.castView(view, R.id.btn_modify, "field 'btnModify'", MiratiaRepeatClickProtectButton.class);
    view2131492895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnModifyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one_more_order, "field 'btnOneMoreOrder' and method 'onBtnOneMoreOrderClicked'");
    target.btnOneMoreOrder = Utils.castView(view, R.id.btn_one_more_order, "field 'btnOneMoreOrder'", MiratiaRepeatClickProtectButton.class);
    view2131492896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOneMoreOrderClicked();
      }
    });

    // Strings are read once from the source view's resources, and unbind leaves them in place.
    Resources res = source.getResources();
    target.stopStr = res.getString(R.string.stop);
    target.pauseStr = res.getString(R.string.pause);
    target.continueStr = res.getString(R.string.continue_txt);
    target.abandonStr = res.getString(R.string.abandon_str);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnStop = null;
    target.divider1 = null;
    target.btnRecover = null;
    target.divider2 = null;
    target.btnPause = null;
    target.btnModify = null;
    target.btnOneMoreOrder = null;

    // The listeners capture target, so removing them stops the views from holding the widget after
    // unbinding.
    view2131492899.setOnClickListener(null);
    view2131492899 = null;
    view2131492898.setOnClickListener(null);
    view2131492898 = null;
    view2131492897.setOnClickListener(null);
    view2131492897 = null;
    view2131492895.setOnClickListener(null);
    view2131492895 = null;
    view2131492896.setOnClickListener(null);
    view2131492896 = null;

    this.target = null;
  }
}
