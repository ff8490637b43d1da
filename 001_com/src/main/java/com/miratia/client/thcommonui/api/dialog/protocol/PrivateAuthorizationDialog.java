/*
 * A dialog fragment that appears only when the user has not yet authorized. Calling show does not
 * display it at once. It stores the fragment manager and tag and has the presenter check
 * authorization. The presenter's callback then either calls the listener's onNext directly or
 * displays the dialog using the stored values. Tapping agree sends the agreement through the same
 * presenter, which advances and then dismisses the dialog on success.
 */
package com.miratia.client.thcommonui.api.dialog.protocol;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thutils.api.ToastUtil;

public class PrivateAuthorizationDialog extends ThBaseDialogFragment implements PrivateAuthDialogContract.PrivateAuthDialogView {

    @BindView(R.id.tabMode)
    Button agreeBtn;
    @BindView(R.id.decor_content_parent)
    ImageView closeButton;

    private MiratiaLoadingDialog loadingDialog;

    private PrivateAuthDialogPresenter mPresenter;

    /**
     * Notified through onNext both when the user is already authorized and after a successful
     * agreement; when null, advancing does nothing.
     */
    private GrantAuthorizationListener listener;
    private FragmentManager manager;
    private String tag;
    
    public interface GrantAuthorizationListener {

        void onNext();//跳转下个步骤的监听回调

    }

    public PrivateAuthorizationDialog() {

    }

    public void setListener(GrantAuthorizationListener listener) {
        this.listener = listener;
    }

    @Override
    protected float setDialogWidthScale() {
        return 0.8f;
    }

    @Override
    protected float setDialogHeightScale() {
        return 0.6f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Removes the title bar and makes the window background transparent so only the inflated
        // layout is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // outside Canceledtouch
        dialog.setCanceledOnTouchOutside(false);
        // 页面
        View view = inflater.inflate(com.miratia.client.thcommonui.api.R.layout.dialog_grant_authorization, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.decor_content_parent)
    public void onClose(View view) {
        // Closing only dismisses the dialog; the listener is not told, so the flow simply stops
        // here.
        dismiss();
    }

    @OnClick(R.id.tabMode)
    public void onAgree() {
        mPresenter.agreeAuthorize();
    }
    
    @Override
    public void show(FragmentManager manager, String tag) {
        this.manager = manager;
        this.tag = tag;
        // The presenter is created once and reused if show is called again; manager and tag are
        // stored first because the presenter's callback reads them.
        if (mPresenter == null)
            mPresenter = new PrivateAuthDialogPresenter(this);
        mPresenter.isAuthorizeUser();
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            // The top activity from the launcher agent is used as context because during the first
            // check the fragment has not yet been added, so it has no activity of its own.
            loadingDialog = new MiratiaLoadingDialog((Context) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get());
        }
        if (!loadingDialog.isShow()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        // Guarded so a dismiss before any show, or a second dismiss, does nothing.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showFundPrivateAuthDialog() {
        // Calls the base class show, bypassing this class's override so the authorization check is
        // not repeated.
        super.show(manager, tag);
    }

    @Override
    public void dismissFundPrivateAuthDialog() {
        dismissAllowingStateLoss();
    }

    @Override
    public void nextStep() {
        if (listener != null)
            listener.onNext();
    }

    @Override
    public void showErrorMsg() {
        ToastUtil.showMsg(getResources().getString(com.miratia.client.thcommonui.api.R.string.server_error));
    }

}
