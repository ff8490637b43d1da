/*
 * Shows the result after a correct answer, in one of two modes chosen by autoGetProfit. With the
 * flag false it shows both buttons and the dialog_answer_correct_content message. With the flag
 * true it hides the left button, labels the right button ok and uses get_profit_msg. Call setMoney
 * and setAutoGetProfit before the view is created, because initViews reads both fields only once,
 * inside onCreateView. Each button closes the dialog first and then passes the click to the
 * optional OnClickBtnListner.
 */
package com.miratia.client.bonus.app.experienceCash.widget;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.bonus.app.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class CashAnswerCorrectDialog extends ThBaseDialogFragment  implements View.OnClickListener{

    private MiratiaTextView contentTv;
    /**
     * Filled into whichever message format is chosen. A null value is replaced with an empty
     * string, so the text never shows "null".
     */
    private String money;
    private MiratiaButton rightBtn;
    private MiratiaButton leftBtn;
    private OnClickBtnListner onClickBtnListner;
    /**
     * false gives the two-button form. true gives the single "ok" button with the profit message.
     */
    private boolean autoGetProfit;

    @Override
    protected float setDialogWidthScale() {
        return 0.75f;
    }

    public CashAnswerCorrectDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The view is inflated with a null parent, so the root layout params in the XML are not
        // resolved against the container.
        View view  = inflater.inflate(R.layout.dialog_cash_answer_correct , null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        contentTv = (MiratiaTextView) $(view , R.id.content_tv);
        rightBtn = (MiratiaButton) $(view , R.id.right_btn);
        leftBtn = (MiratiaButton) $(view , R.id.left_btn);
        rightBtn.setOnClickListener(this);
        leftBtn.setOnClickListener(this);

        // The mode is fixed here. Calling setAutoGetProfit later has no effect on a view that is
        // already built.
        if(!autoGetProfit) {
            leftBtn.setVisibility(View.VISIBLE);
            rightBtn.setText(getString(R.string.dialog_answer_correct_right_btn));
            leftBtn.setText(getString(R.string.dialog_answer_correct_left_btn));
            contentTv.setText(getString(R.string.dialog_answer_correct_content, money == null ? "" : money));
        }else{
            // GONE rather than INVISIBLE, so the hidden button also gives up its space in the
            // layout.
            leftBtn.setVisibility(View.GONE);
            rightBtn.setText(getString(R.string.ok));
            contentTv.setText(getString(R.string.get_profit_msg, money == null ? "" : money));
        }
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setAutoGetProfit(boolean autoGetProfit) {
        this.autoGetProfit = autoGetProfit;
    }

    @Override
    public void onClick(View v) {
        // In both branches the dialog is dismissed before the listener runs. A missing listener
        // still closes the dialog.
        if(v == leftBtn){
            dismiss();
            if(onClickBtnListner != null){
                onClickBtnListner.onClickLeftBtn();
            }
        }else if (v == rightBtn){
            dismiss();
            if(onClickBtnListner != null){
                onClickBtnListner.onClickRightBtn();
            }
        }
    }

    public void setOnClickBtnListner(OnClickBtnListner onClickBtnListner) {
        this.onClickBtnListner = onClickBtnListner;
    }

    /**
     * Callback for the two buttons. The caller decides what each choice does after the dialog has
     * closed.
     */
    public interface OnClickBtnListner{
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onClickLeftBtn();
        void onClickRightBtn();
    }
}
