/*
 * A Response subtype that wraps a single FilialHomeInfo.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.filial.FilialHomeInfo;

import java.io.Serializable;

public class FilialHomeInfoResp extends Response implements Serializable {

    public FilialHomeInfo filialHomeInfo;
}
