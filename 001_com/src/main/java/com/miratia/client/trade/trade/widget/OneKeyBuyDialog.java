/*
 * A dialog fragment that shows a one-key-buy offer, taken from the OneKeyBuyResp in its arguments,
 * and lets the user switch the feature on. onCreateView binds the views and then runs
 * initExtraData, initViews and initViewData in that order, because the response has to be read
 * before any text or button state can be shown. The open button is handed to a presenter built
 * with this dialog as its view, and the dialog implements that contract's loading and success
 * methods. On success the caller's callback runs, event 1062 is posted and the dialog dismisses
 * itself; the close icon reports onClose and dismisses.
 */
package com.miratia.client.trade.trade.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.DashLineView;
import com.miratia.client.thcommonui.api.button.MiratiaRepeatClickProtectButton;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.trade.R;
import com.miratia.client.trade.trade.contract.OneKeyBuyDialogContract;
import com.miratia.client.trade.trade.presenter.OneKeyBuyDialogPresenter;

public class OneKeyBuyDialog extends ThBaseDialogFragment implements OneKeyBuyDialogContract.OneKeyBuyDialogView {

    /**
     * Bound by ButterKnife and passed to applyCashColorSpans for all four description lines.
     */
    @BindColor(R.color.alert_red)
    int red;

    @BindView(R.id.tv1)
    MiratiaTextView tv1;
    @BindView(R.id.tv2)
    MiratiaTextView tv2;
    @BindView(R.id.tv3)
    MiratiaTextView tv3;
    @BindView(R.id.tv4)
    MiratiaTextView tv4;

    @BindView(R.id.dashline1)
    DashLineView dashline1;
    @BindView(R.id.dashline2)
    DashLineView dashline2;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.btn)
    MiratiaRepeatClickProtectButton btn;
    @BindView(R.id.layoutAgeenment)
    LinearLayout layoutAgeenment;

    /**
     * Stays null when no arguments were set, and then initViewData leaves every view as the layout
     * defines it.
     */
    private OneKeyBuyResp mOneKeyBuyResp;
    /**
     * Optional; when it is null, close and success still dismiss the dialog, but nobody is told.
     */
    private OneKeyBuyOpenCallBack mCallBack;
    /**
     * Created on the first showLoading and reused after that, so repeated requests share one
     * dialog.
     */
    private MiratiaLoadingDialog mLoadingDialog;

    private OneKeyBuyDialogPresenter mPresenter;


    /**
     * Returns this so it can be chained after newInstance.
     */
    public OneKeyBuyDialog setCallBack(OneKeyBuyOpenCallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title bar has to be removed before the dialog's content view is set, and the
        // fragment sets that content only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background leaves only the layout's own shape visible.
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawableResource(com.miratia.client.thcommonui.api.R.color.transparent);

        View view = inflater.inflate(R.layout.dialog_onekeybuy, container, false);
        ButterKnife.bind(this, view);

        initExtraData();
        initViews();
        initViewData();

        return view;
    }

    private void initExtraData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The key must match the one that newInstance writes.
            mOneKeyBuyResp = (OneKeyBuyResp) arguments.getSerializable("oneKeyBuyResp");
        }
    }

    private void initViews() {

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // While the offer is not yet open, the button is usable only while the agreement
                // box is ticked.
                btn.setEnabled(isChecked);
            }
        });

        // getActivity is needed for colours and dp conversion, and it is null when the fragment is
        // not attached.
        if (isAdded()) {
            dashline1.setDashColor(ContextCompat.getColor(getActivity(), R.color.gray_text_light));
            dashline1.setOrentation(2);

            dashline2.setDashColor(ContextCompat.getColor(getActivity(), R.color.gray_text_light));
            dashline2.setOrentation(2);

            // Enlarges the checkbox's touch area by 20dp, converted to pixels for the current
            // screen.
            ViewCalculateUtils.getInstance().increaseTouchDelegate(checkBox, ViewCalculateUtils.getInstance().dip2px(getActivity(), 20f));
        }
    }

    private void initViewData() {
        if (mOneKeyBuyResp != null) {

            // If the feature is already open, the button is disabled, shows "is open" and the
            // agreement row is hidden. Otherwise the button follows the checkbox; for example, an
            // unticked box leaves it disabled until the listener above enables it.
            if (OneKeyBuyResp.isOpen.equals(mOneKeyBuyResp.getStatus())) {
                btn.setEnabled(false);
                btn.setText(R.string.isopen);
                layoutAgeenment.setVisibility(View.GONE);
            } else {
                btn.setEnabled(checkBox.isChecked());
                btn.setText(R.string.open_onekeybuy);
                layoutAgeenment.setVisibility(View.VISIBLE);
            }

            // Each empty description line keeps the layout's default text instead of being
            // blanked.
            if (!StringUtils.isEmpty(mOneKeyBuyResp.getFirstLineDesc())) {
                tv1.setText(TextStyleConvertUtils.applyCashColorSpans(mOneKeyBuyResp.getFirstLineDesc(), true, red));
            }
            if (!StringUtils.isEmpty(mOneKeyBuyResp.getSecondLineDesc())) {
                tv2.setText(TextStyleConvertUtils.applyCashColorSpans(mOneKeyBuyResp.getSecondLineDesc(), true, red));
            }
            if (!StringUtils.isEmpty(mOneKeyBuyResp.getThirdLineDesc())) {
                tv3.setText(TextStyleConvertUtils.applyCashColorSpans(mOneKeyBuyResp.getThirdLineDesc(), true, red));
            }
            if (!StringUtils.isEmpty(mOneKeyBuyResp.getFourthLineDesc())) {
                tv4.setText(TextStyleConvertUtils.applyCashColorSpans(mOneKeyBuyResp.getFourthLineDesc(), true, red));
            }
        }

    }

    /**
     * Stores the response under the key that initExtraData reads; it is serialized, so the dialog
     * can work from a copy.
     */
    public static OneKeyBuyDialog newInstance(OneKeyBuyResp oneKeyBuyResp) {
        OneKeyBuyDialog dialog = new OneKeyBuyDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("oneKeyBuyResp", oneKeyBuyResp);
        dialog.setArguments(bundle);
        return dialog;
    }

    @OnClick(R.id.close_iv)
    public void onClickClose() {
        if (mCallBack != null)
            mCallBack.onClose();
        // Allowing state loss lets the dialog close even after the host has saved its state, where
        // a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tvOneKeyBuyAgreenment)
    public void onClickAgreement() {

        // Does nothing without an agreement address; the host activity must be a
        // BaseFragmentActivity for the cast to succeed.
        if (mOneKeyBuyResp != null && !StringUtils.isEmpty(mOneKeyBuyResp.getServiceAgreementAddr()))
            H5AndNativeSkipManager.getInstance().openNormalH5Page(((BaseFragmentActivity) getActivity()).getActivityApplication()
                    , mOneKeyBuyResp.getServiceAgreementAddr());

    }

    @OnClick(R.id.btn)
    public void onClickOpen() {

        // The presenter is built on the first tap and reused for later taps.
        if (null == mPresenter) {
            mPresenter = new OneKeyBuyDialogPresenter(this);
        }

        mPresenter.setOneKeyBuySts();
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new MiratiaLoadingDialog(getContext());
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing if loading was never shown.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void callBackOpenSuccess() {
        if (mCallBack != null)
            mCallBack.openSuccess();
        // Event 1062 goes to any event-bus subscribers after the caller's callback has run and
        // before the dialog closes.
        EventBusUtils.post(1062);
        dismissAllowingStateLoss();
    }

    /**
     * Lets the opener react to the user closing the dialog or to a successful open.
     */
    public interface OneKeyBuyOpenCallBack {

        void onClose();

        void openSuccess();

    }

}
