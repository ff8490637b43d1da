/*
 * Declares the remote page operations that a mobile client calls to fetch screen data and to
 * report device, channel and app-open events. OperationType binds each method to a gateway
 * operation name, and all of them use the same page prefix. Every method except
 * getAboutUsOperationWords carries SignCheck. The page getters each return their own response
 * type, while the report calls return the shared Response.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.device.DeviceInfo;
import com.miratia.app.ifinance.share.mobilepage.UserAppInfo;
import com.miratia.app.ifinance.share.resp.ForceUpdateResp;
import com.miratia.app.ifinance.share.resp.HomeFinancePageResp;
import com.miratia.app.ifinance.share.resp.HomePageResp;
import com.miratia.app.ifinance.share.resp.MyPageDataResponse;
import com.miratia.app.ifinance.share.resp.MyPageInfoResp;
import com.miratia.app.ifinance.share.resp.MyPageResp;
import com.miratia.app.ifinance.share.resp.YebApplyPageResp;
import com.miratia.app.ifinance.share.resp.YebPageResp;
import com.miratia.app.ifinance.share.resp.common.StringResponse;

public interface MobilePages {

	/**
	 * The longitude is passed as a separate string next to the DeviceInfo object, so location and
	 * device details arrive as two parameters.
	 */
	@SignCheck // 启动页接口
	@OperationType("com.miratia.app.ifinance.page.reportDeviceInfo")
	public Response reportDeviceInfo(String longitude, DeviceInfo deviceInfo);

	@SignCheck // 首页
	@OperationType("com.miratia.app.ifinance.page.getAppHomePage")
	public HomePageResp getAppHomePage(String userId);

	@OperationType("com.miratia.app.ifinance.page.getAboutUsOperationWords")
	public StringResponse getAboutUsOperationWords();

	@SignCheck // 发现页
	@OperationType("com.miratia.app.ifinance.page.getHomeFinancePage")
	public HomeFinancePageResp getHomeFinancePage(String userId);

	@SignCheck // 余额宝首页
	@OperationType("com.miratia.app.ifinance.page.getYebPage")
	public YebPageResp getYebPage(String userId);

	@SignCheck // 余额宝开通页面
	@OperationType("com.miratia.app.ifinance.page.getYebApplyPage")
	public YebApplyPageResp getYebApplyPage(String userId);

	/**
	 * Unlike the page getters above, which take a user id, getMyPage takes no parameters, and
	 * myPageInfo below has the same shape.
	 */
	@SignCheck // 用户我的页面
	@OperationType("com.miratia.app.ifinance.page.getMyPage")
	public MyPageResp getMyPage();

	/**
	 * getMyPageDataSinceV270 and myPageInfoV290 both take a user id and return the same
	 * MyPageDataResponse type, so a client reads either result the same way.
	 */
	@SignCheck // 用户我的页面
	@OperationType("com.miratia.app.ifinance.page.getMyPageDataSinceV270")
	public MyPageDataResponse getMyPageDataSinceV270(String userId);

	@SignCheck // 用户我的页面
	@OperationType("com.miratia.app.ifinance.page.myPageInfoV290")
	public MyPageDataResponse myPageInfoV290(String userId);

	@SignCheck // 我的页面信息
	@OperationType("com.miratia.app.ifinance.page.myPageInfo")
	public MyPageInfoResp myPageInfo();

	@SignCheck // 上报渠道消息
	@OperationType("com.miratia.app.ifinance.page.reportChannelInfo")
	public Response reportChannelInfo(String channel, String ipAddress);

	@SignCheck // 用户首页打开行为
	@OperationType("com.miratia.app.ifinance.page.userAppOpen")
	public Response userAppOpen(UserAppInfo appInfo);

	/**
	 * currentVersion is a boxed Integer and appChannel is a plain string, and ForceUpdateResp is
	 * returned by this operation only.
	 */
	@SignCheck // 版本强更
	@OperationType("com.miratia.app.ifinance.page.forceUpdate")
	public ForceUpdateResp forceUpdate(Integer currentVersion,String appChannel);

}
