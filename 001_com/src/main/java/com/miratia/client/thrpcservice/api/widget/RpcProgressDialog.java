/*
 * Dialog fragment showing a message, a progress bar and optional cancel and confirm buttons.
 * Callers set the message, button texts, button visibility and listener before show; onCreateView
 * then inflates the layout and initViews copies those fields into the views. setProgress and
 * setContent update the views only once they exist, otherwise only the stored content changes. A
 * local flag set by show and cleared by dismiss backs isShow.
 */
package com.miratia.client.thrpcservice.api.widget;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thrpcservice.app.R;
import com.miratia.client.thutils.api.StringUtils;

public class RpcProgressDialog extends ThBaseDialogFragment {

	public static RpcProgressDialog newInstance() {
		RpcProgressDialog dialog = new RpcProgressDialog();
		return dialog;
	}

	private TextView textViewMsg;
	private ProgressBar mProgressBar;
	private CharSequence content;
	private OnAlertDialogClickListner onAlertDialogClickListner;
	private Button btnCancle;
	private Button btnConfirm;
	private View btnLayout;
	private String cancleText;
	private String confirmText;
	private boolean cancelShow = true;
	private boolean confirmShow = true;
	/**
	 * Applied in onCreateView to both back-key and touch-outside cancelling, so it must be set
	 * before the view is created.
	 */
	private boolean cannable = true;

	public void setCannable(boolean cannable) {
		this.cannable = cannable;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 去掉title栏
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 背景透明
		getDialog().getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		// Uses the cannable field, read when the view is created, so later setCannable calls do
		// not reach an already-built dialog.
		getDialog().setCancelable(cannable);
		getDialog().setCanceledOnTouchOutside(cannable);
		View parentView = inflater.inflate(R.layout.dialog_progress, null);
		initViews(parentView);
		return parentView;
	}

	/**
	 * Empty button texts fall back to the cancel and confirm string resources, e.g. a null
	 * confirmText becomes R.string.confirm. With both buttons hidden the whole button row is GONE
	 * and no click listeners are attached.
	 */
	private void initViews(View view) {

		mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		textViewMsg = (TextView) view.findViewById(R.id.textViewMsg);
		textViewMsg.setText(content);
		if (StringUtils.isEmpty(cancleText)) {
			cancleText = getString(R.string.cancel);
		}
		if (StringUtils.isEmpty(confirmText)) {
			confirmText = getString(R.string.confirm);
		}
		btnLayout = view.findViewById(R.id.button_layout);
		if (!cancelShow && !confirmShow) {
			btnLayout.setVisibility(View.GONE);
		} else {
			btnCancle = (Button) view.findViewById(R.id.button_cancel);
			btnCancle.setVisibility(cancelShow ? View.VISIBLE : View.GONE);
			btnCancle.setText(cancleText);
			btnCancle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Clicks only notify the listener; closing the dialog is left to the listener.
					if (onAlertDialogClickListner != null) {
						onAlertDialogClickListner.onClickCancle();
					}
				}
			});

			btnConfirm = (Button) view.findViewById(R.id.button_ok);
			btnConfirm.setVisibility(confirmShow ? View.VISIBLE : View.GONE);
			btnConfirm.setText(confirmText);
			btnConfirm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onAlertDialogClickListner != null) {
						onAlertDialogClickListner.onClickConfirm();
					}
				}
			});
		}

	}

	public void setMsg(String msg) {
		this.content = msg;
	}

	public void setMsg(CharSequence msg) {
		this.content = msg;
	}

	public void setCancleText(String cancel) {
		this.cancleText = cancel;
	}

	public void setConfirmText(String confirm) {
		this.confirmText = confirm;
	}

	/**
	 * Tracks show and dismiss calls, not whether the window is actually on screen.
	 */
	private boolean show;

	@Override
	public void show(FragmentManager fragmentManager, String tag) {
		// Set before the transaction commits, so isShow is true even before the view exists.
		show = true;
		FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.add(this, tag);
		// Commits even after the host state is saved, accepting that the add may be lost on
		// restore.
		ft.commitAllowingStateLoss();
	}

	@Override
	public void dismiss() {
		show = false;
		super.dismiss();
	}

	public boolean isShow() {
		return show;
	}

	public void setOnAlertDialogClickListner(
			OnAlertDialogClickListner onAlertDialogClickListner) {
		this.onAlertDialogClickListner = onAlertDialogClickListner;
	}

	public void setShowButton(boolean isCancelShow, boolean isConfirmShow) {
		this.cancelShow = isCancelShow;
		this.confirmShow = isConfirmShow;
	}

	public void setProgress(int progress) {
		// the view may not be created yet right after show()
		if (mProgressBar != null) {
			mProgressBar.setProgress(progress);
		}
	}

	/**
	 * Stores the text for initViews and also updates the message view if it is already inflated.
	 */
	public void setContent(CharSequence content) {
		this.content = content;
		if (textViewMsg != null) {
			textViewMsg.setText(content);
		}
	}
}
