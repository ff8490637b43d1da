/*
 * Decides whether to show ProtocolDialog at launch, using a LegalResp handed in through
 * setLegalResp. isChecked passes for a logged-out user, a missing response or config, an agree
 * flag of "1", or a stored per-user agreed flag. doAction shows the dialog only when a config
 * exists. The dialog posts this class's event id 1097 when the sign request finishes.
 */
package com.alipay.android.phone.client.launcher.interceptor;

import com.miratia.app.ifinance.share.resp.cms.LegalResp;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thbusinessbus.api.interceptor.Interceptor;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class ProtocolInterceptor implements Interceptor {

    private MiratiaBaseActivity mActivity;
    private LegalResp mLegalResp;
    private ProtocolDialog mDialog;

    public ProtocolInterceptor(MiratiaBaseActivity activity) {
        mActivity = activity;
    }

    public void setLegalResp(LegalResp resp) {
        mLegalResp = resp;
    }

    @Override
    public boolean isChecked() {
        // Returns false only when the user is logged in, a config is present, its agree flag is
        // not "1", and no agreed preference is stored for this user id.
        return !UserManager.getInstance().getUserInfo().isHasLogin() || mLegalResp == null
                || mLegalResp.getLegalConfig() == null || "1".equals(mLegalResp.getLegalConfig().getAgreeFlag()) ||
                PreferencesUtils.getBoolean(mActivity, "key_protocol_dialog_agreed_current_user" +
                UserManager.getInstance().getUserInfo().getAppUserId());
    }

    @Override
    public void doAction() {
        // Without a config, nothing is shown.
        if (mLegalResp != null && mLegalResp.getLegalConfig() != null) {
            mDialog = ProtocolDialog.newInstance(mLegalResp.getLegalConfig());
            mDialog.show(mActivity.getSupportFragmentManager(), "PROTOCOL_DIALOG");
        }
    }

    @Override
    public InterceptorEvent getInterceptorEvent() {
        return new InterceptorEvent(1097);
    }

    @Override
    public InterceptorEvent getCancelEvent() {
        return null;
    }
}
