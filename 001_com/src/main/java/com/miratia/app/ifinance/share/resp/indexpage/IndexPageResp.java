/*
 * Response payload for an index page: fixed cards looked up by name in a map, and a list of
 * elastic cards kept in order.
 */
package com.miratia.app.ifinance.share.resp.indexpage;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.card.ViewCard;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class IndexPageResp extends Response implements Serializable {

    /**
     *  固定卡片  key:卡片名称（英文）  value:卡片详情
     */
    public Map<String, ViewCard> fixedViewCardMap;

    /**
     *  弹性卡片列表
     */
    public List<ViewCard> elasticViewCardList;


}
