/*
 * Serializable middle section of the homepage: header banners, a total-asset MiddleItem, the
 * investment areas, and a flag for showing the popup image.
 */
package com.miratia.app.ifinance.share.homepage.v270;

import com.miratia.app.ifinance.share.cms.BannerItem;

import java.io.Serializable;
import java.util.List;

public class MiddleNew implements Serializable {
	/**
	 * 头部banners
	 */
	public List<BannerItem> headerBanners;
	/**
	 * 总资产
	 */
	public MiddleItem totalAsset;
	/**
	 * 4个投资区域
	 */
	public List<InvestArea> investAreas;
	/**
	 * 是否展示弹窗
	 */
	public boolean showPopupImage;
	
}
