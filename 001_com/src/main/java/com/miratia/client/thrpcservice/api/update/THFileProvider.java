/*
 * FileProvider subclass whose authority constant lets UpdateProgressActivity share the downloaded
 * APK as a content URI.
 */
package com.miratia.client.thrpcservice.api.update;

import android.support.v4.content.FileProvider;

public class THFileProvider extends FileProvider {
    public static final String FILEPROVIDER_AUTHORITY = "com.miratia.client.thfileprovider";
}
