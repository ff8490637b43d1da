/*
 * Holds one tax-registration entry as public serializable fields; CRSInfo keeps a list of these.
 */
package com.miratia.app.ifinance.share.auth;

import java.io.Serializable;

public class CRSTaxInfo implements Serializable {
	
	public String crsCountry;
	public String taxRegistrationNo;
	public String taxRegNoNotExistReason;
	
	public String taxRegNoNotExist;
	
	public String thGlobalUserId;
	
	public String actualControllerId;

}
