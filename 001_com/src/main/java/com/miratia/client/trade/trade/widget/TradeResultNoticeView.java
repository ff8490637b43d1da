/*
 * A notice shown above a trade result that takes one string title and passes it on as a
 * single-item data list.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.noticeview.BaseFundHoldNoticeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 结果上方提示
 */
public class TradeResultNoticeView extends BaseFundHoldNoticeView<String> {


    public TradeResultNoticeView(Context context) {
        super(context);
    }

    public TradeResultNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the data with a one-item list holding title, so an earlier title is not kept.
     */
    @Override
    public void setTitle(String title) {
        List<String> titles = new ArrayList<>();
        titles.add(title);
        setData(titles);
    }

    @Override
    protected String getNoticeTitle(String data) {
        return data;
    }
}
