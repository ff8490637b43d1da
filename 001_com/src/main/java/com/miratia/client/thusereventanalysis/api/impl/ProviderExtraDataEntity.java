/*
 * Public key/value pair that MasImpl joins as key=value, separated by ^, into behavior params.
 */
package com.miratia.client.thusereventanalysis.api.impl;

/**
 * 描述：自定义附加数据Entity
 */
public class ProviderExtraDataEntity {
    public String key;
    public String value;

    public ProviderExtraDataEntity() {
    }

    public ProviderExtraDataEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
