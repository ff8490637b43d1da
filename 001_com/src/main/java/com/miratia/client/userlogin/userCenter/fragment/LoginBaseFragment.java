/*
 * Base fragment for the login screens. It holds a root view for subclasses and a listener through
 * which a fragment asks its host to set the bar title, request an SMS code, check or reset the
 * login password, or hand back a result before finishing. The listener starts null, so setListener
 * must be called before any of these requests is made.
 */
package com.miratia.client.userlogin.userCenter.fragment;

import android.util.Log;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.userlogin.app.BaseUserFragment;

/**
 * 描 述:登录模块的基类
 */
public class LoginBaseFragment extends BaseUserFragment {

    protected View rootView;
    protected LoginFragmentListener listener;

    public LoginBaseFragment() {
        super();
        // Boolean.FALSE unboxes to false, so the log line never runs and the block only references
        // ClassVerifier.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void setListener(LoginFragmentListener listener) {
        this.listener = listener;
    }

    public interface LoginFragmentListener {
         /**
          * This is always String.class, because Boolean.TRUE is true.
          */
         Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

         /**设置topbar title
         */
         void setActioinBarTitle(String string);

         /**
          * 请求短信验证码
          * @param pwd
          */
         void requestSmdCode(String pwd);

         /**
          * 校验当前登录密码
          * @param pwd
          */
         void requestCheckLoginPsw(String pwd);

         /**
          * 重置登录密码
          * @param pwd
          * @param repwd
          */
         void requestResetLoginPassword(String pwd, String repwd);

         /**
          * 通过短信重置登录密码
          * @param smsCode
          * @param pwd
          * @param repwd
          */
         void requestRestLoginPasswordBySmsCode(String smsCode, String pwd, String repwd);


         void setResultBeforeFinish(LoginBaseFragment fragment);


     }
}
