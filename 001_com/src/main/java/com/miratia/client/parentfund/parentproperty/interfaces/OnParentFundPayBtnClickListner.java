/*
 * Receives the chosen card and a nonzero amount string when pay is pressed.
 */
package com.miratia.client.parentfund.parentproperty.interfaces;

import com.miratia.app.ifinance.share.user.BankCardInfo;

public interface OnParentFundPayBtnClickListner {

    public void onParentFundClickPayListner(BankCardInfo bankCardInfo,String amount);

}
