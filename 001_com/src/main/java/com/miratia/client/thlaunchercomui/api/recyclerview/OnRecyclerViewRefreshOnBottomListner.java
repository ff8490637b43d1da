/*
 * Declares one no-argument callback to be raised for a refresh at the bottom of a list.
 */
package com.miratia.client.thlaunchercomui.api.recyclerview;

public interface OnRecyclerViewRefreshOnBottomListner {

	public void onRefreshBottomListner();
	
}
