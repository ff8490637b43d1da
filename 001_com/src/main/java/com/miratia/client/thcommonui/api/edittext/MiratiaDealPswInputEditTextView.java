/*
 * Composite password field that inflates a layout holding a MiratiaEditText, a clear icon and a
 * MiratiaTextView that takes a caller's click listener, then forwards its setters to those inner
 * views. A text watcher shows the clear icon while the field has text and hides it when the field
 * is empty. Tapping the icon empties the field, which runs the same watcher and hides the icon
 * again. Every constructor inflates the views first, so any setter can be called once the object
 * exists.
 */
package com.miratia.client.thcommonui.api.edittext;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 交易密码输入自定义EditText
 */

public class MiratiaDealPswInputEditTextView extends RelativeLayout {
	/**
	 * Set once in initViews; the casts there throw at construction if the layout ids point to
	 * views of another type.
	 */
	private RelativeLayout layoutContainer;
	private MiratiaEditText editText;
	private ImageView imgDel;
	private MiratiaTextView textViewForgetPsw;

	public MiratiaDealPswInputEditTextView(Context context) {
		super(context);
		initViews(context);
	}

	public MiratiaDealPswInputEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public MiratiaDealPswInputEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	private void initViews(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_miratia_dealpasw_input_edittext, this, true);
		layoutContainer = (RelativeLayout) view.findViewById(R.id.layoutContainer);
		editText = (MiratiaEditText) view.findViewById(R.id.editText);
		imgDel = (ImageView) view.findViewById(R.id.imgDel);
		textViewForgetPsw = (MiratiaTextView) view.findViewById(R.id.textViewForgetPsw);

		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Visibility follows the current length, so typing, setText and the clear icon all
				// update the icon the same way.
				if (s.length() > 0) {
					showDelImg();
				} else {
					hideDelImg();
				}
			}
		});

		imgDel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				editText.setText("");
			}
		});
	}

	private void showDelImg() {
		// Guarded so repeated keystrokes leave an already matching visibility untouched.
		if (imgDel.getVisibility() != View.VISIBLE)
			imgDel.setVisibility(View.VISIBLE);
	}

	private void hideDelImg() {
		if (imgDel.getVisibility() == View.VISIBLE)
			imgDel.setVisibility(View.GONE);
	}

	public void setHint(String hint) {
		editText.setHint(hint);
	}

	public void setHintTextColor(@ColorInt int color) {
		editText.setHintTextColor(color);
	}

	public void setInputType(int inputType) {
		editText.setInputType(inputType);
	}

	public void setTextSize(float size) {
		editText.setTextSize(size);
	}


	public void setTextSize(int unit, float size) {
		editText.setTextSize(unit,size);
	}


	/**
	 * Replaces every existing input filter with a single length cap, so filters set before this
	 * call are dropped.
	 */
	public void setMaxLength(int maxLength){
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

	}

	public void setImgDelRes(int res) {
		imgDel.setImageResource(res);
	}

	public String getText() {
		return editText.getText().toString();
	}

	public void setText(String str) {
		editText.setText(str);
	}

	public void setPassWord(boolean isPassWord) {
		if (isPassWord)
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	public void setDigits(String digits) {
		// An empty digit string is ignored and keeps the current key listener.
		if (!StringUtils.isEmpty(digits))
			editText.setKeyListener(DigitsKeyListener.getInstance(digits));
	}

	public void setBackGround(int res){
		layoutContainer.setBackgroundResource(res);
	}

	public void setEditable(boolean b) {
		// Only disabling is handled here; the clear icon is hidden too, so a disabled field shows
		// no way to erase its text.
		if (!b) {
			editText.setEnabled(false);
			hideDelImg();
		}
	}

	public void setOnForgetPswClickListner(OnClickListener onClickListener) {
		// A null listener is ignored, leaving any earlier one in place.
		if(onClickListener!=null){
			textViewForgetPsw.setOnClickListener(onClickListener);
		}
	}
}
