package com.miratia.client.live.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.miratia.client.bundleskip.api.LiveSkipInterface;
import com.miratia.client.live.ui.LiveActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live app (18706036) opens the live page on type 1, only when it has a URL. */
@RunWith(RobolectricTestRunner.class)
public class LiveScreensTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void liveTypeWithAUrlOpensTheLivePage() {
        LiveSkipInterface.toLive("100000001", "https://live.example/room", true);
        Activity live = Screens.startNext();
        assertEquals(LiveActivity.class, live.getClass());
    }

    @Test
    public void liveTypeWithoutAUrlOpensNothing() {
        LiveSkipInterface.toLive("100000001", "", true);
        assertNull(Screens.startNext());
    }
}
