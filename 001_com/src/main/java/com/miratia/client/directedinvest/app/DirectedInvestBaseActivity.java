/*
 * Base activity that gives subclasses a loading dialog, created lazily and reused, and a typed
 * findViewById helper.
 */
package com.miratia.client.directedinvest.app;

import android.view.View;

import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;

/**
 *  Activity基类，此类继承ThfundBaseActivity
 *
 */
public class DirectedInvestBaseActivity extends MiratiaBaseActivity {
	protected MiratiaLoadingDialog loadingDialog;
	private boolean loadingDismiss = false;


	public void showLoadingDialog() {
		// The dialog is built on the first show and reused on every later call.
		if (loadingDialog == null) {
			loadingDialog = new MiratiaLoadingDialog(this,true);
		}
		if(loadingDialog != null) {
            loadingDialog.show();
        }
	}

	public void dismissLoadingDialog() {
        loadingDismiss = true;
		if(loadingDialog != null) {
            loadingDialog.dismiss();
        }

	}

	/**
	 * Does nothing until showLoadingDialog has created the dialog.
	 */
	protected void setLoadingDialogCancleAble(boolean cancleAble){
		if(loadingDialog != null){
			loadingDialog.setCancleAble(cancleAble);
		}
	}

	/**
	 * The caller's variable type decides T; the cast is unchecked, so a mismatch throws
	 * ClassCastException at the assignment.
	 */
	public <T extends View> T $(View v,int rid) {
		return (T) v.findViewById(rid);
	}



}
