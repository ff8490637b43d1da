/*
 * Shows a dialog with an optional title, an optional message and one button. Callers set the texts
 * and the listener through the setters before the view is created, because initViews reads those
 * fields only once, in onCreateView. A tap on the button calls the listener when one is set and
 * then dismisses the dialog.
 */
package com.miratia.client.lovefund.loveasset.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.miratia.client.lovefund.app.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class LoveFundConfirmDialog extends ThBaseDialogFragment {

    /**
     * The empty string means hidden: initViews compares title and msg with "" to choose VISIBLE or
     * GONE. A null set through a setter therefore counts as present and leaves its view VISIBLE.
     */
    private String title="";
    private String msg="";
    private String btnText="确认";
    private onClickBtnListner onClickBtnListner;
    private MiratiaButton btn;
    private MiratiaTextView textView,textTitle;

    public interface onClickBtnListner{
        void onClickConfirmBtn();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Dropping the title feature and making the window background transparent leaves only the
        // inflated layout visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);

        View view = inflater.inflate(R.layout.dialog_confirm,null);
        initViews(view);

        return view;
    }

    private void initViews(View view) {
        textView = (MiratiaTextView) view.findViewById(R.id.textView);
        textView.setText(msg);

        textTitle = (MiratiaTextView) view.findViewById(R.id.textTitle);
        textTitle.setText(title);
        if(!"".equals(title)){
            textTitle.setVisibility(View.VISIBLE);
        }else{
            textTitle.setVisibility(View.GONE);
        }

        if(!"".equals(msg)){
            textView.setVisibility(View.VISIBLE);
        }else{
            textView.setVisibility(View.GONE);
        }

        btn = (MiratiaButton) view.findViewById(R.id.btn);
        btn.setText(btnText);

        // The dismiss call runs whether or not a listener is set, so every tap closes the dialog.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickBtnListner!=null){
                    onClickBtnListner.onClickConfirmBtn();
                }
                dismiss();
            }
        });
    }

    /**
     * The setters only store the value; a call made after the view exists does not change what is
     * shown.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setOnClickBtnListner(LoveFundConfirmDialog.onClickBtnListner onClickBtnListner) {
        this.onClickBtnListner = onClickBtnListner;
    }
}
