/*
 * A serializable pair of strings whose public fields can also be read through getters.
 */
package com.miratia.app.ifinance.share;

import java.io.Serializable;

/**
 * 键值对
 */
public class KeyValuePair implements Serializable {

    public String key;

    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
