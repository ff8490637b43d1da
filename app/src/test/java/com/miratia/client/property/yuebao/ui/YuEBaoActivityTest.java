/*
 * Robolectric tests of the Yuebao wallet screen, opened through PropertySkipInterface, with the
 * service answers each test needs registered on ServerData. Before each test a user with the yeb
 * and link flags set is saved, and after each test that user is cleared. The tests check the
 * formatted assets and apply-page text, the limit dialog that opens when recharge is tapped at the
 * limit, the screens reached from trade history and the assets-proof entry, the error label shown
 * when the assets query has no answer, and the back control.
 */
package com.miratia.client.property.yuebao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.miratia.client.R;

import com.miratia.app.ifinance.share.req.transaction.TransPageReq;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PropertyApp type 3: the Yuebao wallet, its assets from assets.queryYebAssets and its state. */
@RunWith(RobolectricTestRunner.class)
public class YuEBaoActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logInALinkedUser() {
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setYebFlag("1");
        user.setLinkFlag("1");
        UserManager.getInstance().saveUserInfo(user);
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void walletShowsTheAssetsAndTheApplyPage() throws Exception {
        // A positionValue of 12345.678 is shown grouped and rounded to two places, as 12,345.68.
        server.answer("assets.queryYebAssets", "{\"retCode\":\"000000\",\"assestsInfos\":[{\"positionValue\":\"12345.678\"}]}");
        // The yebUsers text is expected on screen exactly as the answer gives it.
        server.answer("page.getYebApplyPage", "{\"retCode\":\"000000\",\"yebUsers\":\"已有1.2亿人在用\"}");
        server.answer("config.queryYebCanApplySts", "{\"retCode\":\"000000\",\"canApplySts\":0}");

        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_YEB);
        Activity wallet = Screens.startNext();

        assertEquals(YuEBaoActivity.class, wallet.getClass());
        List<String> texts = Screens.visibleTexts(wallet);
        assertTrue(texts.toString(), texts.contains("余额宝"));
        assertTrue(texts.toString(), texts.contains("12,345.68"));
        assertTrue(texts.toString(), texts.contains("已有1.2亿人在用"));
        assertTrue(texts.toString(), texts.contains(wallet.getString(R.string.start_save)));
    }

    @Test
    public void atTheDepositLimitRechargeShowsTheLimitInstead() throws Exception {
        // A yebDepositLimit of 10000 with 10000 already held puts the wallet at its limit; the
        // yebDepositLimitDesc text is what the dialog must show.
        server.answer("assets.queryYebAssets", "{\"retCode\":\"000000\",\"yebDepositLimit\":\"10000\","
                + "\"yebDepositLimitDesc\":\"已达存入上限1万元\",\"assestsInfos\":[{\"positionValue\":\"10000\"}]}");
        server.answer("config.queryYebCanApplySts", "{\"retCode\":\"000000\",\"canApplySts\":0}");
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_YEB);
        Activity wallet = Screens.startNext();
        assertTrue(Screens.visibleTexts(wallet).contains(wallet.getString(R.string.pause_restore)));

        // At the limit, tapping recharge shows the dialog tagged yebLimitDialog and starts no
        // activity, so startNext returns null below.
        wallet.findViewById(com.miratia.client.property.app.R.id.btnRecharge).performClick();
        Screens.idle();

        DialogFragment dialog = (DialogFragment) ((FragmentActivity) wallet).getSupportFragmentManager()
                .findFragmentByTag("yebLimitDialog");
        assertTrue(Screens.visibleTexts(dialog.getDialog().getWindow().getDecorView()).contains("已达存入上限1万元"));
        assertNull(Screens.startNext());
    }

    @Test
    public void tradeHistoryOpensTheYuebaoRecordsAndTheEntryTheAssetsProof() throws Exception {
        // An empty transInfos list is enough for the record screen to open.
        server.answer("trans.queryTransByPage", "{\"retCode\":\"000000\",\"transInfos\":[]}");
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_YEB);
        Activity wallet = Screens.startNext();

        wallet.findViewById(com.miratia.client.property.app.R.id.trade_history).performClick();
        assertEquals(TransactionRecordActivity.class, Screens.startNext().getClass());
        // Element 0 of the recorded arguments is the TransPageReq, and reaching the records from
        // the wallet sets its type to "0".
        assertEquals("0", ((TransPageReq) server.sent("trans.queryTransByPage")[0]).type);

        // The assets-proof entry opens YebAssetsProvideActivity, which must show the
        // yeb_assets_provide text.
        wallet.findViewById(com.miratia.client.property.app.R.id.yebAssetsProvideView).performClick();
        Activity proof = Screens.startNext();
        assertEquals(YebAssetsProvideActivity.class, proof.getClass());
        assertTrue(Screens.visibleTexts(proof).contains(proof.getString(com.miratia.client.property.app.R.string.yeb_assets_provide)));
    }

    @Test
    public void aFailedAssetsQueryShowsTheErrorLabel() {
        // No assets.queryYebAssets answer is registered here, and the wallet is expected to fall
        // back to its error label.
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_YEB);
        Activity wallet = Screens.startNext();

        assertTrue(Screens.visibleTexts(wallet).contains(wallet.getString(R.string.yeb_assets_error_label)));
    }

    @Test
    public void theBackControlShowsItsWordAndATapLeaves() throws Exception {
        // A minimal assets answer, positionValue 1, is registered so that the assets query returns
        // data.
        server.answer("assets.queryYebAssets", "{\"retCode\":\"000000\",\"assestsInfos\":[{\"positionValue\":\"1\"}]}");
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_YEB);
        Activity wallet = Screens.startNext();

        android.view.View back = wallet.findViewById(com.miratia.client.property.app.R.id.action_bar_back);
        // The back control must be drawn and its label "Action bar back" must be among the visible
        // texts; a tap on it must finish the wallet.
        assertTrue(Screens.drawn(back));
        assertTrue(Screens.visibleTexts(wallet).contains("Action bar back"));
        Screens.tap(back);
        assertTrue(wallet.isFinishing());
    }
}
