/*
 * Defines the callbacks a hold-list screen implements so that a presenter can push list rows,
 * marquee notice items, loading state and pull-to-refresh state to it.
 */
package com.miratia.client.property.hold.list.contract;

import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.client.property.hold.list.adapter.PropertyHoldListViewData;

import java.util.List;

public interface PropertyHoldListContract {
    interface View{
        void showContentView(List<PropertyHoldListViewData> mHoldListData);
        void showLoading();
        void hideLoading();
        void showNoticeView(List<ViewCardItem> mHoldListNoticeData );
        void setRefreshing(boolean refreshing);
    }
}
