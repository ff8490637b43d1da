package com.miratia.client.userlogin.userAuth;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.fragment.VerifyIdentityFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Real-name auth for a user not yet verified starts at the identity step. Its ID card upload (a camera
 * result, request code 5, needs no frame) posts through HttpPostClient (OkHttp) to SLBUrl's fixed https
 * OCR host, a static final that no setting points at this machine, so only the opening is tested here.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyIdentityStepTest {
    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void anUnverifiedUserStartsAtTheIdCardUploadWithItsTip() {
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setAuthFlag("0");
        UserManager.getInstance().saveUserInfo(user);
        UserLoginSkipInterface.toAuth("100000001");
        FragmentActivity auth = (FragmentActivity) Screens.startNext();

        View step = null;
        for (Fragment page : auth.getSupportFragmentManager().getFragments()) {
            if (page instanceof VerifyIdentityFragment) {
                step = page.getView();
            }
        }
        assertEquals(0, ((ViewPager) auth.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("Upload idcard tip", ((ErrorAlertTextView) step.findViewById(R.id.errorAlertTextView)).getText().toString());
        assertEquals(View.VISIBLE, step.findViewById(R.id.viewIdCard).getVisibility());
        assertEquals(View.GONE, step.findViewById(R.id.viewPersionInfo).getVisibility());
    }
}
