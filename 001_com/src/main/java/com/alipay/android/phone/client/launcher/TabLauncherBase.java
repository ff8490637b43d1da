package com.alipay.android.phone.client.launcher;

import com.miratia.client.thbase.api.MiratiaBaseActivity;

/**
 * Base of the launcher bundle's screens shown before TabLauncher (the splash ad and the guide):
 * plain framework activities started through the launcher application, with the view lookup
 * ($) and the initViews / initViewData steps of MiratiaBaseActivity.
 */
public class TabLauncherBase extends MiratiaBaseActivity {
}
