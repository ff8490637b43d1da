/*
 * Turns content records from many screens (banners, notices, messages, entrance buttons, cards,
 * forward infos) into one ZhuantiBean topic entity, then sends the user either to a native page or
 * to an H5 web page. Most adapters copy the record's fields, normalise its secret flag, parse its
 * JSON parameter string and hand the topic to topicListSkip, which dispatches on the forward type.
 * The native path tries a router postcard and otherwise starts a micro-app by bundle id. The H5
 * path packs display values into a nested Bundle and hands the parameter list to the shared
 * ExtraDataContainer under a fixed key before calling startApp, so parameter lists travel outside
 * the Bundle.
 */
package com.miratia.client.bundleskip.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.google.gson.reflect.TypeToken;
import com.miratia.app.ifinance.share.cms.BannerItem;
import com.miratia.app.ifinance.share.cms.CmsContent;
import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.community.LoveCommunityContent;
import com.miratia.app.ifinance.share.filial.FilialMessage;
import com.miratia.app.ifinance.share.filial.Tips;
import com.miratia.app.ifinance.share.fund.FundBanner;
import com.miratia.app.ifinance.share.fund.FundFunction;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.FundNotice;
import com.miratia.app.ifinance.share.fund.HomepageSubject;
import com.miratia.app.ifinance.share.homepage.ActionButton;
import com.miratia.app.ifinance.share.homepage.CardAsset;
import com.miratia.app.ifinance.share.homepage.CustomFundInfo;
import com.miratia.app.ifinance.share.homepage.Entrance;
import com.miratia.app.ifinance.share.homepage.TopCustomInfo;
import com.miratia.app.ifinance.share.message.MessageNotice;
import com.miratia.app.ifinance.share.mobilepage.HomePageItemElement;
import com.miratia.app.ifinance.share.trans.AppNotice;
import com.miratia.client.bundleskip.throuter.core.LogisticsCenter;
import com.miratia.client.bundleskip.throuter.facade.Postcard;
import com.miratia.client.bundleskip.throuter.launcher.ThRouter;
import com.miratia.client.thbeans.api.DiscoveryImageBean;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thbeans.api.ZhuantiBean.TopicParam;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ExtraDataContainer;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.log.THLog;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.netenv.MiratiaUrl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * startApp is called without a receiver, including from static methods, so it is a static method
 * this class gets through its BaseSkipInterface superclass chain.
 */
public class H5AndNativeSkipManager extends BaseSkipInterface{
	/**
	 * Lazily created single instance; getInstance is synchronized on the class, so concurrent
	 * first calls still build one object. The manager has no per-instance fields; shared state
	 * lives in the static fields below and in ExtraDataContainer.
	 */
	private static H5AndNativeSkipManager instance ;
	public synchronized static H5AndNativeSkipManager getInstance( ) {
		if( instance == null ){
			instance = new H5AndNativeSkipManager();
		}
		return instance ;
	}

	/**
	 * Intent extra key under which getIntent and getIntentBundleData store the page Bundle.
	 */
	public final static String BUNDLE_SPIK_KEY_DATA = "data";
    /**
     * Same string as the literal "isH5AndNative" flag that skipToNative puts into the Bundles and
     * postcards it builds itself.
     */
    public final static String BUNDLE_SPIK_KEY_ISH5ANDNATIVE = "isH5AndNative";

	/**
	 * openJsBridgeH5PageNormal writes the caller's secret flag under this key, while the nested
	 * Bundle built by getBundleData uses "needSecret" instead.
	 */
	public final static String KEY_NEED_SECRET = "needUrlSercet";//h5是否需要加密
	public final static String KEY_BUNDID = "bundleId";//跳Native需要的key
	public final static String KEY_CLASSNAME = "androidClassName";//跳Native需要的key
	/**
	 * Used two ways: openJsBridgeH5PageNormal puts the parameter list into the launch Bundle under
	 * it, while getBundleData puts the list into ExtraDataContainer under it.
	 */
	public static final String KEY_EXTRA_PARAMS = "topicParams";
	public final static String KEY_SKIP_URL = "skip_url";
	/**
	 * Both H5 Bundle builders write VALUE_SKIP_TYPE_NORMAL_H5 under this key; that value 1 shares
	 * its number with SKIP_TYPE_NATIVE but belongs to a separate key and is unrelated to the
	 * forward-type codes.
	 */
	public final static String KEY_SKIP_TYPE = "skip_type";
	/**
	 * Forward-type codes compared by topicListSkip and skipByInfo; any other value makes both of
	 * them do nothing.
	 */
	public final static int SKIP_TYPE_NATIVE=1;
	public final static int SKIP_TYPE_H5=2;


	/** 跳转页面跳的类型,1为普通的H5 */
	public final static int VALUE_SKIP_TYPE_NORMAL_H5 = 1;

	public static final String DEFAULT_FUNDCODE = "000961";

    public static final String PARAM_CARD_ID = "cardId";
	public static final String PARAM_CARD_CONFIG_ID = "configId";
	public static final String PARAM_COUPON_VALUE = "couponValue";
    public static final String PARAM_INTERESTDAYS= "interestDays";
	public static final String PARAM_SHARE_TYLE="type";
	public static final String PARAM_SOURCE_TYPE = "sourceType";

	/** action bar左边imageview是否为白色 */
	public static final String PARAM_ACTIONBAR_IMG_BACK_WHITE = "actionbar_img_back_white";
	/** action bar title字体颜色 */
	public static final String PARAM_ACTIOINBAR_TITLE_COLOR = "actionbar_title_color";

	/** 设置状态栏风格白色 */
	public static final String PARAM_STATUSBAR_STYLE_LIGHT = "statusBarColor";
	public static final String PARAM_ISPRIVATEFUND = "isPrivateFund";
	/** 设置状态栏沉浸 */
	public static final String PARAM_STATUSBAR_IMMERSION = "isStatusBarImmersion";
	/** 提供入口的基金代码 **/
	public static final String PARAM_FUND_CODE = "fundCode";
	/** 提供入口的基金名称 **/
	public static final String PARAM_FUND_NAME = "fundName";
	/**
	 * 导航栏背景色,值是Android对应的颜色值,eg:Color.parseColor("#00000000")
	 */
	public static final int DEFAULT_COLOR_ACTIONBAR = -1;

	/**
	 * openFinancialIndex sends "1" under this key, the same value as FINANCIAL_INDEX.
	 */
	public static final String PARAM_URL_CONTENT_TYPE = "urlContentType";
	public static final String PARAM_CATEGORY_TYPE = "categoryType";
	public static final String PARAM_CATEGORY = "category";
	/** 金融指数代表的值 **/
	public static final String FINANCIAL_INDEX = "1";

	/**
	 * Most H5 helpers below send the string "true" under this key, usually together with the
	 * immersive status bar parameter.
	 */
	public static final String PARAM_ISHIDE_NATIVE_ACTIONBAR = "isHideNativeActionBar";
	/** 设置是否显示底部按钮 */
	public static final String PARAM_ISSHOW_FOOTERBTN = "isShowFooterBtn";

	/** 是否需要aliopenid */
	public static final String PARAM_NEED_ALIOPENID = "aliopenid";
	/** 设置是否显示分享按钮 */
	public static final String PARAM_ISSHOW_SHAREBTN = "isShowSharedButton";

	/** 设置是否显示帮助信息按钮 */
	public static final String PARAM_ISSHOW_HELP_INFO_BTN = "isShowHelpInfoButton";
	/** help info 页面url */
	public static final String PARAM_HELP_INFO_URL = "help_info_url";

	/** 设置是否显示成交记录按钮 */
	public static final String PARAM_ISSHOW_DDAL_HISTORY_BTN = "isShowDealHisButton";
	/** 设置是否显示基金搜索按钮 */
	public static final String PARAM_ISSHOW_FUND_SEARCH_BTN = "isShowSearchButton";

	/** 认购段还是申购段 */
	public static final String PARAM_BUSINESS_TYPE = "businessType";
	/** 0: 普通分享， 1：截屏分享 */
	public static final String PARAM_IS_CAPTURE_SHARE = "is_capture_share";
	public static final String PARAM_PORTFOLIO_CODE = "portfolioCode";

	/***************************************************代表资产单元看过来****************************************************/
	/** 投资期限 **/
	public static final String PARAM_TIME_INVEST_TYPE ="timeInvestType";
	/** 风险类别 **/
	public static final String PARAM_RISK_TYPE="ristTestType";
	/*****************************************************************************************************************/
	/** 赎回来源 */
	public static final String PARAM_SELL_SOURCE = "sellSource";
	/****************************************************基金产品中心****************************************************/
	/** 产品代码, String类型 **/
	public static final String PARAM_PRODUCT_CODE = "productCode";
	/************************************************************************************************************/

	/****************************************************H5参数****************************************************/
	public static final String PARAM_DICTIONTYPE = "dictionType";
	public static final String URL_KEY_FUNDCODE_ID = "fund";
	public static final String URL_KEY_SECRET_ID = "thSecret";
	public static final String URL_KEY_FUNDCODE = "fundCode";
	public static final String URL_KEY_COUPONVALUE = "couponValue";
	public static final String URL_KEY_INTERESTDAYS = "interestDays";
    public static final String URL_KEY_CARD_ID = "cardId";
    public static final String URL_KEY_CARD_CONFIG_ID = "cardConfigId";
	/******************************************************************************************************************/

	/**
	 * 发现banner跳转
	 */
	public void discoveryBannerSkip( DiscoveryImageBean.PayloadEntity banner){
		// A null banner is ignored silently, unlike topicListSkip, which shows an error toast for
		// a null topic.
		if( banner == null ){
			return;
		}
		try {
			// 传入的bean转换成跳转需要的ZhuantiBean.PayloadEntity.TopicListEntity类

			ZhuantiBean.PayloadEntity.TopicListEntity entityBean = new ZhuantiBean().new PayloadEntity().new TopicListEntity() ;
			entityBean.setId( banner.getColumnId() );
			entityBean.setTargetUrl( banner.getTargetUrl() );
			entityBean.setTopicName( banner.getColumnTitle() );
			// This source already carries a boolean secret flag and a parsed parameter list, so
			// both are copied without the string or JSON conversions the other adapters need.
			entityBean.setTopicIsSecret( banner.isTopicIsSecret() ) ;
			entityBean.setType( banner.getType() );

			entityBean.setAndroidClassName( banner.getAndroidClassName() );
			entityBean.setBundleId( banner.getBundleId() );
			entityBean.setParamers( banner.getParamers() );
			// Dispatch on the copied forward type: 1 goes native, 2 goes H5, other values do
			// nothing.
			topicListSkip( entityBean );
		} catch (Exception e ) {
			// Any exception while mapping, parsing or navigating is logged and swallowed, so the
			// caller gets no signal that the jump failed; every adapter below follows the same
			// pattern.
			LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "discoveryBannerSkip:"+e.toString());
		}
	}

	/**
	 * 蚂蚁消息跳转
	 */
	public void lovefundMsgSkip( MessageNotice entity){
		if( entity == null ){
			return;
		}
		try{
			// 传入的bean转换成跳转需要的ZhuantiBean.PayloadEntity.TopicListEntity类
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			// String.valueOf gives the id's text form; if the id is a boxed object and null, the
			// topic id becomes the string "null".
			topic.setId( String.valueOf( entity.getMessageId() ) );
			topic.setTargetUrl( entity.getUrl() );
			topic.setTopicName( entity.getMessageSubject() );
			// Secret is a string flag here: only exactly "1" turns encryption on, and null or any
			// other text such as "true" leaves it off; "1".equals does not throw on null.
			topic.setTopicIsSecret( "1".equals( entity.isSecret ) ) ;
			topic.setType( entity.getForwardType() );

			topic.setAndroidClassName( entity.getAndroidClassName() );
			topic.setBundleId( entity.getBundleId() );
			// The anonymous TypeToken subclass keeps the generic List<TopicParam> type at runtime
			// so Gson knows which element type to build.
			List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(entity.getParams(), new TypeToken<List<ZhuantiBean.TopicParam>>() {
            }.getType());
			topic.setParamers( params );
			topicListSkip(topic);
		}catch ( Exception e ) {
			LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "lovefundMsgSkip:"+e.toString());
		}

	}

	/**
	 * Same CmsContent mapping as the two parentFund methods below, except that this one also
	 * copies cmsId as the topic id.
	 */
	public void skipFromLoveFundAds( CmsContent cmsContent ) {
		if( cmsContent == null ) {
			return ;
		}
		try{
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setId( String.valueOf( cmsContent.cmsId ) );
			topic.setAndroidClassName( cmsContent.androidClassName );
			topic.setBundleId( cmsContent.bundleId );
			topic.setTopicName( cmsContent.title );
			topic.setTargetUrl( cmsContent.url );
			topic.setType( cmsContent.forwardType );
			topic.setTopicIsSecret( "1".equals( cmsContent.isSecret ) ) ;
			List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(cmsContent.params, new TypeToken<List<ZhuantiBean.TopicParam>>() {
            }.getType());
			topic.setParamers( params );
			topicListSkip(topic);
		}catch ( Exception e ) {
			LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "skipFromLoveFundAds:"+e.toString());
		}

	}

	/**
	 * Community banners use the same field layout as CmsContent, with communityId as the topic id
	 * and a string "1" secret flag.
	 */
	public void skipFromLoveFundCommunityBanner( LoveCommunityContent loveCommunityContent ) {
		if( loveCommunityContent == null ) {
			return ;
		}
		try{
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setId( String.valueOf( loveCommunityContent.communityId ) );
			topic.setAndroidClassName( loveCommunityContent.androidClassName );
			topic.setBundleId(loveCommunityContent.bundleId);
            topic.setTopicName(loveCommunityContent.title);
            topic.setTargetUrl(loveCommunityContent.url);
            topic.setType(loveCommunityContent.forwardType);
            topic.setTopicIsSecret( "1".equals( loveCommunityContent.isSecret ) ) ;
            List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(loveCommunityContent.params, new TypeToken<List<ZhuantiBean.TopicParam>>() {
            }.getType());
            topic.setParamers( params );
            topicListSkip(topic);
        }catch ( Exception e ) {
            LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "skipFromLoveFundCommunityBanner:" + e.toString());
		}

	}

	/**
	 * parentFundAdsBannerSkip and parentFundFreshSkip map a CmsContent the same way and leave the
	 * topic id unset.
	 */
	public void parentFundAdsBannerSkip( CmsContent banner ) {
		if( banner == null ) {
			return ;
		}
		try {
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setAndroidClassName(banner.androidClassName);
			topic.setBundleId(banner.bundleId);
			topic.setTopicName(banner.title);
			topic.setTargetUrl(banner.url);
			topic.setType(banner.forwardType);
			topic.setTopicIsSecret("1".equals(banner.isSecret));
			List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(banner.params, new TypeToken<List<ZhuantiBean.TopicParam>>() {
            }.getType());
			topic.setParamers(params);
			topicListSkip(topic);
		}catch ( Exception e ) {
			LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "skipFromParentFundAdsBanner:"+e.toString());
		}
	}

	public void parentFundFreshSkip( CmsContent banner ) {
		if( banner == null ) {
			return ;
		}
		try {
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setAndroidClassName(banner.androidClassName);
			topic.setBundleId(banner.bundleId);
			topic.setTopicName(banner.title);
			topic.setTargetUrl(banner.url);
			topic.setType(banner.forwardType);
			topic.setTopicIsSecret("1".equals(banner.isSecret));
			List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(banner.params, new TypeToken<List<ZhuantiBean.TopicParam>>() {
            }.getType());
			topic.setParamers(params);
			topicListSkip(topic);
		}catch ( Exception e ) {
			LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "skipFromParentFundAdsBanner:"+e.toString());
		}
	}

	/**
	 * Tips carry only a title and a URL, so the topic is forced to the H5 type with no parameters
	 * and no explicit secret flag.
	 */
	public void parentFundTipsSkip( Tips tips ) {
		if( tips == null ) {
			return ;
		}
		try {
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setTopicName(tips.tipsTitle);
			topic.setTargetUrl(tips.url);
			// With the type fixed to 2, an empty tip URL still ends quietly in skipToH5Page rather
			// than raising an error.
			topic.setType(SKIP_TYPE_H5);
			topicListSkip(topic);
		}catch ( Exception e ) {
			LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "skipFromParentFundAdsBanner:"+e.toString());
		}
	}

	/**
	 * 今日
	 * 点击bander
	 */
	public void todaySkip( HomePageItemElement bannerElements){
		if( bannerElements == null ){
			return;
		}
		try{
			// 传入的bean转换成跳转需要的ZhuantiBean.PayloadEntity.TopicListEntity类
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setAndroidClassName( bannerElements.getAndroidClassName() );
			topic.setBundleId( bannerElements.getBundleId() );
			topic.setTopicName( bannerElements.getTitle() );
			topic.setTargetUrl( bannerElements.getTargetUrl() );
			topic.setType(  bannerElements.getType() );
			// The flag is a nullable Boolean; null is mapped to false before the setter so
			// unboxing cannot throw a NullPointerException.
			Boolean secretFlag =  bannerElements.getTopicIsSecret();
			topic.setTopicIsSecret( secretFlag == null ? false : secretFlag );
            List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(bannerElements.getParamers(), new TypeToken<List<ZhuantiBean.TopicParam>>() {
            }.getType());
            topic.setParamers(params);
            topicListSkip(topic);
		}catch ( Exception e ) {
            LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "skipFromLoveFundCommunityBanner:" + e.toString());
		}

	}

	/**
	 * Unlike the adapters above, the null check sits inside the try block; the outcome is the same
	 * quiet return.
	 */
	public void appNoticeDailogSkip(AppNotice notice ) {

		try {
			if( notice == null ){
				return;
			}
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setId( notice.getNoticeId() );
			topic.setTargetUrl( notice.getUrl() );
			topic.setTopicName( notice.getTitle() );
			// Integer flag: null is checked first so the comparison with 1 never unboxes null;
			// only the value 1 counts as secret, so 0, 2 or null all mean unencrypted.
			if ( null != notice.getTopicIsSecret() && 1 == notice.getTopicIsSecret() ){
				topic.setTopicIsSecret( true );
			}else {
				topic.setTopicIsSecret( false );
			}
			topic.setType(notice.getForwardType());
			topic.setAndroidClassName(notice.getAndroidClassName());
			topic.setBundleId(notice.getBundleId());
			List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(notice.getParamers(), new TypeToken<List<ZhuantiBean.TopicParam>>() {
            }.getType());
			topic.setParamers( params );
			topicListSkip(topic);

		}catch ( Exception e ) {
			LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "skipFromLoveFundAds:"+e.toString());
		}
	}

	/**
	 * Fund home banners expose public fields rather than getters, and carry a Boolean secret flag
	 * handled like todaySkip.
	 */
	public void fundHomeBannerSkip(FundBanner banner) {

		try {
			if (banner == null) {
				return;
			}
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setAndroidClassName(banner.androidClassName);
			topic.setBundleId(banner.bundleId);
			topic.setTopicName(banner.title);
			topic.setTargetUrl(banner.targetUrl);
			topic.setType(banner.type);
			Boolean secretFlag =  banner.topicIsSecret;
			topic.setTopicIsSecret( secretFlag == null ? false : secretFlag );
            List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(banner.paramers, new TypeToken<List<ZhuantiBean.TopicParam>>() {
            }.getType());
            topic.setParamers(params);
            topicListSkip(topic);

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "skipFromFundHomeBanner:" + e.toString());
		}
	}

	/**
	 * Same Integer secret rule as appNoticeDailogSkip, reading the public fields of FundNotice.
	 */
	public void fundHomeNoticeSkip(FundNotice notice) {

		try {
			if (notice == null) {
				return;
			}
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setAndroidClassName(notice.androidClassName);
			topic.setBundleId(notice.bundleId);
			topic.setId( notice.noticeId );
			topic.setTopicName(notice.title);
			topic.setTargetUrl(notice.url);
			topic.setType(notice.forwardType);
			if (null != notice.topicIsSecret && 1 == notice.topicIsSecret) {
				topic.setTopicIsSecret(true);
			} else {
				topic.setTopicIsSecret(false);
			}
            List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(notice.paramers, new TypeToken<List<ZhuantiBean.TopicParam>>() {
            }.getType());
            topic.setParamers(params);
            topicListSkip(topic);

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "skipFromFundHomeNotice:" + e.toString());
		}
	}

	public void fundHomeFunctionSkip(FundFunction function) {

		try {
			if (function == null) {
				return;
			}
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setAndroidClassName(function.androidClassName);
			topic.setBundleId(function.bundleId);
			// Concatenating with "" turns the id into text, for example 7 becomes "7", and a null
			// boxed id becomes "null".
			topic.setId( "" + function.functionId );
			topic.setTopicName(function.title);
			topic.setTargetUrl(function.url);
			topic.setType(function.forwardType);
			if (null != function.topicIsSecret && 1 == function.topicIsSecret) {
				topic.setTopicIsSecret(true);
			} else {
				topic.setTopicIsSecret(false);
			}
			List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(function.paramers, new TypeToken<List<ZhuantiBean.TopicParam>>() {
			}.getType());
			topic.setParamers(params);
			topicListSkip(topic);

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "skipFromFundHomeNotice:" + e.toString());
		}
	}

	/**
	 * No bundle id or class name is copied, so a native forward type reaches skipToNative with
	 * both empty and opens nothing unless transformBonusManager supplies them; the secret flag
	 * field here is isSecret.
	 */
	public void fundHomeSubjectSkip(HomepageSubject subject) {

		try {
			if (subject == null) {
				return;
			}
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setId( "" + subject.subjectId );
			topic.setTopicName(subject.title);
			topic.setTargetUrl(subject.url);
			topic.setType(subject.forwardType);
			if (null != subject.isSecret && 1 == subject.isSecret) {
				topic.setTopicIsSecret(true);
			} else {
				topic.setTopicIsSecret(false);
			}
			List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(subject.paramers, new TypeToken<List<ZhuantiBean.TopicParam>>() {
			}.getType());
			topic.setParamers(params);
			topicListSkip(topic);

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "skipFromFundHomeNotice:" + e.toString());
		}
	}

	/**
	 * BannerItem values come through getters; the page title is the banner title and the secret
	 * flag follows the Integer rule.
	 */
	public void todayBannerSkip(BannerItem banner) {
		try {
			if( banner == null ){
				return;
			}
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setAndroidClassName(banner.getAndroidClassName());
			topic.setBundleId(banner.getBundleId());
			topic.setTopicName(banner.getBannerTitle());
			topic.setTargetUrl(banner.getTargetUrl());
			topic.setType(banner.getForwardType());
			if( null != banner.getTopicIsSecret() && 1 == banner.getTopicIsSecret() ){
				topic.setTopicIsSecret( true );
			}else {
				topic.setTopicIsSecret( false );
			}
            List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(banner.getParams(), new TypeToken<List<ZhuantiBean.TopicParam>>() {
            }.getType());
            topic.setParamers(params);
            topicListSkip(topic);

		} catch (Exception e) {
            LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "todayBannerSkip:" + e.toString());
		}
	}

	/**
	 * The button's name becomes the H5 page title.
	 */
	public void todayActionBtnSkip(ActionButton actionButton) {

		try {
			if( actionButton == null ){
				return;
			}
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setAndroidClassName(actionButton.getAndroidClassName());
			topic.setBundleId(actionButton.getBundleId());
			topic.setTopicName(actionButton.getButtonName());
			topic.setTargetUrl(actionButton.getTargetUrl());
			topic.setType(actionButton.getForwardType());
			if( null != actionButton.getTopicIsSecret() && 1 == actionButton.getTopicIsSecret() ){
				topic.setTopicIsSecret( true );
			}else {
				topic.setTopicIsSecret( false );
			}
            List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(actionButton.getParams(), new TypeToken<List<ZhuantiBean.TopicParam>>() {
            }.getType());
            topic.setParamers(params);
            topicListSkip(topic);

		} catch (Exception e) {
            LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "todayActionBtnSkip:" + e.toString());
		}
	}

	/**
	 * Entrance records map one to one onto the topic, with the entrance title as page title.
	 */
	public void todayEntranceSkip(Entrance entrance) {

		try {
			if( entrance == null ){
				return;
			}
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setAndroidClassName(entrance.getAndroidClassName());
			topic.setBundleId(entrance.getBundleId());
			topic.setTopicName(entrance.getTitle());
			topic.setTargetUrl(entrance.getTargetUrl());
			topic.setType(entrance.getForwardType());
			if( null != entrance.getTopicIsSecret() && 1 == entrance.getTopicIsSecret() ){
				topic.setTopicIsSecret( true );
			}else {
				topic.setTopicIsSecret( false );
			}
            List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(entrance.getParams(), new TypeToken<List<ZhuantiBean.TopicParam>>() {
            }.getType());
            topic.setParamers(params);
            topicListSkip(topic);

		} catch (Exception e) {
            LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "todayEntranceSkip:" + e.toString());
		}
	}
	/**
	 * Takes a TopCustomInfo and uses its product name as the page title.
	 */
	public void todayFuncIntroSkip(TopCustomInfo entrance) {

		try {
			if( entrance == null ){
				return;
			}
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setAndroidClassName(entrance.getAndroidClassName());
			topic.setBundleId(entrance.getBundleId());
			topic.setTopicName(entrance.getProductName());
			topic.setTargetUrl(entrance.getTargetUrl());
			topic.setType(entrance.getForwardType());
			if( null != entrance.getTopicIsSecret() && 1 == entrance.getTopicIsSecret() ){
				topic.setTopicIsSecret( true );
			}else {
				topic.setTopicIsSecret( false );
			}
            List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(entrance.getParams(), new TypeToken<List<ZhuantiBean.TopicParam>>() {
            }.getType());
            topic.setParamers(params);
            topicListSkip(topic);

		} catch (Exception e) {
            LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "todayEntranceSkip:" + e.toString());
		}
	}
	/**
	 * CustomFundInfo supplies its title through getTitel; the rest matches the other home-page
	 * adapters.
	 */
	public void todayFundInfoSkip(CustomFundInfo entity) {

		try {
			if( entity == null ){
				return;
			}
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setAndroidClassName(entity.getAndroidClassName());
			topic.setBundleId(entity.getBundleId());
			topic.setTopicName(entity.getTitel());
			topic.setTargetUrl(entity.getTargetUrl());
			topic.setType(entity.getForwardType());
			if( null != entity.getTopicIsSecret() && 1 == entity.getTopicIsSecret() ){
				topic.setTopicIsSecret( true );
			}else {
				topic.setTopicIsSecret( false );
			}
            List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(entity.getParams(), new TypeToken<List<ZhuantiBean.TopicParam>>() {
            }.getType());
            topic.setParamers(params);
            topicListSkip(topic);

		} catch (Exception e) {
            LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "todayFundInfoSkip:" + e.toString());
		}
	}

	/**
	 * 资产-卡片资讯
	 */
	public void todayCardAssetsSkip(CardAsset entity) {
		try {
			if( entity == null ){
				return;
			}
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setAndroidClassName(entity.getAndroidClassName());
			topic.setBundleId(entity.getBundleId());
			// Card assets have no title of their own, so the topic name is an empty string, which
			// is also the title the H5 page receives.
			topic.setTopicName("");
			topic.setTargetUrl(entity.getTargetUrl());
			topic.setType(entity.getForwardType());
			if( null != entity.getTopicIsSecret() && 1 == entity.getTopicIsSecret() ){
				topic.setTopicIsSecret( true );
			}else {
				topic.setTopicIsSecret( false );
			}
            List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(entity.getParams(), new TypeToken<List<ZhuantiBean.TopicParam>>() {
            }.getType());
            topic.setParamers(params);
            topicListSkip(topic);

		} catch (Exception e) {
            LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "todayFundInfoSkip:" + e.toString());
		}
	}

	/**
	 * 按跳转类型打开Native页面或H5页面
	 */
	public void topicListSkip(ZhuantiBean.PayloadEntity.TopicListEntity entity ){
		// A null topic shows a data-error toast, with the message looked up by the resource name
		// "data_erro" in the given package, then returns.
		if( entity == null ){
			ToastUtil.showMsg( ResUtils.getStringByName("data_erro", "com.miratia.client.thutils.app"));
			return;
		}
		// There is no default branch, so any forward type other than 1 or 2 is ignored silently.
		int type = entity.getType();
		switch ( type ){
			case SKIP_TYPE_NATIVE:
				skipToNative( entity );
				break;
			case SKIP_TYPE_H5:
				skipToH5Page( entity );
				break;
		}
	}



    /**
     * Opens a native page chosen by bundle id and Android class name. Two class names are
     * special-cased first; otherwise a router postcard is used when one was built, and startApp
     * with the bundle id is the fallback.
     */
    private void skipToNative(ZhuantiBean.PayloadEntity.TopicListEntity topic) {

        // The topic is replaced by whatever transformBonusManager returns, so everything below
        // reads the transformed bundle id and class name.
        topic = BonusSkipInterface.transformBonusManager(topic);

        String bundId = topic.getBundleId();
        String className = topic.getAndroidClassName();
        // The branch below runs when at least one of the two is present, and a topic with both
        // empty does nothing.
        boolean isBundIdEmpty = TextUtils.isEmpty(bundId);
        boolean isClassNameEmpty = TextUtils.isEmpty(className);
        if (!isBundIdEmpty || !isClassNameEmpty) {
            // 如果要跳转的工程拥有分组型的路由，可按照如下方法进行跳转
            Postcard postcard = null;
            // With no bundle id the router is asked by class name alone; with a bundle id a
            // postcard is built only when LogisticsCenter.matchFormerRouter accepts the pair,
            // otherwise postcard stays null and the startApp fallback runs.
            if (isBundIdEmpty) {
                postcard = ThRouter.build(className);
            } else {
                if (LogisticsCenter.matchFormerRouter(bundId, className)) {
                    postcard = ThRouter.build(bundId, className);
                }
            }
	        // The special class names are checked before postcard, so a postcard built for either
	        // of them is never navigated.
	        if( "customer_service".equals( className ) ){
                Bundle data = new Bundle();
                data.putBoolean("isH5AndNative", true);
                data.putBoolean("appClearTop", false);
                data.putSerializable("data", topic);
                // Opens the fixed target app id from the currently top micro-app, with appClearTop
                // false and the whole topic serialized under "data".
                startApp(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), "18706017", data);

            }else if ("fund_holding_detail".equals(className)) {
                // fund_holding_detail hands the topic straight to NativeSkipManager, without the
                // isH5AndNative flag.
                NativeSkipManager.skipFundHoldingDetail(topic);

            } else if (postcard != null) {

                // The postcard gets the same two extras as the Bundle branches: isH5AndNative true
                // and the serialized topic under "data".
                postcard.withBoolean("isH5AndNative", true);
                postcard.withSerializable("data", topic);
                postcard.navigation();

            } else {
                // Fallback: launch the micro-app whose id is the topic's bundle id from the top
                // micro-app; no appClearTop value is set here, unlike the customer_service branch.
                Bundle data = new Bundle();
                data.putBoolean("isH5AndNative", true);
                data.putSerializable("data", topic);
                startApp(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), bundId, data);
            }
        }
    }
	
	
	private void skipToH5Page( ZhuantiBean.PayloadEntity.TopicListEntity topic ) {
		// An empty target URL ends the H5 jump quietly, with no toast.
		if( StringUtils.isEmpty( topic.getTargetUrl() )  ) {
			return ;
		}
		// Topic fields become the page title, secret flag and parameter list; the summary is
		// empty, the literal -1 equals DEFAULT_COLOR_ACTIONBAR, and showDealHisBtn is false.
		skipToH5( topic.getTargetUrl(), topic.getTopicName(), "", topic.isTopicIsSecret(),topic.getParamers(), -1, false);
	}

	/**
	 * Convenience overloads each add one argument and default the rest (empty title, not secret,
	 * no deal button, null parameter list), all ending in the six-argument form.
	 */
	public void openNormalH5Page(ActivityApplication activityApplication, String url) {
		openNormalH5Page(activityApplication, url, "", false, false, null);

	}

	public void openNormalH5Page(ActivityApplication activityApplication, String url, String topicName) {
		openNormalH5Page(activityApplication, url, topicName, false, false, null);
	}

	public void openNormalH5Page(ActivityApplication activityApplication, String url, String topicName, boolean isSecret) {
		openNormalH5Page(activityApplication, url, topicName, isSecret, false, null);
	}

	public void openNormalH5Page(ActivityApplication activityApplication, String url, String topicName, boolean isSecret,
			boolean isShowDealBtn) {
		openNormalH5Page(activityApplication, url, topicName, isSecret, isShowDealBtn, null);
	}
		
	/**
	 * Ends in skipToH5 with DEFAULT_COLOR_ACTIONBAR and an empty summary; a null topicParams list
	 * is handed on to getBundleData as is.
	 */
	public void openNormalH5Page(ActivityApplication activityApplication, String url, String topicName,
			boolean isSecret, boolean isShowDealBtn, List<TopicParam> topicParams) {
		skipToH5(url, topicName, "", isSecret, topicParams, DEFAULT_COLOR_ACTIONBAR, isShowDealBtn);
	}
	/**
	 * Deprecated form: titleColor is passed as the action bar background color, with no parameters
	 * and no encryption.
	 */
	@Deprecated
	public void openNormalH5Page(ActivityApplication activityApplication, String url, String topicName, int titleColor) {
		skipToH5(url, topicName, "", false, null, titleColor, false);
	}


	/**
	 * Hides the native action bar and asks for an immersive status bar, both as "true" string
	 * parameters, with an empty page title.
	 */
	public void openNormalH5PageImmersion(String appId ,String url) {
		List<TopicParam> params = new ArrayList<>() ;
		ZhuantiBean zhuantiBean = new ZhuantiBean();
		params.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISHIDE_NATIVE_ACTIONBAR,"true"));
		params.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_STATUSBAR_IMMERSION,"true"));
		skipToH5( url, "" , "", false, params, DEFAULT_COLOR_ACTIONBAR, false );
	}

	/**
	 * A null fund opens nothing; the fund code is sent both as a fundCode parameter and as the
	 * page summary, and the fund name becomes the title of the page at SLBUrl.FUND_DETAIL_URL.
	 */
	public void openFundDetail( String appId ,FundInfo fundInfo ){
		if( fundInfo == null ) {
			return ;
		}
		List<TopicParam> paramList = new ArrayList<>() ;
		ZhuantiBean zhuantiBean = new ZhuantiBean();
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_FUND_CODE, fundInfo.getFundCode()));
		// Public fund detail settings: footer button off, share button on, native action bar
		// hidden, immersive status bar.
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISSHOW_FOOTERBTN, "false"));
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISSHOW_SHAREBTN, "true"));
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISHIDE_NATIVE_ACTIONBAR,"true"));
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_STATUSBAR_IMMERSION,"true"));
		skipToH5( SLBUrl.FUND_DETAIL_URL, fundInfo.getFundName(), fundInfo.getFundCode(), false, paramList, DEFAULT_COLOR_ACTIONBAR, false );
	}

	/**
	 * Same page as the FundInfo overload, built from a bare code and name; an empty or null code
	 * returns before anything opens.
	 */
	public void openFundDetail(String activityId, String code, String name) {
		if (TextUtils.isEmpty(code)){
			return ;
		}
		List<TopicParam> paramList = new ArrayList<>();
		ZhuantiBean zhuantiBean = new ZhuantiBean();
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_FUND_CODE, code));
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISSHOW_FOOTERBTN, "false"));
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISSHOW_SHAREBTN, "true"));
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISHIDE_NATIVE_ACTIONBAR,"true"));
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_STATUSBAR_IMMERSION,"true"));
		skipToH5( SLBUrl.FUND_DETAIL_URL, name, code, false, paramList, DEFAULT_COLOR_ACTIONBAR, false );
	}




	/**
	 * Static, so the values set through initHomeTabClassName are shared by every caller and stay
	 * until set again.
	 */
	private static String CLASSNAME_TODAY;
	private static String CLASSNAME_DISCOVERY;
	private static String CLASSNAME_FUND;
	private static String CLASSNAME_ASSETS;
	private static String CLASSNAME_FUNDPRIVATE;
	private static String CLASSNAME_FUNDPUBLIC;

	/**
	 * Overwrites all six at once; each argument is stored as given, null included.
	 */
	public void initHomeTabClassName(String todayClassName, String discoveryClassName, String fundClassName, String assetsClassName, String fundPrivateClassName,
									 String fundPublicClassName){
 		CLASSNAME_TODAY = todayClassName;
		CLASSNAME_DISCOVERY = discoveryClassName;
		CLASSNAME_FUND = fundClassName;
		CLASSNAME_ASSETS = assetsClassName;
		CLASSNAME_FUNDPRIVATE = fundPrivateClassName;
		CLASSNAME_FUNDPUBLIC = fundPublicClassName;
	}




	/**
	 * Family messages use a string "1" secret flag and a JSON params string like the CmsContent
	 * adapters, with messageId as the topic id.
	 */
	public void skipFromParentFundMessage(FilialMessage filialMessage) {
		if( filialMessage == null ) {
			return ;
		}
		try{
			ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
			topic.setId( String.valueOf( filialMessage.messageId ) );
			topic.setAndroidClassName( filialMessage.androidClassName );
			topic.setBundleId( filialMessage.bundleId );
			topic.setTopicName( filialMessage.messageSubject );
			topic.setTargetUrl( filialMessage.url );
			topic.setType( filialMessage.forwardType );
			topic.setTopicIsSecret( "1".equals( filialMessage.isSecret ) ) ;
			List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(filialMessage.params, new TypeToken<List<ZhuantiBean.TopicParam>>() {
			}.getType());
			topic.setParamers( params );
			topicListSkip(topic);
		}catch ( Exception e ) {
			LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "skipFromParentFundMessage:"+e.toString());
		}
	}


	/**
	 * Two-id form: coupon value and interest days are sent as empty strings.
	 */
	public void cardInfoSkip(ForwardInfo forwardInfo, Long cardId, Long configId) {
		cardInfoSkip(forwardInfo, cardId, configId, "", "");
	}

	/**
	 * Builds the topic from the ForwardInfo, appends four card parameters to whatever the forward
	 * info already carried, then dispatches. Example: cardId 12 and configId 3 through the short
	 * overload yield cardId "12", configId "3", couponValue "" and interestDays "".
	 */
	public void cardInfoSkip(ForwardInfo forwardInfo, Long cardId, Long configId, String couponValue, String interestDays) {
		if (forwardInfo == null)
			return;

		try {
			// transform sets a non-null parameter list on both its success and failure paths,
			// which is why params is appended to without a null check.
			ZhuantiBean.PayloadEntity.TopicListEntity topicList = transform(forwardInfo);
			List<ZhuantiBean.TopicParam> params = topicList.getParamers();
			// String.valueOf on a null Long gives the text "null", which is then sent as the
			// parameter value.
			params.add(new ZhuantiBean().new TopicParam(PARAM_CARD_ID, String.valueOf(cardId)));
			params.add(new ZhuantiBean().new TopicParam(PARAM_CARD_CONFIG_ID, String.valueOf(configId)));
            params.add( new ZhuantiBean().new TopicParam(PARAM_COUPON_VALUE,couponValue) );
            params.add( new ZhuantiBean().new TopicParam(PARAM_INTERESTDAYS,interestDays) );
			// The list was changed in place; setting it again keeps the topic pointing at the same
			// list.
			topicList.setParamers(params);
			topicListSkip(topicList);

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "cardInfoSkip:"+e.toString());
		}
	}

	/**
	 * Maps a ForwardInfo onto a topic. On any exception the fields set so far are kept and a
	 * missing parameter list is replaced with an empty one, so callers can append to it without a
	 * null check.
	 */
	private ZhuantiBean.PayloadEntity.TopicListEntity transform(ForwardInfo forwardInfo) {
		ZhuantiBean.PayloadEntity.TopicListEntity topicList = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
		try {
			topicList.setAndroidClassName(forwardInfo.getAndroidClassName());
			topicList.setBundleId(forwardInfo.getBundleId());
			topicList.setTopicName(forwardInfo.getTitle());
			topicList.setTargetUrl(forwardInfo.getTargetUrl());
			topicList.setType(DataConvertUtils.integerToInt(forwardInfo.getForwardType()));
			// Null is tested before conversion, so only a present value that converts to 1 marks
			// the page as secret.
			if (null != forwardInfo.getTopicIsSecret() && 1 == DataConvertUtils.integerToInt(forwardInfo.getTopicIsSecret())) {
				topicList.setTopicIsSecret(true);
			} else {
				topicList.setTopicIsSecret(false);
			}

			List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(forwardInfo.getParams(), new TypeToken<List<ZhuantiBean.TopicParam>>() {
			}.getType());
			// A null parse result becomes an empty list rather than being stored as null.
			topicList.setParamers(null == params ? new ArrayList<ZhuantiBean.TopicParam>() : params);

		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("H5AndNativeSkipManager", "cardInfoSkip:" + e.toString());
			if (topicList.getParamers() == null) {
				topicList.setParamers(new ArrayList<ZhuantiBean.TopicParam>());
			}
		}
		return topicList;
	}

	/**
	 * Jumps straight from a ForwardInfo without going through topicListSkip. The upgrade-needed
	 * flag wins over everything: it shows the update reminder for the top micro-app and opens
	 * nothing else.
	 */
	public void skipByInfo(ForwardInfo forwardInfo) {
		if (forwardInfo == null)
			return;

		boolean needUpdate = DataConvertUtils.objectToBoolean( forwardInfo.getNeedUpgrade() );
		if( needUpdate ){
			CommonUISkipInterface.
					toUpdateRemind(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId());
		}else {
			// Type 1 goes through transform and skipToNative; type 2 builds the H5 jump from the
			// raw fields; any other type does nothing, and no branch shows a toast.
			int forwardType = DataConvertUtils.integerToInt(forwardInfo.getForwardType());
			if (forwardType == SKIP_TYPE_NATIVE) {
				ZhuantiBean.PayloadEntity.TopicListEntity topicList = transform(forwardInfo);
				skipToNative(topicList);
			} else if (forwardType == SKIP_TYPE_H5) {
				// This branch calls skipToH5 directly, so the empty-URL return of skipToH5Page
				// does not apply, and no try block surrounds the parse here.
				List<ZhuantiBean.TopicParam> params = GsonUtils.fromJson(forwardInfo.getParams(), new TypeToken<List<ZhuantiBean.TopicParam>>() {
				}.getType());
				boolean isSecret = null != forwardInfo.getTopicIsSecret() && 1 == DataConvertUtils.integerToInt(forwardInfo.getTopicIsSecret());
				skipToH5(forwardInfo.getTargetUrl(), forwardInfo.getTitle(), "", isSecret, params, DEFAULT_COLOR_ACTIONBAR, false);
			}
		}
	}

    /**
     * Static entry points that put the URL, secret flag and parameter list straight into the
     * launch Bundle, instead of using ExtraDataContainer as getBundleData does. This form passes
     * an empty, unencrypted list.
     */
    public static void openJsBridgeH5PageNormal(String appId, String url) {
        openJsBridgeH5PageNormal(appId, url, false, new ArrayList<ZhuantiBean.TopicParam>(0));
    }

	/**
	 * Sends a single "fundCode" parameter; a null fundCode is stored as a parameter with a null
	 * value.
	 */
	public static void openJsBridgeH5PageNormal(String appId, String th5Url, boolean secret, String fundCode) {
		ArrayList<ZhuantiBean.TopicParam> list = new ArrayList<ZhuantiBean.TopicParam>(1);
		list.add((new ZhuantiBean()).new TopicParam("fundCode", fundCode));
		openJsBridgeH5PageNormal(appId, th5Url, secret, list);
	}

    public static void openJsBridgeH5PageNormal(String appId, String url,
												boolean needUrlSercet, ArrayList<ZhuantiBean.TopicParam> topicParams) {
        Bundle data = new Bundle();
        data.putInt(KEY_SKIP_TYPE, VALUE_SKIP_TYPE_NORMAL_H5);
        data.putString(KEY_SKIP_URL, url);
        data.putBoolean(KEY_NEED_SECRET, needUrlSercet);
		// A null list is left out of the Bundle, so the page then finds no topicParams entry
		// there.
		if (topicParams != null)
			data.putSerializable(KEY_EXTRA_PARAMS, topicParams);
        data.putBoolean("appClearTop", false);
        // Starts from the caller-supplied app id with appClearTop false, targeting the same fixed
        // app id as skipToH5.
        startApp(appId, "18706017", data);
    }


	/**
	 * 打开帮助页面，h5种又分本地和线上
	 */
	public void openHelpInfoActivity(ActivityApplication activityApplication, String url, String topicName, boolean isSecret, int titleColor,
									 String helpInfoUrl, int actionbarTitleColor, boolean actionbarImgBack) {
		// Help page: four string parameters turn on the help button, give its URL, and pass the
		// action bar title color and white back-image flag as text.
		List<TopicParam> paramList = new ArrayList<TopicParam>(2);
		ZhuantiBean zhuantiBean = new ZhuantiBean();
		paramList.add( zhuantiBean.new TopicParam( PARAM_ISSHOW_HELP_INFO_BTN, "true" ) );
		paramList.add( zhuantiBean.new TopicParam( PARAM_HELP_INFO_URL, helpInfoUrl ) );
		// Integers and booleans are sent as their text, for example 255 becomes "255" and true
		// becomes "true".
		paramList.add( zhuantiBean.new TopicParam( H5AndNativeSkipManager.PARAM_ACTIOINBAR_TITLE_COLOR, Integer.toString(actionbarTitleColor) ) );
		paramList.add( zhuantiBean.new TopicParam( H5AndNativeSkipManager.PARAM_ACTIONBAR_IMG_BACK_WHITE, Boolean.toString(actionbarImgBack) ) );
		// titleColor here is the action bar background color, separate from actionbarTitleColor
		// above.
		skipToH5(url, topicName, "", isSecret, paramList, titleColor, false);
	}
	
	/**
	 * 打开标准H5页面
	 * 
	 * @param targetUrl   跳转目标页面
	 * @param topicName    标题 
	 * @param isSecret 是否加密 
	 * @param paramerts  参数 
	 * @param actionbarBackGroudColor action bar背景色
	 * @param isShowDealBtn 是否显示交易按钮
	 */
	public void skipToH5(String targetUrl, String topicName, String topicShareContent, boolean isSecret,
			List<TopicParam> paramerts, int actionbarBackGroudColor, boolean isShowDealBtn) {
		
		// The Bundle is built, and the parameter list stored in ExtraDataContainer, before
		// startApp runs, so the list is in place when the launch happens; source and target are
		// fixed app ids.
		Bundle bundleData = getBundleData(targetUrl, topicName, topicShareContent, isSecret, paramerts, actionbarBackGroudColor, isShowDealBtn);
		startApp("18706022", "18706017", bundleData);
	}
	/**
	 * Post-load variant: no parameters, default color, not secret, with isPostLoad true and the
	 * given form fields passed through ExtraDataContainer under "postParams".
	 */
	public void skipToH5WithPostLoad(String targetUrl, String topicName, HashMap<String,String> postParams){
		Bundle bundleData = getBundleData(targetUrl, topicName, "", false, new ArrayList(), DEFAULT_COLOR_ACTIONBAR, false, true, postParams);
		startApp("18706022", "18706017", bundleData);
	}

	/**
	 * Short form: no post loading and a null postParams, which is still handed to the container,
	 * so that key is written on every call.
	 */
	public Bundle getBundleData(String targetUrl, String topicName,
			String topicShareContent, boolean isSecret, List<TopicParam> paramerts, int actionbarBackGroudColor,
			boolean isShowDealBtn) {
		return this.getBundleData(targetUrl, topicName, topicShareContent, isSecret,paramerts,actionbarBackGroudColor,isShowDealBtn,false,null);
	}

	/**
	 * 组装H5页面的跳转数据，参数列表和post参数通过ExtraDataContainer传递
	 */
	public Bundle getBundleData(String targetUrl, String topicName,
			String topicShareContent, boolean isSecret, List<TopicParam> paramerts, int actionbarBackGroudColor,
			boolean isShowDealBtn, boolean isPostLoad, HashMap<String,String> postParams){
		// The outer Bundle carries only the skip type and the nested "datas" Bundle holding the
		// display values below.
		Bundle data = new Bundle();
		data.putInt(KEY_SKIP_TYPE, VALUE_SKIP_TYPE_NORMAL_H5);
		Bundle bundle = new Bundle();
		bundle.putString("targetUrl", targetUrl);
		bundle.putString("title", topicName);
		bundle.putString("summary", topicShareContent);
		bundle.putBoolean("needSecret", isSecret);
		bundle.putInt("titleBgColorValue", actionbarBackGroudColor);
		bundle.putBoolean("showDealHisBtn", isShowDealBtn);
		bundle.putBoolean("isPostLoad", isPostLoad);
		data.putBundle("datas", bundle);
		// The cast needs a List that is Serializable, such as ArrayList; a List type that is not
		// throws ClassCastException here, while null passes the cast. The list is not placed in
		// the returned Bundle.
		ExtraDataContainer.getInstance().putExtra(
				H5AndNativeSkipManager.KEY_EXTRA_PARAMS,
				(Serializable) paramerts);
		// postParams goes to the same container, so both entries sit under fixed keys shared with
		// every other call.
		ExtraDataContainer.getInstance().putExtra(
				"postParams",
				postParams);
		return data;
	}

	/**
	 * 获取到普通H5页面的Bundle对象
	 */
	public Intent getIntentBundleData(Class<? extends Activity> activityClazz ,
			String targetUrl, String topicName,
			String topicShareContent, boolean isSecret, List<TopicParam> paramerts, int actionbarBackGroudColor,
			boolean isShowDealBtn) {
		// Passes an empty summary in place of topicShareContent, so the wrapped page gets no share
		// text.
		Bundle bundle = getBundleData(targetUrl, topicName, "",isSecret, paramerts, actionbarBackGroudColor, isShowDealBtn);
		// The Intent targets the given Activity class through the application context, with the
		// Bundle under BUNDLE_SPIK_KEY_DATA.
		Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), activityClazz);
		intent.putExtra(BUNDLE_SPIK_KEY_DATA, bundle);
		return intent;
	}

	/**
	 * 获取Intent对象
	 */
	public Intent getIntent(Class<? extends Activity> activityClazz , Bundle bundle){
		// Wraps any prepared Bundle the same way; the caller still has to start the Intent.
		Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), activityClazz);
		intent.putExtra(BUNDLE_SPIK_KEY_DATA, bundle);
		return intent;
	}


	/**
	 * 打开私募基金详情页
	 */
	public void openPrivateFundDetail(String activityId, String code, String name) {
		// An empty or null code returns before any parameter is built.
		if (TextUtils.isEmpty(code))
			return ;
		List<TopicParam> paramList = new ArrayList<>();
		ZhuantiBean zhuantiBean = new ZhuantiBean();
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_FUND_CODE, code));
		// Unlike the public fund page: footer shown, share hidden, private flag set, and the URL
		// at FUND_PRIVATE_DETAIL_URL is loaded as secret.
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISSHOW_FOOTERBTN, "true"));
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISSHOW_SHAREBTN, "false"));
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISPRIVATEFUND, "true"));
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISHIDE_NATIVE_ACTIONBAR, "true"));
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_STATUSBAR_IMMERSION, "true"));
		skipToH5(SLBUrl.FUND_PRIVATE_DETAIL_URL, name, code, true, paramList, DEFAULT_COLOR_ACTIONBAR, false);
	}

	/**
	 * 显示H5页面但是不显示导航栏
	 */
	public void openNormalH5PageNoActionBar(String activityId, String url, boolean isSecret) {
		// Only hides the native action bar; title and status bar style are left at their defaults.
		List<TopicParam> paramList = new ArrayList<TopicParam>();
		ZhuantiBean zhuantiBean = new ZhuantiBean();
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISHIDE_NATIVE_ACTIONBAR, "true"));

		skipToH5(url, "", "", isSecret, paramList, DEFAULT_COLOR_ACTIONBAR, false);
	}
	/**
	 * Same page settings as the two-argument openNormalH5PageImmersion, without an app id
	 * argument.
	 */
	public void openNormalH5PageImmersion(String url) {
		List<TopicParam> paramList = new ArrayList<TopicParam>();
		ZhuantiBean zhuantiBean = new ZhuantiBean();
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISHIDE_NATIVE_ACTIONBAR, "true"));
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_STATUSBAR_IMMERSION, "true"));

		skipToH5(url, "", "", false, paramList, DEFAULT_COLOR_ACTIONBAR, false);
	}

	/**
	 * 金融指数
	 */
	public void openFinancialIndex(String activityId, String url) {
		List<TopicParam> paramList = new ArrayList<TopicParam>();
		ZhuantiBean zhuantiBean = new ZhuantiBean();
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISHIDE_NATIVE_ACTIONBAR, "true"));
		// Financial index page: native action bar hidden and urlContentType "1", matching
		// FINANCIAL_INDEX.
		paramList.add( zhuantiBean.new TopicParam( H5AndNativeSkipManager.PARAM_URL_CONTENT_TYPE, "1") );
		skipToH5(url,"","",false,paramList,DEFAULT_COLOR_ACTIONBAR, false);
	}

	/**
	 * 代币
	 */
    public void openCoins(String url) {
        List<ZhuantiBean.TopicParam> paramList = new ArrayList<ZhuantiBean.TopicParam>();
        ZhuantiBean zhuantiBean = new ZhuantiBean();
        paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISHIDE_NATIVE_ACTIONBAR, "true"));
        paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_STATUSBAR_IMMERSION, "true"));
        // Like the private fund page, the coins page is loaded as secret while hiding the action
        // bar and using an immersive status bar.
        skipToH5(url,"","",true,paramList,DEFAULT_COLOR_ACTIONBAR, false);
    }
	
	/**
	 * json字符串的参数集转换为ZhuantiBean.TopicParam Object
	 */
	public List<ZhuantiBean.TopicParam> jsonStringParamsToParamsObj( String jsonStringParams ) {
		// Returns null, not an empty list, when the input is empty or fails to parse; the parse
		// error is logged through THLog and not rethrown.
		List<ZhuantiBean.TopicParam> paramList = null ;
		if( !StringUtils.isEmpty(jsonStringParams) ) {
			try {
				paramList = GsonUtils.fromJson(jsonStringParams, new TypeToken<List<ZhuantiBean.TopicParam>>() {
				}.getType());
			} catch (Exception e) {
				THLog.error( "H5AndNativeSkipManager" ,  "jsonStringParamsToParamsObj : "+e.toString() ) ;
			}

		}
		return paramList ;
	}

	/**
	 * 跳转推荐栏目二级、三级页面
	 */
	public void openIndexDetail(String url) {
		// An empty or null path opens nothing.
		if (TextUtils.isEmpty(url))
			return ;
		List<TopicParam> paramList = new ArrayList<>();
		ZhuantiBean zhuantiBean = new ZhuantiBean();
		paramList.add(zhuantiBean.new TopicParam(H5AndNativeSkipManager.PARAM_ISHIDE_NATIVE_ACTIONBAR, "true"));
		// The path is appended to the H5 root URL after a slash, for example "news/list" becomes
		// root + "/news/list"; a path that already starts with "/" gives a double slash.
		skipToH5(MiratiaUrl.H5_ROOTURL() + "/" + url, "", "", false, paramList, DEFAULT_COLOR_ACTIONBAR, false);
	}
}
