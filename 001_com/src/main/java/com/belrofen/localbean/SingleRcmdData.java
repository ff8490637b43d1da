/*
 * Holder for a single recommendation card: forward info, card code, recommendation reason, two
 * titles, an ads icon and one product's data.
 */
package com.belrofen.localbean;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.local.SingleProductData;

public class SingleRcmdData {
    public ForwardInfo forwardInfo;//跳转信息对象

    public String cardCode;//推荐类型的id

    public String recommendText;//推荐理由

    public String primaryTitle;

    public String secondaryTitle;
    
    public String adsIcon;

    public SingleProductData productData;
}
