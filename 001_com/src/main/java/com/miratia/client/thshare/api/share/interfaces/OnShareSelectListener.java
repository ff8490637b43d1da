/*
 * Callback that receives the share type a user picked, as an int.
 */
package com.miratia.client.thshare.api.share.interfaces;

public interface OnShareSelectListener {

    void onSelect(int shareType);
}
