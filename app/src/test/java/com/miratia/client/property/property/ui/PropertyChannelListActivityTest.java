package com.miratia.client.property.property.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PropertyApp type 13: the channel list; a failed assets.listAssetsChannel reaches its error view. */
@RunWith(RobolectricTestRunner.class)
public class PropertyChannelListActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void aFailedChannelQueryShowsTheNetworkErrorView() {
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_PROPERTY_CHANNEL_LIST);
        Activity list = Screens.startNext();

        assertEquals(PropertyChannelListActivity.class, list.getClass());
        assertTrue(hasVisibleNetError(list.getWindow().getDecorView()));
    }

    private static boolean hasVisibleNetError(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof NetErrorView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasVisibleNetError(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
