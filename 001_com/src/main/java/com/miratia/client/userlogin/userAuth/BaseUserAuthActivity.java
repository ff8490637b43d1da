package com.miratia.client.userlogin.userAuth;

import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.userlogin.app.BaseUserActivity;

/**
 * Base of the screens that host auth pages (BaseUserAuthFragment) driven by a
 * UserAuthScrollControlDelegate. The delegate asks the screen for the business and auth type of
 * the flow and shows the loading indicator through it.
 */
public class BaseUserAuthActivity extends BaseUserActivity {

    private LoadingHelper loadingHelper;

    /**
     * Business of the flow: UserAuthActivity270.BUSINESS_AUTH or BUSINESS_DEAL_PSW. Screens that
     * only edit the information of an authenticated user keep BUSINESS_AUTH.
     */
    public int getBusinessType() {
        return UserAuthActivity270.BUSINESS_AUTH;
    }

    /**
     * UserAuthActivity270.FOUR_STEP when name and ID card are entered in the flow, TWO_STEP when
     * they come from the stored user info, as on the screens that edit an authenticated user.
     */
    public int getAuthType() {
        return UserAuthActivity270.TWO_STEP;
    }

    public void showLoading() {
        if (loadingHelper == null) {
            loadingHelper = LoadingHelper.newInstance(this);
        }
        loadingHelper.show();
    }

    public void dismissLoading() {
        if (loadingHelper != null) {
            loadingHelper.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }
}
