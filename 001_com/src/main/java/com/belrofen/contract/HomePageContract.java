/*
 * Groups the interfaces a home page screen and its loading code share. HomePageView receives each
 * header section, the card list, the loading state and the content or guide layout switch.
 * Separate callbacks report remote index results, cached index results and remind results.
 * NewMessageView shows a new-message count or hides it.
 */
package com.belrofen.contract;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.local.home.AssetsHeaderData;
import com.miratia.client.thbeans.api.emergencyDialog.Payload;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.belrofen.fixcard.FixPortalHeaderProvider;
import com.belrofen.fixcard.HotSpotHeaderProvider;
import com.belrofen.localbean.FloatImageData;
import com.belrofen.localbean.RemindHeaderData;

import java.util.List;
import java.util.Map;

public interface HomePageContract {
    interface HomePageView{
        void bindAssetsHeaderData(AssetsHeaderData assetsHeaderData);
        void showEmergencyDialog(Payload payload);
        void bindEmergencyNotice(List<CommonNoticeViewBean> list);
        void bindHeaderNotice(List<CommonNoticeViewBean> list);
        void bindFloatImage(FloatImageData floatImageData);
        void bindPortalsHeaderData(List<FixPortalHeaderProvider.FixPortalHeaderData> fixPortalHeaderDataList);
        void bindHotSpotHeaderData(HotSpotHeaderProvider.HotSpotHeaderData hotSpotHeaderData);
        void bindListData(List<ViewCard> list);
        void showContentLayout();
        void showGuideLayout();
        void showLoading();
        void dismissLoading();
        void bindSmartRemind(RemindHeaderData remindHeaderData);
        void bindSmartRemindIcon(ViewCardItem fixedRemindViewCardItem);
        void bindHeaderBackground(ViewCardItem headerBgItem, String homeBg, String assetsHeaderBg);
    }
    interface RemindRpcCallback{
        void onSuccess(ViewCard cardlist);
    }
    /**
     * Success delivers the cards both as a string-keyed map and as a list, while failure carries
     * only a response code string.
     */
    interface IndexRpcCallback{
        void onStart();
        void onSuccess(Map<String, ViewCard> indexMap, List<ViewCard> viewCardList);
        void onFail(String rspCode);
    }
    /**
     * Cache counterpart of IndexRpcCallback with the same success payload; its failure carries no
     * detail.
     */
    interface IndexCacheCallback{
        void onCacheSuccess(Map<String, ViewCard> indexMap, List<ViewCard> viewCardList);
        void onCacheFail();
    }
    interface NewMessageView{
        void showNewMessage(int newMsgCount);
        void hideNewMessage();
    }

}
