/*
 * Holds an investor's personal, contact and record details as public serializable string fields;
 * AuthParams and OcrPersonalCrsVo each carry one.
 */
package com.miratia.app.ifinance.share.auth;

import java.io.Serializable;

public class PersonalInfo implements Serializable{
	
	/**
	 * This country code is a string, not a number, so countryCode must be compared with equals;
	 * leading zeros or number formatting would break the match.
	 */
	public static final String COUNTRYCODE_CHINA = "156";
	
	public String investorName;
	public String investorType;
	public String certificateNo;
	
	public String countryCode;
	public String sex;
	public String birthDate;
	public String validDate;
	
	public String province;
	public String city;
	public String district;
	public String address;
	
	public String contactCountryCode;
	public String contactInfo;
	
	public String career;
	
	public String badRecord;
	public String hasBadRecord;
	
	public String auctualBenefitName;
	public String auctualCtrlName;
	public String thGlobalUserId;
	
	public String deviceId;
	public String vocationCode;
	
}
