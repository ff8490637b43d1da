/*
 * Base dialog fragment that gives subclasses an id-based view lookup and a dialog with no title
 * bar and a transparent window background.
 */
package com.miratia.client.thh5container.app;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import com.miratia.client.thbase.api.ThBaseDialogFragment;

public class Thh5containerBaseDialogFragment extends ThBaseDialogFragment {

	protected View rootView;

	@Override
	public <T extends View> T $(View view, int id) {
		// The cast is unchecked, so a wrong expected type fails with ClassCastException where the
		// result is assigned.
		return (T) view.findViewById(id);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// 去除dialog自带的title
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent background lets the subclass layout draw its own shape and corners.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		return dialog;
	}

}
