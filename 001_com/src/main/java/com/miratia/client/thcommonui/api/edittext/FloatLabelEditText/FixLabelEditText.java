/*
 * A labelled input field that wraps an EditText, strips and re-inserts a separator while the user
 * types, limits the real length and runs two sets of validators. Every text change goes through
 * one TextWatcher. It removes separators, trims to the maximum length, rebuilds the grouped text,
 * runs the auto validators on the bare text and writes the result back, then places the cursor on
 * the pass that this write triggers. The final validators run when the field loses focus with text
 * in it, or when a caller invokes finalValidate. Each validation run stores its outcome and
 * message for isValid and getErrorMsg, and notifies listeners only when errors are to be shown.
 */
package com.miratia.client.thcommonui.api.edittext.FloatLabelEditText;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资通用输入框
 *
 * 功能：固定标题，错误提示，输入过程中语句验证，输入完毕后的结果验证，输入数字自动多位格式化
 *
 */
public class FixLabelEditText extends LinearLayout implements
		IVerifiableView {

	/**
	 * Receives validation outcomes: auto listeners hear from each text change, and final listeners
	 * hear from finalValidate or from losing focus, in both cases only when showError is true.
	 */
	public interface OnValidatedListener {
		void onValidatePass();

		void onValidateFail(String errorMsg);
	}

	/**
	 * 输入框中允许输入的字符
	 */
	private static final String ACCEPTED_SEPARATE_NUMBER = "0123456789*xX ";

	@BindView(R.id.actions)
	TextView mFixLabel;

	@BindView(R.id.button_layout)
	EditText mEdit;

	@BindColor(R2.color.primary)
	int mAlertColor;

	@BindView(R.id.expand_activities_button)
	ImageView mCamera;

	@BindView(R.id.tv_prompt) View mDetBtn;

	/**
	 * Message of the first failing validator from the last validate run, or empty when that run
	 * passed or had no validators.
	 */
	private String errorMsg;

	/**
	 * Outcome of the latest validation run, auto or final, whichever happened last; false until
	 * the first run.
	 */
	private boolean mIsValid;

	/**
	 * Set once the inner field gains focus and never reset, so callers can tell whether the user
	 * has visited the field.
	 */
	private boolean hadFocusBefore;

	private static final String WHITE_SPACE=" ";

	/**
	 * While this is null, no separators are inserted or stripped, whatever mSeparator holds.
	 */
	private SeparatorCondition mSeparatorCondition;

	// 底线
	@BindView(R.id.async) View bottomLine;


	// 分隔符
	private String mSeparator = WHITE_SPACE;

	// 自动验证器列表
	private List<InputValidator> mAutoValidators = new ArrayList<InputValidator>();

	// 结果验证器列表
	private List<InputValidator> mFinalValidators = new ArrayList<InputValidator>();

	// 自动验证监听器列表
	private List<OnValidatedListener> mOnAutoValidatedListeners = new ArrayList<OnValidatedListener>();

	// 结果验证监听器列表
	private List<OnValidatedListener> mOnFinalValidatedListeners = new ArrayList<OnValidatedListener>();

	// 自动验证标记
	private boolean mAutoValidate = true;

	// 标题文本
	@NonNull
	private String mLabelText = "";

	// 最大输入长度
	private int mMaxLength = Integer.MAX_VALUE / 4;

	/**
	 * When set, any shrink of non-empty text that is not the watcher's own trimming empties the
	 * whole field; for example, one backspace on 1234 clears it.
	 */
	private boolean clearAllLine;


	private boolean mIsEditable = true;

	private boolean showDelBtn = true;

	// 清空输入
	@OnClick(R2.id.delete)
	public void onDeleteClick() {
		mEdit.setText("");
	}

	public FixLabelEditText(Context context) {
		this(context, null);
	}

	public FixLabelEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FixLabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(
				com.miratia.client.thcommonui.api.R.layout.layout_fix_label_edit, this, true);
		ButterKnife.bind(this, this);

		setOrientation(VERTICAL);

		//扩大删除和右侧按钮点击区域
		ViewCalculateUtils.getInstance().increaseTouchDelegate(mDetBtn,10);
		ViewCalculateUtils.getInstance().increaseTouchDelegate(mCamera,10);
		// The field starts unable to take focus, so focus comes only through the click handler
		// below, which grants it when the field is editable.
		mEdit.setFocusableInTouchMode(false);
		mEdit.setFocusable(false);
		mEdit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mIsEditable) {
					mEdit.setFocusable(true);
					mEdit.setFocusableInTouchMode(true);
					mEdit.requestFocus();
					// Asks parent views such as a scroll container not to take over the touch
					// stream once editing starts.
					requestDisallowInterceptTouchEvent(true);
					KeyBoardUtils.getInstance().showSoftKeyBoard(getContext(), mEdit);
					LoggerFactory.getTraceLogger().info("editfocus", "edittext on Touch");
				} else {
					// When the field is not editable, the tap is passed to this layout, so the
					// layout's own click listener handles it.
					performClick();
				}
			}
		});
		mEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					hadFocusBefore = true;
				}
				// 字符串为空则不执行最终验证
				if (!TextUtils.isEmpty(mEdit.getText()) && !hasFocus)
					finalValidate(true, true);

			}
		});

		initTextWatcher();
	}

	public void setSeperator(String seperator) {
		mSeparator = seperator;
	}

	public void setSeperatorCondition(SeparatorCondition condition) {
		mSeparatorCondition = condition;
		// Restricts keys to digits, '*', 'x', 'X' and space, and uses a numeric input type.
		setAcceptWords(ACCEPTED_SEPARATE_NUMBER, EditorInfo.TYPE_CLASS_NUMBER);
	}

	public void setSeperatorCondition(SeparatorCondition condition, int inputType) {
		mSeparatorCondition = condition;
		setAcceptWords(ACCEPTED_SEPARATE_NUMBER, inputType);
	}

	public void addTextChangedListener(TextWatcher textWatcher) {
		mEdit.addTextChangedListener(textWatcher);
	}

	public void setOnRightBtnClickListener(View.OnClickListener onButtonClickListener){
		mCamera.setOnClickListener(onButtonClickListener);
		// Giving the right button a listener also makes it visible.
		if (mCamera.getVisibility()!=VISIBLE){
			mCamera.setVisibility(VISIBLE);
		}
	}

	public void showRightBtn(boolean isVisible){
		if (isVisible)
			mCamera.setVisibility(VISIBLE);
		else
			mCamera.setVisibility(GONE);
	}

	public boolean isHadFocusBefore(){
		return hadFocusBefore;
	}

	public void clearEditFocus(){
		mEdit.clearFocus();
	}

	public void setClearAllLine(boolean clearAllLine) {
		this.clearAllLine = clearAllLine;
	}

	public void setInputType(int inputType) {
		mEdit.setInputType(inputType);
	}

	public void setAcceptWords(String acceptWords) {
		mEdit.setKeyListener(MiratiaDigitsKeyListener.getInstance(acceptWords));
	}

	public void setAcceptWords(String acceptWords, int entryType) {
		MiratiaDigitsKeyListener keyListener = MiratiaDigitsKeyListener.getInstance(acceptWords);
		keyListener.setInputType(entryType);
		mEdit.setKeyListener(keyListener);
	}

	public void setLabelText(String labelText) {
		mLabelText = labelText;
		mFixLabel.setText(mLabelText);
	}

	public void setMaxLength(int maxLength) {
		mMaxLength = maxLength;
		// The limit counts characters without separators and is enforced in the text watcher; the
		// same number is also passed to setMaxEms.
		mEdit.setMaxEms(mMaxLength);
	}

	public void setRightBtnImgRes(int id){
		mCamera.setImageResource(id);
	}

	public String getText() {
		// Returns the text with separators removed whenever separating is active.
		return getRealText(mEdit.getText());
	}

	public EditText getEditText() {
		return mEdit;
	}

	public void setText(CharSequence text) {
		mEdit.setText(text);
	}

	public void setHint(String hint) {
		mEdit.setHint(hint);
	}

	@Override
	public boolean isValid() {
		return mIsValid;
	}

	public FixLabelEditText addAutoValidator(InputValidator autoValidator) {
		mAutoValidators.add(autoValidator);
		return this;
	}

	public FixLabelEditText addFinalValidator(InputValidator finalValidator) {
		mFinalValidators.add(finalValidator);
		return this;
	}

	private void initTextWatcher() {
		mEdit.addTextChangedListener(new TextWatcher() {
			// preventLoop marks the pass triggered by this watcher's own replace call, so that
			// pass only restores the cursor; trimming marks the watcher's own length cut.
			boolean preventLoop = false;
			boolean trimming = false;
			int cursorPos;
			int separatorCount;
			StringBuilder builder = new StringBuilder();

			int start, before, count;
			String beforeText;
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if (!preventLoop) {
					beforeText = s.toString();
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(!preventLoop) {
					this.start = start;
					this.before = before;
					this.count = count;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (clearAllLine && !trimming && !StringUtils.isEmpty(beforeText) && !StringUtils.isEmpty(s.toString()) && beforeText.length() > s.toString().length()){
					mEdit.setText("");
				} else {

					try {
						if (preventLoop) {
							preventLoop = false;
							// Second pass after the replace below: the cursor goes after cursorPos
							// real characters plus the separators placed before them.
							mEdit.setSelection(cursorPos + separatorCount);
						} else {
							// Counts the separators inside the newly inserted text so they are not
							// counted as real characters when placing the cursor.
							String insertedText = s.subSequence(start, start + count).toString();
							int startCount = 0;
							for (int i = 0; i < insertedText.length(); i++) {
								String subStr = insertedText.substring(i, i + 1);
								if (mSeparator.equals(subStr)) {
									startCount++;
								}
							}
							// 剪切超出最大长度的文本
							int excess = getRealText(s).length() - mMaxLength;
							// Cuts the excess from the end of the inserted range; with max 4, text
							// 123 and a paste of 45 at the end, excess is 1 and the 5 is removed.
							if (excess > 0) {
								trimming = true;
								s.delete(Math.max(0, start + count - excess), start + count);
								trimming = false;
							}

							String content = s.toString();
							String beforeComposeStr = s.subSequence(0, start).toString();
							int beforePos = getRealText(beforeComposeStr).length();
							// Real characters before the cursor: those before the change plus the
							// inserted ones, minus the separators among them.
							int realContentLength = beforePos + count - startCount;
							cursorPos = Math.min(mMaxLength, realContentLength);

							// Regrouping would just restore a deleted separator, so the real
							// character before it is also removed: in 1234 5678, a backspace after
							// the space removes the 4, giving 1235678 with the cursor at 3.
							boolean isDelete = (before == 1 && count == 0);
							//如果删除的是分隔符
							if (isDelete && mSeparator.equals(beforeText.substring(start, start + 1))) {
								cursorPos -= 1;
								builder.delete(0, builder.length());
								builder.append(content.substring(0, start - 1)).append(content.substring(start));
								content = builder.toString();
							}

							separatorCount = 0;
							builder.delete(0, builder.length());
							//添加分隔符
							content = getRealText(content);
							int contentLength = Math.min(mMaxLength, content.length());
							// Rebuilds the grouped text, adding the separator after index i when
							// the condition asks, but never after the last character; 12345678
							// with a condition true at 3 gives 1234 5678.
							for (int i = 0; i < contentLength; i++) {
								builder.append(content.charAt(i));
								if (needSeparate() && mSeparatorCondition.addSeparator(i)) {
									if (i < contentLength - 1) {
										builder.append(mSeparator);
										//计算光标前面存在的分隔符数量
										if (i < cursorPos) {
											// Counts the separators that land before the cursor so
											// the second pass can shift the selection past them.
											separatorCount++;
										}
									}
								}
							}

							if (mAutoValidate) {
								// Auto validators see the text without separators, and listeners
								// are always notified here.
								validate(content, mAutoValidators, mOnAutoValidatedListeners, true);
							}
							if(content.length()>0){
								showDelImg();
							} else {
								hideDelImg();
							}
							// Writing back only when the text differs avoids a needless pass; when
							// it writes, preventLoop makes the nested callbacks skip recording,
							// and the nested afterTextChanged just sets the cursor.
							if (!TextUtils.equals(s.toString(), builder.toString())) {
								preventLoop = true;
								s.replace(0, s.length(), builder.toString());
							}
						}
					} catch (IndexOutOfBoundsException e) {
						// Index errors from the arithmetic above are logged and the text is left
						// as it stands.
						LoggerFactory.getTraceLogger().error("FixLabelEditText", "afterTextChanged : " + e.getMessage());
					}

				}
			}

		});
	}

	private void showDelImg(){
		// Shows the clear button only while showDelBtn allows it.
		if(mDetBtn.getVisibility() != View.VISIBLE && showDelBtn)
			mDetBtn.setVisibility(View.VISIBLE);
	}

	private void hideDelImg(){
		if(mDetBtn.getVisibility() == View.VISIBLE)
			mDetBtn.setVisibility(View.GONE);
	}

	private boolean needSeparate(){
		// Separating is active only with a non-empty separator and a condition set.
		return !TextUtils.isEmpty(mSeparator)&&mSeparatorCondition!=null;
	}

	private String getRealText(CharSequence text){
		return !needSeparate()?text.toString():text.toString().replace(mSeparator,"");
	}

	@Deprecated
	public boolean finalValidate(boolean noOver,boolean showError) {
		return validate(getText(), mFinalValidators, mOnFinalValidatedListeners, showError);
	}

	public boolean finalValidate(boolean showError) {
		// Validates the separator-free text against the final validators.
		return validate(getText(), mFinalValidators, mOnFinalValidatedListeners, showError);
	}

	private boolean validate(CharSequence text, List<InputValidator> validators, List<OnValidatedListener> listeners, boolean showError) {
		boolean isValid = true;
		String errorMsg = "";
		if (!ListUtils.isEmpty(validators)) {
			for (InputValidator validator : validators) {
				// Stops at the first failing validator, whose message becomes the error.
				isValid = isValid && validator.isValid(text);
				if (!isValid) {
					errorMsg = validator.getErrorMessage();
					break;
				}
			}

			if (isValid) {
				// Listeners hear the result only when showError is true, while the stored outcome
				// and message update either way.
				if (showError) {
					for (OnValidatedListener listener : listeners) {
						listener.onValidatePass();
					}
				}
			} else {
				if (showError) {
					for (OnValidatedListener listener : listeners) {
						listener.onValidateFail(errorMsg);
					}
				}
			}
			this.errorMsg=errorMsg;
			mIsValid = isValid;
			return isValid;
		} else {
			// With no validators, the field counts as valid and no listener is called.
			mIsValid = true;
			this.errorMsg="";
			return isValid;
		}
	}

	@Override
	public String getErrorMsg() {
		return errorMsg;
	}

	public void showLable(boolean state){
		if (state){
			mFixLabel.setVisibility(VISIBLE);
		} else {
			mFixLabel.setVisibility(GONE);
		}
	}

	public void setEditable(boolean editable) {
		mIsEditable = editable;
		// Dropping the key listener blocks key input, and taps then go to this layout's click
		// handling.
		if(!editable)
			mEdit.setKeyListener(null);
	}

	public void setPassWord(boolean isPassWord) {
		// Only turns masking on; passing false leaves the current transformation in place.
		if(isPassWord)
			mEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	public void setShowDelBtn(boolean show) {
		showDelBtn=show;
		if(show){
			showDelImg();
		}else {
			hideDelImg();
		}
	}

	public void addOnAutoValidatedListener(OnValidatedListener listener) {
		mOnAutoValidatedListeners.add(listener);
	}
	public void addOnFinalValidatedListener(OnValidatedListener listener) {
		mOnFinalValidatedListeners.add(listener);
	}

}
