/*
 * Subscribes the test instance to EventBus, sends two connectivity broadcasts and records the ids
 * of the events the app posts in return. The first broadcast goes out with Robolectric's default
 * active network and the second after the active network info is cleared, so the expected order is
 * 1043 then 1044. Registration in @Before and unregistration in @After bracket every test, so the
 * instance stops receiving events once its test ends.
 */
package com.miratia.client.thrpcservice.api.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.miratia.client.testing.Screens;
import com.miratia.client.thutils.api.EventBusUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's connectivity receiver tells the app through EventBus: 1043 connected, 1044 lost. */
@RunWith(RobolectricTestRunner.class)
public class NetChangeBroadCasrReceiverTest {
    /**
     * Ids are kept in arrival order, and the whole list is compared, so an extra or missing event
     * fails the test.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusUtils.CommonEvent event) {
        events.add(event.id);
    }

    @Before
    public void listen() {
        EventBusUtils.register(this);
    }

    @After
    public void stopListening() {
        EventBusUtils.unregister(this);
    }

    @Test
    public void connectivityBroadcastsBecomeNetworkEvents() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling between the broadcasts lets the first event be delivered before the network state
        // changes for the second.
        Screens.idle();
        // A null active network is what makes the second broadcast read as a lost connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.idle();

        assertEquals(Arrays.asList(1043, 1044), events);
    }
}
