package com.miratia.client.thcommonui.api.multiimageselector.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of the image selector.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Creates an empty jpg in the app's picture folder, named after the current time, for the
     * camera to write a photo into.
     */
    public static File createTmpFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        return com.miratia.client.thutils.api.FileUtils.createTmpFile(context, timeStamp);
    }
}
