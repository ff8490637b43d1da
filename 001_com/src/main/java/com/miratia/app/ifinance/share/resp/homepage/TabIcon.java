/*
 * Data for one native tab: its index, default and selected icon URLs at normal and 3x size, label
 * text, default icon type and two colors. All fields are public, there are getters for each, and a
 * setter exists only for the label text.
 */
package com.miratia.app.ifinance.share.resp.homepage;

import java.io.Serializable;

public class TabIcon implements Serializable {

	public static final int TAB_TODAY = 1;

	public static final int TAB_FUND = 2;

	public static final int TAB_DISCOVERY = 3;

	public static final int TAB_MINE = 4;

	/**
	 * 对应一行原生的tab,默认icon,选中状态icon
	 */
	public int index;

	public String iconUrl;

	public String selectedIconUrl;

	/**
	 * 3倍图的默认icon和选中状态icon
	 */
	public String iconUrl3x;

	public String selectedIconUrl3x;

	public String tabTxt;

	/**
	 * Unlike index, this is a boxed Integer, so it can be null when no type is given.
	 */
	public Integer defaultIconType;

	public String defaultColor;

	public String selectedColor;

	public int getIndex() {
		return index;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getSelectedIconUrl() {
		return selectedIconUrl;
	}

	public String getIconUrl3x() {
		return iconUrl3x;
	}

	public String getSelectedIconUrl3x() {
		return selectedIconUrl3x;
	}

	public String getTabTxt() {
		return tabTxt;
	}

	public void setTabTxt(String tabTxt) {
		this.tabTxt = tabTxt;
	}

	public Integer getDefaultIconType() {
		return defaultIconType;
	}

	public String getDefaultColor() {
		return defaultColor;
	}

	public String getSelectedColor() {
		return selectedColor;
	}
}
