/*
 * Drives the add-card screen opened by toBankCardAdd through its checks and its two-step add.
 * Invalid input stops at confirm with a message, and the tip icon opens and closes a card-type
 * dialog. fillAndConfirm logs in a user, fills a card whose bin lookup is answered, and confirms.
 * The tests then either answer the send and complete the SMS dialog, or leave the send unanswered.
 * The @After logout clears the saved user so the next test starts logged out.
 */
package com.miratia.client.property.bankCard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * PropertyApp type 7: adding a bank card; confirming without a valid card number shows the check's message;
 * a supported card is sent (user.addBankCardSend) and added with the SMS code (user.addBankCardReceive).
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardAddActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void confirmWithoutACardNumberShowsTheCardNumberMessage() {
        PropertySkipInterface.toBankCardAdd("100000001");
        Activity add = Screens.startNext();
        assertEquals(BankCardAddActivity.class, add.getClass());

        // With the card-number field empty, confirm stops at the card-number check, whose message
        // the assertion below looks for.
        add.findViewById(R.id.btnConfirm).performClick();
        Screens.idle();

        List<String> texts = Screens.visibleTexts(add);
        assertTrue(texts.toString(), texts.contains("请输入正确的银行卡号"));
    }

    @Test
    public void theTipOpensTheCardTypeNoteAndOkClosesIt() {
        PropertySkipInterface.toBankCardAdd("100000001");
        FragmentActivity add = (FragmentActivity) Screens.startNext();

        add.findViewById(R.id.imgTip).performClick();
        Screens.idle();
        // The dialog is found by its fragment tag. After Ok, the same lookup returns null, which
        // shows the fragment was removed and not just hidden.
        DialogFragment types = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("bankCardTypeDialog");
        assertTrue(types.getDialog().isShowing());

        types.getView().findViewById(R.id.tvOk).performClick();
        Screens.idle();
        assertNull(add.getSupportFragmentManager().findFragmentByTag("bankCardTypeDialog"));
    }

    @After
    public void logOut() {
        // UserManager is shared across tests, so a user left logged in would change how later
        // tests' screens behave.
        UserManager.getInstance().clearUserInfo();
    }

    /** A logged-in user fills a supported card (config.queryBankCardBin), the phone and the agreement, and confirms. */
    private BankCardAddActivity fillAndConfirm() throws Exception {
        // The saved user supplies custName and certificateNo, which the send request copies; the
        // form holds only the card number and the phone.
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setCustToken("tok-3");
        user.setCustName("张三");
        user.setCertificateNo("110101199001011234");
        UserManager.getInstance().saveUserInfo(user);
        Screens.showToasts();
        server.answer("config.queryBankCardBin", "{\"retCode\":\"000000\",\"bankCardInfos\":[{\"bankId\":\"002\","
                + "\"bankName\":\"工商银行\",\"bankSupport\":\"1\",\"channelId\":\"G001\",\"paycenterId\":\"P01\"}]}");
        PropertySkipInterface.toBankCardAdd("100000001");
        BankCardAddActivity add = (BankCardAddActivity) Screens.startNext();

        add.editTextBankNum.getEditText().setText("6222020200112233445");
        add.editTextPhone.getEditText().setText("13800138000");
        add.checkBoxStatement.setChecked(true);
        // Idling before the click lets work queued by the edits and the checkbox finish first.
        Screens.idle();
        add.findViewById(R.id.btnConfirm).performClick();
        Screens.idle();
        return add;
    }

    @Test
    public void addingACardSendsItThenTheSmsCodeAddsIt() throws Exception {
        server.answer("user.addBankCardSend", "{\"retCode\":\"000000\",\"bankSerial\":\"BS-9\"}");
        server.answer("user.addBankCardReceive", "{\"retCode\":\"000000\"}");
        BankCardAddActivity add = fillAndConfirm();

        assertTrue(Screens.visibleTexts(add).contains("工商银行"));
        // Argument 0 is the saved token. Argument 1 mixes form input (card and phone), the bin
        // reply (bankId 002) and the saved user (name and certificate number).
        assertEquals("tok-3", server.sent("user.addBankCardSend")[0]);
        BankCardInfo sent = (BankCardInfo) server.sent("user.addBankCardSend")[1];
        assertEquals("6222020200112233445", sent.getCardNo());
        assertEquals("13800138000", sent.getMobileNo());
        assertEquals("002", sent.getBankId());
        assertEquals("张三", sent.getCustName());
        assertEquals("110101199001011234", sent.getCertNo());
        assertEquals(add.getString(R.string.send_success), ShadowToast.getTextOfLatestToast());

        // A successful send opens the SMS-code dialog, found by its tag; typing 123456 and
        // confirming sends user.addBankCardReceive.
        DialogFragment sms = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("MiratiaSmsCodeCheckDialog");
        ((TextView) sms.getView().findViewById(com.miratia.client.thcommonui.api.R.id.editTextSmsCode)).setText("123456");
        sms.getView().findViewById(com.miratia.client.thcommonui.api.R.id.btnConfirm).performClick();
        Screens.idle();

        BankCardInfo added = (BankCardInfo) server.sent("user.addBankCardReceive")[1];
        assertEquals("123456", added.verifyCode);
        // The bankSerial BS-9 from the send reply is carried into the receive request along with
        // the typed code, and the success ends the activity.
        assertEquals("BS-9", added.getBankSerial());
        assertEquals(add.getString(R.string.add_sccuess), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void aFailedSendOpensNoSmsDialog() throws Exception {
        // No answer is registered for user.addBankCardSend, so the request is recorded but the
        // send fails: no SMS dialog is added and the screen stays open.
        BankCardAddActivity add = fillAndConfirm();

        assertNotNull(server.sent("user.addBankCardSend"));
        assertNull(add.getSupportFragmentManager().findFragmentByTag("MiratiaSmsCodeCheckDialog"));
        assertFalse(add.isFinishing());
    }
}
