/*
 * Response with two separate lists of AssetsInfo, one for the user and one for the lover; both are
 * public and null until assigned.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.assets.AssetsInfo;

import java.io.Serializable;
import java.util.List;

public class LoveAssetsResp extends Response implements Serializable {
    public List<AssetsInfo> userAssetsInfos;

    public List<AssetsInfo> loverAssetsInfos;

}
