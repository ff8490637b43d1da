/*
 * Provides an inline reply box with a text field, a remaining-character label that counts down
 * from 140, a send button and a tappable empty area. Typing drives the TextWatcher callbacks,
 * which refresh the count and switch the send button background between its empty and non-empty
 * styles. One onClick handles both targets: the empty area notifies the empty-click listener, and
 * the send button passes trimmed, non-blank text to the send listener and then hides the box. When
 * the view is created through LoveTalkReplyViewBuilder, dismiss() clears the builder's showing
 * flag and detaches the view from its parent.
 */
package com.miratia.client.lovefund.lovetalk.ui;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovetalk.interfaces.OnClickEmptyListener;
import com.miratia.client.lovefund.lovetalk.interfaces.OnSendButtonClickListener;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

/**
 * 发送回复信息框
 */
public class LoveTalkReplyView extends FrameLayout implements TextWatcher, View.OnClickListener {

	// region 变量声明
	private static final String TAG = "MiratiaSendDiscussView";

	/**
	 * Baseline for the remaining-count label: onTextChanged shows 140 minus the current length, so
	 * 25 typed characters show 115.
	 */
	private static final int MAX_INPUT_LENGTH = 140;
	private OnSendButtonClickListener mOnSendButtonClickListener;
	private OnClickEmptyListener mOnClickEmptyListener;
	private String mSendMessage;
	private MiratiaTextView mRemainderInputCountTextView;
	private RelativeLayout mEmptyLayout;
	private MiratiaEditText mEditText;
	private MiratiaButton mSendBtn;
	private View layoutParent;
	/**
	 * Set in initViews and used to look up the input method service when showing and hiding the
	 * keyboard.
	 */
	private Context context;
	private Context mContext;
	/**
	 * Non-null only when the builder constructor is used; dismiss() uses it to report that the box
	 * is no longer showing.
	 */
	private LoveTalkReplyViewBuilder mLoveTalkReplyViewBuilder;

	// endregion

	public LoveTalkReplyView(Context context) {
		super(context);
		this.mContext = context;
		initViews(context);
	}

	/**
	 * The fragmentManager argument is not kept; only the builder back-reference is stored.
	 */
	public LoveTalkReplyView(Context context, LoveTalkReplyViewBuilder loveTalkReplyViewBuilder, FragmentManager fragmentManager) {
		super(context);
		this.mContext = context;
		mLoveTalkReplyViewBuilder = loveTalkReplyViewBuilder;
		initViews(context);
	}

	public LoveTalkReplyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initViews(context);
	}

	public LoveTalkReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		initViews(context);
	}

	private void initViews(Context context) {

		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflates with attachToRoot true, so the returned view is this FrameLayout and the
		// lookups below search its inflated children.
		View view = inflater.inflate(R.layout.view_lovetalk_send_reply, this, true);
		layoutParent = view.findViewById(R.id.layoutParent);
		layoutParent.setOnClickListener(this);
		// region 文本输入部分初始化
		mEditText = view.findViewById(R.id.editText);
		// Focus is requested so that the keyboard opened by show() targets this field.
		mEditText.requestFocus();
		mEditText.addTextChangedListener(this);
		mRemainderInputCountTextView = view.findViewById(R.id.remainderInputCount);
		mSendBtn = view.findViewById(R.id.send);
		mSendBtn.setOnClickListener(this);
		mEmptyLayout = view.findViewById(R.id.emptyLayout);
		mEmptyLayout.setOnClickListener(this);
		// endregion
	}

	/**
	 * 打开视图
	 */
	public void show() {
		// Visibility is set only when it differs, but focus and keyboard are requested on every
		// call, including after the send branch of onClick has set the view to GONE.
		if (getVisibility() != View.VISIBLE) {
			setVisibility(View.VISIBLE);
		}
		mEditText.requestFocus();
		showSoftKeyboard();
	}

	/**
	 * 关闭视图
	 */
	public void dismiss() {
		// The keyboard is hidden first, while the view still has a window token; after it is
		// removed from its parent, getWindowToken() no longer refers to this window.
		dismissSoftKeyboard();
		// Null for the constructors without a builder. The removal below casts getParent() to
		// ViewGroup, so the view must be attached when dismiss() is called.
		if (this.mLoveTalkReplyViewBuilder != null) {
			mLoveTalkReplyViewBuilder.setShowing(false);
		}
		((ViewGroup) getParent()).removeView(this);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {

		// Compares by identity with the views wired in initViews. Both listeners are called
		// without a null check, so they must be set before the first tap.
		if (v == mEmptyLayout) {
			mOnClickEmptyListener.onClickEmpty();
		} else if (v == mSendBtn) {
			// The text is trimmed before the check, so input of only spaces counts as empty and
			// shows a toast instead of sending.
			String sendMessage = mEditText.getText().toString().trim();
			if (StringUtils.isEmpty(sendMessage)) {
				ToastUtil.showMsg("亲，请输入回复内容！");
			} else {
				mOnSendButtonClickListener.onSendButtonClick(sendMessage);
				// Hides with GONE rather than detaching. The typed text stays in the field until
				// resetMessage clears it.
				setVisibility(View.GONE);
			}
		}

	}

	/**
	 * editText输入事件监听
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Example: "hello" gives 140 - 5 = 135; an empty field shows 140 directly.
		if (s.length() != 0) {
			int remainderLength = MAX_INPUT_LENGTH - s.length();
			mRemainderInputCountTextView.setText(Integer.toString(remainderLength));
		} else {
			mRemainderInputCountTextView.setText(String.valueOf(MAX_INPUT_LENGTH));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 发送按钮的背景随着输入文本的长度而改变：有内容，蓝色背景；无内容，默认背景
		if (StringUtils.isEmpty(mEditText.getText().toString())) {
			mSendBtn.setBackgroundResource(R.drawable.button_send_default);
		} else {
			mSendBtn.setBackgroundResource(R.drawable.button_bg_blue);
		}
	}

	/**
	 * 提供给外界的接口方法
	 * 
	 * @param onSendButtonClickListener
	 */
	public void setOnSendButtonClickListener(OnSendButtonClickListener onSendButtonClickListener) {
		this.mOnSendButtonClickListener = onSendButtonClickListener;
	}

	public void setOnClickEmptyListener(OnClickEmptyListener onClickEmptyListener) {
		this.mOnClickEmptyListener = onClickEmptyListener;
	}

	/**
	 * 显示软键盘
	 */

	private void showSoftKeyboard() {
		// showSoftInput opens the keyboard for the edit text without flipping its state; the toggle
		// is only used when the edit text is not yet served by the input method.
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (!inputMethodManager.showSoftInput(mEditText, 0)) {
			inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * 关闭软键盘
	 */
	private void dismissSoftKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses this view's window token, so the keyboard is closed for whichever window hosts the
		// box.
		inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
	}

	public boolean isInputNothing(){
		// Counts the untrimmed length, so whitespace-only input is not treated as nothing here,
		// unlike the check in the send branch.
		if(mEditText == null || mEditText.getText().toString().length() == 0)
			return true;
		return false;
	}

	public void resetMessage(){
		// Setting empty text fires the watcher callbacks, which reset the count to 140 and restore
		// the default send background.
		mEditText.setText("");
	}
}
