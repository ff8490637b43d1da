/*
 * Connects OnePaySwitchActivity's annotated fields to views found by id in the source view, and
 * routes taps on the back image and agreement button to onClickView. Each lookup is required, so a
 * missing or wrongly typed view throws during construction. unbind reverses the work: it clears
 * every field, detaches both click listeners and drops the target, so a second call throws.
 */
package com.miratia.client.property.grandwallet.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.button.switchbutton.MiratiaSwitchButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class OnePaySwitchActivity_ViewBinding<T extends OnePaySwitchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back button's listener; the field below does the same for
   * the agreement button.
   */
  private View view2131492866;

  private View view2131492873;

  @UiThread
  public OnePaySwitchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // contentLayout is the container handed to the adapter in initViewData, so it has to be bound
    // by then.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action_bar_back, "field 'imgBack' and method 'onClickView'");
    target.imgBack = Utils.castView(view, R.id.action_bar_back, "field 'imgBack'", ImageView.class);
    view2131492866 = view;
    // The debouncing listener drops rapid repeat taps before calling onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_middle, "field 'tvTitle'", MiratiaTextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.action_bar_right, "field 'tvHistory'", MiratiaTextView.class);
    target.flashSwitchButton = Utils.findRequiredViewAsType(source, R.id.flashSwitchButton, "field 'flashSwitchButton'", MiratiaSwitchButton.class);
    target.flashCharacteristicLabelTextView = Utils.findRequiredViewAsType(source, R.id.flashCharacteristicLabelTextView, "field 'flashCharacteristicLabelTextView'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.agreementBtn, "field 'agreementBtn' and method 'onClickView'");
    target.agreementBtn = Utils.castView(view, R.id.agreementBtn, "field 'agreementBtn'", MiratiaTextView.class);
    view2131492873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.agreementTextView = Utils.findRequiredViewAsType(source, R.id.agreementTextView, "field 'agreementTextView'", MiratiaTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLayout = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvHistory = null;
    target.flashSwitchButton = null;
    target.flashCharacteristicLabelTextView = null;
    target.agreementBtn = null;
    target.agreementTextView = null;

    // Listeners are removed so these views no longer reach the activity through them.
    view2131492866.setOnClickListener(null);
    view2131492866 = null;
    view2131492873.setOnClickListener(null);
    view2131492873 = null;

    this.target = null;
  }
}
