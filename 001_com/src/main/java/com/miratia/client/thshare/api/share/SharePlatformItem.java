/*
 * Pairs each share target with a ShareType flag, a drawable for its icon and a string resource for
 * its label, so one entry can be drawn per constant and its platform flag passed on.
 */
package com.miratia.client.thshare.api.share;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.miratia.client.thshare.api.R;

public enum SharePlatformItem {
    WX(ShareType.WEIXIN, R.drawable.icon_share_wx, R.string.wx),
    WX_TIMELINE(ShareType.WEIXIN_TIMELINE, R.drawable.icon_share_wx_timeline, R.string.wx_timeline),
    WEIBO(ShareType.WEIBO, R.drawable.icon_share_weibo, R.string.weibo),
    SMS(ShareType.SMS, R.drawable.icon_share_sms, R.string.sms),
    QQ(ShareType.QQ, R.drawable.icon_share_qq, R.string.qq),
    QZONE(ShareType.QZONE, R.drawable.icon_share_qzone, R.string.qzone),
    SAVE_LOCAL(ShareType.SAVE_LOCAL, R.drawable.ic_invitation_share_local, R.string.local);


    /**
     * Holds one of the single-bit ShareType codes, e.g. 0x08 for WX; no constant here uses NONE,
     * DEFAULT or ALL.
     */
    public int platform;

    @DrawableRes
    public int icon;

    @StringRes
    public int text;

    private SharePlatformItem(int tplatform, int ticon, int ttext) {
        platform = tplatform;
        icon = ticon;
        text = ttext;
    }
}
