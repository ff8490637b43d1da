package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.equity.UserEquityProfile;
import com.miratia.app.ifinance.share.fund.FundNotice;
import com.miratia.app.ifinance.share.lottery.ToastItem;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName 金币、礼盒、钱袋氪金吐司
 */
public class ToastContentResp  extends Response implements Serializable {
    /**
     * 吐司类型:
     * 1.金币吐司 ToastStyleEnum.GOLD
     * 2.礼盒吐司 ToastStyleEnum.GIFT
     * 3.钱袋吐司 ToastStyleEnum.WALLET
     * 4.大吐司（通用）ToastStyleEnum.BIG
     * 5.大吐司跳转 ToastStyleEnum.FORWARD
     * 5.添加、赠送权益卡 ToastStyleEnum.ADDANDADD
     */
    public Integer toastStyle;
    /*吐司标题*/
    public String toastTitle;
    /*吐司内容*/
    public String toastMessage;

    /*钱袋权益收益吐司-文案列表*/
    public List<ToastItem> toastItemList;

    /*npp定制礼盒吐司-对象*/
    public UserEquityProfile boxDoc;

    /*跳转页面*/
    public FundNotice forwardSite;
}
