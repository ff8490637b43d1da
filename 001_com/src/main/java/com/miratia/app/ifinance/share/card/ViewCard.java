/*
 * Describes one display card as a serializable tree: each card holds its own ViewCardItem list and
 * can nest child cards in viewCards, so any walk over it has to recurse.
 */
package com.miratia.app.ifinance.share.card;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ViewCard implements Serializable {
	
	public String cardCode; 
	
	public String cardCodeType;
	
	public String secondaryTitle; 
	
	public String primaryTitle; 
		
	public Map<String, String> extAttributes;
	
	public ForwardInfo forwardInfo; 
	
	public int seqNo; 
	
	public List<ViewCardItem> viewCardItems;

	public List<ViewCard> viewCards;

	public int cardType; 

	public int cardCategory;

}
