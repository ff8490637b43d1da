/*
 * Bank-card notice view whose notice items are plain strings, so getNoticeTitle returns each item
 * unchanged as the title to display.
 */
package com.miratia.client.property.bankCard.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.noticeview.BaseBankCardNoticeView;

public class BankCardNoticeView extends BaseBankCardNoticeView<String>{
    public BankCardNoticeView(Context context) {
        super(context);
    }

    public BankCardNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected String getNoticeTitle(String title){
        return title;
    }
}
