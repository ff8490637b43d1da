/*
 * Adds three public string fields to ThAppAds and declares the class Serializable.
 */
package com.miratia.app.ifinance.share.cms;

import com.miratia.app.mgr.entity.ads.ThAppAds;

import java.io.Serializable;

public class ThAppAdsExt extends ThAppAds implements Serializable{
	
	public String iosClassName;
	
	public String androidClassName;
	
	public String bundleId;

}
