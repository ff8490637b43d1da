/*
 * Response holding a list of StategyConvertItem entries. Unlike most responses here, the field is
 * private, so code outside the class reaches it only through the getter and setter.
 */
package com.miratia.app.ifinance.share.resp.combine;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.combine.prod.StategyConvertItem;

import java.io.Serializable;
import java.util.List;

public class StrategyConvertResp extends Response implements Serializable {
	private List<StategyConvertItem> stategyConvertItems;

	public List<StategyConvertItem> getStategyConvertItems() {
		return stategyConvertItems;
	}

	public void setStategyConvertItems(List<StategyConvertItem> stategyConvertItems) {
		this.stategyConvertItems = stategyConvertItems;
	}
}
