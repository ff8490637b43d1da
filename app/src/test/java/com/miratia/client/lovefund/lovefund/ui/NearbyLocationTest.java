/*
 * A Robolectric test that logs a user in, grants both location permissions and builds the record
 * page, then clicks its location label to open the nearby places page. It checks that locating
 * fails with a toast, that the "don't show the location" row is present and already ticked, and
 * that clicking this row finishes the page with RESULT_OK. The result intent carries
 * LocationItem.mNoLocationItem under LOCATION_KEY. logOut clears the shared UserManager user
 * afterwards.
 */
package com.miratia.client.lovefund.lovefund.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovefund.beans.LocationItem;
import com.miratia.client.lovefund.lovetalk.ui.LoveFundRecordActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The nearby places page, opened from the record page's location label. The host has no location
 * provider (the LBS stand-in fails every request), so no city or places nearby come in: the page
 * says so and offers "don't show the location", which the record page takes back.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyLocationTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void withoutALocationItOffersOnlyNotShowingOneAndReturnsThatChoice() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-7");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        Screens.showToasts();
        // The permissions are granted on the application's shadow before the record page is built,
        // so its permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LoveFundRecordActivity record = Robolectric.buildActivity(LoveFundRecordActivity.class,
                LoveFundRecordActivity.newIntent()).setup().get();

        record.findViewById(R.id.locationTextView).performClick();
        // The activity started by the label click is taken as the nearby page; the class check
        // below confirms it.
        Activity nearby = Screens.startNext();

        assertEquals(NearbyLocationActivity.class, nearby.getClass());
        assertEquals(nearby.getString(R.string.locate_fail), ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) nearby.findViewById(R.id.location_list);
        View row = null;
        // Only children that contain a locaiton_name view count as place rows, so any other child
        // of the list is skipped and the first such row is used.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.locaiton_name) != null) {
                row = list.getChildAt(i);
                break;
            }
        }
        assertTrue(Screens.visibleTexts(row).contains(nearby.getString(R.string.donot_show_location)));
        // A visible check icon marks this entry as the current choice before anything is clicked.
        assertEquals(View.VISIBLE, row.findViewById(R.id.check_icon).getVisibility());

        row.performClick();
        assertTrue(nearby.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(nearby).getResultCode());
        // The chosen item is read back from the result intent under LOCATION_KEY and compared by
        // equals with the shared mNoLocationItem.
        LocationItem chosen = shadowOf(nearby).getResultIntent().getParcelableExtra(NearbyLocationActivity.LOCATION_KEY);
        assertTrue(chosen.equals(LocationItem.mNoLocationItem));
    }
}
