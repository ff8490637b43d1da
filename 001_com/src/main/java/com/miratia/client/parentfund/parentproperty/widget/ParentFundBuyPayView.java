/*
 * Inline payment panel made of an amount field, a pay/cancel button and a bank-card area. The card
 * area switches between a bind-card prompt and the chosen card's name with its last four digits.
 * The panel starts hidden; ParentFundBuyPayViewBuilder adds it to a container and calls show.
 * dismiss clears the field, hides the keyboard, resets the builder's showing flag and removes the
 * panel from its parent. Every text change trims the amount to two decimals and makes the button
 * cancel when the field is empty, pay otherwise. Taps are routed to the three listener interfaces,
 * each called only if it has been set.
 */
package com.miratia.client.parentfund.parentproperty.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.parentproperty.interfaces.OnBindBankCardListener;
import com.miratia.client.parentfund.parentproperty.interfaces.OnChangePayBankCardListener;
import com.miratia.client.parentfund.parentproperty.interfaces.OnParentFundPayBtnClickListner;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class ParentFundBuyPayView extends FrameLayout implements TextWatcher, View.OnClickListener {

    private MiratiaEditText editText;

    private Context context;

    private FragmentActivity activity;

    private MiratiaButton btn;

    private View layoutParent;

    private View layoutNoContainer;

    /**
     * Owning builder, told to clear its showing flag when the panel dismisses itself and asked to
     * dismiss when the outside area is tapped; the code checks it for null before each use.
     */
    private ParentFundBuyPayViewBuilder mParentFundBuyPayViewBuilder;

    private OnParentFundPayBtnClickListner mOnParentFundPayBtnClickListner;

    private OnChangePayBankCardListener mOnChangePayBankCardListener;

    private OnBindBankCardListener mOnBindBankCardListener;

    private MiratiaTextView mUseBankCardTextView;

    private MiratiaTextView mPayInfoTextView;

    /**
     * Holds the label built by appendChannelName, the bank name plus the card's last four digits.
     */
    private MiratiaTextView textViewChanel;

    private MiratiaTextView mBindBankCardTextView;

    /**
     * Card last passed to show or setChannel; clickBtn refuses to pay while this is null.
     */
    private BankCardInfo mBankCardInfo;

    private MiratiaTextView mTextViewChangeBankCard;


    public ParentFundBuyPayView(Context context, ParentFundBuyPayViewBuilder parentFundBuyPayViewBuilder) {
        super(context);
        mParentFundBuyPayViewBuilder = parentFundBuyPayViewBuilder;
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        if(context instanceof FragmentActivity){
            activity = (FragmentActivity) context;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_miratia_buy, this, true);
        // Inflated hidden, so nothing appears until show makes the panel visible.
        setVisibility(GONE);
        layoutParent = view.findViewById(R.id.layoutParent);
        // onClick has no branch for layoutParent, but registering a listener makes it clickable,
        // so taps on the panel body are consumed there.
        layoutParent.setOnClickListener(this);
        layoutNoContainer = view.findViewById(R.id.layoutNoContainer);
        layoutNoContainer.setOnClickListener(this);
        editText = view.findViewById(R.id.editText);
        // The panel is its own TextWatcher; afterTextChanged drives the trimming and the button
        // state.
        editText.addTextChangedListener(this);
        btn = view.findViewById(R.id.btn);
        btn.setOnClickListener(this);
        mUseBankCardTextView = view.findViewById(R.id.useTextView);
        mPayInfoTextView = view.findViewById(R.id.textViewPayTag);
        textViewChanel = view.findViewById(R.id.textViewChanel);
        mBindBankCardTextView = view.findViewById(R.id.textViewBindBankCard);
        mBindBankCardTextView.setOnClickListener(this);
        mTextViewChangeBankCard = view.findViewById(R.id.textViewChangeBankCard);
        mTextViewChangeBankCard.setOnClickListener(this);
    }

    public void show(BankCardInfo bankCardInfo) {
        mBankCardInfo = bankCardInfo;
        if(this.getVisibility() != VISIBLE){
            this.setVisibility(VISIBLE);
        }
        editText.requestFocus();
        // A null card or a blank bank name switches to the bind-card prompt; mBankCardInfo keeps
        // whatever was passed in.
        if (bankCardInfo == null || StringUtils.isEmpty(bankCardInfo.getBankName())) {
            showBindCardView();
        }else {
            //绑卡成功
            dismissBindCardView();
            textViewChanel.setText(appendChannelName(bankCardInfo));
            // Only the exact string "0" takes the unavailable branch; null or any other value
            // shows the use label in blue with the pay text.
            if ("0".equals(bankCardInfo.getIsAvailable())) {
                mUseBankCardTextView.setVisibility(GONE);
                textViewChanel.setTextColor(ContextCompat.getColor(context,R.color.black_text));
                mPayInfoTextView.setText(context.getString(R.string.bankcard_enable));
            } else {
                mUseBankCardTextView.setVisibility(VISIBLE);
                textViewChanel.setTextColor(ContextCompat.getColor(context,R.color.primary_blue));
                mPayInfoTextView.setText(context.getString(R.string.pay));
            }
        }
        // The keyboard is opened after the field has requested focus, so typing goes into the
        // amount field.
        KeyBoardUtils.getInstance().showSoftKeyBoard(context);
    }

    /**
     * Builds the card label as the bank name plus the last four card digits in brackets, e.g. bank
     * "Bank" with card "6222001234" gives "Bank(1234)". A blank bank name gives "", and an empty
     * or shorter-than-four card number leaves just the bank name.
     */
    private String appendChannelName(BankCardInfo bankCardInfo) {
        String result = "";
        if (StringUtils.isEmpty(bankCardInfo.getBankName())) {
            result = "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(bankCardInfo.getBankName());
            String cardNo = bankCardInfo.getCardNo();
            if (!StringUtils.isEmpty(cardNo) && cardNo.length() >= 4) {
                //渠道 8901 不加尾号
                if (!"8901".equals(bankCardInfo.getChannelId())) {
                    int length = cardNo.length();
                    // Takes the last four characters; the length check above keeps the start index
                    // from going negative.
                    cardNo = cardNo.substring(length - 4, length);
                    stringBuilder.append("(");
                    stringBuilder.append(cardNo);
                    stringBuilder.append(")");
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }

    /**
     * Hides every view in the card row and shows only the bind-card link; dismissBindCardView
     * reverses each of these settings.
     */
    private void showBindCardView() {
        textViewChanel.setVisibility(GONE);
        mUseBankCardTextView.setVisibility(GONE);
        mPayInfoTextView.setVisibility(GONE);
        mTextViewChangeBankCard.setVisibility(GONE);
        mBindBankCardTextView.setVisibility(VISIBLE);
    }

    /**
     * This also makes the use label visible, so show calls it first and its availability check can
     * hide the label again afterwards.
     */
    private void dismissBindCardView() {
        mBindBankCardTextView.setVisibility(GONE);
        textViewChanel.setVisibility(VISIBLE);
        mUseBankCardTextView.setVisibility(VISIBLE);
        mPayInfoTextView.setVisibility(VISIBLE);
        mTextViewChangeBankCard.setVisibility(VISIBLE);
    }

    /**
     * setText("") fires afterTextChanged, which turns the button back into cancel before the panel
     * is removed; build can add the same panel again later.
     */
    public void dismiss() {
        editText.setText("");
        editText.setHint("");
        editText.clearFocus();
        KeyBoardUtils.getInstance().hideSoftKeyBoard(context, editText);
        if(mParentFundBuyPayViewBuilder != null){
            mParentFundBuyPayViewBuilder.setShowing(false);
        }
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public void onClick(View v) {
        // Each of the button, the bind link, the change-card link and the outside area has its own
        // branch; a tap on layoutParent matches none of them.
        if (v == btn) {
            clickBtn();
        } else if (v == mBindBankCardTextView) {
            if (mOnBindBankCardListener != null) {
                mOnBindBankCardListener.onBindBankCard();
            }
        } else if (v == mTextViewChangeBankCard) {
            if (mOnChangePayBankCardListener != null) {
                mOnChangePayBankCardListener.onChangePayBankCard();
            }
        } else if (v == layoutNoContainer) {
            if(mParentFundBuyPayViewBuilder != null){
                mParentFundBuyPayViewBuilder.dismiss();
            }
        }
    }

    private void clickBtn() {
        // The button's current label decides its role: when it reads the cancle string the panel
        // closes, otherwise the amount is parsed.
        if (btn.getText().toString().equals(context.getString(R.string.cancle))) {
            dismiss();
        } else {
            double amount;
            try {
                // Unparsable text such as "." or "" throws, becomes 0, and is then rejected by the
                // zero check.
                amount = Double.parseDouble(editText.getText().toString());
            } catch (NumberFormatException e) {
                amount = 0;
            }
            // Only a value equal to zero is stopped here, so "0.00" is rejected just like an empty
            // field.
            if(amount == 0){
                ToastUtil.showMsg(context.getString(R.string.deanlnum_cant_0));
                return;
            }
            if(mBankCardInfo == null){
                ToastUtil.showMsg(context.getString(R.string.add_bankcard_info));
                return;
            }
            if (mOnParentFundPayBtnClickListner != null) {
                // The amount is re-serialised from the double, so an entered "12" arrives as
                // "12.0" and "1.50" arrives as "1.5".
                mOnParentFundPayBtnClickListner.onParentFundClickPayListner(mBankCardInfo,
                        String.valueOf(amount));
            }
        }
    }

    public void setOnParentFundPayBtnClickListner(OnParentFundPayBtnClickListner onParentFundPayBtnClickListner) {
        mOnParentFundPayBtnClickListner = onParentFundPayBtnClickListner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        changeBtnState(editable);
    }

    /**
     * Trimming runs first; its delete re-enters afterTextChanged, which styles the button for the
     * trimmed text before this call finishes.
     */
    private void changeBtnState(Editable editable) {
        keepTowDecimal(editable);
        if (editable.length() == 0) {
            changeBtnStyleCancle();
        } else {
            changeBtnStylePay();
        }
    }

    /**
     * index is the number of decimals kept; only text after the first '.' is counted.
     */
    private void keepTowDecimal(Editable editable) {
        int index = 2;
        String editingText = editable.toString();
        int dianPosition = editingText.indexOf(".");
        // Keeps at most two decimals by deleting the third: "1.234" becomes "1.23". Editing the
        // Editable fires afterTextChanged again, so a pasted "1.2345" is trimmed one digit per
        // call down to "1.23".
        if (dianPosition >= 0 && editingText.length() - dianPosition - 1 > index) {
            // Deletes the one character at dianPosition + 3. In "1.234" the '.' is at 1, so the
            // character at 4 ('4') goes. If a digit is typed into the middle, e.g. "1.23" becomes
            // "1.523", the removed character is '3', not the new digit.
            editable.delete(dianPosition + index + 1, dianPosition + index + 2);
        }
    }

    /**
     * The cancle label set here is the text clickBtn compares against to choose cancel over pay.
     */
    private void changeBtnStyleCancle() {
        btn.setBackgroundResource(R.drawable.shape_deal_view_edit_bg);
        btn.setTextColor(context.getResources().getColor(R.color.black_text));
        btn.setText(R.string.cancle);
    }

    private void changeBtnStylePay() {
        btn.setBackgroundResource(R.drawable.shape_deal_view_btn_pay_bg);
        btn.setTextColor(context.getResources().getColor(R.color.white));
        btn.setText(R.string.pay);
    }

    /**
     * Swaps in a card, e.g. after a change or bind, without showing the panel again. Unlike show,
     * it leaves the availability colours and the use label alone. bankCardInfo must be non-null
     * because getBankName is called on it directly. A blank bank name leaves the bind prompt in
     * place and sets the label to "".
     */
    public void setChannel(BankCardInfo bankCardInfo) {
        mBankCardInfo = bankCardInfo;
        if (!StringUtils.isEmpty(bankCardInfo.getBankName())) {
            dismissBindCardView();
        }
        textViewChanel.setText(appendChannelName(bankCardInfo));
        if(editText != null){
            editText.requestFocus();
        }
        KeyBoardUtils.getInstance().showSoftKeyBoard(context);
    }

    /**
     * Listen for pay bank card change
     */
    public void setOnChangePayBankCardListener(OnChangePayBankCardListener onChangePayBankCardListener) {
        mOnChangePayBankCardListener = onChangePayBankCardListener;
    }

    public void setOnBindBankCardListener(OnBindBankCardListener onBindBankCardListener) {
        mOnBindBankCardListener = onBindBankCardListener;
    }
}
