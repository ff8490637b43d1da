/*
 * Supplies the notice bar's text for FundHomepageSubResult items by returning each item's title;
 * both constructors pass straight through to BasePropertyNoticeView.
 */
package com.teldatro.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.client.thcommonui.api.noticeview.BasePropertyNoticeView;

public class FundNoticeView extends BasePropertyNoticeView<FundHomepageSubResult> {

    public FundNoticeView(Context context) {
        super(context);
    }

    public FundNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getNoticeTitle(FundHomepageSubResult itemData) {
        return itemData.getTitle();
    }
}
