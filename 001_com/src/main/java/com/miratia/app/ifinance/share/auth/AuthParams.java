/*
 * Carries investor identity, account, tax-residence, channel and password values as a serializable
 * set of public fields with no methods or checks, so every field stays null until a caller assigns
 * it.
 */
package com.miratia.app.ifinance.share.auth;

import java.io.Serializable;
import java.util.List;

public class AuthParams implements Serializable {
	
	public String investorName;
	public String certificateNo;
	public String certificateType;
	public String investorType;
	
	public String thGlobalUserId;
	public String appSheetSerialNo;
	public String hasCard;
	public String bankSerialNo;
	public String transactionAccountId;
	public String crsType;
	public String crsInstitutionType;
	public String foreignIdentityFlag;
	public String contractno;
	public String depositAcct;
	public String sourceSystem;
	
	public String verifyCode;
	public String channelId;
	public String aliUserId;
	public String ucUserId;
	
	public PersonalInfo personalInfo;
	
	public String clientRiskRate;
	
	/**
	 * Null until set; each CRSInfo in this list carries its own list of CRSTaxInfo entries.
	 */
	public List<CRSInfo> cRSInfos;
	
	public String mobileTelNo;
	
	public String transPwd;
	public String oldTransPwd;
	public String newTransPwd;
}
