/*
 * Static entry point for page stay-time tracking that forwards every call to one
 * StayAnalysisAgent, a PageStayAnalysis unless registAgent replaces it. MiratiaBaseActivity calls
 * the activity methods from its own lifecycle, while the fragment methods take support fragments.
 * Each call is skipped when the agent is null, and getPageEventId then returns "".
 */
package com.miratia.client.thbase.api.stayanalysis;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.miratia.client.thbase.api.MiratiaBaseActivity;

/**
 * 业务层通过调用这个类做页面的埋点和页面停留时间的统计管理
 *
 */
public class ThStaytimeAnalysis {
    /**
     * Shared by every caller in the process; after a replacement, the listeners and page records
     * held by the previous agent are no longer consulted.
     */
    private static StayAnalysisAgent agent = new PageStayAnalysis();

    /**
     * 自定义页面埋点和页面停留时间统计代理
     *
     * @param agent
     */
    public static void registAgent(StayAnalysisAgent agent) {
        // Passing null turns every forwarding method into a no-op.
        ThStaytimeAnalysis.agent = agent;
    }

    /**
     * 注册页面停留时间的监听
     */
    public static void registStaytimeListener(PageStaytimeListener listener) {
        if (agent != null) {
            // The listener goes only to the current agent; an agent registered later does not
            // receive it.
            agent.registerStaytimeListener(listener);
        }
    }

    public static void registActivityLifestyleListener(OnActivityLifestyleListener listener) {
        if (agent != null) {
            agent.registActivityLifestyleListener(listener);
        }
    }

    public static void onActivityCreate(MiratiaBaseActivity activity) {
        if (agent != null) {
            agent.onActivityCreate(activity);
        }
    }

    public static void onActivityResume(MiratiaBaseActivity activity) {
        if (agent != null) {
            agent.onActivityResume(activity);
        }
    }

    public static void onActivityWindowFocusChanged(MiratiaBaseActivity activity,
                                                    boolean hasFocus) {
        if (agent != null) {
            agent.onActivityWindowFocusChanged(activity, hasFocus);
        }
    }

    public static void onActivityPause(MiratiaBaseActivity activity) {
        if (agent != null) {
            agent.onActivityPause(activity);
        }
    }

    public static void onActivityDestroy(MiratiaBaseActivity activity) {
        if (agent != null) {
            agent.onActivityDestroy(activity);
        }
    }

    public static void onFragmentCreate(Fragment fragment) {
        if (agent != null) {
            agent.onFragmentCreate(fragment);
        }
    }

    public static void onFragmentResume(Fragment fragment) {
        if (agent != null) {
            agent.onFragmentResume(fragment);
        }
    }

    public static void onFragmentLazyInitView(Fragment fragment) {
        // Unlike most other forwards, this one and the fragment resetPageEventId also check the
        // fragment for null before calling the agent.
        if (agent != null && fragment != null) {
            agent.onFragmentLazyInitView(fragment);
        }
    }

    public static void onFragmentPause(Fragment fragment) {
        if (agent != null) {
            agent.onFragmentPause(fragment);
        }
    }

    public static void onFragmentDestroy(Fragment fragment) {
        if (agent != null) {
            agent.onFragmentDestroy(fragment);
        }
    }

    public static void onFragmentHiddenChanged(Fragment fragment, boolean hidden) {
        if (agent != null) {
            agent.onFragmentHiddenChanged(fragment, hidden);
        }
    }

    public static void setPageEventId(Activity activity, String eventId) {
        if (agent != null) {
            agent.setPageEventId(activity, eventId);
        }
    }

    public static void resetPageEventId(Activity activity, String pageID) {
        if (agent != null) {
            agent.resetPageEventId(activity, pageID);
        }
    }

    public static void resetPageEventId(Fragment fragment, String pageID) {
        if (agent != null && fragment != null) {
            agent.resetPageEventId(fragment, pageID);
        }
    }

    public static String getPageEventId(Activity activity) {
        // A null activity returns "" without consulting the agent.
        if (agent != null && activity != null) {
            return agent.getPageEventId(activity);
        }
        return "";
    }
}
