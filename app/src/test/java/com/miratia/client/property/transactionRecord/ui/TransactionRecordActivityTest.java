/*
 * Robolectric tests for the transaction record page, opened through
 * PropertySkipInterface.toTradeList. The page holds a fragment per category, each with child
 * fragments per record type. The tests check the first page query, paging with load-more, retry
 * after a failure, opening a chosen tab, the error view and the filter row. A logged-in user is
 * saved before each test and cleared after it.
 */
package com.miratia.client.property.transactionRecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.miratia.app.ifinance.share.req.transaction.TransPageReq;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thutils.api.user.UserManager;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * PropertyApp type 2: the transaction records, a page per category and in it a tab per record type;
 * only the tab on show asks trans.queryTransByPage.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionRecordActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void walletRecordsShowTheFirstPageFromTheServer() throws Exception {
        server.answer("trans.queryTransByPage", "{\"retCode\":\"000000\",\"transInfos\":[{\"displayName\":\"弘运宝A转入\","
                + "\"displayValue\":\"1,000.00元\",\"displayTime\":\"2024-03-01 10:00\",\"displayResult\":\"转入成功\"}]}");

        PropertySkipInterface.toTradeList("100000001");
        Activity records = Screens.startNext();
        // let a frame pass, so the list lays out the rows that arrived after the screen opened
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertEquals(TransactionRecordActivity.class, records.getClass());
        List<String> texts = Screens.visibleTexts(records);
        // Besides the fetched row, the category, product and both default filter labels must be
        // shown.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("钱包", "弘运宝A", "全部类型", "全部时间")));
        assertTrue(texts.toString(), texts.contains("弘运宝A转入"));
        assertTrue(texts.toString(), texts.contains("1,000.00元"));
        assertTrue(texts.toString(), texts.contains("转入成功"));
        TransPageReq req = (TransPageReq) server.sent("trans.queryTransByPage")[0];
        // With no category given, the request uses type "6", starts at pageNum 1 and leaves
        // category null.
        assertEquals("6", req.type);
        assertEquals(Integer.valueOf(1), req.pageNum);
        assertNull(req.getCategory());
    }

    @Test
    public void loadingMoreAppendsTheNextPageUntilAnEmptyOne() throws Exception {
        server.answer("trans.queryTransByPage", "{\"retCode\":\"000000\",\"transInfos\":[{\"displayName\":\"第一页\"}]}");
        PropertySkipInterface.toTradeList("100000001");
        Activity records = Screens.startNext();
        // Reaches the refresh layout through the first page fragment and then its first child
        // fragment, the tab on show. This depends on that fragment order.
        THSRefreshLayout list = (THSRefreshLayout) ((FragmentActivity) records).getSupportFragmentManager().getFragments()
                .get(0).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.refreshLayout);

        server.answer("trans.queryTransByPage", "{\"retCode\":\"000000\",\"transInfos\":[{\"displayName\":\"第二页\"}]}");
        // Each answer replaces the one before, so this load-more gets the second page.
        list.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // server.sent gives the request object itself, which is read again after the later loads.
        TransPageReq req = (TransPageReq) server.sent("trans.queryTransByPage")[0];
        assertEquals(Integer.valueOf(2), req.pageNum);
        List<String> texts = Screens.visibleTexts(records);
        assertTrue(texts.toString(), texts.contains("第一页") && texts.contains("第二页"));

        server.answer("trans.queryTransByPage", "{\"retCode\":\"000000\",\"transInfos\":[]}");
        list.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The first load-more asked page 2 and the next got an empty page 3. A further load-more
        // after that empty page asks nothing new, so the request captured above still reads 3.
        assertEquals(Integer.valueOf(3), req.pageNum);
        assertTrue(Screens.visibleTexts(records).contains("第二页"));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        server.answer("trans.queryTransByPage", "{\"retCode\":\"000000\",\"transInfos\":[{\"displayName\":\"第一页\"}]}");
        PropertySkipInterface.toTradeList("100000001");
        Activity records = Screens.startNext();
        THSRefreshLayout list = (THSRefreshLayout) ((FragmentActivity) records).getSupportFragmentManager().getFragments()
                .get(0).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.refreshLayout);

        // no answer on file: the network fails
        new java.io.File(System.getProperty("miratia.rpc.data.dir"), "com.miratia.app.ifinance.trans.queryTransByPage.json").delete();
        list.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        server.answer("trans.queryTransByPage", "{\"retCode\":\"000000\",\"transInfos\":[{\"displayName\":\"第二页\"}]}");
        list.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // The retry after the failed load asks pageNum 2 again rather than 3, so a failed page is
        // not counted as loaded.
        assertEquals(Integer.valueOf(2), ((TransPageReq) server.sent("trans.queryTransByPage")[0]).pageNum);
        assertTrue(Screens.visibleTexts(records).contains("第二页"));
    }

    @Test
    public void categoryAndSecondaryIndexOpenThatTab() throws Exception {
        server.answer("trans.queryTransByPage", "{\"retCode\":\"000000\",\"transInfos\":[]}");

        // CATEGORY_TYPE_FUND with secondary index 1 gives type "4" and category "1" in the query
        // below.
        PropertySkipInterface.toTradeList("100000001", PropertySkipInterface.CATEGORY_TYPE_FUND, 1);
        Screens.startNext();

        TransPageReq req = (TransPageReq) server.sent("trans.queryTransByPage")[0];
        assertEquals("4", req.type);
        assertEquals("1", req.getCategory());
    }

    @Test
    public void aFailedQueryShowsTheNetworkErrorView() {
        // No answer is registered, so the first query fails.
        PropertySkipInterface.toTradeList("100000001");
        Activity records = Screens.startNext();

        assertNotNull(Screens.shownView(records, NetErrorView.class));
    }

    @Test
    public void theFilterArrowsShowTheirWordsAndTheTimeArrowOpensTheTimeChoices() throws Exception {
        server.answer("trans.queryTransByPage", "{\"retCode\":\"000000\",\"transInfos\":[]}");
        PropertySkipInterface.toTradeList("100000001");
        Activity records = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        List<String> texts = Screens.visibleTexts(records);
        // The two filter arrows are expected among the visible texts under these words.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Img type arror", "Img time arror")));
        View timeArrow = Screens.drawnWithId(records.getWindow().getDecorView(), R.id.imgTimeArror);
        assertNotNull(timeArrow);
        // the time word still stands right of the time label
        View timeLabel = Screens.drawnWithId(records.getWindow().getDecorView(), R.id.tvTradeTime);
        int[] label = new int[2], arrow = new int[2];
        timeLabel.getLocationOnScreen(label);
        timeArrow.getLocationOnScreen(arrow);
        // The label's right edge must not pass the arrow's left edge. For example, a label at x
        // 100 and 80 wide ends at 180, so the arrow must start at 180 or later.
        assertTrue(label[0] + timeLabel.getWidth() <= arrow[0]);

        Screens.tap(timeArrow);
        // Tapping the time arrow must leave a popup window showing.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
