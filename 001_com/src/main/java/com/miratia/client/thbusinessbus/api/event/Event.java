package com.miratia.client.thbusinessbus.api.event;

import android.os.Bundle;

/**
 * 业务事件: an event id and optional data, posted on THBusinessBus.
 */
public class Event {

    private final int id;
    private final Bundle data;

    public Event(int id) {
        this(id, null);
    }

    public Event(int id, Bundle data) {
        this.id = id;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    /**
     * null when the event was posted without data.
     */
    public Bundle getData() {
        return data;
    }
}
