/*
 * A RelativeLayout wrapping an inflated EditText with a hint and a float label. When the empty
 * field gains focus, the label slides up and fades in while the hint fades out; losing focus runs
 * this in reverse. On each text change, characters matching the optional filter regex are
 * stripped, anything past the max length around the cursor is removed, and then the auto
 * validators run. Losing focus with text present runs the final validators and shows the first
 * failing message in the label, in the alert color. The focus listener, showError and clearError
 * share mIsShowError, and validate stores its outcome in mIsValid.
 */
package com.miratia.client.thcommonui.api.edittext.FloatLabelEditText;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FloatLabelEditText extends RelativeLayout{
    private TextView mHint;
    private TextView mFloatLabel;
    private EditText mEdit;
    private String mFilterRegex;
    @ColorInt
    private int mLabelColor;
    @ColorInt
    int mAlertColor;
    /**
     * Vertical offset in pixels, set in the constructor from dip2px applied to 15; the label
     * slides between this offset and 0.
     */
    private int mTransitionDistance;
    @NonNull
    private String mLabelText;
    @NonNull
    private String mHintText;
    private List<InputValidator> mAutoValidators = new ArrayList<>();
    private List<InputValidator> mFinalValidators = new ArrayList<>();
    private List<OnValidatedListener> mOnValidatedListeners = new ArrayList<>();
    /**
     * While true, every text change runs the auto validators with isShowError false, so they
     * update mIsValid and the listeners but put no error into the label.
     */
    private boolean mAutoValidate = true;
    /**
     * Set by showError and cleared by clearError; the focus listener reads it to clear a leftover
     * error instead of replaying the show animation.
     */
    private boolean mIsShowError;
    /**
     * Holds the result of the last validate call that had at least one validator, and stays false
     * until such a call.
     */
    private boolean mIsValid;

    /**
     * The default is so large that it acts as no limit until setMaxLength is called.
     */
    private int mMaxLenth = Integer.MAX_VALUE / 4;
    /**
     * This is a field initializer, so it runs after the RelativeLayout constructor has made
     * getResources usable.
     */
    private int mAnimDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    /**
     * Built on first use and then reused; cancelCurrentRunningAnimator keeps this set and
     * mHideAnimator from running at the same time.
     */
    private AnimatorSet mShowAnimator;
    private AnimatorSet mHideAnimator;

    public FloatLabelEditText(Context context) {
        this(context, null);
    }

    public FloatLabelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTransitionDistance = ViewCalculateUtils.getInstance().dip2px(context, 15);
        // In the layout editor preview, platform colors stand in for the app's own color
        // resources.
        if(isInEditMode()) {
            mLabelColor = ContextCompat.getColor(context, android.R.color.holo_blue_bright);
            mAlertColor = ContextCompat.getColor(context, android.R.color.holo_red_light);
        } else {
            mLabelColor = ContextCompat.getColor(context,R.color.primary_blue);
            mAlertColor = ContextCompat.getColor(context, R.color.alert_red);
        }
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_float_label_edit, this, true);
        mHint = (TextView) this.findViewById(R.id.hint);
        mFloatLabel = (TextView) this.findViewById(R.id.float_label);
        mEdit = (EditText) this.findViewById(R.id.edit);
        mEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The label animates only while the field is empty; with text in it, the label is
                // left as it is.
                if(TextUtils.isEmpty(mEdit.getText())) {
                    if(hasFocus) {
                        // An error can only show after showError has made the label visible, so
                        // here just its text and color are reset.
                        if(mIsShowError) {
                            clearError();
                        } else {
                            showFloatLabel();
                        }
                    } else {
                        hideFloatLabel();
                        clearError();
                    }
                } else {
                    if(!hasFocus) {
                        // Leaving a non-empty field runs the final validators and shows the
                        // message of the first one that fails.
                        finalValidate(true);
                    }
                }
            }
        });
        initTextWatcher();
    }

    private void initTextWatcher() {
        mEdit.addTextChangedListener(new TextWatcher() {
            // Length after the latest onTextChanged, read in afterTextChanged; the this prefix
            // matters because the callback parameters are also named count.
            int count = 0;
            int selectionEnd = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = mEdit.getText().toString();
                String _str = stringFilter(str);
                if (!str.equals(_str)) {
                    // setText re-enters this watcher with the filtered text, and the selection is
                    // moved to the end because setText resets it.
                    mEdit.setText(_str);
                    mEdit.setSelection(mEdit.length());
                }
                this.count = mEdit.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // drop the characters beyond the max length, ending at the cursor
                if(count > mMaxLenth){
                    selectionEnd = mEdit.getSelectionEnd();
                    // Keeps the end of the delete range inside the text.
                    if (selectionEnd > s.length()){
                        selectionEnd = s.length();
                    }
                    // Example with a limit of 10 and 13 characters: with the cursor at 13,
                    // delete(10, 13) keeps the first 10.
                    if(selectionEnd > mMaxLenth){
                        s.delete(mMaxLenth, selectionEnd);
                    }else{
                        // Otherwise the excess is removed just before the cursor: a cursor at 5
                        // gives start 5 - 3 = 2 and delete(2, 5); a negative start deletes
                        // nothing.
                        int start = selectionEnd - (count - mMaxLenth);
                        if(start >= 0){
                            s.delete(start, selectionEnd);
                        }
                    }
                }
                // Runs after the filtering and trimming above, so the validators see the text as
                // it will stay.
                if(mAutoValidate) {
                    validate(mEdit.getText(), mAutoValidators, false);
                }
            }
        });
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        mEdit.addTextChangedListener(textWatcher);
    }

    public void clearEditFocus() {
        mEdit.clearFocus();
    }

    public void requestEditFocus() {
        mEdit.requestFocus();
    }

    public void setInputType(int inputType) {
        mEdit.setInputType(inputType);
    }

    public void setLabelText(String labelText) {
        mLabelText = labelText;
        mFloatLabel.setText(mLabelText);
    }

    public void setHintText(String hintText) {
        mHintText = hintText;
        mHint.setText(mHintText);
    }

    public void setMaxLength(int maxLength) {
        // afterTextChanged enforces this value.
        mMaxLenth = maxLength;
        mEdit.setMaxEms(mMaxLenth);
    }

    public void setFilterRegex(String filterRegex) {
        // Compiled in stringFilter on every text change; each match is removed from the text.
        mFilterRegex = filterRegex;
    }

    public Editable getText() {
        return mEdit.getText();
    }

    public void setText(CharSequence text) {
        mEdit.setText(text);
    }

    public boolean isShowError() {
        return mIsShowError;
    }

    public boolean isValid() {
        return mIsValid;
    }

    public void showFloatLabel() {
        if(mShowAnimator == null) {
            // The label moves from mTransitionDistance to 0 and fades in while the hint fades out,
            // all three together over mAnimDuration.
            ObjectAnimator transitionAnim = ObjectAnimator.ofFloat(mFloatLabel, View.TRANSLATION_Y, mTransitionDistance, 0).setDuration(mAnimDuration);
            ObjectAnimator showAnim = ObjectAnimator.ofFloat(mFloatLabel, View.ALPHA, 0.0f, 1.0f).setDuration(mAnimDuration);
            ObjectAnimator hideAnim = ObjectAnimator.ofFloat(mHint, View.ALPHA, 1.0f, 0.0f).setDuration(mAnimDuration);
            mShowAnimator = new AnimatorSet();
            mShowAnimator.playTogether(transitionAnim, showAnim, hideAnim);
            // The label turns visible when the set starts and the hint turns GONE when it ends, so
            // both are on screen only during the crossfade.
            mShowAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mFloatLabel.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mHint.setVisibility(GONE);
                }
            });
        }
        // end, unlike letting the set run on, jumps the other set to its final values and fires
        // its end listener before this set's start listener, so this set's visibility changes win.
        cancelCurrentRunningAnimator();
        mShowAnimator.start();
    }

    public void hideFloatLabel() {
        if(mHideAnimator == null) {
            ObjectAnimator transitionAnim = ObjectAnimator.ofFloat(mFloatLabel, View.TRANSLATION_Y, 0, mTransitionDistance).setDuration(mAnimDuration);
            ObjectAnimator hideAnim = ObjectAnimator.ofFloat(mFloatLabel, View.ALPHA, 1.0f, 0.0f).setDuration(mAnimDuration);
            ObjectAnimator showAnim = ObjectAnimator.ofFloat(mHint, View.ALPHA, 0.0f, 1.0f).setDuration(mAnimDuration);
            mHideAnimator = new AnimatorSet();
            mHideAnimator.playTogether(transitionAnim, hideAnim, showAnim);
            mHideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mHint.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mFloatLabel.setVisibility(GONE);
                }
            });
        }
        cancelCurrentRunningAnimator();
        mHideAnimator.start();
    }

    /**
     * Ends any started set so that two sets never animate the same alpha and translation
     * properties at once.
     */
    private void cancelCurrentRunningAnimator() {
        if(mShowAnimator != null && mShowAnimator.isStarted()) {
            mShowAnimator.end();
        }
        if(mHideAnimator != null && mHideAnimator.isStarted()) {
            mHideAnimator.end();
        }
    }

    /**
     * public 自动验证器
     * 默认在输入改变时验证，可以手动调用
     * 可以为同一个view设置不同的validator，同一个validator可以添加到不同的view上
     * 同时为同一个的view设置多个validator是一个与的关系
     * @param auto_validator
     */
    public FloatLabelEditText addAutoValidator(InputValidator auto_validator) {
        mAutoValidators.add(auto_validator);
        return this;
    }

    /**
     * 添加最终验证器，失去焦点或调用 finalValidate 时验证
     * @param final_validator
     */
    public FloatLabelEditText addFinalValidator(InputValidator final_validator) {
        mFinalValidators.add(final_validator);
        return this;
    }

    /**
     * The focus listener passes true; passing false checks the text without touching the label.
     */
    public boolean finalValidate(boolean isShowError) {
        return validate(getText(), mFinalValidators, isShowError);
    }

    private boolean validate(CharSequence text, List<InputValidator> validators,
                             boolean isShowError) {
        boolean valid = true;
        // An empty validator list returns true without changing mIsValid or the label.
        if(!ListUtils.isEmpty(validators)) {
            for(InputValidator validator : validators) {
                // Validators run in insertion order and the loop stops at the first failure, so
                // later validators are not run and only the failing one's message is shown and
                // reported.
                valid = valid && validator.isValid(text);
                LoggerFactory.getTraceLogger().error("FLET", "isValid --> " + valid);
                if(valid) {
                    // Listeners get onValidatePass once for each passing validator; for example,
                    // three passing validators give three calls.
                    for(OnValidatedListener listener : mOnValidatedListeners) {
                        listener.onValidatePass();
                    }
                } else {
                    if(isShowError) {
                        showError(validator.getErrorMessage());
                    }
                    for(OnValidatedListener listener : mOnValidatedListeners) {
                        listener.onValidateFail(validator.getErrorMessage());
                    }
                    break;
                }
            }
            // A full pass clears any earlier error even when isShowError is false.
            if(valid) {
                clearError();
            }
            mIsValid = valid;
        }
        return valid;
    }

    public void showError(String errorMsg) {
        mFloatLabel.setTextColor(mAlertColor);
        mFloatLabel.setText(errorMsg);
        // The label animates in only when it is hidden, so a second error just swaps the text.
        if(mFloatLabel.getVisibility() == GONE) {
            showFloatLabel();
        }
        mIsShowError = true;
    }

    public void clearError() {
        mFloatLabel.setTextColor(mLabelColor);
        // Restores the text given to setLabelText.
        mFloatLabel.setText(mLabelText);
        mIsShowError = false;
    }

    private String stringFilter(String str) {
        // With no regex set, the text is kept as typed.
        if(!TextUtils.isEmpty(mFilterRegex)) {
            try {
                Pattern p = Pattern.compile(mFilterRegex);
                Matcher m = p.matcher(str);
                // Every match is removed, then leading and trailing whitespace is trimmed.
                return m.replaceAll("").trim();
            } catch (Exception e) {
                return str;
            }
        }
        return str;
    }

    public void setEditable(boolean editable) {
        if (!editable) {
            mEdit.setEnabled(false);
        }
    }

    public void setPassWord(boolean isPassWord) {
        if (isPassWord) {
            mEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    public void addOnValidatedListener(OnValidatedListener listener) {
        mOnValidatedListeners.add(listener);
    }

    /**
     * validate notifies it for each passing validator and for the first failure, with that
     * failure's message.
     */
    public interface OnValidatedListener {
        void onValidatePass();
        void onValidateFail(String errorMsg);
    }
}
