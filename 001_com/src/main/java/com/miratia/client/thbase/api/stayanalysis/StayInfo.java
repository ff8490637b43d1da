/*
 * Per-page timing record that identifies a page by class and hash code and accumulates displayed
 * time in milliseconds between resetDisplayTimer and analysisStayTime.
 */
package com.miratia.client.thbase.api.stayanalysis;

public class StayInfo {
    private boolean isVisiable;
    private String eventId;
    private Class pageClass;
    /**
     * Identity is the class plus the hashCode captured at construction, so no reference to the
     * page itself is held.
     */
    private int hasCode;

    long getCreateTimer() {
        return createTimer;
    }

    /**
     * A value of 0 means no display interval is open.
     */
    private long displayTimer;
    private long createTimer;
    private long stayTime;

    StayInfo(Object page) {
        if (page != null) {
            pageClass = page.getClass();
            hasCode = page.hashCode();
        }
        createTimer = System.currentTimeMillis();
    }

    boolean isVisiable() {
        return isVisiable;
    }

    void setVisiable(boolean isVisiable) {
        this.isVisiable = isVisiable;
    }

    String getEventId() {
        return eventId;
    }

    void setEventId(String eventId) {
        this.eventId = eventId;
    }

    void setDisplayTimer(long timer) {
        this.displayTimer = timer;
    }

    void setStayTime(long time) {
        this.stayTime = time;
    }

    long getStayTime() {
        return stayTime;
    }

    boolean isSamePage(Object page) {
        return page != null && pageClass == page.getClass() && hasCode == page.hashCode();
    }

    void analysisStayTime() {
        long currentTime = System.currentTimeMillis();
        long deltaTime = currentTime - displayTimer;

        // Time is added only when an interval is open and the clock has moved forward; for
        // example, displayTimer 1000 and now 2500 adds 1500. The interval is closed either way.
        if ((displayTimer > 0) && (deltaTime > 0)) {
            stayTime = stayTime + deltaTime;
        }
        displayTimer = 0;
    }

    void resetDisplayTimer() {
        // An open interval is banked first, so two calls in a row lose no time.
        if(displayTimer >0){
            analysisStayTime();
        }
        displayTimer = System.currentTimeMillis();
    }

    String getPageClassName() {
        if (pageClass != null) {
            return pageClass.getCanonicalName();
        } else {
            return "";
        }
    }
}
