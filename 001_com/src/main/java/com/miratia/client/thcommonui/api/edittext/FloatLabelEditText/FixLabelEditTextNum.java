/*
 * Composite input view that shows a fixed label above an EditText, groups typed characters with a
 * separator and validates the input. init inflates the layout, binds the views, stops the system
 * keyboard from opening on focus and opens it from a touch listener instead, then installs focus
 * and text listeners. The text watcher strips separators, caps the real character count, rebuilds
 * the grouped string, runs the auto validators and writes the result back; a preventLoop flag
 * makes it skip the callback caused by its own write. Losing focus with text present runs the
 * final validators. validate drives showError and clearError, which recolour the label and bottom
 * line and swap the label text for the error message.
 */
package com.miratia.client.thcommonui.api.edittext.FloatLabelEditText;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.R;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 带有固定提示文字和动态校验UI表现的EditText
 */
public class FixLabelEditTextNum extends LinearLayout implements IVerifiableView {

    /**
     * Default separator, and also one of the accepted keys, so a grouped value can be typed or
     * pasted as shown.
     */
    private static final String WHITE_SPACE = " ";
    /**
     * Keys allowed once a separator condition is set: digits, '*', 'x', 'X' and the space.
     */
    private static final String ACCEPTED_SEPARATE_NUMBER = "0123456789*xX"
            + WHITE_SPACE;
    private static final String TAG = FixLabelEditTextNum.class.getSimpleName();


    /**
     * The four bound colours are filled in by the binding class and copied into the m*Color fields
     * by init, outside edit mode only.
     */
    @BindColor(R.color.primary_blue)
    int blueColor;

    @BindColor(R.color.alert_red_291)
    int redColor;

    @BindColor(R.color.black_text_dark_gray)
    int darkGrayColor;

    @BindColor(R.color.divider_line_gray)
    int grayColor;

    @BindView(R.id.actions)
    TextView mFixLabel;
    @BindView(R.id.button_layout)
    EditText mEdit;

    @BindView(R.id.tv_prompt)
    View mDetBtn;
    @BindView(R.id.async)
    View bottomLine;
    @BindView(R.id.expand_activities_button)
    View mCamera;

    /**
     * Label colour when unfocused and not in error; it stays 0 in layout preview because init does
     * not set it there.
     */
    @ColorInt
    private int mDefaultLabelColor;
    @ColorInt
    private int mFocusLabelColor;

    @ColorInt
    int mAlertColor;

    @ColorInt
    int mLineColor;


    /**
     * True from showError until clearError; while it is set the focus listener skips recolouring,
     * so the error colour survives focus changes.
     */
    private boolean mIsShowError;




    /**
     * Result of the most recent validate call; false until the first validation runs.
     */
    private boolean mIsValid;
    /**
     * Chooses after which real-character index a separator goes; while it is null no grouping
     * happens and getRealText strips nothing.
     */
    private SeparatorCondition mSeparatorCondition;

    /**
     * Inserted between groups and removed again by getRealText, which passes it to replaceAll as a
     * regular expression; an empty value turns grouping off.
     */
    private String mSeparator = WHITE_SPACE;
    /**
     * Auto validators run on every text change while mAutoValidate is true; final validators run
     * on focus loss or on finalValidate.
     */
    private List<InputValidator> mAutoValidators = new ArrayList<>();
    private List<InputValidator> mFinalValidators = new ArrayList<>();
    private List<OnValidatedListener> mOnAutoValidatedListeners = new ArrayList<>();
    private List<OnValidatedListener> mOnFinalValidatedListeners = new ArrayList<>();
    private boolean mAutoValidate = true;
    @NonNull
    private String mLabelText = "";
    private String errorMsg;
    /**
     * Cap on real, separator-free characters, enforced by the text watcher; the large default
     * leaves input effectively uncapped.
     */
    private int mMaxLength = Integer.MAX_VALUE / 4;
    private StringBuilder builder = new StringBuilder();

    /**
     * Set on the first focus gain and never reset.
     */
    private boolean hadFocusBefore;

    private boolean showDelBtn = true;

    public FixLabelEditTextNum(Context context) {
        this(context, null);
    }

    public FixLabelEditTextNum(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixLabelEditTextNum(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Binding must come right after inflation because everything below uses the bound fields. In
     * layout preview only two colours are set and no listeners are installed.
     */
    private void init() {
        LayoutInflater.from(getContext())
                .inflate(com.miratia.client.thcommonui.api.R.layout.layout_fix_label_edit, this, true);
        ButterKnife.bind(this, this);
        if (isInEditMode()) {//布局文件编译时
            mFocusLabelColor = ContextCompat.getColor(getContext(), android.R.color.holo_blue_bright);
            mAlertColor = ContextCompat.getColor(getContext(), android.R.color.holo_red_light);
        } else {//编译后
            mFocusLabelColor = blueColor;
            mDefaultLabelColor = darkGrayColor;
            mAlertColor = redColor;
            mLineColor = grayColor;
            ViewCalculateUtils.getInstance().increaseTouchDelegate(mDetBtn, 10);
            ViewCalculateUtils.getInstance().increaseTouchDelegate(mCamera, 10);
            // The keyboard no longer opens on focus and the window state keeps it hidden, so the
            // touch listener below is the only place that opens it.
            disableShowSoftInput();
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }

            // Stops parent views from intercepting the gesture, focuses the field and opens the
            // keyboard; returning false lets the EditText still handle the touch, for example to
            // place the cursor.
            mEdit.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    requestDisallowInterceptTouchEvent(true);
                    mEdit.requestFocus();
                    if (mEdit.isFocused()) {
                        KeyBoardUtils.getInstance().showSoftKeyBoard(getContext(), mEdit);
                    }
                    return false;
                }
            });
            // Empty text clears any error, blurring with text runs the final validators with error
            // display and listener calls, and the colours follow focus unless an error is showing.
            mEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        hadFocusBefore = true;
                    }
                    if (TextUtils.isEmpty(mEdit.getText())) {
                        clearError();
                    } else if (!hasFocus) {
                        finalValidate(true, true);
                    }
                    if (!isShowError()) {
                        changeLabelColorByFocus(hasFocus);
                    }

                }
            });
            initTextWatcher();
        }


    }

    /**
     * Calls setShowSoftInputOnFocus(false) through reflection; if that throws, the failure is
     * logged and the default keyboard-on-focus behaviour stays.
     */
    private void disableShowSoftInput() {
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(mEdit, false);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, "disableShowSoftInput Exception" + e);
        }

    }

    /**
     * Clearing the text triggers the text watcher, which hides the delete button and runs auto
     * validation on the empty text.
     */
    @OnClick(R.id.delete)
    public void onDeleteClick() {
        mEdit.setText("");
    }

    /**
     * 没有聚焦状态的颜色
     */
    public void setDefaultLabelColor(@ColorInt int color) {
        mDefaultLabelColor = color;
    }

    /**
     * Existing text is not regrouped until the next edit.
     */
    public void setSeperator(String seperator) {
        mSeparator = seperator;
    }

    /**
     * Also limits keys to ACCEPTED_SEPARATE_NUMBER with a number input type; the overload below
     * takes any input type instead.
     */
    public void setSeperatorCondition(SeparatorCondition seperatorCondition) {
        mSeparatorCondition = seperatorCondition;
        setAcceptWords(ACCEPTED_SEPARATE_NUMBER, InputType.TYPE_CLASS_NUMBER);
    }

    public void setSeperatorCondition(SeparatorCondition seperatorCondition, int inputType) {
        mSeparatorCondition = seperatorCondition;
        setAcceptWords(ACCEPTED_SEPARATE_NUMBER, inputType);
    }


    public void addTextChangedListener(TextWatcher watcher) {
        mEdit.addTextChangedListener(watcher);
    }

    public void setOnCameraClickListener(OnClickListener listener) {
        mCamera.setOnClickListener(listener);
        if (mCamera.getVisibility() != View.VISIBLE) {
            mCamera.setVisibility(View.VISIBLE);
        }
    }

    public boolean isHadFocusBefore() {
        return hadFocusBefore;
    }

    public void clearEditFocus() {
        mEdit.clearFocus();
    }


    public void setInputType(int input) {
        mEdit.setInputType(input);
    }


    public void setAcceptWords(String acceptWords) {
        mEdit.setKeyListener(MiratiaDigitsKeyListener.getInstance(acceptWords));
    }


    public void setAcceptWords(String acceptWords,
                               int inputType) {
        MiratiaDigitsKeyListener digitsKeyListener = MiratiaDigitsKeyListener.getInstance(acceptWords);
        digitsKeyListener.setInputType(inputType);
        mEdit.setKeyListener(digitsKeyListener);
    }

    public void setLabelText(String text) {
        mLabelText = text;
        mFixLabel.setText(mLabelText);
    }

    /**
     * mMaxLength is the limit the text watcher enforces on real characters.
     */
    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
        mEdit.setMaxEms(mMaxLength);
    }

    /**
     * Returns the text without separators, e.g. "1234 5678" with a space separator gives
     * "12345678".
     */
    public String getText() {
        return getRealText(mEdit.getText());
    }

    public EditText getEditText() {
        return mEdit;
    }

    public void setText(CharSequence text) {
        mEdit.setText(text);
    }

    public boolean isShowError() {
        return mIsShowError;
    }

    @Override
    public boolean isValid() {
        return mIsValid;
    }

    /**
     * Returns this so calls can be chained.
     */
    public FixLabelEditTextNum addAutoValidator(InputValidator autoValidator) {
        mAutoValidators.add(autoValidator);
        return this;
    }

    public FixLabelEditTextNum addFinalValidator(InputValidator finalValidator) {
        mFinalValidators.add(finalValidator);
        return this;
    }

    private void initTextWatcher() {
        mEdit.addTextChangedListener(new TextWatcher() {

            // These fields carry state from the before and on callbacks into afterTextChanged.
            // preventLoop marks the replace made by this watcher, so its own callbacks are
            // skipped.
            int before;
            String beforeText;
            int cursorPos;
            int separatorCount;
            boolean preventLoop;
            int start;
            int count;
            StringBuilder builder = new StringBuilder();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // beforeText is kept so afterTextChanged can tell whether a single deleted
                // character was a separator.
                if (!preventLoop) {
                    beforeText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before,
                                      int count) {
                if (!preventLoop) {
                    this.start = start;
                    this.before = before;
                    this.count = count;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Second pass, caused by the watcher's own replace: place the cursor at its
                    // real position plus the separators inserted before it, then stop.
                    if (preventLoop) {
                        preventLoop = false;
                        mEdit.setSelection(cursorPos + separatorCount);
                        return;
                    }
                    CharSequence cc = s.subSequence(start, start + count);
                    String newCharactor = cc.toString();
                    int newWhiteSpaceCount = 0;
                    // Separators the user typed among the new characters are counted so they do
                    // not move the cursor forward.
                    for (int i = 0; i < newCharactor.length(); i++) {
                        String c = newCharactor
                                .substring(i, i + 1);
                        if (mSeparator.equals(c)) {
                            newWhiteSpaceCount++;
                        }
                    }

                    // if input length is more than max length -> ignore
                    int compensationLength = getRealText(s).length() - mMaxLength;
                    if (compensationLength > 0) {
                        s.delete(start + count - compensationLength, start + count);
                    }
                    // init parameter
                    String newText = s.toString();
                    // start position
                    int realStart = getRealText(s.subSequence(0, start)
                            .toString()).length();
                    cursorPos = Math.min(mMaxLength, realStart + count - newWhiteSpaceCount);

                    // if delete a white space, will delete the character before
                    // white space
                    boolean deleteWhiteSpace = before == 1 && count == 0
                            && mSeparator.equals(beforeText.substring(start, start + 1));
                    if (deleteWhiteSpace) {
                        cursorPos--;
                        builder.delete(0, builder.length());
                        newText = builder.append(newText.substring(0, start - 1))
                                .append(newText.substring(start)).toString();
                    }

                    // init realText, char count(exclude white space) can not be
                    // more than max length, add white space at specification
                    separatorCount = 0;
                    builder.delete(0, builder.length());
                    String realText = getRealText(newText);
                    int charCount = Math.min(mMaxLength, realText.length());
                    // Rebuilds the grouped text from the real characters. Continuing the typing
                    // example, "1234567" becomes "1234 567" with separatorCount 1, so the cursor
                    // lands at 8.
                    for (int i = 0; i < charCount; i++) {
                        char eachChar = realText.charAt(i);
                        builder.append(eachChar);
                        // add gap if necessary
                        if (needSeparate() && mSeparatorCondition.addSeparator(i) && i < charCount - 1) {
                            builder.append(mSeparator);
                            // Only separators before the cursor shift it.
                            if (i < cursorPos) {
                                separatorCount++;
                            }
                        }

                    }

                    // Auto validation sees the separator-free text.
                    if (mAutoValidate) {
                        validate(realText, mAutoValidators, mOnAutoValidatedListeners,
                                true, true);
                    }
                    if (realText.length() > 0) {
                        showDelImg();
                    } else {
                        hideDelImg();
                    }
                    // Writes back only when the grouped form differs, so text that is already
                    // grouped needs no second pass.
                    if (!TextUtils.equals(s.toString(), builder.toString())) {
                        preventLoop = true;
                        s.replace(0, s.length(), builder.toString());
                    }
                } catch (IndexOutOfBoundsException e) {
                    LoggerFactory.getTraceLogger().error("FixLabelEditText", "afterTextChanged : " + e.getMessage());
                }
            }
        });
    }

    private void showDelImg() {
        // The delete button appears only while showDelBtn allows it.
        if ((mDetBtn.getVisibility() != View.VISIBLE) && showDelBtn ) {
            mDetBtn.setVisibility(View.VISIBLE);
        }
    }

    private void hideDelImg() {
        if (mDetBtn.getVisibility() == View.VISIBLE) {
            mDetBtn.setVisibility(View.GONE);
        }
    }

    private boolean needSeparate() {
        return !TextUtils.isEmpty(mSeparator) && mSeparatorCondition != null;
    }

    /**
     * get real text(characters, not include white space)
     */
    private String getRealText(CharSequence s) {
        if (needSeparate()) {
            return s.toString().replaceAll(mSeparator, "");
        } else {
            return s.toString();
        }
    }

    /**
     * Validates the separator-free text with the final validators and their listeners.
     */
    public boolean finalValidate(boolean showError, boolean notifyListener) {
        return validate(getText(), mFinalValidators, mOnFinalValidatedListeners,
                showError, notifyListener);
    }

    private boolean validate(CharSequence text, List<InputValidator> validators,
                             List<OnValidatedListener> listeners, boolean showError,
                             boolean notifyListener) {
        boolean result = true;
        String errorMsg = "";
        // Empty text clears any error first, but the validators below still run and may show a new
        // error.
        if(TextUtils.isEmpty(text)){
            clearError();
        }
        if (!ListUtils.isEmpty(validators)) {
            for (InputValidator validator : validators) {
                // The first failing validator ends the loop, so only its message is kept.
                result = result && validator.isValid(text);
                if (!result) {
                    // The message is shown only when showError is set and the message is
                    // non-empty, but it is recorded either way.
                    if (showError && !TextUtils.isEmpty(validator.getErrorMessage())) {
                        showError(validator.getErrorMessage());
                    }
                    errorMsg = validator.getErrorMessage();
                    break;
                }
            }
            if (result) {
                clearError();
                if (notifyListener) {
                    for (OnValidatedListener listener : listeners) {
                        listener.onValidatePass();
                    }
                }
            } else {
                if (notifyListener) {
                    for (OnValidatedListener listener : listeners) {
                        listener.onValidateFail(errorMsg);
                    }
                }
            }
            this.errorMsg = errorMsg;
            mIsValid = result;
        } else {
            mIsValid = true;
            this.errorMsg = "";
        }

        return result;
    }

    @Override
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Replaces the label text with the message until clearError restores mLabelText; mIsValid is
     * not changed here.
     */
    public void showError(String errorMsg) {
        bottomLine.setBackgroundColor(mAlertColor);
        mFixLabel.setTextColor(mAlertColor);
        mFixLabel.setText(errorMsg);
        mIsShowError = true;
        this.errorMsg = errorMsg;
    }

    public void clearError() {
        // Colours are restored according to the field's current focus.
        changeLabelColorByFocus(mEdit.hasFocus());
        mFixLabel.setText(mLabelText);
        mIsShowError = false;
        errorMsg = "";
    }

    /**
     * 根据焦点变色
     */
    private void changeLabelColorByFocus(boolean finalHasFocus) {
        if (finalHasFocus) {
            bottomLine.setBackgroundColor(mFocusLabelColor);
            mFixLabel.setTextColor(mFocusLabelColor);
        } else {
            bottomLine.setBackgroundColor(mLineColor);
            mFixLabel.setTextColor(mDefaultLabelColor);
        }
    }


    /**
     * Only disables the field; passing true does not enable it again.
     */
    public void setEditable(boolean editable) {
        if (!editable) {
            mEdit.setEnabled(false);
        }

    }

    /**
     * Only applies masking; passing false leaves the current transformation as it is.
     */
    public void setPassWord(boolean password) {
        if (password) {
            mEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Passing true shows the delete button at once, even when the field is empty.
     */
    public void setShowDelBtn(boolean showDelBtn) {
        this.showDelBtn = showDelBtn;
        if(showDelBtn){
            showDelImg();
        }else{
            hideDelImg();
        }
    }

    public void addOnAutoValidatedListener(OnValidatedListener listener) {
        mOnAutoValidatedListeners.add(listener);
    }

    public void addOnFinalValidatedListener(OnValidatedListener listener) {
        mOnFinalValidatedListeners.add(listener);
    }

    /**
     * Notified by validate only when notifyListener is true and at least one validator is
     * registered.
     */
    public interface OnValidatedListener {
        void onValidatePass();

        void onValidateFail(String errorMsg);
    }


}
