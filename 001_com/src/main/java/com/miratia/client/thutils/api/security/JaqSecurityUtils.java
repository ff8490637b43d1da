/*
 * Stores and reads string values through the JAQ SecurityStorage component, using static helpers
 * that each build a fresh SecurityStorage from the given Context, so no state is kept between
 * calls. init sets up the component through SecurityInit. Dedicated pairs save and read the
 * password, certificate number and phone under private keys, while saveString, getString,
 * removeString and clearString work with any key, such as the public constants. Every JAQException
 * is caught inside the helper, so callers never see an exception: a failed read returns an empty
 * string, a failed write or removal only logs, and clearString reports failure through its boolean
 * result.
 */
package com.miratia.client.thutils.api.security;

import android.content.Context;
import android.util.Log;

import com.alibaba.wireless.security.jaq.JAQException;
import com.alibaba.wireless.security.jaq.SecurityInit;
import com.alibaba.wireless.security.jaq.SecurityStorage;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thutils.api.LogUtils;

/*********************************************************************
 *
 * 描述:
 * 阿里聚安全存储
 *
 ****************************************************************************/
public class JaqSecurityUtils {

    /**
     * Public keys that callers pass to saveString, getString and removeString; clearUserInfo
     * removes each of them, so a new user-level key must be added there too or it survives a user
     * clear.
     */
    public static final String KEY_APPUSERID = "appUserId";
    public static final String KEY_THUSERID = "thUserId";
    public static final String KEY_CUSTNAME = "custName";
    public static final String KEY_CUSTTOKEN = "custToken";
    public static final String KEY_LOVERUSERID = "loverUserId";

    /**
     * Private, so code outside this class reaches these entries through the dedicated save and get
     * methods here. The key strings are what the store holds, so renaming the literal
     * "centificatenum" would leave entries saved earlier under the old key unreachable.
     */
    private static final String KEY_PSW = "psw";
    private static final String KEY_CENTIFICATENUM = "centificatenum";
    private static final String KEY_PHONE = "phone";
    /**
     * Public like the keys above, and also cleared by clearUserInfo.
     */
    public static final String KEY_ALIOPENID = "aliOpenId";
    public static final String KEY_ALIUSERID = "aliUserId";

    public JaqSecurityUtils() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    //安全组件初始化
    public static void init(Context context){
        // A failed initialization is only logged under the tag "JaqSecurityUtils" and not
        // rethrown, so the caller cannot tell it failed; any later storage failure then surfaces
        // only as log lines or empty reads.
        try {
            SecurityInit.Initialize(context);
        }catch (JAQException jaqe){
            LogUtils.LogE("JaqSecurityUtils", "init fail");
            LogUtils.LogE("JaqSecurityUtils", jaqe.toString());
        }
    }

    //保存密码
    public static void savePassWord(Context context, String passWord) {
        //调用安全存储
        SecurityStorage st = new SecurityStorage(context);
        // If putString throws, nothing is stored and the caller gets no signal, so a later
        // getPassWord returns whatever was saved before, or an empty string if its read also
        // fails.
        try {
            st.putString(KEY_PSW, passWord);
        } catch (JAQException jaqe) {
            LogUtils.LogE("JaqSecurityUtils", "save psw fail");
            LogUtils.LogE("JaqSecurityUtils", jaqe.toString());
        }
    }

    //获取密码
    public static String getPassWord(Context context) {
        //调用安全存储
        SecurityStorage st = new SecurityStorage(context);
        // Starts as an empty string so that a thrown JAQException yields "" rather than null; a
        // successful read returns whatever getString gives back unchanged.
        String seStr = "";
        try {
            seStr = st.getString(KEY_PSW);
        } catch (JAQException e) {
            LogUtils.LogE("JaqSecurityUtils", "get psw fail");
            LogUtils.LogE("JaqSecurityUtils", e.toString());
        }
        return seStr;
    }

    //保存证件号
    public static void saveCertificateNum(Context context, String certificateNum) {
        //调用安全存储
        SecurityStorage st = new SecurityStorage(context);
        try {
            st.putString(KEY_CENTIFICATENUM, certificateNum);
        } catch (JAQException jaqe) {
            LogUtils.LogE("JaqSecurityUtils", "save centificatenum fail");
            LogUtils.LogE("JaqSecurityUtils", jaqe.toString());
        }
    }

    //获取证件号
    public static String getCertificateNum(Context context) {
        //调用安全存储
        SecurityStorage st = new SecurityStorage(context);
        // Same fallback as getPassWord: "" only when the read throws.
        String seStr = "";
        try {
            seStr = st.getString(KEY_CENTIFICATENUM);
        } catch (JAQException e) {
            LogUtils.LogE("JaqSecurityUtils", "get centificatenum fail");
            LogUtils.LogE("JaqSecurityUtils", e.toString());
        }
        return seStr;
    }


    //保存手机号
    public static void savePhone(Context context, String phone){
        //调用安全存储
        SecurityStorage st = new SecurityStorage(context);
        try {
            st.putString(KEY_PHONE, phone);
        } catch (JAQException jaqe) {
            LogUtils.LogE("JaqSecurityUtils", "save phone fail");
            LogUtils.LogE("JaqSecurityUtils", jaqe.toString());
        }
    }

    //获取手机号
    public static String getPhone(Context context){
        //调用安全存储
        SecurityStorage st = new SecurityStorage(context);
        String seStr = "";
        try {
            seStr = st.getString(KEY_PHONE);
        } catch (JAQException e) {
            // Unlike the password and certificate getters, this failure goes to the LoggerFactory
            // trace logger and records only the error code, not the full exception text.
            LoggerFactory.getTraceLogger().error("JaqSecurityUtils getPhone", "errorCode:" + e.getErrorCode());
        }
        return seStr;
    }

    /**
     * Generic writer for any key, including the public constants above; failures are logged and
     * swallowed.
     */
    public static void saveString(Context context, String key, String value) {
        SecurityStorage st = new SecurityStorage(context);
        try {
            st.putString(key, value);
        } catch (JAQException jaqe) {
            LoggerFactory.getTraceLogger().error("JaqSecurityUtils saveString", jaqe.toString());
        }
    }

    public static String getString(Context context, String key) {
        SecurityStorage st = new SecurityStorage(context);
        // Returns "" only when the read throws; for example getString(context, KEY_CUSTTOKEN)
        // after saveString(context, KEY_CUSTTOKEN, "abc") yields "abc" when both calls succeed.
        String seStr = "";
        try {
            seStr = st.getString(key);
        } catch (JAQException e) {
            LoggerFactory.getTraceLogger().error("JaqSecurityUtils getString", "errorCode:" + e.getErrorCode());
        }
        return seStr;
    }

    /**
     * Removes one entry; a failure is logged and not reported, so use clearString when the caller
     * needs to know whether removal went through.
     */
    public static void removeString(Context context, String key) {
        SecurityStorage st = new SecurityStorage(context);
        try {
            st.removeString(key);
        } catch (JAQException jaqe) {
            LoggerFactory.getTraceLogger().error("JaqSecurityUtils saveString", jaqe.toString());
        }
    }

    public static boolean clearString(Context context, String key) {
        SecurityStorage st = new SecurityStorage(context);
        // Starts true and flips to false only in the catch, so a removal that throws yields false
        // while a successful one, even for a key that was never stored, yields true.
        boolean isOk = true;
        try {
            st.removeString(key);
        } catch (JAQException jaqe) {
            isOk = false;
            jaqe.printStackTrace();
        }
        return isOk;
    }

    /**
     * Removes all ten keys this class declares inside one try block, so if one removal throws,
     * every removal after it is skipped; for example a failure on KEY_PHONE leaves the password
     * and all user ids stored.
     */
    public static void clearUserInfo(Context context) {
        SecurityStorage st = new SecurityStorage(context);
        try {
            st.removeString(KEY_CENTIFICATENUM);
            st.removeString(KEY_PHONE);
            st.removeString(KEY_PSW);
            st.removeString(KEY_APPUSERID);
            st.removeString(KEY_CUSTNAME);
            st.removeString(KEY_CUSTTOKEN);
            st.removeString(KEY_ALIOPENID);
            st.removeString(KEY_THUSERID);
            st.removeString(KEY_LOVERUSERID);
            st.removeString(KEY_ALIUSERID);
        } catch (JAQException jaqe) {
            jaqe.printStackTrace();
        }
    }
}
