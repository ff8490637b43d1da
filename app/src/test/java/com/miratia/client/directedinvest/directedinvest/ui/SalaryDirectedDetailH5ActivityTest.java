package com.miratia.client.directedinvest.directedinvest.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.directedinvest.widget.SelectPlanKindDialog;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewJSInterface;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * DirectedInvestApp, asked from a page for this class by name, opens the salary portfolio's H5
 * detail (the page is not fetched under Robolectric; without a key the URL carries no secret); its buy button asks
 * trans.queryTransButtonStatus and shows a closed portfolio's notice.
 */
@RunWith(RobolectricTestRunner.class)
public class SalaryDirectedDetailH5ActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    private static Activity open() {
        ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
        topic.setAndroidClassName(SalaryDirectedDetailH5Activity.class.getName());
        Bundle data = new Bundle();
        data.putBoolean("isH5AndNative", true);
        data.putSerializable("data", topic);
        data.putString("portfolio_code", "GZB001");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "18706016", data);
        return Screens.startNext();
    }

    @Test
    public void detailLoadsThePortfolioPageAndBuyShowsTheServersRefusal() throws Exception {
        server.answer("trans.queryTransButtonStatus", "{\"retCode\":\"000000\",\"transPreInfo\":{\"applyFlag\":\"0\","
                + "\"applyMsg\":\"暂停申购\",\"applyToast\":\"该组合暂不可购买\"}}");
        Screens.showToasts();
        Activity page = open();

        assertEquals(SalaryDirectedDetailH5Activity.class, page.getClass());
        String url = shadowOf(Screens.shownView(page, WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.contains("combine_fund_detail") && url.contains("fund=GZB001"));
        // the page secret is encrypted with the native key, which the key store stand-in does not hold
        assertFalse(url, url.contains("thSecret"));
        // the loaded page shows its buy bar through the bridge
        ((MiratiaWebViewJSInterface) shadowOf(Screens.shownView(page, WebView.class))
                .getJavascriptInterface("miratia")).ShowBuyButton("1");
        Screens.idle();

        page.findViewById(R.id.fundBuyButton).performClick();
        Screens.idle();

        assertArrayEquals(new Object[]{"GZB001", "1"}, server.sent("trans.queryTransButtonStatus"));
        assertTrue(Screens.visibleTexts(page).contains("暂停申购"));
        assertEquals("该组合暂不可购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreMenuOffersShareAndIntroAndIntroOpensTheSalaryIntroductionPage() throws Exception {
        Activity page = open();

        page.findViewById(R.id.moreButton).performClick();
        Screens.idle();
        DialogFragment menu = (DialogFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("dialogFragment");
        List<String> items = Screens.visibleTexts(menu.getView());
        assertTrue(items.toString(), items.contains(page.getString(R.string.share)) && items.contains(page.getString(R.string.intro)));
        // the menu's window is transparent: its items stand on a white card, each a finger high
        assertEquals(Color.WHITE, ((ColorDrawable) menu.getView().getBackground()).getColor());
        View info = menu.getView().findViewById(R.id.infoItemTextView);
        assertTrue(info.getHeight() >= 48 * page.getResources().getDisplayMetrics().density);

        Screens.tap(info);
        Activity intro = Screens.startNext();

        String url = shadowOf(Screens.shownView(intro, WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.contains("minutes_know_salary") && url.contains("fund=GZB001"));
    }

    /** The plan-kind sheet's empty area below its buttons reads its word (Empty) on 48dp and closes the sheet. */
    @Test
    public void thePlanKindSheetsEmptyAreaReadsItsWordAndClosesIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new SelectPlanKindDialog().show(host.getSupportFragmentManager(), "kind");
        Screens.idle();
        DialogFragment sheet = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("kind");

        View empty = sheet.getView().findViewById(R.id.emptyLayout);
        assertTrue(Screens.visibleTexts(empty).toString(), Screens.worded(empty, "Empty"));
        Screens.tap(empty);
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag("kind"));
    }
}
