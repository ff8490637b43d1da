/*
 * Loads the hold detail for one holding and feeds it to a PropertyHoldDetailContract.View. The
 * constructor reads the holding's codes from a Bundle and derives the product-kind flags and
 * notice key once. requestData sends an AssetsRequest through PropertyRpcService, picks the
 * combined or single detail block by isPortfolio, keeps its AssetsInfo and buy plan number, and
 * pushes marquee notices and then content to the view. Getters backed by the response return null
 * or empty until a request succeeds.
 */
package com.miratia.client.property.hold.detail.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.assets.AssetsRequest;
import com.miratia.app.ifinance.share.cms.BaseThAppAds;
import com.miratia.app.ifinance.share.cms.ModuleAds;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.client.property.hold.detail.contract.PropertyHoldDetailContract;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thcommonui.api.noticeview.NoticeManager;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 持仓详情Presenter
 */
public class PropertyHoldDetailPresenter extends ThBasePresenter {

    private PropertyHoldDetailContract.View mView;
    private String mFundCode;
    private String mProductCode;
    private String mSellSource;
    private boolean isOtherChannel;
    private boolean isDirected;
    private boolean isPortfolio;
    private boolean isMonetary;
    private boolean isPrivate;
    private boolean isCommon;
    private String mFundTemplate;
    private String mNoticeKey;
    private AssetsInfo mAssetsInfo;
    private String mBuyPlanNo;

    /**
     * Expects a non-null extra. A serialized AssetsInfo under asset_info_key wins over the
     * separate string keys; isOtherChannel is only read in the fallback branch, so it stays false
     * when an AssetsInfo is given.
     */
    public PropertyHoldDetailPresenter(PropertyHoldDetailContract.View view, Bundle extra) {
        mView = view;

        AssetsInfo assetsInfo = (AssetsInfo) extra.getSerializable("asset_info_key");
        if (assetsInfo == null) {
            mFundCode = extra.getString("extra_key_with_fundCode");
            mProductCode = extra.getString("extra_key_with_productCode");
            mSellSource = extra.getString("extra_key_with_sell_source");
            mFundTemplate = extra.getString("extra_key_with_fund_template");
            isOtherChannel = extra.getBoolean("extra_key_with_is_other_channel");
        } else {
            mFundCode = assetsInfo.getFundCode();
            mProductCode = assetsInfo.getProductCode();
            mSellSource = assetsInfo.getSellSource();
            mFundTemplate = assetsInfo.getFundTemplate();
        }

        // The flags are not exclusive: template "2" with a product code that TradeInfoManager
        // reports as profit or smart direct investing sets both isDirected and isPortfolio.
        isDirected = TextUtils.equals(mFundTemplate, "5")
                    || TextUtils.equals(mFundTemplate, "6")
                    || TradeInfoManager.isProfitInvestByProductCode(mProductCode)
                    || TradeInfoManager.isSmartDirectInvestByProductCode(mProductCode);

        isPortfolio = TextUtils.equals(mFundTemplate, "2") ||
                TradeInfoManager.isProtfolioByProductCode(mProductCode);

        isMonetary = TextUtils.equals(mFundTemplate, "3") ||
                PropertyInfoManager.getInstance().isHuobi(mFundCode);

        isPrivate = TextUtils.equals(mFundTemplate, "7");

        // Common when the template is "1" or "4" regardless of the other flags, or when no
        // template is set and none of directed, portfolio or monetary apply; isPrivate needs "7",
        // so a null template never sets it.
        isCommon = (mFundTemplate == null && !isDirected && !isPortfolio && !isMonetary)
                || TextUtils.equals(mFundTemplate, "1")
                || TextUtils.equals(mFundTemplate, "4");

        // StringBuilder writes a null template or fund code as the text "null"; for template "1"
        // and fund code "000001" the key is "property_hold_detail1000001". The key is fixed here,
        // so a later setFundCode does not change it.
        StringBuilder stringBuilder=new StringBuilder();
        stringBuilder.append("property_hold_detail");
        stringBuilder.append(mFundTemplate);
        stringBuilder.append(mFundCode);
        mNoticeKey = stringBuilder.toString();
    }

    public void requestData() {
        AssetsRequest req = new AssetsRequest();
        req.fundCode = mFundCode;
        req.productCode = mProductCode;

        // Only when isOtherChannel is false and the fund code is 001386 does sourceType become
        // APP_DETAIL_2; every other case sends APP_DETAIL_1.
        if (isOtherChannel || !TextUtils.equals(mFundCode, "001386")) {
            req.sourceType = "APP_DETAIL_1";
        } else {
            req.sourceType = "APP_DETAIL_2";
        }
        req.sellSource = mSellSource;

        addDisposable(PropertyRpcService.loadSimpleHoldDetail(new RpcCallbackAdapter<AssetsHoldDetailResp>() {
            @Override
            public void onRpcStart() {
                mView.showLoading();
            }

            @Override
            public void onRpcSuccess(AssetsHoldDetailResp resp, boolean fromNet) {
                // Loading and pull-to-refresh are cleared before any check, so every exit path,
                // including the error returns below, leaves them off.
                mView.hideLoading();
                mView.setRefreshing(false);
                if (resp == null) {
                    mView.showErrorView();
                    return;
                }

                List<ModuleAds> moduleAdsList;
                // Portfolio holdings read combineHoldDetail and leave mBuyPlanNo untouched; others
                // read assetsHoldDetail. A missing block shows the error view and keeps any
                // earlier mAssetsInfo.
                if (isPortfolio) {
                    if (resp.combineHoldDetail == null) {
                        mView.showErrorView();
                        return;
                    }
                    moduleAdsList = resp.combineHoldDetail.moduleAdsList;
                    mAssetsInfo = resp.combineHoldDetail.getAssetsInfo();
                } else {
                    if (resp.assetsHoldDetail == null) {
                        mView.showErrorView();
                        return;
                    }
                    moduleAdsList = resp.assetsHoldDetail.moduleAdsList;
                    mBuyPlanNo = resp.assetsHoldDetail.getBuyPlanNo();
                    mAssetsInfo = resp.assetsHoldDetail.getAssetsInfo();
                }

                // formatNotice may return null or an empty list; the view receives it as is, then
                // the whole response.
                List<CommonNoticeViewBean> noticeViewBeanList = formatNotice(mNoticeKey, moduleAdsList);
                mView.showNoticeView(noticeViewBeanList);
                mView.showContentView(resp);
            }

            @Override
            public void onRpcFail(String errorMessage) {
                mView.hideLoading();
                mView.setRefreshing(false);
                mView.showErrorView();
            }
        }, req));
    }

    /**
     * Returns null when ListUtils.isEmpty reports no modules. Otherwise returns a list, possibly
     * empty, with one bean per ad of each module coded second_holddtl_marquee whose ad list is
     * non-empty, and none at all while NoticeManager reports noticeKey hidden. Example: two
     * marquee modules with 2 and 1 ads give 3 beans, in module then ad order.
     */
    private List<CommonNoticeViewBean> formatNotice(String noticeKey, List<ModuleAds> moduleAdsList) {
        List<CommonNoticeViewBean> noticeViewBeanList;
        if (ListUtils.isEmpty(moduleAdsList)) {
            return null;
        }
        noticeViewBeanList = new ArrayList<>();

        for (int i = 0; i < moduleAdsList.size(); i++) {
            ModuleAds moduleAds = moduleAdsList.get(i);

            if (!NoticeManager.getInstance().isHidden(noticeKey)
                    && TextUtils.equals(moduleAds.moduleCode, "second_holddtl_marquee")
                    && !ListUtils.isEmpty(moduleAds.appAdsList)) {
                for (int j = 0, size = moduleAds.appAdsList.size(); j < size; j++) {
                    BaseThAppAds appAds = moduleAds.appAdsList.get(j);
                    CommonNoticeViewBean noticeViewBean = new CommonNoticeViewBean();
                    noticeViewBean.title = appAds.subhead;
                    noticeViewBean.bannerId = appAds.appAdsId;
                    noticeViewBean.forwardInfo = appAds.forwardInfo;
                    noticeViewBean.iconUrl = appAds.icon;
                    noticeViewBeanList.add(noticeViewBean);
                }
            }
        }

        return noticeViewBeanList;
    }

    public String getBuyPlanNo() {
        return mBuyPlanNo;
    }

    public AssetsInfo getAssetsInfo() {
        return mAssetsInfo;
    }

    public String getFundCode() {
        return mFundCode;
    }

    /**
     * Changes only the fund code used by the next requestData; the derived flags and mNoticeKey
     * keep their constructor values.
     */
    public void setFundCode(String fundCode) {
        this.mFundCode = fundCode;
    }

    public String getProductCode() {
        return mProductCode;
    }

    public String getSellSource() {
        return mSellSource;
    }

    public String getNoticeKey() {
        return mNoticeKey;
    }

    /**
     * Empty string until a successful response has stored an AssetsInfo; after that, whatever that
     * object reports.
     */
    public String getFundType() {
        return mAssetsInfo == null ? "" : mAssetsInfo.getFundType();
    }

    public boolean isOtherChannel() {
        return isOtherChannel;
    }

    public boolean isDirected() {
        return isDirected;
    }

    public boolean isPortfolio() {
        return isPortfolio;
    }

    public boolean isMonetary() {
        return isMonetary;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public boolean isCommon() {
        return isCommon;
    }
}
