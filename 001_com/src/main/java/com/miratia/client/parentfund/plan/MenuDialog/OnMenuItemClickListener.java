/*
 * Callback that receives the MenuItem whose button was tapped in the menu dialog.
 */
package com.miratia.client.parentfund.plan.MenuDialog;

public interface OnMenuItemClickListener {
	void onMenuItemClick(MenuItem menuItem);
}
