/*
 * Callback registered with the add-remind list adapter so the screen can recount added reminds.
 */
package com.miratia.client.parentfund.remind.interfaces;

/**
 * 只在添加提醒时用到
 */
public interface OnAddRemindListener {

    void onAddRemind();

}
