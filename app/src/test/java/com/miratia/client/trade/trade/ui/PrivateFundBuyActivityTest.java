/*
 * Checks through Robolectric that the private fund skip starts PrivateFundBuyActivity with the
 * fund from the canned config.queryFundInfo answer. It also checks that the break-bank-limit link
 * opens an info dialog whose confirm starts a web page. Neither test logs a user in.
 */
package com.miratia.client.trade.trade.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.trade.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TradeApp type 8 opens the private fund purchase, whose fund comes from config.queryFundInfo; its
 * break-bank-limit link explains on an InfoDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateFundBuyActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void purchaseShowsTheFundTheServerDescribes() throws Exception {
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\",\"applyPerMaxAmt\":\"50000\"}]}");
        TradeParams params = new TradeParams();
        params.fundCode = "000001";

        TradeSkipInterface.toPrivateFundBuy("100000001", params);
        // startNext returns the activity the skip started, whose class is checked before its
        // texts.
        Activity buy = Screens.startNext();

        assertEquals(PrivateFundBuyActivity.class, buy.getClass());
        List<String> texts = Screens.visibleTexts(buy);
        assertTrue(texts.toString(), texts.contains("稳健增长混合(000001)"));
    }

    @Test
    public void breakBankLimitExplainsOnAnInfoDialogWhoseConfirmOpensLargeRemittance() throws Exception {
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\"}]}");
        TradeParams params = new TradeParams();
        params.fundCode = "000001";
        TradeSkipInterface.toPrivateFundBuy("100000001", params);
        // Two activities start in turn, the purchase and then the contract list it opens; the test
        // keeps the purchase and acts on its views.
        FragmentActivity buy = (FragmentActivity) Screens.startNext();
        Screens.startNext(); // the contract list the purchase opens first

        buy.findViewById(R.id.breakBankLimitTv).performClick();
        Screens.idle();
        // The dialog is found by the tag smart_subscribe_info_dialog in the purchase's support
        // fragment manager, and both its title and the try-big-money text must be present.
        DialogFragment info = (DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("smart_subscribe_info_dialog");
        List<String> texts = Screens.visibleTexts(info.getView());
        assertTrue(texts.toString(), texts.contains(buy.getString(R.string.break_bank_limit_title1))
                && texts.contains(buy.getString(R.string.try_big_money)));

        // Confirming starts another activity, and the URL last loaded into its WebView need only
        // contain large_remittance.
        info.getView().findViewById(R.id.button_ok).performClick();
        Activity h5 = Screens.startNext();
        String url = shadowOf(Screens.shownView(h5, WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.contains("large_remittance"));
    }
}
