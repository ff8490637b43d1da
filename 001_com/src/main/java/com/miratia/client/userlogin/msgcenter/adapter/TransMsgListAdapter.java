package com.miratia.client.userlogin.msgcenter.adapter;

import android.content.Context;

/**
 * Lists the messages of the 交易消息 tab: title, date and summary.
 */
public class TransMsgListAdapter extends PushMessageListAdapter {

    public TransMsgListAdapter(Context context) {
        super(context);
    }
}
