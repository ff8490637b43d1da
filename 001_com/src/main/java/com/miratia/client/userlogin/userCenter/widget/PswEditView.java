/*
 * A password field made of an inflated layout holding a MiratiaEditText and an eye ImageView;
 * tapping the eye toggles between masked and plain display. isEditeShowed records the current
 * mode. init sets it to false and applies the hidden mode, while switchVisable applies the
 * opposite mode and then flips the flag, so the flag and the icon stay paired. The input starts
 * with a 16-character LengthFilter, and later filters are appended after it. InputLengthFilter is
 * a TextWatcher that callers can register through addEditTextChangeListener to learn whether the
 * text reaches a minimum length.
 */
package com.miratia.client.userlogin.userCenter.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.userlogin.app.R;

/**
 * 登录密码编辑框
 */
public class PswEditView extends FrameLayout implements View.OnClickListener {

    private ImageView inputModelImageView;//密码输入模式原文或秘闻切换按钮
    /**
     * False while the closed-eye mode from setHidePassword is applied, and true after
     * setVisiablePassword.
     */
    private boolean isEditeShowed = false;
    private MiratiaEditText inputEditTextView;

    public void setMaskButtonVisiable(boolean isShow) {
        // Uses GONE rather than INVISIBLE, so a hidden eye button frees its space in the frame.
        inputModelImageView.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void addInputFilter(InputFilter inputFilters) {
        // Copies the current filters and puts the new one last, so existing filters such as the
        // 16-character limit keep running. Each filter is applied in turn, so adding
        // LengthFilter(20) still leaves 16 as the effective limit.
        InputFilter[] filters = inputEditTextView.getFilters();
        InputFilter[] filtersNew;
        if (filters != null && filters.length > 0) {
            filtersNew = new InputFilter[filters.length + 1];
            for (int i = 0; i < filters.length; i++) {
                filtersNew[i] = filters[i];
            }
            filtersNew[filters.length] = inputFilters;
        } else {
            filtersNew = new InputFilter[1];
            filtersNew[0] = inputFilters;
        }
        inputEditTextView.setFilters(filtersNew);
    }

    public PswEditView(Context context) {
        super(context);
        init(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public PswEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    public PswEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    /**
     * Every constructor calls this, so the layout, the 16-character limit and the hidden mode are
     * set up however the view is created.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.editview_psw, this);
        inputEditTextView = (MiratiaEditText) findViewById(R.id.inputEditTextView);
        inputModelImageView = (ImageView) findViewById(R.id.inputModelImageView);
        inputModelImageView.setOnClickListener(this);
        addInputFilter(new InputFilter.LengthFilter(16));//最大输入长度为16
        isEditeShowed = false;
        setHidePassword();
    }

    protected void switchVisable() {
        if (isEditeShowed) {// 隐藏密码，设置EditText框显示模式

            setHidePassword();
        } else {// 显示密码

            setVisiablePassword();
        }
        // The flag is flipped after the mode is applied. When it is false, setVisiablePassword
        // runs and the flag becomes true; the next tap runs setHidePassword and sets it back to
        // false.
        isEditeShowed = !isEditeShowed;
    }

    /**
     * 设置隐藏密码
     */
    private void setHidePassword() {
        inputModelImageView.setImageResource(R.drawable.icon_login_eyes_close);

        inputEditTextView.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        inputEditTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
        // Changing the transformation and input type can move the caret to the start, so it is put
        // back after the last character.
        inputEditTextView.setSelection(inputEditTextView.getText().length());
    }

    /**
     * 设置显示密码
     */
    private void setVisiablePassword() {
        inputModelImageView.setImageResource(R.drawable.icon_login_eyes);
        inputEditTextView.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        inputEditTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        inputEditTextView.setSelection(inputEditTextView.getText().length());
    }

    public void addEditTextChangeListener(TextWatcher textWatcher) {
        if (inputEditTextView != null)
            inputEditTextView.addTextChangedListener(textWatcher);
    }

    public void requestEditorFocus() {
        if (inputEditTextView != null)
            inputEditTextView.requestFocus();
    }

    public String getInputText() {
        // Returns an empty string rather than null when the edit text is absent.
        return inputEditTextView != null ? inputEditTextView.getText().toString() : "";
    }

    @Override
    public void onClick(View v) {
        switchVisable();
    }

    /**
     * 输入长度验证
     */
    public static abstract class InputLengthFilter implements TextWatcher {
        /**
         * Package-visible with a default of 6, so code in this package can change the threshold.
         */
        int minLength = 6;

        public InputLengthFilter() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        public abstract void isMatch(boolean isMatch, Editable edt);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // The threshold is inclusive: five characters report false and six report true.
            // isMatch is called on every change, so it sees each transition both ways.
            if (s.length() >= minLength) {
                isMatch(true, s);
            } else {
                isMatch(false, s);
            }
        }

    }

    public void setHint(int resid) {
        if (inputEditTextView != null) {
            inputEditTextView.setHint(resid);
        }
    }
}
