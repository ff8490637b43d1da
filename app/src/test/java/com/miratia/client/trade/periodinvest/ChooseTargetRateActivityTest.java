/*
 * Drives the target-rate page under Robolectric: open() sends a native topic through the skip
 * manager and takes the activity it starts, while the ServerData rule gives canned replies for
 * invest.targetRecommendInfos. Each test registers its reply before opening, because the page asks
 * for recommendations as it starts. Tests then read the visible texts, click controls and run
 * pending work with Screens.idle. Last, they check the next started activity or the dialog that is
 * shown.
 */
package com.miratia.client.trade.periodinvest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.trade.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A native topic with the route key "choose_target_rate" opens the target-rate page: the rates and
 * the funds recommended for the default rate from invest.targetRecommendInfos; next step asks a
 * guest to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseTargetRateActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    /**
     * Builds the nested topic entity, where each inner level needs an outer instance. The topic is
     * marked native so the skip manager routes by the "choose_target_rate" key. The landing class
     * is asserted here, so a routing change fails at this point and not later in the test.
     */
    private static Activity open() {
        ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
        topic.setType(H5AndNativeSkipManager.SKIP_TYPE_NATIVE);
        topic.setAndroidClassName("choose_target_rate");
        H5AndNativeSkipManager.getInstance().topicListSkip(topic);
        Activity page = Screens.startNext();
        assertEquals(ChooseTargetRateActivity.class, page.getClass());
        return page;
    }

    @Test
    public void showsTheDefaultRatesFundsAndNextAsksAGuestToLogIn() throws Exception {
        // allRecommendFunds is keyed by the rate as a string. With rateDefault 8, the page shows
        // the list under "8": one fund with its probability text "83%".
        server.answer("invest.targetRecommendInfos", "{\"retCode\":\"000000\",\"rateMin\":4,\"rateMax\":12,"
                + "\"rateDefault\":8,\"allRecommendFunds\":{\"8\":{\"recommendList\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"probability\":\"83%\",\"maxProbabilityFlag\":true}]}}}");

        Activity page = open();
        List<String> texts = Screens.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains("稳健增长混合") && texts.contains("83%"));
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.next_step)));

        // No user is saved in this class, so clicking next is expected to start an activity from a
        // ".userlogin." package. Screens.idle lets posted work run before the started intent is
        // read.
        page.findViewById(R.id.sure_btn).performClick();
        Screens.idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next.getComponent().getClassName().contains(".userlogin."));
    }

    @Test
    public void aRateWithNoRecommendedFundSelectsNoneOfItsFunds() throws Exception {
        // Under rate 8, fund 000002 has maxProbabilityFlag true. Every fund under "9" has false,
        // so moving to 9 leaves no fund selected.
        server.answer("invest.targetRecommendInfos", "{\"retCode\":\"000000\",\"rateMin\":4,\"rateMax\":12,"
                + "\"rateDefault\":8,\"allRecommendFunds\":{\"8\":{\"recommendList\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"maxProbabilityFlag\":false},{\"fundCode\":\"000002\",\"fundName\":\"货币A\","
                + "\"maxProbabilityFlag\":true}]},\"9\":{\"recommendList\":[{\"fundCode\":\"000005\",\"fundName\":\"债券C\","
                + "\"maxProbabilityFlag\":false},{\"fundCode\":\"000006\",\"fundName\":\"债券D\",\"maxProbabilityFlag\":false}]}}}");
        ChooseTargetRateActivity page = (ChooseTargetRateActivity) open();

        // onSelected(9f) is called directly, and 9 matches the reply key "9". Next, clicked with
        // no fund selected, must start nothing, so getNextStartedActivity returns null.
        page.onSelected(9f);
        Screens.idle();
        page.findViewById(R.id.sure_btn).performClick();
        Screens.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void explainShowsTheServersCalculationRulesInItsDialog() throws Exception {
        // This reply carries only the two description strings and no funds. The explain dialog is
        // expected to show both texts unchanged.
        server.answer("invest.targetRecommendInfos", "{\"retCode\":\"000000\",\"rateMin\":4,\"rateMax\":12,"
                + "\"rateDefault\":8,\"probabilityDesc\":\"按近十年数据测算\",\"dataSourceDesc\":\"数据来源：万得\"}");
        Activity page = open();

        // the explain control shows its word below the top bar, and a finger's tap reaches it
        assertTrue(Screens.visibleTexts(page).contains("Explain iv"));
        Screens.tap(page.findViewById(R.id.explain_iv));

        // The dialog is taken as the first support fragment, so this relies on no other fragment
        // being attached to the page at this point.
        DialogFragment explain = (DialogFragment) ((FragmentActivity) page).getSupportFragmentManager().getFragments().get(0);
        assertEquals(TargetRateExplainDialogFragment.class, explain.getClass());
        List<String> texts = Screens.visibleTexts(explain.getView());
        assertTrue(texts.toString(), texts.contains("按近十年数据测算") && texts.contains("数据来源：万得"));
        // the window is transparent: the content stands on the layout's white card
        assertTrue(Screens.drawn(explain.getView()));
        assertEquals(Color.WHITE, ((ColorDrawable) explain.getView().getBackground()).getColor());
    }

    @Test
    public void failedRecommendCallShowsTheNetErrorView() {
        // No reply is registered for invest.targetRecommendInfos, so the call is expected to fail
        // and the page to show NetErrorView in place of its content.
        assertNotNull(Screens.shownView(open(), NetErrorView.class));
    }
}
