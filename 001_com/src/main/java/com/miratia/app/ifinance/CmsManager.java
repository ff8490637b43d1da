/*
 * Declares signed remote calls for content configuration: banners per channel, tip text, vocation
 * key-value pairs, popup windows selected by an Integer type, and legal terms. One more call,
 * signAgreeProtocol, returns a bare Response. Every call except queryBanners and queryPopupWindow
 * takes no arguments.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.FundBannerResp;
import com.miratia.app.ifinance.share.resp.KeyValueResp;
import com.miratia.app.ifinance.share.resp.TxtResponse;
import com.miratia.app.ifinance.share.resp.cms.LegalResp;
import com.miratia.app.ifinance.share.resp.cms.PopupWindowResp;

public interface CmsManager {
	
	/**
	 * 查询banner配置
	 */
	@OperationType("com.miratia.app.ifinance.cms.queryBanners")
	@SignCheck
	FundBannerResp queryBanners(String channel);
	
	/**
	 * 查询提示文案
	 */
	@OperationType("com.miratia.app.ifinance.cms.getTipTxt")
	@SignCheck
	TxtResponse getTipTxt();
	
	/**
	 * 查询职业配置
	 */
	@OperationType("com.miratia.app.ifinance.cms.getVocationConf")
	@SignCheck
	KeyValueResp getVocationConf();
	
	/**
	 * 查询弹窗配置信息
	 */
	@OperationType("com.miratia.app.ifinance.cms.queryPopupWindow")
	@SignCheck
	PopupWindowResp queryPopupWindow(Integer type);
	
	/**
	 * 查询条款与声明配置
	 */
	@OperationType("com.miratia.app.ifinance.cms.getLegalConfig")
	@SignCheck
	LegalResp getLegalConfig();
	
	/**
	 * 签署同意协议
	 */
	@OperationType("com.miratia.app.ifinance.cms.signAgreeProtocol")
	@SignCheck
	Response signAgreeProtocol();
	
	
}
