/*
 * Serializable record linking an answer string to qId and cardId.
 */
package com.miratia.app.ifinance.share.lottery;

import java.io.Serializable;

public class CardAnswer implements Serializable {
	public Integer qId;
	
	public Long cardId;
	
	public String answer;
}
