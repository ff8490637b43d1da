package com.valvoza.shop.webcore.permission;

import android.Manifest;

/**
 * Permissions PermissionMiddleActivity can ask for: 1 camera, 2 location, 3 microphone (their
 * AppOps codes there are 26, 0 and 27). Each has the runtime permissions requested for it.
 */
public class PermissionConstants {

    public static final String PERMISSION_1 = Manifest.permission_group.CAMERA;
    public static final String PERMISSION_2 = Manifest.permission_group.LOCATION;
    public static final String PERMISSION_3 = Manifest.permission_group.MICROPHONE;

    public static final String[] PERMISSION_1_GROUP = {Manifest.permission.CAMERA};
    public static final String[] PERMISSION_2_GROUP = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] PERMISSION_3_GROUP = {Manifest.permission.RECORD_AUDIO};

    /**
     * Asked for by the chrome clients when a page wants the position.
     */
    public static final String LOCATION = PERMISSION_2;
}
