/*
 * Binds a UserAuthPersonInfoView to its layout. The constructor fetches each required child from
 * the source view into the target's fields. It wires six click targets to the target's handlers
 * (occupation, the two record buttons, tax, confirm and the statement row) and copies fourteen
 * string resources. unbind clears the nine view fields and six listeners and then the target, and
 * it may run only once.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.thcommonui.api.button.THCheckButton;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.userlogin.app.R;

public class UserAuthPersonInfoView_ViewBinding<T extends UserAuthPersonInfoView> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null as its already-cleared signal.
     */
    protected T target;

    /**
     * One raw view per click binding. unbind needs them to detach listeners, including the
     * statement row, which has no field on the target.
     */
    private View viewEditTextOccupation;
    private View viewBtnRecordFalse;
    private View viewBtnRecordTrue;
    private View viewEditTextTax;
    private View viewBtnConfirm;
    private View viewLayoutStatement;

    /**
     * Runs on the UI thread with source already holding the inflated layout. Every id looked up
     * here is required, so a missing or mistyped child throws during construction instead of
     * failing later.
     */
    @UiThread
    public UserAuthPersonInfoView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The occupation field is bound both as a field and as a click target. Selection is driven
        // through onClickOccupation.
        view = Utils.findRequiredView(source, R.id.editTextOccupation, "field 'editTextOccupation' and method 'onClickOccupation'");
        target.editTextOccupation = Utils.castView(view, R.id.editTextOccupation, "field 'editTextOccupation'", FixLabelEditText.class);
        viewEditTextOccupation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOccupation(p0);
            }
        });
        target.editTextController = Utils.findRequiredViewAsType(source, R.id.editTextController, "field 'editTextController'", FixLabelEditText.class);
        target.editTextBeneficiary = Utils.findRequiredViewAsType(source, R.id.editTextBeneficiary, "field 'editTextBeneficiary'", FixLabelEditText.class);
        // The two record buttons are bound separately to onClickBtnRecorFalse and
        // onClickBtnRecorTrue. Any choice between them happens in those handlers, not here.
        view = Utils.findRequiredView(source, R.id.btnRecordFalse, "field 'btnRecordFalse' and method 'onClickBtnRecorFalse'");
        target.btnRecordFalse = Utils.castView(view, R.id.btnRecordFalse, "field 'btnRecordFalse'", THCheckButton.class);
        viewBtnRecordFalse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnRecorFalse(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRecordTrue, "field 'btnRecordTrue' and method 'onClickBtnRecorTrue'");
        target.btnRecordTrue = Utils.castView(view, R.id.btnRecordTrue, "field 'btnRecordTrue'", THCheckButton.class);
        viewBtnRecordTrue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnRecorTrue(p0);
            }
        });
        // The tax field is tappable as well as stored. Its clicks go to onClickTax.
        view = Utils.findRequiredView(source, R.id.editTextTax, "field 'editTextTax' and method 'onClickTax'");
        target.editTextTax = Utils.castView(view, R.id.editTextTax, "field 'editTextTax'", FixLabelEditText.class);
        viewEditTextTax = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTax(p0);
            }
        });
        // The record-detail field and the statement checkbox are stored only. No listener is
        // attached to them here.
        target.editTextRecordDetail = Utils.findRequiredViewAsType(source, R.id.editTextRecordDetail, "field 'editTextRecordDetail'", FixLabelEditText.class);
        target.checkBoxStatement = Utils.findRequiredViewAsType(source, R.id.checkBoxStatement, "field 'checkBoxStatement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClickBtnConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", THLoadingButton.class);
        viewBtnConfirm = view;
        // Debounced so that repeated quick taps on confirm reach onClickBtnConfirm once, rather
        // than once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBtnConfirm(p0);
            }
        });
        // Only the click is bound for this row, so the target gets no field for it. The view is
        // still kept locally so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.layoutStatement, "method 'onClickStatemengt'");
        viewLayoutStatement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStatemengt(p0);
            }
        });

        // Strings are resolved from the source view's resources once, at bind time. They stay on
        // the target after unbind.
        Resources res = source.getResources();
        target.lableOccupation = res.getString(R.string.occupation);
        target.lableController = res.getString(R.string.actual_controller);
        target.lableBeneficiary = res.getString(R.string.actual_beneficiary);
        target.lableTaxInfo = res.getString(R.string.tax_resident);
        target.badRecordHint = res.getString(R.string.bad_record_hint);
        target.badRecordAlert = res.getString(R.string.bad_record_alert);
        target.chooseOccupationHint = res.getString(R.string.choose_occupation);
        target.controllerHint = res.getString(R.string.hint_controller);
        target.controllerAlert = res.getString(R.string.alter_controller);
        target.beneficiaryHint = res.getString(R.string.hint_beneficiary);
        target.beneficiaryAlert = res.getString(R.string.alert_beneficiary);
        target.taxOnlyChina = res.getString(R.string.only_china_tax_resident);
        target.lableText = res.getString(R.string.personinfo_lable);
        target.tipText = res.getString(R.string.personinfo_tip);
    }

    /**
     * Throws IllegalStateException if called again after a successful unbind, because target is
     * then null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the target's references to the nine bound views. The target must not touch these
        // fields afterwards.
        target.editTextOccupation = null;
        target.editTextController = null;
        target.editTextBeneficiary = null;
        target.btnRecordFalse = null;
        target.btnRecordTrue = null;
        target.editTextTax = null;
        target.editTextRecordDetail = null;
        target.checkBoxStatement = null;
        target.btnConfirm = null;

        // Each stored view loses its listener before the reference is cleared. The listeners
        // capture target, so leaving them attached would keep it reachable from the views.
        viewEditTextOccupation.setOnClickListener(null);
        viewEditTextOccupation = null;
        viewBtnRecordFalse.setOnClickListener(null);
        viewBtnRecordFalse = null;
        viewBtnRecordTrue.setOnClickListener(null);
        viewBtnRecordTrue = null;
        viewEditTextTax.setOnClickListener(null);
        viewEditTextTax = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewLayoutStatement.setOnClickListener(null);
        viewLayoutStatement = null;

        // Cleared only after all other cleanup, so that it acts as the marker of a completed
        // unbind.
        this.target = null;
    }
}
