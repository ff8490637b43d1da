/*
 * Reply wrapping one envelope info in a public field with no accessors.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.EnvelopeInfo;

import java.io.Serializable;

/**
 * @ClassName ReqEnvelopeResp
 */
public class ReqEnvelopeResp extends Response implements Serializable {
    public EnvelopeInfo envelopeInfo;
}
