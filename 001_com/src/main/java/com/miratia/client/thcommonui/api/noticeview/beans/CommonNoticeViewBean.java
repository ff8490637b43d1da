package com.miratia.client.thcommonui.api.noticeview.beans;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

/**
 * One entry of a notice bar: its text, icon and where a tap leads.
 */
public class CommonNoticeViewBean implements Serializable {

    /** Id used for analytics events. */
    public String id;

    /** Banner id; -100 marks a notice that can't be closed. */
    public Integer bannerId;

    public String title;

    public String iconUrl;

    public ForwardInfo forwardInfo;
}
