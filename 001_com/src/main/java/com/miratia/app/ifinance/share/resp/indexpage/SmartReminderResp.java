/*
 * Response payload carrying one smart reminder ViewCard, with a getter and setter.
 */
package com.miratia.app.ifinance.share.resp.indexpage;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.card.ViewCard;

public class SmartReminderResp extends Response {

	public ViewCard viewCard;

	public ViewCard getViewCard() {
		return viewCard;
	}

	public void setViewCard(ViewCard viewCard) {
		this.viewCard = viewCard;
	}

}
