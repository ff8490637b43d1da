/*
 * Hosts caller-supplied layouts inside a fixed frame: one layout for the content and one for each
 * of two buttons, each inflated into its own FrameLayout of dialog_custom_alert. Layout ids,
 * button visibility and cancel settings must be set before onCreateView, which applies them once
 * through initViews. Every first back-key release goes to OnBackPressedListener, and the back-key
 * flag passed to newInstance decides whether that release is consumed. show and onDismiss keep a
 * flag that isShow reports.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;

public class MiratiaCustomAlertDialog extends ThBaseDialogFragment {
    /**
     * Argument key for the flag that decides whether a back-key release is consumed after the back
     * listener runs.
     */
    private static final String KEY_BLOCK_BACKPRESS = "key_block_backpress";
    public static MiratiaCustomAlertDialog newInstance() {
        MiratiaCustomAlertDialog dialog = new MiratiaCustomAlertDialog();
        return dialog;
    }

    public static MiratiaCustomAlertDialog newInstance(boolean blockBackPress) {
        MiratiaCustomAlertDialog dialog = new MiratiaCustomAlertDialog();
        Bundle data = new Bundle();
        data.putBoolean(KEY_BLOCK_BACKPRESS, blockBackPress);
        dialog.setArguments(data);
        return dialog;
    }

    /**
     * Frames that receive the caller's inflated layouts; clicks are attached to the two button
     * frames rather than to the inflated children.
     */
    private FrameLayout mContentContainer, mBtn1Container, mBtn2Container;
    private View mBtnLayout;

    private OnAlertDialogClickListner mOnAlertDialogClickListner;
    private OnBackPressedListener mOnBackPressedListener;
    /**
     * Layout resource ids where 0 means nothing is inflated into the matching frame.
     */
    private @LayoutRes int mContentResId;
    private @LayoutRes int mBtn1ResId;
    private @LayoutRes int mBtn2ResId;
    private boolean mShowBtn1 = true, mShowBtn2 = true;
    /**
     * Both settings default to true and are applied to the Dialog itself in onCreateView.
     */
    private boolean mCancellable = true, mCanceledOnTouchOutside = true;
    private boolean mBlockBackPress;

    public void setCancellable(boolean cancellable) {
        mCancellable = cancellable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().setCancelable(mCancellable);
        getDialog().setCanceledOnTouchOutside(mCanceledOnTouchOutside);

        Bundle arguments = getArguments();
        // Without arguments the flag keeps its field value, which defaults to false.
        if (arguments != null) {
            mBlockBackPress = arguments.getBoolean(KEY_BLOCK_BACKPRESS);
        }

        // Installed on every dialog, so the back listener is called even when back presses are not
        // blocked.
        getDialog().setOnKeyListener(
                new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // aka BACK key
                        if (keyCode == KeyEvent.KEYCODE_BACK
                                && event.getRepeatCount() == 0) {
                            // Only the release is acted on; for example, a first press yields
                            // DOWN, which returns false, then UP, which calls the listener and
                            // returns the flag, where true consumes the release.
                            if (event.getAction() == KeyEvent.ACTION_UP) {
                                if (mOnBackPressedListener != null) {
                                    mOnBackPressedListener.onBackPressed();
                                }
                                return mBlockBackPress;
                            }
                        }
                        // Other keys, repeated back events and back-key DOWN events fall through
                        // to the dialog's normal handling.
                        return false;
                    }
                });

        View view = inflater.inflate(R.layout.dialog_custom_alert, null);
        initViews(view, inflater);
        return view;
    }

    private void initViews(View view, LayoutInflater inflater) {
        mContentContainer = (FrameLayout) view.findViewById(R.id.content_container);
        mBtnLayout = view.findViewById(R.id.button_layout);
        mBtn1Container = (FrameLayout) view.findViewById(R.id.btn1_container);
        mBtn2Container = (FrameLayout) view.findViewById(R.id.btn2_container);

        if (mContentResId != 0) {
            // attachToRoot true adds the inflated layout as a child of the content frame.
            inflater.inflate(mContentResId, mContentContainer, true);
        }

        if (mBtn1ResId != 0) {
            inflater.inflate(mBtn1ResId, mBtn1Container, true);
        }

        if (mBtn2ResId != 0) {
            inflater.inflate(mBtn2ResId, mBtn2Container, true);
        }

        // With both buttons hidden, the button row is removed and no click handlers are attached.
        if (!mShowBtn1 && !mShowBtn2) {
            mBtnLayout.setVisibility(View.GONE);
        } else {
            mBtn1Container = (FrameLayout) view.findViewById(R.id.btn1_container);
            mBtn1Container.setVisibility(mShowBtn1 ? View.VISIBLE : View.GONE);
            // The first frame reports onClickCancle and the second onClickConfirm, whatever the
            // inflated layouts look like.
            mBtn1Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnAlertDialogClickListner != null) {
                        mOnAlertDialogClickListner.onClickCancle();
                    }
                }
            });

            mBtn2Container = (FrameLayout) view.findViewById(R.id.btn2_container);
            mBtn2Container.setVisibility(mShowBtn2 ? View.VISIBLE : View.GONE);
            mBtn2Container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnAlertDialogClickListner != null) {
                        mOnAlertDialogClickListner.onClickConfirm();
                    }
                }
            });
        }
    }

    /**
     * Kept separately from the Dialog so that isShow becomes true as soon as show is called.
     */
    private boolean show; // 记录是否处于显示状态，show时置为true，dismiss时置为false
    @Override
    public void show(FragmentManager manager, String tag) {
        // The flag is set before the transaction commits, so isShow is already true while the
        // dialog is still being attached.
        show = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets the transaction commit even after the host has saved its
        // state, at the cost that this add may not be restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleared before the superclass dismiss logic so isShow reads false from this point on.
        show = false;
        super.onDismiss(dialog);
    }

    public boolean isShow() {
        return show;
    }

    public void setOnAlertDialogClickListner(OnAlertDialogClickListner onAlertDialogClickListner) {
        this.mOnAlertDialogClickListner = onAlertDialogClickListner;
    }

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.mOnBackPressedListener = onBackPressedListener;
    }

    public void setShowButton(boolean showBtn1, boolean showBtn2) {
        mShowBtn1 = showBtn1;
        mShowBtn2 = showBtn2;
    }

    public void setContentResId(@LayoutRes int contentResId) {
        mContentResId = contentResId;
    }

    public void setBtn1ResId(@LayoutRes int btn1ResId) {
        mBtn1ResId = btn1ResId;
    }

    public void setBtn2ResId(@LayoutRes int btn2ResId) {
        mBtn2ResId = btn2ResId;
    }
}
