/*
 * A Response subtype that wraps a single FilialAssetInfo.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.filial.FilialAssetInfo;

import java.io.Serializable;

public class FilialAssetInfoResp extends Response implements Serializable {
    public FilialAssetInfo filialAssetInfo;
}
