/*
 * Binds the TaxInfoBottomDialog fields for ButterKnife. The constructor looks up each view by id
 * and casts it to the field type. It wires debounced click listeners from three buttons to the
 * dialog's handler methods and loads the two strings from resources. unbind undoes this by nulling
 * the fields and detaching those listeners, and it can succeed only once per binder.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THCheckButton;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;
import com.miratia.client.userlogin.app.R;

public class TaxInfoBottomDialog_ViewBinding<T extends TaxInfoBottomDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only for the three views that get click listeners, so unbind can detach them.
   */
  private View btnRecordTrueView;
  private View btnRecordOnlyNotChinaView;
  private View btnRecordBothView;

  @UiThread
  public TaxInfoBottomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with the id or the view is of another
    // type; the text names the field in that message.
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tvAlert, "field 'tvAlert'", ErrorAlertTextView.class);
    target.btnRecordFalse = Utils.findRequiredViewAsType(source, R.id.btnRecordFalse, "field 'btnRecordFalse'", THCheckButton.class);
    // Lookup and cast are separate here so the same view can be both stored in the field and given
    // a listener.
    View view = Utils.findRequiredView(source, R.id.btnRecordTrue, "field 'btnRecordTrue' and method 'onClickBtnTrue'");
    target.btnRecordTrue = Utils.castView(view, R.id.btnRecordTrue, "field 'btnRecordTrue'", THCheckButton.class);
    btnRecordTrueView = view;
    // DebouncingOnClickListener passes a click to doClick only when another click is not already
    // being handled, so quick repeated taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBtnTrue(clicked);
      }
    });
    target.btnRecordOnlyChina = Utils.findRequiredViewAsType(source, R.id.btnRecordOnlyChina, "field 'btnRecordOnlyChina'", THCheckButton.class);
    view = Utils.findRequiredView(source, R.id.btnRecordOnlyNotChina, "field 'btnRecordOnlyNotChina' and method 'onClickBtnRecordOnlyNotChina'");
    target.btnRecordOnlyNotChina = Utils.castView(view, R.id.btnRecordOnlyNotChina, "field 'btnRecordOnlyNotChina'", THCheckButton.class);
    btnRecordOnlyNotChinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBtnRecordOnlyNotChina(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecordBoth, "field 'btnRecordBoth' and method 'onClickBtnRecordBoth'");
    target.btnRecordBoth = Utils.castView(view, R.id.btnRecordBoth, "field 'btnRecordBoth'", THCheckButton.class);
    btnRecordBothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBtnRecordBoth(clicked);
      }
    });

    // The strings come from the source view's resources, so they follow its current configuration.
    Resources res = source.getResources();
    target.errorAlerNomalText = res.getString(R.string.tax_declare_text_auth);
    target.errorAlerErrorText = res.getString(R.string.personinfo_choose_country_dialog_add);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAlert = null;
    target.btnRecordFalse = null;
    target.btnRecordTrue = null;
    target.btnRecordOnlyChina = null;
    target.btnRecordOnlyNotChina = null;
    target.btnRecordBoth = null;

    // Detaching the listeners stops the views from calling back into the dialog after unbind.
    btnRecordTrueView.setOnClickListener(null);
    btnRecordTrueView = null;
    btnRecordOnlyNotChinaView.setOnClickListener(null);
    btnRecordOnlyNotChinaView = null;
    btnRecordBothView.setOnClickListener(null);
    btnRecordBothView = null;

    this.target = null;
  }
}
