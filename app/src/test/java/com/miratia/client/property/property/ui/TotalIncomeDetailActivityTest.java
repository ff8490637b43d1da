package com.miratia.client.property.property.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PropertyApp type 18: the total income detail, one tab per asset category. */
@RunWith(RobolectricTestRunner.class)
public class TotalIncomeDetailActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void totalIncomeDetailShowsATabForEachCategory() {
        PropertySkipInterface.toTotalIncomeDetail("100000001");
        Activity detail = Screens.startNext();

        assertEquals(TotalIncomeDetailActivity.class, detail.getClass());
        List<String> texts = Screens.visibleTexts(detail);
        List<String> categories = Arrays.asList(detail.getResources().getStringArray(R.array.property_tabs_value));
        assertEquals(5, categories.size());
        assertTrue(texts.toString(), texts.containsAll(categories));
    }
}
