/*
 * Dialog fragment where the user types a six-character check code before subscribing to a private
 * fund. setBuyInfo must be called before the dialog is shown, so the fund code and bundle id exist
 * when Confirm is pressed. Confirm passes the typed text to the presenter, which calls back into
 * the view methods implemented here. A verified code opens the subscription flow with that code
 * attached. The third reported rejection, or a tap on the link in the phone tip, closes the dialog
 * and opens PhoneNumInputActivity for the same fund.
 */
package com.miratia.client.thcommonui.api.risk.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.risk.callback.FundPrivateSubcribeCodeDialogCallBack;
import com.miratia.client.thcommonui.api.risk.presenter.FundPrivateSubcribeCodeDialogPresenter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class FundPrivateSubcribeCodeDialog extends ThBaseDialogFragment implements FundPrivateSubcribeCodeDialogCallBack.FundPrivateSubcribeCodeDialogView {
    /**
     * Created only when the fragment is added, which is why the show and dismiss methods check for
     * null.
     */
    private MiratiaLoadingDialog mLoadingDialog;
    @BindView(R.id.editText)
    MiratiaEditText editText;
    @BindView(R.id.tvPhoneTip)
    MiratiaTextView tvPhoneTip;

    /**
     * R.id.btnCancle
     */
    @BindView(R.id.btnCancle)
    MiratiaButton btnCancle;

    /**
     * R.id.btnConfirm
     */
    @BindView(R.id.btnConfirm)
    MiratiaButton btnConfirm;
    /**
     * presenter
     */
    private FundPrivateSubcribeCodeDialogPresenter mPresenter;
    /**
     * fcode
     */
    private String fundCode;
    /**
     * bundleId
     */
    private String currentBundleId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Tapping outside does not close the dialog, so a half-typed code is not lost by accident.
        getDialog().setCanceledOnTouchOutside(false);
        View contentView = inflater.inflate(R.layout.dialog_fundprivate_subcribcode, null);
        // Binding must come before initViews, which uses tvPhoneTip.
        ButterKnife.bind(this, contentView);
        initViews();
        return contentView;
    }

    private void initViews() {
        tvPhoneTip.setMovementMethod(LinkMovementMethod.getInstance());
        mPresenter = new FundPrivateSubcribeCodeDialogPresenter(this);
        // getString, getActivity and the colour lookup need an attached activity. If the fragment
        // is not added, the clickable span is skipped and mLoadingDialog stays null.
        if (isAdded()) {
            TextStyleConvertUtils.setClickTextSpan(tvPhoneTip, getString(R.string.fundprivte_subcheckcode_phonetip), 29, 36, ContextCompat.getColor(getActivity(), R.color.primary_blue),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPhoneNumInputActivity();
                    }
                });
            mLoadingDialog = new MiratiaLoadingDialog(getActivity(), true);
        }
    }

    @OnClick(R.id.btnCancle)
    public void onBtnCancleClick() {
        this.dismissAllowingStateLoss();
    }

    @OnClick(R.id.btnConfirm)
    public void onBtnConfirmClick() {
        //检查校验码是否正确
        mPresenter.checkCode(editText.getText().toString(), fundCode);

    }

    @Override
    public void checkcodeCantNull() {
        ToastUtil.showMsg(getString(R.string.input_buycheckcode_hint));
    }

    @Override
    public void checkcodeLengthError() {
        ToastUtil.showMsg(R.string.checkcode_must6);
    }

    @Override
    public void showLoadingDialog() {
        if (null != mLoadingDialog) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void checkCodeSuccess(String code) {
        //校验码输入正确则进入认购
        TradeParams tradeParams = new TradeParams();
        // Builds the trade from the fund code given in setBuyInfo plus the verified code, with a
        // fixed fundStatus literal.
        tradeParams.fundCode = fundCode;
        tradeParams.codeInfo = code;
        tradeParams.fundStatus = "1";
        TradeSkipInterface.toPrivateFundSubcribe(currentBundleId, tradeParams);
        this.dismissAllowingStateLoss();
    }

    @Override
    public void checkCodeFailTimes(int times) {
        //第一次和第二次输入错误
        if (times == 1) {
            ToastUtil.showMsg(R.string.checkcode_error_1);
            editText.setText("");
        } else if (times == 2) {
            ToastUtil.showMsg(R.string.checkcode_error_2);
            editText.setText("");
        } else if (times == 3) {
            //连续三次错误
            ToastUtil.showMsg(R.string.checkcode_error_3);
            openPhoneNumInputActivity();
        }
    }

    @Override
    public void showParamsErrorToast() {
        ToastUtil.showMsg(R.string.params_error);
    }

    /**
     * open 输入手机号界面
     */
    private void openPhoneNumInputActivity() {
        // Dismisses first, then starts the activity with fundCode. That activity shows a toast on
        // OK if the code is empty.
        this.dismissAllowingStateLoss();
        startActivity(PhoneNumInputActivity.newIntent(fundCode));
    }

    /**
     * set bundleId and fcode
     *
     * @param currentBundleId
     * @param fcode
     */
    public void setBuyInfo(String currentBundleId, String fcode) {
        // Stores the values that checkCode, checkCodeSuccess and openPhoneNumInputActivity read
        // later. Until this is called, both fields are null.
        this.currentBundleId = currentBundleId;
        this.fundCode = fcode;
    }
}
