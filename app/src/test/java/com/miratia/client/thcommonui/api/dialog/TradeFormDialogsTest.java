/*
 * Robolectric tests for the purchase screens' dialogs. The open helper starts either the common or
 * the private fund purchase for fund 000001 and returns the started screen. openedUrl reads the
 * next started intent, checks that it targets H5PageActivity and returns its target URL. One test
 * triggers the protocol link's clickable span, then checks the sheet's listed texts and which URL
 * a tapped row opens. The other clicks the bank-limit text and follows the info dialog's OK to the
 * large-remittance page.
 */
package com.miratia.client.thcommonui.api.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thh5container.ui.H5PageActivity;
import com.miratia.client.thutils.api.netenv.SLBUrl;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Dialogs of the purchase forms: the buy form's protocol link lists the server's protocols that have
 * a page (config.getFundProtocolConfig) in the operation sheet, and a tapped one opens its page; the
 * private-fund purchase's "break the bank limit" explains itself and offers the large-remittance page.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeFormDialogsTest {
    /**
     * A fresh ServerData per test instance, holding the fund and protocol replies the purchase
     * screen asks for.
     */
    @Rule
    public final ServerData server = new ServerData();

    /**
     * privateFund picks toPrivateFundBuy, otherwise toCommonFundBuy. Both pass app as the first
     * argument and a TradeParams with only fundCode set.
     */
    private static FragmentActivity open(String app, boolean privateFund) throws Exception {
        TradeParams params = new TradeParams();
        params.fundCode = "000001";
        if (privateFund) {
            TradeSkipInterface.toPrivateFundBuy(app, params);
        } else {
            TradeSkipInterface.toCommonFundBuy(app, params);
        }
        return (FragmentActivity) Screens.startNext();
    }

    /**
     * Consumes the next started intent. The URL sits two bundles deep: extra "data", then bundle
     * "datas", then the string "targetUrl".
     */
    private static String openedUrl() {
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5PageActivity.class.getName(), page.getComponent().getClassName());
        return page.getBundleExtra("data").getBundle("datas").getString("targetUrl");
    }

    @Test
    public void theProtocolLinkListsTheProtocolsWithAPageAndOpensTheTappedOne() throws Exception {
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\"}]}");
        // Three protocols, and the middle one has no url. The sheet is expected to list only the
        // first and third, between the title and the cancel text.
        server.answer("config.getFundProtocolConfig", "{\"retCode\":\"000000\",\"checksboxFlag\":true,\"protocolMaps\":["
                + "{\"title\":\"《基金合同》\",\"url\":\"https://h5.example.invalid/contract.html\"},"
                + "{\"title\":\"《风险揭示书》\"},"
                + "{\"title\":\"《招募说明书》\",\"url\":\"https://h5.example.invalid/prospectus.html\"}]}");
        // The common (non-private) purchase form.
        FragmentActivity buy = open("100000001", false);

        TextView link = buy.findViewById(com.miratia.client.trade.R.id.contract_tv);
        Spanned text = (Spanned) link.getText();
        // Calls the first ClickableSpan in contract_tv's text directly, the way a tap on the link
        // would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        Screens.idle();

        // Found by the tag "OperationBottomDialog".
        DialogFragment sheet = (DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("OperationBottomDialog");
        // Exact list: the sheet title, the two protocols that have a url, and the cancel text, in
        // that order.
        List<String> texts = Screens.visibleTexts(sheet.getView());
        assertEquals(Arrays.asList(buy.getString(com.miratia.client.trade.R.string.protocol_contract_dialog_title),
                "《基金合同》", "《招募说明书》", buy.getString(com.miratia.client.trade.R.string.bonus_tips_dialog_cancel)), texts);
        ((RecyclerView) sheet.getView().findViewById(R.id.operation_list_view)).getChildAt(1).performClick();
        // Lets the click's work run before the started intent is read.
        Screens.idle();
        // List child 1 is the second listed protocol, which is the server's third entry, so its
        // url is the one expected.
        assertEquals("https://h5.example.invalid/prospectus.html", openedUrl());
        assertNull(buy.getSupportFragmentManager().findFragmentByTag("OperationBottomDialog"));
    }

    @Test
    public void breakingTheBankLimitOffersTheLargeRemittancePage() throws Exception {
        // The private fund purchase. No replies are registered in this test.
        FragmentActivity buy = open("100000001", true);

        // breakBankLimitTv raises the info dialog, found by the tag "smart_subscribe_info_dialog".
        buy.findViewById(com.miratia.client.trade.R.id.breakBankLimitTv).performClick();
        Screens.idle();

        DialogFragment info = (DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("smart_subscribe_info_dialog");
        // Both the dont_consider and the try_big_money texts must be present.
        assertTrue(Screens.visibleTexts(info.getView()).containsAll(Arrays.asList(
                buy.getString(com.miratia.client.trade.R.string.dont_consider),
                buy.getString(com.miratia.client.trade.R.string.try_big_money))));
        // The dialog's OK comes from the trade module's R, not this module's.
        info.getView().findViewById(com.miratia.client.trade.R.id.button_ok).performClick();
        Screens.idle();
        // The opened page must be exactly SLBUrl.LARGE_REMITTANCE_ENTRANCE, and the dialog must be
        // gone.
        assertEquals(SLBUrl.LARGE_REMITTANCE_ENTRANCE, openedUrl());
        assertNull(buy.getSupportFragmentManager().findFragmentByTag("smart_subscribe_info_dialog"));
    }
}
