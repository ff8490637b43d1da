/*
 * Checks the forgotten login password screen, reached from the login screen's forget link with the
 * phone typed in. The server's answer to queryPhotoMsgSts picks the path. With retValue 0, the SMS
 * code is sent at once and the code step opens. With retValue 1, a picture code is fetched first
 * and shown in a dialog, and only a code typed there sends the SMS request. A refused send puts
 * the server's message on the screen's description line.
 */
package com.miratia.client.userlogin.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.login.ui.LoginActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forgotten login password, opened from the login screen: the SMS code for the typed phone, behind a picture code when the server asks. */
@RunWith(RobolectricTestRunner.class)
public class LoginPwdForgetTest {
    /**
     * Typed on every run and expected back as the phone argument of both the captcha request and
     * the SMS request.
     */
    private static final String PHONE = "13900139000";

    @Rule
    public final ServerData server = new ServerData();

    /**
     * Needs no logged-in user. The forget link is reached by calling the login screen's handler
     * directly, and idle after typing lets the field's text reach the screen before Next.
     */
    private LoginPwdForgetActivity openAndType() {
        UserLoginSkipInterface.toLogin("100000001", 0);
        ((LoginActivity) Screens.startNext()).onClickForgetPsw();
        LoginPwdForgetActivity forget = (LoginPwdForgetActivity) Screens.startNext();
        ((ThEditTextWidget) forget.findViewById(R.id.inputEditTextView)).setText(PHONE);
        Screens.idle();
        return forget;
    }

    @Test
    public void theCodeIsSentForTheTypedPhoneAndTheCodeStepOpens() throws Exception {
        server.answer("login.queryPhotoMsgSts", "{\"retCode\":\"000000\",\"retValue\":\"0\"}")
                .answer("login.sendMobileMsg", "{\"retCode\":\"000000\"}");
        LoginPwdForgetActivity forget = openAndType();

        // The Next handler is called directly, with its button as the view.
        forget.onClickNext(forget.findViewById(R.id.btnNext));
        Screens.idle();

        Object[] sent = server.sent("login.sendMobileMsg");
        // The phone is the second argument of the SMS request, and the fourth is expected to be 1
        // on this path.
        assertEquals(PHONE, sent[1]);
        assertEquals("1", sent[3]);
        assertEquals(LoginPwdSMSCodeActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void aRefusedSendShowsTheServersMessage() throws Exception {
        server.answer("login.queryPhotoMsgSts", "{\"retCode\":\"000000\",\"retValue\":\"0\"}")
                .answer("login.sendMobileMsg", "{\"retCode\":\"200001\",\"retMsg\":\"Too many codes today\"}");
        LoginPwdForgetActivity forget = openAndType();

        forget.onClickNext(forget.findViewById(R.id.btnNext));
        Screens.idle();

        // Shown in place of the description rather than on a new screen.
        assertEquals("Too many codes today",
                ((TextView) forget.findViewById(R.id.titleDesTextView)).getText().toString());
    }

    @Test
    public void whenTheServerAsksForAPictureCodeTheTypedCodeGoesWithTheSmsRequest() throws Exception {
        server.answer("login.queryPhotoMsgSts", "{\"retCode\":\"000000\",\"retValue\":\"1\"}")
                .answer("login.getCaptcha", "{\"retCode\":\"000000\"}");
        LoginPwdForgetActivity forget = openAndType();

        forget.onClickNext(forget.findViewById(R.id.btnNext));
        Screens.idle();

        assertNotNull(server.sent("login.getCaptcha"));
        assertEquals(PHONE, server.sent("login.getCaptcha")[0]);
        // When a picture code is asked for, no SMS request goes out until it is typed, so sent
        // still returns null.
        assertEquals(null, server.sent("login.sendMobileMsg"));

        // Registered only now, after the dialog shows, since the SMS call follows the typed
        // picture code.
        server.answer("login.sendMobileMsg", "{\"retCode\":\"000000\"}");
        DialogFragment captcha = (DialogFragment) forget.getSupportFragmentManager().findFragmentByTag("verificationCode_tag");
        ((GridPasswordView) captcha.getView().findViewById(R.id.editGraphicEditText)).getInputView().setText("ab12");
        // Typing four characters into the dialog's grid is enough to send; no confirm button is
        // pressed.
        Screens.idle();

        Object[] sent = server.sent("login.sendMobileMsg");
        assertEquals(PHONE, sent[1]);
        // The typed picture code rides as the third argument, beside the phone.
        assertEquals("ab12", sent[2]);
        assertEquals(LoginPwdSMSCodeActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void thePictureCodeDialogShowsItsTitleTheCodeAndItsButtons() throws Exception {
        // The captcha answer carries image data in its data field for the dialog's picture view.
        server.answer("login.queryPhotoMsgSts", "{\"retCode\":\"000000\",\"retValue\":\"1\"}")
                .answer("login.getCaptcha", "{\"retCode\":\"000000\",\"data\":\"iVBORw0KGgoAAAANSUhEUgAAAAgAAAAECAIAAAA8r+mnAAAAEUlEQVR4nGOQ63iKFTFQTwIAjMsxYTLPlk0AAAAASUVORK5CYII=\"}");
        LoginPwdForgetActivity forget = openAndType();
        forget.onClickNext(forget.findViewById(R.id.btnNext));
        Screens.idle();

        View card = ((DialogFragment) forget.getSupportFragmentManager().findFragmentByTag("verificationCode_tag")).getView();
        List<String> shown = Screens.visibleTexts(card);
        assertTrue(shown.toString(), shown.contains("Please input graphic code") && shown.contains("Cancel Button"));
        assertTrue(Screens.drawn(card.findViewById(R.id.graphicImageView)));
        assertTrue(Screens.drawn(card.findViewById(R.id.refreshImageView)));
        // The input must span more than half the dialog's width.
        assertTrue(card.findViewById(R.id.editGraphicEditText).getWidth() > card.getWidth() / 2);
    }
}
