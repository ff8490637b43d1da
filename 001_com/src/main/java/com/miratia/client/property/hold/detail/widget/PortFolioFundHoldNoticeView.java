/*
 * A notice view that shows one string: setTitle wraps the title in a one-element list for setData,
 * and getNoticeTitle returns each item unchanged as its displayed text.
 */
package com.miratia.client.property.hold.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.noticeview.BasePortfolioNoticeView;

import java.util.ArrayList;
import java.util.List;

public	class   PortFolioFundHoldNoticeView extends BasePortfolioNoticeView<String>{

    public PortFolioFundHoldNoticeView(Context context) {
        super(context);
    }

    public PortFolioFundHoldNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTitle(String title) {
        List<String> noticeArray = new ArrayList<>();
        noticeArray.add(title);
        setData(noticeArray);
    }

    @Override
    protected String getNoticeTitle(String data) {
        return data ;
    }
}
