/*
 * Drives the trade pre-checks against a Robolectric FragmentActivity. Each test stores a UserInfo
 * in the UserManager singleton, calls a check helper and drains the main looper, then treats the
 * newest fragment in the activity's manager as the dialog that check raised. The risk check's two
 * lambdas set the continued and abandoned flags, so a click on its dialog's buttons can be traced
 * to the trade's callbacks. The saved user is cleared after every test so it cannot reach the next
 * one.
 */
package com.miratia.client.thcommonui.api.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.testing.Screens;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.risk.MiratiaFirstRiskWarningDialog;
import com.miratia.client.thcommonui.api.risk.PropertyRiskAlertContinueBuyLisnterContainer;
import com.miratia.client.thcommonui.api.risk.RiskTestOverDueDialog;
import com.miratia.client.thcommonui.api.risk.RiskTypeNotMatchDialog;
import com.miratia.client.thutils.api.user.UserManager;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The checks a trade runs before it opens: the user's risk test (none, expired, level against the
 * fund's) and the identity / trade-password checks, each reaching its dialog and the dialog's buttons
 * reaching the trade's listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckHelpersTest {
    /**
     * Built through setup(), so the activity is resumed and its fragment manager can commit
     * dialogs at once.
     */
    private FragmentActivity host;
    private FragmentManager fm;
    /**
     * JUnit 4 makes a new instance per test, so every test starts from a default UserInfo and
     * edits it before it is saved.
     */
    private final UserInfo user = new UserInfo();
    /**
     * Set only by the lambdas handed to checkRisk in check.
     */
    private boolean continued;
    private boolean abandoned;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fm = host.getSupportFragmentManager();
    }

    @After
    public void logOut() {
        // UserManager is a process-wide singleton, so without this a user saved by one test would
        // still be there for the next.
        UserManager.getInstance().clearUserInfo();
    }

    private boolean check(String fundRisk) {
        // The user is saved again on every call, so edits made between two calls take effect; the
        // third test relies on this when it checks twice.
        UserManager.getInstance().saveUserInfo(user);
        boolean passed = CheckRiskHelper.getInstance().checkRisk("000961", "稳健基金", null, fundRisk, fm,
                () -> continued = true, () -> abandoned = true);
        // Drains the looper so a dialog the helper committed is attached before shownDialog reads
        // the fragment list.
        Screens.idle();
        return passed;
    }

    private DialogFragment shownDialog() {
        // The last entry is taken as the newest dialog; a non-dialog fragment there would fail the
        // cast, and an empty list fails with the message instead.
        List<Fragment> fragments = fm.getFragments();
        assertFalse("no dialog shown", fragments.isEmpty());
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }

    @Test
    public void withoutARiskTestTheFirstTestWarningShows() {
        // With riskTest at 0 the first-test warning is expected even though the fund's level, 4,
        // is not compared.
        user.setRiskTest(0);

        assertFalse(check("4"));
        assertTrue(shownDialog() instanceof MiratiaFirstRiskWarningDialog);
    }

    @Test
    public void anExpiredRiskTestShowsTheOverdueDialog() {
        // A riskTest of 99 is expected to give the overdue dialog even for a level-2 fund below
        // the user's level 3.
        user.setRiskTest(99);
        user.setClientRiskLevel(3);

        assertFalse(check("2"));
        assertTrue(shownDialog() instanceof RiskTestOverDueDialog);
    }

    @Test
    public void aFundAboveTheUsersLevelAsksAndContinueReachesTheTrade() {
        user.setRiskTest(2);
        user.setClientRiskLevel(3);
        // Equal levels pass: a level-3 user with a level-3 fund gets true, while level 4 on the
        // next call is one above and raises the mismatch dialog.
        assertTrue(check("3"));

        assertFalse(check("4"));
        DialogFragment dialog = shownDialog();
        assertTrue(dialog instanceof RiskTypeNotMatchDialog);
        // The fund name passed to checkRisk must appear in the dialog's text.
        assertTrue(Screens.visibleTexts(dialog.getView()).toString().contains("稳健基金"));
        dialog.getView().findViewById(R.id.button_ok).performClick();
        // Fake time is moved 600 ms instead of only draining, so a continue callback posted with a
        // delay of up to that long still runs before continued is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(continued);
    }

    @Test
    public void aConservativeUserCannotBuyAndGivingUpReachesTheAbandon() {
        user.setRiskTest(2);
        // At client level 0 even a level-2 fund is refused, and the cancel button reads as giving
        // up the purchase.
        user.setClientRiskLevel(0);

        assertFalse(check("2"));
        DialogFragment dialog = shownDialog();
        assertEquals(host.getString(R.string.giveup_buy),
                ((android.widget.TextView) dialog.getView().findViewById(R.id.button_cancel)).getText().toString());
        dialog.getView().findViewById(R.id.button_cancel).performClick();
        Screens.idle();
        assertTrue(abandoned);
        // Giving up must call only the abandon lambda, never the continue one.
        assertFalse(continued);
    }

    @Test
    public void anUnverifiedUserGetsTheAuthTipAndNoTradePasswordItsTip() {
        // Both flags are "0", so isAuth and hasTraderPWD each return false and raise their tips.
        user.setAuthFlag("0");
        user.setTpwdFlag("0");
        UserManager.getInstance().saveUserInfo(user);

        assertFalse(CheckAuthHelper.getInstance().isAuth(host));
        Screens.idle();
        assertTrue(Screens.visibleTexts(shownDialog().getView())
                .contains(host.getString(R.string.auth_tip_dialog_content)));

        // The auth tip is not dismissed, so the trade-password tip is found only because it is the
        // newest fragment.
        assertFalse(CheckAuthHelper.getInstance().hasTraderPWD(host));
        Screens.idle();
        assertTrue(Screens.visibleTexts(shownDialog().getView())
                .contains(host.getString(R.string.set_trade_pwd_alert)));
    }

    @Test
    public void theAuthTipStaysOnTheBackKey() {
        user.setAuthFlag("0");
        UserManager.getInstance().saveUserInfo(user);
        assertFalse(CheckAuthHelper.getInstance().isAuth(host));
        Screens.idle();
        DialogFragment tip = shownDialog();

        // Back is sent to the Dialog itself; the tip must stay added and showing, so it can't be
        // closed this way.
        tip.getDialog().onBackPressed();
        Screens.idle();

        assertTrue(tip.isAdded());
        assertTrue(tip.getDialog().isShowing());
    }

    @Test
    public void missingPersonalThenTaxInfoEachShowItsDialog() {
        user.setHasPersonalInfo(false);
        UserManager.getInstance().saveUserInfo(user);

        assertFalse(CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(fm));
        Screens.idle();
        assertTrue(Screens.visibleTexts(shownDialog().getView())
                .contains(host.getString(R.string.personinfo_dialog_tip)));
        // The personal-info dialog is removed first, so that shownDialog then finds the tax dialog
        // and not the old one.
        shownDialog().dismissAllowingStateLoss();
        Screens.idle();

        user.setHasPersonalInfo(true);
        UserManager.getInstance().saveUserInfo(user);
        // No tax flag is set, so with personal info present a default UserInfo is still expected
        // to fail on tax info.
        assertFalse(CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(fm));
        Screens.idle();
        assertTrue(Screens.visibleTexts(shownDialog().getView())
                .contains(host.getString(R.string.taxinfo_dialog_tip)));
    }
}
