/*
 * Wraps a platform Dialog as a full-screen loading indicator tied to an Activity. The constructor
 * taking an Activity builds the dialog at once; the no-argument constructor leaves it unbuilt
 * until create is called, and show and dismiss do nothing until then.
 */
package com.miratia.client.thrpcservice.api.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thrpcservice.app.R;

public class RpcLoadingDialog {

    
    private Dialog dialog;
    private Activity mActivity;
    /**
     * Cancelable setting, kept so it is applied whenever create builds or rebuilds the dialog.
     */
    private boolean cancle = true;
    
	/**
	 * 加载框
	 * 
	 * @param activity
	 * @param cancleAble
	 */
	public RpcLoadingDialog(Activity activity, boolean cancleAble) {
		this.mActivity = activity;
		this.cancle = cancleAble;
		create(activity);
	}
	
	public RpcLoadingDialog(){
	}
	
	/**
	 * Returns without building anything for a null or finishing activity, so the dialog stays null
	 * and show becomes a no-op.
	 */
	public void create(Activity activity) {

	    if (null == activity || activity.isFinishing()) {
	        return;
        }
	    
	    this.mActivity = activity;
	    
	    // Reuses the dialog for the same owner activity and makes a new one when the activity
	    // changes.
	    if (dialog == null || dialog.getOwnerActivity() != activity) {
            dialog = new Dialog(activity, R.style.dialog_loading);
        } 

		View contentView = LayoutInflater.from(activity).inflate(
		    R.layout.dialog_loading, null);

		View dialogView = contentView
				.findViewById(R.id.layoutDialog);

		// The inner layoutDialog view becomes the content, stretched to match the dialog's window.
		dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(cancle);
		if (activity instanceof Activity) {
		    dialog.setOwnerActivity(activity);
		}

	}

	public void setCancleAble(boolean cancleAble) {
		this.cancle = cancleAble;
		if (dialog != null) {
		    dialog.setCancelable(cancleAble);
		}
	}

	public boolean isShow() {
		return dialog == null ? false : dialog.isShowing();
	}

	/**
	 * Shows only a built, hidden dialog; exceptions from the window are logged under the class
	 * name rather than thrown.
	 */
	public void show() {
		try {
		    if (null != dialog && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("RpcLoadingDialog", e.toString());
        }
	}
	
	public void dismiss() {
		try {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("RpcLoadingDialog", e.toString());
        }
	}
}
