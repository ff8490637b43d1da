/*
 * Callback fired on send, receiving the entered text as a single string.
 */
package com.miratia.client.lovefund.lovetalk.interfaces;

/**
 * 回复按钮发送点击回调
 */

public interface OnSendButtonClickListener {

    void onSendButtonClick(String content);
}
