package com.miratia.client.thbeans.api;

import java.io.Serializable;

/**
 * 发现栏目: the id and title of a discovery column, passed between screens in a Bundle.
 */
public class DiscoveryInfo implements Serializable {

    private String mId;
    private String mTitle;
    /**
     * Whether the column's page must carry the user's encrypted data; false when never set.
     */
    public boolean discoveryColumnIsSecret;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
