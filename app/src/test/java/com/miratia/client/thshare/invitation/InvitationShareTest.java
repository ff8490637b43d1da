/*
 * Opens the invitation poster through H5AndNativeSkipManager's topic route and checks what it
 * shows and shares. openRoute builds a native topic entry whose androidClassName is the route key,
 * which is the entry server topics use. The ServerData rule supplies lottery.queryShareInfo, or
 * nothing in the failure test. The sharing test also answers
 * lottery.increaseActivityScoreForSharing. It logs a user in and fakes WeChat, then checks that
 * the score request goes out only after WeChat's success reply, carrying the user's token.
 */
package com.miratia.client.thshare.invitation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.testing.WeChat;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thutils.api.user.UserManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.miratia.client.thshare.api.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The invitation poster, opened through its route key as server topics open it. */
@RunWith(RobolectricTestRunner.class)
public class InvitationShareTest {
    @Rule
    public final ServerData server = new ServerData();

    private static void openRoute(String routeKey) {
        // TopicListEntity is an inner class of an inner class, so outer ZhuantiBean and
        // PayloadEntity instances are needed just to construct it.
        ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
        topic.setType(H5AndNativeSkipManager.SKIP_TYPE_NATIVE);
        topic.setAndroidClassName(routeKey);
        H5AndNativeSkipManager.getInstance().topicListSkip(topic);
    }

    @Test
    public void routeOpensThePosterWithTheServersShareInfo() throws Exception {
        server.answer("lottery.queryShareInfo", "{\"retCode\":\"000000\",\"shareName\":\"小米的邀请\",\"activityDesc\":\"邀好友得积分\","
                + "\"shareContent\":\"一起来理财\",\"qrCodeURL\":\"https://example.invalid/i?c=1\"}");

        openRoute("invitation_share");
        Activity poster = Screens.startNext();

        assertEquals(InvitationShareActivity.class, poster.getClass());
        List<String> texts = Screens.visibleTexts(poster);
        assertTrue(texts.toString(), texts.contains("小米的邀请"));
        assertTrue(texts.toString(), texts.contains("邀好友得积分"));
        assertTrue(texts.toString(), texts.contains("一起来理财"));
        // With the share info loaded, the error view stays hidden.
        assertEquals(View.GONE, poster.findViewById(R.id.error_view).getVisibility());
    }

    @Test
    public void aQrColourTheParserRejectsDrawsTheCodeInBlack() throws Exception {
        server.answer("lottery.queryShareInfo", "{\"retCode\":\"000000\",\"shareName\":\"小米的邀请\","
                + "\"qrCodeURL\":\"https://example.invalid/i?c=1\",\"qrCodeColor\":\"rgb(0,0,0)\"}");

        openRoute("invitation_share");
        Activity poster = Screens.startNext();

        assertTrue(Screens.visibleTexts(poster).contains("小米的邀请"));
        // The assertion only checks that an image was drawn for the code with this rgb() colour
        // string, not which colour it used.
        assertTrue(((android.widget.ImageView) poster.findViewById(R.id.qrCodeImageView)).getDrawable() != null);
    }

    @Test
    public void aFailedQueryShowsTheErrorView() {
        // No answer is registered, so the share info query fails and the error view is shown.
        openRoute("invitation_share");
        Activity poster = Screens.startNext();

        assertEquals(View.VISIBLE, poster.findViewById(R.id.error_view).getVisibility());
        assertTrue(Screens.visibleTexts(poster).contains("Error action container"));
        // the back control stands above the error page, and a tap on it reaches it
        Screens.tap(poster.findViewById(R.id.imgBack));
        assertTrue(poster.isFinishing());
    }

    @Test
    public void thePosterSharedToWeChatRaisesTheActivityScoreOnceWeChatConfirms() throws Exception {
        // The saved user's token is what the score request is expected to carry.
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        WeChat.install();
        server.answer("lottery.queryShareInfo", "{\"retCode\":\"000000\",\"shareName\":\"小米的邀请\"}");
        server.answer("lottery.increaseActivityScoreForSharing", "{\"retCode\":\"000000\",\"toastMessage\":\"+10 积分\"}");
        Screens.showToasts();
        openRoute("invitation_share");
        Activity poster = Screens.startNext();

        RecyclerView channels = poster.findViewById(R.id.recyclerView);
        // The first channel in the list is the one this test expects to share to a WeChat chat, as
        // the scene assertion below checks.
        channels.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screens.idle();

        SendMessageToWX.Req req = WeChat.request();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
        // Sharing alone sends no score request; it waits for WeChat's reply.
        assertNull(server.sent("lottery.increaseActivityScoreForSharing"));

        // Only a success reply from WeChat triggers the score request and the toast with the
        // server's toastMessage.
        WeChat.answer(req, BaseResp.ErrCode.ERR_OK, true);

        // The request carries the user's token followed by the fixed "goldCoins".
        assertArrayEquals(new Object[]{"token-1", "goldCoins"}, server.sent("lottery.increaseActivityScoreForSharing"));
        assertEquals("+10 积分", ShadowToast.getTextOfLatestToast());
    }
}
