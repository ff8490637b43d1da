/*
 * Loads the fund list and prepares a user, then opens GrandWalletPropertyActivity the way an H5
 * page would, through the JavaScript bridge of MiratiaWebView, and taps its invest button. Each
 * test adjusts the shared user before calling tapInvestOnTheWallet, which is where the user gets
 * saved to UserManager. The test then checks what follows the tap: PropertyRiskAlertActivity and
 * its confirm dialog, the same activity sending an extremely conservative user to
 * RiskTypeTestActivity, or the first-test warning when no risk test is recorded. Dialogs are read
 * as the last fragment in a host's support FragmentManager.
 */
package com.miratia.client.thcommonui.api.risk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.grandwallet.ui.GrandWalletPropertyActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewJSInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thrpcservice.api.dataManager.AllFundInfoProvider;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.userCenter.RiskTypeTestActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The risk notice before an invest plan of the wallet fund (001386): the wallet's holding page, opened
 * from a server topic, checks the user's risk test and level against the fund's when its invest
 * button is tapped. A fund above the user's level opens PropertyRiskAlertActivity; no risk test
 * shows the first-test warning.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyRiskAlertTest {
    /**
     * Serves canned answers per RPC method and records what is sent.
     */
    @Rule
    public final ServerData server = new ServerData();
    private final UserInfo user = new UserInfo();

    @Before
    public void fundsAndUser() throws Exception {
        // The wallet's holding page is fixed to fund 001386; here the server lists it as a
        // non-money fund of risk level 4 (money funds skip the level check).
        server.answer("fund.queryAllFundName", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"001386\","
                + "\"fundName\":\"Grand Wallet\",\"fundTypeCode\":\"1\",\"fundRiskLevel\":\"4\"}]}");
        // Per-fund configuration with the invest flag set. Both answers give level 4, so the
        // comparison sees 4 whichever source the page reads.
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"001386\","
                + "\"fundRiskLevel\":\"4\",\"transPreInfo\":{\"applyFlag\":\"1\",\"redeemFlag\":\"1\",\"investFlag\":\"1\"}}]}");
        // Loads the fund list now and idles, so that it is in place before any page asks for it.
        AllFundInfoProvider.getInstance().initAllFundInfo();
        Screens.idle();
        // Logged in, with personal info, a valid certificate, CRS and a risk test, so the tests
        // differ only in risk test and level.
        user.setHasLogin(true);
        user.setCustToken("tok-1");
        user.setHasPersonalInfo(true);
        user.setCertDateValid(true);
        user.setHasCRS(true);
        user.setRiskTest(2);
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /** An H5 page of the wallet opens its holding page through the page bridge; the user taps "invest". */
    private FragmentActivity tapInvestOnTheWallet() {
        // Saved here rather than in @Before, so that each test's changes to the user are included.
        UserManager.getInstance().saveUserInfo(user);
        // The null first argument and the local asset page are incidental: only the page's bridge
        // is used.
        H5AndNativeSkipManager.getInstance().openNormalH5Page(null, "file:///android_asset/wallet.html", "Wallet");
        Activity page = Screens.startNext();
        // Takes the platform WebView out of the container to reach the JavaScript interface
        // registered on it under the name miratia.
        WebView engine = (WebView) ((MiratiaWebView) page.findViewById(
                com.miratia.client.thh5container.app.R.id.miratiaWebView)).getWebView().getView();
        ((MiratiaWebViewJSInterface) shadowOf(engine).getJavascriptInterface("miratia")).g_openNativeView(
                "{\"type\":1,\"bundleId\":\"18706002\",\"androidClassName\":\""
                        + GrandWalletPropertyActivity.class.getName() + "\"}");
        // The bridge call above names the wallet's activity class, and the next started activity
        // is expected to be it.
        FragmentActivity wallet = (FragmentActivity) Screens.startNext();
        assertEquals(GrandWalletPropertyActivity.class, wallet.getClass());
        // The invest button; the risk checks run on this tap.
        wallet.findViewById(com.miratia.client.property.app.R.id.direct_btn).performClick();
        Screens.idle();
        return wallet;
    }

    /**
     * Takes the last fragment as the shown dialog; a ClassCastException here means the top
     * fragment is not a dialog.
     */
    private static DialogFragment shownDialog(FragmentActivity host) {
        List<Fragment> fragments = host.getSupportFragmentManager().getFragments();
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }

    @Test
    public void aFundAboveTheUsersLevelShowsTheNoticeAndBuyingOnConfirmsThenGoesOnWithTheTrade() throws Exception {
        // Level 2 against the fund's 4 leads to the notice. The auth flag and the OCR and
        // certificate answers are what the trade's own checks need after the notice.
        user.setClientRiskLevel(2);
        user.setAuthFlag("1");
        server.answer("auth.queryOcrStatus", "{\"retCode\":\"000000\",\"uploadStatus\":\"1\",\"approveStatus\":\"2\"}");
        server.answer("user.isCertDateValid", "{\"retCode\":\"000000\",\"retValue\":true}");
        FragmentActivity wallet = tapInvestOnTheWallet();

        FragmentActivity alert = (FragmentActivity) Screens.startNext();
        assertEquals(PropertyRiskAlertActivity.class, alert.getClass());
        // The full list of visible texts, in order: the back image label, the fund message naming
        // level 4 and the user's level, the user message, then the buy-now and review-again
        // buttons.
        assertEquals(Arrays.asList("Img back",
                alert.getString(R.string.buy_fund_risk, FundInfo.getRiskLeveName(4), user.getClientRiskLevelName()),
                alert.getString(R.string.buy_user_risk, user.getClientRiskLevelName()),
                alert.getString(R.string.already_knew_buy_now), alert.getString(R.string.review_again)),
                Screens.visibleTexts(alert));

        alert.findViewById(R.id.btnBuy).performClick();
        Screens.idle();
        DialogFragment confirm = shownDialog(alert);
        assertTrue(Screens.visibleTexts(confirm.getView()).contains(alert.getString(R.string.dialog_risk_alert_content)));
        // The dialog's text must be drawn over white.
        assertEquals(Color.WHITE, Screens.drawnUnder(confirm.getView().findViewById(R.id.contentTextView)));
        // The left button confirms buying on.
        confirm.getView().findViewById(R.id.leftButton).performClick();
        Screens.idle();

        // The notice closes and control returns to the wallet page.
        assertTrue(alert.isFinishing());
        // The wallet's trade goes on: its own checks run again and ask about the level once more.
        assertTrue(shownDialog(wallet) instanceof RiskTypeNotMatchDialog);
    }

    @Test
    public void anExtremelyConservativeUserCannotBuyAndIsSentToTheRiskTest() {
        // Level 0 gets the extremely conservative message, which names the fund by its listed
        // name, and the buy button turns into review again.
        user.setClientRiskLevel(0);
        tapInvestOnTheWallet();

        Activity alert = Screens.startNext();
        assertEquals(PropertyRiskAlertActivity.class, alert.getClass());
        assertTrue(Screens.visibleTexts(alert).contains(alert.getString(
                R.string.buy_fund_risk_extremely_conservative, "Grand Wallet", user.getClientRiskLevelName())));
        assertEquals(alert.getString(R.string.review_again),
                ((TextView) alert.findViewById(R.id.btnBuy)).getText().toString());
        alert.findViewById(R.id.btnBuy).performClick();

        assertTrue(alert.isFinishing());
        assertEquals(RiskTypeTestActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void withoutARiskTestTheWarningShowsAndGoTestOpensTheRiskTest() {
        // With no risk test, the wallet shows its own warning dialog and no notice activity is
        // started.
        user.setRiskTest(0);
        FragmentActivity wallet = tapInvestOnTheWallet();

        DialogFragment warning = shownDialog(wallet);
        assertTrue(warning instanceof MiratiaFirstRiskWarningDialog);
        assertTrue(Screens.visibleTexts(warning.getView()).contains(wallet.getString(R.string.first_risktest_title)));
        // OK on the warning leads to the risk test.
        warning.getView().findViewById(R.id.button_ok).performClick();
        Screens.idle();

        assertEquals(RiskTypeTestActivity.class, Screens.startNext().getClass());
    }
}
