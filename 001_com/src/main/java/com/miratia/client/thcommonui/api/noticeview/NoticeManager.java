/*
 * Process-wide singleton that records string keys marked hidden. hide appends a key and keeps
 * duplicates; isHidden scans the list with equals.
 */
package com.miratia.client.thcommonui.api.noticeview;

import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeManager {
    private static volatile NoticeManager instance;
    private List<String> mHideList = new ArrayList<>();

    private NoticeManager() {

    }

    /**
     * Double-checked locking on the volatile field creates one instance even when threads race.
     */
    public static NoticeManager getInstance() {
        if (instance == null) {
            synchronized (NoticeManager.class) {
                if (instance == null) instance = new NoticeManager();
            }
        }
        return instance;
    }

    public void hide(String key) {
        if (mHideList == null) mHideList = new ArrayList<>();
        mHideList.add(key);
    }

    public boolean isHidden(String key) {
        if (!ListUtils.isEmpty(mHideList)) {
            for (String s : mHideList) {
                if (s.equals(key)) return true;
            }
        }
        return false;
    }
}
