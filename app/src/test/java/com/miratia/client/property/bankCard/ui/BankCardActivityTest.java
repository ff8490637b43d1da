/*
 * Opens the bank-card list through the property bundle's routing entry with a canned
 * user.queryBankCards reply. It checks that the started screen is BankCardActivity and that the
 * bank name from the reply is among its visible texts.
 */
package com.miratia.client.property.bankCard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PropertyApp type 4: the user's bank cards, listed from user.queryBankCards. */
@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void bankCardListShowsTheCardsFromTheServer() throws Exception {
        // retCode 000000 is the success code these tests use. Only bankName is asserted; the card
        // number and the two colours just fill out the record.
        server.answer("user.queryBankCards", "{\"retCode\":\"000000\",\"bankCardInfos\":["
                + "{\"bankName\":\"招商银行\",\"bankCardNo\":\"6225880012345678\",\"backgroundLight\":\"#E35D5D\",\"backgroundDark\":\"#C43C3C\"}]}");

        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_BANKCARD);
        Activity cards = Screens.startNext();

        assertEquals(BankCardActivity.class, cards.getClass());
        List<String> texts = Screens.visibleTexts(cards);
        assertTrue(texts.toString(), texts.contains("招商银行"));
    }
}
