/*
 * Response payload for a home page split into three parts, header, middle and footer, each held as
 * its own object.
 */
package com.miratia.app.ifinance.share.resp.homepage;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.homepage.v270.FooterNew;
import com.miratia.app.ifinance.share.homepage.v270.HeaderNew;
import com.miratia.app.ifinance.share.homepage.v270.MiddleNew;

import java.io.Serializable;

public class HomepageResp extends Response implements Serializable {

    /**
     * 页头
     */
    public HeaderNew header;

    /**
     * 关注、（跑马灯）、卡片
     */
    public MiddleNew middle;

    /**
     * 新发产品
     */
    public FooterNew footer;

}
