/*
 * Shows a title-less dialog with an optional heading, a message, and one confirm button that
 * notifies a listener and then closes the dialog. The setters only store values; initViews copies
 * them into the views once, when onCreateView runs, so they must be called before the dialog is
 * shown.
 */
package com.miratia.client.parentfund.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.miratia.client.parentfund.app.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * 确认对话框
 *
 */

public class ParentFundConfirmDialog extends ThBaseDialogFragment {
    private MiratiaTextView textView;
    private String title = "";
    private String msg;

    private MiratiaTextView textTitle;

    private MiratiaButton btn;
    /**
     * Default button label, used unless setBtnText is called before the view is created.
     */
    private  String btnText = "确认";

    private onClickBtnListner onClickBtnListner;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Without this, the default dialog window background would show behind the inflated
        // layout.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);

        View view = inflater.inflate(R.layout.dialog_confirm, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        textView = (MiratiaTextView) view.findViewById(R.id.textView);
        textView.setText(msg);

        textTitle = (MiratiaTextView) view.findViewById(R.id.textTitle);
        textTitle.setText(title);
        // Only a title other than "" makes the heading visible and switches the message to gray;
        // with the default "", the heading keeps its layout visibility. A null title also takes
        // this branch.
        if(!"".equals(title)){
            textTitle.setVisibility(View.VISIBLE);
            textView.setTextColor(getResources().getColor(R.color.black_text_gray));
        }

        btn = (MiratiaButton) view.findViewById(R.id.btn);
        btn.setText(btnText);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(onClickBtnListner != null){
                    onClickBtnListner.onClickConfirmBtn();
                }

                dismiss();
            }
        });

    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setOnClickBtnListner(ParentFundConfirmDialog.onClickBtnListner onClickBtnListner) {
        this.onClickBtnListner = onClickBtnListner;
    }

    public interface onClickBtnListner{

        void onClickConfirmBtn();

    }



}
