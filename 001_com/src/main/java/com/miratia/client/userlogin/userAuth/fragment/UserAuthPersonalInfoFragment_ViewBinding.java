/*
 * Binds UserAuthPersonalInfoFragment's views, click handlers and resource values in one
 * constructor pass over an inflated view tree, and releases the view bindings in unbind. The
 * constructor finds each required view by ID and stores it in a fragment field. It wires three
 * views to the fragment's click methods and keeps those three views in fields so their listeners
 * can be removed later. Colors and strings are read once from the source view's context. unbind
 * may run at most once per instance, and afterwards the fragment's view fields are null.
 */
package com.miratia.client.userlogin.userAuth.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.widget.BlueCheckButton;
import com.miratia.client.userlogin.userAuth.widget.DateChooseItem;
import com.miratia.client.userlogin.userAuth.widget.LocationChooseItem;
import com.miratia.client.userlogin.userAuth.widget.ProfessionChooseItem;

/**
 * Generic so that a subclass of the fragment can reuse this binding; target is held until unbind
 * clears it, and a null target marks a binding that has already been unbound.
 */
public class UserAuthPersonalInfoFragment_ViewBinding<T extends UserAuthPersonalInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the long-term check view that received a click listener, so unbind can detach it; the
   * next two fields do the same for next_step and contract_layout.
   */
  private View view839516393;

  private View view839516368;

  private View view839516365;

  /**
   * Must run on the UI thread, and source must already contain every ID looked up here. Butter
   * Knife's findRequired helpers throw IllegalStateException naming the quoted field or method
   * when an ID is missing or its view has the wrong type, so a layout change that drops or retypes
   * a view fails here instead of later.
   */
  @UiThread
  public UserAuthPersonalInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.personalInfoIntro = Utils.findRequiredViewAsType(source, R.id.personal_info_intro, "field 'personalInfoIntro'", MiratiaTextView.class);
    target.checkPersonalInfo = Utils.findRequiredViewAsType(source, R.id.check_personal_info, "field 'checkPersonalInfo'", MiratiaTextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", MiratiaTextView.class);
    target.credentialsCode = Utils.findRequiredViewAsType(source, R.id.credentials_code, "field 'credentialsCode'", MiratiaTextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", MiratiaTextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", MiratiaTextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", MiratiaTextView.class);
    target.contactType = Utils.findRequiredViewAsType(source, R.id.contact_type, "field 'contactType'", FixLabelEditText.class);
    target.fillDetailInfo = Utils.findRequiredViewAsType(source, R.id.fill_detail_info, "field 'fillDetailInfo'", MiratiaTextView.class);
    target.chooseNationality = Utils.findRequiredViewAsType(source, R.id.choose_nationality, "field 'chooseNationality'", LocationChooseItem.class);
    // The view is fetched untyped first because the same instance is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.long_term_check, "field 'longTermCheck' and method 'onLongTermChecked'");
    target.longTermCheck = Utils.castView(view, R.id.long_term_check, "field 'longTermCheck'", ImageView.class);
    view839516393 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The listener captures the final target,
    // so the view keeps the fragment reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onLongTermChecked();
      }
    });
    target.chooseCredentialValidity = Utils.findRequiredViewAsType(source, R.id.choose_credential_validity, "field 'chooseCredentialValidity'", DateChooseItem.class);
    target.chooseProfessionType = Utils.findRequiredViewAsType(source, R.id.choose_profession_type, "field 'chooseProfessionType'", ProfessionChooseItem.class);
    target.contactAddress = Utils.findRequiredViewAsType(source, R.id.contact_address, "field 'contactAddress'", MiratiaTextView.class);
    target.chooseCountry = Utils.findRequiredViewAsType(source, R.id.choose_country, "field 'chooseCountry'", LocationChooseItem.class);
    target.chooseDistrict = Utils.findRequiredViewAsType(source, R.id.choose_district, "field 'chooseDistrict'", LocationChooseItem.class);
    // The divider is stored as a plain View, so any view type at that ID is accepted.
    target.chooseDistrictDivider = Utils.findRequiredView(source, R.id.choose_district_divider, "field 'chooseDistrictDivider'");
    target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.detailed_address, "field 'detailedAddress'", FixLabelEditText.class);
    target.actualController = Utils.findRequiredViewAsType(source, R.id.actual_controller, "field 'actualController'", MiratiaTextView.class);
    target.inputController = Utils.findRequiredViewAsType(source, R.id.input_controller, "field 'inputController'", FixLabelEditText.class);
    target.actualBeneficiary = Utils.findRequiredViewAsType(source, R.id.actual_beneficiary, "field 'actualBeneficiary'", MiratiaTextView.class);
    target.inputBeneficiary = Utils.findRequiredViewAsType(source, R.id.input_beneficiary, "field 'inputBeneficiary'", FixLabelEditText.class);
    target.btnNoRecord = Utils.findRequiredViewAsType(source, R.id.btn_no_record, "field 'btnNoRecord'", BlueCheckButton.class);
    target.btnHasRecord = Utils.findRequiredViewAsType(source, R.id.btn_has_record, "field 'btnHasRecord'", BlueCheckButton.class);
    target.inputBadIntegrityRecord = Utils.findRequiredViewAsType(source, R.id.input_bad_integrity_record, "field 'inputBadIntegrityRecord'", FixLabelEditText.class);
    target.contractCheck = Utils.findRequiredViewAsType(source, R.id.contract_check, "field 'contractCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onNextStepClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", MiratiaTextView.class);
    view839516368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onNextStepClicked();
      }
    });
    // contract_layout is bound only for its click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.contract_layout, "method 'onContractClicked'");
    view839516365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      {
        if (Boolean.FALSE) {
          Log.v("hackbyte ", ClassVerifier.class.toString());
        }
      }

      @Override
      public void doClick(View p0) {
        target.onContractClicked();
      }
    });

    // Resource values come from the source view's context, and the color is resolved against its
    // theme; unbind does not reset them, so they stay readable after the views are released.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.blueColor = Utils.getColor(res, theme, R.color.primary_blue);
    target.checkIdentityInfo = res.getString(R.string.please_check_identity_info);
    target.identityInfo = res.getString(R.string.identity_info);
    target.fillDetailInfoStr = res.getString(R.string.please_fill_detail_info);
    target.detailInfoStr = res.getString(R.string.detail_info);
    target.yourContactAddressStr = res.getString(R.string.your_contact_address);
    target.contactAddressStr = res.getString(R.string.contact_address);
    target.yourActualControllerStr = res.getString(R.string.your_actual_controller);
    target.actualControllerStr = res.getString(R.string.actual_controller);
    target.yourActualBeneficiaryStr = res.getString(R.string.your_actual_beneficiary);
    target.actualBeneficiaryStr = res.getString(R.string.actual_beneficiary);
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields lets the view tree be collected while the fragment object lives on;
    // any code that reads these fields after unbind gets null.
    target.personalInfoIntro = null;
    target.checkPersonalInfo = null;
    target.realName = null;
    target.credentialsCode = null;
    target.gender = null;
    target.age = null;
    target.birthday = null;
    target.contactType = null;
    target.fillDetailInfo = null;
    target.chooseNationality = null;
    target.longTermCheck = null;
    target.chooseCredentialValidity = null;
    target.chooseProfessionType = null;
    target.contactAddress = null;
    target.chooseCountry = null;
    target.chooseDistrict = null;
    target.chooseDistrictDivider = null;
    target.detailedAddress = null;
    target.actualController = null;
    target.inputController = null;
    target.actualBeneficiary = null;
    target.inputBeneficiary = null;
    target.btnNoRecord = null;
    target.btnHasRecord = null;
    target.inputBadIntegrityRecord = null;
    target.contractCheck = null;
    target.nextStep = null;

    // Detaching the listeners drops each anonymous listener's reference to the fragment; the
    // constructor always sets these fields, so they are non-null whenever target is.
    view839516393.setOnClickListener(null);
    view839516393 = null;
    view839516368.setOnClickListener(null);
    view839516368 = null;
    view839516365.setOnClickListener(null);
    view839516365 = null;

    // Cleared last so the guard at the top rejects a repeat call.
    this.target = null;
  }
}
