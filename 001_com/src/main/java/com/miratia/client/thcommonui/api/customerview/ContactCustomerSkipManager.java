/*
 * Sends a logged-out user to the login bundle, or, for a logged-in user, asks
 * CustomerViewPresenter for the customer service URL and opens it as an H5 page. The class also
 * acts as the presenter's view: the presenter calls showLoading when the RPC starts, dimissLoading
 * when it ends, and openCustomerActivity with the returned URL. The Activity is held only through
 * a SoftReference, so requests and the loading dialog are skipped once it has been reclaimed.
 */
package com.miratia.client.thcommonui.api.customerview;

import android.app.Activity;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.customerview.contract.CustomerViewContract;
import com.miratia.client.thcommonui.api.customerview.presenter.CustomerViewPresenter;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.lang.ref.SoftReference;

public class ContactCustomerSkipManager implements CustomerViewContract.CustomerViewView{
    private CustomerViewPresenter mPresenter;
    private SoftReference<Activity> activitySoftReference;
    /**
     * Created lazily on the first showLoading and reused after that.
     */
    private MiratiaLoadingDialog dialog;

    //缓存联系客服返回的url
    private static String contactUrl = "";

    /**
     * Lets other code tell whether a host equals the last URL opened by openCustomerActivity;
     * returns false while no URL has been opened yet, or when host is empty.
     */
    public static boolean isContactCustomerSrviceUrl(String host){
        return !StringUtils.isEmpty(host) && !StringUtils.isEmpty(contactUrl) && host.equals(contactUrl);
    }

    public ContactCustomerSkipManager(Activity activity){
        mPresenter = new CustomerViewPresenter(this);
        activitySoftReference = new SoftReference<Activity>(activity);
    }

    /**
     * @param currentPage 当前页面提及
     * @param themeType 主题
     * @param fundCode 被操作的产品code
     */
    public void toCustomerService(String currentPage, String themeType, String fundCode){
        Activity activity = activitySoftReference.get();
        if(activity != null){

            // When the user is not logged in, the login bundle is opened with currentPage and no
            // URL is requested.
            if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
                UserLoginSkipInterface.toUserLoginBundle(currentPage, 0);
            } else {
                if(mPresenter == null){
                    mPresenter = new CustomerViewPresenter(this);
                }
                // For example, themeType FUND_HOLDING with fundCode "001" becomes "产品持有页-001"; an
                // empty fundCode leaves themeType unchanged.
                String newThemeType = ContactCustomerServiceView.HistoryValue.getHistoryFormDelimiter(themeType, fundCode);
                String userProId = ContactCustomerServiceView.HistoryValue.DEFAULT;
                // The contact_json string resource is formatted with the empty userProId and the
                // theme text to build the RPC parameters; the RPC queue is passed as an empty
                // string.
                mPresenter.requestCustomerUrl("", activity.getString(R.string.contact_json, userProId, newThemeType));
            }
        }
    }

    /**
     * @param currentPage 当前页面提及
     * @param themeType 主题
     */
    public void toCustomerService(String currentPage, String themeType){
        Activity activity = activitySoftReference.get();
        if(activity != null){
            if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
                UserLoginSkipInterface.toUserLoginBundle(currentPage, 0);
            } else {
                if(mPresenter == null){
                    mPresenter = new CustomerViewPresenter(this);
                }
                String userProId = ContactCustomerServiceView.HistoryValue.DEFAULT;
                // Same request as the three-argument overload, except that themeType is sent
                // without a product code.
                mPresenter.requestCustomerUrl("", activity.getString(R.string.contact_json, userProId, themeType));
            }
        }
    }

    @Override
    public void showLoading() {
        // Without a live Activity the dialog cannot be built, so no loading indicator appears.
        Activity activity = activitySoftReference.get();
        if(activity != null){
            if(dialog == null){
                dialog = new MiratiaLoadingDialog(activity, true);
            }
            dialog.show();
        }
    }

    @Override
    public void dimissLoading() {
        // Dismissal still works after the Activity is gone, because the dialog was created
        // earlier.
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void openCustomerActivity(String url) {
        // Stored in the static field that all instances share, so isContactCustomerSrviceUrl can
        // recognize this URL afterwards.
        this.contactUrl = url;

        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext();
        // The page opens on the launcher's current top micro application, not through the held
        // Activity.
        H5AndNativeSkipManager.getInstance().openNormalH5Page(microApplicationContext.getTopApplication(), url);
    }
}
