/*
 * Tests the love fund record screen's voice tab, driven under Robolectric. The shared helper
 * recordTwoSeconds sets several process-wide conditions before it builds the activity: a paused
 * choreographer, mounted external storage, a granted microphone permission, a synthetic microphone
 * source and a new-thread IO scheduler. It then opens the voice tab, holds the control and waits
 * for the take to finish. The send and delete tests start from the activity it returns, while the
 * other two tests build the screen plainly. Login is saved before each test and cleared after it,
 * and the ServerData and PictureUploads rules serve canned answers and record what each request
 * sent.
 */
package com.miratia.client.lovefund.lovetalk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v4.graphics.ColorUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.miratia.app.ifinance.share.love.LoveFeed;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.testing.PictureUploads;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.MiratiaPageTab;
import com.miratia.client.thutils.api.user.UserManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The love fund's voice record, opened with the intent the timeline header builds: the control held, the
 * microphone recorded and encoded to MP3 by the LAME stand-in, then the file uploaded and the voice feed sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveFundVoiceRecordTest {
    @Rule
    public final ServerData server = new ServerData();
    @Rule
    public final PictureUploads uploads = new PictureUploads();

    /** The microphone: a tone at 8000 samples a second, each read blocking while its samples come in. */
    private static final ShadowAudioRecord.AudioRecordSource MICROPHONE = new ShadowAudioRecord.AudioRecordSource() {
        @Override
        public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
            // Each read is capped at 400 samples, which is 50 ms of sound at 8000 samples a
            // second.
            int samples = Math.min(sizeInShorts, 400);
            try {
                // Sleeping samples / 8 ms paces reads at real time: 400 / 8 = 50 ms for 400
                // samples, and integer division rounds shorter reads down.
                Thread.sleep(samples / 8);
            } catch (InterruptedException e) {
                // An interrupted read hands back no samples rather than throwing, so the recording
                // thread can wind down.
                return 0;
            }
            for (int i = 0; i < samples; i++) {
                // The square wave has a period of 20 samples (10 at +4000, then 10 at -4000),
                // which is 400 Hz at 8000 samples a second. Each read of 400 samples holds exactly
                // 20 periods, so restarting i at 0 keeps the wave continuous across reads.
                audioData[offsetInShorts + i] = (short) (i % 20 < 10 ? 4000 : -4000);
            }
            return samples;
        }
    };

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-7");
        user.setHasLogin(true);
        user.setIsLoveUser("1");
        UserManager.getInstance().saveUserInfo(user);
        Screens.showToasts();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Both actions are placed at (10, 10) and stamped with the current uptime. Callers pass the
     * same downTime to the down and the up so that the view sees them as one gesture.
     */
    private static void touch(View view, int action, long downTime) {
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    /** The voice tab open, the control held for two seconds and let go, as the user records. */
    private static LoveFundRecordActivity recordTwoSeconds() throws Exception {
        // As on a device: the wave rings animate frame by frame (not in one idle), the external cache
        // is mounted, the microphone is allowed and records on a thread of its own.
        ShadowChoreographer.setPaused(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSourceProvider(audioRecord -> MICROPHONE);
        // A fresh thread for IO work lets recording and encoding run while the test thread sleeps
        // and idles the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.newThread());
        LoveFundRecordActivity record = Robolectric.buildActivity(LoveFundRecordActivity.class,
                LoveFundRecordActivity.newIntent()).setup().get();
        ((MiratiaPageTab) record.findViewById(R.id.tabLayout)).performItemClick(1);
        // imgVoice is the hold-to-record control, and recordInfoTextView is the label whose text
        // shows the recording state.
        View control = record.findViewById(R.id.imgVoice);
        TextView label = (TextView) record.findViewById(R.id.recordInfoTextView);

        // down is captured once and reused for ACTION_UP below, which keeps the press and the
        // release in one gesture.
        long down = SystemClock.uptimeMillis();
        touch(control, MotionEvent.ACTION_DOWN, down);
        // Advancing the main looper's clock by 300 ms lets the press handling and the first ring
        // frames run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Thread.sleep(2100); // the shortest recording the screen keeps is 2 s (measured by the wall clock)
        // Idling another two seconds lets queued UI updates run, so the label check below sees the
        // state while the control is still held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Screens.visibleTexts(record).toString(),
                Screens.visibleTexts(record).contains(record.getString(R.string.start_record_voice)));
        touch(control, MotionEvent.ACTION_UP, down);
        // This polls at most 500 times with 10 ms of real sleep plus 10 ms of looper time each,
        // about 5 s of wall time, and stops once the label reads play_record_voice. It does not
        // fail by itself; the callers' assertions decide whether the take finished.
        for (int i = 0; i < 500 && !label.getText().toString().equals(record.getString(R.string.play_record_voice)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        return record;
    }

    @Test
    public void holdingTheControlRecordsTheVoiceThenSendUploadsTheMp3AndPostsTheFeed() throws Exception {
        // The upload answer's payload is the path that must come back as the feed's soundUrl
        // below.
        uploads.answer("{\"payload\":\"voice/v1.mp3\"}");
        server.answer("love.addLoveFeed", "{\"retCode\":\"000000\"}");
        LoveFundRecordActivity record = recordTwoSeconds();
        // The duration label reads 2" after the two-second hold.
        assertTrue(Screens.visibleTexts(record).toString(), Screens.visibleTexts(record).contains("2\""));
        // the ready send control stands out on the white page
        int ready = ((GradientDrawable) record.findViewById(R.id.buttonStore).getBackground()).getColor().getDefaultColor();
        // A ratio of 3 is the WCAG minimum contrast for user-interface components.
        assertTrue(ColorUtils.calculateContrast(ready, Color.WHITE) >= 3);

        // Switching IO to trampoline runs the upload and the feed post synchronously within the
        // click, so 50 ms of idling is enough.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        record.findViewById(R.id.buttonStore).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // The encoded take is looked for as a .mp3 file in the activity's external cache
        // directory.
        File[] mp3 = record.getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".mp3"));
        byte[] encoded = Files.readAllBytes(mp3[0].toPath());
        assertEquals((byte) 0xFF, encoded[0]); // an MPEG audio frame's sync
        assertTrue(uploads.received().startsWith("/face2face/upload/upload\n"));
        // ISO-8859-1 maps each byte to exactly one char, so the raw MP3 bytes can be searched for
        // inside the recorded upload body.
        assertTrue(uploads.received().contains(new String(encoded, StandardCharsets.ISO_8859_1)));
        // The addLoveFeed request's first argument is the saved customer token and its second is
        // the LoveFeed.
        assertEquals("tok-7", server.sent("love.addLoveFeed")[0]);
        LoveFeed feed = (LoveFeed) server.sent("love.addLoveFeed")[1];
        // The feed carries type 2, its length as the string "2" in whole seconds, and the uploaded
        // path.
        assertEquals(Integer.valueOf(2), feed.getFeedType());
        assertEquals("voice/v1.mp3", feed.getSoundUrl());
        assertEquals("2", feed.getSoundLength());
        // After a successful post, the screen closes.
        assertTrue(record.isFinishing());
    }

    @Test
    public void theVoiceTabsRecordAndSendControlsShowTheirWordsAndNoDeleteBeforeATake() throws Exception {
        // The screen is built without recording, so no take exists and no microphone setup is
        // needed.
        LoveFundRecordActivity record = Robolectric.buildActivity(LoveFundRecordActivity.class,
                LoveFundRecordActivity.newIntent()).setup().get();
        ((MiratiaPageTab) record.findViewById(R.id.tabLayout)).performItemClick(1);
        Screens.idle();

        List<String> texts = Screens.visibleTexts(record);
        assertTrue(texts.toString(), texts.contains(record.getString(R.string.press_record_voice)));
        assertTrue(texts.toString(), texts.contains(record.getString(R.string.send)));
        // Before a take, the delete control is neither drawn nor reported among the visible texts.
        assertFalse(Screens.drawn(record.findViewById(R.id.buttonMessageDelete)));
        assertFalse(texts.toString(), texts.contains("Button message delete"));
    }

    @Test
    public void settingTheTabLabelsAgainShowsOnlyTheNewOnes() {
        LoveFundRecordActivity record = Robolectric.buildActivity(LoveFundRecordActivity.class,
                LoveFundRecordActivity.newIntent()).setup().get();
        MiratiaPageTab tabs = (MiratiaPageTab) record.findViewById(R.id.tabLayout);
        // setData is called on a tab bar that already holds labels, and the expected list holds
        // only the two new ones. Labels from the first setup must therefore be replaced, not
        // appended.
        tabs.setData(new String[]{"Words", "Voice"}, 0);
        Screens.idle();

        assertEquals(Arrays.asList("Words", "Voice"), Screens.visibleTexts(tabs));
    }

    @Test
    public void theDeleteControlShowsWithARecordingAndATapDropsIt() throws Exception {
        LoveFundRecordActivity record = recordTwoSeconds();
        ShadowChoreographer.setPaused(false); // lays out the delete control the take has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Recording leaves a take, which brings up the delete control; "Button message delete" is
        // the text visibleTexts reports for it.
        View delete = record.findViewById(R.id.buttonMessageDelete);
        assertTrue(Screens.drawn(delete));
        assertTrue(Screens.visibleTexts(record).toString(), Screens.visibleTexts(record).contains("Button message delete"));

        Screens.tap(delete);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        List<String> texts = Screens.visibleTexts(record);
        assertTrue(texts.toString(), texts.contains(record.getString(R.string.press_record_voice)));
        // Deleting the take clears the duration label and hides the delete control again.
        assertFalse(texts.toString(), texts.contains("2\"") || texts.contains("Button message delete"));
        // Deleting the take also removes its .mp3 from the external cache.
        assertEquals(0, record.getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".mp3")).length);
    }
}
