/*
 * Creates, shows and dismisses an RpcProgressDialog for a fragment activity. Each getInstance call
 * builds a new helper; the dialog itself is created lazily on the first show and then reused.
 * Button texts come from the application context's string resources. The wrapped listener forwards
 * each click to the caller's listener and then dismisses the dialog.
 */
package com.miratia.client.thrpcservice.api.widget;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.thrpcservice.app.R;

/**
 * 确认取消Dialog
 */
public class RpcProgressDialogHelper {
	private BaseFragmentActivity mActivity;
	private RpcProgressDialog mProgressDialog;
	private OnAlertDialogClickListner mListener;
	private String mContent;
	private String mTag;
	private Context mContext;
	private boolean cannelShow = true;
	private boolean submitShow = true;

	public RpcProgressDialogHelper() {
	}

	/**
	 * 进度对话框
	 * 
	 * @param activity
	 * @param content
	 * @param listener
	 */
	public RpcProgressDialogHelper(BaseFragmentActivity activity,
			String content, OnAlertDialogClickListner listener) {
		mActivity = activity;
		mListener = listener;
		mContent = content;
		mContext = LauncherApplicationAgent.getInstance()
				.getApplicationContext();
		// One tag per activity class, so dialogs from helpers in the same activity class share a
		// fragment tag.
		mTag = mActivity.getClass().getName() + ":CancelConfirmDialog";
	}

	public static RpcProgressDialogHelper getInstance(
			BaseFragmentActivity activity) {
		return new RpcProgressDialogHelper(activity, "", null);
	}

	public static RpcProgressDialogHelper getInstance(
			BaseFragmentActivity activity, String content) {
		return new RpcProgressDialogHelper(activity, content, null);
	}

	public static RpcProgressDialogHelper getInstance(
			BaseFragmentActivity activity, String content,
			OnAlertDialogClickListner listener) {
		return new RpcProgressDialogHelper(activity, content, listener);
	}

	private void initDialog() {
		mProgressDialog = new RpcProgressDialog();
		mProgressDialog.setShowButton(true, true);
		// Turns cancelling off for this fragment; the dialog's own cannable flag keeps its
		// default.
		mProgressDialog.setCancelable(false);
		mProgressDialog.setContent(mContent);
		mProgressDialog.setConfirmText(mContext.getString(R.string.confirm));
		mProgressDialog.setCancleText(mContext.getString(R.string.cancel));
		mProgressDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {

			@Override
			public void onClickConfirm() {
				if (mListener != null) {
					mListener.onClickConfirm();
				}
				// Dismisses after the caller's callback, even when no listener was given.
				mProgressDialog.dismiss();
			}

			@Override
			public void onClickCancle() {
				if (mListener != null) {
					mListener.onClickCancle();
				}
				mProgressDialog.dismiss();
			}
		});
	}

	/**
	 * Forwards to the dialog that show creates, so show must have been called first.
	 */
	public void setProgress(int progress) {
		mProgressDialog.setProgress(progress);
	}

	public void setContent(String content) {
		mProgressDialog.setContent(content);
	}

	/**
	 * @param isShowCannel
	 *            是否显示取消按钮
	 * @param isShowSubmit
	 *            是否显示确认按钮
	 */
	public void setShowButton(boolean isShowCannel, boolean isShowSubmit) {
		// Read only when show first builds the dialog; changes after that first show do not reach
		// it.
		cannelShow = isShowCannel;
		submitShow = isShowSubmit;
	}

	public void show() {
		if (mProgressDialog == null) {
			initDialog();
			// Overrides the both-visible default set in initDialog with the helper's stored
			// choice.
			mProgressDialog.setShowButton(cannelShow, submitShow);
		}
		// Re-showing dismisses the current instance first, then adds the same fragment again under
		// the same tag.
		if (mProgressDialog.isShow()) {
			mProgressDialog.dismiss();
		}
		mProgressDialog.show(mActivity.getSupportFragmentManager(), mTag);
	}

	public void dismiss() {
		if (mProgressDialog != null && mProgressDialog.isShow()) {
			mProgressDialog.dismiss();
		}
	}

}
