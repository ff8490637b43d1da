/*
 * Response holding one public list of FundSubject entries; despite the singular field name it is a
 * list, and no accessors are defined.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.FundSubject;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * Description:专题列表
 */
public class FundSubjectResp extends Response implements Serializable{

	public List<FundSubject> fundSubject;

}
