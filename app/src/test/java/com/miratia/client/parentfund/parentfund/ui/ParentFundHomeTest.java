package com.miratia.client.parentfund.parentfund.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.ParentFundSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.user.UserManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parent fund's home, which the app opens instead of the splash once the first launch is past. */
@RunWith(RobolectricTestRunner.class)
public class ParentFundHomeTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void homeShowsTheFamilysNameAndAssetsFromTheServer() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-9");
        user.setHasLogin(true);
        user.setFilialOpen(true);
        UserManager.getInstance().saveUserInfo(user);
        PreferencesUtils.setParentFundIsNotFirstLaunch();
        server.answer("filialFund.queryHomeHeaderInfo", "{\"retCode\":\"000000\",\"filialHomeInfo\":{"
                + "\"homeName\":\"Home of the Lis\",\"totalFilialPoints\":\"88\",\"filialAssetInfo\":{"
                + "\"assets\":\"1000.00\",\"perAssets\":\"200.00\",\"dayReturn\":\"3.21\",\"frozenvol\":\"0\"}}}");

        ParentFundSkipInterface.toParentFundBundle("100000001");
        Activity home = Screens.startNext();

        assertEquals(ParentFundActivity.class, home.getClass());
        assertEquals("tok-9", server.sent("filialFund.queryHomeHeaderInfo")[0]);
        String texts = Screens.visibleTexts(home).toString();
        assertTrue(texts, texts.contains("Home of the Lis"));
        assertTrue(texts, texts.contains("88"));
        assertTrue(texts, texts.matches(".*1200\\.00.*"));
    }
}
