/*
 * Robolectric tests of the family-fund home, opened through FamilyFundSkipInterface.toFamilyFund
 * with a canned page.getHomeFinancePage answer. One test checks the total assets, both
 * sub-accounts' texts, and that the first row starts the love-fund SplashActivity. The other
 * checks that a refused answer's retMsg becomes the latest toast.
 */
package com.miratia.client.familyfund.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miratia.client.bundleskip.api.FamilyFundSkipInterface;
import com.miratia.client.familyfund.app.familyfund.ui.FamilyFundActivity;
import com.miratia.client.lovefund.lovefund.ui.SplashActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The family-fund app (18706006) opens its home on type 11, filled from page.getHomeFinancePage. */
@RunWith(RobolectricTestRunner.class)
public class FamilyFundScreensTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void familyFundTypeOpensTheHomeWithTheServersAssets() throws Exception {
        // The two sub-accounts differ: the first, with accountStatus 0, has a productDesc, and the
        // second, with status 1, has a positionValue and operationWords with operationOpenFlag 1.
        // The test expects the first one's description and the second one's "Top up".
        server.answer("page.getHomeFinancePage",
                "{\"retCode\":\"000000\",\"allAssetsNum\":\"12,345.67\",\"subAccountItems\":["
                        + "{\"subAccountName\":\"Love fund\",\"accountStatus\":0,\"productDesc\":\"Save for the one you love\"},"
                        + "{\"subAccountName\":\"Parent fund\",\"accountStatus\":1,\"positionValue\":\"800.00\","
                        + "\"operationOpenFlag\":1,\"operationWords\":\"Top up\"}]}");

        FamilyFundSkipInterface.toFamilyFund("100000001");
        Activity home = Screens.startNext();

        assertEquals(FamilyFundActivity.class, home.getClass());
        // The total is shown exactly as sent, comma included.
        assertEquals("12,345.67", ((TextView) home.findViewById(R.id.family_fund_assets_value_tv)).getText().toString());
        List<String> texts = Screens.visibleTexts(home);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Love fund", "Save for the one you love",
                "Parent fund", "Top up")));

        // The first sub-account's row opens the love fund (first launch: its splash).
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // The holder exists only once the list has laid out row 0; a null here would throw before
        // the click.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(SplashActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void aRefusedHomeRequestShowsTheServersMessage() throws Exception {
        // The retCode is not the one the other answers use, and retMsg carries the text the user
        // should see.
        server.answer("page.getHomeFinancePage", "{\"retCode\":\"100001\",\"retMsg\":\"Service paused\"}");
        // Called before the screen starts, so it is in effect when the refused answer arrives.
        Screens.showToasts();

        FamilyFundSkipInterface.toFamilyFund("100000001");
        Screens.startNext();

        assertEquals("Service paused", ShadowToast.getTextOfLatestToast());
    }
}
