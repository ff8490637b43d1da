/*
 * Drives the launcher activity's startup. preInit passes the launch intent to
 * HtmlLaunchAppHandler, and postInit sets up resources, AliHa monitoring and InitTask before
 * checking storage and phone-state permissions. The framework's postInit (super.postInit) is held
 * back, and it runs, followed by finishing the launcher, in three cases: all permissions are
 * already held, either button of the denial dialog is pressed, or postInit throws. If fragment
 * state is already saved, the permission dialog is put off until onResume.
 */
package com.alipay.android.phone.client.launcher;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentationMagician;
import android.view.View;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.alibaba.ha.adapter.Plugin;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherActivityAgent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.valvatec.ui.RequestPermissionAlertDialog;
import com.valvatec.ui.RequestPermissionDialog;
import com.mpaas.mas.adapter.api.MPLogger;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thlaunchercomui.api.permission.AfterPermissionGranted;
import com.miratia.client.thlaunchercomui.api.permission.PermissionUtils;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.log.THLog;

import java.lang.reflect.Method;
import java.util.List;

public class MockLauncherActivityAgent extends LauncherActivityAgent implements PermissionUtils.PermissionCallbacks{

	private RequestPermissionAlertDialog mRequestPermissionAlertDialog;

	private static final String REQUEST_PERMISSION_ALERT_DIALOG_TAG = "request_permission_alert_dialog_tag";
	private static final int REQUEST_CODE_PERMISSIONS = 101;
	/**
	 * Set at the start of postInit; the permission and dialog methods all use it, so they rely on
	 * postInit having run.
	 */
	private FragmentActivity mActivity;


	@Override
	public void preInit(Activity activity) {
		super.preInit(activity);
		// Only stores the launch intent; HtmlLaunchAppHandler.handleData later reads it and clears
		// it.
		HtmlLaunchAppHandler.getInstance().setIntent(activity.getIntent());
	}

	@Override
	public void postInit(Activity activity) {
		MPLogger.reportClientLaunch();
		try {
			mActivity = (FragmentActivity) activity;
			setLauncherApplicationResources();
			// initHa runs before InitTask.init, so AliHa crash reporting is active during app
			// initialisation.
			initHa();
			InitTask.getInstance().init(activity);
			postPermissionCheckTask();
		} catch (Exception e) {
			// On any exception, startup falls back to the framework's postInit and closes the
			// launcher, skipping the permission check.
			super.postInit(activity);
			mActivity.finish();
			LoggerFactory.getTraceLogger().error("MockLauncherActivityAgent", "postInit : "+e.toString());
		}
	}

	/**
	 * 初始化AliHa的apm、tlog及crashreporter插件
	 */
	private void initHa(){
		Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
		AliHaConfig config = new AliHaConfig();
		boolean isDebug =  ConfigUtils.getInstance().isDebug(application);
		// Key, secret and RSA key are picked by ConfigUtils.isDebug; the version is
		// getMainVersionNum for debug builds and getVersionNum otherwise.
		config.appKey = isDebug?"YOUR_ALIHA_DEBUG_APP_KEY":"YOUR_ALIHA_RELEASE_APP_KEY";
		config.appVersion = isDebug? ConfigUtils.getInstance().getMainVersionNum(application): ConfigUtils.getInstance().getVersionNum(application);
		config.appSecret = isDebug?"YOUR_ALIHA_DEBUG_APP_SECRET":"YOUR_ALIHA_RELEASE_APP_SECRET" ;
		config.channel = ConfigUtils.getInstance().getChannelId(application);
		config.userNick = null;
		config.application = application;
		config.context = application.getApplicationContext();
		config.isAliyunos = false;
		config.rsaPublicKey = isDebug ? "YOUR_ALIHA_DEBUG_RSA_PUBLIC_KEY" : "YOUR_ALIHA_RELEASE_RSA_PUBLIC_KEY";
		// Plugins are added before startCrashReport receives the finished config.
		AliHaAdapter.getInstance().openDebug(isDebug);
		AliHaAdapter.getInstance().addPlugin(Plugin.apm);
		AliHaAdapter.getInstance().addPlugin(Plugin.tlog);
		AliHaAdapter.getInstance().addPlugin(Plugin.crashreporter);
		AliHaAdapter.getInstance().startCrashReport(config);
	}

	//设置资源
	private void setLauncherApplicationResources() {
		Application application;
		try {
			application = LauncherApplicationAgent.getInstance().getApplicationContext();
			Class<?> clazz = application.getClass();
			// getDeclaredMethod searches only the concrete Application class, not its
			// superclasses. If setupResources(boolean) is not declared there, the exception is
			// logged and startup continues.
			Method method = clazz.getDeclaredMethod("setupResources", boolean.class);
			method.setAccessible(true);
			method.invoke(application, true);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("MockLauncherActivityAgent", "setLauncherApplicationResources :"+e.toString());
		}
	}



	/**
	 * Checks the three permissions in turn and stops at the first one missing. With all of them
	 * held, startup finishes at once. Otherwise RequestPermissionDialog is shown, unless the
	 * fragment manager has saved state, in which case the check is retried on the next onResume.
	 */
	@AfterPermissionGranted(REQUEST_CODE_PERMISSIONS)
	private void postPermissionCheckTask() {
		String[] permissions = {
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_PHONE_STATE,
		};
		boolean hasAllPerms = true;
		for (String permission : permissions) {
			if (!PermissionUtils.hasPermissions(mActivity, permission)) {
				hasAllPerms = false;
				break;
			}
		}
		if (hasAllPerms) {
			//权限都获取到了
			super.postInit(mActivity);
			mActivity.finish();
		} else if(!FragmentationMagician.isStateSaved(mActivity.getSupportFragmentManager())){
			RequestPermissionDialog requestPermissionDialog = RequestPermissionDialog.getInstance();
			requestPermissionDialog.setOnNextStepClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Requests all three permissions, even ones already granted; results come back
					// through onRequestPermissionsResult(Activity, ...).
					PermissionUtils.requestPermissions(mActivity, MockLauncherActivityAgent.this,
                            false, "", REQUEST_CODE_PERMISSIONS, permissions);
				}
			});
			requestPermissionDialog.show(mActivity.getSupportFragmentManager(), "RequestPermissionDialogOld");
		}else{
			// 状态已保存时不能显示对话框，等到 onResume 再检查
			THLog.error("MockLauncherActivityAgent", "postPermissionCheckTask stateSaved");
			showPeremissionDialogOnResume = true;
		}
	}
	/**
	 * Set when the dialog had to wait; onResume reruns the check once and then clears the flag.
	 */
	private boolean showPeremissionDialogOnResume = false;
	@Override
	public void onResume() {
		super.onResume();
		if (showPeremissionDialogOnResume) {
			postPermissionCheckTask();
			showPeremissionDialogOnResume = false;
		}
	}

	@Override
	public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
		// Hands the result to PermissionUtils, with this agent as the callbacks object.
		PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	/**
	 * This three-argument overload does nothing; results are handled by the Activity overload
	 * above.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	/**
	 * 权限被拒绝时提示用户到设置页开启
	 *
	 * @param requestCode
	 * @param perms
	 */
	@Override public void onPermissionsDenied(int requestCode, List<String> perms) {
		// Builds one tip for the denied set: the phone-state text, replaced by the storage text
		// when any storage permission is also denied. Denying READ_PHONE_STATE and
		// WRITE_EXTERNAL_STORAGE shows only the storage tip, and other denials leave the tip
		// empty. Ids are looked up by name in the com.miratia.client package.
		if (!ListUtils.isEmpty(perms)) {
			Resources resources = mActivity.getResources();
			String phoneStatePermissionTip = "request_state_permission_never_ask_alert";
			int resId = resources.getIdentifier(phoneStatePermissionTip, "string", "com.miratia.client");
			String permissionTipMsg = "";
			if (perms.contains(Manifest.permission.READ_PHONE_STATE)) {
				permissionTipMsg = resources.getString(resId);
			}
			String storagePermissionTip = "request_storage_permission_never_ask_alert";
			int storageResId = resources.getIdentifier(storagePermissionTip, "string", "com.miratia.client");
			if (perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE) || perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				permissionTipMsg = resources.getString(storageResId);
	}
			showRequestPermissionAlertDialog(permissionTipMsg);
		}
	}






	/**
	 * Both buttons finish startup with super.postInit and close the launcher. Confirm also opens
	 * this app's system settings page, started after super.postInit has run.
	 */
	private void initDialog(String permissionTipMsg) {
		mRequestPermissionAlertDialog = RequestPermissionAlertDialog.newInstance(true);
		mRequestPermissionAlertDialog.setContent(permissionTipMsg);
		mRequestPermissionAlertDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
			@Override public void onClickConfirm() {
				Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				Uri uri = Uri.fromParts("package",
						mActivity.getPackageName(), null);
				intent.setData(uri);
				MockLauncherActivityAgent.super.postInit(mActivity);
				mActivity.startActivity(intent);
				mRequestPermissionAlertDialog.dismiss();
				mActivity.finish();
			}

			@Override public void onClickCancle() {
				mRequestPermissionAlertDialog.dismiss();
				MockLauncherActivityAgent.super.postInit(mActivity);
				mActivity.finish();
			}
		});
	}



	/**
	 * Dismisses a dialog that is still showing and builds a new one, so only one is on screen;
	 * does nothing before postInit has set mActivity.
	 */
	private void showRequestPermissionAlertDialog(String permissionTipMsg) {
		if (mActivity != null) {
			if(null != mRequestPermissionAlertDialog && mRequestPermissionAlertDialog.isShow()){
				mRequestPermissionAlertDialog.dismiss();
			}
			initDialog(permissionTipMsg);
			mRequestPermissionAlertDialog.show(mActivity.getSupportFragmentManager(), REQUEST_PERMISSION_ALERT_DIALOG_TAG);
		}
	}

}
