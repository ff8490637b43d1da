package com.miratia.client.qrcodescan.utils;

import android.content.Context;

/**
 * Screen size of the device, filled by ZXingLibrary.initDisplayOpinion before a scan screen lays
 * itself out.
 */
public class DisplayUtil {

    public static int screenWidthPx;
    public static int screenhightPx;
    public static float density;

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
