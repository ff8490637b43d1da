/*
 * Drives voice recording and playback from messages on this handler: a start message resets a
 * 15-second countdown, stops playback and runs a RecordVoiceTask in the background, while
 * one-second timer messages count down to an automatic stop. The task reports back with message 4,
 * carrying the file path and length, and the view is told through stopRecard. Playback reuses the
 * same counter, counting up once a second to the configured maximum. A release message sets a
 * one-way flag so that a recording finishing afterwards is deleted instead of reported.
 */
package com.miratia.client.lovefund.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.miratia.client.lovefund.interfaces.IAudioControllerView;
import com.miratia.client.lovefund.utils.controller.MediaPlayerController;
import com.miratia.client.thutils.api.RecordVoiceTask;

import java.io.File;

public class AudioControllerHandler extends Handler {

    /**
     * Length of the recording countdown in seconds; the timer starts here and each MESSAGE_TIMER
     * tick takes one off.
     */
    public static final int RECARD_SECONDS_MAX = 15;
    /**
     * Upper bound, in seconds, for the playback count-up; it stays 0 until setMaxPlayingTime is
     * called.
     */
    private int mMaxPlayingTime;

    public static final int MESSAGE_RECORD_START = 11;
    public static final int MESSAGE_TIMER = 12;
    public static final int MESSAGE_RECORD_STOP = 13;
    public static final int MESSAGE_PLAY_START = 14;
    public static final int MESSAGE_PLAY_STOP = 15;
    public static final int MESSAGE_PLAY_TIMER = 17;
    public static final int MESSAGE_RELEASE = 16;

    private IAudioControllerView controller;
    private RecordVoiceTask task;
    private File baseDir;
    /**
     * Shared by recording and playback: it counts down from RECARD_SECONDS_MAX while recording and
     * up from 0 while playing.
     */
    private int timer = RECARD_SECONDS_MAX;
    /**
     * Set once by MESSAGE_RELEASE and never cleared, so every recording that completes afterwards
     * is discarded.
     */
    private boolean release = false;
    private MediaPlayerController videoPlayer;
    /**
     * Path of the last recording reported to the view; it is deleted when a new recording starts.
     */
    private String mp3File;


    public AudioControllerHandler(IAudioControllerView loveTalkActivity, File baseDir) {
        this.controller = loveTalkActivity;
        this.baseDir = baseDir;
        // The view is also passed to the player as its listener.
        videoPlayer = MediaPlayerController.getInstance(loveTalkActivity);
    }


    /**
     * All handling happens in dispatchMessage, ahead of handleMessage, so no message reaches
     * handleMessage.
     */
    @Override
    public void dispatchMessage(@NonNull Message msg) {
        // With no view to report to, pending messages are dropped and any recording and playback
        // are stopped.
        if (controller == null) {
            removeCallbacksAndMessages(null);
            if (task != null) {
                task.setRecord(false);
            }
            videoPlayer.stop();
        } else {
            if (msg.what == 4) {//录音完成
                task = null;
                String mp3Path = msg.getData().getString("mp3Path");
                // The length arrives in milliseconds and is truncated to whole seconds, e.g. 14800
                // becomes 14.
                long duration = msg.getData().getLong("_length", 0);
                if (release) {
                    deleteFileByPath(mp3Path);
                } else {

                    controller.stopRecard(mp3Path, (int) (duration / 1000));
                    mp3File = mp3Path;
                }
            } else {
                // Any other code below 10 ends recording, and the view gets an empty path and a
                // length of 0.
                if (msg.what < 10) {
                    //其他小于10的消息：结束录音
                    removeMessages(MESSAGE_TIMER);
                    removeMessages(MESSAGE_RECORD_START);
                    sendEmptyMessage(MESSAGE_RECORD_STOP);
                    task = null;
                    controller.stopRecard("", 0);
                } else {
                    if (msg.what == MESSAGE_TIMER) {//倒计时上报的消息
                        timer--;
                        controller.setRecarding(timer);
                        // Starting from 15, the fifteenth tick brings the timer to 0 and queues
                        // the stop, about 15 seconds after the start.
                        if (timer <= 0) {
                            sendEmptyMessage(MESSAGE_RECORD_STOP);
                        } else {
                            sendEmptyMessageDelayed(MESSAGE_TIMER, 1000);
                        }
                    } else if (msg.what == MESSAGE_RECORD_START) {//开始录音
                        timer = RECARD_SECONDS_MAX;
                        if (videoPlayer != null) {
                            videoPlayer.stop();
                        }
                        // A new recording replaces the previous file.
                        deleteFileByPath(mp3File);
                        controller.setRecarding(timer);
                        sendEmptyMessageDelayed(MESSAGE_TIMER, 1000);
                        // The task is created only if none is running, so a repeated start
                        // restarts the countdown but not the recorder; task is cleared again only
                        // by message 4 or by another code below 10.
                        if (task == null) {
                            task = new RecordVoiceTask(baseDir, this);
                            task.setRecord(true);
                            videoPlayer.execute(task);
                        }
                    } else if (msg.what == MESSAGE_PLAY_START) {//开始播放
                        // The counter is reused as elapsed play time; the first tick follows one
                        // second later.
                        timer = 0;
                        controller.setPlaying(timer);
                        sendEmptyMessageDelayed(MESSAGE_PLAY_TIMER, 1000);
                    } else if (msg.what == MESSAGE_PLAY_TIMER) {//播放计时
                        timer++;
                        controller.setPlaying(timer);
                        controller.setRecarding(timer);
                        // Ticks stop once the timer reaches the maximum; with the default of 0,
                        // one tick runs, sets the timer to 1 and then stops.
                        if (timer < mMaxPlayingTime) {
                            sendEmptyMessageDelayed(MESSAGE_PLAY_TIMER, 1000);
                        }
                    } else {
                        if (msg.what == MESSAGE_RECORD_STOP) {//停止录音
                            removeMessages(MESSAGE_RECORD_START);
                            removeMessages(MESSAGE_TIMER);
                            // Only the task's recording flag is cleared here; the finished file
                            // comes back later as message 4.
                            if (task != null) {
                                task.setRecord(false);
                            }
                        } else if (msg.what == MESSAGE_PLAY_STOP) {//停止播放
                            removeMessages(MESSAGE_PLAY_TIMER);
                            videoPlayer.stop();

                            boolean paid = false;
                            String filePath = "";
                            Bundle data = msg.getData();
                            if (data != null) {
                                paid = data.getBoolean("deleteFile", false);
                                filePath = data.getString("filePath", "");
                            }
                            // The view gets the deleteFile flag and the deletion result; an empty
                            // path counts as a successful delete.
                            controller.stopPlay(paid, deleteFileByPath(filePath));
                        } else if (msg.what == MESSAGE_RELEASE) {//关闭录音
                            release = true;
                            if (task != null) {
                                removeMessages(MESSAGE_RECORD_START);
                                removeMessages(MESSAGE_TIMER);
                                if (task != null) {
                                    task.setRecord(false);
                                }
                            } else {
                                if (videoPlayer.isPlaying()) {
                                    videoPlayer.release();
                                    return;
                                }
                                String filePath = "";
                                Bundle data = msg.getData();
                                if (data != null) {
                                    filePath = data.getString("filePath", "");
                                }
                                deleteFileByPath(filePath);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true for an empty path, a missing file or a directory; false only when an existing
     * file cannot be deleted.
     */
    public boolean deleteFileByPath(String filePath) {
        boolean paid = true;
        if (!TextUtils.isEmpty(filePath)) {
            File amrFile;
            amrFile = new File(filePath);
            if (amrFile.exists() &&
                    amrFile.isFile()) {
                paid = amrFile.delete();
            }
        }
        return paid;
    }

    public boolean startPlay(String path, int index) {
        // The play timer is queued before play is tried, so it starts even if play returns false.
        sendEmptyMessage(MESSAGE_PLAY_START);
        return videoPlayer.play(path, index);
    }

    /**
     * Call this before startPlay, because the play timer compares against this value on each tick.
     */
    public void setMaxPlayingTime(int maxPlayingTime) {
        mMaxPlayingTime = maxPlayingTime;
    }

}
