/*
 * Callback that receives an amount string together with a CheckAmountResult.
 */
package com.miratia.client.thcommonui.api.edittext.numberinput;

import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;

public interface OnAmountInputChangeListener {

  void onAmountInputChange(String amount, CheckAmountResult checkAmountResult);
}
