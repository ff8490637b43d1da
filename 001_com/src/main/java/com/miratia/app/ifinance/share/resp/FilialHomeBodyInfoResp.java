/*
 * A Response subtype that wraps a single FilialHomeBodyInfo.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.filial.FilialHomeBodyInfo;

import java.io.Serializable;

public class FilialHomeBodyInfoResp extends Response implements Serializable {
    public FilialHomeBodyInfo filialHomeBodyInfo;
}
