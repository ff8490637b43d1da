/*
 * Declares a click callback receiving the clicked adapter position and the data of type T for that
 * item.
 */
package com.miratia.client.thlaunchercomui.api.recyclerview;

public interface RecyclerItemClickListener<T>{

	void onItemClick(int position, T itemData);
	
}
