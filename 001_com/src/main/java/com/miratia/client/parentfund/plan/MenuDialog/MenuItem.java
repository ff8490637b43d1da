/*
 * Plain data holder pairing an integer id with a display label for one menu dialog entry; the
 * no-argument constructor leaves the id 0 and the label null.
 */
package com.miratia.client.parentfund.plan.MenuDialog;

public class MenuItem {
	private int mMenuId ;
	private String mMenuLabel ;

	public MenuItem(int menu_id, String menu_label) {
		super();
		this.mMenuId = menu_id;
		this.mMenuLabel = menu_label;
	}
	public MenuItem() {
	}
	public int getMenuId() {
		return mMenuId;
	}
	public void setMenuId(int menu_id) {
		this.mMenuId = menu_id;
	}
	public String getMenuLabel() {
		return mMenuLabel;
	}
	public void setMenuLabel(String menu_label) {
		this.mMenuLabel = menu_label;
	}
	
}
