/*
 * Shows a non-cancellable prompt with a text message and three buttons, and logs page-open and
 * click events chosen by a prompt code. newInstance packs the message, code and forward target
 * into the fragment arguments; onCreateView binds the views, reads those arguments back and then
 * sets the text. Confirm reports to an optional listener, check navigates to the forward target
 * and then closes, and cancel only closes. The promptCode read in initExtraData is shared by every
 * click handler, so clicks are logged for the same code the open event used.
 */
package com.miratia.client.property.property.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.client.property.app.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;

public class PromptDialog extends ThBaseDialogFragment {

    @BindView(R2.id.content_tv)
    MiratiaTextView contentTv;

    private String content;
    private String promptCode;

    private ForwardInfo forwardInfo;
    private OnPromptListener listener;

    /**
     * Arguments are used instead of constructor fields because the framework keeps fragment
     * arguments when it re-creates the dialog.
     */
    public static PromptDialog newInstance(String content, String promptCode, ForwardInfo forwardInfo) {
        PromptDialog dialog = new PromptDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("promptCode", promptCode);
        bundle.putSerializable("forwardInfo", forwardInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Supplies 0.75f to the base dialog class's width-scale hook.
     */
    @Override
    protected float setDialogWidthScale() {
        return 0.75f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, and
        // onCreateView runs before that happens.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // With outside touches ignored, the dialog closes through its buttons or the back key.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(com.miratia.client.property.app.R.layout.dialog_prompt, container, false);
        // Binding must come before initViews, because contentTv stays null until ButterKnife.bind
        // fills it.
        ButterKnife.bind(this, view);
        initExtraData();
        initViews(view);
        return view;
    }

    private void initExtraData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            content = bundle.getString("content");
            promptCode = bundle.getString("promptCode");
            forwardInfo = (ForwardInfo) bundle.getSerializable("forwardInfo");
            // Only codes "0", "1" and "2" send an open event; any other code, including null,
            // sends none, and the constant-first equals means a null code causes no exception.
            if ("0".equals(promptCode)) {
                UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_dabaoji2_alert_redemption_accounting");
            } else if ("1".equals(promptCode)) {
                UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_dabaoji2_alert_redemption_comesoon");
            } else if ("2".equals(promptCode)) {
                UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_dabaoji2_alert_redemption_inprogress");
            }
        }
    }

    private void initViews(View view) {
        contentTv.setText(content);
    }

    /**
     * Confirm logs and notifies the listener but does not call dismiss itself, so the dialog stays
     * open unless the listener closes it.
     */
    @OnClick(com.miratia.client.property.app.R.id.confirm_tv)
    public void onConfirm(View view) {
        if ("0".equals(promptCode)) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_dabaoji2_alert_redemption_accounting_yes");
        } else if ("1".equals(promptCode)) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_dabaoji2_alert_redemption_comesoon_yes");
        } else if ("2".equals(promptCode)) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_dabaoji2_alert_redemption_inprogress_yes");
        }
        // The listener is a plain field and is not kept in the arguments, so it is null until
        // setOnPromptListener is called.
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @OnClick(com.miratia.client.property.app.R.id.check_tv)
    public void onCheck(View view) {
        if ("0".equals(promptCode)) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_dabaoji2_alert_redemption_accounting_check");
        } else if ("1".equals(promptCode)) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_dabaoji2_alert_redemption_comesoon_check");
        } else if ("2".equals(promptCode)) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_dabaoji2_alert_redemption_inprogress_check");
        }
        // Navigation is started before dismiss, while the fragment is still attached.
        H5AndNativeSkipManager.getInstance().skipByInfo(forwardInfo);
        dismiss();
    }

    @OnClick(com.miratia.client.property.app.R.id.cancel_tv)
    public void onCancel(View view) {
        if ("0".equals(promptCode)) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_dabaoji2_alert_redemption_accounting_cancel");
        } else if ("1".equals(promptCode)) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_dabaoji2_alert_redemption_comesoon_cancel");
        } else if ("2".equals(promptCode)) {
            UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_dabaoji2_alert_redemption_inprogress_cancel");
        }
        dismiss();
    }

    /**
     * Must be called on each new instance, because a dialog rebuilt from its arguments starts
     * without a listener.
     */
    public void setOnPromptListener(OnPromptListener listener) {
        this.listener = listener;
    }

    public interface OnPromptListener {
        public void onConfirm();
    }
}
