/*
 * Serializable common-question entry listed by FooterNew: a title and the ForwardInfo it opens.
 */
package com.miratia.app.ifinance.share.homepage.v270;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

public class HomeQuestion implements Serializable {
	
	public String questionTitle;
	
	public ForwardInfo forwordInfo;

}
