/*
 * Default stay-time agent that keeps one PageStayInfo per live activity, newest first, each
 * holding StayInfo entries for its fragments. Activities and fragments are matched by class and
 * hash code. Lifecycle calls start and stop the display timers, and losing window focus reports
 * the accumulated times to the registered listener and resets them to zero. Callbacks for an
 * activity never created here are ignored, as are fragment calls for a fragment with no attached
 * activity.
 */
package com.miratia.client.thbase.api.stayanalysis;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PageStayAnalysis implements StayAnalysisAgent {
    /**
     * Only one listener is kept: registering again replaces it, and null turns off reporting.
     */
    private PageStaytimeListener listener;

    @Override
    public void registerStaytimeListener(PageStaytimeListener listener) {
        this.listener = listener;
    }

    private OnActivityLifestyleListener activityLifestyleListener ;
    @Override
    public void registActivityLifestyleListener(OnActivityLifestyleListener listener) {
        this.activityLifestyleListener = listener;
    }
    /**
     * Index 0 is always the most recently created activity, because onActivityCreate inserts at
     * the front.
     */
    private List<PageStayInfo> pageStayInfos = new ArrayList<>();

    private PageStayInfo matchActivity(Activity activity) {
        PageStayInfo returnInfo = null;
        for (PageStayInfo info : pageStayInfos) {
            // The first match wins, and two entries collide only when the same class yields the
            // same hash code.
            if (info != null && info.isSamePage(activity)) {
                returnInfo = info;
                break;
            }
        }
        return returnInfo;
    }

    private StayInfo matchFragment(Fragment fragment) {
        StayInfo returnInfo = null;
        if (fragment != null && fragment.getActivity() != null) {
            PageStayInfo parentPageInfo = matchActivity(fragment.getActivity());
            if (parentPageInfo != null) {
                returnInfo = parentPageInfo.getFragmentStayInfo(fragment);
            }
        }
        return returnInfo;
    }

    @Override
    public void onActivityCreate(Activity activity) {
        // Before the new page is added, the hook receives the event id of the previous newest
        // page, or failing that its first visible fragment's id, or "" if neither is set.
        if(activityLifestyleListener!=null && pageStayInfos!=null && pageStayInfos.size()>0){
            PageStayInfo info = pageStayInfos.get(0);
            if(info!=null){
                activityLifestyleListener.onActivityCreatePre(activity,info.getPageEventIdWithFragment());
            }
        }
        pageStayInfos.add(0,new PageStayInfo(activity));
    }

    @Override
    public void setPageEventId(Activity activity, String eventId) {
        PageStayInfo stayInfo = matchActivity(activity);
        // Sets the id only once, and only for an activity with no registered fragments;
        // resetPageEventId overwrites without these checks.
        if (stayInfo != null && stayInfo.getEventId() == null && !stayInfo.hasFragment()) {
            stayInfo.setEventId(eventId);
        }
    }

    @Override
    public void resetPageEventId(Activity activity, String eventId) {
        PageStayInfo stayInfo = matchActivity(activity);
        if (stayInfo != null) {
            stayInfo.setEventId(eventId);
        }
    }

    @Override
    public String getPageEventId(Activity activity) {
        PageStayInfo stayInfo = matchActivity(activity);
        if (stayInfo != null) {
            return stayInfo.getPageEventIdWithFragment();
        }
        // An unknown activity yields "" rather than null.
        return "";
    }

    @Override
    public void onActivityResume(Activity activity) {
        PageStayInfo stayInfo = matchActivity(activity);
        if (stayInfo != null) {
            stayInfo.resetDisplayTimer();
        }
    }

    @Override
    public void onActivityPause(Activity activity) {
        PageStayInfo stayInfo = matchActivity(activity);
        if (stayInfo != null) {
            stayInfo.analysisStayTime();
        }
    }

    @Override
    public void onActivityWindowFocusChanged(Activity activity, boolean hasFocus) {
        // Reporting happens only on a focus loss with a listener registered; gaining focus does
        // nothing here.
        if (listener != null && !hasFocus) {
            PageStayInfo stayInfo = matchActivity(activity);
            if (stayInfo != null) {
                // Only time already added by analysisStayTime is reported; a display interval that
                // is still open is not included until it is closed. The stored time is then
                // zeroed, so the next focus loss reports only time gained since this one.
                if (stayInfo.getStayTime() > 0) {
                    // The activity is reported with its create time and its stored event id, which
                    // may be null.
                    listener.onPageStayTime(activity, stayInfo.getEventId(), stayInfo.getCreateTimer(), stayInfo.getStayTime());
                }
                stayInfo.setStayTime(0);
                if (stayInfo.hasFragment()) {
                    // Each fragment with positive time is reported under the same activity and
                    // then zeroed.
                    for (StayInfo fragmentInf : stayInfo.getFragmentStayInfos()) {
                        if (fragmentInf != null) {
                            if (fragmentInf.getStayTime() > 0) {
                                listener.onPageStayTime(activity, fragmentInf.getEventId(), fragmentInf.getCreateTimer(), fragmentInf.getStayTime());
                            }
                            fragmentInf.setStayTime(0);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        PageStayInfo pageStayInfo = null;
        // Same lookup as matchActivity; only the first matching entry is removed.
        for (PageStayInfo info : pageStayInfos) {
            if (info != null && info.isSamePage(activity)) {
                pageStayInfo = info;
                break;
            }
        }
        if (pageStayInfo != null) {
            pageStayInfos.remove(pageStayInfo);
        }
    }

    @Override
    public void onFragmentCreate(Fragment fragment) {
        if (fragment != null && fragment.getActivity() != null) {
            PageStayInfo parentPageInfo = matchActivity(fragment.getActivity());
            if (parentPageInfo != null) {
                parentPageInfo.addFragmentStayInfo(fragment);
            }
        }
    }

    @Override
    public void resetPageEventId(Fragment fragment, String eventId) {
        StayInfo stayInfo = matchFragment(fragment);
        if (stayInfo != null) {
            stayInfo.setEventId(eventId);
        }
    }

    @Override
    public void onFragmentResume(Fragment fragment) {
        StayInfo stayInfo = matchFragment(fragment);
        // The timer restarts only for a fragment already marked visible by lazy init or by being
        // shown, so a hidden fragment accrues no time on resume.
        if (stayInfo != null && stayInfo.isVisiable()) {
            stayInfo.resetDisplayTimer();
        }
    }

    @Override
    public void onFragmentLazyInitView(Fragment fragment) {
        StayInfo stayInfo = matchFragment(fragment);
        if (stayInfo != null) {
            // Marking the fragment visible also makes its event id eligible for
            // getPageEventIdWithFragment.
            stayInfo.resetDisplayTimer();
            stayInfo.setVisiable(true);
        }
    }

    @Override
    public void onFragmentHiddenChanged(Fragment fragment, boolean hidden) {
        StayInfo stayInfo = matchFragment(fragment);
        if (stayInfo != null) {
            if (hidden) {
                // Hiding closes the current interval into stayTime before marking the fragment
                // invisible; showing restarts the timer.
                stayInfo.analysisStayTime();
                stayInfo.setVisiable(false);
            } else {
                stayInfo.resetDisplayTimer();
                stayInfo.setVisiable(true);
            }
        }
    }

    @Override
    public void onFragmentPause(Fragment fragment) {
        StayInfo stayInfo = matchFragment(fragment);
        if (stayInfo != null) {
            stayInfo.analysisStayTime();
        }
    }

    @Override
    public void onFragmentDestroy(Fragment fragment) {
        if (fragment != null && fragment.getActivity() != null) {
            PageStayInfo parentPageInfo = matchActivity(fragment.getActivity());
            if (parentPageInfo != null) {
                parentPageInfo.removeFragmentStayInfo(fragment);
            }
        }
    }
}
