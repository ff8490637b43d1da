/*
 * Carries the wallet home page reply: fund codes, indicator cards, a money-fund asset block and
 * marquee banners. Each is held in a field with a plain getter and setter pair. It extends
 * Response, so that base type's data travels with these lists. The setters keep the caller's list
 * reference, so later changes to that list show through the getter.
 */
package com.miratia.app.ifinance.share.resp.wallet;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.app.ifinance.share.wallet.MonetaryFundAssets;
import com.miratia.app.ifinance.share.wallet.WalletCard;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包首页请求返回对象
 */
public class HWalletResp extends Response implements Serializable {

	// 理财列表fundCode
	public List<String> fundCodeList;
	// 理财指标列表
	public List<WalletCard> walletCards;
	/**
	 * Package-private, unlike the public fields around it, so code outside this package reaches it
	 * only through getMonetaryFundAssets and setMonetaryFundAssets.
	 */
	MonetaryFundAssets monetaryFundAssets;

	/**
	 * Banner entries for the scrolling marquee; null until setMarqueeList is called.
	 */
	public List<Banner> marqueeList;
	public List<Banner> getMarqueeList() {
		return marqueeList;
	}

	public void setMarqueeList(List<Banner> marqueeList) {
		this.marqueeList = marqueeList;
	}

	public List<String> getFundCodeList() {
		return fundCodeList;
	}

	public void setFundCodeList(List<String> fundCodeList) {
		this.fundCodeList = fundCodeList;
	}

	public MonetaryFundAssets getMonetaryFundAssets() {
		return monetaryFundAssets;
	}

	public void setMonetaryFundAssets(MonetaryFundAssets monetaryFundAssets) {
		this.monetaryFundAssets = monetaryFundAssets;
	}

	public List<WalletCard> getWalletCards() {
		return walletCards;
	}

	public void setWalletCards(List<WalletCard> walletCards) {
		this.walletCards = walletCards;
	}
}
