/*
 * A notice view over plain strings that shows each string itself as its title.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.noticeview.BasePropertyNoticeView;

public class TradeNotieView extends BasePropertyNoticeView<String> {
    public TradeNotieView(Context context) {
        super(context);
    }

    public TradeNotieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Each data item is its own title, with no formatting.
     */
    @Override
    protected String getNoticeTitle(String data) {
        return data;
    }
}
