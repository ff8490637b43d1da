/*
 * Shows a dialog that asks the user to confirm stopping a plan, using a title, a message body,
 * three plan summary lines and optional cancel and confirm buttons. The setters only store values
 * in fields; onCreateView configures the dialog window and cancelability, then initViews copies
 * the stored values into the views. For that reason every setter, including setCannable and
 * setOnAlertDialogClickListner, has to be called before the dialog view is created. Button taps
 * are forwarded to the listener and do not dismiss the dialog themselves. show and dismiss keep a
 * flag that callers can read through isShow.
 */
package com.miratia.client.directedinvest.directedinvest.widget;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 停止定投提示弹框
 */
public class StopPlanTipsDialog extends ThBaseDialogFragment {

    /**
     * Argument key written by newInstance(boolean) and read in onCreateView; because it is stored
     * in the arguments, it survives fragment recreation, unlike the setter fields.
     */
    private static final String KEY_BLOCK_BACKPRESS = "key_block_backpress";

    private MiratiaTextView mTitleTextView;
    private MiratiaTextView mContentTextView;
    /*displat content*/
    private CharSequence content;
    private MiratiaButton btnCancle;
    private MiratiaButton btnConfirm;
    private String cancleText;
    private String confirmText;
    private String title;


    private MiratiaTextView mPlanLastTextView;
    private String mPlanLastText;

    private MiratiaTextView mSuccessBuyTextView;
    private String mSuccessBuyText;

    private MiratiaTextView mTotalBuyTextView;
    private String mTotalBuyText;

    private OnAlertDialogClickListner onAlertDialogClickListner;

    /**
     * Set to true in show and to false in dismiss; it reflects only calls that go through those
     * two methods.
     */
    private boolean show;

    private int mShiftDateColor = R.color.plan_tips_black_text;
    private int mShiftMoneyColor = R.color.plan_tips_black_text;

    /**
     * Set together with confirmShow by setShowButton; when both are false, initViews hides the
     * whole button row.
     */
    private boolean cancelShow = true;

    private boolean confirmShow = true;

    private View btnLayout;

    /**
     * Applied in onCreateView to both back-key cancel and cancel on an outside touch, so changes
     * made after the view is created have no effect.
     */
    private boolean cannable = true;

    private String mDateString = "";


    public static StopPlanTipsDialog newInstance() {
        return new StopPlanTipsDialog();
    }

    public static StopPlanTipsDialog newInstance(boolean blockBackPress) {
        StopPlanTipsDialog dialog = new StopPlanTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_BLOCK_BACKPRESS, blockBackPress);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setCannable(boolean cannable) {
        this.cannable = cannable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is added, which is why this step comes
        // first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().setCancelable(cannable);
        getDialog().setCanceledOnTouchOutside(cannable);
        Bundle bundle = getArguments();
        // When back is blocked, back key events with a repeat count of 0 are consumed, so the
        // dialog stays open even if cannable is true; all other keys pass through.
        if (null != bundle && bundle.getBoolean(KEY_BLOCK_BACKPRESS, false)) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true; // 不向上传递按键消息
                    }
                    return false; // 向上传递
                }
            });
        }
        View view = inflater.inflate(R.layout.dialog_stop_plan_tips, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        mTitleTextView = (MiratiaTextView) view.findViewById(R.id.textViewTitle);
        // A null or empty title removes the title view entirely instead of leaving a blank line.
        if (StringUtils.isEmpty(title)) {
            mTitleTextView.setVisibility(View.GONE);
        } else {
            mTitleTextView.setText(title);
            mTitleTextView.setVisibility(View.VISIBLE);
        }

        mContentTextView = (MiratiaTextView) view.findViewById(R.id.contentTextView);
        // content can be a plain string from setMsg or a styled builder from setContent.
        mContentTextView.setText(content);

        mPlanLastTextView = (MiratiaTextView) view.findViewById(R.id.planLastTextView);
        mPlanLastTextView.setText(mPlanLastText);

        mSuccessBuyTextView = (MiratiaTextView) view.findViewById(R.id.successBuyTextView);
        mSuccessBuyTextView.setText(mSuccessBuyText);

        mTotalBuyTextView = (MiratiaTextView) view.findViewById(R.id.totalBuyTextView);
        mTotalBuyTextView.setText(mTotalBuyText);

        // Empty button labels fall back to resource strings and are stored back into the fields,
        // so later reads see the default.
        if(StringUtils.isEmpty(cancleText)){
            cancleText = getString(R.string.cancle);
        }
        if(StringUtils.isEmpty(confirmText)){
            confirmText = getString(R.string.confirm);
        }
        btnLayout = view.findViewById(R.id.button_layout);
        // When both buttons are hidden, the button views are never looked up and btnCancle and
        // btnConfirm stay null.
        if (!cancelShow && !confirmShow) {
            btnLayout.setVisibility(View.GONE);
        } else {
            btnCancle = (MiratiaButton) view.findViewById(R.id.button_cancel);
            btnCancle.setVisibility(cancelShow ? View.VISIBLE : View.GONE);
            btnCancle.setText(cancleText);
            // Each tap calls the listener set through setOnAlertDialogClickListner, which must be
            // set before a button can be tapped; closing the dialog is left to the listener.
            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAlertDialogClickListner.onClickCancle();
                }
            });
            btnConfirm = (MiratiaButton) view.findViewById(R.id.button_ok);
            btnConfirm.setVisibility(confirmShow ? View.VISIBLE : View.GONE);
            btnConfirm.setText(confirmText);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAlertDialogClickListner.onClickConfirm();
                }
            });
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsg(String subTitle) {
        this.content = subTitle;
    }

    public void setMsg(CharSequence subTitle) {
        this.content = subTitle;
    }

    public void setCancleText(String cancleText) {
        this.cancleText = cancleText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    /**
     * Adds the fragment and commits allowing state loss, so calling show after the host has saved
     * its state does not throw, although the add can be lost if that state is later restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        show = true;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        show = false;
        super.dismiss();
    }

    public boolean isShow() {
        return show;
    }

    public void setOnAlertDialogClickListner(OnAlertDialogClickListner onAlertDialogClickListner) {
        this.onAlertDialogClickListner = onAlertDialogClickListner;
    }

    /**
     * showLeft controls the cancel button and showRight controls the confirm button.
     */
    public void setShowButton(boolean showLeft, boolean showRight) {
        this.cancelShow = showLeft;
        this.confirmShow = showRight;
    }


    /**
     * For subTitle "Stop?" and spaceString "body", content becomes "Stop?\n\nbody", with chars 0
     * to 5 enlarged 1.1 times and bolded. A null subTitle gives just "body" with no spans. An
     * empty subTitle still adds the two newlines, but no spans.
     */
    public void setContent(CharSequence subTitle, CharSequence spaceString) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (subTitle != null) {
            builder.append(subTitle);
            builder.append("\n\n");
        }
        builder.append(spaceString);
        if (!TextUtils.isEmpty(subTitle)) {
            builder.setSpan(new RelativeSizeSpan(1.1f), 0, subTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, subTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        this.content = builder;
    }


    /**
     * Stores the three summary lines that initViews places in the planLast, successBuy and
     * totalBuy views.
     */
    public void setStopPlanTipsInfo(String mPlanLastText, String mSuccessBuyText, String mTotalBuyText) {
        this.mPlanLastText = mPlanLastText;
        this.mSuccessBuyText = mSuccessBuyText;
        this.mTotalBuyText = mTotalBuyText;
    }
}
