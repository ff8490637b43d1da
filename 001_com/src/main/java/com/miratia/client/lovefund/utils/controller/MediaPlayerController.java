/*
 * Wraps one MediaPlayer and keeps its own state code, so callers can ask whether something is
 * preparing or playing and which URL it is. play stores a pending id and starts async preparation;
 * onPrepared starts playback and moves that id into playId, which is passed to the listener with
 * start, completion and error callbacks. stop and resetDate reset the state, which makes a late
 * onPrepared do nothing. execute also runs arbitrary Runnables on the RxJava io scheduler and
 * reports their failures to the listener.
 */
package com.miratia.client.lovefund.utils.controller;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.lovefund.interfaces.IMediaPlayerListener;
import com.miratia.client.thutils.api.StringUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MediaPlayerController implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    private IMediaPlayerListener listener;
    private MediaPlayer mPlayer;

    /**
     * Registers this object as the player's completion, prepared, error and info listener.
     */
    private MediaPlayerController(IMediaPlayerListener listener) {
        this.listener = listener;
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnErrorListener(this);
        mPlayer.setOnInfoListener(this);
    }

    /**
     * Each call builds a new controller with its own MediaPlayer; no instance is cached.
     */
    public static MediaPlayerController getInstance(IMediaPlayerListener listener) {
        MediaPlayerController mediaPlayerController = new MediaPlayerController(listener);
        mediaPlayerController.listener = listener;
        return mediaPlayerController;
    }

    /**
     * Work runs on the io scheduler and results come back on the Android main thread; only errors
     * are acted on.
     */
    private void subscriber(Completable completable) {
        completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (MediaPlayerController.this.listener != null) {
                            // Completable.create routes an exception thrown by the task to
                            // onError, so a failing Runnable is reported as a play error with the
                            // current playId.
                            listener.onPlayError(mPlayer, playId);
                        }
                    }
                });
    }

    public void execute(Runnable task) {
        if (task != null) {
            subscriber(Completable.create(new CompletableOnSubscribe() {

                       @Override
                       public void subscribe(CompletableEmitter e) {
                           task.run();
                       }
                   }
            ));
        }
    }

    public void release() {
        if (mPlayer != null) {
            // The listener is cleared first so no callbacks fire after release; the player cannot
            // be used again afterwards.
            listener = null;
            try {
                if (mPlayer.isPlaying() || mPlayer.isLooping()) {
                    mPlayer.stop();
                }
                mPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true once preparation has been queued, not when sound starts; an empty URL returns
     * false with no callback.
     */
    public boolean play(String url, int playId) {
        boolean paid = false;
        if (!StringUtils.isEmpty(url)) {
            try {
                mPlayer.reset();
                setPlayId = playId;
                mPlayer.setDataSource(url);
                // 13 is STATE_PREPARE; onPrepared only starts playback while the state still has
                // this value.
                state = 13;
                playUrl = url;
                mPlayer.prepareAsync();
                paid = true;
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("MediaPlayerController play", e.toString());
                if (listener != null) {
                    listener.onPlayError(mPlayer, setPlayId);
                }
                resetDate();
            }
        }
        return paid;
    }

    /**
     * Returns to STATE_DEFAULT (-1) and clears the URL and both ids.
     */
    private void resetDate() {
        playUrl = null;
        setPlayId = 0;
        playId = 0;
        state = -1;
    }

    private String playUrl;
    private int setPlayId;
    private int playId;
    private int state = 0;

    /**
     * Counts a pending preparation as playing, so stop and isPlaying(url) also cover that window.
     */
    public boolean isPlaying() {
        return state == STATE_PLAYING || state == STATE_PREPARE;
    }

    public boolean isPause() {
        return state == STATE_PAUSE;
    }

    /**
     * The state is reset even when nothing is playing, which also cancels a pending preparation,
     * since onPrepared then finds the state is no longer STATE_PREPARE.
     */
    public boolean stop() {
        try {
            if (isPlaying()) {
                try {
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        mPlayer.stop();
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onPlayError(mPlayer, playId);
                    }
                }
            }
            resetDate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            resetDate();
        }
        return false;
    }

    public boolean isPlaying(String url) {
        return isPlaying() && url != null && url.equals(playUrl);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            // The listener is notified before playId is cleared, so it still gets the id of the
            // clip that just finished.
            listener.onPlayCompletion(mp, playId);
        }
        playId = -1;
        state = STATE_COMPLETION;
        playUrl = null;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (state != STATE_PREPARE) {
            return;
        }
        // The pending id becomes current only now that playback actually starts.
        playId = setPlayId;
        if (mp != null) {
            mp.start();
            if (listener != null) {
                listener.onPlayStart(mp, playId);
            }

        }

        state = STATE_PLAYING;

    }

    public static final int STATE_DEFAULT = -1;
    public static final int STATE_PLAYING = 10;
    public static final int STATE_COMPLETION = 11;
    public static final int STATE_PAUSE = 12;
    public static final int STATE_PREPARE = 13;

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        state = STATE_COMPLETION;
        // The player is reset before the listener is told; returning false lets MediaPlayer go on
        // to call onCompletion as well.
        mPlayer.reset();
        if (listener != null) {
            listener.onPlayError(mPlayer, playId);
        }
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

}
