/*
 * Drives two ways to link the current user with a partner through the love-fund RPC service. In
 * the invite-code path, showInputCodeDialog collects a code, and requestCode2User looks up its
 * owner and shows a confirm dialog with that owner's name and avatar. Confirming that dialog calls
 * requestSubmitCode with the stored code and the user's token. In the partner-check path,
 * showCheckLoveFundDialog shows a known partner, and confirming calls requestCheckLoveCode. On
 * success, requestCheckLoveCode stamps today's date as the start, saves the partner name and user
 * info, posts an event and calls bindSuccess. mUserInfo and inputCode are shared between the
 * dialogs and their callbacks, so the lookup must run before the submit.
 */
package com.miratia.client.lovefund.lovefund.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.LoveBindResp;
import com.miratia.app.ifinance.share.resp.UserInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovefund.ui.fragment.LoveCodeDialogFragment;
import com.miratia.client.lovefund.lovefund.ui.fragment.LoveConfirmDialogFragment;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveFundRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LoveCodeInvitationActivity extends LoveFundBaseActivity {
    private LoveCodeDialogFragment codeDialogFragment;
    private LoveConfirmDialogFragment checkLoveCodeDialogFragment;
    private LoveConfirmDialogFragment miratiaConfirmDialogFragment;
    protected UserInfo mUserInfo;

    private String inputCode;

    private MiratiaAlertDialog confirmDialogFragment;

    /**
     * Formats the device's current time as eight digits with no separators (four for the year,
     * then two each for month and day), using the default locale and time zone.
     */
    public static String getCurrentDateString(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        String mCurrentDate = simpleDateFormat.format(date);
        return mCurrentDate;
    }

    /**
     * Reloads mUserInfo from preferences on every call, so later steps see the current login
     * state; a logged-out user gets a toast and no dialog. On OK, the typed code is kept in
     * inputCode before the lookup, because the confirm dialog later submits that field rather than
     * a parameter.
     */
    public void showInputCodeDialog() {
        mUserInfo = PreferencesUtils.getUserInfo();
        if (mUserInfo.isHasLogin()) {
            codeDialogFragment = LoveCodeDialogFragment.getInstance();
            codeDialogFragment.setButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.button_ok) {
                        inputCode = codeDialogFragment.getContent();
                        requestCode2User(inputCode);
                    } else if (id == R.id.button_cancel) {
                        // Cancel passes false to setLoadingDismiss, the same reset used by the
                        // other cancel paths in this class.
                        setLoadingDismiss(false);
                    }
                }
            });

            codeDialogFragment.show(getSupportFragmentManager(), "CodeDialogFragment");
        } else {
            ToastUtil.showMsg(getString(R.string.lovefund_bind_not_login));
        }

    }

    /**
     * Alert shown when a valid lookup returns no user for the code. The instance is reused across
     * calls, and it is dismissed first if it is still showing, so show is never called on a
     * fragment that is already added.
     */
    private void showLoveCodeIncorrectness() {
        if (confirmDialogFragment == null) {
            confirmDialogFragment = new MiratiaAlertDialog();
        }
        confirmDialogFragment.setShowButton(false, true);
        if (confirmDialogFragment.isShow()) {
            LoggerFactory.getTraceLogger().error("loveFund_base", "confirmDialogFragment is added!!!!");
            confirmDialogFragment.dismiss();
        }
        confirmDialogFragment.setContent(getString(R.string.love_fund_invitation_code_incorrectness_title), getString(R.string.love_fund_invitation_code_incorrectness_content));
        confirmDialogFragment.setConfirmText(getString(R.string.invitation_confirm));
        confirmDialogFragment.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
            @Override
            public void onClickConfirm() {
                setLoadingDismiss(false);
                confirmDialogFragment.dismiss();
            }

            @Override
            public void onClickCancle() {
                setLoadingDismiss(false);
                confirmDialogFragment.dismiss();
            }
        });
        confirmDialogFragment.show(getSupportFragmentManager(), "ConfirmDialogFragment");
    }

    /**
     * Builds the confirm dialog for the user found by the code. A reused fragment that is visible
     * or in layout is dismissed, with state loss allowed, before new arguments are set. userName
     * must not be null, because its length sets the end of the span.
     */
    private void showComfirmCodeDialog(String userName, String headerurl) {
        if (miratiaConfirmDialogFragment == null) {
            miratiaConfirmDialogFragment = new LoveConfirmDialogFragment();
        } else if (miratiaConfirmDialogFragment.isVisible() || miratiaConfirmDialogFragment.isInLayout())
            miratiaConfirmDialogFragment.dismissAllowingStateLoss();
        Bundle bundle = new Bundle();
        bundle.putString("headerUrl", headerurl);
        SpannableString content = new SpannableString(getString(R.string.lovefund_invitation_inpucode_submit_content, userName));
        // Colors userName on the assumption that it starts at character 4 of the formatted
        // resource text; for a 5-character name, the span covers indexes 4 to 9. If the resource
        // wording changes, this offset must change with it.
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.primary_blue)), 4, 4 + userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        bundle.putCharSequence("extra_content", content);
        bundle.putCharSequence("extra_summary", getString(R.string.lovefund_invitation_inpucode_submit_content_summary));
        miratiaConfirmDialogFragment.setArguments(bundle);
        miratiaConfirmDialogFragment.setListener(new LoveConfirmDialogFragment.OnDialogClickListener() {
            @Override
            public void onClickConfirm() {
                // Submission needs the code kept from the input dialog and a non-empty customer
                // token; otherwise it only resets loading and logs.
                if (inputCode == null || mUserInfo == null || TextUtils.isEmpty(mUserInfo.getCustToken())) {
                    setLoadingDismiss(false);
                    LoggerFactory.getTraceLogger().error("loveFund_base", "confirmCode error! because custoken is null!");
                } else {
                    requestSubmitCode(inputCode, mUserInfo.getCustToken());
                }
            }

            @Override
            public void onClickCancle() {
                setLoadingDismiss(false);
            }
        });
        miratiaConfirmDialogFragment.show(getSupportFragmentManager(), "MiratiaConfirmDialogFragment");
    }

    /**
     * Empty codes are ignored without feedback. A code equal to the user's own love code is
     * rejected locally with a toast, before any RPC is made.
     */
    private void requestCode2User(final String loveCode) {
        if (!StringUtils.isEmpty(loveCode)) {
            if (loveCode.equals(mUserInfo.getLoveCode())) {
                ToastUtil.showMsg(getString(R.string.load_love_bund_params_error));
                return;
            }
            LoveFundRpcService.queryUserByloveCode(new OnRpcListner<UserInfoResp>() {

                @Override
                public void onExecuteStart() {
                    showLoadingDialog();
                }

                @Override
                public void onExecuteFinish(UserInfoResp result) {
                    dismissLoadingDialog();
                    // Only retCode "000000" is treated as success; a success with no userInfo
                    // means the code matched nobody.
                    if (result != null && "000000".equals(result.retCode)) {
                        if (result.userInfo == null) {
                            showLoveCodeIncorrectness();
                        } else {
                            // The display name falls back from nickname, to customer name, to a
                            // masked mobile number, and finally to a single space. This keeps the
                            // name non-null when its length is used for the span.
                            String userName = result.userInfo.getNickName();
                            if (TextUtils.isEmpty(userName)) {
                                userName = result.userInfo.getCustName();
                            }
                            if (StringUtils.isEmpty(userName)) {
                                userName = result.userInfo.getMobileNo();
                                if (!StringUtils.isEmpty(userName)) {
                                    userName = StringUtils.getInsensitivityPhone(userName);
                                }
                            }
                            if (userName == null) {
                                userName = " ";
                            }
                            String headerurl = result.userInfo.getHeaderUrl();
                            // An empty header URL is normalized to "" before it goes into the
                            // dialog bundle.
                            if (StringUtils.isEmpty(headerurl)) {
                                headerurl = "";
                            }
                            showComfirmCodeDialog(userName, headerurl);
                        }

                    } else if (result != null && !TextUtils.isEmpty(result.retMsg)) {
                        // The server's message is preferred; a null result or an empty message
                        // gets the generic lookup-error toast.
                        ToastUtil.showMsg(result.retMsg);
                    } else {
                        ToastUtil.showMsg(getString(R.string.load_lovecode_queryuserbylovecode_error));
                    }
                }

                @Override
                public void onNetErrorListner() {
                    // A network failure clears the loading dialog and reuses the lookup-error
                    // text.
                    dismissLoadingDialog();
                    ToastUtil.showMsg(getString(R.string.load_lovecode_queryuserbylovecode_error));
                }

            }, loveCode);
        }
    }

    /**
     * Sends the code together with the customer token. A success whose getIsBindSelf is 1 is
     * reported as binding to oneself; any other value shows the submit-success toast. Unlike
     * requestCheckLoveCode, this method saves nothing locally.
     */
    private void requestSubmitCode(final String loveCode, String custToken) {
        LoveFundRpcService.submitLoveCode(new OnRpcListner<LoveBindResp>() {

            @Override
            public void onExecuteStart() {
                showLoadingDialog();
            }

            @Override
            public void onExecuteFinish(LoveBindResp result) {
                dismissLoadingDialog();
                if (result != null && "000000".equals(result.retCode)) {
                    if (1 != result.getIsBindSelf().intValue()) {
                        ToastUtil.showMsg(getString(R.string.load_lovecode_submit_code_success));
                    } else {
                        ToastUtil.showMsg(getString(R.string.cant_bind_self));
                    }
                } else if (result != null && !TextUtils.isEmpty(result.retMsg)) {
                    ToastUtil.showMsg(result.retMsg);
                } else {
                    ToastUtil.showMsg(getString(R.string.server_error));
                }
            }

            @Override
            public void onNetErrorListner() {
                dismissLoadingDialog();
                ToastUtil.showMsg(getString(R.string.net_error));
            }

        }, loveCode, custToken);
    }

    /**
     * Shows the confirmation for binding to a known partner, identified by app user id. A null
     * name is shown as an empty string, and a null header URL is left out of the bundle. The text
     * starts with "@", so the colored span runs from index 1 over the name, assuming the formatted
     * resource text begins with it: a 3-character name spans 1 to 4.
     */
    public void showCheckLoveFundDialog(final String partenerName, String headerurl, final int appUserId) {

        if (checkLoveCodeDialogFragment == null) {
            checkLoveCodeDialogFragment = new LoveConfirmDialogFragment();
        } else if (checkLoveCodeDialogFragment.isVisible() || checkLoveCodeDialogFragment.isInLayout())
            checkLoveCodeDialogFragment.dismissAllowingStateLoss();

        Bundle bundle = new Bundle();
        if (headerurl != null) {
            bundle.putString("headerUrl", headerurl);
        }
        String displayName;
        if (partenerName == null) {
            displayName = "";
        } else {
            displayName = partenerName;
        }
        int color = getResources().getColor(R.color.primary_blue);

        SpannableStringBuilder style = new SpannableStringBuilder("@");
        style.append(getString(R.string.lovefund_invitation_submit_content, displayName));
        style.setSpan(new ForegroundColorSpan(color), 1, 1 + displayName.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        bundle.putCharSequence("extra_content", style);
        bundle.putCharSequence("extra_summary", getString(R.string.lovefund_invitation_submit_label));
        checkLoveCodeDialogFragment.setArguments(bundle);
        checkLoveCodeDialogFragment.setListener(new LoveConfirmDialogFragment.OnDialogClickListener() {
            @Override
            public void onClickConfirm() {
                // mUserInfo is loaded from preferences here if no earlier flow has loaded it.
                if (mUserInfo == null) {
                    mUserInfo = PreferencesUtils.getUserInfo();
                }
                // Binding to one's own app user id is rejected locally, before the RPC.
                if (mUserInfo != null && mUserInfo.getAppUserId() == appUserId) {
                    ToastUtil.showMsg(getString(R.string.load_love_bund_params_error));
                    return;
                }
                // The raw partenerName, which may be null, is passed on and later saved to
                // preferences, rather than displayName.
                requestCheckLoveCode(Integer.toString(appUserId), partenerName);
            }

            @Override
            public void onClickCancle() {
            }
        });

        checkLoveCodeDialogFragment.show(getSupportFragmentManager(), "MiratiaConfirmDialogFragment");
    }

    /**
     * Checks the binding using the current user's token and the partner id. On a success that is
     * not a self-bind, it sets today's date as the love start on mUserInfo and stores the partner
     * name under "Lovefund_partenerName". It then saves the user info and posts event 1009 before
     * calling bindSuccess, so anything reacting to the event already sees the saved state.
     */
    private void requestCheckLoveCode(String partenerId, final String userName) {
        LoveFundRpcService.checkLoveCode(new OnRpcListner<LoveBindResp>() {

            @Override
            public void onExecuteStart() {
                showLoadingDialog();
            }

            @Override
            public void onExecuteFinish(LoveBindResp result) {
                dismissLoadingDialog();
                if (result != null && "000000".equals(result.retCode)) {
                    if (1 != result.getIsBindSelf().intValue()) {
                        ToastUtil.showMsg(getString(R.string.load_lovecode_check_code_success));
                        mUserInfo.setLoveStart(getCurrentDateString());
                        Context context = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                                .getApplicationContext();
                        PreferencesUtils.putString(context, "Lovefund_partenerName", userName);
                        PreferencesUtils.saveUserInfo(mUserInfo);
                        EventBusUtils.post(new EventBusUtils.CommonEvent(1009));
                        bindSuccess();
                    } else {
                        ToastUtil.showMsg(getString(R.string.cant_bind_self));
                    }
                } else if (result != null && !TextUtils.isEmpty(result.retMsg)) {
                    ToastUtil.showMsg(result.retMsg);
                } else {
                    ToastUtil.showMsg(getString(R.string.server_error));
                }
            }

            @Override
            public void onNetErrorListner() {
                dismissLoadingDialog();
                ToastUtil.showMsg(getString(R.string.net_error));
            }

        }, mUserInfo.getCustToken(), partenerId);

    }

    /**
     * Does nothing here; subclasses may override it to react after requestCheckLoveCode has saved
     * the new binding.
     */
    protected void bindSuccess() {

    }
}
