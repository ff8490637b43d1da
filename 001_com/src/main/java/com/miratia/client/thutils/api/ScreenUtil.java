/*
 * Reports screen size, aspect ratio and display notch size on Android. Width and height come from
 * one DisplayMetrics held in a static field, which the size getters fill only while it is empty,
 * so a later call with a different context does not refresh it. The ratio methods build on those
 * sizes. Notch size comes from the platform cutout API on Android 9 and later. On older versions
 * it comes from a chain of vendor-specific reflective checks tried in a fixed order, and each
 * failure is logged and becomes zeros or false rather than an exception.
 */
package com.miratia.client.thutils.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;

import com.miratia.client.thutils.api.log.THLog;

import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScreenUtil {

    /**
     * Lazily created singleton; the instance methods read only static state, so every instance
     * behaves the same.
     */
    private volatile static ScreenUtil instance;

    /**
     * 全面屏默认比例值
     */
    public static final int FULLSCREEN_RATIO = 2;


    /**
     * 普通屏默认比例值
     */
    public static final float COMMONSCREEN_RATIO= 1.78f;

    /**
     * 刘海屏默认值
     */
    public static final int DEFAULT_VALUE = 0;


    /**
     * vivo Notch 系列的ft 标志位 是 32
     */
    public static final int VIVO_NOTCH = 0x00000020;

    /**
     * Shared by all callers; initScreenSize replaces it whenever given a non-null context, while
     * the size getters call it only when this is still null.
     */
    private static DisplayMetrics dm;

    public static ScreenUtil getInstance() {
        if (instance == null) {
            synchronized (ScreenUtil.class) {
                instance = new ScreenUtil();
            }
        }
        return instance;
    }

    /**
     * 初始化屏幕大小
     */
    public void initScreenSize(Context context) {
        if (context != null) {
            dm = context.getResources().getDisplayMetrics();//获取屏幕大小
        }
    }

    public int getScreenWidth(Context context) {
        if (dm == null) {
            initScreenSize(context);
        }
        // Returns 0 when no metrics could be cached, for example when the first call passed a null
        // context.
        return dm == null ? 0 : dm.widthPixels;
    }


    public int getScreenHeight(Context context) {
        if (dm == null) {
            initScreenSize(context);
        }
        return dm == null ? 0 : dm.heightPixels;
    }

    /**
     *  得到屏幕计算的正常比例
     */
    public double getScreenRatio(Context context) {
        // Height divided by width through MathUtils.div, so a 1080 x 2340 screen gives about 2.17;
        // a null context returns 0 without touching the cache.
        return context == null ? 0 : MathUtils.div(getScreenHeight(context), getScreenWidth(context));
    }

    /**
     *  得到离屏幕最近的高度比例
     */
    public double getNearScreenRatio(Context context){
        // Snaps the ratio to FULLSCREEN_RATIO (2) or COMMONSCREEN_RATIO (1.78), whichever is
        // nearer: for 2.17 the distances are 0.17 and 0.39, so 2 is returned.
        return  context==null?0:
                (MathUtils.isLessThan(Math.abs(getScreenRatio(context)-FULLSCREEN_RATIO)
                ,Math.abs(getScreenRatio(context)-COMMONSCREEN_RATIO))?
                        FULLSCREEN_RATIO:COMMONSCREEN_RATIO);
    }



    /**
     * 得到刘海的大小相对屏幕宽度的比例
     * float数组里面的元素代表着，刘海宽度和刘海高度
     */
    public float[] getNoticeSizeWithVW(Activity activty) {
        // Both parts are divided by the screen width, not the height, so a 300 x 80 px notch on a
        // 1080 px wide screen gives about 0.278 and 0.074; a zero notch size or zero width leaves
        // that part at 0.
        float[] result = {0f, 0f};
        int[] notice = getNotchSize(activty);
        int width = getInstance().getScreenWidth(activty);
        if (width > 0 && notice[0] > 0) {
            result[0] = 1.0f * notice[0] / width;
        }
        if (width > 0 &&  notice[1] > 0) {
            result[1] = 1.0f * notice[1] / width;
        }
        return result;
    }


    /**
     * 得到刘海的尺寸
     */
    public int[] getNotchSize(Activity activity) {
        int[] result = {0, 0};
        if (activity == null) {
            return result;
        }
        View decorView = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Root insets are null until the decor view is attached to a window, in which case the
            // size stays {0, 0}.
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets != null) {
                try {
                    ClassLoader mClassLoader = activity.getClassLoader();
                    Class WindowInsetsClz = mClassLoader.loadClass("android.view.WindowInsets");
                    Class DisplayCutoutClz = mClassLoader.loadClass("android.view.DisplayCutout");
                    // The cutout API is reached by reflection; with no cutout, getDisplayCutout
                    // returns null, the next invoke throws, and the catch leaves the size at zero.
                    Method getDisplayCutout = WindowInsetsClz.getMethod("getDisplayCutout");
                    Object displayCutout = getDisplayCutout.invoke(windowInsets);
                    Method getBoundingRects = DisplayCutoutClz.getMethod("getBoundingRects");
                    Object rectList = getBoundingRects.invoke(displayCutout);
                    if (rectList != null) {
                        List<Rect> list = (List<Rect>) rectList;
                        if (!list.isEmpty()) {
                            // Only the first bounding rectangle is measured; its width and height
                            // are the absolute differences of its edges.
                            Rect rect = list.get(0);
                            result[0] = Math.abs(rect.right - rect.left);
                            result[1] = Math.abs(rect.bottom - rect.top);
                        }
                    }
                } catch (Exception e) {
                    THLog.error("ScreenUtils", "getNotchSize from Android9.0 SystemAPI:" + e.getLocalizedMessage());
                }
            }
        } else {
            // Before Android 9 the vendor checks run in this order, and only the first one that
            // reports a notch supplies the size; if none does, the result stays {0, 0}.
            if (hasNotchInScreenWithHW(activity)) {
                result = getNotchSizeWithHW(activity);
            } else if (hasNotchInScreenWithMIUI()) {
                // Each dimension is read only when the system resource exists, so one can be
                // filled while the other stays 0.
                int resourceId = activity.getResources().getIdentifier("notch_width", "dimen", "android");
                if (resourceId > 0) {
                    result[0] = activity.getResources().getDimensionPixelSize(resourceId);
                }
                resourceId = activity.getResources().getIdentifier("notch_height", "dimen", "android");
                if (resourceId > 0) {
                    result[1] = activity.getResources().getDimensionPixelSize(resourceId);
                }
            } else if (hasNotchInScreenWithOPPO(activity)) {
                result = getNotchSizeWithOPPO(activity);
            } else if (hasNotchInScreenWithVIVO(activity)) {
                // No size is queried here; a fixed 100 x 27 dp is converted to pixels for the
                // current density.
                result[0] = ViewCalculateUtils.getInstance().dip2px(activity, 100.0f);
                result[1] = ViewCalculateUtils.getInstance().dip2px(activity, 27.0f);
            }
        }
        return result;
    }

    /**
     * vivo判断是否有刘海屏
     */
    public static boolean hasNotchInScreenWithVIVO(Context context) {
        // Calls a static feature query by reflection with the VIVO_NOTCH flag; a missing class or
        // method, or any other failure, is logged and reported as no notch.
        boolean result = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            result = (boolean) get.invoke(FtFeature, VIVO_NOTCH);
        } catch (Exception e) {
            THLog.error("ScreenUtils", "hasNotchInScreenWithVIVO() is not support!");

        }
        return result;
    }


    /**
     * 判断oppo是否有刘海屏
     */
    public static boolean hasNotchInScreenWithOPPO(Context context) {
        // A plain system feature lookup; the context must not be null.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 通过oppo系统属性获取刘海的尺寸
     */
    public static int[] getNotchSizeWithOPPO(Context context) {
        int[] result = {0, 0};
        String screenStr;
        try {
            Class clz = null;
            clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class);
            Object instance = clz.newInstance();
            screenStr = (String) get.invoke(instance, "ro.oppo.screen.heteromorphism");
            // Expects two corner points as "left,top:right,bottom" with any surrounding non-digit
            // text skipped, so "324,0:756,80" yields a width of 432 and a height of 80. No match
            // leaves {0, 0}, and a null property value throws inside the try and is logged.
            Pattern pattern = Pattern.compile("\\D*(\\d+),(\\d+):(\\d+),(\\d+)\\D*");
            Matcher matcher = pattern.matcher(screenStr);
            if (matcher.find()) {
                Rect rect = new Rect();
                rect.left = Integer.parseInt(matcher.group(1));
                rect.top = Integer.parseInt(matcher.group(2));
                rect.right = Integer.parseInt(matcher.group(3));
                rect.bottom = Integer.parseInt(matcher.group(4));
                result[0] = Math.abs(rect.right - rect.left);
                result[1] = Math.abs(rect.bottom - rect.top);
            }
        } catch (Exception e) {
            THLog.error("ScreenUtils", "hasNotchInScreenWithOPPO:" + e.getLocalizedMessage());

        }
        return result;
    }


    /**
     * 使用反射的方式判断是否是MIUI刘海屏手机
     */
    public static boolean hasNotchInScreenWithMIUI() {
        try {
            Class clz = null;
            // The first attempt reads the property as an integer, and only the value 1 counts as a
            // notch; any other value or a failure falls through to the second attempt.
            clz = Class.forName("android.os.SystemProperties");
            Method getInt = clz.getMethod("getInt", String.class, Integer.class);
            Object instance = clz.newInstance();
            int result = (int) getInt.invoke(instance, "ro.miui.notch", 0);
            if (1 == result) {
                return true;
            }
        } catch (Exception e) {
            THLog.error("ScreenUtils", "hasNotchInScreenWithMIUI: " + e.getLocalizedMessage());

        }

        try {
            // The second attempt reads the same property as a string and converts it with
            // DataConvertUtils.objectToBoolean; a failure here returns false.
            Class clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class);
            Object instance = clz.newInstance();
            Object result = get.invoke(instance, "ro.miui.notch");
            return DataConvertUtils.objectToBoolean(result);
        } catch (Exception e) {
            THLog.error("ScreenUtils", "hasNotchInScreenWithMIUI: " + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * 直接通过反射的方式来获取判断是否是刘海屏
     */
    public static boolean hasNotchInScreenWithHW(Context context) {
        boolean ret = false;
        try {
            ClassLoader mClassLoader = context.getClassLoader();
            // The static method is invoked reflectively with the class as receiver; missing class
            // and missing method are logged separately, and every failure returns false.
            Class HwNotchSizeUtil = mClassLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            THLog.error("ScreenUtils", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            THLog.error("ScreenUtils", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            THLog.error("ScreenUtils", "hasNotchInScreen Exception");
        }
        return ret;
    }


    /**
     * 获取华为刘海屏信息
     */
    public static int[] getNotchSizeWithHW(Context context) {
        // Starts at {DEFAULT_VALUE, DEFAULT_VALUE}, which is kept when reflection fails; on
        // success the array from the vendor method is returned as is.
        int[] ret = new int[]{DEFAULT_VALUE, DEFAULT_VALUE};
        try {
            ClassLoader mClassLoader = context.getClassLoader();
            Class HwNotchSizeUtil = mClassLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            THLog.error("ScreenUtils", "com.huawei.android.util.HwNotchSizeUtil  ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            THLog.error("ScreenUtils", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            THLog.error("ScreenUtils", "getNotchSize Exception");
        }
        return ret;
    }
}
