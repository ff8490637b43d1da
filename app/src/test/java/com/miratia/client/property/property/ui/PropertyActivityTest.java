package com.miratia.client.property.property.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.login.ui.LoginActivity;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PropertyApp type 1: the asset home, which only a logged-in user reaches. */
@RunWith(RobolectricTestRunner.class)
public class PropertyActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void assetHomeShowsTheOverviewFromTheServer() throws Exception {
        UserInfo user = new UserInfo();
        user.setAuthFlag("1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("assets.loadOverview2Home", "{\"retCode\":\"000000\",\"myAssets\":{"
                + "\"main_home_asset\":{\"viewCardItems\":[{\"extAttributes\":{\"totalAsset\":\"12,345.67\"}}]},"
                + "\"main_home_newassetwallet\":{\"viewCardItems\":[{\"secondaryTitle\":\"钱包暂未持有\"}]}}}");

        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_PROPERTY);
        Activity home = Screens.startNext();
        Screens.idle();

        assertEquals(PropertyActivity.class, home.getClass());
        List<String> texts = Screens.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("12,345.67"));
        assertTrue(texts.toString(), texts.contains("钱包暂未持有"));
    }

    @Test
    public void withoutLoginTheAssetHomeOpensTheLogin() {
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_PROPERTY);

        assertEquals(LoginActivity.class, Screens.startNext().getClass());
    }
}
