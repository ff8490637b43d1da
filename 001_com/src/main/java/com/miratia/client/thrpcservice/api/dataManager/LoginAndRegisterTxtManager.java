/*
 * Supplies the tip texts for the login and register screens, fetched from CMS and kept both in
 * memory and in preferences. requestTxt stores each successful response. The getters fall back to
 * the saved copy when memory is empty and, for login and register, to a fixed default sentence
 * when no text is found, so they can be called before any fetch completes.
 */
package com.miratia.client.thrpcservice.api.dataManager;

import com.miratia.app.ifinance.share.resp.TxtResponse;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.cmsManagerRpcService.CmsManagerRpcService;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;

public class LoginAndRegisterTxtManager {

    private static volatile LoginAndRegisterTxtManager instance;

    private static final String PREFER_NAME = "LoginAndRegisterTxtManagerPRE";
    private static final String PREFER_KEY = "LoginAndRegisterTxtManager";

    private TxtResponse mTxtResponse;

    public static LoginAndRegisterTxtManager getInstance() {
        if (instance == null ) {
            synchronized (LoginAndRegisterTxtManager.class) {
                if (instance == null) {
                    instance = new LoginAndRegisterTxtManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取文字
     */
    public void requestTxt() {
        CmsManagerRpcService.getTipTxt(new RpcCallbackAdapter<TxtResponse>() {
            @Override
            public void onRpcSuccess(TxtResponse resp, boolean fromCache) {
                // The adapter's own success handling runs before the response is stored.
                super.onRpcSuccess(resp, fromCache);
                saveData(resp);
            }

            @Override
            public boolean useDefaultToast() {
                return false;
            }
        });
    }

    private void saveData(TxtResponse resp) {
        // A null response clears the in-memory copy but leaves the saved one, so the next getter
        // reloads the previous text from preferences.
        mTxtResponse = resp;
        if (resp != null) {
            PreferencesUtils.addObject(PREFER_NAME, PREFER_KEY, resp);
        }
    }

    public String getLoginTxt() {
        if (mTxtResponse == null) {
            // Preferences are read only while the in-memory copy is null; after one successful
            // load later calls use memory.
            mTxtResponse = (TxtResponse)PreferencesUtils.findObject(PREFER_NAME, PREFER_KEY);
        }
        // The default applies both when no response exists and when the login text is empty, e.g.
        // a cached response with an empty login text still yields the fixed sentence.
        return (mTxtResponse != null && ! StringUtils.isEmpty(mTxtResponse.getLoginTxt())) ? mTxtResponse.getLoginTxt() : "稳健理财，值得信赖";
    }

    public String getRegisterTxt() {
        if (mTxtResponse == null) {
            mTxtResponse = (TxtResponse)PreferencesUtils.findObject(PREFER_NAME, PREFER_KEY);
        }
        return (mTxtResponse != null && !StringUtils.isEmpty(mTxtResponse.getRegisterTxt())) ? mTxtResponse.getRegisterTxt() : "稳健理财，值得信赖";
    }

    public String getBubbleMsg() {
        if (mTxtResponse == null) {
            mTxtResponse = (TxtResponse)PreferencesUtils.findObject(PREFER_NAME, PREFER_KEY);
        }
        // There is no default sentence here: a missing response gives "", but a response whose
        // bubble message is null returns null.
        return mTxtResponse == null ? "" : mTxtResponse.getBubbleMsg();
    }
}
