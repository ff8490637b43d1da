/*
 * Declares three callback contracts for phone-number and check-info entry: a view that shows
 * loading and the results of the region-range query and the check-info save, and two RPC-level
 * callbacks that report start, result and failure for each request.
 */
package com.miratia.client.thcommonui.api.risk.callback;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.RegionRangeResp;

public interface FundPrivateCheckCodeInfoCallBack {
    interface PhoneNOInputView {

        void showLoading();

        void dismissLoading();

        void queryRegionRangeFail();

        void queryRegionRange(RegionRangeResp resp);

        void saveCheckInfoFail();

        void saveCheckInfo(Response resp);
    }

    interface SaveCheckInfoCallBack {
        void onStartCheckInfo();

        void onFinishCheckInfo(Response resp);

        void onFailCheckInfo();
    }

    interface RegionRangeCallBack {
        void onStartRegionRange();

        void onFinishRegionRange(RegionRangeResp resp);

        void onFailRegion();
    }
}
