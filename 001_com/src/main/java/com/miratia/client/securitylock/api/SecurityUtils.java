/*
 * Stores gesture-lock and fingerprint settings through SecurityStorageUtils, keyed by a fixed
 * prefix plus the current app user id so each account keeps its own values. Some setters delete
 * the entry for an empty or negative value, and the matching getter then falls back to its
 * default. The stored fingerprint failure time drives a five-minute lockout check.
 */
package com.miratia.client.securitylock.api;

import com.miratia.client.thutils.api.SecurityStorageUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class SecurityUtils
{
    public final static String KEY_GESTURE_LOCK_ANSWER = "gesture_lock_answer_";
    public final static String KEY_GESTURE_LOCK_IS_HIDE = "gesture_lock_is_hide_";
    public final static String KEY_GESTURE_LOCK_LEFT_TIMES = "gesture_lock_left_times_";
    public final static String KEY_GESTURE_LOCK_PROMPT_SHOWED = "gesture_lock_prompt_showed_";
    /**
     * This prefix has no trailing underscore, so for user 12 the key is finger_print12.
     */
    public final static String KEY_FINGER_PRINT = "finger_print";
    public final static String KEY_FINGER_PRINT_REGISTERED = "finger_print_registered";
    public final static String KEY_FINGER_PRINT_LEFT_TIMES = "finger_print_left_times_";
    public final static String KEY_FINGER_PRINT_OPEN_FAILED_TIME = "finger_print_open_failed_time";

    /**
     * 5 × 60 × 1000 = 300000 ms.
     */
    private final static int FINGER_OPEN_ENABLE_TIME = 5 * 60 * 1000;

    public void saveGestureLockAnswer(String answer)
    {
        // An empty answer removes the entry, so getGestureLockAnswer then returns its default "".
        if (StringUtils.isEmpty(answer))
        {
            SecurityStorageUtils.delete(KEY_GESTURE_LOCK_ANSWER + getUserId());
        }
        else
        {
            SecurityStorageUtils.put(KEY_GESTURE_LOCK_ANSWER + getUserId(), answer);
        }
    }

    public String getGestureLockAnswer()
    {
        return SecurityStorageUtils.get(KEY_GESTURE_LOCK_ANSWER + getUserId(), "");
    }

    public void saveGestureLockIsHidePath(boolean isHide)
    {
        SecurityStorageUtils.put(KEY_GESTURE_LOCK_IS_HIDE + getUserId(), isHide);
    }

    public boolean isHideGestureLockPath()
    {
        return SecurityStorageUtils.get(KEY_GESTURE_LOCK_IS_HIDE + getUserId(), false);
    }

    public void saveGesturePromptIsShowed(boolean showed)
    {
        SecurityStorageUtils.put(KEY_GESTURE_LOCK_PROMPT_SHOWED + getUserId(), showed);
    }

    public boolean isShowedPromptGestureLock()
    {
        return SecurityStorageUtils.get(KEY_GESTURE_LOCK_PROMPT_SHOWED + getUserId(), false);
    }

    public void saveFingerPrint(boolean fingerPrint)
    {
        SecurityStorageUtils.put(KEY_FINGER_PRINT + getUserId(), fingerPrint);
    }

    public boolean isFingerPrint()
    {
        return SecurityStorageUtils.get(KEY_FINGER_PRINT + getUserId(), false);
    }

    public void saveFingerOpenFailedTime(long time)
    {
        SecurityStorageUtils.put(KEY_FINGER_PRINT_OPEN_FAILED_TIME + getUserId(), time);
    }

    public boolean isFingerOpenEnableByTime()
    {
        long time = SecurityStorageUtils.get(KEY_FINGER_PRINT_OPEN_FAILED_TIME + getUserId(), 0L);
        // A stored 0 means no failure was recorded, and a future time (for example after the clock
        // is set back) also allows opening.
        if (0 == time || time > System.currentTimeMillis())
        {
            return true;
        }
        // A failure 240000 ms ago gives false, and one 300001 ms ago gives true.
        return System.currentTimeMillis() - time > FINGER_OPEN_ENABLE_TIME;
    }

    public void saveGestureLockLeftTimes(int times)
    {
        if (times < 0)
        {
            SecurityStorageUtils.delete(KEY_GESTURE_LOCK_LEFT_TIMES + getUserId());
        }
        else
        {
            SecurityStorageUtils.put(KEY_GESTURE_LOCK_LEFT_TIMES + getUserId(), times);
        }
    }

    public int getGestureLockLeftTimes()
    {
        int times = SecurityStorageUtils.get(KEY_GESTURE_LOCK_LEFT_TIMES + getUserId(), -1);
        // A missing entry reads as -1, and any negative value maps to 5, so the result is never
        // below 0.
        if (times < 0)
        {
            return 5;
        }
        else
        {
            return times;
        }
    }

    /**
     * Read on every call, so keys follow whichever user is logged in at that moment.
     */
    private int getUserId()
    {
        return UserManager.getInstance().getUserInfo().getAppUserId();
    }
}
