/*
 * Connects a TaxResidentCountryView's fields, one click handler and three strings to an inflated
 * view hierarchy, and clears them again on unbind. The constructor looks up each required view by
 * id, then reads the strings from the source view's resources; unbind nulls every bound view field
 * and detaches the click listener. The constructor must run first and unbind may run only once,
 * because the second call finds target already null and throws.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

public class TaxResidentCountryView_ViewBinding<T extends TaxResidentCountryView> implements Unbinder {
  /**
   * Held so unbind can reach and clear the target's fields; a null value here means the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Kept apart from target.deleteThis so unbind can still remove the click listener after that
   * field is nulled.
   */
  private View deleteThisView;

  @UiThread
  public TaxResidentCountryView_ViewBinding(final T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view has
    // another type; the quoted text names the field in that error.
    target.taxResidentCountry = Utils.findRequiredViewAsType(source, R.id.tax_resident_country, "field 'taxResidentCountry'", LocationChooseItem.class);
    target.btnNoTaxNo = Utils.findRequiredViewAsType(source, R.id.btn_no_tax_no, "field 'btnNoTaxNo'", BlueCheckButton.class);
    target.tvChooseTaxCountryLable = Utils.findRequiredViewAsType(source, R.id.tvChooseTaxCountryLable, "field 'tvChooseTaxCountryLable'", MiratiaTextView.class);
    target.btnHasTaxNo = Utils.findRequiredViewAsType(source, R.id.btn_has_tax_no, "field 'btnHasTaxNo'", BlueCheckButton.class);
    target.taxNoInput = Utils.findRequiredViewAsType(source, R.id.tax_no_input, "field 'taxNoInput'", FixLabelEditText.class);
    target.btnNoProvideTaxNo = Utils.findRequiredViewAsType(source, R.id.btn_no_provide_tax_no, "field 'btnNoProvideTaxNo'", BlueCheckButton.class);
    target.btnNoObtainTaxNo = Utils.findRequiredViewAsType(source, R.id.btn_no_obtain_tax_no, "field 'btnNoObtainTaxNo'", BlueCheckButton.class);
    target.noTaxNoReasonInput = Utils.findRequiredViewAsType(source, R.id.no_tax_no_reason_input, "field 'noTaxNoReasonInput'", FixLabelEditText.class);
    target.noTaxNoLayout = Utils.findRequiredViewAsType(source, R.id.no_tax_no_layout, "field 'noTaxNoLayout'", LinearLayout.class);
    target.taxNoInputLayout = Utils.findRequiredViewAsType(source, R.id.tax_no_input_layout, "field 'taxNoInputLayout'", LinearLayout.class);
    target.noTaxNoReasonInputLayout = Utils.findRequiredViewAsType(source, R.id.no_tax_no_reason_input_layout, "field 'noTaxNoReasonInputLayout'", LinearLayout.class);
    target.noTaxNoReasonInputLable = Utils.findRequiredViewAsType(source, R.id.no_tax_registration_label, "field 'noTaxNoReasonInputLable'", MiratiaTextView.class);
    // Looked up once as a plain View so the same instance both fills the field and gets the
    // listener; the description names both so a missing id reports each.
    View view = Utils.findRequiredView(source, R.id.delete_this, "field 'deleteThis' and method 'onDeleteThisClicked'");
    target.deleteThis = Utils.castView(view, R.id.delete_this, "field 'deleteThis'", MiratiaTextView.class);
    deleteThisView = view;
    // ButterKnife's debouncing listener ignores further clicks until a runnable it posts to the
    // view runs, so a rapid double tap reaches onDeleteThisClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      {if (Boolean.FALSE) android.util.Log.v("hackbyte ",com.alipay.android.hackbyte.ClassVerifier.class.toString());}

      @Override
      public void doClick(View p0) {
        target.onDeleteThisClicked();
      }
    });
    target.viewSpace = Utils.findRequiredViewAsType(source, R.id.viewSpace, "field 'viewSpace'", Space.class);

    // Strings are resolved once, at bind time, from the source view's resources, so they follow
    // the configuration current then.
    Resources res = source.getResources();
    target.inputTaxRegistrationNo = res.getString(R.string.input_tax_registration_no);
    target.taxRegistrationNo = res.getString(R.string.tax_registration_no);
    target.inputNoTaxRegistrationReason = res.getString(R.string.input_no_tax_registration_no_reason);
    {if (Boolean.FALSE) android.util.Log.v("hackbyte ",com.alipay.android.hackbyte.ClassVerifier.class.toString());}
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taxResidentCountry = null;
    target.btnNoTaxNo = null;
    target.tvChooseTaxCountryLable = null;
    target.btnHasTaxNo = null;
    target.taxNoInput = null;
    target.btnNoProvideTaxNo = null;
    target.btnNoObtainTaxNo = null;
    target.noTaxNoReasonInput = null;
    target.noTaxNoLayout = null;
    target.taxNoInputLayout = null;
    target.noTaxNoReasonInputLayout = null;
    target.noTaxNoReasonInputLable = null;
    target.deleteThis = null;
    target.viewSpace = null;

    // Removing the listener drops the anonymous class's reference to target, which would otherwise
    // outlive unbind through the view.
    deleteThisView.setOnClickListener(null);
    deleteThisView = null;

    this.target = null;
  }
}
