/*
 * A Response subtype that carries a list of FilialMessage items.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.filial.FilialMessage;

import java.io.Serializable;
import java.util.List;

public class FilialMessageResp  extends Response implements Serializable {

    public List<FilialMessage> filialMessageList;
}
