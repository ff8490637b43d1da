/*
 * Serializable group of MiddleItem entries; MiddleNew holds a list of these areas.
 */
package com.miratia.app.ifinance.share.homepage.v270;

import java.io.Serializable;
import java.util.List;

public class InvestArea implements Serializable{
	
	public List<MiddleItem> investItems;
}
