/*
 * Holds static checks for the phone number and password typed on login screens. Each check tests
 * its rules in order, shows a toast for the first rule broken and returns false, or returns true
 * when all pass. The min and max password lengths come from string resources.
 */
package com.miratia.client.securitylock.api.checkpsw;

import android.content.Context;

import com.miratia.client.securitylock.api.R;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

/**
 * 非加密手势密码设置---用户登录信息校验公共方法
 *
 */

public class UserLoginInputCheckUtils {
    private static UserLoginInputCheckUtils instance;

    /**
     * Lazily creates one instance; the null check is outside the synchronized block.
     */
    public static UserLoginInputCheckUtils getInstance() {
        if (instance == null) {
            synchronized (UserLoginInputCheckUtils.class) {
                instance = new UserLoginInputCheckUtils();
            }
        }
        return instance;
    }

    /**
     * An empty number gets the "please input" message; a non-empty number failing isPhoneNumber
     * gets the "correct phone" message.
     */
    public static boolean checkUserPhone(Context context, String phoneNum) {
        boolean checkResult = false;
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtil.showMsg(context.getString(R.string.please_input_phone));
        } else if (!StringUtils.isPhoneNumber(phoneNum)) {
            ToastUtil.showMsg(context.getString(R.string.please_input_correct_phone));
        } else {
            checkResult = true;
        }
        return checkResult;
    }

    /**
     * Rules run from the first to the last and only the first failure is reported.
     */
    public static boolean checkUserPsw(Context context, String psw) {
        boolean checkResult = false;
        if (StringUtils.isEmpty(psw)) {
            ToastUtil.showMsg(context.getString(R.string.please_input_psw));
        } else if (StringUtils.isChinese(psw)) {
            ToastUtil.showMsg("密码中不能包含中文字符");
        } else if (psw.contains(" ")) {
            ToastUtil.showMsg("密码中不能包含空格");
        } else if (StringUtils.hasSpeChar(psw)) {
            ToastUtil.showMsg("密码中不能包含表情、图形等字符");
        } else if (psw.length() >= Integer.parseInt(context.getString(R.string.loginpsw_min_length))
                && psw.length() <= Integer.parseInt(context.getString(R.string.loginpsw_max_length))) {
            checkResult = true;
        } else {
            ToastUtil.showMsg(context.getString(R.string.hint_password));
        }
        return checkResult;
    }
}
