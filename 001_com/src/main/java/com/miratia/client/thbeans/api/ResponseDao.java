package com.miratia.client.thbeans.api;

import java.io.Serializable;

/**
 * The result of an HTTP request outside the RPC gateway: the status code and the body.
 */
public class ResponseDao<T> implements Serializable {

    /**
     * The HTTP status code, e.g. 200.
     */
    private int state;
    private T t;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }
}
