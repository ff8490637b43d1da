/*
 * RadioButton that applies the normal typeface from FontsUtils in each of its three constructors,
 * through initTypeface.
 */
package com.miratia.client.thcommonui.api.radiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RadioButton;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thutils.api.FontsUtils;

public class MiratiaRadioButton extends RadioButton {

	public MiratiaRadioButton(final Context context) {
		super(context);
		initTypeface(context);
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	public MiratiaRadioButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initTypeface(context);
	}

	public MiratiaRadioButton(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		initTypeface(context);
	}

	private void initTypeface(final Context context) {
		// The font is skipped in the layout editor's preview, where isInEditMode is true, so the
		// view renders there with the default typeface.
		if (!isInEditMode()) {
			this.setTypeface(FontsUtils.getNormalTypeface(context));
		}
	}
}
