/*
 * Payload of device and app details for reporting: device id, OS and its version, model, app name
 * and version, channel and the operation type. The class has only setters. Callers fill each field
 * before the object is sent, and any field left unset stays null.
 */
package com.miratia.app.ifinance.share.device;

import java.io.Serializable;

/**
 * 上报的设备信息
 */
public class DeviceInfo implements Serializable {

    private String deviceId;

    private String os;

    private String osVersion;

    private String model;

    private String appName;

    private String appVersion;

    private String chanelId;

    /**
     * 上报的操作类型
     */
    private String oprationType;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChanelId(String chanelId) {
        this.chanelId = chanelId;
    }

    public void setOprationType(String oprationType) {
        this.oprationType = oprationType;
    }
}
