/*
 * Bottom dialog showing a tax declaration form with two groups of check buttons and an alert line.
 * ButterKnife binds the fields in initViews, and initViewData then sets their defaults. Choosing
 * btnRecordTrue, btnRecordOnlyNotChina or btnRecordBoth switches the alert to the error text.
 * Confirm only notifies OnClickListener and does not pass which buttons are checked.
 */
package com.miratia.client.userlogin.userAuth.widget;

import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.thcommonui.api.button.THCheckButton;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THTitleBottomDialog;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;
import com.miratia.client.userlogin.app.R;

public class TaxInfoBottomDialog extends THTitleBottomDialog {

    @BindView(R.id.tvAlert)
    ErrorAlertTextView tvAlert;
    @BindView(R.id.btnRecordFalse)
    THCheckButton btnRecordFalse;
    @BindView(R.id.btnRecordTrue)
    THCheckButton btnRecordTrue;
    @BindView(R.id.btnRecordOnlyChina)
    THCheckButton btnRecordOnlyChina;
    @BindView(R.id.btnRecordOnlyNotChina)
    THCheckButton btnRecordOnlyNotChina;
    @BindView(R.id.btnRecordBoth)
    THCheckButton btnRecordBoth;

    @BindString(R.string.tax_declare_text_auth)
    String errorAlerNomalText;
    @BindString(R.string.personinfo_choose_country_dialog_add)
    String errorAlerErrorText;

    /**
     * Optional; when it is null the positive button still dismisses.
     */
    private OnClickListener onClickListener;


    @Override
    public int getContentViewId() {
        return R.layout.dialog_userauth_taxinfo;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Binding fills the fields and click handlers that initViewData and the onClick methods
        // use, so it has to run before initViewData touches them.
        ButterKnife.bind(this, rootView);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mTitleTv.setText(R.string.tax_declaration);
        mPositiveBtn.setText(R.string.ok);
        mNegativeBtn.setText(R.string.cancel);

        //初始化TextView默认文字,同时设置各按钮的默认选中状态
        tvAlert.showNormalText(errorAlerNomalText);
        // Each run of initViewData resets the buttons to these defaults and the alert to the
        // normal text.
        btnRecordFalse.setChecked(true);
        btnRecordTrue.setChecked(false);

        btnRecordOnlyChina.setChecked(true);
        btnRecordOnlyNotChina.setChecked(false);
        btnRecordBoth.setChecked(false);

        setOnPositiveClickListener(new OnPositiveClickListener() {
            @Override
            public void onPositiveClick(THTitleBottomDialog dialog, View view) {
                if (onClickListener != null) {
                    onClickListener.onConfirmClick();
                }
                dismiss();
            }
        });

        setOnNegativeClickListener(new OnNegativeClickListener() {
            @Override
            public void onNegativeClick(THTitleBottomDialog dialog, View view) {
                dismiss();
            }
        });
    }

    /**
     * Only these three buttons have handlers, and none of them restores the normal text, so the
     * error stays shown after btnRecordFalse or btnRecordOnlyChina is chosen again.
     */
    @OnClick(R.id.btnRecordTrue)
    public void onClickBtnTrue(View view){
        tvAlert.showErrorlText(errorAlerErrorText);
    }

    @OnClick(R.id.btnRecordOnlyNotChina)
    public void onClickBtnRecordOnlyNotChina(View view){
        tvAlert.showErrorlText(errorAlerErrorText);
    }

    @OnClick(R.id.btnRecordBoth)
    public void onClickBtnRecordBoth(View view){
        tvAlert.showErrorlText(errorAlerErrorText);
    }



    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public interface OnClickListener {

        void onConfirmClick();
    }

}
