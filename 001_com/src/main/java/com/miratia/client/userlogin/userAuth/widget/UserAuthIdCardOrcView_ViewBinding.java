/*
 * Binds a UserAuthIdCardOrcView to its layout. The constructor looks up each required child of the
 * source view and stores it in the target's fields. It routes clicks on the upload button, country
 * field, expiry-date field and confirm button to the target's handlers, and copies fourteen string
 * resources into the target. unbind reverses the view fields and listeners and may be called only
 * once per binding.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.userlogin.app.R;

/**
 * Holds the bound view between construction and unbind. A null value marks the binding as already
 * cleared.
 */
public class UserAuthIdCardOrcView_ViewBinding<T extends UserAuthIdCardOrcView> implements Unbinder {
    protected T target;

    /**
     * Raw views that carry click listeners. They are kept only so unbind can detach those
     * listeners.
     */
    private View viewBtnUpload;
    private View viewEditTextCountry;
    private View viewEditTextExpiryDate;
    private View viewBtnConfirm;

    /**
     * Must run on the UI thread after the layout containing every referenced id has been inflated
     * into source. A missing id or a view of the wrong class makes the ButterKnife Utils lookup
     * throw, with the quoted description naming the field or method.
     */
    @UiThread
    public UserAuthIdCardOrcView_ViewBinding(final T target, View source) {
        this.target = target;

        target.layoutIdInfo = Utils.findRequiredViewAsType(source, R.id.layoutIdInfo, "field 'layoutIdInfo'", LinearLayout.class);
        View view;
        // Found once as a plain View so the same instance can serve three roles: it is cast for
        // the field, remembered for unbind, and given the listener.
        view = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload' and method 'onClickBtnUpload'");
        target.btnUpload = Utils.castView(view, R.id.btnUpload, "field 'btnUpload'", THLoadingButton.class);
        viewBtnUpload = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the
        // current one has been posted through. Rapid taps on upload therefore reach
        // onClickBtnUpload once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnUpload(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MiratiaTextView.class);
        target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", FixLabelEditText.class);
        target.editTextIdNum = Utils.findRequiredViewAsType(source, R.id.editTextIdNum, "field 'editTextIdNum'", FixLabelEditText.class);
        // The country field is clickable rather than typed into. Taps go to onClickCountry.
        view = Utils.findRequiredView(source, R.id.editTextCountry, "field 'editTextCountry' and method 'onClickCountry'");
        target.editTextCountry = Utils.castView(view, R.id.editTextCountry, "field 'editTextCountry'", FixLabelEditText.class);
        viewEditTextCountry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCountry(p0);
            }
        });
        target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", FixLabelEditText.class);
        // Taps on the expiry-date field go to onClickExpiryDate, in the same way as the country
        // field.
        view = Utils.findRequiredView(source, R.id.editTextExpiryDate, "field 'editTextExpiryDate' and method 'onClickExpiryDate'");
        target.editTextExpiryDate = Utils.castView(view, R.id.editTextExpiryDate, "field 'editTextExpiryDate'", FixLabelEditText.class);
        viewEditTextExpiryDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickExpiryDate(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClickBtnConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", THLoadingButton.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnConfirm(p0);
            }
        });

        // Strings come from the source view's resources, so they follow that view's locale and
        // configuration at bind time. They are plain values, and unbind does not clear them.
        Resources res = source.getResources();
        target.lableRealName = res.getString(R.string.account_real_name);
        target.lableIdNum = res.getString(R.string.id_num);
        target.lableCountry = res.getString(R.string.countryinfo);
        target.lableAddress = res.getString(R.string.address);
        target.china = res.getString(R.string.china);
        target.lableExpiryDate = res.getString(R.string.expiry_date);

        target.hintInputRealName = res.getString(R.string.input_realname);
        target.hintInputIdNum = res.getString(R.string.input_idnum);
        target.hintInputAddress = res.getString(R.string.input_address);
        target.hintChooseValidDate = res.getString(R.string.choose_validedate);

        target.alertChooseValidDate = res.getString(R.string.alter_choose_validedate);
        target.uploadIdCardTip = res.getString(R.string.upload_idcard_tip);
        target.verifyIdentityLable = res.getString(R.string.verify_identity_lable);
        target.validDateLong = res.getString(R.string.long_term_effective);
    }

    /**
     * Callers must call this exactly once. A second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's view fields drops its references to the layout. Any later use of
        // them by the target needs a fresh binding.
        target.layoutIdInfo = null;
        target.btnUpload = null;
        target.tvTitle = null;
        target.editTextName = null;
        target.editTextIdNum = null;
        target.editTextCountry = null;
        target.editTextAddress = null;
        target.editTextExpiryDate = null;
        target.btnConfirm = null;

        // Each listener is removed before its view reference is dropped, so the anonymous
        // listeners, which capture target, no longer tie it to the views.
        viewBtnUpload.setOnClickListener(null);
        viewBtnUpload = null;
        viewEditTextCountry.setOnClickListener(null);
        viewEditTextCountry = null;
        viewEditTextExpiryDate.setOnClickListener(null);
        viewEditTextExpiryDate = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;

        // Cleared last, so an exception in the steps above leaves the binding still marked as
        // active.
        this.target = null;
    }
}
