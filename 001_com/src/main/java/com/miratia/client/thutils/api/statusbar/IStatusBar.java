/*
 * Implemented per platform level to set a window's status bar color and report success.
 */
package com.miratia.client.thutils.api.statusbar;

import android.view.Window;

interface IStatusBar {
	boolean setStatusBarColor(Window window, int colorRes);
}
