/*
 * Starts TradeApp through BaseSkipInterface.startApp with a bundle and checks which screen, if
 * any, comes up. A bundle carrying only a type code of 6 starts nothing. A bundle flagged
 * isH5AndNative, with a topic entry under "data", opens the activity class the entry names. The
 * ServerData rule is active for both tests, though neither registers an answer.
 */
package com.miratia.client.trade.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;

import com.miratia.client.bundleskip.api.BaseSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.trade.trade.ui.FundConversionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How TradeApp (18706004) picks the screen: by type code, or by the class a topic page names. */
@RunWith(RobolectricTestRunner.class)
public class TradeAppDispatchTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void typeWithoutACaseOpensNothing() {
        Bundle bundle = new Bundle();
        // Only the type is set, and the assertion expects no screen for this code, so no fallback
        // screen opens either.
        bundle.putInt("type", 6);
        BaseSkipInterface.startApp("100000001", "18706004", bundle);

        assertNull(Screens.startNext());
    }

    @Test
    public void topicPageOpensTheClassItNames() {
        ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
        topic.setAndroidClassName(FundConversionActivity.class.getName());
        Bundle bundle = new Bundle();
        // With this flag set, the screen comes from the topic under "data": its androidClassName,
        // here FundConversionActivity, is what opens.
        bundle.putBoolean("isH5AndNative", true);
        bundle.putSerializable("data", topic);
        BaseSkipInterface.startApp("100000001", "18706004", bundle);

        Activity opened = Screens.startNext();
        assertEquals(FundConversionActivity.class, opened.getClass());
    }
}
