/*
 * Lists the signing protocols for a fund and lets the user continue only after opening each item
 * in order and ticking the agreement box. onCreateView binds the views with ButterKnife, reads the
 * fund code argument, sets up the adapter and creates a ProtocolPresenter. onActivityCreated then
 * asks the presenter for signing protocols, and results come back through the
 * ProtocolContract.View methods. Clicking an item marks it read and forwards to its page. The
 * checkbox and the read states together decide how the agree button looks and whether onAgree
 * notifies the listener.
 */
package com.miratia.client.thcommonui.api.dialog.protocol;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.config.ProtocolInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thcommonui.app.R;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ToastUtil;

/**
 * 签约协议弹出页面
 */

public class SigningProtocolDialog extends ThBaseDialogFragment implements ProtocolContract.View, THRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.contract_iv)
    ImageView contractIv;
    @BindView(R.id.agree_btn)
    Button agreeBtn;

    /**
     * Optional listener; it is called only after the dialog has been dismissed, on close or agree.
     */
    private OnProtocolListener listener;
    private SigningProtocolAdapter adapter;
    /**
     * Toggled by the checkbox and false at first, so agree is refused until the box is ticked.
     */
    private boolean isAgree;
    private String fundCode;
    private ProtocolPresenter mPresenter;
    private MiratiaLoadingDialog loadingDialog;

    public SigningProtocolDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * 设置当前的Dialog 占整个屏幕高度的比例
     */
    @Override
    protected float setDialogHeightScale() {
        return 0.6f;
    }

    /**
     * 设置当前的Dialog 占整个屏幕宽度的比例
     */
    @Override
    protected float setDialogWidthScale() {
        return 0.8f;
    }

    /**
     * The fund code goes into the arguments Bundle, which a fragment keeps when it is recreated,
     * instead of into a field.
     */
    public static SigningProtocolDialog newInstance(String fundCode) {
        SigningProtocolDialog dialog = new SigningProtocolDialog();
        Bundle bundle = new Bundle();
        bundle.putString("fundCode", fundCode);
        dialog.setArguments(bundle);
        return dialog;
    }


    public void setOnProtocolListener(OnProtocolListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_private_agreenment");
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Only touching outside is turned off here; back-key cancel is left as the base dialog
        // sets it.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(com.miratia.client.thcommonui.api.R.layout.dialog_protocol_signing_protocol, container, false);
        // Binding must happen before initViews, which uses listView, and before any click handler
        // runs.
        ButterKnife.bind(this, view);
        initExtraData();
        initViews(view);
        // The presenter is created here because onActivityCreated, which comes after onCreateView,
        // uses it right away.
        mPresenter = new ProtocolPresenter(this);
        return view;
    }

    private void initExtraData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // fundCode stays null if no arguments were set, and it is passed to the query as is.
            fundCode = bundle.getString("fundCode");
        }
    }

    private void initViews(View view) {
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(getActivity(), 0));
        adapter = new SigningProtocolAdapter();
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.queryProtocol(ConfigManagerRpcService.PROTOCOL_TYPE_SIGNING, fundCode);
    }

    @Override
    public void showLoading() {
        // A single loading dialog is created on first use and reused; the isShow check stops it
        // from being shown twice.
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
    public void setViewData(ProtocolInfo protocolInfo) {
        // Replaces the whole list; each item's read flag comes from the returned data.
        adapter.setDataList(protocolInfo.getProtocolInfos());
    }

    @Override
    public void setErrorView(String msg) {

    }


    @Override
    public void onItemClick(View view, int position) {
        // An item opens only if the one before it is read. Example: with A, B and C all unread,
        // clicking C (position 2) checks B and shows the order tip, while clicking A (position 0)
        // skips the check and opens. Opening an item that is already read is also allowed.
        if (position > 0 && !adapter.getDataList().get(position - 1).isRead()) {
            ToastUtil.showMsg(com.miratia.client.thcommonui.api.R.string.signing_protocol_order_read_tip);
        } else {
            ProtocolInfo info = adapter.getDataList().get(position);
            info.setRead(true);
            // Copies the protocol title into the forward info so the opened page carries that
            // title.
            info.getForwardInfo().setTitle(info.getTitle());
            adapter.notifyItemChanged(position);
            // Recomputed here because opening this item may complete the read set while the box is
            // already ticked.
            agreeBtn.setBackgroundResource(isAgree && mPresenter.isAllReadSigningProtocol(adapter.getDataList()) ? com.miratia.client.thcommonui.api.R.drawable.button_bg_primary_without_radius : com.miratia.client.thcommonui.api.R.drawable.button_bg_disable_without_radius);
            H5AndNativeSkipManager.getInstance().skipByInfo(info.getForwardInfo());
        }
    }

    @OnClick(com.miratia.client.thcommonui.api.R.id.close_iv)
    public void onClose(View v) {
        // Dismisses first, then notifies the listener.
        dismiss();
        if (listener != null) {
            listener.onCloseClick();
        }
    }

    @OnClick(com.miratia.client.thcommonui.api.R.id.contract_iv)
    public void onContract(View v) {
        isAgree = !isAgree;
        contractIv.setImageResource(isAgree ? com.miratia.client.thcommonui.api.R.drawable.icon_check_square_checked : com.miratia.client.thcommonui.api.R.drawable.icon_check_square_unchecked);
        // Same rule as in onItemClick: the primary look requires the box to be ticked and every
        // protocol to be read.
        agreeBtn.setBackgroundResource(isAgree && mPresenter.isAllReadSigningProtocol(adapter.getDataList()) ? com.miratia.client.thcommonui.api.R.drawable.button_bg_primary_without_radius : com.miratia.client.thcommonui.api.R.drawable.button_bg_disable_without_radius);
    }

    @OnClick(com.miratia.client.thcommonui.api.R.id.agree_btn)
    public void onAgree(View v) {
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_private_agreenment_next");
        // Checks both conditions again instead of relying on the button's background, which only
        // changes how it looks.
        if (!mPresenter.isAllReadSigningProtocol(adapter.getDataList()) || !isAgree) {
            ToastUtil.showMsg(com.miratia.client.thcommonui.api.R.string.signing_protocol_all_read_tip);
        } else {
            dismiss();
            if (listener!=null){
                listener.onAgreeClick();
            }
        }
    }


    /**
     * Shows one protocol's title and a read or unread label; read items use the gray hint color
     * and unread items use primary blue.
     */
    public static class SigningProtocolViewHolder extends THRecyclerViewHolder {

        private MiratiaTextView titleTv;
        private MiratiaTextView stateTv;

        public SigningProtocolViewHolder(View itemView) {
            super(itemView);
            titleTv = (MiratiaTextView) itemView.findViewById(com.miratia.client.thcommonui.api.R.id.title_tv);
            stateTv = (MiratiaTextView) itemView.findViewById(com.miratia.client.thcommonui.api.R.id.state_tv);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        public void setText(String text) {
            titleTv.setText(text);
        }

        public void setState(boolean isRead) {
            stateTv.setText(isRead ? com.miratia.client.thcommonui.api.R.string.signing_protocol_is_read : com.miratia.client.thcommonui.api.R.string.signing_protocol_un_read);
            stateTv.setTextColor(itemView.getContext().getResources().getColor(isRead ? com.miratia.client.thcommonui.api.R.color.gray_input_hint : com.miratia.client.thcommonui.api.R.color.primary_blue));
        }
    }

    /**
     * Builds rows from the inherited dataList; rows redraw when onItemClick calls
     * notifyItemChanged.
     */
    public static class SigningProtocolAdapter extends THRecyclerViewAdapter<ProtocolInfo, SigningProtocolViewHolder> {

        public SigningProtocolAdapter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public SigningProtocolViewHolder getViewHolder(ViewGroup parent, int viewType) {
            return new SigningProtocolViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.miratia.client.thcommonui.api.R.layout.dialog_protocol_signing_protocol_item, parent, false));
        }

        @Override
        public void bind(SigningProtocolViewHolder holder, int position) {
            ProtocolInfo info = dataList.get(position);
            holder.setText(info.getTitle());
            holder.setState(info.isRead());
        }
    }
}
