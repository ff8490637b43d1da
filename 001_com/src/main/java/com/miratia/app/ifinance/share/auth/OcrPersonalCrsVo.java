/*
 * Bundles one OcrVo, one PersonalInfo and one CRSInfo into a single serializable object; its
 * setters store the given references unchanged.
 */
package com.miratia.app.ifinance.share.auth;

import java.io.Serializable;

public class OcrPersonalCrsVo  implements Serializable {

	public OcrVo ocrVo;
	public PersonalInfo personalInfo;
	public CRSInfo cRSInfo;
	
	public OcrVo getOcrVo() {
		return ocrVo;
	}
	public void setOcrVo(OcrVo ocrVo) {
		this.ocrVo = ocrVo;
	}

	public PersonalInfo getPersonalInfo() {
		return personalInfo;
	}
	public void setPersonalInfo(PersonalInfo personalInfo) {
		this.personalInfo = personalInfo;
	}
	/**
	 * The lower-case c matches the field name, so bean mappers see this property as cRSInfo.
	 */
	public CRSInfo getcRSInfo() {
		return cRSInfo;
	}
	public void setcRSInfo(CRSInfo cRSInfo) {
		this.cRSInfo = cRSInfo;
	}
	
	
}
