/*
 * Groups two callback contracts for the launcher's tab bar. One reports the stages of a home image
 * request. The other lets a view set icon, selected icon, text and image for four tabs, plus the
 * today header background.
 */
package com.alipay.android.phone.client.launcher.callback;

import com.miratia.app.ifinance.share.resp.homepage.HomeImgResp;
import com.miratia.app.ifinance.share.resp.homepage.TabIcon;

public class TabLayoutViewCallBack {
    public interface RequestHomeImgInfoCallBack {
        void onRequestStart();
        void onRequestSuccess(HomeImgResp homeImgResp);
        void onRequestFail();
    }

    public interface TabLayoutViewView {
        /**
         * Interface fields are implicitly public static final; these two are the values defined
         * for the from argument of setTodayHeaderBg.
         */
        public int FROM_RPC = 2;
        public int FROM_CACHE = 1;

        /**
         * All four tab setters share one shape: a delay flag, normal and selected icon, normal and
         * selected text, and an image URL.
         */
        void setTabTodayIcon(boolean isNeedDelay, String iconHome, String iconSelectedHome, String textHome, String textSelectedHome, String imgUrl);

        void setTabFundIcon(boolean isNeedDelay, String iconFund, String iconSelectedFund, String textFund, String textSelectedFund, String imgUrl);

        void setTabMimeIcon(boolean isNeedDelay, String iconMime, String iconSelectedMime, String textMime, String textSelectedMime, String imgUrl);

        void setTabDiscoveryIcon(boolean isNeedDelay, String iconDiscovery, String iconSelectedDiscovery, String textDiscovery, String textSelectedDiscovery, String imgUrl);

        void setTodayHeaderBg(TabIcon headerInfo, int from);
    }
}
