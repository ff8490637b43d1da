package com.miratia.client.thutils.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;
import android.widget.ToastPresenter;

import com.miratia.client.testing.Screens;
import com.miratia.client.thutils.api.toast.ToastHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The shared helpers' rules that the screens rest on: the long-term ID check and the window toast. */
@RunWith(RobolectricTestRunner.class)
public class ThutilsRulesTest {

    /** An ID number with a digit missing has no birth date to read, so long term is not granted. */
    @Test
    public void anIdNumberWithoutAReadableBirthDateIsNotLongTermValid() {
        assertFalse(TimeUtils.isLongTermValid("11010120000101123"));
    }

    /** The helper's toast, shown again once its time has run out, is shown again in the window. */
    @Test
    @Config(shadows = ThutilsRulesTest.ToastWithItsView.class)
    public void theWindowToastShowsAgainAfterItsTimeRanOut() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastHelper toast = ToastHelper.makeText(activity, "已保存", Toast.LENGTH_SHORT);
        toast.show();
        Thread.sleep(2200);
        Screens.idle();

        toast.show();
        Screens.idle();

        boolean shown = false;
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            shown |= Screens.visibleTexts(view).contains("已保存");
        }
        assertTrue(shown);
    }

    /** Toast.makeText as the device runs it for this app's target SDK (28): the toast comes with its text view. */
    @Implements(Toast.class)
    public static class ToastWithItsView extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = ShadowToast.makeText(context, text, duration);
            toast.setView(ToastPresenter.getTextToastView(context, text));
            return toast;
        }
    }
}
