package com.miratia.client.thbusinessbus.api.event;

/**
 * 拦截器事件: the id an interceptor waits for (or cancels on). THBusinessBus posts one with the
 * same id after every Event. It is not an Event, so event subscribers do not receive it.
 */
public class InterceptorEvent {

    private final int id;

    public InterceptorEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
