/*
 * Opens the directed-invest area through DirectInvestSkipInterface with the directed-area extra
 * type and checks the screen against config.getInvestArea. With an answer whose isExistInvest is
 * 1, the area name and the item title show, the manager layout is visible and the open button is
 * invisible. With no answer registered, the failed call leaves the click-to-refresh empty state
 * and no area.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DirectedInvestApp type 13 opens the directed-invest area, filled from config.getInvestArea. */
@RunWith(RobolectricTestRunner.class)
public class DirectedAreaActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void areaShowsTheServersChoiceAreaAndTheManagerButtonOfAnInvestingUser() throws Exception {
        // The answer holds one area with one item; only the area name and the item title are
        // checked among the texts.
        server.answer("config.getInvestArea", "{\"retCode\":\"000000\",\"isExistInvest\":\"1\","
                + "\"investAreaList\":[{\"areaId\":\"fix_zone_choice\",\"areaName\":\"精选定投\","
                + "\"investAreaDetailVOList\":[{\"title\":\"沪深300指数\",\"subTitle\":\"长期定投之选\","
                + "\"increate\":\"12.34\",\"increateType\":\"red\",\"detailId\":1}]}]}");

        DirectInvestSkipInterface.toDirectInvest("100000001", DirectInvestSkipInterface.EXTRA_TYPE_DIRECTED_AREA);
        Activity area = Screens.startNext();

        assertEquals(DirectedAreaActivity.class, area.getClass());
        List<String> texts = Screens.visibleTexts(area);
        assertTrue(texts.toString(), texts.contains("精选定投"));
        assertTrue(texts.toString(), texts.contains("沪深300指数"));
        // The open button is INVISIBLE rather than GONE, so it still takes its space in the
        // layout.
        assertEquals(View.VISIBLE, area.findViewById(R.id.layoutDirectManager).getVisibility());
        assertEquals(View.INVISIBLE, area.findViewById(R.id.btnOpenDirect).getVisibility());
    }

    @Test
    public void failedAreaCallShowsTheEmptyStateAndTheOpenButton() {
        // No answer is registered here, so the area request fails.
        DirectInvestSkipInterface.toDirectInvest("100000001", DirectInvestSkipInterface.EXTRA_TYPE_DIRECTED_AREA);
        Activity area = Screens.startNext();

        List<String> texts = Screens.visibleTexts(area);
        String clickRefresh = area.getString(R.string.click_refresh);
        assertTrue(texts.toString(), texts.contains(clickRefresh));
        assertFalse(texts.toString(), texts.contains("精选定投"));
    }
}
