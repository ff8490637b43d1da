/*
 * A ContentDialog that shows a caller-supplied body above a bar with up to two buttons.
 * newInstance stores the captions as arguments, and initExtraData reads them back and adds the
 * bottom view. onCreateBottomView wires both buttons to an optional OnClickListener, and each
 * click then closes the dialog. The body is whatever was passed to setContentView, or null if
 * nothing was.
 */
package com.miratia.client.trade.trade.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ContentDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.R;

public class InfoDialog extends ContentDialog {

    private String cancelText ;
    private String confirmText ;


    /**
     * The captions go into the arguments Bundle rather than into fields, so the framework restores
     * them if it recreates the fragment.
     */
    public static InfoDialog newInstance(String cancelText, String confirmText) {
        InfoDialog f = new InfoDialog();
        Bundle args = new Bundle();
        args.putString("cancel", cancelText);
        args.putString("confirm", confirmText);
        f.setArguments(args);

        return f;
    }


    @Override
    protected float setDialogWidthScale() {
        return 0.8f;
    }
    /**
     * Kept only as a field and not in the arguments, so it is not part of what the framework
     * restores.
     */
    private View contentView ;
    @Override
    public View onCreateContentView() {
        return contentView;
    }

    @Override
    public View onCreateBottomView(LayoutInflater inflater, ViewGroup parent) {
        View bottomView = inflater.inflate(R.layout.view_diaolg_bottom, parent, false);
        // confirmTv is bound to the cancel button and sellAllTv to the OK button. Each click calls
        // the listener first, if one is set, and then onClose.
        MiratiaTextView confirmTv = (MiratiaTextView) bottomView.findViewById(R.id.button_cancel);
        MiratiaTextView sellAllTv = (MiratiaTextView) bottomView.findViewById(R.id.button_ok);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != onClickListener){
                    onClickListener.onCancelClick();
                }
                onClose();
            }
        });
        sellAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != onClickListener){
                    onClickListener.onConfirmClick();
                }
                onClose();

            }
        });
        // An empty or missing cancel caption hides the cancel button, leaving a single-button
        // dialog. The OK caption is always set, even when it is empty.
        if(StringUtils.isEmpty(cancelText)){
            confirmTv.setVisibility(View.GONE);
        }else {
            confirmTv.setText(cancelText);
            confirmTv.setVisibility(View.VISIBLE);
        }
        sellAllTv.setText(confirmText);
        return bottomView;
    }

    @Override
    public void initViewData() {

    }

    @Override
    public void initExtraData() {
        // Missing keys default to empty strings. With no arguments at all, as when the dialog is
        // built without newInstance, the bottom view is not added here.
        Bundle bundle = getArguments();
        if(null != bundle){
            cancelText = bundle.getString("cancel",""); ;
            confirmText = bundle.getString("confirm","");
            addBottomView();
        }
    }

    public interface  OnClickListener{
        void onCancelClick();
        void onConfirmClick();
    }
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }
}
