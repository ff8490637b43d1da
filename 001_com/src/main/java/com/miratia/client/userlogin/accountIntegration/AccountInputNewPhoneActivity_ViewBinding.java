/*
 * Binds the activity's annotated fields and click handlers to a given view tree. The constructor
 * looks up each required view by id and casts it, attaches debouncing click listeners that call
 * onConfirmClicked and onBackClicked, and loads the three tip strings from resources. unbind
 * undoes this by clearing the fields and detaching the listeners, and it can succeed only once per
 * instance.
 */
package com.miratia.client.userlogin.accountIntegration;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

/**
 * The type parameter lets a subclass of the activity be bound with the same code.
 */
public class AccountInputNewPhoneActivity_ViewBinding<T extends AccountInputNewPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the confirm button.
   */
  private View view2131492916;

  /**
   * Kept so unbind can detach the click listener from the back image.
   */
  private View view2131492975;

  @UiThread
  public AccountInputNewPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the id is missing from the tree or has a
    // different type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", MiratiaTextView.class);
    target.titleDesTextView = Utils.findRequiredViewAsType(source, R.id.titleDesTextView, "field 'titleDesTextView'", MiratiaTextView.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", ThEditTextWidget.class);
    // The confirm button is looked up once and serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onConfirmClicked'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", THLoadingButton.class);
    view2131492916 = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    target.bottomDesTextView = Utils.findRequiredViewAsType(source, R.id.bottomDesTextView, "field 'bottomDesTextView'", MiratiaTextView.class);
    // The back image is not stored in a field; only its click listener is attached.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBackClicked'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });

    // The tip strings are read from the source view's resources, not the activity's.
    Resources res = source.getResources();
    target.bindPhoneTips = res.getString(R.string.account_bind_phone_modify_tips);
    target.changePhoneTips = res.getString(R.string.bind_phone_modify_tips);
    target.bottomTips = res.getString(R.string.account_bind_phone_bottom_tips);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.titleDesTextView = null;
    target.editTextPhone = null;
    target.confirmButton = null;
    target.bottomDesTextView = null;

    // Clearing the listeners stops the views from holding references to the activity through these
    // handlers.
    view2131492916.setOnClickListener(null);
    view2131492916 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;

    this.target = null;
  }
}
