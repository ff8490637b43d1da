package com.miratia.client.property.grandwallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** PropertyApp type 16: the wallet's one-key-buy setting, from trans.queryOneKeyBuySts. */
@RunWith(RobolectricTestRunner.class)
public class OnePaySwitchActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void settingShowsTheDescriptionFromTheServer() throws Exception {
        server.answer("trans.queryOneKeyBuySts", "{\"retCode\":\"000000\","
                + "\"firstLineDesc\":\"开通后一键买入\",\"secondLineDesc\":\"快速到账\"}");

        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_PROPERTY_GRANDWALLET_SETTING);
        Activity setting = Screens.startNext();

        assertEquals(OnePaySwitchActivity.class, setting.getClass());
        List<String> texts = Screens.visibleTexts(setting);
        assertTrue(texts.toString(), texts.contains("开通后一键买入"));
        assertTrue(texts.toString(), texts.contains("快速到账"));
    }

    @Test
    public void aRefusedQueryShowsTheServerMessage() throws Exception {
        server.answer("trans.queryOneKeyBuySts", "{\"retCode\":\"30000001\",\"retMsg\":\"系统繁忙，请稍后再试\"}");
        Screens.showToasts();

        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_PROPERTY_GRANDWALLET_SETTING);
        Screens.startNext();

        assertEquals("系统繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
