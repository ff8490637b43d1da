/*
 * Serializable top section of the homepage, pairing the header icon items with a list of fund
 * notices.
 */
package com.miratia.app.ifinance.share.homepage.v270;

import com.miratia.app.ifinance.share.fund.FundNotice;

import java.io.Serializable;
import java.util.List;

public class HeaderNew implements Serializable {
	/**
	 * 四个头部icon
	 */
	public List<HeaderItem> items;
	/**
	 * 头部通告
	 */
	public List<FundNotice> notices;
}
