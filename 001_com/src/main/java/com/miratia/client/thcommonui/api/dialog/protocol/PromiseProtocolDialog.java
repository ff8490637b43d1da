/*
 * A dialog fragment that shows the promise protocol and collects the user's agreement. After its
 * view is created, it asks its presenter for the promise protocol. The presenter toggles a loading
 * dialog and fills in the title, HTML content and a clickable contract link through setViewData. A
 * checkbox tap toggles isAgree and enables or disables the agree button. Agree and close taps are
 * reported to the OnProtocolListener, and only close dismisses the dialog itself.
 */
package com.miratia.client.thcommonui.api.dialog.protocol;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.config.ProtocolInfo;
import com.miratia.client.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;

public class PromiseProtocolDialog extends ThBaseDialogFragment implements ProtocolContract.View {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.contract_iv)
    ImageView contractIv;
    @BindView(R.id.contract_tv)
    TextView contractTv;
    @BindView(R.id.agree_btn)
    Button agreeBtn;

    private ProtocolPresenter mPresenter;
    private MiratiaLoadingDialog loadingDialog;
    /**
     * Starts false; flipped by each checkbox tap and mirrored in the checkbox icon and the agree
     * button's enabled state.
     */
    private boolean isAgree;
    private OnProtocolListener listener;
    
    public static PromiseProtocolDialog newInstance() {
        return new PromiseProtocolDialog();
    }

    @Override
    protected float setDialogWidthScale() {
        return 0.8f;
    }

    @Override
    protected float setDialogHeightScale() {
        return 0.6f;
    }

    public void setOnProtocolListener(OnProtocolListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Logs the page-open event each time the view is created.
        UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_commit");
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // outside Canceledtouch
        getDialog().setCanceledOnTouchOutside(false);

        View view = inflater.inflate(com.miratia.client.thcommonui.api.R.layout.dialog_protocol_promise_protocol, container, false);
        ButterKnife.bind(this, view);
        initViews(view);
        // Created here so that it exists when onActivityCreated, which runs after onCreateView,
        // starts the query.
        mPresenter = new ProtocolPresenter(this);
        return view;
    }

    private void initViews(View view) {
        contractTv = (TextView) $(view, com.miratia.client.thcommonui.api.R.id.contract_tv);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Queries the promise protocol with an empty model string; the result arrives through
        // setViewData.
        mPresenter.queryProtocol(ConfigManagerRpcService.PROTOCOL_TYPE_PROMISE, "");
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new MiratiaLoadingDialog(getActivity());
        }
        if (!loadingDialog.isShow()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setErrorView(String msg) {

    }

    @Override
    public void setViewData(ProtocolInfo info) {
        titleTv.setText(StringUtils.isEmpty(info.getTitle()) ? "" : info.getTitle());
        // An empty title or content becomes an empty string; non-empty content is parsed as HTML,
        // so markup tags format the text.
        contentTv.setText(StringUtils.isEmpty(info.getContent()) ? "" : Html.fromHtml(info.getContent()));
        String text = getString(com.miratia.client.thcommonui.api.R.string.contract_full);
        String spanText = getString(com.miratia.client.thcommonui.api.R.string.contract_part);
        // Within the full contract sentence, only the part string is underlined and clickable in
        // the primary text color; tapping it opens whatever page the protocol's forward info
        // points to.
        SpannableString span = new SpanBuilder(text)
                .setUnderline(spanText)
                .setClickable(new SpanBuilder.THClickableSpan(contractTv, ContextCompat.getColor(getActivity(), com.miratia.client.thcommonui.api.R.color.text_primary)) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        H5AndNativeSkipManager.getInstance().skipByInfo(info.getForwardInfo());
                    }
                }, spanText)
                .build();
        contractTv.setText(span);
    }

    @OnClick(R.id.close_iv)
    public void onClose(View view) {
        // Dismissed before the listener hears of it, allowing state loss so the close still goes
        // through after the host has saved its state.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onCloseClick();
        }
    }

    @OnClick(R.id.contract_iv)
    public void onContract(View view) {
        // Example: the first tap sets isAgree true, shows the checked icon and enables agree; a
        // second tap reverts all three.
        isAgree = !isAgree;
        contractIv.setImageResource(isAgree ? com.miratia.client.thcommonui.api.R.drawable.ic_checkbox_checked : com.miratia.client.thcommonui.api.R.drawable.ic_checkbox_uncheck);
        agreeBtn.setEnabled(isAgree);
    }

    @OnClick(R.id.agree_btn)
    public void onAgree(View view) {
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_commit_agree");
        // The dialog stays open; dismissing it after agreement is left to the listener, and with
        // no listener the tap only logs the event.
        if (listener != null) {
            listener.onAgreeClick();
        }
    }

}
