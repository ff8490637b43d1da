/*
 * Loads the user's fund holdings through the interactor and formats them for a holdings fragment
 * view. requestAssetsInfo fills the header figures and the asset list through caculateAssetsData,
 * then sets the smart direct-invest entry through setDirectInvestData. Income figures are turned
 * into two-decimal strings and styled by TextStyleConvertUtils with three colors fixed in the
 * constructor. The view is passed into each call instead of being stored, so each request reports
 * only to the view it was given.
 */
package com.miratia.client.property.property.presenter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.client.property.property.contract.NormalFundPropertyFragmentContract;
import com.miratia.client.property.property.interactor.NormalFundPropertyFragmentInteractor;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

/**
 *  资产
 */

public class NormalFundPropertyFragmentPresenter {
    private NormalFundPropertyFragmentInteractor mNormalFundPropertyFragmentInteractor;

    /**
     * These three colors are passed to getColorStringByNumValue in the order positive, normal,
     * negative.
     */
    private int profitColorNormal;
    private int profitColorNegative;
    private int profitColorPositive;

    public NormalFundPropertyFragmentPresenter() {
        mNormalFundPropertyFragmentInteractor = new NormalFundPropertyFragmentInteractor();
        this.profitColorNormal = Color.parseColor("#101010");
        this.profitColorNegative = Color.parseColor("#07A168");
        this.profitColorPositive = Color.parseColor("#F62B44");
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void requestAssetsInfo(final NormalFundPropertyFragmentContract.NormalFundPropertyFragmentView normalFundPropertyFragmentView) {
        // The request is made with "0" as its second argument, as in the private-fund presenter.
        mNormalFundPropertyFragmentInteractor.listAssetsHold(new NormalFundPropertyFragmentContract.RequestAssetsCallBack() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRequestAssetsSuccess(AssetsHoldResp resp) {
                normalFundPropertyFragmentView.dismissLoadingView();
                caculateAssetsData(normalFundPropertyFragmentView, resp);
                // Runs even when caculateAssetsData showed the empty view, because
                // setDirectInvestData handles a null response itself.
                setDirectInvestData(normalFundPropertyFragmentView, resp);
            }

            @Override
            public void onRequestAssetsStart() {
                normalFundPropertyFragmentView.showLoadingView();
            }

            @Override
            public void onRequestAssetsFail() {
                normalFundPropertyFragmentView.dismissLoadingView();
                normalFundPropertyFragmentView.showErrorView();
            }
        }, "0");
    }

    private void caculateAssetsData(NormalFundPropertyFragmentContract.NormalFundPropertyFragmentView normalFundPropertyFragmentView, AssetsHoldResp resp) {
        if (resp != null && resp.getAssetsHold() != null) {
            // Each figure is formatted to two decimal places before being styled.
            String shouyiString = MathUtils.getDecimalString(resp.getAssetsHold().getNewestIncome(), 2);
            String leijishouyiString = MathUtils.getDecimalString(resp.getAssetsHold().getTotalIncome(), 2);
            String APIChirongString = MathUtils.getDecimalString(resp.getAssetsHold().getHoldReturn(), 2);
            // Total assets is formatted but not colored, and getPocessAssets is passed to the
            // header unformatted.
            String zongzichanString = MathUtils.getDecimalString(resp.getAssetsHold().getTotalAssets(), 2);

            SpannableStringBuilder shouyiStringBuilder = TextStyleConvertUtils.getColorStringByNumValue(shouyiString, 1.0f, profitColorPositive, profitColorNormal, profitColorNegative);
            SpannableStringBuilder leijishouyiStringBuilder = TextStyleConvertUtils.getColorStringByNumValue(leijishouyiString, 1.0f, profitColorPositive, profitColorNormal, profitColorNegative);
            SpannableStringBuilder chirongStringBuilder = TextStyleConvertUtils.getColorStringByNumValue(APIChirongString, 1.0f, profitColorPositive, profitColorNormal, profitColorNegative);
            normalFundPropertyFragmentView.setHeaderViewData(shouyiStringBuilder, leijishouyiStringBuilder, chirongStringBuilder, zongzichanString, resp.getAssetsHold().getPocessAssets());
            normalFundPropertyFragmentView.setAssetsListData(resp.getAssetsHold().getAssetsInfos());
        } else {
            // A null response or a missing holding summary shows the empty view instead of the
            // header and list.
            normalFundPropertyFragmentView.showEmptyDataView();
        }
    }

    //根据投资状态去设置智能直销的状态
    private void setDirectInvestData(NormalFundPropertyFragmentContract.NormalFundPropertyFragmentView normalFundPropertyFragmentView, AssetsHoldResp resp) {
        // A null response gives a null flag, which takes the hide branch below.
        String investStatusFlag = resp != null ? resp.getInvestStatusFlag() : null;
        // An empty flag or "0" hides the entry; "1" shows it with the count, "2" shows it without
        // one, and any other value makes no call and leaves the entry unchanged.
        if (!StringUtils.isEmpty(investStatusFlag) && !"0".equals(investStatusFlag)) {
            if ("1".equals(investStatusFlag)) {
                String investCount = resp.getInvestCount();
                StringBuilder stringBuilder = new StringBuilder();
                // The count is wrapped in parentheses, so an investCount of "3" is shown as "(3)".
                stringBuilder.append("(");
                stringBuilder.append(investCount);
                stringBuilder.append(")");
                normalFundPropertyFragmentView.setDirectInvestData(true,stringBuilder.toString(), resp.getInvestManagerText());
            } else if ("2".equals(investStatusFlag)) {
                normalFundPropertyFragmentView.setDirectInvestData(true,"", resp.getInvestManagerText());
            }
        } else {
            normalFundPropertyFragmentView.setDirectInvestData(false,null,null);
        }
    }
}
