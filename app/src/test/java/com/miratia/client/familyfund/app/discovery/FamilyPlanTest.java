/*
 * Robolectric tests of the discovery page's pension and education plans. Before each test, a
 * logged-in user is saved and the fund catalogue is answered and loaded through
 * AllFundInfoProvider. openPlan then goes from the splash to the plan, whose assets.queryAssets
 * request carries the token and that plan's fund code ("000909" for education, "000808" for
 * pension). Each test registers its answers before calling openPlan and checks what the plan shows
 * or lets the user do.
 */
package com.miratia.client.familyfund.app.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.FamilyFundSkipInterface;
import com.miratia.client.familyfund.app.DiscoveryID;
import com.miratia.client.familyfund.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.DiscoveryInfo;
import com.miratia.client.thrpcservice.api.dataManager.AllFundInfoProvider;
import com.miratia.client.thutils.api.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The discovery page's pension and education plans: their splash, then the plan with the user's holding. */
@RunWith(RobolectricTestRunner.class)
public class FamilyPlanTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logInWithTheFundCatalogue() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-8");
        user.setHasLogin(true);
        // The same user is read back and extended by the buy test, so it must be saved here.
        UserManager.getInstance().saveUserInfo(user);
        // the catalogue the program loads at start; modules 8 and 9 name the two plans' funds
        server.answer("fund.queryAllFundName", "{\"retCode\":\"000000\",\"fundInfos\":["
                + "{\"fundCode\":\"000808\",\"fundName\":\"Silver Years Pension\",\"moduleName\":\"8\",\"fundStatus\":\"0\"},"
                + "{\"fundCode\":\"000909\",\"fundName\":\"Bright Future Education\",\"moduleName\":\"9\",\"fundStatus\":\"0\"}]}");
        // The load is started and then idled, so the catalogue is in place before any test opens a
        // plan.
        AllFundInfoProvider.getInstance().initAllFundInfo();
        Screens.idle();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Builds a DiscoveryInfo with the id and title, opens it through the skip interface, asserts
     * that the splash shows that title, taps its start button, and returns the plan activity that
     * follows. Any answers the plan needs must already be registered.
     */
    private Activity openPlan(String id, String title) {
        DiscoveryInfo info = new DiscoveryInfo();
        info.setmId(id);
        info.setmTitle(title);
        FamilyFundSkipInterface.toDiscoveryBundle("100000001", info);
        Activity splash = Screens.startNext();
        assertEquals(DiscoverySplashPlanActivity.class, splash.getClass());
        assertTrue(Screens.visibleTexts(splash).contains(title));
        splash.findViewById(R.id.button_start).performClick();
        return Screens.startNext();
    }

    @Test
    public void educationPlanShowsTheHoldingOfItsFund() throws Exception {
        server.answer("assets.queryAssets", "{\"retCode\":\"000000\",\"assestsInfos\":[{\"fundCode\":\"000909\","
                + "\"dayReturn\":\"1.20\",\"positionReturn\":\"35.50\",\"positionValue\":\"1000.50\",\"perfund\":\"2.25\","
                + "\"positionShare\":\"980.00\"}]}");

        Activity plan = openPlan(DiscoveryID.EDUCATION_PLAN, "Education plan");

        assertEquals(EducationPlanActivity.class, plan.getClass());
        // Argument 0 of the holdings request is the token saved in setup, and argument 1 is the
        // education fund's code.
        assertEquals("tok-8", server.sent("assets.queryAssets")[0]);
        assertEquals("000909", server.sent("assets.queryAssets")[1]);
        String texts = Screens.visibleTexts(plan).toString();
        assertTrue(texts, texts.contains("Bright Future Education"));
        // 1002.75 is not any single field of the answer; the screen works it out from the
        // holding's fields.
        assertTrue(texts, texts.contains("1002.75"));
        assertTrue(texts, texts.contains("35.50"));
    }

    @Test
    public void aBuyAmountCutBackToALonePointIsNotPaid() throws Exception {
        // Extends the user saved in setup with the authentication, trade-password, personal-info,
        // certificate, CRS and risk fields, then saves it again before the plan opens.
        UserInfo user = UserManager.getInstance().getUserInfo();
        user.setAuthFlag("1");
        user.setTpwdFlag("1");
        user.setHasPersonalInfo(true);
        user.setCertDateValid(true);
        user.setHasCRS(true);
        user.setRiskTest(2);
        user.setClientRiskLevel(5);
        UserManager.getInstance().saveUserInfo(user);
        server.answer("assets.queryAssets", "{\"retCode\":\"000000\",\"assestsInfos\":[]}");
        // The fund has a minimum amount of 10 and risk level 2, under the client's level 5.
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000808\","
                + "\"fundName\":\"Silver Years Pension\",\"fundStatus\":\"0\",\"fundApplyMinAmt\":\"10\",\"fundRiskLevel\":\"2\"}]}");
        server.answer("user.queryBankCards", "{\"retCode\":\"000000\",\"bankCardInfos\":[{\"channelId\":\"6001\","
                + "\"bankId\":\"308\",\"bankName\":\"CM Bank\",\"cardNo\":\"6225880011112222\",\"isAvailable\":\"1\"}]}");
        Activity plan = openPlan(DiscoveryID.PENTION_PLAN, "Pension plan");

        // The store button opens the amount panel; its editText and btn ids come from the common
        // UI R.
        plan.findViewById(R.id.button_store).performClick();
        Screens.idle();
        EditText amount = plan.findViewById(com.miratia.client.thcommonui.api.R.id.editText);
        TextView pay = plan.findViewById(com.miratia.client.thcommonui.api.R.id.btn);
        // the user types ".5", then deletes the 5; the button still reads pay
        amount.setText(".5");
        // Worked example: ".5" with the range 1 to 2 deleted leaves ".".
        amount.getText().delete(1, 2);
        assertEquals("Pay", pay.getText().toString());
        pay.performClick();
        Screens.idle();

        // nothing to pay: the panel stays with its text
        assertTrue(Screens.drawn(amount));
        // The panel is still drawn and keeps ".", so the click neither paid nor cleared the text.
        assertEquals(".", amount.getText().toString());
    }

    @Test
    public void pensionPlanWithoutHoldingsShowsZerosAndCannotSell() throws Exception {
        // An empty holdings list, so there is nothing to sum or sell.
        server.answer("assets.queryAssets", "{\"retCode\":\"000000\",\"assestsInfos\":[]}");

        Activity plan = openPlan(DiscoveryID.PENTION_PLAN, "Pension plan");

        assertEquals(PensionPlanActivity.class, plan.getClass());
        // Argument 1 is the pension fund's code from the catalogue.
        assertEquals("000808", server.sent("assets.queryAssets")[1]);
        assertTrue(Screens.visibleTexts(plan).contains("Silver Years Pension"));
        // With no holdings, the total shows "0.00".
        assertEquals("0.00", ((android.widget.TextView) plan.findViewById(R.id.textview_summary_value_total)).getText().toString());
        assertTrue(!plan.findViewById(R.id.button_sell).isEnabled());
    }
}
