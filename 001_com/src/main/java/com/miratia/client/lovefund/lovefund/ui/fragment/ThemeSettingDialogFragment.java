/*
 * A bottom-anchored dialog that offers three actions (rename, change background image, cancel) and
 * reports the tapped one to a registered listener as an integer id before closing. onCreateView
 * inflates the layout and sends clicks from all three buttons to onClick. onStart resizes the
 * dialog window. setItemListener has to be called before a tap for any id to be delivered.
 */
package com.miratia.client.lovefund.lovefund.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.miratia.client.lovefund.app.LoveFundBaseDialogFragment;
import com.miratia.client.lovefund.app.R;

public class ThemeSettingDialogFragment extends LoveFundBaseDialogFragment implements
		View.OnClickListener {
	/**
	 * Kept after inflation so that the three buttons can be looked up from it.
	 */
	private View rootView;

	private TextView buttonRename;
	private TextView buttonImageBG;
	private TextView buttonCancel;

	/**
	 * May stay null; onClick then only closes the dialog.
	 */
	private ThemeClickListener itemListener;

	public void setItemListener(ThemeClickListener itemListener) {
		this.itemListener = itemListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_theme_setting, container,
				false);

		buttonRename = $(rootView, R.id.buttonRename);
		buttonRename.setOnClickListener(this);

		buttonImageBG = $(rootView, R.id.buttonImageBG);
		buttonImageBG.setOnClickListener(this);

		buttonCancel = $(rootView, R.id.buttonCancel);
		buttonCancel.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// The window attributes are read, changed and written back with setAttributes so the new
		// size applies. MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity make the dialog
		// a full-width strip along the lower edge of the screen.
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams windowlap = window.getAttributes();
		windowlap.width = WindowManager.LayoutParams.MATCH_PARENT;
		windowlap.height = WindowManager.LayoutParams.WRAP_CONTENT;
		windowlap.gravity = Gravity.BOTTOM;
		window.setAttributes(windowlap);

		setCancelable(true);
	}

	@Override
	public void onClick(View v) {
		// With no listener, a tap on any of the three buttons just dismisses the dialog.
		if (itemListener == null) {
			dismiss();
			return;
		}
		// Identity comparison against the stored button fields picks the id. Each branch notifies
		// the listener first and dismisses afterwards.
		if (v == buttonRename) {
			itemListener.onClickLabel(ThemeClickListener.ID_RENAME);
			dismiss();
		} else if (v == buttonImageBG) {
			itemListener.onClickLabel(ThemeClickListener.ID_CHANGE_LOVE_BG);
			dismiss();
		} else if (v == buttonCancel) {
			itemListener.onClickLabel(ThemeClickListener.ID_CANCEL);
			dismiss();
		}

	}

	/**
	 * The ids 1 to 3 passed to onClickLabel match rename, change background and cancel in that
	 * order.
	 */
	public interface ThemeClickListener {
		public static final int ID_RENAME = 1;
		public static final int ID_CHANGE_LOVE_BG = 2;
		public static final int ID_CANCEL = 3;

		public void onClickLabel(int labelId);
	}

}
