/*
 * Gathers the addresses of the client's web pages and upload endpoints. Most are resolved against
 * H5_ROOTURL(); the upload paths and the emergency banner use FACETOFACE_ROOTURL(). Many end in an
 * open parameter such as "fundCode=", "fund=" or "expandQA=", or in a bare "?" or "/", so callers
 * finish them by plain concatenation. Three static getters do that finishing here: two add a token
 * from H5DESUtils to an upload path, and getFundRateExplanUrl picks one of two rate pages and adds
 * code, name and tab. Beyond these constants the class holds no state, and it cannot be
 * instantiated.
 */
package com.miratia.client.thutils.api.netenv;

import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.security.H5DESUtils;

/**
 * Every URL in this class is a static final string built once, when the class is first loaded,
 * from MiratiaUrl.H5_ROOTURL() or FACETOFACE_ROOTURL(). A later MiratiaUrl.switchServer() changes
 * serverID but not these strings, and the getters below build on them, so they keep the host
 * chosen at load time.
 */
public class SLBUrl {

	/**
	 * Points to the same page as RISK_TYPE_TEST_RESULT_URL. The two differ only in isReassessment,
	 * which is 0 here and 1 on the next constant.
	 */
	public static final String RISK_TYPE_TEST_TEST_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/risk_rating/index.html?isReassessment=0";

	public static final String RISK_TYPE_TEST_RESULT_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/risk_rating/index.html?isReassessment=1";

	public static final String USER_HELP_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_center/index.html";

	/**
	 * Everything after '#' is the URL fragment, so type=1 is read by the page's own routing and is
	 * not sent to the server in the request.
	 */
	public static final String FUND_DETAIL_URL = MiratiaUrl.H5_ROOTURL() + "/ailicai-vue/app.html#/fund_detail/home?type=1";

	/**
	 * This ends in an empty fundCode= inside the fragment, and the caller appends the code. For
	 * example, "000001" gives ...?isShare=1&fundCode=000001.
	 */
	public static final String FUND_DETAIL_SHARE_URL = MiratiaUrl.H5_ROOTURL() + "/weixin-vue/wx.html#/fund_detail/FundDetailBoutique?isShare=1&fundCode=";

	public static final String PORTFOLIO_DETAIL_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/combine_fund_detail/index.html";

	/**
	 * Ends in an empty fund= parameter, so a caller that appends nothing opens the page with a
	 * blank fund.
	 */
	public static final String PORTFOLIO_DETAIL_SHARE_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/combine_fund_share/index.html?fund=";

	public static final String AGEENMENT_USER = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/protocal_list/index.html?type=user";

	public static final String AGEENMENT_BANK = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/protocal_list/index.html?type=bank";

	/**
	 * This constant and many agreement and help constants below share one page template and differ
	 * only in helpId or columnId. Editing the path of one leaves the others unchanged.
	 */
	public static final String SMART_INVEST_AGREEMENT = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/protocal_detail/index.html?helpId=63";

	public static final String PERIOD_INVEST_AGREEMENT = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/protocal_detail/index.html?helpId=73";

	public static final String YEB_OPEN_STRATEGY = MiratiaUrl.H5_ROOTURL() + "/mail/app/promotions/yeb_open_strategy/index.html";

	public static final String PORTFOLIO_SERVICE_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/combine_fund_protocol/index.html";

	public static final String COIN_EXCHANGE_RECORD = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/coin_exchange_record/index.html";

	public static final String QUICK_REDEEM_AGREEMENT = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/protocal_detail/index.html?helpId=75";

	public static final String NEW_FUND_TYPE_HELPER = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_details/index.html?helpId=80";

	public static final String GRADATION_ILLUSTRATION = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_template/index.html?columnId=23";

	/**
	 * Ends with '/', so getUploadAvartarUrl's token becomes the last path segment without any
	 * separator being added.
	 */
	public static final String UPLOAD_IMAGE_URL = MiratiaUrl.FACETOFACE_ROOTURL() + "/face2face/upload/iconUpload/";

	public static final String UPLOAD_LOVE_BG_URL = MiratiaUrl.FACETOFACE_ROOTURL() + "/face2face/upload/bgImgUpload/";

	/**
	 * The two ocrIdCardIdentify endpoints differ only in their final path segment, which is 1 here
	 * and 0 on the next constant.
	 */
	public static final String UPLOAD_ID_FRONT_SIDE_URL = MiratiaUrl.FACETOFACE_ROOTURL() + "/face2face/api/auth/ocrIdCardIdentify/1";

	public static final String UPLOAD_ID_BACK_SIDE_URL = MiratiaUrl.FACETOFACE_ROOTURL() + "/face2face/api/auth/ocrIdCardIdentify/0";

	/**
	 * These two upload paths have no trailing '/', and no getter in this class appends anything to
	 * them.
	 */
	public static final String UPLOAD_VOICE_URL = MiratiaUrl.FACETOFACE_ROOTURL() + "/face2face/upload/upload";

	public static final String UPLOAD_LOVETALK_IMAGE_URL = MiratiaUrl.FACETOFACE_ROOTURL() + "/face2face/upload/uploadImage";

	/**
	 * 爱心理财
	 */
	public static final String LOVEFINANCING_SHARE_LOVECODE_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/share/shareSecret.html";

	public static final String LOVEFINAICING_INTRO_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_template/index.html?columnId=8";

	public static final String LOVEFUND_FEATURE_INTRO_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_template/index.html?columnId=9";
	/**
	 * 亲子理财
	 */
	public static final String PARENTFINAICING_INTRO_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_template/index.html?columnId=10";

	public static final String PARENTFUND_FEATURE_INTRO_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_template/index.html?columnId=11";


	public static final String DIRECTED_INVEST_HELP = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_template/index.html?columnId=15";
	/**
	 * 注册协议
	 */
	public static final String REGISTER_AGREEMENT_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/protocal_detail/index.html?helpId=ailicai";
	/**
	 * 出售帮助链接
	 */
	public static final String SELL_HELP_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_details/index.html?helpId=5_available_value";
	/**
	 * 支持教育金计划跳转帮助中心
	 */
	public static final String DISCOVERY_PLAN_EDUCTION_INTRODUCTION_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_details/index.html?helpId=12_educatePlan";
	/**
	 * 支持养老金计划跳转帮助中心
	 */
	public static final String DISCOVERY_PLAN_PENSION_INTRODUCTION_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_details/index.html?helpId=11_pensionPlan";
	/**
	 * 爱心理财任务列表
	 */
	public static final String LOVEFUND_TAST_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/giftTask/index.html";
	/**
	 * 爱心积分规则介绍
	 */
	public static final String LOVEFUND_SCORE_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_template/index.html?columnId=7";
	/**
	 * 亲子理财
	 */
	public static final String PARENTFUND_INVITATION_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/share/weixinBing.html";
	/**
	 * 支持亲子理财帮助介绍模板
	 */
	public static final String FILIALFUND_HELP_TEMPLATE = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_template/index.html?columnId=10";
	/**
	 * 支持亲子理财-充值分享
	 */
	public static final String FILIALFUND_SHARE_MONEY = MiratiaUrl.H5_ROOTURL() + "/mail/app/share/shareSaveMoney.html";
	/**
	 * 支持亲子理财-我的邀请
	 */
	public static final String FILIALFUND_WEIXIN_BING = MiratiaUrl.H5_ROOTURL() + "/mail/app/share/weixinBing.html";
	/**
	 * 支持亲子理财-我的计划
	 */
	public static final String FILIALFUND_SHARE_PLAN = MiratiaUrl.H5_ROOTURL() + "/mail/app/share/sharePlan.html";
	/**
	 * 支持亲子理财-我的计划列表
	 */
	public static final String FILIALFUND_SHARE_PLAN_LIST = MiratiaUrl.H5_ROOTURL() + "/mail/app/share/listPlan.html";
	/**
	 * 支持亲子理财-助力相册
	 */
	public static final String FILIALFUND_SHARE_ALBUM = MiratiaUrl.H5_ROOTURL() + "/mail/app/share/album.html";
	/**
	 * 支持亲子理财-FAQ
	 */
	public static final String FILIALFUND_SHARE_TIPS = MiratiaUrl.H5_ROOTURL() + "/mail/app/share/shareTips.html";
	public static final String DIRECTED_INVEST_USERAGREEMENT = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/protocal_detail/index.html?helpId=dingtou";
	/**
	 * 我的收益提示
	 */
	public static final String MYPAGE_PROFIT_TIP = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_template/index.html?columnId=16";
	/**
	 * 卡券中心QA
	 */
	public static final String CARD_CENTER_QA_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_template/index.html?columnId=17";
	/**
	 * 体验金QA
	 */
	public static final String EXPERIENCE_CASH_QA_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_template/index.html?columnId=18";

	/**
	 * This constant, PORTFOLIO_HOLD_BUYMORE and EXPONENT_WHEELED_SHARE_URL end in '/' with no file
	 * name, so any text appended to them extends the path rather than a query.
	 */
	public static final String YEBAO_CANON = MiratiaUrl.H5_ROOTURL() + "/mail/app/promotions/yeb_strategy/";

	public static final String PORTFOLIO_HOLD_BUYMORE = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/combine_fund_homepage/";

	public static final String LOTTERY_CARD_USE_INTRODUCE_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_template/index.html?columnId=20";

	public static final String GZB_LIST_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/salary_homepage/index.html";

	public static final String GZB_DEATIL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/combine_fund_detail/index.html";

	public static final String GZB_INTRODUCE = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/minutes_know_salary/index.html";

	/**
	 * Holds the same address as GOLD_COIN_HELP_INFO_URL further down.
	 */
	public static final String GOLD_COIN_USE_INTRODUCE_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_template/index.html?columnId=21";

	public static final String DIRECT_INVEST_ACTIVITY_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/promotions/auto_invest_activity/index.html";

	public static final String FUND_PRIVATE_DETAIL_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/private_fund_detail/index.html";

	public static final String FUND_FREEZE_HELP_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_details/index.html?helpId=76";

	public static final String MULTIPLE_CHANNEL_HELP_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_details/index.html?helpId=28";

	public static final String HIGHRISK_FUND_AGREENMENT_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/protocal_detail/index.html?helpId=83";

	public static final String AGREEMENT_USER_RISK = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/protocal_detail/index.html?helpId=79";

	public static final String AGREEMENT_SUER_RIGHTS = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/protocal_detail/index.html?helpId=55";

	public static final String AGREEMENT_SUER_MIRATIA = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/protocal_list/index.html?type=user&userFilter=userFilter3";

	public static final String SMARTDIRECTINVEST_RATE_INTRO_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/intelligent_auto_invest_strategy/index.html";
	/**
	 * 指数轮动的分享url
	 */
	public static final String EXPONENT_WHEELED_SHARE_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/index_fund_scrolling_share/";

	/**
	 * getFundRateExplanUrl appends the code, fundName and tab; some callers append only the code.
	 */
	public static final String FUND_RATE_EXPLAIN_URL = MiratiaUrl.H5_ROOTURL() + "/ailicai-vue/app.html#/fund_detail/FundTradeRule?fundCode=";

	/**
	 * getFundRateExplanUrl uses this when isComposite is true. Its query is an ordinary one,
	 * whereas FUND_RATE_EXPLAIN_URL puts its query after '#'.
	 */
	public static final String PORTFOLIO_FUND_RATE_EXPLAIN_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/strategy_detail/index.html?fundCode=";

	/**
	 * These are the values for getFundRateExplanUrl's type argument and are written into the
	 * result as tab=0 or tab=1.
	 */
	public static final int FUND_RATE_EXPLAN_TAB_INDEX_BUY = 0;

	public static final int FUND_RATE_EXPLAN_TAB_INDEX_SELL = 1;

	public static final String DIRECTED_INVEST_STATEGY_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/fixed_invest_strategy/index.html";

	public static final String GOLD_COIN_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/integral_sign/index.html";

	public static final String GOLD_COIN_HELP_INFO_URL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_template/index.html?columnId=21";

	public static final String CONVERSION_HELP = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/help_details/index.html?helpId=88";

	public static final String LARGE_REMITTANCE_ENTRANCE = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/large_remittance/index.html";

	public static final String HEIGHT_END_ACTIVITY = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/exclusive_event_main/index.html";

	/**
	 * Ends in an open fund= parameter that the caller completes.
	 */
	public static final String PRICE_REMIND = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/price_toast/index.html?fund=";

	public static final String WALLET_INTRODUCTION = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/wallet_introduction/index.html";

	public static final String UPDATE_INTRODUCTION = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/update_intrudouce/index.html";

	/**
	 * Ends in '?', so callers append name=value pairs joined by '&' with no leading separator. The
	 * whole query sits inside the fragment after '#'.
	 */
	public static final String FUND_CHART = MiratiaUrl.H5_ROOTURL() + "/ailicai-vue/app.html#/embedChart/commonChart?";

	/**
	 * 基金持有详情页面的旧图表，与FUND_CHART同时存在
	 */
	public static final String FUND_CHART_BEFORE_SP60 = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/hold_fund_chart/index.html?";

	public static final String BONUS_CHART = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/income_coupon_chart/index.html?";

	/**
	 * Like FUND_CHART, this is a fragment route ending in '?' that expects parameters appended
	 * directly.
	 */
	public static final String INCOME_CHART = MiratiaUrl.H5_ROOTURL() + "/ailicai-vue/app.html#/embedChart/incomeChart?";

	public static final String CONDITION_FUND_DETAIL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/conditional_transaction/index.html";

	public static final String CONDITION_ORDER_BUY_RULE = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/queryFundDetail/index.html?subjectId=1221";

	public static final String CONDITION_ORDER_SELL_RULE = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/queryFundDetail/index.html?subjectId=1222";

	/**
	 * Resolved against FACETOFACE_ROOTURL() like the upload endpoints, not against H5_ROOTURL()
	 * like the pages around it.
	 */
	public static final String EMERGENCY_TIP = MiratiaUrl.FACETOFACE_ROOTURL() + "/face2face/cms/getEmergencyBanner";

	/**
	 * 隐私政策协议
	 */
	public static final String PRIVACY_PROTOCOL = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/protocal_detail/index.html?helpId=105";

	/**
	 * 紧急公告参数
	 */
	public static final String EMERGENCY_POSTKEY = "versionCode";   //请求版本号key
	public static final String EMERGENCY_POSTKEY_OLDVERSION = "0";   //老版本
	public static final String EMERGENCY_POSTKEY_NEWVERSION = "1";   //新版本

	public static final String MY_PROFIT_CHART = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/assets_income_chart/index.html";


	/**
	 * 我的资产
	 */
	public static final String ASSETS_CONSULT = MiratiaUrl.H5_ROOTURL() + "/mail/app/client2019/assets_consult/index.html?expandQA=";
	public static final String ASSETS_CONSULT_CLASSIFY = "1";  // 投资分布
	public static final String ASSETS_CONSULT_CALC = "2";  // 计算规则

	public static final String GOLD_TASK_LIST = MiratiaUrl.H5_ROOTURL() + "/mail/app/client/coin_sign_shop/index.html";

	/**
	 * The only constructor is private, so no instance can be created outside this class and every
	 * member is reached statically.
	 */
	private SLBUrl() {

	}

	public static String getUploadAvartarUrl() {
		// A new builder is made on each call, so H5DESUtils.getSecretStr is called afresh every
		// time. substring(0) returns the builder's whole content as a String, the same as
		// toString(). A null return would be appended as the four characters "null".
		return new StringBuilder(SLBUrl.UPLOAD_IMAGE_URL).append(H5DESUtils.getSecretStr("000961", false, false)).substring(0);
	}

	public static String getLoveBgUrl() {
		// Built the same way as getUploadAvartarUrl, with the same arguments to getSecretStr; only
		// the base path differs.
		return new StringBuilder(SLBUrl.UPLOAD_LOVE_BG_URL).append(H5DESUtils.getSecretStr("000961", false, false)).substring(0);
	}

	/**
	 * @param isComposite 是否是组合费率
	 * @param code 基金code
	 * @param name 基金name
	 * @param type 0.买入费率，1.卖出费率
	 * @return 带跳转的页面链接
	 */
	public static String getFundRateExplanUrl(boolean isComposite, String code, String name, int type) {
		// The composite page ignores name. type is not range-checked, so a value other than 0 or 1
		// still appears as tab. For example, code "000001" with type 0 gives
		// PORTFOLIO_FUND_RATE_EXPLAIN_URL + "000001&tab=0".
		if (isComposite) {
			return SLBUrl.PORTFOLIO_FUND_RATE_EXPLAIN_URL + code + "&tab=" + String.valueOf(type);
		} else {
			// When StringUtils.isEmpty reports name empty, the empty string is used, so the result
			// still carries fundName= with no value.
			String fullName = StringUtils.isEmpty(name) ? "" : name;
			// For example, code "000001", an empty name and FUND_RATE_EXPLAN_TAB_INDEX_SELL give
			// FUND_RATE_EXPLAIN_URL + "000001&fundName=&tab=1". Code and name are joined as given,
			// so a null code appears as the text "null".
			return SLBUrl.FUND_RATE_EXPLAIN_URL + code + "&fundName=" + fullName + "&tab=" + String.valueOf(type);
		}
	}
}
