/*
 * Shows a dialog with a message, a never-remind checkbox, and cancel and confirm buttons,
 * forwarding every checkbox change and button click to an OnInviteParentDialogClickListner.
 * Content, button labels, button visibility and cancelability are stored by setters and applied
 * once in onCreateView and initViews, so they must be set before showing. Neither button dismisses
 * the dialog itself; the listener decides when to call dismiss. The show flag records whether show
 * was called more recently than dismiss.
 */
package com.miratia.client.parentfund.widget.inviteParentDialog;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.miratia.client.parentfund.app.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * @desc 邀约子基金投资弹框
 */

public class InviteParentDialog extends ThBaseDialogFragment {
    private MiratiaTextView textViewMsg;

    public static InviteParentDialog newInstance() {
        InviteParentDialog fragment = new InviteParentDialog();
        return fragment;
    }

    private MiratiaButton btnCancle;
    private MiratiaButton btnConfirm;

    private CheckBox mNeverRemind;

    private String cancleText;
    private String confirmText;
    private CharSequence content;

    /**
     * True between show and dismiss on this object; read through isShow.
     */
    private boolean show;

    private boolean cannelShow = true;
    private boolean submitShow = true;
    /**
     * Controls both back-key cancellation and closing by a touch outside; read only when the view
     * is created.
     */
    private boolean cannable = true;

    public void setCannable(boolean cannable) {
        this.cannable = cannable;
    }

    private OnInviteParentDialogClickListner mOnInviteParentDialogClickListner;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_dialog_confirm_bg);
        // Both settings are applied here, so calling setCannable after the dialog has been shown
        // has no effect until the view is created again.
        setCancelable(cannable);
        getDialog().setCanceledOnTouchOutside(cannable);

        View view = inflater.inflate(R.layout.dialog_invite_parent, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        textViewMsg = (MiratiaTextView) view.findViewById(R.id.labelTextView);
        textViewMsg.setText(content);


        mNeverRemind = (CheckBox) view.findViewById(R.id.checkBoxImg);

        // The listener is called without a null check here and in the button handlers, so
        // setOnInviteParentDialogClickListner has to be called before the user can touch the
        // dialog.
        mNeverRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    mOnInviteParentDialogClickListner.onNeverRemind();
                }else {
                    mOnInviteParentDialogClickListner.onRemind();
                }
            }
        });

        btnCancle = (MiratiaButton) view.findViewById(R.id.button_cancel);
        // setShowButton chooses between VISIBLE and GONE, so a hidden button takes no space.
        btnCancle.setVisibility(cannelShow?View.VISIBLE:View.GONE);
        btnCancle.setText(cancleText);
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOnInviteParentDialogClickListner.onClickCancle();

            }
        });

        btnConfirm = (MiratiaButton) view.findViewById(R.id.button_ok);
        btnConfirm.setVisibility(submitShow?View.VISIBLE:View.GONE);
        btnConfirm.setText(confirmText);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOnInviteParentDialogClickListner.onClickConfirm();

            }
        });




    }



    public void setMsg(String msg) {
        this.content = msg;
    }
    public void setMsg(CharSequence msg) {
        this.content = msg;
    }
    public void setCancleText(String cancleText) {
        this.cancleText = cancleText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        show = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        show = false;
        super.dismiss();
    }

    public boolean isShow() {
        return show;
    }

    public void setOnInviteParentDialogClickListner(OnInviteParentDialogClickListner onInviteParentDialogClickListner) {
        this.mOnInviteParentDialogClickListner = onInviteParentDialogClickListner;
    }

    public void setShowButton(boolean cannelShow,boolean submitShow){
        this.cannelShow = cannelShow;
        this.submitShow = submitShow;
    }

    /**
     * Builds the content as the title in bold at 1.1 times size, then two newlines, then the body.
     * For title "Hi" and body "Go", the text is "Hi\n\nGo", with both spans covering indices 0 to
     * 2 only. A null title yields the body alone.
     */
    public void setContent(CharSequence title,CharSequence content){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if(title != null){
            builder.append(title);
            builder.append("\n\n");
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.1f);
            builder.setSpan(relativeSizeSpan, 0, title.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 加粗
            StyleSpan span=new StyleSpan(android.graphics.Typeface.BOLD);
            builder.setSpan(span, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(content);
        this.content = builder;
    }
}
