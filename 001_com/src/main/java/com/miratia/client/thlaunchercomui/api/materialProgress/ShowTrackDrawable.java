/*
 * Contract for drawables whose track can be shown or hidden.
 */
package com.miratia.client.thlaunchercomui.api.materialProgress;

public interface ShowTrackDrawable {
	boolean getShowTrack();
	void setShowTrack(boolean showTrack);
}
