/*
 * Stay record for an activity that also owns the StayInfo records of its fragments. The fragment
 * list is created when the first fragment is added. The record resolves the page's event id from
 * its own id or from a visible fragment's id.
 */
package com.miratia.client.thbase.api.stayanalysis;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PageStayInfo extends StayInfo {
    /**
     * Null until the first fragment is added; after every fragment is removed the list is empty,
     * which hasFragment treats the same as null.
     */
    private List<StayInfo> fragmentStayInfos;

    List<StayInfo> getFragmentStayInfos() {
        return fragmentStayInfos;
    }

    PageStayInfo(Object page) {
        super(page);
    }

    void addFragmentStayInfo(Fragment fragment) {
        if (fragment != null) {
            if (fragmentStayInfos == null) {
                fragmentStayInfos = new ArrayList<>();
            }
            // A fragment added twice gets two entries, and lookup and removal touch only the
            // first.
            fragmentStayInfos.add(new StayInfo(fragment));
        }
    }

    boolean hasFragment() {
        return fragmentStayInfos != null && fragmentStayInfos.size() > 0;
    }

    StayInfo getFragmentStayInfo(Fragment fragment) {
        StayInfo returnInfo = null;
        if (fragmentStayInfos != null) {
            for (StayInfo info : fragmentStayInfos) {
                if (info.isSamePage(fragment)) {
                    returnInfo = info;
                    break;
                }
            }
        }
        return returnInfo;
    }

    void removeFragmentStayInfo(Fragment fragment) {
        if (fragmentStayInfos != null) {
            StayInfo pageStayInfo = null;
            for (StayInfo info : fragmentStayInfos) {
                if (info.isSamePage(fragment)) {
                    pageStayInfo = info;
                    break;
                }
            }
            if (pageStayInfo != null) {
                fragmentStayInfos.remove(pageStayInfo);
            }
        }
    }

    /**
     * 获取页面埋点，包括Fragment（如果有）
     *
     * @return
     */
    String getPageEventIdWithFragment() {
        String eventID = getEventId();
        // A non-empty own id wins. Otherwise the result is the id of the first fragment in
        // insertion order that is visible and has a non-empty id. Example: fragment A with id "x"
        // hidden and fragment B with id "y" visible give "y". If none qualifies the result is "",
        // never null.
        if (eventID == null || "".equals(eventID)) {
            if (hasFragment()) {
                for (StayInfo info : fragmentStayInfos) {
                    eventID = info.getEventId();
                    if (eventID != null && !"".equals(eventID) && info.isVisiable())
                        return eventID;
                }
            }
            eventID = "";
        }
        return eventID;
    }
}
