/*
 * Callback that receives each bus event of the listened-for Event subtype.
 */
package com.miratia.client.thbusinessbus.api.inter;

import com.miratia.client.thbusinessbus.api.event.Event;

/**
 * 事件接收监听
 */

public interface OnEventReceiveListener<T extends Event> {

    void onReceived(T e);

}
