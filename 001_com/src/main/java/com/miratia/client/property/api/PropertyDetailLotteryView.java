/*
 * Notice view for AssetsCardInfo that supplies the card's hint text as the notice title through
 * the BaseLotteryNoticeView hook; null data yields an empty title.
 */
package com.miratia.client.property.api;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.app.ifinance.share.assets.AssetsCardInfo;
import com.miratia.client.thcommonui.api.noticeview.BaseLotteryNoticeView;

public class PropertyDetailLotteryView extends BaseLotteryNoticeView<AssetsCardInfo> {

    /**
     * Delegates with null attributes, so both constructors reach the base constructor the same
     * way.
     */
    public PropertyDetailLotteryView(Context context) {
        this(context,null);
    }

    public PropertyDetailLotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTitle(AssetsCardInfo assetsCardInfo) {
    }

    @Override
    protected String getNoticeTitle(AssetsCardInfo data) {
        return data==null?"":data.getHintTxt();
    }
}
