/*
 * Links Yuebao payment for the signed-in user. It first checks the stored user flags and real-name
 * authentication. It then gets Alipay authorization and sends the resulting open id and auth code
 * to the server through AuthManagerRpcService. Only one request is tracked at a time, in
 * mCurrentRequest, and every asynchronous result reaches the caller only while its id still
 * matches and its activity is still alive. Outcomes go to the caller's Callback, whose two boolean
 * methods decide whether the helper also shows its own toasts and alerts. On the success code the
 * helper marks the user as opened and linked, saves the info and posts an event.
 */
package com.miratia.client.thcommonui.api.auth;

import android.os.SystemClock;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.alipayAuthor.AlipayAuthorUtils;
import com.miratia.client.thrpcservice.api.alipayAuthor.AuthResult;
import com.miratia.client.thrpcservice.api.alipayAuthor.OnAlipayAuthorListner;
import com.miratia.client.thrpcservice.api.authRpcService.AuthManagerRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.user.UserManager;

import java.lang.ref.WeakReference;

public class AddYEBPayHelper {
    /**
     * The field is volatile so that the double-checked locking below never hands another thread a
     * reference to a half-built instance.
     */
    private volatile static AddYEBPayHelper mSingleton;

    /**
     * Holds the only request whose results still count. Each start that reaches authorization
     * replaces it, and any older request's late results then fail the id check in
     * isRequestCallbackValid.
     */
    private AddYebRequest mCurrentRequest;

    public static AddYEBPayHelper getSingleton() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each building one.
        if (mSingleton == null) {
            synchronized (AddYEBPayHelper.class) {
                if (mSingleton == null) {
                    mSingleton = new AddYEBPayHelper();
                }
            }
        }
        return mSingleton;
    }

    private AddYEBPayHelper() {

    }

    /**
     * Returns true only when the user's link flag is already "1", and in that case the callback is
     * not called at all. Otherwise it returns false and the outcome arrives later through the
     * callback.
     */
    public boolean startAddYEBPay(BaseFragmentActivity activity, Callback callback) {
        return startAddYEBPayInternal(activity, callback, false);
    }

    /**
     * Like startAddYEBPay, but shows none of the not-authenticated or no-Yuebao alerts; the
     * callback alone reports those cases.
     */
    public boolean startAddYEBPayQuietly(BaseFragmentActivity activity, Callback callback) {
        return startAddYEBPayInternal(activity, callback, true);
    }

    /**
     * Throws on a null callback before reading any state; the activity is not checked here.
     */
    private boolean startAddYEBPayInternal(final BaseFragmentActivity activity, final Callback callback, boolean quietly) {
        if (callback == null) {
            throw new IllegalArgumentException("startAddYEBPay callback can't be null!");
        }

        boolean yebPayed = false;
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // The linked check comes first, so an already linked user skips both the authentication
        // check and the Yuebao check.
        if ("1".equals(userInfo.getLinkFlag())) {
            yebPayed = true;
        } else {
            if (!CheckAuthHelper.getInstance().isAuth()) {
                if (!quietly) {
                    showNotAuthAlert(activity, callback);
                }
                // onNoAuth fires right after the alert is shown, not when the user answers it.
                callback.onNoAuth();
            } else if (!"1".equals(userInfo.getYebFlag())) {
                // In quiet mode the alert is skipped even if the callback asks for it, but
                // onNoOpenYeb still fires.
                if (!quietly && callback.noOpenYebDefaultAction()) {
                    showNoOpenYebAlert(activity);
                }
                callback.onNoOpenYeb();
            } else {
                // Only this branch replaces mCurrentRequest. The not-authenticated and no-Yuebao
                // branches leave any earlier request current.
                mCurrentRequest = new AddYebRequest();
                mCurrentRequest.contextRef = new WeakReference<>(activity);
                mCurrentRequest.callback = callback;
                // Uses time since boot, which clock changes do not move, as the token that later
                // results are matched against.
                mCurrentRequest.id = SystemClock.elapsedRealtime();
                auth(mCurrentRequest);
            }
        }

        return yebPayed;
    }

    private void auth(final AddYebRequest request) {
        // If the activity is already gone, nothing is started and the callback never hears back.
        if (request.isContextValid()) {
            AlipayAuthorUtils.getInstance().auth(request.getContext(), new OnAlipayAuthorListner() {

                @Override
                public void onAuthorFail() {
                    // The toast shows even for a stale request; only the callback is gated on the
                    // request still being current.
                    ToastUtil.showMsg(R.string.alipay_author_fail);
                    if (isRequestCallbackValid(request.id)) {
                        request.callback.onFail(ResUtils.getApplication().getString(R.string.alipay_author_fail));
                    }
                }

                @Override
                public void onAuthorSuccess(AuthResult result) {
                    // A null result is handled exactly like an authorization failure.
                    if (result == null) {
                        ToastUtil.showMsg(R.string.alipay_author_fail);
                        if (isRequestCallbackValid(request.id)) {
                            request.callback.onFail(ResUtils.getApplication().getString(R.string.alipay_author_fail));
                        }
                    } else {
                        addYEBPay(request, result, request.id);
                    }
                }
            });
        }
    }

    /**
     * Continues the current request with an auth result obtained elsewhere (the entrance page).
     */
    public void addYEBPay(AuthResult result, long requestId) {
        // Pairs the given id with whatever request is current. A wrong id, or no current request,
        // makes the whole call do nothing.
        addYEBPay(mCurrentRequest, result, requestId);
    }

    /**
     * The dialog and RPC are created only for a current request. Callbacks and the dialog's
     * context come from mCurrentRequest, while the alerts use the passed request's context.
     */
    public void addYEBPay(final AddYebRequest request, AuthResult result, final long requestId) {
        if (isRequestCallbackValid(requestId)) {
            final MiratiaLoadingDialog loadingDialog = new MiratiaLoadingDialog(mCurrentRequest.getContext(), false);

            AuthManagerRpcService.openYebPay(result.getAlipayOpenId(), result.getAuthCode(), new RpcCallbackAdapter<AuthResponse>() {

                @Override
                public boolean useDefaultHandle() {
                    return false;
                }

                @Override
                public void onRpcStart() {
                    super.onRpcStart();
                    // The dialog is shown even if the request has gone stale. Both onRpcSuccess
                    // and onRpcFail dismiss it unconditionally, so it never stays up.
                    loadingDialog.show();

                    if (isRequestCallbackValid(requestId)) {
                        mCurrentRequest.callback.onStart();
                    }
                }

                @Override
                public void onRpcSuccess(AuthResponse response, boolean cache) {
                    super.onRpcSuccess(response, cache);

                    loadingDialog.dismiss();

                    // Exactly one outcome callback runs per response, chosen by retCode. A null
                    // response counts as a failure with the sign_yeb_fail text.
                    if (isRequestCallbackValid(requestId)) {
                        if (response == null) {
                            String message = ResUtils.getApplication().getString(R.string.sign_yeb_fail);
                            if (mCurrentRequest.callback.onFinishDefaultAction()) {
                                ToastUtil.showMsg(message);
                            }
                            mCurrentRequest.callback.onFail(message);
                        } else {
                            // For example, with retCode "000000" both flags become "1", the user
                            // info is saved and event 1036 is posted. Then retMsg is toasted if
                            // onFinishDefaultAction returns true, and onSuccess runs.
                            if ("000000".equals(response.retCode)) {
                                // success: mark YEB as opened and linked
                                UserInfo userInfor = UserManager.getInstance().getUserInfo();
                                userInfor.setYebFlag("1");
                                userInfor.setLinkFlag("1");

                                // The info is saved before the event and the callback, so both run
                                // after the stored flags are already updated.
                                UserManager.getInstance().saveUserInfo(userInfor);
                                EventBusUtils.post(1036);

                                if (mCurrentRequest.callback.onFinishDefaultAction()) {
                                    ToastUtil.showMsg(response.retMsg);
                                }
                                mCurrentRequest.callback.onSuccess(response);
                            } else if ("300002".equals(response.retCode)) {
                                // YEB not opened
                                if (mCurrentRequest.callback.noOpenYebDefaultAction() && request.isContextValid()) {
                                    // The alert needs both the caller's opt-in and a live
                                    // activity, but onNoOpenYeb fires either way.
                                    showNoOpenYebAlert(request.getContext());
                                }
                                mCurrentRequest.callback.onNoOpenYeb();
                            } else if ("999990".equals(response.retCode)) {
                                // not authenticated
                                if (request.isContextValid()) {
                                    // Unlike the start path, this alert ignores quiet mode and the
                                    // callback's preferences; a live activity is the only
                                    // condition.
                                    showNotAuthAlert(request.getContext(), mCurrentRequest.callback);
                                }
                                mCurrentRequest.callback.onNoAuth();
                            } else if ("999991".equals(response.retCode)) {
                                // server-provided alert
                                if (request.isContextValid()) {
                                    // If retAlert is null nothing is shown, yet onFailAlert still
                                    // fires.
                                    showRetAlert(request.getContext(), response.retAlert);
                                }
                                mCurrentRequest.callback.onFailAlert();
                            } else {
                                String message;
                                // Any other code with an empty retMsg falls back to the
                                // sign_yeb_fail text, so onFail never gets an empty message.
                                if (StringUtils.isEmpty(response.retMsg)) {
                                    message = ResUtils.getApplication().getString(R.string.sign_yeb_fail);
                                } else {
                                    message = response.retMsg;
                                }
                                if (mCurrentRequest.callback.onFinishDefaultAction()) {
                                    ToastUtil.showMsg(message);
                                }
                                mCurrentRequest.callback.onFail(message);
                            }
                        }
                    }
                }

                @Override
                public void onRpcFail(String msg) {
                    super.onRpcFail(msg);

                    loadingDialog.dismiss();

                    if (isRequestCallbackValid(requestId)) {
                        // The RPC's own msg is ignored; callers always get the generic server
                        // error string.
                        String message = ResUtils.getServerErrorString(ResUtils.getApplication());
                        if (mCurrentRequest.callback.onFinishDefaultAction()) {
                            ToastUtil.showMsg(message);
                        }
                        mCurrentRequest.callback.onFail(message);
                    }
                }
            });
        }
    }

    /**
     * All four conditions must hold. A missing request, missing callback, different id or
     * collected activity each silences the callback.
     */
    private boolean isRequestCallbackValid(long requestId) {
        return mCurrentRequest != null &&
                mCurrentRequest.callback != null &&
                mCurrentRequest.id == requestId &&
                mCurrentRequest.isContextValid();
    }

    private void showNotAuthAlert(final BaseFragmentActivity activity, final Callback callback) {

        // The dialog has an empty title and two buttons. Confirm notifies onClickToAuth, when a
        // callback exists, and then calls isAuth(true); cancel only dismisses.
        ThAlertDialogHelper.build(activity).title("").content(activity.getString(R.string.sign_yeb_not_auth_alert))
                .showConfirm(true).showCancel(true).confirmText(activity.getString(R.string.real_name_authentication))
                .cancelText(activity.getString(R.string.next_time)).autoDismissOnCancel(true).autoDismissOnConfirm(true)
                .listener(new ThAlertDialogClickListener() {

                    @Override
                    public void onClickConfirm() {
                        if (callback != null) {
                            callback.onClickToAuth();
                        }
                        CheckAuthHelper.getInstance().isAuth(true);
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }).create().show();
    }

    private void showRetAlert(final BaseFragmentActivity activity, final RetAlert retAlert) {
        // Shows nothing for a null alert; otherwise a single-button dialog with the server's title
        // and content.
        if (retAlert != null) {
            ThAlertDialogHelper.build(activity).title(retAlert.title).content(retAlert.content)
                    .showConfirm(true).showCancel(false).confirmText(activity.getString(R.string.know_it))
                    .autoDismissOnConfirm(true).create().show();
        }
    }

    /**
     * The same one-button dialog is used by both the start path and the "300002" response branch.
     */
    public void showNoOpenYebAlert(BaseFragmentActivity activity) {
        ThAlertDialogHelper.build(activity).title("").content(activity.getString(R.string.no_open_yeb_alert))
                .showConfirm(true).showCancel(false).confirmText(activity.getString(R.string.know_it))
                .autoDismissOnConfirm(true).create().show();
    }

    /**
     * For a request that reaches the RPC, onStart fires when it starts, then at most one of the
     * outcome methods. The two boolean methods are queried, not notified. They decide whether
     * default toasts and the no-Yuebao alert are shown.
     */
    public interface Callback {
        void onStart();

        void onSuccess(AuthResponse response);

        void onFail(String message);

        void onNoOpenYeb();

        void onNoAuth();

        void onFailAlert();

        void onClickToAuth();

        boolean noOpenYebDefaultAction();

        boolean onFinishDefaultAction();
    }

    /**
     * Every notification is a no-op and both boolean queries return true. A subclass therefore
     * keeps all default toasts and alerts unless it overrides them.
     */
    public static class CallbackAdapter implements Callback {

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(AuthResponse response) {

        }

        @Override
        public void onFail(String message) {

        }

        @Override
        public void onNoOpenYeb() {

        }

        @Override
        public void onNoAuth() {

        }

        @Override
        public void onFailAlert() {

        }

        @Override
        public void onClickToAuth() {

        }

        @Override
        public boolean noOpenYebDefaultAction() {
            return true;
        }

        @Override
        public boolean onFinishDefaultAction() {
            return true;
        }
    }

    /**
     * The fields are private, so only the enclosing helper sets them. The weak reference lets the
     * activity be collected, after which the request counts as invalid.
     */
    public static class AddYebRequest {
        private WeakReference<BaseFragmentActivity> contextRef;
        private Callback callback;
        private long id;

        private boolean isContextValid() {
            return contextRef != null && contextRef.get() != null;
        }

        private BaseFragmentActivity getContext() {
            // Returns null once the activity has been collected, so callers check isContextValid
            // first.
            return isContextValid() ? contextRef.get() : null;
        }
    }
}
