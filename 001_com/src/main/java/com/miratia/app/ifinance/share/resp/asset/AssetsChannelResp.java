/*
 * Wraps one AssetsChannel in a Response; only a getter exists, so the public field is set
 * directly.
 */
package com.miratia.app.ifinance.share.resp.asset;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.assets.AssetsChannel;

import java.io.Serializable;

public class AssetsChannelResp extends Response implements Serializable{


    public AssetsChannel assetsChannel;

    public AssetsChannel getAssetsChannel() {
        return assetsChannel;
    }


}
