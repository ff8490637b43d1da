/*
 * Carries the tracked view, its key and its event id through the Exposure pipeline. It also holds
 * the checking flag, which the first check sets and the second clears, so only one delayed check
 * is pending at a time.
 */
package com.miratia.client.thusereventanalysis.api.utils;

import android.view.View;

public class ExposureViewInfo {
    private View mView;
    private String mKey;

    private String mEventId;
    private boolean isChecking;

    public ExposureViewInfo(View view, String key ,String eventId) {
        mView = view;
        mKey = key;
         mEventId =eventId;
    }

    public View getView() {
        return mView;
    }

    public void setView(View view) {
        mView = view;
    }

    public String getKey() {
        return mKey;
    }

    public String getEventId() {
        return mEventId;
    }

    public void setEventId(String eventId) {
        mEventId = eventId;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public boolean isChecking() {
        return isChecking;
    }

    public void setChecking(boolean checking) {
        isChecking = checking;
    }

    @Override
    public String toString() {
        // Needs a non-null view; this text appears in every Exposure log line.
        return mKey + " :: " + mView.getClass().getSimpleName() + " " + mView.hashCode();
    }
}
