/*
 * Holds one content record as public serializable fields, with its dates kept as java.util.Date
 * and its secrecy flag kept as a string code.
 */
package com.miratia.app.ifinance.share.cms;

import java.io.Serializable;
import java.util.Date;

public class CmsContent implements Serializable {

	/**
	 * String codes for isSecret; compare with equals, because an unset isSecret is null and
	 * matches neither code.
	 */
	public static final String NOSECRET = "0";
	public static final String NEEDSECRET = "1";

	/** 内容ID*/
	public Integer cmsId;

	public String cmsType;

	/** 标题*/
	public String title;

	/** 内容*/
	public String content;

	/** 描述*/
	public String cmsDescription;

	/** 是否需密码查看*/
	public String isSecret;

	/** 生效时间*/
	public Date startTime;

	/** 截止时间*/
	public Date endTime;

	/** 预约发布时间*/
	public Date releaseTime;

	/** 内容跳转URL*/
	public String url;

	public String bannerUrl;

	/** 保留字段*/
	public String reserveA;

	/** 保留字段*/
	public String reserveB;

	/** 保留字段*/
	public String reserveC;

	/** 创建时间*/
	public Date createTime;

	/** 修改时间*/
	public Date modifyTime;

	public Integer forwardType;
	public String iconUrl;

	public String iosClassName;
	public String androidClassName;
	public String bundleId;
	public String params;

}
