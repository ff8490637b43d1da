/*
 * Records microphone audio into a timestamped raw PCM file under a base directory, compresses it
 * to an MP3 file beside it, and reports the outcome to a Handler. Call setRecord(true) before
 * run() starts, since run() returns at once otherwise, and run() on a worker thread because it
 * blocks while recording. Calling setRecord(false) from another thread ends the capture loop,
 * after which the data is flushed, checked and encoded. Each run that gets past the flag check
 * sends one message, from the finally block, and its data travels in a Bundle under the
 * EXTRA_DATA_* keys.
 */
package com.miratia.client.thutils.api;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.pocketdigi.utils.FLameUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 麦克风录制音频任务
 */
public class RecordVoiceTask implements Runnable
{
    public final static String TAG = "lovefund_RecoardVoiceTask";
    private final static int SAMPLE_RATE = 8000;

    private String rawFile; // 原始录音文件存放路径
    private String mp3File; // mp3文件存放路径
    private Handler mHandler;
    /**
     * Volatile so that a setRecord(false) call from another thread is seen by the capture loop in
     * run().
     */
    private volatile boolean isRecard = false; // 是否正在录音
    private File baseFile; // 音频文件存放目录
    /**
     * Start time that is reused twice: first for the recording span, then for the encoding span.
     */
    private long timer; // 计算时间
    private long recordTimer; // 录音时长

    /**
     * Codes used as Message.what for the messages sent to the handler.
     */
    public static final int FLAG_START = 1;
    public static final int FLAG_FILE_ERROR = 2;

    public static final int FLAG_RECARD_FINISH = 3;

    public static final int FLAG_TRANSFORM_FINISH = 4;

    public static final int FLAG_OTHER_ERROR = 5;

    public static final String EXTRA_DATA_MSG = "_message";
    public static final String EXTRA_DATA_LENGTH = "_length";
    public static final String EXTRA_DATA_PATH = "mp3Path";
    public static final String EXTRA_DATA_PATH_RAW = "rawPath";

    /**
     * 构造录音任务
     * @param baseFile 录音文件存放路径
     * @param handler 录音结束后的回调handler
     */
    public RecordVoiceTask(File baseFile, Handler handler)
    {
        this.baseFile = baseFile;
        this.mHandler = handler;
    }

    /**
     * 是否开始录音
     * @param isRecard true开始录音 false 停止录音
     */
    public void setRecord(boolean isRecard)
    {
        // Clearing the flag stops capture only after the read in progress returns, not
        // immediately.
        this.isRecard = isRecard;
    }

    @Override
    public void run()
    {

        if (!isRecard)
        {
            LoggerFactory.getTraceLogger().error(TAG, "not set recard is true!");
            return;
        }
        DataOutputStream dos = null;
        AudioRecord audioRecord = null;
        Message msg = null;
        try
        {
            // 创建音频文件
            File rawF = new File(baseFile, System.currentTimeMillis() + ".raw");
            boolean result = FileUtils.createFile(rawF);
            if (!result)
            {
                // 创建文件失败
                msg = mHandler.obtainMessage(FLAG_FILE_ERROR);
                Bundle data = new Bundle();
                data.putString(EXTRA_DATA_MSG, "无法创建raw文件");
                msg.setData(data);
                return;
            }
            // The value is a size in bytes, yet it is used below as a count of shorts, so each
            // read asks for up to twice that many bytes; a negative error result makes the
            // constructor or the array allocation throw, which ends as FLAG_OTHER_ERROR.
            int recBufSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

            // 创建音频录制
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, recBufSize);
            timer = System.currentTimeMillis();
            // 开始录制音频
            audioRecord.startRecording();
            dos = new DataOutputStream(new FileOutputStream(rawF));
            short[] buffer = new short[recBufSize];
            while (isRecard)
            { // 录制音频数据
                // Returns the number of shorts read or a negative error code; a negative code
                // writes nothing and the loop keeps polling.
                int bufferReadResult = audioRecord.read(buffer, 0, buffer.length);

                for (int i = 0; i < bufferReadResult; i++)
                {
                    // writeShort stores each sample big-endian in two bytes, so one second at 8000
                    // Hz gives 16000 bytes.
                    dos.writeShort(buffer[i]);
                }
            }
            audioRecord.stop();
            dos.flush();
            dos.close();

            LoggerFactory.getTraceLogger().error(TAG, "文件录制结束 文件存在:" + rawF.exists() + " length:" + rawF.length());

            // A zero-length file means the flag was cleared before any samples were read.
            if (!rawF.exists() || rawF.length() == 0)
            {
                // 录音文件为空，录制失败
                LoggerFactory.getTraceLogger().error(TAG, "语音文件不存在，录制失败");
                msg = mHandler.obtainMessage(FLAG_FILE_ERROR);
                Bundle data = new Bundle();
                data.putString(EXTRA_DATA_MSG, "无法创建raw文件");
                msg.setData(data);
                return;
            }

            // Spans from just before startRecording to after the stream is closed, so it includes
            // the flush; e.g. a timer of 1000 and a current time of 4500 report 3500 under
            // EXTRA_DATA_LENGTH.
            recordTimer = System.currentTimeMillis() - timer;
            LoggerFactory.getTraceLogger().debug(TAG, "录制用时" + recordTimer + "ms");

            // 对音频数据进行压缩
            File mp3F = new File(baseFile, System.currentTimeMillis() + ".mp3");
            timer = System.currentTimeMillis();
            // The encoder is given the same SAMPLE_RATE used for capture, so it reads the raw data
            // at the rate it was recorded.
            FLameUtils lameUtils = new FLameUtils(1, SAMPLE_RATE, 96);
            boolean transformResult = lameUtils.raw2mp3(rawF.getAbsolutePath(), mp3F.getAbsolutePath());
            LoggerFactory.getTraceLogger().debug(TAG, "转换结果" + transformResult + " 用时：" + (System.currentTimeMillis() - timer) + "ms");
            if (transformResult)
            {
                // 转换成功，则删除录音文件
                boolean deleteFile = rawF.delete();
                LoggerFactory.getTraceLogger().debug(TAG, "删除录音文件" + rawF.getAbsolutePath() + " result:" + deleteFile);
                msg = mHandler.obtainMessage(FLAG_TRANSFORM_FINISH);
                Bundle startData = new Bundle();
                startData.putString(EXTRA_DATA_MSG, "录制成功");
                startData.putString(EXTRA_DATA_PATH, mp3F.getAbsolutePath());
                startData.putLong(EXTRA_DATA_LENGTH, recordTimer);
                msg.setData(startData);
            }
            else
            {
                // This path uses the same code as success, so the handler can tell the two apart
                // only by the missing EXTRA_DATA_PATH and by the message text.
                msg = mHandler.obtainMessage(FLAG_TRANSFORM_FINISH);
                Bundle startData = new Bundle();
                startData.putString(EXTRA_DATA_MSG, "录制失败");
                msg.setData(startData);
            }

        }
        catch (Exception e)
        {
            // If the exception happens before msg is assigned, msg stays null and the finally
            // block sends FLAG_OTHER_ERROR instead.
            e.printStackTrace();
        }
        finally
        {
            // Frees the microphone on every path, including after an exception.
            if (audioRecord != null)
            {
                audioRecord.release();
            }
            if (msg != null)
            {
                mHandler.sendMessage(msg);
            }
            else
            {
                mHandler.sendEmptyMessage(FLAG_OTHER_ERROR);
            }
            // Covers paths where an exception skipped the close call inside the try block.
            if (dos != null)
            {
                try
                {
                    dos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds an AudioRecord with the same source, rate, channel and encoding settings as run(), at
     * the minimum buffer size.
     */
    private AudioRecord createRecord()
    {
        int recBufSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

        return new AudioRecord(MediaRecorder.AudioSource.MIC,// 指定音频来源，这里为麦克风
            SAMPLE_RATE, // 8000采样率
            AudioFormat.CHANNEL_IN_MONO, // 单声道
            AudioFormat.ENCODING_PCM_16BIT, // 16bit
            recBufSize); // 缓存
    }

}
