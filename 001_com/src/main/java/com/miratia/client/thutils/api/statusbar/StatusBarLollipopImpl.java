/*
 * Colors a window's status bar on API 21 and later by clearing translucency and letting the window
 * draw the bar background.
 */
package com.miratia.client.thutils.api.statusbar;

import android.annotation.TargetApi;
import android.view.Window;
import android.view.WindowManager;

class StatusBarLollipopImpl implements IStatusBar {
	@TargetApi(21)
	@Override    public boolean setStatusBarColor(Window window, int colorRes) {
		// Clears system UI flags left by earlier calls, such as fullscreen.
		window.getDecorView().setSystemUiVisibility(0);
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		// colorRes is passed straight through, and this method takes a color value, not a resource
		// id.
		window.setStatusBarColor(colorRes);
		return true;
	}
}
