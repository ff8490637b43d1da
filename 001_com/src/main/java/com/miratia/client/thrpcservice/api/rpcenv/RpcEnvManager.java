/*
 * Chooses which backend environment the app talks to and reports the current one. The environment
 * is stored as an integer index under the preference key "current_server", and that index is used
 * both as a position in SERVERS_NAME and as the code in getCurrentWorkSpaceId. showEnvChooseDialog
 * writes a new index and then restarts the app through restartApp. Because the process exits, the
 * cached workspace id is rebuilt on the next launch.
 */
package com.miratia.client.thrpcservice.api.rpcenv;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.netenv.MiratiaUrl;
import com.miratia.client.thutils.api.user.UserManager;

public class RpcEnvManager {

	public static final String WORKSPACEID_KEY = "WorkspaceId";

	private static final String WORKSPACEID_DEV = "dev";
	private static final String WORKSPACEID_TEST = "test";
	private static final String WORKSPACEID_RELEASE = "prod";
	private static final String WORKSPACEID_GRAY = "joint";

	public static interface OnRPCEnvSelect {
		void onRPCEnvSelect(int which, String envName);
	}

	/**
	 * Caches the workspace id for the life of the process. The preference is read only while this
	 * is null or empty, so a preference written later is not seen until the process restarts.
	 */
	private static String currentWorkSpaceId = null;

	public static String getCurrentWorkSpaceId() {
		if (StringUtils.isEmpty(currentWorkSpaceId)) {
			// 0 release, 1 test, 2 dev, 3 gray
			int currentServer = PreferencesUtils.getInt(LauncherApplicationAgent.getInstance().getApplicationContext(),
					"current_server", 0);
			// Any stored value other than 1, 2 or 3 falls through to "prod". For example, the
			// default 0 or an unexpected 7 both give "prod".
			if (currentServer == 2) {
				currentWorkSpaceId = WORKSPACEID_DEV;
			} else if (currentServer == 1) {
				currentWorkSpaceId = WORKSPACEID_TEST;
			} else if (currentServer == 3) {
				currentWorkSpaceId = WORKSPACEID_GRAY;
			} else {
				currentWorkSpaceId = WORKSPACEID_RELEASE;
			}
		}
		return currentWorkSpaceId;
	}

	private static final String[] SERVERS_NAME = { "正式环境", "测试环境", "研发环境", "灰度环境" };

	/**
	 * Reads MiratiaUrl.serverID rather than the "current_server" preference, but maps it with the
	 * same 0 to 3 index order as getCurrentWorkSpaceId. Any other id returns the first name.
	 */
	public static String getCurrentServerName() {
		int currentServerId = MiratiaUrl.serverID;
		if (currentServerId == 2) {
			return SERVERS_NAME[2];
		} else if (currentServerId == 1) {
			return SERVERS_NAME[1];
		}else if(currentServerId == 3){
			return SERVERS_NAME[3];
		} else {
			return SERVERS_NAME[0];
		}
	}

	/**
	 * The tapped row index is used in three ways: it is passed to the listener, stored as
	 * "current_server", and later read by getCurrentWorkSpaceId. For example, tapping the third
	 * row stores 2, which maps to "dev". The listener runs before the preference write and the
	 * restart.
	 */
	public static void showEnvChooseDialog(final MiratiaBaseActivity activity, final OnRPCEnvSelect onRPCEnvSelect) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setItems(SERVERS_NAME, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (onRPCEnvSelect != null) {
					onRPCEnvSelect.onRPCEnvSelect(which, SERVERS_NAME[which]);
				}
				PreferencesUtils.putInt(activity, "current_server", which);
				UserManager.getInstance().clearUserInfo();
				restartApp(activity);
			}
		});
		builder.create().show();
	}

	/**
	 * Finishes every activity and launches the package's launch intent with CLEAR_TOP. It then
	 * calls System.exit(0), which ends the process so that static state such as currentWorkSpaceId
	 * starts empty again.
	 */
	private static void restartApp(MiratiaBaseActivity activity) {
		MicroApplicationContext microApplicationContext = activity.getActivityApplication()
				.getMicroApplicationContext();
		microApplicationContext.finishAllActivities(null);
		Intent launchIntentForPackage = activity.getBaseContext().getPackageManager()
				.getLaunchIntentForPackage("com.miratia.client");
		launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		microApplicationContext.startActivity(activity.getActivityApplication(), launchIntentForPackage);
		System.exit(0);
	}

}
