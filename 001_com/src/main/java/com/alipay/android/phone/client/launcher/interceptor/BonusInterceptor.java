/*
 * Shows the new-user gift dialog with lottery cards supplied through setCardList by the popup
 * pre-request. The step passes without a dialog when the user is not logged in or the card list is
 * null or empty. Otherwise it passes only once the stored flag is set.
 */
package com.alipay.android.phone.client.launcher.interceptor;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thbusinessbus.api.interceptor.Interceptor;
import com.miratia.client.thcommonui.api.dialog.newUserGiftDialog.NewUserGiftDialog;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.log.THLog;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

public class BonusInterceptor implements Interceptor {
    private MiratiaBaseActivity mActivity;
    private List<LotteryCard> mCardList;

    public BonusInterceptor(MiratiaBaseActivity activity) {
        mActivity = activity;
    }

    public void setCardList(List<LotteryCard> cardList) {
        mCardList = cardList;
    }

    @Override
    public boolean isChecked() {
        if (!UserManager.getInstance().getUserInfo().isHasLogin() || ListUtils.isEmpty(mCardList)) {
            return true;
        } else{
            // The flag key has no card or user part, so once it is set the dialog stays suppressed
            // for any later card list.
            return PreferencesUtils.getBoolean(mActivity, "key_newuser_gift_dialog_shown");
        }
    }

    @Override
    public void doAction() {
        THLog.info("LauncherBusinessManager", getClass().getSimpleName() + " :: doAction");
        final NewUserGiftDialog dialog = new NewUserGiftDialog(); //弹新用户福利页面
        // isChecked fails only with a non-empty list, so the dialog receives that same list
        // reference.
        dialog.setData(mCardList);
        dialog.show(mActivity.getSupportFragmentManager(), "newUserGiftDialog");
    }

    @Override
    public InterceptorEvent getInterceptorEvent() {
        return new InterceptorEvent(1089);
    }

    @Override
    public InterceptorEvent getCancelEvent() {
        return null;
    }
}
