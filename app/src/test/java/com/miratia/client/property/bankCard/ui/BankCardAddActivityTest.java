package com.miratia.client.property.bankCard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PropertyApp type 7: adding a bank card; confirming without a valid card number shows the check's message. */
@RunWith(RobolectricTestRunner.class)
public class BankCardAddActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void confirmWithoutACardNumberShowsTheCardNumberMessage() {
        PropertySkipInterface.toBankCardAdd("100000001");
        Activity add = Screens.startNext();
        assertEquals(BankCardAddActivity.class, add.getClass());

        add.findViewById(R.id.btnConfirm).performClick();
        Screens.idle();

        List<String> texts = Screens.visibleTexts(add);
        assertTrue(texts.toString(), texts.contains("请输入正确的银行卡号"));
    }

    @Test
    public void theTipOpensTheCardTypeNoteAndOkClosesIt() {
        PropertySkipInterface.toBankCardAdd("100000001");
        FragmentActivity add = (FragmentActivity) Screens.startNext();

        add.findViewById(R.id.imgTip).performClick();
        Screens.idle();
        DialogFragment types = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("bankCardTypeDialog");
        assertTrue(types.getDialog().isShowing());

        types.getView().findViewById(R.id.tvOk).performClick();
        Screens.idle();
        assertNull(add.getSupportFragmentManager().findFragmentByTag("bankCardTypeDialog"));
    }
}
