/*
 * Declares the callbacks through which H5 page logic drives its host screen's views and reports
 * the results of score updates, signing and risk submission. Boolean methods return a result to
 * the caller; the void methods come in success and failure pairs.
 */
package com.miratia.client.thh5container.ui.widget.presenter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thh5container.ui.widget.handler.bean.ShareConfig;

public interface IH5UIListener {
    /**
     * Boolean.TRUE.booleanValue() is always true, so this constant is String.class.
     */
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    //! 显示navbar
    boolean showNavBarView(boolean showLeft, boolean showRight);

    //! 显示分享
    boolean showShareViewDialog(ShareConfig shareConfig);

    //! 添加footerView
    boolean showFooterView();

    //! 显示加载视图
    boolean showLoading();

    //! 隐藏加载视图
    boolean hideLoading();

    //! 风险动态新增回调
    boolean riskSubmitSuccess(int status, String message);

    void onUpdateActivityScore(String message);

    void onUpdateActivityScoreFail(String message);

    void onSignYebSuccess();

    void onSignYebFail(String message);
}
