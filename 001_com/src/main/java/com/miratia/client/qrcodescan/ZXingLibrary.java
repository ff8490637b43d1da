package com.miratia.client.qrcodescan;

import android.content.Context;
import android.util.DisplayMetrics;

import com.miratia.client.qrcodescan.utils.DisplayUtil;

/**
 * Setup of the QR code tools.
 */
public class ZXingLibrary {

    /**
     * Records the screen size in DisplayUtil, which the scan screen and its viewfinder size
     * themselves by.
     */
    public static void initDisplayOpinion(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
    }
}
