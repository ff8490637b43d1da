/*
 * Plain Serializable holder that groups a display name with its list of BankCardInfo accounts and
 * two rate lists, MarkRate and FundMarkRate; it has no logic.
 */
package com.miratia.app.ifinance.share.user;

import com.miratia.app.ifinance.share.fund.FundMarkRate;
import com.miratia.app.ifinance.share.fund.MarkRate;

import java.io.Serializable;
import java.util.List;

public class PaymentAccount implements Serializable{
	public String paymentAccountName;
	public List<BankCardInfo> paymentAccountList;
	public List<MarkRate> markRates;
	public List<FundMarkRate> fundMarkRates;
}
