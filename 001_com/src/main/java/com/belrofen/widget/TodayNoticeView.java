/*
 * A notice view over Banner items: each notice shows the banner's title, and a tap forwards the
 * banner's forwardInfo to the skip manager.
 */
package com.belrofen.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.noticeview.BaseNoticeView;
import com.miratia.client.thcommonui.api.noticeview.BasePropertyNoticeView;

public class TodayNoticeView extends BasePropertyNoticeView<Banner> {
    public boolean closedByUser;

    public TodayNoticeView(Context context) {
        // Delegating here makes the click listener set in the two-argument constructor apply to
        // both constructors.
        this(context, null);
    }

    public TodayNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnNoticeClickListener(new BaseNoticeView.OnNoticeClickListener<Banner>() {
            @Override
            public void onNoticeClick(Banner banner) {
                // Dereferences the banner, so a click must come with a non-null banner.
                H5AndNativeSkipManager.getInstance().skipByInfo(banner.forwardInfo);
            }
        });
    }

    @Override
    protected String getNoticeTitle(Banner banner) {
        return banner.title;
    }
}
