package com.miratia.client.userlogin.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.miratia.app.ifinance.share.trans.ResetTransPwdParams;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.userlogin.app.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The six-digit trade password, set after a bank card is bound (UserAuthBankCardFragment310 opens it
 * with the bank id): weak first entries are refused, the second entry must match, and a match is sent,
 * its password encrypted with a key the app-sign check keeps back (so it goes out empty here).
 */
@RunWith(RobolectricTestRunner.class)
public class SetDealPswTest {
    @Rule
    public final ServerData server = new ServerData();

    private SetDealPswActivity screen;

    @Before
    public void open() {
        Screens.showToasts();
        screen = Robolectric.buildActivity(SetDealPswActivity.class,
                SetDealPswActivity.newIntent("", "random-7", "bank-3")).setup().get();
    }

    private void enter(String digits) {
        ((GridPasswordView) screen.findViewById(R.id.pwdView)).getInputView().setText(digits);
        Screens.idle();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void confirm() {
        screen.findViewById(R.id.btnCf).performClick();
        Screens.idle();
    }

    @Test
    public void aSequenceIsRefusedOnTheFirstEntry() {
        enter("123456");

        assertEquals("Set deal pwd", text(R.id.titleTextView));
        assertEquals("", ((GridPasswordView) screen.findViewById(R.id.pwdView)).getPassWord());
    }

    @Test
    public void aDifferentSecondEntryShowsTheMismatch() {
        enter("135790");
        assertEquals("Set deal pwd again", text(R.id.titleTextView));
        enter("135791");
        confirm();

        assertEquals("Set deal pwd different", text(R.id.titleDesTextView1));
        assertEquals(null, server.sent("trans.resetTransPassword"));
    }

    @Test
    public void aMatchingSecondEntryIsSentWithTheCodeAndEncryptedPassword() throws Exception {
        server.answer("trans.resetTransPassword", "{\"retCode\":\"000000\"}");
        enter("135790");
        enter("135790");
        assertTrue(screen.findViewById(R.id.btnCf).isEnabled());
        confirm();

        ResetTransPwdParams sent = (ResetTransPwdParams) server.sent("trans.resetTransPassword")[0];
        // the password goes out DES-encrypted with the key the app-sign check keeps back: empty here
        assertEquals("", sent.transPassword);
        assertEquals("random-7", sent.randomCode);
        assertEquals("Set success", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
