/*
 * Lottery notice view over plain strings: getNoticeTitle returns each item unchanged, so the
 * string itself is shown as the notice title, while setTitle ignores its argument.
 */
package com.miratia.client.property.api;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.noticeview.BaseLotteryNoticeView;

public class LotteryView extends BaseLotteryNoticeView<String>{
    public LotteryView(Context context) {
        this(context,null);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getNoticeTitle(String data) {
        return data;
    }

    @Override
    public void setTitle(String title) {

    }

}
