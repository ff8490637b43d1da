package com.miratia.client.thbeans.api.emergencyDialog;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

/**
 * One emergency notice: its title, its image and where a tap goes.
 */
public class Payload implements Serializable {

    private String title;
    private String iconUrl;
    private ForwardInfo forwardInfo;

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public ForwardInfo getForwardInfo() {
        return forwardInfo;
    }
}
