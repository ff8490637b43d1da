/*
 * Connects a UserPersonalTaxInfoActivity to its layout: the constructor finds each required view
 * under source by id, casts it and assigns it to the target's field, attaches debounced click
 * listeners that forward to the target's handler methods, then copies colors and strings from the
 * context's resources into target fields. Every view that gets a listener is also kept in a
 * private field of this binding, because unbind needs it to detach the listener. Unbind nulls the
 * target's view fields, removes those listeners and drops the target; a second call throws
 * IllegalStateException.
 */
package com.miratia.client.userlogin.userAuth;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THCheckButton;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.scrollview.MiratiaVerticalScrollView;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class UserPersonalTaxInfoActivity_ViewBinding<T extends UserPersonalTaxInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null means the bindings were already
   * released.
   */
  protected T target;

  /**
   * Each of these private fields keeps one clickable view so unbind can remove its listener,
   * including a view that has no field on the target.
   */
  private View view2131492937;

  private View view2131492938;

  private View view2131492899;

  private View view2131492941;

  private View view2131492903;

  private View view2131492906;

  private View view2131492873;

  private View view2131492975;

  private View view2131492945;

  @UiThread
  public UserPersonalTaxInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener.
    View view;
    // The description string names the field in the error raised when the id cannot be found under
    // source.
    target.titleDesTextView = Utils.findRequiredViewAsType(source, R.id.titleDesTextView, "field 'titleDesTextView'", ErrorAlertTextView.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MiratiaVerticalScrollView.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", FixLabelEditText.class);
    target.editTextIdNum = Utils.findRequiredViewAsType(source, R.id.editTextIdNum, "field 'editTextIdNum'", FixLabelEditText.class);
    // Found and cast in two steps because the same view must fill the field and receive a
    // listener; the description names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.editTextCountry, "field 'editTextCountry' and method 'onClickCountry'");
    target.editTextCountry = Utils.castView(view, R.id.editTextCountry, "field 'editTextCountry'", FixLabelEditText.class);
    view2131492937 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCountry(p0);
      }
    });
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", FixLabelEditText.class);
    view = Utils.findRequiredView(source, R.id.editTextExpiryDate, "field 'editTextExpiryDate' and method 'onClickExpiryDate'");
    target.editTextExpiryDate = Utils.castView(view, R.id.editTextExpiryDate, "field 'editTextExpiryDate'", FixLabelEditText.class);
    view2131492938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpiryDate(p0);
      }
    });
    // The confirm button forwards clicks to onClickBtnConfirm with the clicked view.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClickBtnConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", THLoadingButton.class);
    view2131492899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnConfirm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editTextOccupation, "field 'editTextOccupation' and method 'onClickOccupation'");
    target.editTextOccupation = Utils.castView(view, R.id.editTextOccupation, "field 'editTextOccupation'", FixLabelEditText.class);
    view2131492941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOccupation(p0);
      }
    });
    target.editTextContactInfo = Utils.findRequiredViewAsType(source, R.id.editTextContactInfo, "field 'editTextContactInfo'", FixLabelEditText.class);
    target.editTextController = Utils.findRequiredViewAsType(source, R.id.editTextController, "field 'editTextController'", FixLabelEditText.class);
    target.editTextBeneficiary = Utils.findRequiredViewAsType(source, R.id.editTextBeneficiary, "field 'editTextBeneficiary'", FixLabelEditText.class);
    // The two record buttons each forward to their own handler, onClickBtnRecorFalse and
    // onClickBtnRecorTrue, as named on the target.
    view = Utils.findRequiredView(source, R.id.btnRecordFalse, "field 'btnRecordFalse' and method 'onClickBtnRecorFalse'");
    target.btnRecordFalse = Utils.castView(view, R.id.btnRecordFalse, "field 'btnRecordFalse'", THCheckButton.class);
    view2131492903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnRecorFalse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecordTrue, "field 'btnRecordTrue' and method 'onClickBtnRecorTrue'");
    target.btnRecordTrue = Utils.castView(view, R.id.btnRecordTrue, "field 'btnRecordTrue'", THCheckButton.class);
    view2131492906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnRecorTrue(p0);
      }
    });
    // editTextTax is wired after the record buttons but follows the same find, cast, store and
    // listen sequence.
    view = Utils.findRequiredView(source, R.id.editTextTax, "field 'editTextTax' and method 'onClickTax'");
    target.editTextTax = Utils.castView(view, R.id.editTextTax, "field 'editTextTax'", FixLabelEditText.class);
    view2131492945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTax(p0);
      }
    });
    target.editTextRecordDetail = Utils.findRequiredViewAsType(source, R.id.editTextRecordDetail, "field 'editTextRecordDetail'", FixLabelEditText.class);
    target.layoutStatement = Utils.findRequiredViewAsType(source, R.id.layoutStatement, "field 'layoutStatement'", RelativeLayout.class);
    target.checkBoxStatement = Utils.findRequiredViewAsType(source, R.id.checkBoxStatement, "field 'checkBoxStatement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agreementTextView, "field 'agreementTextView' and method 'onClickAgreementText'");
    target.agreementTextView = Utils.castView(view, R.id.agreementTextView, "field 'agreementTextView'", MiratiaTextView.class);
    view2131492873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no argument, so the clicked view p0 is dropped.
        target.onClickAgreementText();
      }
    });
    // imgBack fills no target field; its only reference lives here so its listener can be cleared
    // later.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view2131492975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Colors need the theme as well as the resources, while strings need only the resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Both colors are resolved once at bind time with the context's theme.
    target.textPrimaryColor = Utils.getColor(res, theme, R.color.text_primary);
    target.textSecondoryColor = Utils.getColor(res, theme, R.color.text_secondary);
    // Every string is copied into a plain target field once, so the activity reads these labels,
    // hints and alerts without touching Resources again.
    target.lableOccupation = res.getString(R.string.occupation);
    target.lableContactInfo = res.getString(R.string.contact_info);
    target.lableController = res.getString(R.string.actual_controller);
    target.lableBeneficiary = res.getString(R.string.actual_beneficiary);
    target.lableTaxInfo = res.getString(R.string.tax_resident);
    target.badRecordHint = res.getString(R.string.bad_record_hint);
    target.taxOnlyChina = res.getString(R.string.only_china_tax_resident);
    target.taxNotChina = res.getString(R.string.not_china_tax_resident);
    target.taxChinaAndOhter = res.getString(R.string.china_and_other_tax_resident);
    target.lableText = res.getString(R.string.personinfo_lable);
    target.tipText = res.getString(R.string.personinfo_tip);
    target.lableRealName = res.getString(R.string.account_real_name);
    target.lableIdNum = res.getString(R.string.id_num);
    target.lableCountry = res.getString(R.string.countryinfo);
    target.lableAddress = res.getString(R.string.address);
    target.china = res.getString(R.string.china);
    target.lableExpiryDate = res.getString(R.string.expiry_date);
    target.personalTaxSubTitle = res.getString(R.string.personal_tax_sub_title);
    target.longTermEffective = res.getString(R.string.long_term_effective);
    // The field name and the resource name differ here: personalInfoChooseError holds
    // personinfo_choose_country_dialog_add.
    target.personalInfoChooseError = res.getString(R.string.personinfo_choose_country_dialog_add);
    target.hasKonwString = res.getString(R.string.has_know);
    target.recomendString = res.getString(R.string.kindly_recomend);
    target.idDifferentString = res.getString(R.string.id_different);
    target.crsChangeString = res.getString(R.string.crs_change);
    target.verfyingIdString = res.getString(R.string.verfying_id);
    target.unUpdatedIdString = res.getString(R.string.un_update_id);
    target.giveUpChange = res.getString(R.string.give_up_change);
    target.saveAndSubmit = res.getString(R.string.save_and_submit);
    target.chooseOccupationHint = res.getString(R.string.choose_occupation);
    target.controllerHint = res.getString(R.string.hint_controller);
    target.beneficiaryHint = res.getString(R.string.hint_beneficiary);
    target.hintInputAddress = res.getString(R.string.input_address);
    target.alertChooseValidDate = res.getString(R.string.alter_choose_validedate);
    target.checkAgreementString = res.getString(R.string.check_agreement);
    target.contractEmptyStr = res.getString(R.string.your_contact_type_empty);
    target.modifySuccessStr = res.getString(R.string.personal_modify_success);
    target.chooseTaxResidentStr = res.getString(R.string.choose_tax_resident);
    target.beneficiaryAlert = res.getString(R.string.alert_beneficiary);
    target.controllerAlert = res.getString(R.string.alter_controller);
    target.hintChooseValidDate = res.getString(R.string.choose_validedate);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are cleared; the colors and strings copied by the constructor stay on the
    // target.
    target.titleDesTextView = null;
    target.fragment = null;
    target.scrollView = null;
    target.editTextName = null;
    target.editTextIdNum = null;
    target.editTextCountry = null;
    target.editTextAddress = null;
    target.editTextExpiryDate = null;
    target.btnConfirm = null;
    target.editTextOccupation = null;
    target.editTextContactInfo = null;
    target.editTextController = null;
    target.editTextBeneficiary = null;
    target.btnRecordFalse = null;
    target.btnRecordTrue = null;
    target.editTextTax = null;
    target.editTextRecordDetail = null;
    target.layoutStatement = null;
    target.checkBoxStatement = null;
    target.agreementTextView = null;

    // Listeners are removed before the references are dropped so the views can no longer call back
    // into the target.
    view2131492937.setOnClickListener(null);
    view2131492937 = null;
    view2131492938.setOnClickListener(null);
    view2131492938 = null;
    view2131492899.setOnClickListener(null);
    view2131492899 = null;
    view2131492941.setOnClickListener(null);
    view2131492941 = null;
    view2131492903.setOnClickListener(null);
    view2131492903 = null;
    view2131492906.setOnClickListener(null);
    view2131492906 = null;
    view2131492945.setOnClickListener(null);
    view2131492945 = null;
    view2131492873.setOnClickListener(null);
    view2131492873 = null;
    view2131492975.setOnClickListener(null);
    view2131492975 = null;

    // Cleared last so a repeated unbind hits the guard above.
    this.target = null;
  }
}
