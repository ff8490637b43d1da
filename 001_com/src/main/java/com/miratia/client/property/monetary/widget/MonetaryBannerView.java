/*
 * Banner carousel of wallet sub cards, where each page shows the card's icon image. The
 * constructor fixes the padding and height ratio, maps each card to its image URL through the
 * loader, and turns a page tap into an analytics event plus navigation for the card at that
 * position.
 */
package com.miratia.client.property.monetary.widget;

import android.content.Context;

import com.miratia.app.ifinance.share.wallet.SubWalletCard;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thlaunchercomui.api.banner.ThBanner;
import com.miratia.client.thlaunchercomui.api.banner.listener.OnBannerListener;
import com.miratia.client.thlaunchercomui.api.banner.loader.ThBannerImageLoader;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

public class MonetaryBannerView extends ThBanner<SubWalletCard> {


    public MonetaryBannerView(Context context) {
        super(context);
        int padding = ViewCalculateUtils.getInstance().dip2px(context, 10);
        int paddingleft = ViewCalculateUtils.getInstance().dip2px(context, 10);
        // 10 dp on the left, top and right, and none at the bottom.
        setPadding(paddingleft, padding, paddingleft, 0);
        setHeightRatio(0.2149f);
        setImageLoader(new ThBannerImageLoader<SubWalletCard>() {
            @Override
            protected String getImageUrl(SubWalletCard data) {
                // A null card or an empty iconUrl gives a null URL for that page.
                return data == null || StringUtils.isEmpty(data.iconUrl) ? null : data.iconUrl;
            }
        });
        setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                List<SubWalletCard> imageUrls = getImageUrls();
                // getImageUrls returns the list of cards. A null list or a position past its end
                // ignores the tap.
                if (imageUrls != null && position < imageUrls.size()) {
                    SubWalletCard subWalletCard = imageUrls.get(position);
                    UserEventAnalysis.onCommenEvent(getContext(), "click", subWalletCard.getBuryingPoint());
                    H5AndNativeSkipManager.getInstance().skipByInfo(subWalletCard.getForwardInfo());
                }
            }
        });
    }

}
