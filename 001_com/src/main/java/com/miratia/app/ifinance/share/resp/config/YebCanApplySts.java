/*
 * Response telling whether an application may go ahead: an int status code, a reason string and a
 * list of AppNotice entries, each with plain accessors. Three string keys name the notice display
 * modes.
 */
package com.miratia.app.ifinance.share.resp.config;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.trans.AppNotice;

import java.io.Serializable;
import java.util.List;

/**
 * 单笔申购是否可以申请标识、多余金额Info
 */
public class YebCanApplySts extends Response implements Serializable {
    public static final String YUEBAO_MARQUEE="yuebao_marquee";//交易页面、首页消息公告滚动
    public static final String YUEBAO_OPEN_WINDOW="yuebao_open_window";//交易页面、首页消息公告弹出窗口
    public static final String YUEBAO_CLOSE_WINDOW="yuebao_close_window";//交易页面、首页消息公告弹出窗口

    /**
     * 单笔最大限额且已达上限后是否可以申购
     * 0:可申请
     * 1:可申请（多余金额从活期充值）
     * 2:不可申请
     * 3:不可申请（理财币不足）
     */
    public int canApplySts;
    public String unableReason;
    public List<AppNotice> noticeList;

    /**
     * canApplySts is a primitive int, so an unset value reads as 0, which is the first listed
     * status rather than a missing value.
     */
    public int getCanApplySts() {
        return canApplySts;
    }

    public void setCanApplySts(int canApplySts) {
        this.canApplySts = canApplySts;
    }

    public String getUnableReason() {
        return unableReason;
    }

    public void setUnableReason(String unableReason) {
        this.unableReason = unableReason;
    }

    public List<AppNotice> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<AppNotice> noticeList) {
        this.noticeList = noticeList;
    }
}
