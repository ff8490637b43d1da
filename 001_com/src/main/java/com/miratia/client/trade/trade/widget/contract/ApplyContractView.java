/*
 * Shows a contract-agreement row with one fixed tip text instead of listing every protocol title
 * inline. A single clickable phrase in that text opens a bottom dialog that lists the protocols,
 * and choosing an item opens its URL in an H5 page. setContractView replaces the base version:
 * each time protocols arrive it rebuilds the dialog and keeps the base checkbox state and listener
 * callbacks. Taps on the phrase do nothing until a dialog has been built, or when the context is
 * not a FragmentActivity.
 */
package com.miratia.client.trade.trade.widget.contract;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import butterknife.BindColor;

import com.miratia.app.ifinance.share.config.ProtocolMap;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THOperationBottomDialog;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.R;

import java.util.List;

public class ApplyContractView extends ContractView {
    /**
     * The binding that the base constructor runs through ButterKnife.bind fills this field, so it
     * is already set when this constructor builds the span.
     */
    @BindColor(R.color.text_primary)
    int mClickSpanColor;
    /**
     * Null until setContractView receives a non-empty list; the click handler checks it, so taps
     * before that are ignored.
     */
    private THOperationBottomDialog mOperationBottomDialog;

    public ApplyContractView(Context context) {
        this(context, null);
    }

    public ApplyContractView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApplyContractView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The span is built once here, so later protocol lists only change the dialog contents and
        // never this text.
        mContractTv.setText(new SpanBuilder(context.getString(R.string.protocol_contract_tip_text))
                .setClickable(new SpanBuilder.THClickableSpan(mContractTv, mClickSpanColor) {
                    @Override
                    public void onClick(View view) {
                        // Both checks are needed: the dialog is shown through a support
                        // FragmentManager, which only a FragmentActivity context provides.
                        if (mOperationBottomDialog != null && context instanceof FragmentActivity) {
                            //点击查看基金业务申请书
                            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context, "click", "clk_fund_till_file");
                            FragmentActivity act = (FragmentActivity) context;
                            mOperationBottomDialog.show(act.getSupportFragmentManager(), "OperationBottomDialog");
                        }
                    }
                }, context.getString(R.string.protocol_contract_click_text))
                .build());
    }

    @Override
    public void setContractView(List<ProtocolMap> protocols, boolean protocolChecked) {
        // With no protocols the row hides and counts as agreed, so callers waiting on the checkbox
        // are not blocked; mProtocols and the old dialog stay as they were.
        if (ListUtils.isEmpty(protocols)) {
            setVisibility(GONE);
            mContractChecked = true;
            if (mListener != null) {
                mListener.onContractCheck(true);
            }
        } else {
            mProtocols = protocols;
            setVisibility(VISIBLE);
            mContractChecked = protocolChecked;
            mContractIv.setImageResource(mContractChecked ? R.drawable
                    .ic_checkbox_checked : R.drawable.ic_checkbox_uncheck);
            // The dialog cannot be dismissed by touching outside it, so the primary button
            // labelled with the cancel string closes it.
            THOperationBottomDialog.Builder builder = new THOperationBottomDialog.Builder()
                    .setCancelOutside(false).setTitle(getContext().getString(R.string.protocol_contract_dialog_title))
                    .setPrimaryBtn(getContext().getString(R.string.bonus_tips_dialog_cancel),
                            ContextCompat.getColor(getContext(), R.color.primary), Color.WHITE);
            // Only protocols with a non-empty URL become items; for example, with three protocols
            // where one has no URL, the dialog lists two.
            for (ProtocolMap protocolMap : protocols) {
                if (!StringUtils.isEmpty(protocolMap.getUrl())) {
                    THOperationBottomDialog.OperationItem<ProtocolMap> item = new THOperationBottomDialog
                            .OperationItem<>();
                    item.setPrimaryText(protocolMap.getTitle());
                    item.setData(protocolMap);
                    item.setGravity(Gravity.CENTER);
                    builder.addOperation(item);
                }
            }
            // A new dialog replaces the previous one on every call, so items from an earlier list
            // never carry over.
            mOperationBottomDialog = builder.create();
            mOperationBottomDialog.setOperationItemListener(new THOperationBottomDialog.OperationItemListener() {
                @Override
                public void onOperationItemListener(THOperationBottomDialog thOperationBottomDialog,
                                                    THOperationBottomDialog.OperationItem operationItem) {
                    // The cast holds because every item added above carries its ProtocolMap
                    // through setData.
                    ProtocolMap protocolMap = (ProtocolMap) operationItem.getData();
                    if (protocolMap != null) {
                        H5AndNativeSkipManager.getInstance().openNormalH5Page(null, protocolMap.getUrl());
                    }
                }
            });
            // Reports the state that came with the data, the same way the base class does.
            if (mListener != null) {
                mListener.onContractCheck(mContractChecked);
            }
        }
    }
}
