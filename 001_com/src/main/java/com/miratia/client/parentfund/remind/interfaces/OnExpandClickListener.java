/*
 * Callback asking the host to expand or collapse the list group at a position.
 */
package com.miratia.client.parentfund.remind.interfaces;

public interface OnExpandClickListener {

    void onExpandClicked(int position, boolean isClick);

}
