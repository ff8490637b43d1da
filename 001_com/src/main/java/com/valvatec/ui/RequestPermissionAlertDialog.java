/*
 * A dialog fragment with a message and cancel and confirm buttons, each forwarded to an
 * OnAlertDialogClickListner. It cannot be cancelled, and it can optionally swallow the back key.
 * show adds the fragment with a state-loss-tolerant commit and sets a flag that dismiss clears.
 * setContent works both before and after the view exists: the text is kept and applied when the
 * view is built.
 */
package com.valvatec.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ResUtils;

/**
 * 请求权限Dialog
 * 解决DialogFragment在onResume之前show的问题
 * 不会处理数据刷新
 */

public class RequestPermissionAlertDialog extends ThBaseDialogFragment {

    /**
     * Argument key. It is read only in onCreateView.
     */
    private static final String KEY_BLOCK_BACKPRESS = "key_block_backpress";

    private OnAlertDialogClickListner onAlertDialogClickListner;
    private MiratiaTextView textViewMsg;
    private CharSequence content;

    /**
     * Tracks only calls to show and dismiss on this object.
     */
    private boolean show;

    /**
     * Without arguments the back key is not blocked.
     */
    public static RequestPermissionAlertDialog newInstance() {
        RequestPermissionAlertDialog fragment = new RequestPermissionAlertDialog();
        return fragment;
    }

    /**
     * @param blockBackpress 是否屏蔽返回键
     */
    public static RequestPermissionAlertDialog newInstance(boolean blockBackpress) {
        RequestPermissionAlertDialog fragment = new RequestPermissionAlertDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_BLOCK_BACKPRESS, blockBackpress);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither the back key nor a touch outside closes the dialog. The optional key listener
        // below goes further and consumes the back key.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean(KEY_BLOCK_BACKPRESS)) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consumes back events whose repeat count is 0. Repeats from holding the key
                    // return false and pass on.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;//处理掉事件，不向前传递
                    } else {
                        return false;
                    }
                }
            });
        }

        // The layout is looked up by name in the com.miratia.client package. Its views are found by
        // tag, so it must contain tag_btn_content, tag_btn_cancel and tag_btn_confirm, or
        // initViews throws.
        View rootView = inflater.inflate(ResUtils.getResIdByName("dialog_request_permission_alert", "layout", "com.miratia.client"), container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        textViewMsg = (MiratiaTextView) rootView.findViewWithTag("tag_btn_content");
        // Applies content stored by a setContent call made before the view existed.
        textViewMsg.setText(content);

        rootView.findViewWithTag("tag_btn_cancel").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons do not dismiss the dialog themselves. Closing it is left to the
                // listener.
                if (onAlertDialogClickListner != null)
                    onAlertDialogClickListner.onClickCancle();
            }
        });
        rootView.findViewWithTag("tag_btn_confirm").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAlertDialogClickListner != null)
                    onAlertDialogClickListner.onClickConfirm();
            }
        });
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        show = true;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss does not throw after the host's state has been saved, but the
        // add can be lost if that state is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // The flag is cleared before the base class dismisses.
        show = false;
        super.dismiss();
    }

    public boolean isShow() {
        return show;
    }

    public void setOnAlertDialogClickListner(OnAlertDialogClickListner onAlertDialogClickListner) {
        this.onAlertDialogClickListner = onAlertDialogClickListner;
    }

    public void setContent(CharSequence content) {
        this.content = content;
        // Before the view exists the text is only stored, and initViews applies it later.
        if (this.textViewMsg != null) {
            this.textViewMsg.setText(content);
        }
    }
}
