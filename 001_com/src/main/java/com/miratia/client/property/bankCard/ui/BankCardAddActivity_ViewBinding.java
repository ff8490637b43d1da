/*
 * Binds the views, click handlers and resource values of BankCardAddActivity from an inflated view
 * tree, and later releases them. The constructor finds each required view by id, casting it when
 * the activity field has a specific type. It attaches debouncing click listeners that forward to
 * the activity's handler methods, then reads one color and several strings from the source view's
 * resources. unbind may run only once after construction: it nulls the view fields, removes all
 * four listeners and drops the target, but leaves the color and string fields set.
 */
package com.miratia.client.property.bankCard.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class BankCardAddActivity_ViewBinding<T extends BankCardAddActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and the guard in unbind uses that null to detect a
   * second call.
   */
  protected T target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners; imgBack and
   * tvSupportBank have no activity field, so these are their only references.
   */
  private View imgTipView;

  private View btnConfirmView;

  private View imgBackView;

  private View tvSupportBankView;

  @UiThread
  public BankCardAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when the id is absent, and the quoted
    // description names the missing field or method in that message.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    // Reused for each clickable view, which has to be captured before its listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.imgTip, "field 'imgTip' and method 'onClickImgTip'");
    target.imgTip = Utils.castView(view, R.id.imgTip, "field 'imgTip'", ImageView.class);
    imgTipView = view;
    // The debouncing listener drops taps that arrive before the current click has finished being
    // handled, so a quick double tap calls onClickImgTip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImgTip(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MiratiaTextView.class);
    target.errorAlertTextView = Utils.findRequiredViewAsType(source, R.id.errorAlertTextView, "field 'errorAlertTextView'", ErrorAlertTextView.class);
    target.imgBankIcon = Utils.findRequiredViewAsType(source, R.id.imgBankIcon, "field 'imgBankIcon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", MiratiaTextView.class);
    target.editTextBankNum = Utils.findRequiredViewAsType(source, R.id.editTextBankNum, "field 'editTextBankNum'", FixLabelEditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", FixLabelEditText.class);
    target.layoutStatement = Utils.findRequiredViewAsType(source, R.id.layoutStatement, "field 'layoutStatement'", RelativeLayout.class);
    target.checkBoxStatement = Utils.findRequiredViewAsType(source, R.id.checkBoxStatement, "field 'checkBoxStatement'", CheckBox.class);
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tvStatement, "field 'tvStatement'", MiratiaTextView.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClickBtnConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", THLoadingButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnConfirm(p0);
      }
    });
    // imgBack only needs a handler and has no activity field, so no cast is done here.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSupportBank, "method 'onClickSupportBank'");
    tvSupportBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSupportBank(p0);
      }
    });

    // The theme is passed along so the color resolves against the activity's current theme, not
    // only the raw resource.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.textColor1 = Utils.getColor(res, context.getTheme(), R.color.text_primary);
    target.tip = res.getString(R.string.userauth_bind_bankcard_tip);
    target.verifyTip = res.getString(R.string.userauth_verify_bankcard_tip);
    target.labelBankCard = res.getString(R.string.banknum);
    target.bankNumHint = res.getString(R.string.banknum_hint);
    target.phoneHint = res.getString(R.string.input_phone_hint);
    target.lablePhone = res.getString(R.string.userauth_phone_lable);
    target.bankCardIsVerifying = res.getString(R.string.bankcard_is_verifying);
    target.checkAgreementTip = res.getString(R.string.check_agreement);
  }

  /**
   * Subclasses that override this must call it, or the bindings and listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.imgTip = null;
    target.tvTitle = null;
    target.errorAlertTextView = null;
    target.imgBankIcon = null;
    target.progressBar = null;
    target.tvBankName = null;
    target.editTextBankNum = null;
    target.editTextPhone = null;
    target.layoutStatement = null;
    target.checkBoxStatement = null;
    target.tvStatement = null;
    target.btnConfirm = null;

    // Clearing the listeners removes the anonymous classes that still reference the activity
    // through target.
    imgTipView.setOnClickListener(null);
    imgTipView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSupportBankView.setOnClickListener(null);
    tvSupportBankView = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
