/*
 * Home page activity entry: a status code plus where tapping the entry leads.
 */
package com.miratia.app.ifinance.share.resp.homepage;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

public class ActivityEntry implements Serializable {

    public static final String not_participate = "0"; // 未参与

    public static final String has_participate = "1"; // 已参与

    public static final String has_red_envelop = "2"; // 待领取红包

    /**
     * Expected to hold one of the three String codes above, "0", "1" or "2"; compare them with
     * equals, not ==.
     */
    public String entryStatus;

    public ForwardInfo forwardInfo;

}
