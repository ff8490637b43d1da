/*
 * Declares the view-side callbacks of the asset overview screen, which a presenter drives to
 * switch loading and refresh state and to render the asset header, allocation, banner, notice and
 * bottom-text sections from one overview response.
 */
package com.miratia.client.property.overview.contract;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.ifinance.share.resp.asset.AssetsOverview2Resp;
import com.miratia.app.local.home.AssetsHeaderData;

import java.util.List;

public interface OverviewContract {
    interface View {
        void setRefreshing(boolean refreshing);

        void showLoading();

        void hideLoading();

        void showAssetsView(AssetsHeaderData data, String desc);

        void showAllocationView(AssetsOverview2Resp data);

        void showBannerView(List<ViewCardItem> list);

        void showNoticeView(List<ViewCardItem> cards);

        void showProfitIntroduceDialog();
        
        void showBottomTextView(ViewCard card);
    }
}
