/*
 * Callback reporting a removed remind, with the new count and its index among added reminds.
 */
package com.miratia.client.parentfund.remind.interfaces;

public interface OnRemoveRemindListener {

    void onRemoveRemind(int remindNumber, int addedPosition);

}
