/*
 * Walks a private fund's subscription, from openPrivateFundDetail through the buy button of its H5
 * page. buyOnTheFundPage clicks through the authorisation dialog, the promise dialog (contract
 * tick, then agree) and the no-cancel warning. It checks that each dialog is drawn on a white card
 * and ends on FundPrivateSubcribeCodeDialog. @Before saves a fully qualified user at level 5 and
 * registers the fund, with isBuyIdcode set, along with answers for the checks and dialogs. Each
 * code test adds a trans.checkCode answer that decides the outcome; the third wrong code leads to
 * PhoneNumInputActivity, whose OK button stays disabled until both a phone number and a region are
 * entered.
 */
package com.miratia.client.thcommonui.api.risk.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.protocol.PrivateAuthorizationDialog;
import com.miratia.client.thcommonui.api.dialog.protocol.PromiseProtocolDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaDelEditText;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.trade.ui.PrivateFundBuyActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Subscribing to a private fund that asks for a subscription code, from the buy button of its H5
 * detail page: the authorisation and promise dialogs, the no-cancel warning, then the code dialog.
 * A right code opens the subscription; the third wrong one opens PhoneNumInputActivity, which sends
 * the phone number and region for a code.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateFundSubscribeTest {
    /**
     * Serves canned answers per RPC method and records the arguments sent.
     */
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void userAndFund() throws Exception {
        // Logged in, with auth, trade password, valid certificate, CRS and a risk test, at level 5
        // against the fund's 3, so none of these is what the buy flow stops on.
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setCustToken("tok-1");
        user.setAuthFlag("1");
        user.setTpwdFlag("1");
        user.setHasPersonalInfo(true);
        user.setCertDateValid(true);
        user.setHasCRS(true);
        user.setRiskTest(2);
        user.setClientRiskLevel(5);
        UserManager.getInstance().saveUserInfo(user);
        // The fund carries isBuyIdcode 1 and an apply flag.
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"P00001\","
                + "\"fundName\":\"私享一号\",\"fundStatus\":\"1\",\"fundModule\":\"1\",\"fundRiskLevel\":\"3\",\"isBuyIdcode\":1,"
                + "\"transPreInfo\":{\"applyFlag\":\"1\"}}]}");
        server.answer("auth.queryOcrStatus", "{\"retCode\":\"000000\",\"uploadStatus\":\"1\",\"approveStatus\":\"2\"}");
        server.answer("user.isCertDateValid", "{\"retCode\":\"000000\",\"retValue\":true}");
        // isAuthorizeUser answers false, so the authorisation dialog is shown; agreeAuthorize
        // answers its agree button.
        server.answer("auth.isAuthorizeUser", "{\"retCode\":\"000000\",\"retValue\":false}");
        server.answer("auth.agreeAuthorize", "{\"retCode\":\"000000\",\"retValue\":true}");
        // The protocol title that the promise dialog is expected to show.
        server.answer("config.queryProtocol", "{\"retCode\":\"000000\",\"protocolInfo\":{\"title\":\"合格投资者承诺\"}}");
        Screens.showToasts();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * The last fragment in the manager is taken as the front dialog; each step's dialog is read
     * this way once the previous step has been clicked through.
     */
    private static DialogFragment topDialog(FragmentActivity host) {
        List<Fragment> fragments = host.getSupportFragmentManager().getFragments();
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }

    /** The dialog draws its content on a white card: its layout's root, drawn, over the transparent window. */
    private static void assertOnACard(DialogFragment dialog) {
        // getView is the layout root; its background must be a ColorDrawable, or the cast below
        // throws, and that colour must be white.
        View card = dialog.getView();
        assertTrue(Screens.drawn(card));
        assertEquals(Color.WHITE, ((ColorDrawable) card.getBackground()).getColor());
    }

    /**
     * Clicks the view with that id under root, then drains the looper so the next dialog or screen
     * is in place.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        Screens.idle();
    }

    /** The fund page's buy, through the dialogs, to the code dialog; returns the fund page. */
    private FragmentActivity buyOnTheFundPage() {
        H5AndNativeSkipManager.getInstance().openPrivateFundDetail("100000001", "P00001", "私享一号");
        FragmentActivity page = (FragmentActivity) Screens.startNext();
        page.findViewById(com.miratia.client.thh5container.app.R.id.btnBuy).performClick();
        Screens.idle();

        DialogFragment authorisation = topDialog(page);
        assertEquals(PrivateAuthorizationDialog.class, authorisation.getClass());
        assertOnACard(authorisation);
        // Only these two labelled controls are visible, in this order.
        assertEquals(Arrays.asList("Close button", "Agree btn"), Screens.visibleTexts(authorisation.getView()));
        click(authorisation.getView(), R.id.agree_btn);
        DialogFragment promise = topDialog(page);
        assertEquals(PromiseProtocolDialog.class, promise.getClass());
        assertOnACard(promise);
        assertTrue(Screens.visibleTexts(promise.getView()).containsAll(Arrays.asList("合格投资者承诺", "Close iv", "Agree btn")));
        // The contract tick comes before agree.
        click(promise.getView(), R.id.contract_iv);
        click(promise.getView(), R.id.agree_btn);
        DialogFragment noCancel = topDialog(page);
        // The warning is recognised by its literal text.
        assertTrue(Screens.visibleTexts(noCancel.getView()).contains("认购基金不可撤单，是否继续交易"));
        click(noCancel.getView(), R.id.button_ok);
        assertEquals(FundPrivateSubcribeCodeDialog.class, topDialog(page).getClass());
        assertOnACard(topDialog(page));
        assertTrue(Screens.visibleTexts(topDialog(page).getView()).containsAll(
                Arrays.asList(page.getString(R.string.cancel), page.getString(R.string.confirm))));
        return page;
    }

    private static void enterCode(FragmentActivity page, String code) {
        View dialog = topDialog(page).getView();
        ((EditText) dialog.findViewById(R.id.editText)).setText(code);
        // Reads the dialog that is on top now; after a wrong code, the code dialog is expected to
        // still be there for the next try.
        click(dialog, R.id.btnConfirm);
    }

    /** The authorization's close control is found by its word and a tap on it closes the dialog, nothing further opens. */
    @Test
    public void theAuthorizationClosesFromItsCloseControl() throws Exception {
        H5AndNativeSkipManager.getInstance().openPrivateFundDetail("100000001", "P00001", "私享一号");
        FragmentActivity page = (FragmentActivity) Screens.startNext();
        page.findViewById(com.miratia.client.thh5container.app.R.id.btnBuy).performClick();
        Screens.idle();
        DialogFragment authorisation = topDialog(page);
        View close = authorisation.getView().findViewById(R.id.closeButton);
        // Checking that the close control is drawn comes before tapping it, so the tap lands on a
        // control that is actually on screen.
        assertTrue(Screens.drawn(close));

        Screens.tap(close);

        // An empty fragment list means the authorisation closed and nothing else was opened.
        assertTrue(page.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void theRightCodeOpensTheSubscription() throws Exception {
        // This test expects resultCode 40000 to open PrivateFundBuyActivity.
        server.answer("trans.checkCode", "{\"retCode\":\"000000\",\"resultCode\":\"40000\"}");
        FragmentActivity page = buyOnTheFundPage();

        enterCode(page, "246810");

        // The request carries the typed code first and then the fund code.
        assertArrayEquals(new Object[]{"246810", "P00001"}, server.sent("trans.checkCode"));
        assertEquals(PrivateFundBuyActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void theThirdWrongCodeAsksForAPhoneNumberAndRegion() throws Exception {
        // Every check answers resultCode 40002; the region and save answers serve the phone screen
        // that follows.
        server.answer("trans.checkCode", "{\"retCode\":\"000000\",\"resultCode\":\"40002\"}");
        server.answer("trans.queryRegionRange", "{\"retCode\":\"000000\",\"reginName\":[\"上海\",\"北京\"]}");
        server.answer("trans.saveCheckInfo", "{\"retCode\":\"000000\"}");
        FragmentActivity page = buyOnTheFundPage();
        enterCode(page, "111111");
        // The first wrong code shows the first error toast; the toast for the second is not
        // checked.
        assertEquals(page.getString(R.string.checkcode_error_1), ShadowToast.getTextOfLatestToast());
        enterCode(page, "222222");
        enterCode(page, "333333");

        assertEquals(page.getString(R.string.checkcode_error_3), ShadowToast.getTextOfLatestToast());
        FragmentActivity phone = (FragmentActivity) Screens.startNext();
        assertEquals(PhoneNumInputActivity.class, phone.getClass());
        // The notification text is expected to be formatted with the number 2.
        assertTrue(Screens.visibleTexts(phone).contains(phone.getString(R.string.input_phonenum_notification, 2)));
        // OK starts disabled while neither a number nor a region is given.
        assertTrue(!phone.findViewById(R.id.okButton).isEnabled());

        ((MiratiaDelEditText) phone.findViewById(R.id.inputPhoneEditText)).setText("13812345678");
        assertTrue(Screens.visibleTexts(phone).containsAll(Arrays.asList("Img back", "Ok button")));
        click(phone.getWindow().getDecorView(), R.id.provinceLayout);
        DialogFragment regions = topDialog(phone);
        assertOnACard(regions);
        RecyclerView list = regions.getView().findViewById(R.id.recyclerView);
        // Taps the second row, which is expected to be the second region in the answer.
        list.getChildAt(1).findViewById(R.id.titleTextView).performClick();
        click(regions.getView(), R.id.confirmTextView);
        assertTrue(Screens.visibleTexts(phone).contains("北京"));
        // Enabled only once both the number and the region are filled in.
        assertTrue(phone.findViewById(R.id.okButton).isEnabled());
        click(phone.getWindow().getDecorView(), R.id.okButton);

        // Sent as phone number, region name, then fund code.
        assertArrayEquals(new Object[]{"13812345678", "北京", "P00001"}, server.sent("trans.saveCheckInfo"));
        assertEquals(phone.getString(R.string.submit), ShadowToast.getTextOfLatestToast());
        // The submit toast and the finishing screen confirm the save.
        assertTrue(phone.isFinishing());
    }
}
