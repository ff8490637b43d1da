/*
 * Declares the callbacks the hold detail presenter drives: loading and refresh indicators, an
 * error state, a notice list, and content built from an AssetsHoldDetailResp, plus a getFundType
 * query.
 */
package com.miratia.client.property.hold.detail.contract;

import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;

import java.util.List;

/**
 * 持仓详情View接口
 */
public interface PropertyHoldDetailContract {

    interface View {
        void showLoading();

        void hideLoading();

        void showErrorView();

        String getFundType();

        void setRefreshing(boolean isRefreshing);

        void showNoticeView(List<CommonNoticeViewBean> noticeList);

        void showContentView(AssetsHoldDetailResp bean);
    }
}
