/*
 * Checks that a topic naming MonetaryPropertyActivity, launched through the framework's startApp
 * with the topic in the bundle, lands on the asset home with its pager on index 1. A logged-in,
 * authenticated user is saved first, and the @After clears it from the UserManager singleton.
 */
package com.miratia.client.property.monetary;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.property.property.ui.PropertyActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.user.UserManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A topic naming MonetaryPropertyActivity, started on PropertyApp as H5AndNativeSkipManager does
 * (isH5AndNative, the topic under "data"): the asset home opens on its monetary tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MonetaryPropertyActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        // Clears the shared singleton so that later tests start logged out.
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void aMonetaryTopicOpensTheAssetHomeOnItsMonetaryTab() {
        UserInfo user = new UserInfo();
        // Auth flag "1" plus login marks the user as logged in and verified before the asset home
        // opens.
        user.setAuthFlag("1");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        // TopicListEntity is an inner class of PayloadEntity, which is an inner class of
        // ZhuantiBean, so each level needs an enclosing instance.
        ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
        // The bundle id matches the target app id passed to startApp below.
        topic.setBundleId("18706002");
        topic.setAndroidClassName(MonetaryPropertyActivity.class.getCanonicalName());
        Bundle data = new Bundle();
        data.putBoolean("isH5AndNative", true);
        data.putSerializable("data", topic);

        // Starts app "18706002" from "100000001", carrying the bundle that marks the start as
        // H5-and-native and holds the topic under "data".
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("100000001", "18706002", data);
        Activity home = Screens.startNext();

        assertEquals(PropertyActivity.class, home.getClass());
        // Pager index 1 is the monetary tab; the asset home test opens the same wallet page with
        // toProperty(..., 1).
        assertEquals(1, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
