/*
 * Loads one raw sound resource into a SoundPool at construction and plays it on demand on the
 * system audio stream. play uses the fixed sample ID 1 and must not be called after release, which
 * drops the pool.
 */
package com.miratia.client.thutils.api;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundUtil {
    public static final int SOUND_ID_COIN = R.raw.coin;

    private SoundPool mSoundPlayer;

    public SoundUtil(Context context, int soundId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_SYSTEM).build());
            mSoundPlayer = builder.build();
        } else {
            // Older API path: at most one stream plays at a time.
            mSoundPlayer = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }

        // SoundPool loads asynchronously, so play right after construction may be silent;
        // setOnLoadCompleteListener reports when loading is done.
        mSoundPlayer.load(context, soundId, 1);
    }

    public void setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener listener) {
        if (mSoundPlayer != null) {
            mSoundPlayer.setOnLoadCompleteListener(listener);
        }
    }

    public void play() {
        // Full volume on both channels, priority 0, no looping, normal rate.
        mSoundPlayer.play(1, 1, 1, 0, 0, 1);
    }

    public void release() {
        if (mSoundPlayer != null) {
            mSoundPlayer.release();
            mSoundPlayer = null;
        }
    }
}
