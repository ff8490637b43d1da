/*
 * A notice view that shows one plain string. setTitle() wraps the text in a one-element list and
 * passes it to the base class's setData(). getNoticeTitle() then returns each item unchanged as
 * its title.
 */
package com.miratia.client.directedinvest.directedinvest.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.noticeview.BasePortfolioNoticeView;

import java.util.ArrayList;
import java.util.List;

public class SalaryStrategyFundHoldNoticeView extends BasePortfolioNoticeView<String> {

    public SalaryStrategyFundHoldNoticeView(Context context) {
        super(context);
    }

    public SalaryStrategyFundHoldNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getNoticeTitle(String data) {
        return data;
    }


    @Override
    public void setTitle(String text) {
        // Each call replaces the notices with a list that holds only the new text.
        List<String> notices = new ArrayList<>();
        notices.add(text);
        setData(notices);
    }


}
