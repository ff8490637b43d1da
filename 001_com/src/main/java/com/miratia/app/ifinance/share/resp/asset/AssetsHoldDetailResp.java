/*
 * Returns an AssetsHoldDetail, a CombineHoldDetail and one text string as public fields with no
 * accessors; any of them may be null when not set.
 */
package com.miratia.app.ifinance.share.resp.asset;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.assets.AssetsHoldDetail;
import com.miratia.app.ifinance.share.assets.CombineHoldDetail;

import java.io.Serializable;

public class AssetsHoldDetailResp extends Response implements Serializable{

    public AssetsHoldDetail assetsHoldDetail;

    public CombineHoldDetail combineHoldDetail;


    //组合小说明
    public String channelAssetsText;

}
