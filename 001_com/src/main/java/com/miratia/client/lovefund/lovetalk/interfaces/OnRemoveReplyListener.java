/*
 * Callback that receives the int id of the reply it concerns.
 */
package com.miratia.client.lovefund.lovetalk.interfaces;

/**
 * 删除评论的监听
 */

public interface OnRemoveReplyListener {

    void OnRemoveReply(int commentId);

}
