/*
 * Picks the server hosts the client talks to from one shared, changeable environment number.
 * serverID is read from the "current_server" preference when the class loads, and defaults to 0,
 * which is release. Each getter maps serverID to one of its fixed host strings at the moment it is
 * called. A new value written to that preference has no effect until switchServer() reads it
 * again.
 */
package com.miratia.client.thutils.api.netenv;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.configdownload.ConfigDownloadManager;

public class MiratiaUrl {

	public static final String RPCGW_RELEASE = "https://ilc.fund-company.example/mgw.htm";

	public static final String RPCGW_TEST = "https://cn-hangzhou-mgs-gw.cloud.alipay.com/mgw.htm";

	public static final String RPCGW_DEV = "https://cn-hangzhou-mgs-gw.cloud.alipay.com/mgw.htm";

	public static final String H5_ROOTURL_RELEASE = "https://h5.fund-company.example";

	public static final String H5_ROOTURL_TEST = "https://testcdn.fund-company.example";

	public static final String H5_ROOTURL_DEV = "https://cdn.fund-company.example";

	public static final String FACETOFACE_ROOTURL_RELEASE = "https://ilcapp.fund-company.example";

	public static final String FACETOFACE_ROOTURL_TEST = "https://tssl.fund-company.example";

	public static final String FACETOFACE_ROOTURL_DEV = "https://devilcapp.fund-company.example";

	public static final String H5_ROOTURL_GRAY = "https://testh5.fund-company.example";

	public static final String FACETOFACE_ROOTURL_GRAY = "https://testf2f.fund-company.example";

	public static final String PREGERENCE_SERVER = "current_server";

	/**
	 * These are the values stored under PREGERENCE_SERVER and compared with serverID. A stored
	 * number outside 0 to 3 falls through to the last branch of each getter.
	 */
	public static final int PREGERENCE_SERVER_RELEASE = 0;

	public static final int PREGERENCE_SERVER_TEST = 1;

	public static final int PREGERENCE_SERVER_DEV = 2;

	public static final int PREGERENCE_SERVER_GRAY = 3;

	// 当前服务器环境，可通过switchServer重新读取
	public static int serverID = PreferencesUtils.getInt(LauncherApplicationAgent.getInstance().getApplicationContext(), PREGERENCE_SERVER,
			PREGERENCE_SERVER_RELEASE);

	/**
	 * Built from the release constant rather than from H5_ROOTURL(), so it keeps the release host
	 * whatever serverID holds.
	 */
	public static final String FM_ROOTURL_RELEASE = H5_ROOTURL_RELEASE + "/mail/app/client/fm_main_page/index.html";

	public static final String FM_ROOTURL_TEST = H5_ROOTURL_TEST + "/mail/app/client/fm_main_page/index.html";

	public static final String SHARE_DEFAULT_ICON = "http://share-icons.example/launcher_icon_share.png";

	public static String RPCGW() {
		// Only release (0) and test (1) have a gateway of their own here. Dev, gray and any other
		// value all get RPCGW_DEV.
		return serverID == PREGERENCE_SERVER_RELEASE ? RPCGW_RELEASE : ((serverID == PREGERENCE_SERVER_TEST) ? RPCGW_TEST : RPCGW_DEV);
	}

	public static String H5_ROOTURL() {
		// Unlike RPCGW(), gray (3) has its own host here. For example, serverID 2 or 7 gives
		// H5_ROOTURL_DEV.
		return serverID == PREGERENCE_SERVER_RELEASE ? H5_ROOTURL_RELEASE : ((serverID == PREGERENCE_SERVER_TEST) ? H5_ROOTURL_TEST : ((serverID == PREGERENCE_SERVER_GRAY) ? H5_ROOTURL_GRAY : H5_ROOTURL_DEV));
	}

	public static String FACETOFACE_ROOTURL() {
		return serverID == PREGERENCE_SERVER_RELEASE ? FACETOFACE_ROOTURL_RELEASE : ((serverID == PREGERENCE_SERVER_TEST) ? FACETOFACE_ROOTURL_TEST : ((serverID == PREGERENCE_SERVER_GRAY) ? FACETOFACE_ROOTURL_GRAY : FACETOFACE_ROOTURL_DEV));
	}

	public static String FM_ROOTURL() {
		// A two-way split: every value other than release, gray and dev included, gets the test
		// page.
		return serverID == PREGERENCE_SERVER_RELEASE ? FM_ROOTURL_RELEASE : FM_ROOTURL_TEST;
	}

	private static final String APKDOWNLOADURL_RELEASE = "https://ilcapp.fund-company.example/face2face/s/V0IyTv3k";

	private static final String APKDOWNLOADURL_TEST = "https://devilcapp.fund-company.example/face2face/s/f8lvjl9H";

	public static String APK_DOWNLOAD_URL() {
		// A value from the downloaded configuration wins in every environment, and the constants
		// only fill in when StringUtils.isEmpty reports it empty. For example, serverID 3 with
		// nothing configured returns APKDOWNLOADURL_TEST.
		String url = ConfigDownloadManager.getInstance().getConfig("apkDownLoadUrl");
		if (serverID == PREGERENCE_SERVER_RELEASE) {
			if (StringUtils.isEmpty(url)) {
				url = APKDOWNLOADURL_RELEASE;
			}
		} else {
			if (StringUtils.isEmpty(url)) {
				url = APKDOWNLOADURL_TEST;
			}
		}
		return url;
	}

	public static void switchServer() {
		// Uses the same key and default as the first read at class load.
		serverID = PreferencesUtils.getInt(LauncherApplicationAgent.getInstance().getApplicationContext(), PREGERENCE_SERVER,PREGERENCE_SERVER_RELEASE);
	}

}
