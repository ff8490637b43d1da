/*
 * Serializable bottom section of the homepage: a list of banner items followed by a list of common
 * questions.
 */
package com.miratia.app.ifinance.share.homepage.v270;

import com.miratia.app.ifinance.share.cms.BannerItem;

import java.io.Serializable;
import java.util.List;

public class FooterNew implements Serializable {
	/**
	 * 底部banners
	 */
	public List<BannerItem> footerBanners;
	/**
	 * 常见问题
	 */
	public List<HomeQuestion> questions;
}
