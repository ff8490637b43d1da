/*
 * Opens the wallet setting screen for one-key buy, whose description lines come from
 * trans.queryOneKeyBuySts, and exercises turning it on and off. Turning it on takes two steps: the
 * switch tap only reveals an agreement button and sends nothing. The agreement tap then sends
 * trans.setOneKeyBuySts with 1, saves the flag on the shared user and hides the button. Turning it
 * off sends 0 at once, and a refused reply leaves both the switch and the saved flag on.
 */
package com.miratia.client.property.grandwallet.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.button.switchbutton.SwitchButton;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * PropertyApp type 16: the wallet's one-key-buy setting, from trans.queryOneKeyBuySts; opening or
 * closing it sends trans.setOneKeyBuySts.
 */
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
        // A retCode other than 000000 is treated as a refusal, and the server's retMsg is shown as
        // a toast.
        server.answer("trans.queryOneKeyBuySts", "{\"retCode\":\"30000001\",\"retMsg\":\"系统繁忙，请稍后再试\"}");
        Screens.showToasts();

        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_PROPERTY_GRANDWALLET_SETTING);
        Screens.startNext();

        assertEquals("系统繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in an opened user whose one-key buy is open or not, and opens the setting. */
    private Activity openSettingFor(boolean oneKeyBuyOpen) throws Exception {
        // The user is logged in with authFlag 1 and the given openOneKeyBuy value, which the
        // screen reads to set the switch's starting state.
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setAuthFlag("1");
        user.setOpenOneKeyBuy(oneKeyBuyOpen);
        UserManager.getInstance().saveUserInfo(user);
        Screens.showToasts();
        server.answer("trans.queryOneKeyBuySts", "{\"retCode\":\"000000\",\"firstLineDesc\":\"开通后一键买入\"}");
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_PROPERTY_GRANDWALLET_SETTING);
        return Screens.startNext();
    }

    @After
    public void logOut() {
        // The user saved by openSettingFor lives in the shared UserManager, so it is cleared after
        // every test.
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void openingTakesTheSwitchAndTheAgreementButtonAndSavesTheFlag() throws Exception {
        server.answer("trans.setOneKeyBuySts", "{\"retCode\":\"000000\"}");
        Activity setting = openSettingFor(false);

        Screens.tap(setting.findViewById(R.id.flashSwitchButton));
        // Null here means no request was made: the switch tap alone does not commit the change.
        assertNull(server.sent("trans.setOneKeyBuySts"));
        View agree = setting.findViewById(R.id.agreementBtn);
        assertEquals(View.VISIBLE, agree.getVisibility());
        agree.performClick();
        Screens.idle();

        // The request is made only after the agreement tap, with the single argument 1.
        assertArrayEquals(new Object[]{"1"}, server.sent("trans.setOneKeyBuySts"));
        assertTrue(UserManager.getInstance().getUserInfo().isOpenOneKeyBuy());
        assertEquals(setting.getString(R.string.open_success), ShadowToast.getTextOfLatestToast());
        // Once the open succeeds, the agreement button is hidden again.
        assertEquals(View.GONE, agree.getVisibility());
    }

    @Test
    public void aRefusedCloseShowsTheReasonAndKeepsTheSwitchOn() throws Exception {
        server.answer("trans.setOneKeyBuySts", "{\"retCode\":\"30000001\",\"retMsg\":\"暂不能关闭\"}");
        Activity setting = openSettingFor(true);
        SwitchButton toggle = setting.findViewById(R.id.flashSwitchButton);
        assertTrue(toggle.isChecked());

        // Starting from on, the tap asks to close, so 0 is sent. The refusal must put the switch
        // back and leave the saved flag true.
        Screens.tap(toggle);

        assertArrayEquals(new Object[]{"0"}, server.sent("trans.setOneKeyBuySts"));
        assertEquals("暂不能关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(toggle.isChecked());
        assertTrue(UserManager.getInstance().getUserInfo().isOpenOneKeyBuy());
    }
}
