/*
 * Opens the developer screen the way the manager does and checks three things in order. First, the
 * current RPC server's name is among its visible texts. Second, tapping the fragmentation row
 * changes that row's text to another non-empty value. Third, the SmartRefresh row starts
 * SmartRefreshLayoutActivity.
 */
package com.miratia.client.devmode.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.miratia.client.devmode.api.smartrefresh.SmartRefreshLayoutActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.thrpcservice.api.rpcenv.RpcEnvManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The developer screen, opened as the account screen's hidden entry opens it. */
@RunWith(RobolectricTestRunner.class)
public class DevModeTest {
    @Test
    public void opensWithTheCurrentServerAndItsRowsOpenTheirScreens() {
        DevModeManager.getInstance().openDevModeActivity();
        Activity dev = Screens.startNext();

        assertEquals(DevModeActivity.class, dev.getClass());
        List<String> texts = Screens.visibleTexts(dev);
        assertTrue(texts.toString(), texts.contains(RpcEnvManager.getCurrentServerName()));

        // Only a change to a non-empty text is required; neither the text before the tap nor the
        // one after is fixed.
        TextView fragmentation = dev.findViewById(R.id.tv_fragmentation);
        String before = fragmentation.getText().toString();
        dev.findViewById(R.id.layout_fragmentation).performClick();
        Screens.idle();
        String after = fragmentation.getText().toString();
        assertTrue(before + " -> " + after, !before.equals(after) && after.length() > 0);

        // The started screen is read from the intent and not brought up, since only its class name
        // is checked.
        dev.findViewById(R.id.layout_smart_refresh).performClick();
        Screens.idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SmartRefreshLayoutActivity.class.getName(), next.getComponent().getClassName());
    }
}
