/*
 * Serializable card with a title, a type code (1 channel, 2 business) and its list of sub-cards.
 */
package com.miratia.app.ifinance.share.mine;

import java.io.Serializable;
import java.util.List;

public class MyCard  implements Serializable
{

    /** 卡片名称 */
    public String title;
    /** 卡片类型 1,channel渠道，2业务 */
    public Integer cardType;
    /** 子卡片 */
    public List<MySubCard> mySubCards;


}
