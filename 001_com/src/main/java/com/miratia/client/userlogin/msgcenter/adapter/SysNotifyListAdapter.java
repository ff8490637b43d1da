package com.miratia.client.userlogin.msgcenter.adapter;

import android.content.Context;

/**
 * Lists the messages of the 系统通知 tab: title, date and summary.
 */
public class SysNotifyListAdapter extends PushMessageListAdapter {

    public SysNotifyListAdapter(Context context) {
        super(context);
    }
}
