/*
 * Declares the remote operations behind the home page and its message alerts. Each method is bound
 * to an operation name by @OperationType, is marked @SignCheck, takes at most two string arguments
 * and returns its own response type.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.resp.MessageCenterResp;
import com.miratia.app.ifinance.share.resp.NewHomePageResp;
import com.miratia.app.ifinance.share.resp.homepage.HomeImgResp;
import com.miratia.app.ifinance.share.resp.homepage.HomeResp;
import com.miratia.app.ifinance.share.resp.homepage.HomepageResp;

/**
 * 首页管理
 *
 */
public interface HomePageManager {

  /**
   * 获取首页基本信息
   *
   * @param userId 登录用户ID
   * @return 首页基本信息
   */
  @OperationType("com.miratia.app.ifinance.homepage.homepageInfoSinceV270")
  @SignCheck
  HomepageResp homepageInfoSinceV270(String userId);

  /**
   * 获取轮播图信息
   *
   * @return 轮播图相关信息
   */
  @OperationType("com.miratia.app.ifinance.homepage.homeImgInfo")
  @SignCheck
  HomeImgResp homeImgInfo();

  /**
   * 获取首页信息
   *
   * @return 首页相关信息
   */
  @OperationType("com.miratia.app.ifinance.homepage.homeInfo")
  @SignCheck
  HomeResp homeInfo();

  /**
   * Returns a NewHomePageResp for the given user ID under the same homepage operation prefix as
   * the methods above.
   */
  @OperationType("com.miratia.app.ifinance.homepage.queryHomePageInfo")
  @SignCheck
  NewHomePageResp queryHomePageInfo(String userId);
  /**
   * Its operation name uses the msgcenter prefix rather than homepage, so it is called as a
   * message center operation; msgType is sent along with the user ID.
   */
  @OperationType("com.miratia.app.ifinance.msgcenter.queryMyMessageAlert")
  @SignCheck
  MessageCenterResp queryMyMessageAlert(String userId, String msgType);
}
