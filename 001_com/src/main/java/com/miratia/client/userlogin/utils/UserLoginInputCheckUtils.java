/*
 * Static checks for login input. Each returns true only when the value passes; otherwise it shows
 * one toast naming the first rule broken and returns false. Password checks run in a fixed order
 * (empty, the isChinese test, spaces, hasSpeChar, then length), so a value breaking several rules
 * reports only the earliest. getInstance creates an instance when the stored one is null and
 * returns the stored one on later calls.
 */
package com.miratia.client.userlogin.utils;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.userlogin.app.R;

import java.util.regex.Pattern;

/**
 * 用户登录输入检查
 *
 */

public class UserLoginInputCheckUtils {
    private static UserLoginInputCheckUtils instance;

    public UserLoginInputCheckUtils() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static UserLoginInputCheckUtils getInstance() {
        if (instance == null) {
            synchronized (UserLoginInputCheckUtils.class) {
                instance = new UserLoginInputCheckUtils();
            }
        }
        return instance;
    }

    public static boolean checkUserPhone(Context context, String phoneNum) {
        boolean ret = false;
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtil.showMsg(context.getString(R.string.please_input_phone));
        } else if (!StringUtils.isPhoneNumber(phoneNum)) {
            ToastUtil.showMsg(context.getString(R.string.please_input_correct_phone));
        } else {
            ret = true;
        }
        return ret;
    }

    public static boolean checkUserPsw(Context context, String psw) {
        boolean ret = false;
        if (StringUtils.isEmpty(psw)) {
            ToastUtil.showMsg(context.getString(R.string.please_input_psw));
        } else if (StringUtils.isChinese(psw)) {
            ToastUtil.showMsg("密码中不能包含中文字符");
        } else if (psw.contains(" ")) {
            ToastUtil.showMsg("密码中不能包含空格");
        } else if (StringUtils.hasSpeChar(psw)) {
            ToastUtil.showMsg("密码中不能包含表情、图形等字符");
        } else if (psw.length() < Integer.parseInt(context.getString(R.string.loginpsw_min_length))
                || psw.length() > Integer.parseInt(context.getString(R.string.loginpsw_max_length))) {
            ToastUtil.showMsg(context.getString(R.string.hint_password));
        } else {
            ret = true;
        }
        return ret;
    }

    public static boolean checkIdentitye(Context context, String identity) {
        boolean ret = false;
        // The length test runs first, so a 15-character number is rejected before the regex is
        // tried. Both failures show the same message.
        if (StringUtils.isEmpty(identity)
                || identity.length() != 18) {
            ToastUtil.showMsg(context.getString(R.string.please_input_identity));
        } else if (!Pattern.matches(StringUtils.ID_CARD_REGEX, identity)) {
            ToastUtil.showMsg(context.getString(R.string.please_input_identity));
        } else {
            ret = true;
        }
        return ret;
    }
}
