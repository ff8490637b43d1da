/*
 * Detects shake gestures from the accelerometer and answers each one with a vibration and an
 * OnShakeListener callback. setShakeUtilsEnable(true) must come before start, which registers this
 * object as a game-rate sensor listener; stop unregisters it. onSensorChanged handles at most one
 * sample per 100 ms, measures how far the reading moved since the last handled sample, scales that
 * by the elapsed time and fires when the result reaches the threshold. The last reading and time
 * are kept in instance fields shared across events, and getInstance hands out one shared object.
 */
package com.miratia.client.thutils.api;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.IOException;
import java.util.HashMap;

public class ShakeUtils implements SensorEventListener {
    /**
     * Minimum gap in milliseconds between handled samples; samples that come sooner are dropped.
     */
    private final static int UPTATE_INTERVAL_TIME = 100;
    /**
     * Compared with the scaled rate in onSensorChanged: at the 100 ms minimum gap, a change
     * magnitude of 85 is needed.
     */
    private static final int SPEED_SHRESHOLD = 8500;
    private static volatile ShakeUtils instance = null;

    private SensorManager sensorManager;
    private Sensor sensor;

    /**
     * Previous handled accelerometer reading, starting at 0 on each axis.
     */
    private float lastX;
    private float lastY;
    private float lastZ;

    /**
     * Time of the last handled sample. Because it starts at 0, the first interval is the whole
     * epoch time, so the first sample gives a near-zero speed and never fires.
     */
    private long lastUpdateTime;
    private OnShakeListener onShakeListener;
    private Context mContext;
    public SoundPool sndPool;
    public HashMap<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();
    public Vibrator mVibrator;
    /**
     * Gates both start and event handling; false by default.
     */
    private boolean mShakeEnable = false;

    public ShakeUtils(Context mContext) {
        super();
        this.mContext = mContext;

        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }


    /**
     * Creates the shared instance lazily with the first caller's context; contexts passed later
     * are ignored.
     */
    public static ShakeUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (ShakeUtils.class) {
                instance = new ShakeUtils(context);
            }
        }
        return instance;
    }

    public void setShakeUtilsEnable(boolean shakeEnable) {
        mShakeEnable = shakeEnable;
    }

    public void start() {
        // When shake detection is disabled, start does nothing.
        if (mShakeEnable) {
            sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            }

            // Registration needs both a sensor manager and an accelerometer, so on a device
            // without one, shake detection stays off and no error is raised.
            if (sensor != null && sensorManager != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public void stop() {
        // Before start has obtained a sensor manager, stop does nothing.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public interface OnShakeListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onShake();
    }


    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events that arrive while disabled are ignored, and the stored reading is not updated.
        if (mShakeEnable) {
            LogUtils.LogE("onSensorChanged", "event" + event);
            long currentUpdateTime = System.currentTimeMillis();
            long timeInterval = currentUpdateTime - lastUpdateTime;
            // Dropped samples update neither lastUpdateTime nor the stored reading, so the next
            // delta spans the whole gap.
            if (timeInterval < UPTATE_INTERVAL_TIME) {
                return;
            }
            lastUpdateTime = currentUpdateTime;

            // 传感器信息改变时执行该方法
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            float deltaX = x - lastX;
            float deltaY = y - lastY;
            float deltaZ = z - lastZ;
            lastX = x;
            lastY = y;
            lastZ = z;
            // Change magnitude per millisecond, times 10000. Deltas of 6, 6 and 3 give a magnitude
            // of 9, and over 100 ms that is 9 / 100 * 10000 = 900, far below 8500. A magnitude of
            // 85 over 100 ms gives exactly 8500.
            double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;

            // 当加速度的差值大于指定的阈值，认为这是一个摇一摇的动作
            if (speed >= SPEED_SHRESHOLD) {
                // The vibration runs before the listener is called, and it runs even when no
                // listener is set.
                startVibrato();
                if (onShakeListener != null) {
                    onShakeListener.onShake();
                }
            }
        }
    }

    private void loadSound() {
        sndPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        new Thread() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            public void run() {
                try {
                    soundPoolMap.put(0, sndPool.load(mContext.getAssets().openFd("sound/shake_sound_male.mp3"), 1));
                    soundPoolMap.put(1, sndPool.load(mContext.getAssets().openFd("sound/shake_match.mp3"), 1));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    //启动震动
    public void startVibrato() {
        if (mVibrator != null) {
            // Android vibration pattern: wait 500 ms, vibrate 200 ms, pause 500 ms, vibrate 200
            // ms. Repeat index -1 plays it once.
            mVibrator.vibrate(new long[]{500, 200, 500, 200}, -1);
        }
    }


}
