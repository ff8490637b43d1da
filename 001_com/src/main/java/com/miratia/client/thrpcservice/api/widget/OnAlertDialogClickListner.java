/*
 * Callbacks a dialog invokes when its confirm or cancel button is clicked.
 */
package com.miratia.client.thrpcservice.api.widget;

public interface OnAlertDialogClickListner {
	public void onClickConfirm();

	public void onClickCancle();
}
