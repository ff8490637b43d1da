/*
 * Binds a PhoneNumInputActivity to its layout. Each required view is looked up by id and stored in
 * the activity's fields. The back image, the region row and the OK button get ButterKnife
 * debouncing listeners that all call the one onViewClick handler with the clicked view.
 * onViewClick tells them apart by comparing that view with the stored fields, so each field and
 * its listener must belong to the same view object. unbind clears all six fields and the three
 * listeners, and throws IllegalStateException if called again.
 */
package com.miratia.client.thcommonui.api.risk.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.edittext.MiratiaDelEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class PhoneNumInputActivity_ViewBinding<T extends PhoneNumInputActivity> implements Unbinder {
  protected T target;

  /**
   * The three clicked views are held here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View imgBackClickView;

  private View provinceLayoutClickView;

  private View okButtonClickView;

  @UiThread
  public PhoneNumInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which onViewClick compares by identity against imgBack,
        // provinceLayout and okButton.
        target.onViewClick(p0);
      }
    });
    target.inputPhoneEditText = Utils.findRequiredViewAsType(source, R.id.inputPhoneEditText, "field 'inputPhoneEditText'", MiratiaDelEditText.class);
    view = Utils.findRequiredView(source, R.id.provinceLayout, "field 'provinceLayout' and method 'onViewClick'");
    target.provinceLayout = Utils.castView(view, R.id.provinceLayout, "field 'provinceLayout'", LinearLayout.class);
    provinceLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // proviceTextView is the activity's field name for the view with id provinceTextView; the two
    // names are matched here explicitly.
    target.proviceTextView = Utils.findRequiredViewAsType(source, R.id.provinceTextView, "field 'proviceTextView'", MiratiaTextView.class);
    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.notificationTextView, "field 'notificationTextView'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.okButton, "field 'okButton' and method 'onViewClick'");
    target.okButton = Utils.castView(view, R.id.okButton, "field 'okButton'", MiratiaTextView.class);
    okButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.inputPhoneEditText = null;
    target.provinceLayout = null;
    target.proviceTextView = null;
    target.notificationTextView = null;
    target.okButton = null;

    imgBackClickView.setOnClickListener(null);
    // Each listener is removed before its reference is dropped, so the view no longer calls
    // onViewClick on an activity whose fields are null.
    imgBackClickView = null;
    provinceLayoutClickView.setOnClickListener(null);
    provinceLayoutClickView = null;
    okButtonClickView.setOnClickListener(null);
    okButtonClickView = null;

    this.target = null;
  }
}
