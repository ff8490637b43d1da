/*
 * Callbacks a protocol dialog fires when its user agrees or closes it.
 */
package com.miratia.client.thcommonui.api.dialog.protocol;

public interface OnProtocolListener {

    void onAgreeClick();

    /**
     * 不同意协议点击
     */
    void onCloseClick();

}
