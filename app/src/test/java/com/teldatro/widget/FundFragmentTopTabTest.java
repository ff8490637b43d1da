/*
 * The test saves a logged-in user with every profile flag set and answers auth.isAuthorizeUser
 * with retValue false. It then builds FundFragmentTopTab directly on a plain FragmentActivity.
 * Clicking the private layout shows GrantAuthorizationDialogFragment, which the test finds by its
 * tag. The test checks the card view's drawing, background and texts, taps close and expects the
 * fragment to be gone. logOut clears the user afterwards.
 */
package com.teldatro.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.launcher.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The fund tab's public/private switch (FundFragmentTopTab; no screen of this version places it, so
 * it stands on a plain screen here): the private tab, for a user who has not authorised yet, shows
 * the authorisation dialog, whose window is see-through.
 */
@RunWith(RobolectricTestRunner.class)
public class FundFragmentTopTabTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void thePrivateTabsAuthorisationDrawsOnACardAndClosesFromItsCloseControl() throws Exception {
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setCustToken("tok-1");
        user.setAuthFlag("1");
        user.setHasPersonalInfo(true);
        user.setCertDateValid(true);
        user.setHasCRS(true);
        user.setRiskTest(2);
        user.setClientRiskLevel(5);
        UserManager.getInstance().saveUserInfo(user);
        // retValue false marks the user as not yet authorised, which is the case that shows the
        // dialog.
        server.answer("auth.isAuthorizeUser", "{\"retCode\":\"000000\",\"retValue\":false}");
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FundFragmentTopTab tabs = new FundFragmentTopTab(screen);
        // Setting the tab as content attaches it to the window, so the clicks and drawing checks
        // act on a laid-out view.
        screen.setContentView(tabs);
        // Idling lets any work the tab starts on attach finish before the click.
        Screens.idle();

        tabs.findViewById(R.id.layoutPrivate).performClick();
        Screens.idle();

        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("GrantAuthorizationDialogFragment");
        View card = dialog.getView();
        assertTrue(Screens.drawn(card));
        // The card's own background must be a white ColorDrawable; the cast fails if it is any
        // other drawable kind.
        assertEquals(Color.WHITE, ((ColorDrawable) card.getBackground()).getColor());
        // The list is exact and ordered: the close control's text first, then the agree label.
        assertEquals(Arrays.asList("Close button", screen.getString(R.string.agree)), Screens.visibleTexts(card));

        Screens.tap(card.findViewById(R.id.closeButton));

        // Null means the close tap removed the fragment from the manager, not merely hid it.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("GrantAuthorizationDialogFragment"));
    }
}
