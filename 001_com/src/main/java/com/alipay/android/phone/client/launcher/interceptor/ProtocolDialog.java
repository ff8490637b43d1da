/*
 * Non-cancelable dialog that shows a legal notice from a LegalConfig in its arguments and records
 * the user's agreement. onCreateView reads the config, binds views, and then renders the title and
 * body. In the body, the first bracketed phrase becomes bold and clickable and opens the protocol
 * URL under the H5 root. Submit sends the sign RPC: on success it stores a per-user agreed flag,
 * and on either outcome it posts bus event 1097 and dismisses. Cancel only shows the config's
 * toast text.
 */
package com.alipay.android.phone.client.launcher.interceptor;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.cms.LegalConfig;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.cmsManagerRpcService.CmsManagerRpcService;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.MiratiaUrl;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProtocolDialog extends ThBaseDialogFragment {

    @BindView(R.id.title_tv) MiratiaTextView mTitleTv;
    @BindView(R.id.content_tv) MiratiaTextView mContentTv;
    @BindView(R.id.cancel_btn) MiratiaTextView mCancelBtn;
    @BindView(R.id.submit_btn) MiratiaTextView mSubmitBtn;

    /**
     * Matches "[", then any run of characters other than "]", then "]", capturing the inner text
     * as group 1.
     */
    private final static String REGEX = "\\[([^\\]]*)\\]";

    private LegalConfig mConfig;

    private LoadingHelper mLoading;

    /**
     * The config travels in the arguments bundle under "data", which initExtraData reads back.
     */
    public static ProtocolDialog newInstance(LegalConfig config) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", config);
        ProtocolDialog dialog = new ProtocolDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        }

        // Together with the key listener, this blocks dismissal by back key or outside touch,
        // leaving the two buttons as the only way forward.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the first back-key event (repeat count 0); held-key repeats return
                // false.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        });

        // Must run before initViewData, which renders from mConfig.
        initExtraData();

        View view = inflater.inflate(R.layout.dialog_protocol, container, false);

        // Binding must come before initViewData, because the text views stay null until they are
        // bound.
        initViews(view);

        initViewData();

        return view;
    }

    private void initExtraData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mConfig = (LegalConfig) bundle.getSerializable("data");
        }
    }

    private void initViews(View view) {
        ButterKnife.bind(this, view);
        mTitleTv.getPaint().setFakeBoldText(true);

        // Lets long body text scroll inside the view.
        mContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initViewData() {
        // With no config, both views keep their layout text.
        if (mConfig != null) {
            mTitleTv.setText(StringUtils.isEmpty(mConfig.getAlertTitle()) ? "" : mConfig.getAlertTitle());

            setContent(mConfig.getAlertContent());
        }
    }

    /**
     * Only the first bracket pair is processed; later brackets stay literal. Example: "Read
     * [Terms] now" matches from 5 to 12, originalText becomes "Read Terms now", startH5Part is
     * 5+1=6 and endH5Part is 5+5-1=9, so span range 6 to 9 gets bold and clickable.
     */
    private void setContent(String content) {
        Pattern pattern = Pattern.compile(REGEX);
        Matcher matcher = pattern.matcher(content);
        if (matcher.find() && matcher.groupCount() >= 1) {
            int startPart =  matcher.start();
            int endPart = matcher.end();
            String startOriginalText = content.substring(0, startPart);
            String endOriginalText = content.substring(endPart, content.length());
            String originalText = startOriginalText + matcher.group(1) + endOriginalText;
            final int startH5Part = startOriginalText.length() + 1;
            final int endH5Part = startOriginalText.length() + matcher.group(1).length() - 1;
            // Bracketed text shorter than two characters, such as "[]" or "[a]", makes start
            // exceed end, so the raw content is shown with its brackets.
            if (startH5Part > endH5Part) {
                mContentTv.setText(content);
            } else {
                SpanBuilder builder = new SpanBuilder(originalText);
                builder.setBold(startH5Part, endH5Part)
                        .setClickable(new SpanBuilder.THClickableSpan(mContentTv, ContextCompat.getColor(getContext(), R.color.text_primary)) {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // The tap does nothing when the config has no protocol URL.
                                if (mConfig != null && !StringUtils.isEmpty(mConfig.getProtocolUrl())) {
                                    H5AndNativeSkipManager.getInstance().openNormalH5Page(null, MiratiaUrl.H5_ROOTURL() + "/" +
                                            mConfig.getProtocolUrl());
                                }
                            }
                        }, startH5Part, endH5Part);
                mContentTv.setText(builder.build());
            }
        } else {
            mContentTv.setText(content);
        }
    }

    /**
     * Creates the loading helper on first use and reuses it afterwards.
     */
    private void showLoading() {
        if (mLoading == null) {
            mLoading = LoadingHelper.newInstance(getActivity());
        }
        mLoading.show();
    }

    private void hideLoading() {
        if (mLoading != null) mLoading.dismiss();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.cancel_btn)
    public void onCancel() {
        // Only shows the toast; the dialog stays open because it is not cancelable.
        if (!StringUtils.isEmpty(mConfig.getToastTxt())) {
            ToastUtil.showMsg(mConfig.getToastTxt());
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.submit_btn)
    public void onSubmit() {
        requestAgreeProtocol();
    }

    /**
     * Success and failure both post 1097, the id ProtocolInterceptor returns as its interceptor
     * event, and both dismiss, so the flow continues either way. Only success writes the agreed
     * flag that both interceptors read.
     */
    private void requestAgreeProtocol() {
        CmsManagerRpcService.signAgreeProtocol(new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                showLoading();
            }

            @Override
            public void onRpcSuccess(Response data, boolean pageFinish) {
                super.onRpcSuccess(data, pageFinish);
                hideLoading();
                // The key is the fixed prefix plus the app user id, so agreement is remembered per
                // user.
                String protocolKey = "key_protocol_dialog_agreed_current_user" + UserManager.getInstance().getUserInfo().getAppUserId();
                PreferencesUtils.putBoolean(getActivity(), protocolKey, true);

                THBusinessBus.getInstance().post(1097);

                // Tolerates state loss, since the RPC may return after the host has saved its
                // state.
                dismissAllowingStateLoss();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                hideLoading();

                THBusinessBus.getInstance().post(1097);

                dismissAllowingStateLoss();
            }
        });
    }

}
