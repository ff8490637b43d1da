/*
 * A notice bar for AppNotice items, built on BasePropertyNoticeView. The two-argument constructor
 * installs a listener that hands a tapped notice to H5AndNativeSkipManager.appNoticeDailogSkip.
 * getNoticeTitle supplies each notice's title to the base class. The one-argument constructor
 * delegates with null attributes, so both constructors install the listener.
 */
package com.miratia.client.property.yuebao.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.app.ifinance.share.trans.AppNotice;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.noticeview.BaseNoticeView;
import com.miratia.client.thcommonui.api.noticeview.BasePropertyNoticeView;

public class YebNoticeView extends BasePropertyNoticeView<AppNotice> {

    public YebNoticeView(Context context) {
        this(context, null);
    }

    public YebNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnNoticeClickListener(new BaseNoticeView.OnNoticeClickListener<AppNotice>() {
            @Override
            public void onNoticeClick(AppNotice notice) {
                H5AndNativeSkipManager.getInstance().appNoticeDailogSkip(notice);
            }
        });
    }

    @Override
    protected String getNoticeTitle(AppNotice notice) {
        return notice.getTitle();
    }

}
