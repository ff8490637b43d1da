package com.miratia.app.ifinance.share.mobilepage;

/**
 * 用户手机APP中各业务功能入口实体
 */
public class UserAppInfo
{

}
