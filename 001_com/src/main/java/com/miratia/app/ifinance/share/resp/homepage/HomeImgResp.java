/*
 * Response payload listing tab icons and main home images, both as TabIcon lists.
 */
package com.miratia.app.ifinance.share.resp.homepage;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;
import java.util.List;

public class HomeImgResp extends Response implements Serializable{

	public List<TabIcon> tabIcons;

	public List<TabIcon> mainHomeImages;

	/**
	 * There are only getters; the fields are public, so code fills them by direct assignment.
	 */
	public List<TabIcon> getTabIcons() {
		return tabIcons;
	}

	public List<TabIcon> getMainHomeImages() {
		return mainHomeImages;
	}

}
