/*
 * Response for a fund home screen. It groups one FundModule, top banners, notices, function icons,
 * one article entry and one subject recommendation into public fields with no accessors.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.FundBanner;
import com.miratia.app.ifinance.share.fund.FundFunction;
import com.miratia.app.ifinance.share.fund.FundModule;
import com.miratia.app.ifinance.share.fund.FundNotice;
import com.miratia.app.ifinance.share.fund.SubjectRecommend;

import java.io.Serializable;
import java.util.List;

public class FundHomeInfoResp extends Response implements Serializable{

	/**
	 * This is a single object; the banners, notices and functions below are lists, and the article
	 * recommendation reuses the FundBanner type.
	 */
	public FundModule fundModule;

	/**
	 * 头部Banner
	 */
	public List<FundBanner> fundTopBanners;
	/**
	 * 通知列表
	 */
	public List<FundNotice> fundNotices;
	
	/**
	 * 功能图标
	 */
	public List<FundFunction> fundFunctions;
	
	/**
	 * 文章推荐
	 */
	public FundBanner articleRecommend;
	
	/**
	 * 专题推荐
	 */
	public SubjectRecommend subjectRecommend;

}
