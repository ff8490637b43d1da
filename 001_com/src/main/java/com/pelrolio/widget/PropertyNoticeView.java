/*
 * Specializes BasePropertyNoticeView for AppNotice items by supplying each notice's title from
 * getTitle. The two constructors let the view be built in code or inflated from XML attributes.
 */
package com.pelrolio.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.app.ifinance.share.trans.AppNotice;
import com.miratia.client.thcommonui.api.noticeview.BasePropertyNoticeView;

public class PropertyNoticeView extends BasePropertyNoticeView<AppNotice> {
    public PropertyNoticeView(Context context) {
        super(context);
    }

    public PropertyNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getNoticeTitle(AppNotice appNotice) {
        return appNotice.getTitle();
    }
}
