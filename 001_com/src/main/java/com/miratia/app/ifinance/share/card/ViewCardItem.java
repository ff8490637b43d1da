/*
 * Holds one entry of a ViewCard's item list, with titles, string attributes, a ForwardInfo and an
 * int order.
 */
package com.miratia.app.ifinance.share.card;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;
import java.util.Map;

public class ViewCardItem implements Serializable{
	
	public long cardItemId; 
	
	public String primaryTitle; 
	
	public String secondaryTitle; 

	public Map<String, String> extAttributes; 
	
	public ForwardInfo forwardInfo;
	
	public int seqNo;

}
