/*
 * Decides whether a guide screen should appear. It stores, under a caller-given preference key,
 * the version from ConfigUtils at which the guide was recorded, and compares that with the current
 * version. Both sides use the version string with its last dot segment cut off, so a guide
 * recorded at 2.3.1 stays hidden through 2.3.9 and shows again from 2.4.
 */
package com.miratia.client.thutils.api;

import android.content.Context;

public class GuidePreferencesUtils {
    public final static String KEY_PROPERTY_PROPERTY = "guide_key_property_home";
    public final static String KEY_TABLAUNCHER_TODAY = "guide_key_tablauncher_today";

    /***
     * 保存引导页入口
     *
     * @param context
     * @param key
     */
    public static void saveGuideDate(Context context, String key) {
        if (context == null) {
            return;
        }
        String version = getCurrentVersion(context);

        if (StringUtils.isEmpty(version)) {
            // 无版本号
            return;
        }

        PreferencesUtils.putString(context, key, version);

    }

    private static String getCurrentVersion(Context context) {
        String currentVersion = String.valueOf(ConfigUtils
                .getInstance().getVersionNum(context));
        // Example: 2.3.1 becomes 2.3; the index > 0 test leaves a string with no dot, or only a
        // leading one, unchanged.
        int index = currentVersion.lastIndexOf('.');

        if (index > 0) {
            currentVersion = currentVersion.substring(0, index);
        }

        return currentVersion;
    }

    /**
     * Compares dot-separated segments numerically, padding the shorter side with 0; 2.10 against
     * 2.9 gives 1 where plain string order would say smaller, and 2.3 equals 2.3.0. A segment that
     * is not a number, or overflows a long, falls back to String.compareTo, whose result can be
     * any int of the right sign, so callers test only the sign.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c;
            try {
                long m = Long.parseLong(p);
                long n = Long.parseLong(q);
                c = m < n ? -1 : (m == n ? 0 : 1);
            } catch (NumberFormatException e) {
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * 获取引导日期
     *
     * @param context
     * @return 需要显示引导页，返回true
     */
    public static boolean getGuideDate(Context context, String key) {
        boolean needShowGuide = false;

        // An empty key returns false, unlike saveGuideDate, which writes whatever key it is given.
        if (context == null || StringUtils.isEmpty(key)) {
            return needShowGuide;
        }
        // 需要根据版本号判断，如果版本大于缓存的版本，则显示引导页
        String guideVersion = PreferencesUtils.getString(context, key, "");
        String currentVersion = getCurrentVersion(context);

        if (currentVersion == null) {
            // 版本号为空，不显示引导页
            return needShowGuide;
        }

        if (StringUtils.isEmpty(guideVersion)) {
            // 无版本号，显示引导页
            needShowGuide = true;
        } else {
            // 按段比较版本号
            if (compareVersion(guideVersion, currentVersion) < 0) {
                needShowGuide = true;
            }
        }

        return needShowGuide;

    }
}
