/*
 * Drives the bank-card step of real-name auth under Robolectric, with a ServerData rule that
 * answers each named server call and records what was sent. Setup saves a logged-in user and opens
 * auth through the skip interface. It then keeps the BindBankCardFragment found among the
 * activity's fragments, along with its view. The helpers type into fields, read the alert line,
 * press confirm and read the button's enabled state. Each of them runs Screens.idle so text
 * watchers and server answers take effect before the next assertion. Answers must be registered
 * before the input that sends their call.
 */
package com.miratia.client.userlogin.userAuth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.fragment.BindBankCardFragment;
import com.miratia.client.userlogin.userAuth.widget.UserAuthStepIndicator;

import com.miratia.app.ifinance.share.trans.ResetTransPwdParams;
import com.miratia.app.ifinance.share.trans.BankMsgCodeParams;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.userlogin.userAuth.fragment.SetDealPswFragment;
import com.miratia.client.userlogin.userAuth.fragment.AuthFinishFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bank-card step of real-name auth, which a user with identity verified but no trade password
 * starts at: what the card and phone inputs accept, what the reset-password send carries, and the
 * finish page the steps end on.
 */
@RunWith(RobolectricTestRunner.class)
public class BindBankCardStepTest {
    /**
     * Nineteen digits. The refusal test types an eleven-digit prefix, which sends no bin query,
     * and also this number with one digit added, which leaves confirm disabled.
     */
    private static final String CARD = "6222020200112233445";

    /**
     * Each test gets a new rule instance, so answers and recorded sends never carry over between
     * tests; sent(name) gives null while that call has not been made.
     */
    @Rule
    public final ServerData server = new ServerData();

    private BindBankCardFragment fragment;
    private View step;

    @Before
    public void openTheStep() {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-2");
        user.setHasLogin(true);
        // The step's opening alert and the sends below are built from this saved user.
        user.setAuthFlag("1");
        user.setTpwdFlag("0");
        user.setCustName("李小明");
        // The certificate number ends in a lowercase x. The first test checks that the alert keeps
        // it and the send upper-cases it.
        user.setCertificateNo("11010119900307123x");
        UserManager.getInstance().saveUserInfo(user);
        UserLoginSkipInterface.toAuth("100000001");
        FragmentActivity auth = (FragmentActivity) Screens.startNext();
        assertEquals(UserAuthActivity.class, auth.getClass());
        // The loop keeps the last matching fragment. If there is none, fragment and step stay null
        // and every test fails on first use.
        for (Fragment page : auth.getSupportFragmentManager().getFragments()) {
            if (page instanceof BindBankCardFragment) {
                fragment = (BindBankCardFragment) page;
                step = page.getView();
            }
        }
    }

    @After
    public void logOut() {
        // UserManager is reached through getInstance, so the saved user would otherwise still be
        // there for the next test's setup.
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * setText fires the field's watchers; idle then runs queued work such as the bin query's
     * answer.
     */
    private void type(int id, String text) {
        ((FixLabelEditText) step.findViewById(id)).setText(text);
        Screens.idle();
    }

    private String alert() {
        return ((TextView) step.findViewById(R.id.errorAlertTextView)).getText().toString();
    }

    // the confirm button's bound handler, called directly: ButterKnife's click debouncing is one
    // static switch that an earlier click may still hold off
    private void confirm() {
        fragment.onClickBtnConfirm(step.findViewById(R.id.btnConfirm));
        Screens.idle();
    }

    private boolean confirmEnabled() {
        // isTHEnable reads the loading button's own enabled flag, which the step turns on and off
        // as card and phone are checked.
        return ((THLoadingButton) step.findViewById(R.id.btnConfirm)).isTHEnable();
    }

    @Test
    public void aSupportedCardAndValidPhoneSendTheResetPasswordCodeRequest() throws Exception {
        // Both answers are registered before any typing, because the bin query goes out as soon as
        // a full card number is typed.
        server.answer("config.queryBankCardBin", "{\"retCode\":\"000000\",\"bankCardInfos\":[{\"bankId\":\"003\","
                + "\"bankName\":\"Harbour Bank\",\"channelId\":\"C001\",\"bankSupport\":\"1\"}]}")
                .answer("trans.resetTransPwdSend", "{\"retCode\":\"000000\"}");
        // The name is masked to its last character behind two stars. The 18-character certificate
        // number keeps its first three and last four characters with eleven stars between,
        // including the lowercase x.
        assertEquals("Verify with a bank card of **明110***********123x", alert());

        type(R.id.editTextBankNum, CARD);
        type(R.id.editTextPhone, "13700137000");
        // The bin query carries the typed card number as its first argument.
        assertEquals(CARD, server.sent("config.queryBankCardBin")[0]);
        assertEquals("Harbour Bank", ((TextView) step.findViewById(R.id.tvBankName)).getText().toString());
        assertTrue(confirmEnabled());

        confirm();

        // The send carries the saved token first and the card details second.
        Object[] sent = server.sent("trans.resetTransPwdSend");
        assertEquals("tok-2", sent[0]);
        BankCardInfo card = (BankCardInfo) sent[1];
        assertEquals(CARD, card.getCardNo());
        assertEquals("13700137000", card.getMobileNo());
        // The same certificate number as was saved, sent with its x upper-cased.
        assertEquals("11010119900307123X", card.getCertNo());
        assertEquals("1", card.getAuthType());
        assertEquals("Harbour Bank", card.getBankName());
    }

    @Test
    public void theBanksCodeLeadsToTheNewTradePasswordSentWithTheServersRandomCodeThenTheFinishPage() throws Exception {
        // This bin answer has no channelId and the flow still proceeds. The send's bankSerial must
        // come back in the code check.
        server.answer("config.queryBankCardBin", "{\"retCode\":\"000000\",\"bankCardInfos\":[{\"bankId\":\"003\","
                + "\"bankName\":\"Harbour Bank\",\"bankSupport\":\"1\"}]}")
                .answer("trans.resetTransPwdSend", "{\"retCode\":\"000000\",\"bankSerial\":\"serial-4\"}")
                .answer("trans.verifyBankMsgCode", "{\"retCode\":\"000000\",\"retValue\":\"random-9\"}")
                .answer("trans.resetTransPassword", "{\"retCode\":\"000000\"}");
        type(R.id.editTextBankNum, CARD);
        type(R.id.editTextPhone, "13700137000");
        confirm();
        FragmentActivity auth = fragment.getActivity();
        // The SMS code dialog is registered on the activity's fragment manager under this tag, so
        // it is looked up there rather than through the step.
        View codeDialog = auth.getSupportFragmentManager().findFragmentByTag("MiratiaSmsCodeCheckDialog").getView();
        ((TextView) codeDialog.findViewById(com.miratia.client.thcommonui.api.R.id.editTextSmsCode)).setText("864213");
        codeDialog.findViewById(com.miratia.client.thcommonui.api.R.id.btnConfirm).performClick();
        Screens.idle();

        BankMsgCodeParams code = (BankMsgCodeParams) server.sent("trans.verifyBankMsgCode")[0];
        // The check sends the typed code, and the bankSerial from the earlier answer as txtraceNo.
        assertEquals("864213", code.verifyCode);
        assertEquals("serial-4", code.txtraceNo);
        // A successful check moves to the password page; its retValue is the random code used
        // later.
        SetDealPswFragment password = null;
        for (Fragment page : auth.getSupportFragmentManager().getFragments()) {
            if (page instanceof SetDealPswFragment) {
                password = (SetDealPswFragment) page;
            }
        }
        GridPasswordView grid = password.getView().findViewById(R.id.pwdView);
        // The same six digits go in twice, once to set and once to repeat; idle between lets the
        // first entry be handled before the second.
        grid.getInputView().setText("135790");
        Screens.idle();
        grid.getInputView().setText("135790");
        Screens.idle();
        password.onViewClicked(password.getView().findViewById(R.id.btnCf));
        Screens.idle();

        ResetTransPwdParams sent = (ResetTransPwdParams) server.sent("trans.resetTransPassword")[0];
        // The reset send carries the code check's retValue as randomCode.
        assertEquals("random-9", sent.randomCode);
        // encrypted with the key the app-sign check keeps back: empty here
        assertEquals("", sent.transPassword);
        // A successful reset marks the saved user as having a trade password.
        assertEquals("1", UserManager.getInstance().getUserInfo().getTpwdFlag());
        // the steps finish on the last page, which tells of the trade password set and closes the flow
        AuthFinishFragment finish = null;
        for (Fragment page : auth.getSupportFragmentManager().getFragments()) {
            if (page instanceof AuthFinishFragment) {
                finish = (AuthFinishFragment) page;
            }
        }
        // The pager ends on index 3, where the finish page sits.
        assertEquals(3, ((ViewPager) auth.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("Auth pwd complete", ((TextView) finish.getView().findViewById(R.id.tipsTv)).getText().toString());
        finish.onViewClicked();
        // The finish page's button closes the auth activity.
        assertTrue(auth.isFinishing());
    }

    @Test
    public void shortCardsUnsupportedCardsAndBadPhonesAreRefused() throws Exception {
        // bankSupport 0 marks the returned bank as unsupported.
        server.answer("config.queryBankCardBin", "{\"retCode\":\"000000\",\"bankCardInfos\":[{\"bankId\":\"009\","
                + "\"bankName\":\"Far Bank\",\"bankSupport\":\"0\"}]}");

        // Eleven digits send no bin query; confirm then reports the card number as wrong.
        type(R.id.editTextBankNum, "62220202001");
        assertNull(server.sent("config.queryBankCardBin"));
        confirm();
        assertEquals("请输入正确的银行卡号", alert());

        // The full number does send the query, and the unsupported answer keeps confirm disabled.
        type(R.id.editTextBankNum, CARD);
        assertEquals("This bank card is not supported", alert());
        assertFalse(confirmEnabled());

        // Swapping in a supported bank leaves the phone as the only thing that can fail.
        server.answer("config.queryBankCardBin", "{\"retCode\":\"000000\",\"bankCardInfos\":[{\"bankId\":\"003\","
                + "\"bankName\":\"Harbour Bank\",\"bankSupport\":\"1\"}]}");
        // A ten-digit number starting with 2 fails phone validation.
        type(R.id.editTextPhone, "2370013700");
        // A twenty-digit card number, typed after the phone so that any lookup uses the new
        // answer.
        type(R.id.editTextBankNum, CARD + "1");
        assertFalse(confirmEnabled());
        confirm();
        assertEquals("Please input correct mobile no auth", alert());
        // A refused confirm sends nothing.
        assertNull(server.sent("trans.resetTransPwdSend"));
    }

    @Test
    public void aLargerLabelSizeDrawsTheReachedStepsLabelsAtThatSize() {
        UserAuthStepIndicator indicator = fragment.getActivity().findViewById(R.id.stepIndicator);
        // Every size goes through the screen density, so the thresholds hold at whatever density
        // Robolectric sets up.
        float dp = indicator.getResources().getDisplayMetrics().density;
        indicator.setTextSize(36 * dp);
        Screens.idle();

        // the rows in which the reached steps' labels (the check colour, under the circles) show ink
        Bitmap drawn = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(drawn));
        // Only RGB is compared; alpha is masked off here and checked separately above 200 so faint
        // edge pixels are skipped.
        int check = indicator.getResources().getColor(R.color.primary) & 0xFFFFFF;
        int top = -1, bottom = -1;
        // Scanning starts 15dp down to skip the circles at the top, so only label rows are
        // counted.
        for (int y = (int) (15 * dp); y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                int pixel = drawn.getPixel(x, y);
                if (Color.alpha(pixel) > 200 && (pixel & 0xFFFFFF) == check) {
                    // top keeps the first matching row and bottom the last. At density 1 the 36px
                    // labels must then span more than 24 rows.
                    top = top < 0 ? y : top;
                    bottom = y;
                }
            }
        }
        assertTrue(bottom - top > 24 * dp);
    }

    @Test
    public void theCardTipOpensTheCardTypeNoteWhoseOkClosesIt() {
        // The tip icon opens a dialog fragment tagged bankCardTypeDialog.
        step.findViewById(R.id.imgTip).performClick();
        Screens.idle();
        DialogFragment note = (DialogFragment) fragment.getFragmentManager().findFragmentByTag("bankCardTypeDialog");
        assertTrue(note.getDialog().isShowing());

        note.getView().findViewById(R.id.tvOk).performClick();
        Screens.idle();
        // OK removes the dialog from the fragment manager, so the tag lookup returns null.
        assertNull(fragment.getFragmentManager().findFragmentByTag("bankCardTypeDialog"));
    }
}
