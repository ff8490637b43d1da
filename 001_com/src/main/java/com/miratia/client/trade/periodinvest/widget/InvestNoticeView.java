/*
 * A notice view whose item type is a plain string, so each notice's title is the string itself,
 * with no further formatting.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.noticeview.BasePropertyNoticeView;

public class InvestNoticeView extends BasePropertyNoticeView<String> {
    public InvestNoticeView(Context context) {
        super(context);
    }

    public InvestNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected String getNoticeTitle(String o) {
        // Returns the item unchanged, so a null item gives a null title.
        return o;
    }

}
