/*
 * Response holding a single public list of CombineHist records, which stays null until assigned.
 */
package com.miratia.app.ifinance.share.resp.combine;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.combine.prod.CombineHist;

import java.io.Serializable;
import java.util.List;

/**
 * 持有 - 历史收益 响应
 */
public class HoldHistResp extends Response implements Serializable {

	public List<CombineHist> combineHists;
	
}
