/*
 * Reads build and channel settings for the running app: a channel properties file packed under
 * META-INF in the installed APK, the package's signature, version name and code, manifest
 * meta-data and a "debuggable" string resource. Channel properties and version info are kept in
 * static fields and filled lazily on the first getter call that needs them, so later calls skip
 * the APK or PackageManager lookup. The first getChannelValue call must get a non-null Context;
 * once the properties are cached the Context is no longer read. Every lookup that can fail catches
 * and logs the exception and returns a fallback instead of throwing.
 */
package com.miratia.client.thutils.api;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ConfigUtils {
    private static ConfigUtils instance = null;

    /**
     * Creates the shared instance on the first call and returns the same object afterwards.
     */
    public static ConfigUtils getInstance() {
        if (instance == null) {
            synchronized (ConfigUtils.class) {
                instance = new ConfigUtils();
            }
        }
        return instance;
    }

    public static final String KEY_APP_INNER_VERSION = "APP_INNER_VERSION";// build version code
    public static final String KEY_CHANNEL_TYPE = "release_type";//渠道类型
    public static final String KEY_CHANNEL_ID = "channel_id"; //渠道编号
    public static final String KEY_CHANNEL_VERSION = "release_version";//渠道版本

    public static final String KEY_CHANNEL_SHOW_USER_TIP = "isShowUserTip";//用户协议提示类型
    public static final String KEY_CHANNEL_HAS_FEEDBACK = "hasFeedback";//意见反馈

    /**
     * Returned by getChannelId when the channel file has no channel_id entry or could not be read.
     */
    public static final String CHANNEL_ID_DEFAULT = "miratia";
    /**
     * Channel id that isGreyTest compares against.
     */
    public static final String CHANNEL_ID_GREY = "greytest";

    /**
     * Looked up as the entry META-INF/channel.config inside the APK file.
     */
    public static final String CHANNEL_FILENAME = "channel.config";
    /**
     * Static cache, set on the first getChannelValue call; if the file is absent an empty
     * Properties is stored, so the APK is not scanned again.
     */
    private static Properties channelProperties = null;

    /**
     * With no cache and a null context this returns null, not defaultValue. A missing key makes
     * getProperty hand back defaultValue itself, e.g. getChannelId with no channel_id entry yields
     * "miratia".
     */
    public String getChannelValue(Context context, String key, String defaultValue) {
        if (channelProperties == null) {
            if (context == null) {
                return null;
            }
            // getPackageResourcePath is the installed APK, which is opened as a jar.
            channelProperties = getChannelProperties(context.getPackageResourcePath(), CHANNEL_FILENAME);
        }

        String value = channelProperties.getProperty(key, defaultValue);
        if (!StringUtils.isEmpty(value)) {
            defaultValue = value;
        }
        return defaultValue;
    }

    public String getChannelId(Context context) {
        return getChannelValue(context, KEY_CHANNEL_ID, CHANNEL_ID_DEFAULT);
    }


    /**
     * Scans the jar entries, skipping directories and anything outside META-INF/, and loads the
     * first entry whose name is exactly META-INF/fileName. Any exception is logged and whatever
     * was loaded so far is returned, so the result is never null, only possibly empty.
     */
    private Properties getChannelProperties(String path, String fileName) {
        String filePath = "META-INF/" + fileName;
        Properties properties = new Properties();
        JarFile jarFile = null;
        InputStream inputStream = null;
        try {
            jarFile = new JarFile(path);
            Enumeration<JarEntry> enumeration = jarFile.entries();
            while (enumeration.hasMoreElements()) {
                JarEntry jarEntry = enumeration.nextElement();
                String name = jarEntry.getName();
                if (jarEntry.isDirectory() || name == null || !name.startsWith("META-INF/")) {
                    continue;
                }

                if (name.equals(filePath)) {
                    inputStream = jarFile.getInputStream(jarEntry);
                    properties.load(inputStream);
                    break;
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("getChannelProperties", e.toString());
        } finally {
            // Both closes run in finally so the jar and the entry stream are released whether or
            // not loading succeeded.
            if (jarFile != null) {
                try {
                    jarFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return properties;
    }

    /**
     * Walks every installed package requested with signature data, stops at this app's package
     * name and returns the char form of its first signature. Returns "" when no match is found or
     * any exception occurs.
     */
    public String getSign(Context context) {
        String sign = "";
        try {
            List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
            String packageName;

            Iterator<PackageInfo> iterator = packageInfos.iterator();
            while (iterator.hasNext()) {
                PackageInfo packageInfo = iterator.next();
                packageName = packageInfo.packageName;
                if (context.getPackageName().equals(packageName)) {
                    sign = packageInfo.signatures[0].toCharsString();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sign;
    }

    /**
     * Static cache of this package's versionName and versionCode, written only by
     * loadApplicationInfo.
     */
    private static String appVersionName;
    private static int appVersionCode;

    /**
     * If the package lookup fails, the cached fields keep their previous values.
     */
    private void loadApplicationInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionName = packageInfo.versionName;
            appVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public String getVersionNum(Context context) {
        // Reloads while the cached name is still empty, so a failed lookup is retried on the next
        // call.
        if (StringUtils.isEmpty(appVersionName)) {
            loadApplicationInfo(context);
        }
        return appVersionName;
    }

    public int getVersionCode(Context context) {
        // Zero marks "not loaded", so a package whose versionCode really is 0 is queried on every
        // call.
        if (appVersionCode == 0) {
            loadApplicationInfo(context);
        }
        return appVersionCode;
    }

    /**
     * Drops the last dot-separated part: "2.5.1" gives "2.5"; a name with no dot comes back
     * unchanged.
     */
    public String getMainVersionNum(Context context) {
        String versionNum = getVersionNum(context);
        int index = versionNum.lastIndexOf(".");
        return index != -1 ? versionNum.substring(0, index) : versionNum;
    }

    /**
     * Returns "" if any exception occurs, including when the manifest has no meta-data bundle; if
     * the bundle exists but lacks the key, Bundle.getString yields null.
     */
    public String getMetaData(Context context, String key) {
        String value = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            value = applicationInfo.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 是否是灰度用户
     *
     * @return
     */
    public boolean isGreyTest(Context context) {
        String channelId = getChannelId(context);
        return CHANNEL_ID_GREY.equals(channelId);
    }

    public boolean isDebug(Context context) {
        // Reads the string resource named "debuggable" from package com.miratia.client; only the
        // exact text "true" counts as debug.
        int resourceId = ResUtils.getResIdByName(context, "debuggable", "string", "com.miratia.client");
        String debuggable = context.getResources().getString(resourceId);
        return "true".equals(debuggable);
    }

    /**
     * Returns the inner version string fixed in the code; the package versionName is used only
     * when StringUtils.isEmpty reports that string as empty.
     */
    public String getInnerVersionName(Context context) {
        String innerVersionName = "60.0.0.20858";
        if (StringUtils.isEmpty(innerVersionName)) {
            innerVersionName = getVersionNum(context);
        }
        return innerVersionName;
    }

    /**
     * 是否是debug模式
     *
     * @return
     */
    public static boolean isDebug() {
        // Static form that takes its Context from the launcher application agent.
        Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
        return getInstance().isDebug(context);
    }

}
