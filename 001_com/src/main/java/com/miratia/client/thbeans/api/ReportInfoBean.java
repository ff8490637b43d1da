package com.miratia.client.thbeans.api;

import java.io.Serializable;

/**
 * Data reported to the analysis service, serialized to JSON as a whole: a device module and a
 * channel (event) module, each set only when that kind of data is reported.
 */
public class ReportInfoBean implements Serializable {

    private DeviceModule deviceModule;
    private ChannelModule channelModule;

    public void setDeviceModule(DeviceModule deviceModule) {
        this.deviceModule = deviceModule;
    }

    public void setChannelModule(ChannelModule channelModule) {
        this.channelModule = channelModule;
    }

    public class DeviceModule implements Serializable {
        private String deviceId;
        private int deviceType;

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }
    }

    public class ChannelModule implements Serializable {
        private String deviceId;
        private int eventId;
        private int userId;
        private String channelId;

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setEventId(int eventId) {
            this.eventId = eventId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }
    }
}
