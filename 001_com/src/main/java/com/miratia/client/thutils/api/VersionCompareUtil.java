/*
 * Compares dotted version strings by removing the dots and comparing the remaining digits as
 * integers.
 */
package com.miratia.client.thutils.api;

public class VersionCompareUtil {

    /**
     * Returns true when oldVersion's number is larger; for example, "2.1.0" (210) against "2.0.5"
     * (205) gives true. An empty oldVersion gives false and an empty newVersion gives true.
     */
    public static boolean isNew(String oldVersion, String newVersion) {
        if (StringUtils.isEmpty(oldVersion)) {
            return false;
        }
        if (StringUtils.isEmpty(newVersion)) {
            return true;
        }
        int old = DataConvertUtils.stringToInt(oldVersion.replace(".", ""));
        int newVle = DataConvertUtils.stringToInt(newVersion.replace(".", ""));
        if (old > newVle) {
            return true;
        } else {
            return false;
        }
    }
}
