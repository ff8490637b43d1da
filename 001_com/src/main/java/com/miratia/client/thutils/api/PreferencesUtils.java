/*
 * Persists app settings, cached objects, the signed-in user's profile and cookie data in Android
 * SharedPreferences files. The typed get/put helpers work on the MIRATIA_PREFERENCE file and
 * commit synchronously on every write. The object helpers Java-serialize a value, Base64-encode it
 * and store the text in the "cache" file or a named file, and reverse those steps on read. Profile
 * fields are split between the "cache" file and SecurityStorageUtils, and the cookie fields live
 * in their own file. clearUserInfo empties these stores and resets a set of first-launch and
 * bubble flags, so it is the logout counterpart of saveUserInfo.
 */
package com.miratia.client.thutils.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Base64;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.cookie.CookieInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thutils.api.user.UserManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class PreferencesUtils {
	/**
	 * File name shared by every typed get/put helper and by cleanLoveFundInfo; keys below without
	 * their own file are read and written here.
	 */
	public static final String PREFERENCE_NAME = "MIRATIA_PREFERENCE";

	public static final String PREFERENCE_APP_HOME = "apphome";
	public static final String PREFERENCE_APP_HOME_INDEX = "apphomeindex";
	public static final String PREGERENCE_FIRST_ENTER = "firstEnter";
	public static final String PREGERENCE_LOVE_FIRST_LOADER = "lovefundfirstlaunch";
	public static final String PREGERENCE_PARENT_FUND_FIRST_LOADER =
			"parentfundfirstlaunch";
	public static final String PREGERENCE_EXPERIENCECASH_GRADLE =
			"experienceCash_first";
	public static final String PREGERENCE_MESSAGE = "firstGetMessage";
	public static final String PREGERENCE_MESSAGE_READ = "MessageRead";
	public static final String PREGERENCE_MESSAGE_TIME = "MessageTime";
	/**
	 * clearHomeDialogShowedList blanks this same key string, but in the "cache" file rather than
	 * in PREFERENCE_NAME.
	 */
	public static final String PREGERENCE_HOME_EKY_DIALOG_ID =
			"cache_home_dialog_App_noice_id";// 首页弹窗通知的本地缓存key

	public static final String KEY_HAS_REMINDED_BIND_PHONE_PREFIX =
			"key_has_reminded_bind_phone_prefix_";
	public static final String KEY_PROTOCOL_DIALOG_AGREED_CURRENT_USER =
			"key_protocol_dialog_agreed_current_user";// 用户协议
	public static final String KEY_NEWBIE_GUIDE_PROFIT_INVEST_ONE_KEY_BUY =
			"key_newbie_guide_profit_invest_one_key_buy";// 是否显示理财页一键买入引导气泡
	public static final String KEY_NEWBIE_GUIDE_TRADE_ONE_KEY_BUY =
			"key_newbie_guide_trade_one_key_buy";// 是否显示首页一键买入引导气泡
	public static final String KEY_NEWBIE_GUIDE_SMART_INVEST_ONE_KEY_BUY =
			"key_newbie_guide_smart_invest_one_key_buy";// 是否显示智能投顾一键买入引导气泡
	public static final String KEY_NEWBIE_GUIDE_PEROID_INVEST_ONE_KEY_BUY =
			"key_newbie_guide_peroid_invest_one_key_buy";// 是否显示定期宝页面一键买入引导气泡
	public static final String KEY_IS_PERIOD_INVEST_HELP_SHOWN =
			"key_is_period_invest_help_shown";// 定期宝投资帮助是否已显示
	public static final String KEY_NOTIFICATION_DIALOG_SHOWN_IN_WEEK =
			"key_notification_dialog_shown_in_week";// 推送通知引导弹窗一周内是否已显示
	public static final String KEY_AD_DIALOG_WITH_ID_SHOWN =
			"key_ad_dialog_with_id_shown";// 广告弹窗是否已显示
	public static final String KEY_ASSETS_IS_HIDDEN = "key_assets_is_hidden";// 全局资产是否隐藏
	public static final String KEY_PORTFOLIO_FUNDINFOS =
			"key_portfolio_fundinfos";// 组合基金信息
	public static final String KEY_NEWUSER_GIFT_DIALOG_SHOWN =
			"key_newuser_gift_dialog_shown";// 新用户礼包弹窗在当前用户下是否已显示
	public static final String KEY_LOVE_PROPERY_TIP =
			"key_love_property_tip";// 爱财之道-财产气泡是否显示
	public static final String IS_SHOW_GUIDE_PAGES =
			"key_is_show_guide_pages";// 是否显示引导页
	public static final String IS_SHOW_GUIDE_PAGES_VERSION_CODE =
			"key_is_show_guide_pages_version_code";//引导版本号
	public static final String KEY_FUND_NET_VALUE_ESTIMATION_AGGREEMENT_CONSENT =
			"key_fund_net_value_estimation_aggrement_consent";// 基金估值协议
	public static final String KEY_YEB_LIMIT = "key_yeb_limit";// 是否显示额度-余额宝
	public static final String KEY_YEB_LIMIT_VERSION = "key_yeb_limit_version";
	public static final int KEY_YEB_LIMIT_VERSION_290 = 290;//判断类型值
	//气泡相关定义
	public static final String KEY_IS_SHOW_BUBBLE_HOME_FAMILYFUND =
			"key_is_show_bubble_home_familyfund";// 家族基金气泡
	public static final String KEY_IS_SHOW_BUBBLE_HOME_FAMILYFUND_VERSION = "key_is_show_bubble_home_familyfund_version";
	public static final String KEY_IS_SHOW_BUBBLE_HOME_PORTFOLIO =
			"key_is_show_bubble_home_portfolio";
	public static final String KEY_IS_SHOW_BUBBLE_HOME_PORTFOLIO_VERSION = "key_is_show_bubble_home_portfolio_version";
	public static final String KEY_IS_SHOW_BUBBLE_HOME_MORE =
			"key_is_show_bubble_home_more";// 首页更多
	public static final String KEY_IS_SHOW_BUBBLE_HOME_MORE_VERSION =
			"key_is_show_bubble_home_more_version";
	public static final String KEY_IS_SHOW_BUBBLE_BANKCARD =
			"key_is_show_bubble_bankcard";// 新增银行卡
	public static final String KEY_IS_SHOW_BUBBLE_PROPERTY_WELFARE =
			"key_is_show_bubble_property_welfare";
	public static final String KEY_IS_SHOW_BUBBLE_PROPERTY_WELFARE_VERSION = "key_is_show_bubble_property_welfare_version";
	public static final String KEY_HOME_WALLET_INTRODUCE_SHOWN = "key_home_wallet_introduce_shown";
	public static final String KEY_HOME_MORE_CONTENT_SHOWN = "key_home_more_content_shown";

	public static final String KEY_HTML_JS_DEBUG = "key_html_js_debug";
	public static final String PREGERENCE_TODAY_KEY_RESPONSE =
			"cache_home_today_data"; // 今日判定key 是否弹窗提示

	public static final String PREGERENCE_LOVE_GRAID_VOICE =
			"lovefinnancing_guide_voice";
	public static final String PREGERENCE_LOVE_GRAID_TEXT =
			"lovefinnancing_guide_text";
	public static final String PREGERENCE_LOVE_GRAID_NEWS_ID =
			"lovefinnancing_news_event_id";
	public static final String PREFERENCE_KEY_FUNDINFO = "PREFERENCE_KEY_FUNDINFO";
	public static final String PREFERENCE_KEY_LOVEFUND_NICK = "lovefund_nick";
	public static final String PREFERENCE_KEY_PARENTFUND_NICK = "lovefund_nick";
	public static final String PREFERENCE_KEY_LOVEFUND_PARTENERNAME =
			"Lovefund_partenerName";
	public static final String PREFERENCE_KEY_LOVE_NOTIFICATION_INPUCODE_NEWS_TIMER =
			"lovefund_notification_news_timer";
	public static final String PREGERENCE_LOVE_FUND_MOOD = "lovefundmood";

	/**
	 * 本地分销父基金是否已创建
	 */
	public static final String KEY_PARENT_FUND_PLAN_FIRST =
			"key_parent_fund_plan_first";
	/**
	 * 本地分销子基金是否已开户
	 */
	public static final String KEY_PARENT_FUND_FILIAL_FIRST =
			"key_parent_fund_filial_first";
	/**
	 * 爱心基金PID
	 */
	public static final String KEY_FUNDCODE_LOVEFUND =
			"KEY_FUNDCODE_LOVEFUND";
	/**
	 * 本地分销父基金ID
	 */
	public static final String KEY_FUNDCODE_PARENTFUND =
			"KEY_FUNDCODE_PARENTFUND";

	/**
	 * 教育金PID
	 */
	public static final String KEY_FUNDCODE_EDUCATIONPLAN =
			"KEY_FUNDCODE_EDUCATIONPLAN";

	/**
	 * 养老金PID
	 */
	public static final String KEY_FUNDCODE_PENSIONPLAN =
			"KEY_FUNDCODE_PENSIONPLAN";


	public static final String IS_SHOW_DEVMODE = "is_show_devmode";

	public static final String PREFERENCE_SHOW_CMS = "PREFERENCE_SHOW_CMS";
	public static final String PREFERENCE_SHOW_LOVEFUND_BONUS =
			"PREFERENCE_SHOW_LOVEFUND_BONUS";
	/**
	 * 首页通知气泡是否显示
	 */
	public static final String PREFERENCE_SHOW_NOTICE_BUBBLE =
			"PREFERENCE_SHOW_NOTICE_BUBBLE";
	/**
	 * 是否显示邀请提示
	 */
	public static final String PREFERENCE_SHOW_PARENT_INVITE =
			"PREFERENCE_SHOW_PARENT_INVITE";

	/**
	 * Key under which saveVersionNum and getVersionNum keep a serialized string in the "cache"
	 * file.
	 */
	private static final String PREGERENCE_VERSION = "version";
	private static final String PREGERENCE_USERINFO = "userinfo";
	/**
	 * A file name, not a key: getCookieInfo, setCookieInfo and clearCookie keep all cookie fields
	 * in this separate preferences file.
	 */
	private static final String PREGERENCE_COOKIE = "cookiecache";

	/**
	 * Opens the file again on each call and uses commit, which writes to disk before returning;
	 * its boolean result is ignored, so a failed write goes unreported. On Android, a null value
	 * removes the key.
	 */
	public static void putString(final Context context, final String key,
	                             final String value) {
		SharedPreferences preferences =
				context.getSharedPreferences(PREFERENCE_NAME,
						Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getString(final Context context, final String key) {
		// A missing key yields null here, which callers must check.
		return getString(context, key, null);
	}

	public static String getString(final Context context, final String key,
	                               final String defValue) {
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getString(key, defValue);
	}

	/**
	 * Reading this key later with a getter of another type, such as getString, throws
	 * ClassCastException, so each key must keep one type.
	 */
	public static void putInt(final Context context, final String key,
	                          final int value) {
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static int getInt(final Context context, final String key) {
		// The -1 default can't be told apart from a stored -1, so callers that store -1 can't
		// detect an absent key.
		return getInt(context, key, -1);
	}

	public static int getInt(final Context context, final String key,
	                         final int defValue) {
		SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCE_NAME, Context.MODE_PRIVATE);
		return preferences.getInt(key, defValue);
	}

	public static void putLong(final Context context, final String key,
	                           final long value) {
		SharedPreferences preferences =
				context.getSharedPreferences(PREFERENCE_NAME,
						Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static long getLong(final Context context, final String key) {
		// As with getInt, -1 doubles as the missing-key marker.
		return getLong(context, key, -1L);
	}

	public static long getLong(final Context context, final String key,
	                           final long defValue) {
		SharedPreferences preferences =
				context.getSharedPreferences(PREFERENCE_NAME,
						Context.MODE_PRIVATE);
		return preferences.getLong(key, defValue);
	}

	public static void putFloat(final Context context, final String key,
	                            final float value) {
		SharedPreferences preferences =
				context.getSharedPreferences(PREFERENCE_NAME,
						Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putFloat(key, value);
		editor.commit();
	}

	public static float getFloat(final Context context, final String key) {
		// A missing key returns -1f, which shares the same ambiguity as getInt.
		return getFloat(context, key, -1f);
	}

	public static float getFloat(final Context context, final String key,
	                             final float defValue) {
		SharedPreferences preferences =
				context.getSharedPreferences(PREFERENCE_NAME,
						Context.MODE_PRIVATE);
		return preferences.getFloat(key, defValue);
	}

	public static void putBoolean(final Context context, final String key,
	                              final boolean value) {
		SharedPreferences preferences =
				context.getSharedPreferences(PREFERENCE_NAME,
						Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getBoolean(final Context context, final String key) {
		// Missing keys read as false, so flags whose default should be "show" must use the
		// three-argument form, as getLoveFundIsFirstLaunch does.
		return getBoolean(context, key, false);
	}

	public static boolean getBoolean(final Context context, final String key,
	                                 final boolean defValue) {
		SharedPreferences preferences =
				context.getSharedPreferences(PREFERENCE_NAME,
						Context.MODE_PRIVATE);
		return preferences.getBoolean(key, defValue);
	}

	/**
	 * 将对象序列化后以Base64存入"cache"
	 */
	@Deprecated
	public static void addObject(Context context, String key, Object object) {
		// A null object is a no-op, so any earlier value under the key stays. The object must be
		// Serializable: otherwise writeObject throws NotSerializableException, an IOException that
		// the empty catch swallows, and nothing is stored.
		if (object != null) {
			SharedPreferences preferences =
					context.getSharedPreferences("cache", Context.MODE_PRIVATE);

			ByteArrayOutputStream byteArrayOutputStream =
					new ByteArrayOutputStream();
			try {
				ObjectOutputStream objectOutputStream =
						new ObjectOutputStream(byteArrayOutputStream);
				objectOutputStream.writeObject(object);
				// Flag 0 is Base64.DEFAULT, which inserts line breaks; findObject decodes with the
				// same flag, so the two must stay matched.
				String productBase64 =
						Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
				Editor editor = preferences.edit();
				editor.putString(key, productBase64);
				editor.commit();
				objectOutputStream.close();
			} catch (IOException ex) {
			}

		}
	}

	/**
	 * 将对象序列化后以Base64存入"cache"
	 */
	@Deprecated
	public static void addObject(String key, Object object) {
		// Same steps as the Context overload, but it takes the application context from the
		// launcher agent and logs the failure instead of swallowing it silently.
		if (object != null) {
			SharedPreferences preferences =
					LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("cache", Context.MODE_PRIVATE);

			ByteArrayOutputStream byteArrayOutputStream =
					new ByteArrayOutputStream();
			try {
				ObjectOutputStream objectOutputStream =
						new ObjectOutputStream(byteArrayOutputStream);
				objectOutputStream.writeObject(object);
				String productBase64 =
						Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
				Editor editor = preferences.edit();
				editor.putString(key, productBase64);
				editor.commit();
				objectOutputStream.close();
			} catch (IOException ex) {
				LoggerFactory.getTraceLogger().info("PreferencesUtils", "addObject exception:" + ex.getMessage());
			}
		}
	}

	/**
	 * "cache"中是否存有该key
	 */
	public static boolean hasCache(String key) {
		// The "cache" file also holds the profile fields from saveUserInfo, so keys such as
		// "nickName" report true here after login.
		SharedPreferences preferences = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("cache",
				Context.MODE_PRIVATE);
		return preferences.contains(key);
	}


	/**
	 * 从"cache"读取并反序列化对象，失败时返回null
	 */
	@Deprecated
	public static Object findObject(Context context, String key) {
		// Never throws. Example: for an absent key the stored text defaults to "", decodes to zero
		// bytes, and the ObjectInputStream constructor throws EOFException, so null comes back.
		// Malformed Base64 and a class missing at read time also end in null.
		Object object = null;
		try {
			SharedPreferences preferences =
					context.getSharedPreferences("cache", Context.MODE_PRIVATE);
			String productBase64 = preferences.getString(key, "");
			byte[] base64 = Base64.decode(productBase64, 0);

			ByteArrayInputStream byteArrayInputStream =
					new ByteArrayInputStream(base64);
			ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
			object = objectInputStream.readObject();
			byteArrayInputStream.close();
		} catch (Exception ex) {
		}
		return object;
	}

	/**
	 * 从"cache"读取并反序列化对象，失败时记录日志并返回null
	 */
	@Deprecated
	public static Object findObject(String key) {
		Object object = null;
		try {
			// The inner catch logs ordinary exceptions with the key. The outer Throwable catch
			// also absorbs Errors, such as a failed class load, which the inner one can't see.
			// Either way, null is returned unless readObject completed.
			try {
				SharedPreferences preferences =
						LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("cache", Context.MODE_PRIVATE);
				String productBase64 = preferences.getString(key, "");
				byte[] base64 = Base64.decode(productBase64, 0);

				ByteArrayInputStream byteArrayInputStream =
						new ByteArrayInputStream(base64);
				ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
				object = objectInputStream.readObject();
				byteArrayInputStream.close();
			} catch (Exception ex) {
				LoggerFactory.getTraceLogger().error("PreferencesUtils : findObject :" + key
						, ex.toString());
			}
		} catch (Throwable t) {
			// 其他错误忽略，返回已读取的结果
		}
		return object;
	}

	/**
	 * Unlike the deprecated overloads, the target file is chosen by the caller. An empty name
	 * fails fast with a RuntimeException before anything is serialized, while a null object is
	 * still a silent no-op.
	 */
	public static void addObject(String preferenceName, String key, Object object) {
		if (StringUtils.isEmpty(preferenceName)) {
			throw new RuntimeException("preferenceName is null");
		}
		if (object != null) {
			SharedPreferences preferences =
					LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);

			ByteArrayOutputStream byteArrayOutputStream =
					new ByteArrayOutputStream();
			try {
				ObjectOutputStream objectOutputStream =
						new ObjectOutputStream(byteArrayOutputStream);
				objectOutputStream.writeObject(object);
				String productBase64 =
						Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
				Editor editor = preferences.edit();
				editor.putString(key, productBase64);
				editor.commit();
				objectOutputStream.close();
			} catch (IOException ex) {
				LoggerFactory.getTraceLogger().info("PreferencesUtils", "addObject exception:" + ex.getMessage());
			}
		}
	}

	/**
	 * Mirror of the named-file addObject, and the two must use the same preferenceName. It throws
	 * on an empty name, but returns null when the key is absent or unreadable.
	 */
	public static Object findObject(String preferenceName, String key) {
		if (StringUtils.isEmpty(preferenceName)) {
			throw new RuntimeException("preferenceName is null");
		}
		Object object = null;
		try {
			try {
				SharedPreferences preferences =
						LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
				String productBase64 = preferences.getString(key, "");
				byte[] base64 = Base64.decode(productBase64, 0);

				ByteArrayInputStream byteArrayInputStream =
						new ByteArrayInputStream(base64);
				ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
				object = objectInputStream.readObject();
				byteArrayInputStream.close();
			} catch (Exception ex) {
				LoggerFactory.getTraceLogger().error("PreferencesUtils : findObject :" + key
						, ex.toString());
			}
		} catch (Throwable t) {
			// 其他错误忽略，返回已读取的结果
		}
		return object;
	}


	/**
	 * static synchronized locks the class, the same lock used by getUserInfo, clearUserInfo and
	 * the cookie methods, so a save can't interleave with a read or a logout.
	 */
	public static synchronized void saveUserInfo(UserInfo userInfo) {
		if (userInfo != null) {
			Context context =
					LauncherApplicationAgent.getInstance().getApplicationContext();
			Editor editor = context.getSharedPreferences("cache",
					Context.MODE_PRIVATE).edit();
			// Display and masked fields all go into the "cache" file in one commit; null string
			// values remove their keys.
			editor.putString("certificateType", userInfo.getCertificateType());
			editor.putString("certificateNoMask", userInfo.getCertificateNoMask());
			editor.putString("nickName", userInfo.getNickName());
			editor.putInt("gender", userInfo.getGender());
			editor.putString("custNameMask", userInfo.getCustNameMask());
			editor.putString("mobileNoMask", userInfo.getMobileNoMask());
			editor.putString("headerUrl", userInfo.getHeaderUrl());
			editor.putString("isLoveUser", userInfo.getIsLoveUser());
			editor.putString("tpwdFlag", userInfo.getTpwdFlag());
			editor.putString("loveCode", userInfo.getLoveCode());
			editor.putString("loveBG", userInfo.getLoveBG());
			editor.putString("loveStart", userInfo.getLoveStart());
			editor.putString("userType", userInfo.getUserType());
			editor.putString("userCert", userInfo.getUserCert());
			editor.putString("authFlag", userInfo.getAuthFlag());
			editor.putString("yebZxFlag", userInfo.getYebZxFlag());
			editor.putString("validFlag", userInfo.getValidFlag());
			editor.putString("authCode", userInfo.getAuthCode());
			editor.putInt("riskTest", userInfo.getRiskTest());
			// A null risk level writes nothing, so a value from an earlier save is kept and
			// getUserInfo returns it, or 0 if none was ever stored.
			if (userInfo.getClientRiskLevel() != null) {
				editor.putInt("clientRiskLevel",
						userInfo.getClientRiskLevel().intValue());
			}
			// Forced to true on every save; getUserHasLogin depends on this flag, and only
			// clearUserInfo resets it.
			editor.putBoolean("hasLogin", true);
			editor.putBoolean("isFilialOpen", userInfo.isFilialOpen());
			editor.putString("filialName", userInfo.getFilialName());
			editor.putString("filialBG", userInfo.getFilialBG());
			editor.putString("parentId", userInfo.getParentId());
			// Null Boolean wrappers are stored as false, so getUserInfo can't tell "unknown" from
			// "no".
			if (userInfo.getIfCreatedPlan() != null) {
				editor.putBoolean("ifCreatedPlan",
						userInfo.getIfCreatedPlan().booleanValue());
			} else {
				editor.putBoolean("ifCreatedPlan", false);
			}
			if (userInfo.getInvestPlan() != null) {
				editor.putBoolean("isInvestPlan",
						userInfo.getInvestPlan().booleanValue());
			} else {
				editor.putBoolean("isInvestPlan", false);
			}
			editor.putString("yebFlag", userInfo.getYebFlag());

			editor.putString("linkFlag", userInfo.getLinkFlag());
			editor.putString("securityLevel", userInfo.getSecurityLevel());
			editor.putBoolean("hasLoginPwd", userInfo.isHasLoginPwd());
			editor.putBoolean("hasCRS", userInfo.isHasCRS());
			editor.putBoolean("hasPersonalInfo", userInfo.isHasPersonalInfo());
			editor.putString("investorType", userInfo.getInvestorType());
			editor.putBoolean("isCertDateValid", userInfo.isCertDateValid());
			editor.putString("realBindMobileFlag", userInfo.getRealBindMobileFlag());
			editor.putString("oneKeyBuySts", userInfo.oneKeyBuySts);
			editor.commit();

			// The identifiers, token, full certificate number, mobile number and pwd go to
			// SecurityStorageUtils, not the preferences file. Each is written only when positive
			// or non-empty, so a profile lacking one of them leaves the earlier stored value in
			// place.
			if (userInfo.getAppUserId() > 0) {
				SecurityStorageUtils.put("appUserId", userInfo.getAppUserId());
			}
			if (!StringUtils.isEmpty(userInfo.getCustName())) {
				SecurityStorageUtils.put("custName", userInfo.getCustName());
			}
			if (!StringUtils.isEmpty(userInfo.getCustToken())) {
				SecurityStorageUtils.put("custToken", userInfo.getCustToken());
			}
			if (!StringUtils.isEmpty(userInfo.getAliOpenId())) {
				SecurityStorageUtils.put("aliOpenId", userInfo.getAliOpenId());
			}
			if (!StringUtils.isEmpty(userInfo.getThUserId())) {
				SecurityStorageUtils.put("thUserId", userInfo.getThUserId());
			}
			if (userInfo.getLoverUserId() > 0) {
				SecurityStorageUtils.put("loverUserId", userInfo.getLoverUserId());
			}
			if (!StringUtils.isEmpty(userInfo.getAliUserId())) {
				SecurityStorageUtils.put("aliUserId", userInfo.getAliUserId());
			}
			if (!StringUtils.isEmpty(userInfo.getCertificateNo())) {
				SecurityStorageUtils.put("certificateNo",
						userInfo.getCertificateNo());
			}
			if (!StringUtils.isEmpty(userInfo.getMobileNo())) {
				SecurityStorageUtils.put("mobileNo", userInfo.getMobileNo());
			}
			if (!StringUtils.isEmpty(userInfo.getPwd())) {
				SecurityStorageUtils.put("pwd", userInfo.getPwd());
			}
			// Runs after both stores are written, so the in-memory copy matches what getUserInfo
			// would rebuild.
			UserManager.getInstance().updateMemoryUserInfo(userInfo);

			// Blanks the consent flag in the MIRATIA_PREFERENCE file on every login; clearUserInfo
			// does the same on logout.
			PreferencesUtils.putString(context,
					KEY_FUND_NET_VALUE_ESTIMATION_AGGREEMENT_CONSENT, ""); // 用户登录清空基估协议同意状态缓存
		}
	}

	/**
	 * Builds a new UserInfo on each call from both stores and never returns null. Absent keys get
	 * defaults: gender 1, isCertDateValid true, appUserId and loverUserId -1, clientRiskLevel and
	 * riskTest 0, and other strings "". Changes to the returned object are not persisted unless
	 * passed back to saveUserInfo.
	 */
	public static synchronized UserInfo getUserInfo() {
		Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
		UserInfo userInfo = new UserInfo();
		SharedPreferences preferences =
				context.getSharedPreferences("cache",
						Context.MODE_PRIVATE);
		userInfo.setCertificateType(preferences.getString("certificateType", ""));
		userInfo.setCertificateNoMask(preferences.getString(
				"certificateNoMask", ""));
		userInfo.setNickName(preferences.getString("nickName", ""));
		userInfo.setGender(preferences.getInt("gender", 1));
		userInfo.setCustNameMask(preferences.getString("custNameMask", ""));
		userInfo.setMobileNoMask(preferences.getString("mobileNoMask", ""));
		userInfo.setHeaderUrl(preferences.getString("headerUrl", ""));
		userInfo.setIsLoveUser(preferences.getString("isLoveUser", ""));
		userInfo.setTpwdFlag(preferences.getString("tpwdFlag", ""));
		userInfo.setLoveCode(preferences.getString("loveCode", ""));
		userInfo.setLoveBG(preferences.getString("loveBG", ""));
		userInfo.setLoveStart(preferences.getString("loveStart", ""));
		userInfo.setUserType(preferences.getString("userType", ""));
		userInfo.setUserCert(preferences.getString("userCert", ""));
		userInfo.setAuthFlag(preferences.getString("authFlag", ""));
		userInfo.setYebZxFlag(preferences.getString("yebZxFlag", ""));
		userInfo.setValidFlag(preferences.getString("validFlag", ""));
		userInfo.setAuthCode(preferences.getString("authCode", ""));
		userInfo.setRiskTest(preferences.getInt("riskTest", 0));
		userInfo.setClientRiskLevel(preferences.getInt("clientRiskLevel", 0));
		// hasLogin defaults to false, so before any saveUserInfo or after clearUserInfo the
		// rebuilt user reads as logged out.
		userInfo.setHasLogin(preferences.getBoolean("hasLogin", false));
		userInfo.setFilialOpen(preferences.getBoolean("isFilialOpen", false));
		userInfo.setFilialName(preferences.getString("filialName", ""));
		userInfo.setFilialBG(preferences.getString("filialBG", ""));
		userInfo.setParentId(preferences.getString("parentId", ""));
		// These three secure fields are read in the middle of the preference reads; their order
		// only affects which store is queried first.
		userInfo.setMobileNo(SecurityStorageUtils.get("mobileNo", ""));
		userInfo.setCertificateNo(SecurityStorageUtils.get("certificateNo", ""));
		userInfo.setPwd(SecurityStorageUtils.get("pwd", ""));
		userInfo.setIfCreatedPlan(preferences.getBoolean("ifCreatedPlan", false));
		userInfo.setInvestPlan(preferences.getBoolean("isInvestPlan", false));
		userInfo.setYebFlag(preferences.getString("yebFlag", ""));
		userInfo.setLinkFlag(preferences.getString("linkFlag", ""));
		userInfo.setSecurityLevel(preferences.getString("securityLevel", ""));
		userInfo.setHasLoginPwd(preferences.getBoolean("hasLoginPwd", false));
		userInfo.setHasCRS(preferences.getBoolean("hasCRS", false));
		userInfo.setHasPersonalInfo(preferences.getBoolean("hasPersonalInfo", false));
		userInfo.setInvestorType(preferences.getString("investorType", ""));
		userInfo.setCertDateValid(preferences.getBoolean("isCertDateValid", true));
		userInfo.setRealBindMobileFlag(preferences.getString("realBindMobileFlag", ""));
		userInfo.oneKeyBuySts = preferences.getString("oneKeyBuySts", "");

		userInfo.setAppUserId(SecurityStorageUtils.get("appUserId", -1));
		userInfo.setCustName(SecurityStorageUtils.get("custName", ""));
		userInfo.setCustToken(SecurityStorageUtils.get("custToken", ""));
		userInfo.setAliOpenId(SecurityStorageUtils.get("aliOpenId", ""));
		userInfo.setThUserId(SecurityStorageUtils.get("thUserId", ""));
		userInfo.setLoverUserId(SecurityStorageUtils.get("loverUserId", -1));
		userInfo.setAliUserId(SecurityStorageUtils.get("aliUserId", ""));
		return userInfo;
	}

	/**
	 * clear() wipes the whole "cache" file, which also removes every value stored by the
	 * deprecated addObject overloads. That includes the gesture password, the version number and
	 * the home-dialog key, so after logout those read back as null.
	 */
	public static synchronized void clearUserInfo() {
		Context context =
				LauncherApplicationAgent.getInstance().getApplicationContext();
		Editor editor = context.getSharedPreferences("cache",
				Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();

		// Secure fields are cleared separately, because saveUserInfo never put them in the "cache"
		// file.
		SecurityStorageUtils.clearUserInfo();

		// Blanks the cookie file here; CookieUtils.removeAllCookies below acts separately on the
		// cookies it manages.
		clearCookie();
		cleanLoveFundInfo(context);
		CookieUtils.removeAllCookies();

		//登出时显示一次爱心基金红包气泡
		PreferencesUtils.putBoolean(context, PREFERENCE_SHOW_LOVEFUND_BONUS, true);
		//登出时显示一次CMS气泡
		PreferencesUtils.putBoolean(context, PREFERENCE_SHOW_CMS, true);
		PreferencesUtils.putBoolean(context, KEY_NEWBIE_GUIDE_TRADE_ONE_KEY_BUY,
				false);//登出时显示买入引导气泡
		PreferencesUtils.putBoolean(context, PREGERENCE_PARENT_FUND_FIRST_LOADER,
				true);//登出时重置为第一次加载本地分销产品
		PreferencesUtils.putBoolean(context, KEY_NEWUSER_GIFT_DIALOG_SHOWN,
				false);//登出时清空新用户礼包弹窗显示记录
		PreferencesUtils.putString(context,
				KEY_FUND_NET_VALUE_ESTIMATION_AGGREEMENT_CONSENT, "");// 登出清空基估协议同意状态缓存
	}

	/**
	 * Writes fixed reset values instead of removing keys. PREGERENCE_LOVE_FIRST_LOADER is set to
	 * true, so getLoveFundIsFirstLaunch reports a first launch again after logout.
	 */
	private static void cleanLoveFundInfo(final Context context) {
		SharedPreferences preferences =
				context.getSharedPreferences(PREFERENCE_NAME,
						Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean(PREGERENCE_LOVE_GRAID_VOICE, false);
		editor.putBoolean(PREGERENCE_LOVE_GRAID_TEXT, false);
		editor.putLong(PREGERENCE_LOVE_GRAID_NEWS_ID, 0L);
		// PREFERENCE_KEY_LOVEFUND_NICK and PREFERENCE_KEY_PARENTFUND_NICK hold the same key
		// string, so this blank applies to both names.
		editor.putString(PREFERENCE_KEY_LOVEFUND_PARTENERNAME, "");
		editor.putString(PREFERENCE_KEY_LOVEFUND_NICK, "");
		editor.putString(PREFERENCE_KEY_LOVE_NOTIFICATION_INPUCODE_NEWS_TIMER, "");
		editor.putBoolean(PREGERENCE_LOVE_FIRST_LOADER, true);
		editor.commit();
	}

	/**
	 * 重置消息已读状态和消息时间
	 */
	public static void cleanMessageInfo(final Context context) {
		putBoolean(context, PREGERENCE_MESSAGE_READ, false);
		// Stores 0, not the getLong default of -1, so a reset time can be told apart from a key
		// that was never written.
		putLong(context, PREGERENCE_MESSAGE_TIME, 0);
	}

	/**
	 * getUserInfo never returns null, so the result depends only on the stored hasLogin flag.
	 */
	public static boolean getUserHasLogin() {
		UserInfo userInfo = getUserInfo();
		return userInfo != null && userInfo.isHasLogin();
	}

	/**
	 * Stored as a serialized String in the "cache" file through the deprecated addObject, so a
	 * null password is ignored and clearUserInfo erases it.
	 */
	public static void saveGestureLockPassWord(final Context context, String password) {
		addObject(context, PREFERENCE_GESTURE_PASSWORD, password);
	}

	/**
	 * Used only by the three gesture-password methods; a forward reference from a method body is
	 * allowed in Java.
	 */
	private static final String PREFERENCE_GESTURE_PASSWORD =
			"PREFERENCE_GESTURE_PASSWORD";

	/**
	 * Returns null when nothing was saved or after logout, and "" after clearGestureLockPassWord.
	 * The cast sits outside findObject's try, so a non-String under this key throws
	 * ClassCastException to the caller.
	 */
	public static String getGestureLockPassWord(final Context context) {
		String password = (String) findObject(context, PREFERENCE_GESTURE_PASSWORD);
		return password;
	}

	public static void clearGestureLockPassWord(final Context context) {
		// Overwrites with an empty string rather than removing the key, so hasCache still reports
		// it present.
		addObject(context, PREFERENCE_GESTURE_PASSWORD, "");
	}

	/**
	 * Same serialized-string storage as the gesture password, under PREGERENCE_VERSION in the
	 * "cache" file.
	 */
	public static void saveVersionNum(final Context context, String password) {
		addObject(context, PREGERENCE_VERSION, password);
	}

	/**
	 * Returns null when nothing was saved or after clearUserInfo.
	 */
	public static String getVersionNum(final Context context) {
		String password = (String) findObject(context, PREGERENCE_VERSION);
		return password;
	}


	/**
	 * 爱心基金是否首次启动
	 */
	public static boolean getLoveFundIsFirstLaunch() {
		// Defaults to true, so a fresh install or a reset by cleanLoveFundInfo counts as a first
		// launch.
		return getBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), PREGERENCE_LOVE_FIRST_LOADER, true);
	}

	/**
	 * 标记爱心基金已非首次启动
	 */
	public static void setLoveFundIsNotFirstLaunch() {
		putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), PREGERENCE_LOVE_FIRST_LOADER, false);
	}


	/**
	 * getUserInfo stores a missing nickname as "", so this returns false both before login and
	 * when the name is blank.
	 */
	public static boolean getUserHasNickName() {
		UserInfo userInfo = getUserInfo();
		return userInfo != null && !StringUtils.isEmpty(userInfo.getNickName());
	}

	/**
	 * Returns a new object on each call; absent fields read as "" and setcookieinfo as false,
	 * which matches the state left by clearCookie.
	 */
	public static synchronized CookieInfo getCookieInfo() {
		Context context =
				LauncherApplicationAgent.getInstance().getApplicationContext();
		CookieInfo cookieInfo = new CookieInfo();
		SharedPreferences preferences =
				context.getSharedPreferences(PREGERENCE_COOKIE, Context.MODE_PRIVATE);
		cookieInfo.setCookie(preferences.getString("cookie", ""));
		cookieInfo.setCookiePre(preferences.getString("cookiepre", ""));
		cookieInfo.setMemberAvatar(preferences.getString("memberavatar", ""));
		cookieInfo.setMemberGroupId(preferences.getString("membergroupid", ""));
		cookieInfo.setMemberUid(preferences.getString("memberuid", ""));
		cookieInfo.setSaltKey(preferences.getString("saltkey", ""));
		cookieInfo.setHasSetCookieInfo(preferences.getBoolean("setcookieinfo",
				false));
		return cookieInfo;
	}

	/**
	 * The argument must be non-null, since every field is read from it; all seven values go out in
	 * one commit.
	 */
	public static synchronized void setCookieInfo(CookieInfo cookieInfo) {
		Context context =
				LauncherApplicationAgent.getInstance().getApplicationContext();
		Editor editor =
				context.getSharedPreferences(PREGERENCE_COOKIE, Context.MODE_PRIVATE).edit();
		editor.putString("cookie", cookieInfo.getCookie());
		editor.putString("cookiepre", cookieInfo.getCookiePre());
		editor.putString("memberuid", cookieInfo.getMemberUid());
		editor.putString("saltkey", cookieInfo.getSaltKey());
		editor.putString("membergroupid", cookieInfo.getMemberGroupId());
		editor.putString("memberavatar", cookieInfo.getMemberAvatar());
		editor.putBoolean("setcookieinfo", cookieInfo.isHasSetCookieInfo());
		editor.commit();
	}

	/**
	 * Writes blanks rather than calling clear(), so the keys stay present with the same values
	 * getCookieInfo uses as defaults.
	 */
	public static synchronized void clearCookie() {
		Context context =
				LauncherApplicationAgent.getInstance().getApplicationContext();
		Editor editor = context.getSharedPreferences(PREGERENCE_COOKIE, Context.MODE_PRIVATE).edit();
		editor.putString("cookie", "");
		editor.putString("cookiepre", "");
		editor.putString("memberuid", "");
		editor.putString("saltkey", "");
		editor.putString("membergroupid", "");
		editor.putString("memberavatar", "");
		editor.putBoolean("setcookieinfo", false);
		editor.commit();
	}

	/**
	 * Acts on its own "lovefund_pushdata" file and blanks only the "event" and "data" keys.
	 */
	public static void clearLoveFundPushData() {
		Context context =
				LauncherApplicationAgent.getInstance().getApplicationContext();
		Editor editor =
				context.getSharedPreferences("lovefund_pushdata", Context.MODE_PRIVATE).edit();
		editor.putString("event", "");
		editor.putString("data", "");
		editor.commit();
	}


	/**
	 * 本地分销产品是否首次启动
	 */
	public static boolean getParentFundIsFirstLaunch() {
		// Defaults to true; clearUserInfo writes true again, so the first-launch path runs once
		// more after each logout.
		return getBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), PREGERENCE_PARENT_FUND_FIRST_LOADER, true);
	}

	/**
	 * 标记本地分销产品已非首次启动
	 */
	public static void setParentFundIsNotFirstLaunch() {
		putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), PREGERENCE_PARENT_FUND_FIRST_LOADER, false);
	}

	/**
	 * 保存爱心基金心情对象
	 */
	public static void addLoveMood(Context context, Object object) {
		if (object != null) {
			SharedPreferences preferences =
					context.getSharedPreferences("lovemoodcache", Context.MODE_PRIVATE);

			ByteArrayOutputStream byteArrayOutputStream =
					new ByteArrayOutputStream();
			try {
				ObjectOutputStream objectOutputStream =
						new ObjectOutputStream(byteArrayOutputStream);
				objectOutputStream.writeObject(object);
				String productBase64 =
						Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
				Editor editor = preferences.edit();
				editor.putString(PREGERENCE_LOVE_FUND_MOOD, productBase64);
				editor.commit();
				objectOutputStream.close();
			} catch (IOException ex) {
			}

		}
	}

	/**
	 * Returns null when nothing was stored or the data can't be read back, because the
	 * EOFException or decode failure is swallowed.
	 */
	public static Object getLoveMood(Context context) {
		Object object = null;
		try {
			SharedPreferences preferences =
					context.getSharedPreferences("lovemoodcache", Context.MODE_PRIVATE);
			String productBase64 = preferences.getString(PREGERENCE_LOVE_FUND_MOOD, "");
			byte[] base64 = Base64.decode(productBase64, 0);

			ByteArrayInputStream byteArrayInputStream =
					new ByteArrayInputStream(base64);
			ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
			object = objectInputStream.readObject();
			byteArrayInputStream.close();
		} catch (Exception ex) {
		}
		return object;
	}

	/**
	 * Example: on a fresh install the stored version is absent and reads as -1, so any installed
	 * version code above it returns false and the guide shows. If setHasShowGuidePages ran at
	 * version 120 and the app is now at 121, the guide shows again. At 120 the IS_SHOW_GUIDE_PAGES
	 * flag decides.
	 */
	public static boolean hasShowGuidePages() {
		Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
		int lastVersionCode = getInt(context, IS_SHOW_GUIDE_PAGES_VERSION_CODE);
		if (ConfigUtils.getInstance().getVersionCode(context) > lastVersionCode) {//如果本版本号》上次显示过引导页的版本号，则重新显示引导页
			return false;
		}
		return getBoolean(context, IS_SHOW_GUIDE_PAGES);
	}

	/**
	 * The version code and the flag are committed separately, version first; hasShowGuidePages
	 * needs both before it reports true.
	 */
	public static void setHasShowGuidePages() {
		Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
		putInt(context, IS_SHOW_GUIDE_PAGES_VERSION_CODE, ConfigUtils.getInstance().getVersionCode(context));
		putBoolean(context, IS_SHOW_GUIDE_PAGES, true);
	}

	/**
	 * Targets the "cache" file, the same file clearUserInfo wipes, and stores "" instead of
	 * removing the key.
	 */
	public static void clearHomeDialogShowedList() {
		Context context =
				LauncherApplicationAgent.getInstance().getApplicationContext();
		Editor editor = context.getSharedPreferences("cache", Context.MODE_PRIVATE).edit();
		editor.putString("cache_home_dialog_App_noice_id", "");
		editor.commit();
	}
}
