/*
 * Amount entry field for a trade form. It trims typed text to nine characters without a decimal
 * point, or to two decimals with one, then parses it to a double, checks it against the registered
 * rules and passes it to a value listener. The tip line shows either the caller's default tip or
 * the first failing rule's message. A turn-out-all button fills in the maximum available amount. A
 * help button opens the page from SLBUrl.getFundRateExplanUrl for the set fund. Both buttons also
 * report to an optional click listener.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.trade.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InputView extends RelativeLayout implements OnValidateListener{
    @BindView(R.id.input_et)
    MiratiaEditText inputEt ;
    @BindView(R.id.tip_tv)
    MiratiaTextView tipTv;

    /**
     * Filled into the field by onTurnOutAll. Setting it re-runs validation, so rules that read
     * getMaxAvailableAmount see the new limit.
     */
    private double mAvailableAmount;
    /**
     * Needed by onHelp; while it is empty the help page is not opened.
     */
    private String mFundCode;
    private  String mFundName;

    /**
     * Last parsed value of the text, updated in afterTextChanged. onValidate checks this value and
     * does not parse the text again.
     */
    private  double mInputValue ;
    /**
     * Shown when every rule passes. It is also shown in gray, not red, when a failing rule returns
     * this same text.
     */
    private  String mDefaultTip ;

    private InputView.OnClickListener clickListener;
    public void setClickListener(InputView.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }



    private OnValueChangeListener mListener ;
    private List<OnValidateRuleListener> mOnValidateRuleList ;

    public InputView(Context context) {
        this(context,null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout's views children of this view, where
        // ButterKnife.bind then finds them through InputView_ViewBinding.
        LayoutInflater.from(context).inflate(R.layout.view_input, this, true);
        ButterKnife.bind(this);
        mOnValidateRuleList = new ArrayList<>();

        // The field starts unfocused so the keyboard is not raised on creation; the focus listener
        // shows the cursor and keyboard only while the field has focus.
        inputEt.clearFocus();

        inputEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                inputEt.setCursorVisible(focus);
                if (focus){
                    // 有焦点的时候，弹出软键盘
                    KeyBoardUtils.getInstance().showSoftKeyBoard(getContext());
                } else {
                   KeyBoardUtils.getInstance().hideSoftKeyBoard(getContext(),inputEt);
                }
            }
        });
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming edits the Editable, which fires afterTextChanged again with the shorter
                // text. The trimmed value is therefore parsed, validated and reported by the
                // nested call, and then again here.
                keepTowDecimal(editable);
                //获取更改以后的xx元的值
                mInputValue = DataConvertUtils.stringToDouble(editable.toString());

                onValidate();

                if(null !=  mListener){
                    // The listener gets the parsed number as a plain decimal string with no
                    // exponent form; for example, typed "12.50" arrives as "12.5".
                    mListener.onValueChange(BigDecimal.valueOf(mInputValue).toPlainString());
                }

            }
        });

    }


    /**
     * The tip is shown at once, in whatever color the last validation left it.
     */
    public void setDefaultTip(String defaultTip) {
        mDefaultTip = defaultTip;
        tipTv.setText(mDefaultTip);
    }

    public  void setFundCode(String fundCode){
        mFundCode = fundCode ;
    }

    public  void setFundName(String fundName){
        mFundName = fundName ;
    }

    public void setMaxAvailableAmount(double maxAvailableAmount) {
        mAvailableAmount = maxAvailableAmount;
        // Re-validates the current value so the tip reflects any rule that depends on the limit.
        onValidate();
    }

    public double getMaxAvailableAmount(){
        return mAvailableAmount;
    }

    public  String getInputValue(){

        // Returns the raw text, not the parsed mInputValue, so the result can be empty or end in a
        // dot.
        return  inputEt.getText().toString();
    }
    private void keepTowDecimal(Editable editable) {
        String temp = editable.toString();

        // 保留整数和2位小数
        int posDot = temp.indexOf(".");
        // Without a dot the text is cut to nine characters; for example, "1234567890" becomes
        // "123456789".
        if (posDot < 0) {
            if (temp.length() > 9) {
                editable.delete(9, temp.length());
            }
            return;
        }

        // With a dot, one character past the second decimal is removed per pass. For example,
        // "1.234" has its dot at index 1 and three digits after it, so index 4 is deleted, giving
        // "1.23". The re-fired afterTextChanged cuts longer tails further.
        if (temp.length() - posDot - 1 > 2) {
            editable.delete(posDot + 3, posDot + 4);
        }
    }

    @OnClick(R.id.all_turn_out_tv)
    public void onTurnOutAll(View view){
        // setText fires the text watcher, so the amount is trimmed, parsed, validated and reported
        // before the cursor moves to the end and the click listener hears BUTTON_ID_TURNOUTALL.
        String intputStr = MathUtils.getDecimalString(mAvailableAmount);
        inputEt.setText(intputStr);
        inputEt.setSelection(intputStr.length());
        if(null !=  clickListener){
            clickListener.onClickButton(InputView.OnClickListener.BUTTON_ID_TURNOUTALL);
        }
    }

    @OnClick(R.id.help_iv)
    public void onHelp(View view){
        if(null !=  clickListener){
            clickListener.onClickButton(OnClickListener.BUTTON_ID_HELP);
        }

        // The click listener is told first. The page opens only inside a BaseFragmentActivity with
        // a fund code set, and the fund name is passed along with the code.
        if ( getContext() instanceof BaseFragmentActivity &&  ! StringUtils.isEmpty(mFundCode)){
            ((BaseFragmentActivity) getContext()).getActivityApplication();

            H5AndNativeSkipManager.getInstance().openNormalH5PageImmersion(SLBUrl.getFundRateExplanUrl(false, mFundCode, mFundName,1));
        }
    }

    @Override
    public boolean onValidate() {
        // Rules run in the order they were added, and the first failure stops the loop. Its
        // message turns the tip red unless it equals the default tip, which stays gray. An empty
        // message leaves the tip text and color as they were. With no rules, every value is valid.
        for (OnValidateRuleListener rule : mOnValidateRuleList) {
            if (!rule.onValidate(mInputValue)) {
                String errorMsg = rule.onErrorMsg(mInputValue) ;
                if(!StringUtils.isEmpty(errorMsg)){
                    tipTv.setTextColor(ContextCompat.getColor(getContext(), errorMsg.equals(mDefaultTip) ? R.color.black_text_gray : R.color.alert_red));
                    tipTv.setText(rule.onErrorMsg(mInputValue));
                }
                return false;
            }
        }
        tipTv.setTextColor(ContextCompat.getColor(getContext(),R.color.black_text_gray));
        tipTv.setText(mDefaultTip);
        return true;
    }



    public interface OnValueChangeListener{

        /**
         * 回调
         * @param valueStr
         */
        void  onValueChange(String valueStr);
    }
    public void setOnValueChangeListener(OnValueChangeListener listener){
        mListener = listener ;
    }
    /**
     *  输入框校验回调
     */
    public interface  OnValidateRuleListener{
        boolean onValidate(double value) ;
        String onErrorMsg(double value);
    }

    public void addOnValidateRuleListener(OnValidateRuleListener ruleListener){
        mOnValidateRuleList.add(ruleListener);
    }


    public interface OnClickListener{
        int BUTTON_ID_HELP = 0x1 ; // help
        /**
         * Passed to onClickButton so a single listener can tell the two buttons apart.
         */
        int BUTTON_ID_TURNOUTALL = 0x2 ; // 全部转入
        void onClickButton(int buttonId);
    }

}
