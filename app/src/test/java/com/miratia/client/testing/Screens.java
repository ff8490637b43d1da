package com.miratia.client.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives screens under Robolectric the way the device would: starts what the program started. */
public final class Screens {
    /** Every screen startNext has started in this test class's process. */
    private static final List<Activity> started = new ArrayList<>();

    private Screens() {
    }

    /** Lets the main looper run what is due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets a pager's slide run its time and stand where it ends, as the frames the device draws bring it
     * (the host draws none).
     */
    public static void slide(View pager) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        pager.computeScroll();
        idle();
    }

    /** As the program's start does (InitTask): ToastUtil follows the activities, so toasts show. */
    public static void showToasts() {
        ToastUtil.getInstance().regist(RuntimeEnvironment.getApplication());
    }

    /** The next activity the program asked to start, created and resumed; null if none. */
    public static Activity startNext() {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            started.add(activity);
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no class for " + intent.getComponent(), e);
        }
    }

    /**
     * As the screens' onDestroy would: takes every screen started so far off the event bus, so that
     * one test's screens don't answer the next one's events.
     */
    public static void unregisterStartedScreens() {
        for (Activity screen : started) {
            EventBusUtils.unregister(screen);
        }
        started.clear();
    }

    /** The entry app (100000001) as a later start opens it (the guide seen): the splash, then the tabs. */
    public static Activity openEntryApp() {
        com.miratia.client.thutils.api.PreferencesUtils.setHasShowGuidePages();
        com.alipay.mobile.framework.LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .startApp(null, "100000001", null);
        startNext();
        return startNext();
    }

    /** The texts of every TextView drawn in the activity's window (some of it on the screen), in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** The texts of every TextView drawn under this view (a dialog's content), in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** As the screen shows it: visible, laid out at a size, and some of it inside the window. */
    public static boolean drawn(View view) {
        return view.getVisibility() == View.VISIBLE && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(new Rect());
    }

    private static void collect(View view, List<String> texts) {
        if (!drawn(view)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** A control a user can find and tap: drawn, at least 48 dp high, showing the word. */
    public static boolean worded(View control, String word) {
        return drawn(control) && control.getHeight() >= 48 * control.getResources().getDisplayMetrics().density
                && visibleTexts(control).contains(word);
    }

    /** As the user scrolls the screen until the view shows (its scrolling parents bring it into the window). */
    public static void scrollTo(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
    }

    /** A finger's tap on the middle of the view, dispatched to the window it is drawn in. */
    public static void tap(View view) {
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Types the trade password into the password sheet the activity shows, as the user does; returns the sheet. */
    public static DialogFragment typeTradePassword(FragmentActivity activity, String password) {
        DialogFragment sheet = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                sheet = (DialogFragment) f;
            }
        }
        ((GridPasswordView) sheet.getView().findViewById(com.miratia.client.thcommonui.api.R.id.psw_input))
                .getInputView().setText(password);
        idle();
        return sheet;
    }

    /** The first drawn view of this type under the activity's window; null if none is drawn. */
    public static <V extends View> V shownView(Activity activity, Class<V> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (!drawn(view)) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first drawn view with this id under the root (a list may hold several, some hidden); null if none. */
    public static View drawnWithId(View view, int id) {
        if (view.getId() == id && drawn(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = drawnWithId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view under the root that shows exactly this text; null if none. */
    public static TextView textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The colour the window that the view is drawn in (an activity's or a dialog's) draws just inside the view's top-left corner. */
    public static int drawnUnder(View view) {
        return drawnAt(view, 1, 1);
    }

    /** The colour the view's window draws at (x, y) from the view's top-left corner (outside the view too). */
    public static int drawnAt(View view, int x, int y) {
        View window = view.getRootView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return picture.getPixel(at[0] + x, at[1] + y);
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
