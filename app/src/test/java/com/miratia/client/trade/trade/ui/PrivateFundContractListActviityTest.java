/*
 * Checks PrivateFundContractListActviity, the screen the private fund purchase opens first. open
 * registers the fund and protocol answers, turns on toast capture, starts the purchase and returns
 * the contract list that follows it, keeping the purchase in buy. The first test checks the rows,
 * the sign-in-order rule and the contract request; the second checks that next hands the user
 * contract id back to the purchase.
 */
package com.miratia.client.trade.trade.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The private fund purchase opens the fund's signing protocols (config.queryProtocol) for a result;
 * a row generates its contract (config.generateContract) only once the protocols before it are signed,
 * and next hands the user contract id back to the purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateFundContractListActviityTest {
    @Rule
    public final ServerData server = new ServerData();

    /**
     * Set by open; the second test uses it to deliver the list's result back to the purchase.
     */
    private Activity buy;

    private PrivateFundContractListActviity open(String protocols) throws Exception {
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\"}]}");
        // The given JSON array is spliced in as protocolInfos, so each test supplies its own rows
        // and signing states.
        server.answer("config.queryProtocol", "{\"retCode\":\"000000\",\"protocolInfo\":{\"protocolInfos\":" + protocols + "}}");
        Screens.showToasts();
        TradeParams params = new TradeParams();
        params.fundCode = "000001";
        TradeSkipInterface.toPrivateFundBuy("100000001", params);
        buy = Screens.startNext();
        return (PrivateFundContractListActviity) Screens.startNext();
    }

    @Test
    public void listsTheProtocolsAndGeneratesOnlyTheFirstUnsignedOnesContract() throws Exception {
        server.answer("config.generateContract", "{\"retCode\":\"000000\",\"userContractId\":\"UC1\"}");
        // In sort order the first row is signed (signSts 1) and the other two are not, so the
        // second row is the first unsigned one.
        PrivateFundContractListActviity list = open("[{\"title\":\"风险揭示书\",\"signSts\":\"1\",\"sort\":1},"
                + "{\"title\":\"基金合同\",\"signSts\":\"0\",\"sort\":2},{\"title\":\"补充协议\",\"signSts\":\"0\",\"sort\":3}]");

        assertArrayEquals(new Object[]{"0", "000001"}, server.sent("config.queryProtocol"));
        List<String> texts = Screens.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("风险揭示书") && texts.contains("基金合同") && texts.contains("补充协议"));
        assertTrue(texts.toString(), texts.contains(list.getString(R.string.no_sign)));
        // While unsigned rows remain, the no-sign label shows and next stays disabled.
        assertFalse(list.nextButton.isTHEnable());

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Clicking the third row while the second is unsigned sends nothing (sent returns null)
        // and toasts the sign-in-order tip.
        rows.getChildAt(2).performClick();
        Screens.idle();
        assertNull(server.sent("config.generateContract"));
        assertEquals(list.getString(R.string.signing_protocol_order_sign_tip), ShadowToast.getTextOfLatestToast());

        rows.getChildAt(1).performClick();
        Screens.idle();
        // The second row may be signed now, so its contract is requested with the fund code and
        // the row's title.
        assertArrayEquals(new Object[]{"000001", "基金合同"}, server.sent("config.generateContract"));
    }

    @Test
    public void nextWithEverythingSignedReturnsTheUserContractIdToThePurchase() throws Exception {
        PrivateFundContractListActviity list = open("[{\"title\":\"基金合同\",\"signSts\":\"1\",\"sort\":1,"
                + "\"userContractId\":\"UC9\"}]");

        list.nextButton.performClick();

        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("UC9", shadowOf(list).getResultIntent().getStringExtra(PrivateFundContractListActviity.KEY_USER_CONTRACT_ID));
        // The purchase's pending start-for-result intent is paired with the list's result so the
        // purchase receives it, and the purchase must not finish on it.
        shadowOf(buy).receiveResult(shadowOf(buy).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertFalse(buy.isFinishing());
    }
}
