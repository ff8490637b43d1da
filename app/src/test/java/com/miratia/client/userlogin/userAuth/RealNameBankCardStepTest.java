/*
 * Follows a newly registered user from the register-success dialog into the 270 auth activity and
 * through its name, ID card and bank card pages. ServerData answers the account-auth check and the
 * card-bin lookup. Each page's view is found by fragment type and its fields are filled, and
 * Screens.slide settles the pager after each next.
 */
package com.miratia.client.userlogin.userAuth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.login.widgets.RegisterSuccessDialog;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthBankCardFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthIdCardFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthNameFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Real-name auth as the register-success dialog opens it (UserAuthActivity270, business 1001) for a user
 * who just registered: name and ID card steps, then the bank card step, whose next button shows whole
 * once card and phone are valid (the code then scrolls the scroll view's column to its bottom).
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameBankCardStepTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Returns the view of the first attached fragment of the given type, or null if there is none.
     */
    private static View page(FragmentActivity auth, Class<? extends Fragment> type) {
        for (Fragment page : auth.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        return null;
    }

    private static void type(View page, int id, String text) {
        ((FixLabelEditText) page.findViewById(id)).setText(text);
        Screens.idle();
    }

    @Test
    public void aValidPhoneOnTheBankCardStepShowsItsNextButtonWhole() throws Exception {
        server.answer("auth.isUserAccountAuth", "{\"retCode\":\"000000\",\"authFlag\":\"0\"}")
                .answer("config.queryBankCardBin", "{\"retCode\":\"000000\",\"bankCardInfos\":[{\"bankId\":\"003\","
                        + "\"bankName\":\"Harbour Bank\",\"channelId\":\"C001\",\"bankSupport\":\"1\"}]}");
        UserInfo user = new UserInfo();
        user.setCustToken("tok-3");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        UserLoginSkipInterface.toLogin("100000001", 0);
        Screens.startNext();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        context.startActivity(context.findAppById("18706001"), RegisterSuccessDialog.newInstance(true));
        // The dialog's OK button leads on to the auth activity started next.
        Screens.startNext().findViewById(R.id.button_ok).performClick();
        FragmentActivity auth = (FragmentActivity) Screens.startNext();
        assertEquals(UserAuthActivity270.class, auth.getClass());
        ViewPager pager = auth.findViewById(R.id.view_pager);

        View name = page(auth, UserAuthNameFragment.class);
        type(name, R.id.name_input, "李小明");
        name.findViewById(R.id.next_step).performClick();
        Screens.slide(pager);
        View idCard = page(auth, UserAuthIdCardFragment.class);
        type(idCard, R.id.id_card_input, "11010119900307123X");
        idCard.findViewById(R.id.next_step).performClick();
        Screens.slide(pager);
        View bankCard = page(auth, UserAuthBankCardFragment.class);
        // Index 2 is the bank card page, reached after name and ID card.
        assertEquals(2, pager.getCurrentItem());
        type(bankCard, R.id.bank_card_input, "6222020200112233445");
        View next = bankCard.findViewById(R.id.next_step);
        // With only the card typed, the next button is not yet drawn.
        assertFalse(Screens.drawn(next));

        type(bankCard, R.id.phone_input, "13700137000");
        // Sliding the scroll view lets its pending scroll finish before anything is measured.
        Screens.slide(auth.findViewById(R.id.scrollView));

        Rect shown = new Rect();
        assertTrue(Screens.drawn(bankCard.findViewById(R.id.phone_input)));
        // The visible rect matches the full height only when no part of the button is clipped.
        assertTrue(next.getGlobalVisibleRect(shown) && shown.height() == next.getHeight());
        // Nothing clicked next here, so the pager stays on the bank card page.
        assertEquals(2, pager.getCurrentItem());
    }
}
