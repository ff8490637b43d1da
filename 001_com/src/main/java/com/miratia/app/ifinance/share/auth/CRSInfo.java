/*
 * Holds the tax-residence and identity details used in AuthParams and OcrPersonalCrsVo as public
 * serializable fields, with each instance owning a nested list of CRSTaxInfo entries.
 */
package com.miratia.app.ifinance.share.auth;

import java.io.Serializable;
import java.util.List;

public class CRSInfo implements Serializable  {
	
	/**
	 * The three string codes defined for crsType; nothing in this class checks that crsType holds
	 * one of them, so compare with equals.
	 */
	public static final String CRSTYPE_CHINA = "A";
	
	public static final String CRSTYPE_NO_CHINA = "B";
	
	public static final String CRSTYPE_CHINA_AND_OTHER = "C";
	
	public String crsType;
	public String crsId;
	public String foreignIdentityFlag;
	public String institutionNameEnglish;
	
	public String currentAddress;
	
	public String currentCountry;
	/**
	 * The province and city fields start as empty strings rather than null, so string
	 * concatenation yields nothing for them instead of the text "null".
	 */
	public String currentProvince="";
	public String currentCity = "";

	public String currentCountryEnglish;
	
	public String currentProvinceEnglish = "";
	public String currentCityEnglish = "";
	
	public String currentAddressEnglish;
	
	public String institutionAddress;
	
	
	public String institutionAddressEnglish;
	
	public String roleType;
	
	public String lastName;
	public String firstName;
	public String fullName;
	
	public String birthCountry;
	public String birthCountryEnglish;
	
	public String birthAddress;
	public String birthAddressEnglish;
	
	public String birthProvince="";
	public String birthCity = "";
	
	public String birthProvinceEnglish = "";
	public String birthCityEnglish = "";
	
	public String birthday;
	
	public String deviceId;
	public String thGlobalUserid;

	public List<CRSTaxInfo> cRSTaxInfos;
}
