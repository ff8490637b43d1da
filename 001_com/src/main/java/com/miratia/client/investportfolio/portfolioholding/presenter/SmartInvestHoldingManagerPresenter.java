/*
 * Loads the user's holdings summary and fills a holdings-management view from it.
 * requestAssetsInfo takes the view as a per-call argument instead of storing it. Its anonymous
 * callback hands the response to two private steps: one formats the income and asset totals and
 * fills the header and list, the other decides whether and how the direct-investment entry is
 * shown. Income figures are coloured by their sign using the three colours held in fields, while
 * total assets go to the view as plain text.
 */
package com.miratia.client.investportfolio.portfolioholding.presenter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.client.investportfolio.portfolioholding.contract.SmartInvestHoldingManagerContract;
import com.miratia.client.investportfolio.portfolioholding.interactor.SmartInvestHoldingManagerInteractor;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

/**
 * @ClassName SmartInvestHoldingManagerPresenter
 * @Description 智能持仓管理页Prensenter
 **/
public class SmartInvestHoldingManagerPresenter {

    private SmartInvestHoldingManagerInteractor mNormalFundPropertyFragmentInteractor;

    /**
     * Passed as the colour for a value equal to zero; the next two are passed for values below and
     * above zero.
     */
    private int profitColorNormal = Color.parseColor("#101010");
    private int profitColorNegative = Color.parseColor("#07A168");
    private int profitColorPositive = Color.parseColor("#F62B44");

    public SmartInvestHoldingManagerPresenter() {
        super();
        mNormalFundPropertyFragmentInteractor = new SmartInvestHoldingManagerInteractor();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    //请求资产数据
    public void requestAssetsInfo(final SmartInvestHoldingManagerContract.NormalFundPropertyFragmentView normalFundPropertyFragmentView) {
        // The interactor receives the literal "0" as its second argument on every call from here.
        mNormalFundPropertyFragmentInteractor.listAssetsHold(new SmartInvestHoldingManagerContract.RequestAssetsCallBack() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRequestAssetsStart() {
                normalFundPropertyFragmentView.showLoadingView();
            }

            @Override
            public void onRequestAssetsSuccess(AssetsHoldResp resp) {
                // Both steps run even when resp is null. The first then shows the empty view, and
                // the second hides the direct-investment entry.
                normalFundPropertyFragmentView.dismissLoadingView();
                caculateAssetsData(normalFundPropertyFragmentView, resp);
                setDirectInvestData(normalFundPropertyFragmentView, resp);
            }

            @Override
            public void onRequestAssetsFail() {
                normalFundPropertyFragmentView.dismissLoadingView();
                normalFundPropertyFragmentView.showErrorView();
            }
        }, "0");
    }

    private void caculateAssetsData(SmartInvestHoldingManagerContract.NormalFundPropertyFragmentView normalFundPropertyFragmentView, AssetsHoldResp resp) {
        // The header and list are filled only when the nested holdings object exists; a response
        // without it is treated as empty data.
        if (resp != null && resp.getAssetsHold() != null) {
            // Each amount goes through MathUtils.getDecimalString with the argument 2, and the
            // resulting strings, not the raw values, are what get coloured and displayed.
            String newProfitString = MathUtils.getDecimalString(resp.getAssetsHold().getNewestIncome(), 2);
            String totalProfitString = MathUtils.getDecimalString(resp.getAssetsHold().getTotalIncome(), 2);
            String totalAssetsString = MathUtils.getDecimalString(resp.getAssetsHold().getTotalAssets(), 2);

            //params :  sourceString 原字符串，textSize 字体大小, colorHigh 大于0的字体颜色, colorZero 等于0的字体颜色, colorLow  小于0的字体颜色
            SpannableStringBuilder newProfitSpannable = TextStyleConvertUtils.getColorStringByNumValue(newProfitString, 1.0f, profitColorPositive, profitColorNormal, profitColorNegative);
            SpannableStringBuilder totalProfitSpannable = TextStyleConvertUtils.getColorStringByNumValue(totalProfitString, 1.0f, profitColorPositive, profitColorNormal, profitColorNegative);

            // The processing-assets value is forwarded unformatted, unlike the three totals above.
            normalFundPropertyFragmentView.setHeaderViewData(newProfitSpannable, totalProfitSpannable, totalAssetsString, resp.getAssetsHold().getPocessAssets());
            normalFundPropertyFragmentView.setAssetsListData(resp.getAssetsHold().getAssetsInfos());
        } else {
            normalFundPropertyFragmentView.showEmptyDataView();
        }
    }

    private void setDirectInvestData(SmartInvestHoldingManagerContract.NormalFundPropertyFragmentView normalFundPropertyFragmentView, AssetsHoldResp resp) {
        // A null response gives a null flag, which StringUtils.isEmpty takes to the hide branch
        // below.
        String investStatusFlag = resp == null ? null : resp.getInvestStatusFlag();
        // Flag "1" shows the entry with the count in parentheses; for example, an investCount of
        // "3" becomes "(3)". Flag "2" shows it with an empty count. Any other non-empty value
        // besides "0" makes no view call at all, so the entry keeps whatever state it had.
        if (!StringUtils.isEmpty(investStatusFlag) && !"0".equals(investStatusFlag)) {
            if ("1".equals(investStatusFlag)) {
                // A null count is appended by StringBuilder as the text "null", giving "(null)".
                String investCount = resp.getInvestCount();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("(").append(investCount).append(")");
                normalFundPropertyFragmentView.setDirectInvestData(true, stringBuilder.toString(), resp.getInvestManagerText());
            } else if ("2".equals(investStatusFlag)) {
                normalFundPropertyFragmentView.setDirectInvestData(true, "", resp.getInvestManagerText());
            }
        } else { // 不显示
            normalFundPropertyFragmentView.setDirectInvestData(false, null, null);
        }
    }
}
