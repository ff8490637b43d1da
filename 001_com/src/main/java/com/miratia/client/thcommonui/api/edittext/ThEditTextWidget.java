/*
 * Wraps an EditText in a vertical layout with a delete button, an optional camera button and an
 * eye button for masking input, and regroups the text on each change by stripping the separator
 * and reinserting it where a SeparatorCondition says. A single TextWatcher drives every edit: it
 * rebuilds the text, runs the auto validators, shows or hides the delete button and replaces the
 * content, then restores the cursor on the re-entrant callback. Validation is either integrated,
 * stopping at the first failing validator and reporting through the widget's shared listeners, or
 * independent, running every validator and calling each one's own listener. Errors are shown only
 * through the registered OnErrorListeners, and getText returns the text without separators.
 */
package com.miratia.client.thcommonui.api.edittext;

import android.content.Context;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.ColorInt;
import android.support.annotation.IntDef;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.R;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.InputValidator;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.SeparatorCondition;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.MiratiaDigitsKeyListener;
import com.miratia.client.thutils.api.CrashReportUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ThEditTextWidget extends LinearLayout {
    private final static String WHITE_SPACE = " ";
    private final static String ACCEPTED_SEPARATE_NUMBER = "0123456789* ";
    /**
     * Integrated mode stops at the first failing validator and reports through the widget's
     * OnValidatedListeners and OnErrorListeners.
     */
    public static final int INTEGRATED_VALIDATE_MODE = 11;//校验时，综合校验规则
    /**
     * Independent mode runs every validator and calls each validator's own listener with its
     * result.
     */
    public static final int INDEPENDENT_VALIDATE_MODE = 12;//校验时，提供单独反馈
    @BindView(R.id.edit)
    EditText mEdit;
    @BindView(R.id.delete)
    View mDetBtn;
    @BindView(R.id.camera)
    View mCamera;
    @BindView(R.id.eye)
    ImageView mEye;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindColor(R.color.primary_blue)
    int blueColor;
    @BindColor(R.color.black_text_dark_gray)
    int darkGrayColor;
    @BindColor(R.color.divider_line_gray)
    int grayColor;
    @ColorInt
    int mLineColor;
    private int validateMode = INTEGRATED_VALIDATE_MODE;
    /**
     * Only used while a SeparatorCondition is set, and an empty separator turns grouping off as
     * well (see needSeparate).
     */
    private String mSeparator = WHITE_SPACE;//连接符
    private SeparatorCondition mSeparatorCondition;
    /**
     * Auto validators run on every text change while mAutoValidate is true; final validators run
     * from finalValidate, which also runs when the field loses focus with text in it.
     */
    private List<InputValidator> mAutoValidators = new ArrayList<>();
    private List<InputValidator> mFinalValidators = new ArrayList<>();
    private List<OnValidatedListener> mOnAutoValidatedListeners = new ArrayList<>();
    private List<OnValidatedListener> mOnFinalValidatedListeners = new ArrayList<>();
    private List<OnErrorListener> mOnErrorListeners = new ArrayList<>();
    /**
     * Result of the most recent validation run, auto or final; false until any validation has run.
     */
    private boolean mIsValid;
    private boolean mAutoValidate = true;//是否自动校验，默认为自动校验
    /**
     * Counts characters without separators, since the watcher compares it against getRealText.
     */
    private int mMaxLength = Integer.MAX_VALUE / 4;//最大的输入长度，在文本改变的时候生效
    private boolean showDelBtn = true;

    private boolean mHideInput = false;

    @IntDef({INTEGRATED_VALIDATE_MODE, INDEPENDENT_VALIDATE_MODE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ValidateMode {
    }

    public ThEditTextWidget(Context context) {
        this(context, null);
    }

    public ThEditTextWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThEditTextWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext())
                .inflate(com.miratia.client.thcommonui.api.R.layout.layout_edit_widget, this, true);
        setOrientation(LinearLayout.VERTICAL);
        ButterKnife.bind(this, this);
        // Must come after ButterKnife.bind, which is what fills grayColor; before the bind the
        // field is still 0.
        mLineColor = grayColor;
        // Enlarges the touch area of the small buttons by 10 so they are easier to hit.
        ViewCalculateUtils.getInstance().increaseTouchDelegate(mDetBtn, 10);
        ViewCalculateUtils.getInstance().increaseTouchDelegate(mEye, 10);
        ViewCalculateUtils.getInstance().increaseTouchDelegate(mCamera, 10);
        // The field stays unfocusable until clicked, so the first tap reaches the click listener
        // below, which makes it editable and opens the keyboard.
        mEdit.setFocusableInTouchMode(false);//默认情况下，edittext不可编辑
        mEdit.setFocusable(false);
        mEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdit.setFocusable(true);
                mEdit.setFocusableInTouchMode(true);
                mEdit.requestFocus();
                // Asks ancestors not to intercept the current touch gesture once editing has
                // begun.
                requestDisallowInterceptTouchEvent(true);
                KeyBoardUtils.getInstance().showSoftKeyBoard(getContext(), mEdit);
                LoggerFactory.getTraceLogger().info("editfocus", "edittext on Touch");
            }
        });
        mEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Emptied text clears any shown error on either focus change; non-empty text is
                // validated, with errors shown and listeners notified, only when focus is lost.
                if (TextUtils.isEmpty(mEdit.getText())) {
                    clearError();
                } else if (!hasFocus) {
                    finalValidate(true, true);
                }
            }
        });
        initTextWatcher();
    }

    @OnClick(R.id.delete)
    public void onDeleteClick() {
        // Clearing goes through the TextWatcher, so auto validation runs on the empty text and the
        // delete button is hidden.
        mEdit.setText("");
    }

    @OnClick(R.id.eye)
    public void onEyeClick() {
        toggleHideInput();
    }

    /**
     * 设置校验模式
     */
    public void setValidateMode(@ValidateMode int validateMode) {
        this.validateMode = validateMode;
    }

    public ThEditTextWidget setSeparator(String separator) {
        mSeparator = separator;
        return this;
    }

    public ThEditTextWidget setSeparatorCondition(SeparatorCondition condition) {
        mSeparatorCondition = condition;
        // Grouping is set up for numbers, so keys are limited to digits, '*' and space, with a
        // number input type.
        setAcceptWords(ACCEPTED_SEPARATE_NUMBER, InputType.TYPE_CLASS_NUMBER);
        return this;
    }

    public ThEditTextWidget addTextChangedListener(TextWatcher watcher) {
        mEdit.addTextChangedListener(watcher);
        return this;
    }

    public ThEditTextWidget setOnCameraClickListener(OnClickListener listener) {
        mCamera.setOnClickListener(listener);
        mCamera.setVisibility(VISIBLE);
        return this;
    }

    public void clearEditFocus() {
        mEdit.clearFocus();
    }

    public ThEditTextWidget setInputType(int type){
        mEdit.setInputType(type);
        return this;
    }

    public ThEditTextWidget setAcceptWords(String words) {
        mEdit.setKeyListener(MiratiaDigitsKeyListener.getInstance(words));
        return this;
    }

    public ThEditTextWidget setAcceptWords(String words, int inputType) {
        MiratiaDigitsKeyListener instance = MiratiaDigitsKeyListener.getInstance(words);
        instance.setInputType(inputType);
        mEdit.setKeyListener(instance);
        return this;
    }

    public ThEditTextWidget setMaxLength(int maxLength) {
        mMaxLength = maxLength;
        // The length limit takes effect in the TextWatcher on the next edit; text already in the
        // field is not trimmed here.
        mEdit.setMaxEms(mMaxLength);
        return this;
    }

    /**
     * 获取没有连接符的numText
     */
    public String getText() {
        // Separators are stripped only while needSeparate holds; otherwise the raw text is
        // returned.
        return getRealText(mEdit.getText());
    }

    public EditText getEditText() {
        return mEdit;
    }

    public ThEditTextWidget setText(CharSequence text) {
        mEdit.setText(text);
        return this;
    }

    public boolean isValid() {
        return mIsValid;
    }

    public ThEditTextWidget addAutoValidator(InputValidator validator) {
        // A validator that is already in the list is not added again, so it cannot run twice.
        if (!mAutoValidators.contains(validator)) {
            mAutoValidators.add(validator);
        }
        return this;
    }

    public ThEditTextWidget addFinalValidator(InputValidator validator) {
        if (!mFinalValidators.contains(validator)) {
            mFinalValidators.add(validator);
        }
        return this;
    }

    public ThEditTextWidget addErrorListeners(OnErrorListener listener) {
        if (!mOnErrorListeners.contains(listener)) {
            mOnErrorListeners.add(listener);
        }
        return this;
    }

    private void initTextWatcher() {
        mEdit.addTextChangedListener(new TextWatcher() {
            private String beforeText;//改变前的text
            // Set just before the watcher replaces the text itself, so the callbacks fired by that
            // replace skip the capture and formatting and only restore the cursor.
            private boolean preventLoop;
            private int start;//text改变的开始位置
            private int before;//改变前的改变部分的个数
            private int count;//改变后的改变部分的个数
            private int cursorPos;//改变后光标在真实文字中的位置（未真实表现到输入框中）
            private int separatorCount;//光标前需要设置连接符的个数
            // Reused across edits and emptied before each use.
            private StringBuilder builder = new StringBuilder();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!preventLoop) {
                    // Kept so afterTextChanged can tell which character a single backspace
                    // removed.
                    beforeText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!preventLoop) {
                    this.start = start;
                    this.before = before;
                    this.count = count;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // 防止出现循环调用
                    if (preventLoop) {
                        preventLoop = false;
                        mEdit.setSelection(cursorPos + separatorCount);
                        return;
                    }

                    // Separators typed or pasted by the user are counted so they do not push the
                    // cursor forward.
                    String changeStr = s.subSequence(start, start + count).toString();//改变的文字
                    int changeStrSeparatorCount = 0;//改变的文字中连接符的个数
                    for (int i = 0; i < changeStr.length(); i++) {
                        String s1 = changeStr.substring(i, i + 1);
                        if (mSeparator.equals(s1)) {
                            changeStrSeparatorCount++;
                        }
                    }

                    // For a paste over the limit, the excess is cut from the end of the inserted
                    // range; e.g. mMaxLength 4, real text "12" and "345" pasted at the end give
                    // overSize 1, so the final "5" is deleted.
                    int overSize = getRealText(s).length() - mMaxLength;//是否已经超出最大的允许长度（因为可能是粘贴进来的）
                    if (overSize > 0) {
                        s.delete(start + count - overSize, start + count);
                    }

                    // 改变后的全部文字（包含连接符）
                    String noChanged = s.toString();
                    //改变位置前的字符串
                    String stringBeforeCursor = s.subSequence(0, start).toString();
                    //改变位置前的真实文字长度
                    int realLenBeforeCursor = getRealText(stringBeforeCursor).length();
                    //改变后光标的真实位置（如果超出了所能容纳的最大长度，输入框中保留的字数就是maxLength）
                    cursorPos = Math.min(mMaxLength, realLenBeforeCursor + count - changeStrSeparatorCount);

                    // 删除字符操作 需要进行处理
                    boolean backDele = before == 1 && count == 0 && mSeparator.equals(beforeText.substring(start, start + 1));
                    // A backspace that removed only a separator would be undone when the separator
                    // is put back, so the character before it is removed too and the cursor moves
                    // back one. Example with a condition true only at i = 3: deleting the space in
                    // "1234 5" leaves "12345" with start 4, cursorPos goes from 4 to 3, and
                    // noChanged becomes "1235".
                    if (backDele) {
                        cursorPos = cursorPos - 1;
                        builder.delete(0, builder.length());
                        builder.append(noChanged.substring(0, start - 1));
                        builder.append(noChanged.substring(start));
                        noChanged = builder.toString();
                    }

                    // Counts only the separators inserted before the cursor, since those shift
                    // where the cursor must land.
                    separatorCount = 0;//需要设置的连接符数量
                    builder.delete(0, builder.length());
                    //去掉连接符后的字符串
                    String aliStr = getRealText(noChanged);
                    //不能超出maxLength
                    int orignLen = Math.min(mMaxLength, aliStr.length());
                    // Example with a condition true only at i = 3, typing "5" after "1234": aliStr
                    // is "12345" and cursorPos 5, a space follows index 3 and counts because 3 <
                    // 5, giving "1234 5" and a final cursor of 5 + 1 = 6.
                    for (int i = 0; i < orignLen; i++) {
                        builder.append(aliStr.charAt(i));
                        if (needSeparate()) {
                            if (mSeparatorCondition.addSeparator(i)) {//i从0开始，并且不是字符串的结尾（排除"1234"类似长度正好为倍数的）
                                if (i < orignLen - 1) {
                                    builder.append(mSeparator);
                                    if (i < cursorPos) {
                                        separatorCount++;
                                    }
                                }
                            }
                        }
                    }

                    // Auto validation sees the text without separators and runs before the
                    // replace; in integrated mode it shows errors and notifies the auto listeners.
                    if (mAutoValidate) {
                        if (validateMode == INTEGRATED_VALIDATE_MODE) {
                            integratedValidate(aliStr, mAutoValidators, mOnAutoValidatedListeners, true, true);
                        } else {
                            independentValidate(aliStr, mAutoValidators);
                        }
                    }
                    if (aliStr.length() > 0){
                        showDelImg();
                    }else{
                        hideDelImg();
                    }
                    // The text is replaced only when the grouped form differs, so when nothing
                    // changes no re-entrant callback happens, preventLoop stays false and the
                    // cursor stays where the edit left it.
                    if (!TextUtils.equals(s.toString(), builder.toString())) {
                        preventLoop = true;
                        s.replace(0, s.length(), builder.toString());//替换为加上连接符的文字
                    }
                } catch (IndexOutOfBoundsException exception) {
                    LoggerFactory.getTraceLogger().error("ThEditTextWidget afterTextChanged", exception.toString());
                    CrashReportUtils.postCatchedException(exception);
                }
            }

        });
    }

    private void showDelImg() {
        // Shown only while showDelBtn allows it; hiding ignores that flag.
        if (mDetBtn.getVisibility() != VISIBLE && showDelBtn) mDetBtn.setVisibility(VISIBLE);
    }

    private void hideDelImg() {
        if (mDetBtn.getVisibility() == VISIBLE) mDetBtn.setVisibility(GONE);
    }

    private boolean needSeparate() {
        // Grouping needs both a non-empty separator and a condition; without either, text passes
        // through unchanged.
        return !TextUtils.isEmpty(mSeparator) && mSeparatorCondition != null;
    }

    private String getRealText(CharSequence text) {
        // The separator is matched literally, so regex metacharacters in it have no special
        // meaning.
        return !needSeparate() ? text.toString() : text.toString().replace(mSeparator, "");
    }

    /**
     * 最终校验，会根据校验模式区分
     */
    public boolean finalValidate(boolean showError, boolean notifyListener) {
        // Checks the current text without separators against the final validators; in independent
        // mode showError and notifyListener are ignored, since each validator's own listener is
        // always called.
        if (validateMode == INTEGRATED_VALIDATE_MODE) {
            return integratedValidate(getText(), mFinalValidators, mOnFinalValidatedListeners, showError, notifyListener);
        } else {
            return independentValidate(getText(), mFinalValidators);
        }
    }

    /**
     * 综合校验，使用一个列表里所有的回调，列表里的校验顺序决定了展示的文案内容
     */
    private boolean integratedValidate(CharSequence text, List<InputValidator> validatorList, List<OnValidatedListener> validatedListeners, boolean showError, boolean notifyListener) {
        // Validators run in list order and the first failure ends the loop and supplies the
        // message, so earlier validators win. showError controls only the message; on a pass
        // clearError runs regardless. With an empty list, mIsValid becomes true and nothing is
        // cleared or notified.
        boolean result = true;
        if (!ListUtils.isEmpty(validatorList)) {
            for (InputValidator validator : validatorList) {
                result = validator.isValid(text);
                if (!result) {
                    String message = validator.getErrorMessage();
                    if (showError && !TextUtils.isEmpty(validator.getErrorMessage())) {
                        showError(message);
                    }
                    break;
                }
            }
            if (result) {
                clearError();
                if (notifyListener) {
                    for (OnValidatedListener listener : validatedListeners) {
                        listener.onValidatePass();
                    }
                }
            } else {
                if (notifyListener) {
                    for (OnValidatedListener listener : validatedListeners) {
                        listener.onValidateFail();
                    }
                }
            }
            mIsValid = result;
        } else {
            mIsValid = true;
        }
        return result;
    }

    /**
     * 独立校验，每条校验规则一个回调，自由展示文案，回调全部触发
     */
    private boolean independentValidate(String text, List<InputValidator> validatorList) {
        // Runs every validator, and result is true only if all of them pass. The return value and
        // mIsValid therefore follow all validators.
        boolean result = true;
        // Unlike integrated mode, a failure never calls showError; the message reaches only that
        // validator's own listener.
        if (ListUtils.isEmpty(validatorList)) {
            mIsValid = true;
        } else {
            for (InputValidator validator : validatorList) {//所有的validator都执行
                boolean passed = validator.isValid(text);
                result = result && passed;
                if (null != validator.getListener()) {
                    if (!passed) {
                        validator.getListener().onValidateFail(validator.getErrorMessage());
                    } else {
                        validator.getListener().onValidatePass();
                    }
                }
            }
            if (result) { // 全部校验通过时，清除错误并通知所有的校验通过
                clearError();
                for (InputValidator validator : validatorList) {
                    if (null != validator.getListener()) {
                        validator.getListener().onValidatePass();
                    }
                }
            }
            mIsValid = result;
        }
        return result;
    }

    /**
     * Sends the message to every registered OnErrorListener; the widget draws nothing itself.
     */
    public void showError(String errorMessage) {
        for (OnErrorListener listener : mOnErrorListeners) {
            listener.onShowError(errorMessage);
        }
    }

    public void clearError() {
        for (OnErrorListener listener : mOnErrorListeners) {
            listener.onClearError();
        }
    }

    /**
     * Disables or enables the text field and all three buttons together.
     */
    public ThEditTextWidget setEnable(boolean enable) {
        mEdit.setEnabled(enable);
        mDetBtn.setEnabled(enable);
        mEye.setEnabled(enable);
        mCamera.setEnabled(enable);
        return this;
    }

    public ThEditTextWidget setShowDelBtn(boolean showDelBtn) {
        this.showDelBtn = showDelBtn;
        // Uses the text without separators, so a field holding only separators counts as empty.
        if (this.showDelBtn && !TextUtils.isEmpty(getText())) {
            showDelImg();
        } else {
            hideDelImg();
        }
        return this;
    }

    public void toggleHideInput() {
        mHideInput = !mHideInput;
        // Selection is saved before the transformation is swapped and restored after it, so the
        // cursor stays where the user left it.
        int selStart = mEdit.getSelectionStart();
        int selEnd = mEdit.getSelectionEnd();
        if (mHideInput) {
            mEdit.setTransformationMethod(new ThPasswordTransformationMethod());
            mEye.setImageResource(com.miratia.client.thcommonui.api.R.drawable.icon_close_eye);
        } else {
            mEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mEye.setImageResource(com.miratia.client.thcommonui.api.R.drawable.icon_open_eye);
        }
        mEdit.setSelection(selStart, selEnd);
    }

    public ThEditTextWidget showEyeBtn() {
        // Starts masked to match the closed-eye icon, so the first toggle reveals the text.
        mHideInput = true;
        mEdit.setTransformationMethod(new ThPasswordTransformationMethod());
        mEye.setImageResource(com.miratia.client.thcommonui.api.R.drawable.icon_close_eye);
        mEye.setVisibility(VISIBLE);
        return this;
    }

    public void addOnAutoValidatedListener(OnValidatedListener listener) {
        // Unlike the validator lists, duplicates are not filtered, so a listener added twice is
        // called twice.
        mOnAutoValidatedListeners.add(listener);
    }

    public void addOnFinalValidatedListener(OnValidatedListener listener) {
        mOnFinalValidatedListeners.add(listener);
    }


    public interface OnErrorListener {
        void onShowError(String errorMessage);

        void onClearError();
    }

    public interface OnValidatedListener {
        void onValidatePass();

        void onValidateFail();
    }

    public void requestFocusAndShowInput() {
        mEdit.setFocusable(true);
        mEdit.setFocusableInTouchMode(true);
        mEdit.requestFocus();
        // The keyboard is requested once the message queue goes idle, after the focus request has
        // been handled; returning false removes the handler after this single run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            public boolean queueIdle() {
                KeyBoardUtils.getInstance().showSoftKeyBoard(getContext(), mEdit);
                return false;
            }
        });
    }

    public void setInputFilters(InputFilter[] filters) {
        // A null or empty array is ignored and the current filters stay in place.
        if (filters != null && filters.length != 0){
            mEdit.setFilters(filters);
        }
    }
}
