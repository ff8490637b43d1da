/*
 * Presents a quiz question as a dialog. The title goes into subjectTv, and each Answer gets its
 * own inflated row in answerContainer. Tapping a correct row closes this dialog and opens a
 * CashAnswerCorrectDialog. Tapping a wrong row only shows a toast, leaving the dialog open for
 * another try. setQuestion must come before the view is built, because the money is copied into
 * the follow-up dialog in initViews. The listener and the auto flag are copied later, in
 * showSucceedDialog.
 */
package com.miratia.client.bonus.app.experienceCash.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.lottery.Answer;
import com.miratia.app.ifinance.share.lottery.Question;
import com.miratia.client.bonus.app.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.util.List;

public class CashAnswerDialog extends ThBaseDialogFragment {

    private MiratiaImageView closeBtn;
    private MiratiaTextView subjectTv;
    private LinearLayout answerContainer;
    private Question question;
    /**
     * Created only when a question is set. It stays null otherwise, and showSucceedDialog then
     * shows nothing.
     */
    private CashAnswerCorrectDialog correctDialog;
    /**
     * Not used by this dialog. It is handed to correctDialog when that dialog is shown.
     */
    private CashAnswerCorrectDialog.OnClickBtnListner onClickBtnListner;
    private String money;
    private boolean autoGetProfit;
    @Override
    protected float setDialogWidthScale() {
        return 0.75f;
    }

    public CashAnswerDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * m becomes the amount in the follow-up dialog's message. It is read only when the view is
     * created.
     */
    public void  setQuestion(Question q , String m){
        this.question = q ;
        this.money = m;
    }
    public void  setAutoGetProfit(boolean autoGetProfit){
        this.autoGetProfit = autoGetProfit;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view  = inflater.inflate(R.layout.dialog_cash_answer , null);
        initViews(view , inflater);
        return view;
    }

    private void initViews(View view, LayoutInflater inflater) {
        closeBtn = (MiratiaImageView) $(view , R.id.close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        subjectTv = (MiratiaTextView) $(view , R.id.subject_tv);
        answerContainer = (LinearLayout) $(view , R.id.answer_container);
        // With a null question, only the layout's defaults and the close button appear, and
        // correctDialog stays null.
        if(question != null){
            // An empty title leaves whatever text the layout defines.
            if(!StringUtils.isEmpty(question.getqTitle())){
                subjectTv.setText(question.getqTitle());
            }
            if(!ListUtils.isEmpty(question.getAnswers())){
                addAnswerItemView(inflater , question.getAnswers());
            }
            // The money is passed here, at view creation. Calling setQuestion after this does not
            // update this instance.
            correctDialog = new CashAnswerCorrectDialog();
            correctDialog.setMoney(money);
        }
    }

    private void addAnswerItemView(LayoutInflater inflater, List<Answer> answerList) {
        // Clearing the container first stops the rows from doubling if the view is built again.
        answerContainer.removeAllViews();
        // a is final so each row's listener captures its own answer. Several correct answers each
        // lead to the success path.
        for(final Answer a : answerList){
            View answerItemView = inflater.inflate(R.layout.item_dialog_answer , null);
            MiratiaTextView answerTv = (MiratiaTextView) answerItemView.findViewById(R.id.answer_tv);
            // An empty answer text leaves the row's default text.
            if(!StringUtils.isEmpty(a.getAnswer())) {
                answerTv.setText(a.getAnswer());
            }
            answerItemView.setOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onClick(View v) {
                    if(a.isCorrect()){
                        showSucceedDialog();
                    }else {
                        // A wrong choice keeps this dialog open, so the user can pick again.
                        ToastUtil.showMsg(R.string.dialog_answer_incorrect_tip);
                    }
                }
            });
            answerContainer.addView(answerItemView);
        }
    }

    public void setOnClickBtnListner(CashAnswerCorrectDialog.OnClickBtnListner onClickBtnListner) {
        this.onClickBtnListner = onClickBtnListner;
    }

    private void showSucceedDialog() {
        // This dialog closes before the result dialog is shown with this fragment's manager, so
        // the two never appear together.
        dismiss();
        if(correctDialog != null){
            // The listener and the flag are copied at show time, so they reflect the latest setter
            // calls.
            correctDialog.setOnClickBtnListner(onClickBtnListner);
            correctDialog.setAutoGetProfit(autoGetProfit);
            correctDialog.show(getFragmentManager() ,"Miratia_answer_correct_dialog");
        }
    }
}
