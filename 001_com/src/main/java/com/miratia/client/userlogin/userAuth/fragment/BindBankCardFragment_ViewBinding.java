/*
 * Connects BindBankCardFragment to its inflated layout. The constructor looks up eleven view
 * fields, installs debounced click listeners for the tip image, the confirm button and the
 * supported-bank text, and loads one theme color and nine strings. unbind nulls the view fields
 * and detaches the three listeners, and may run only once because it clears target at the end. The
 * string and color fields keep their values after unbinding.
 */
package com.miratia.client.userlogin.userAuth.fragment;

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

import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class BindBankCardFragment_ViewBinding<T extends BindBankCardFragment> implements Unbinder {
  protected T target;

  private View imgTipView;
  private View btnConfirmView;
  private View tvSupportBankView;

  @UiThread
  public BindBankCardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found once and then both cast into a field and
    // given a listener.
    View view;
    // Lookup fails with this description if the id is absent, so the layout must contain every
    // view bound below.
    view = Utils.findRequiredView(source, R.id.imgTip, "field 'imgTip' and method 'onClickImgTip'");
    target.imgTip = Utils.castView(view, R.id.imgTip, "field 'imgTip'", ImageView.class);
    // Each clickable view is also kept here so unbind can remove its listener without going
    // through the fragment's fields.
    imgTipView = view;
    // Debouncing drops clicks that arrive too soon after the last one, so a quick double tap
    // reaches onClickImgTip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImgTip(p0);
      }
    });
    target.errorAlertTextView = Utils.findRequiredViewAsType(source, R.id.errorAlertTextView, "field 'errorAlertTextView'", ErrorAlertTextView.class);
    target.imgBankIcon = Utils.findRequiredViewAsType(source, R.id.imgBankIcon, "field 'imgBankIcon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", MiratiaTextView.class);
    target.editTextBankNum = Utils.findRequiredViewAsType(source, R.id.editTextBankNum, "field 'editTextBankNum'", FixLabelEditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", FixLabelEditText.class);
    target.layoutStatement = Utils.findRequiredViewAsType(source, R.id.layoutStatement, "field 'layoutStatement'", RelativeLayout.class);
    target.checkBoxStatement = Utils.findRequiredViewAsType(source, R.id.checkBoxStatement, "field 'checkBoxStatement'", CheckBox.class);
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tvStatement, "field 'tvStatement'", MiratiaTextView.class);
    // The confirm button is both a field and a click target, like imgTip; onClickBtnConfirm gets
    // the clicked view.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClickBtnConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", THLoadingButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnConfirm(p0);
      }
    });
    // The supported-bank text is only a click target: no fragment field holds it, so
    // tvSupportBankView is the only reference to it here.
    view = Utils.findRequiredView(source, R.id.tvSupportBank, "method 'onClickSupportBank'");
    tvSupportBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSupportBank(p0);
      }
    });

    // The Context is taken so the color can be resolved against the current theme, which the
    // Resources object alone does not carry.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved through the theme so a themed value of text_primary is honoured; the result is a
    // packed color int, not a resource id.
    target.mContractColor = Utils.getColor(res, context.getTheme(), R.color.text_primary);
    // All nine strings are read once at bind time, so a later change of locale is not reflected
    // until the view is bound again.
    target.tip = res.getString(R.string.userauth_bind_bankcard_tip);
    target.verifyTip = res.getString(R.string.userauth_verify_bankcard_tip);
    target.lableBankCard = res.getString(R.string.banknum);
    target.bankNumHint = res.getString(R.string.banknum_hint);
    target.phoneHint = res.getString(R.string.input_phone_hint);
    target.lablePhone = res.getString(R.string.userauth_phone_lable);
    target.bankCardIsVerifying = res.getString(R.string.bankcard_is_verifying);
    target.checkAgreeMentTip = res.getString(R.string.check_agreement);
    target.tipInputCorrectPhoneNum = res.getString(R.string.please_input_correct_mobile_no_auth);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are cleared; mContractColor and the strings remain on the fragment.
    target.imgTip = null;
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

    // Detaching each listener drops the anonymous classes' references to target, so a view that
    // outlives the fragment cannot call back into it.
    imgTipView.setOnClickListener(null);
    imgTipView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvSupportBankView.setOnClickListener(null);
    tvSupportBankView = null;

    this.target = null;
  }
}
