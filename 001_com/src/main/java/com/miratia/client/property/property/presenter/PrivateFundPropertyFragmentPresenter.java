/*
 * Loads the user's private-fund holdings through the interactor and passes formatted figures to a
 * holdings fragment view. On success the header gets the newest and total income as two-decimal
 * strings colored by TextStyleConvertUtils, plus the plain two-decimal total assets. The asset
 * list follows, and there is no direct-invest entry or hold-return figure. The view is passed into
 * each call rather than stored.
 */
package com.miratia.client.property.property.presenter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.client.property.property.contract.PrivateFundPropertyFragmentContract;
import com.miratia.client.property.property.interactor.PrivateFundPropertyFragmentInteractor;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

/**
 * 私募持仓
 */

public class PrivateFundPropertyFragmentPresenter {
    private PrivateFundPropertyFragmentInteractor privateFundPropertyFragmentInteractor;
    /**
     * These are passed to getColorStringByNumValue in the order positive, normal, negative.
     */
    private int profitColorNormal;
    private int profitColorNegative;
    private int profitColorPositive;

    public PrivateFundPropertyFragmentPresenter() {
        privateFundPropertyFragmentInteractor = new PrivateFundPropertyFragmentInteractor();
        this.profitColorNormal = Color.parseColor("#101010");
        this.profitColorNegative = Color.parseColor("#07A168");
        this.profitColorPositive = Color.parseColor("#F62B44");
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void requestAssetsInfo(final PrivateFundPropertyFragmentContract.PrivateFundPropertyFragmentView propertyActivityView) {
        // Loading is shown at start, hidden on success, and replaced by the error view on failure.
        privateFundPropertyFragmentInteractor.listAssetsHold(new PrivateFundPropertyFragmentContract.RequestAssetsCallBack() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRequestAssetsSuccess(AssetsHoldResp resp) {
                propertyActivityView.dismissLoadingView();
                // Success with a null response or no holding summary shows the empty view instead
                // of data.
                caculateAssetsData(propertyActivityView,resp);
            }

            @Override
            public void onRequestAssetsStart() {
                propertyActivityView.showLoadingView();
            }

            @Override
            public void onRequestAssetsFail() {
                propertyActivityView.dismissLoadingView();
                propertyActivityView.showErrorView();
            }
        }, "0");
    }

    private void caculateAssetsData(PrivateFundPropertyFragmentContract.PrivateFundPropertyFragmentView propertyActivityView, AssetsHoldResp resp) {
        if (resp != null && resp.getAssetsHold() != null) {
            // Each figure is formatted to two decimal places.
            String shouyiString = MathUtils.getDecimalString(resp.getAssetsHold().getNewestIncome(), 2);
            String leijishouyiString = MathUtils.getDecimalString(resp.getAssetsHold().getTotalIncome(), 2);
            String zongzichanString = MathUtils.getDecimalString(resp.getAssetsHold().getTotalAssets(), 2);

            SpannableStringBuilder shouyiStringBuilder = TextStyleConvertUtils.getColorStringByNumValue(shouyiString, 1.0f, profitColorPositive, profitColorNormal, profitColorNegative);
            SpannableStringBuilder leijishouyiStringBuilder = TextStyleConvertUtils.getColorStringByNumValue(leijishouyiString, 1.0f, profitColorPositive, profitColorNormal, profitColorNegative);
            // Only the two income strings are colored; total assets and getPocessAssets go to the
            // header as they are.
            propertyActivityView.setHeaderViewData(shouyiStringBuilder,leijishouyiStringBuilder,zongzichanString,resp.getAssetsHold().getPocessAssets());
            propertyActivityView.setAssetsListData(resp.getAssetsHold().getAssetsInfos());
        } else {
            propertyActivityView.showEmptyDataView();
        }
    }
}
