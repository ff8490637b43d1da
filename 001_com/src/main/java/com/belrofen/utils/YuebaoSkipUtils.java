/*
 * Sends a home-page tap about the user's fund account to one of three places, chosen from the
 * current user's flags. initParentFragment looks up the TodayPageFragment in the hosting activity,
 * and yuebaoSkip uses it as the view for loading state and reloads. With auth flag "1", yeb flag
 * not "1" and forwardInfo present, it forwards by that info. Otherwise, if YebZxFlag is "1", it
 * logs a click and opens the property bundle; if not, it logs a click and starts the quiet add-pay
 * flow, whose callbacks drive the parent view's loading and toasts.
 */
package com.belrofen.utils;

import android.content.Context;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.launcher.R;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.user.UserManager;
import com.belrofen.template.interfaces.IInvestProdsItemParentView;
import com.belrofen.ui.TodayPageFragment;

/**
 *  <p>
 *      余额宝跳转 余额宝入驻 跳转到我的资产
 *  </p>
 */
public class YuebaoSkipUtils {

    /**
     * Yields null when the context is not a ThBaseSupportActivity. Callers can pass the result
     * straight to yuebaoSkip, which does nothing for a null parent.
     */
    public static IInvestProdsItemParentView initParentFragment(Context context) {
        IInvestProdsItemParentView parentFragment = null;
        if (context instanceof ThBaseSupportActivity) {
            ThBaseSupportActivity activity = (ThBaseSupportActivity) context;
            parentFragment = activity.findFragment(TodayPageFragment.class);
        }
        return parentFragment;
    }

    /**
     * Each flag counts as set only when it equals the string "1", so a null flag reads as unset.
     * clickPosition only decides whether a click event is logged; the navigation chosen is the
     * same either way.
     */
    public static void yuebaoSkip(final Context context, ForwardInfo forwardInfo, final IInvestProdsItemParentView parentFragment, boolean clickPosition) {
        if (null != parentFragment) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            boolean isAuthentication = "1".equals(userInfo.getAuthFlag());//否实名认证
            boolean isOpenYeb = "1".equals(userInfo.getYebFlag());//成功开户余额宝，
            boolean isSignedYeb = "1".equals(userInfo.getYebZxFlag());//否入驻余额宝

            //未开户余额宝跳转资产
            if (isAuthentication && !isOpenYeb && null != forwardInfo) {
                // This check runs before the YebZxFlag branch. A user with auth flag "1", yeb flag
                // not "1" and a non-null forwardInfo is forwarded here even if YebZxFlag is "1";
                // with a null forwardInfo the code falls through to the branches below.
                H5AndNativeSkipManager.getInstance().skipByInfo(forwardInfo);
                return;
            }
            if (isSignedYeb) {//入驻余额宝
                // The event name depends on the auth flag: "_4" when it is "1", "_5" otherwise.
                if (clickPosition) {
                    if (isAuthentication) {
                        UserEventAnalysis.onCommenEvent(context, "click", "clk_home_yueb_4");
                    } else {
                        UserEventAnalysis.onCommenEvent(context, "click", "clk_home_yueb_5");
                    }
                }
                PropertySkipInterface.toPropertyBundle("100000001", 3);
                return;
            } else {
                // Here the names are "_3" with the auth flag set and "_2" without it.
                if (clickPosition) {
                    if (isAuthentication) {
                        UserEventAnalysis.onCommenEvent(context, "click", "clk_home_yueb_3");
                    } else {
                        UserEventAnalysis.onCommenEvent(context, "click", "clk_home_yueb_2");
                    }

                }
                // The cast needs the context to be a BaseFragmentActivity; any other Context
                // throws ClassCastException here. The callbacks below use the final parentFragment
                // captured from this call.
                AddYEBPayHelper.getSingleton().startAddYEBPayQuietly((BaseFragmentActivity) context, new AddYEBPayHelper.CallbackAdapter() {
                    @Override
                    public boolean onFinishDefaultAction() {
                        // The toasts are shown below.
                        return false;
                    }

                    @Override
                    public void onStart() {
                        // Every later callback shown here (success, not opened, failure) dismisses
                        // the loading started here.
                        parentFragment.showLoading();
                    }

                    @Override
                    public void onSuccess(AuthResponse authResponse) {
                        parentFragment.dismissLoading();
                        ToastUtil.showMsg(authResponse.retMsg);
                        // The parent reloads only after a successful result, so its data picks up
                        // the new account state.
                        parentFragment.reloadData();
                    }

                    @Override
                    public void onNoOpenYeb() {
                        parentFragment.dismissLoading();
                        ToastUtil.showMsg(ResUtils.getNoYueBaoString(context));
                    }

                    @Override
                    public void onFail(String errMsg) {
                        parentFragment.dismissLoading();
                        // A non-empty message from the flow is shown as is; an empty one falls
                        // back to the fixed error string resource.
                        if (!StringUtils.isEmpty(errMsg)) {
                            ToastUtil.showMsg(errMsg);
                            return;
                        }
                        ToastUtil.showMsg(R.string.error_add_yebpay);
                    }
                });

            }
        }
    }
}
