/*
 * Checks whether a held asset can be bought again and, if it can, opens the matching purchase
 * flow. requestState picks one of two RPC queries based on the asset's template and product code.
 * Both queries show a shared loading indicator on start and hide it on success or failure. A
 * success reply whose pre-trade info carries apply flag "1" leads to apply(), which logs a click
 * event and enters a buy process through the activity's FragmentManager; any other flag shows a
 * toast. The context and asset are fixed at construction and read by every later step.
 */
package com.miratia.client.property.hold.list.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.property.hold.list.utils.PropertyHoldListUserAnalysisUtils;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class FundStateUtils
{
    /**
     * Must be a BaseFragmentActivity for apply() to open a buy flow; any other context only gets
     * the loading view, the toasts and the click event.
     */
    private Context mContext;
    private AssetsInfo mAssetsInfo;

    /**
     * Created on the first showLoading call and reused by later requests on the same instance;
     * until then it stays null, so hideLoading does nothing.
     */
    private LoadingHelper mLoading;

    public FundStateUtils(Context context, AssetsInfo item)
    {
        mContext = context;
        mAssetsInfo = item;
    }

    public void requestState()
    {
        // A null asset makes the call a no-op: no RPC, no loading view, no toast.
        if (mAssetsInfo != null)
        {
            //私募和组合产品
            if ("2".equals(mAssetsInfo.getFundTemplate()) || TradeInfoManager.isProtfolioByProductCode(mAssetsInfo.getProductCode()))
            {
                // Template "2" and product codes that TradeInfoManager.isProtfolioByProductCode
                // accepts are queried by product code only; apply() repeats the same test to
                // choose the portfolio buy flow, so the two checks must stay in step.
                requestState(mAssetsInfo.getProductCode());
            }
            else
            {
                requestState(mAssetsInfo.getFundCode(), mAssetsInfo.getProductCode());
            }
        }
    }

    //公募
    private void requestState(final String fundCode, final String productCode)
    {
        ConfigManagerRpcService.queryFundInfo(fundCode, productCode, new RpcCallbackAdapter<FundInfoResp>()
        {
            @Override
            public void onRpcStart()
            {
                showLoading();
            }

            @Override
            public void onRpcSuccess(FundInfoResp result, boolean isCacheReturned)
            {
                hideLoading();
                // An empty fund list and a missing pre-trade info both fall back to the default
                // unavailable message, because toastApplyDisable treats "" as having no server
                // text.
                if (ListUtils.isEmpty(result.fundInfos))
                {
                    toastApplyDisable("");
                }
                else
                {
                    // Only the first returned fund is consulted; any further entries are ignored.
                    TransPreInfo info = result.fundInfos.get(0).getTransPreInfo();
                    if (info == null)
                    {
                        toastApplyDisable("");
                    }
                    else
                    {
                        if ("1".equals(info.getApplyFlag()))
                        {
                            apply();
                        }
                        else
                        {
                            // A null or empty server toast is passed on as ""; for example,
                            // applyFlag "0" with no toast text shows the string resource
                            // fund_private_fund_buy_unavailable.
                            String applyToast = "";
                            if (!StringUtils.isEmpty(info.getApplyToast()))
                                applyToast = info.getApplyToast();

                            toastApplyDisable(applyToast);
                        }
                    }
                }
            }

            @Override
            public void onRpcFail(String errorMsg)
            {
                // A failed query only hides the loading view, and the user gets no message.
                hideLoading();
            }
        });
    }

    //私募和组合
    private void requestState(final String productCode)
    {
        TransRpcService.queryTransButtonStatus(new RpcCallbackAdapter<TransPreResp>()
        {
            @Override
            public void onRpcStart()
            {
                showLoading();
            }

            @Override
            public void onRpcSuccess(TransPreResp result, boolean isCacheReturned)
            {
                hideLoading();
                // Unlike the fund-info query, a null reply or a reply without pre-trade info ends
                // after hiding the loading view, with no toast.
                if (result != null && result.getTransPreInfo() != null)
                {
                    TransPreInfo info = result.getTransPreInfo();
                    if ("1".equals(info.getApplyFlag()))
                    {
                        apply();
                    }
                    else
                    {
                        String applyToast = "";
                        if (!StringUtils.isEmpty(info.getApplyToast()))
                            applyToast = info.getApplyToast();

                        toastApplyDisable(applyToast);
                    }
                }
            }

            @Override
            public void onRpcFail(String errorMsg)
            {
                hideLoading();
            }
        }, productCode, "1");
    }

    private void showLoading()
    {
        if (mLoading == null)
            mLoading = LoadingHelper.newInstance(mContext);

        mLoading.show();
    }

    private void hideLoading()
    {
        if (mLoading != null)
            mLoading.dismiss();
    }

    private void toastApplyDisable(String applyToast)
    {
        // Empty text selects the bundled unavailable message; otherwise the server-provided text
        // is shown unchanged.
        if (StringUtils.isEmpty(applyToast))
        {
            ToastUtil.showMsg(R.string.fund_private_fund_buy_unavailable);
        }
        else
        {
            ToastUtil.showMsg(applyToast);
        }
    }

    private void apply()
    {
        UserEventAnalysis.onCommenEvent(mContext, "click",
                PropertyHoldListUserAnalysisUtils.getInstance().getTradeUserEventAnalysis(), "fundcode", mAssetsInfo.getFundCode());
        // The buy flows need a FragmentManager, so with a non-activity context the method stops
        // after logging the click.
        if (mContext instanceof BaseFragmentActivity)
        {
            FragmentManager fragmentManager = ((BaseFragmentActivity) mContext).getSupportFragmentManager();

            if ("2".equals(mAssetsInfo.getFundTemplate()) || TradeInfoManager.isProtfolioByProductCode(mAssetsInfo.getProductCode()))
                BuyProcessSkipHelper.enterPortfolioBuyProcess(mAssetsInfo.getProductCode(), "", fragmentManager);
            else if ("3".equals(mAssetsInfo.getFundTemplate()))
            {
                // Template "3" goes to enterThWalletRechargeProcess keyed by fund code, with every
                // other argument left empty.
                BuyProcessSkipHelper.enterThWalletRechargeProcess(mAssetsInfo.getFundCode(), "", fragmentManager, "", "", "");
            }
            else
            {
                // Every other template buys through BuyProcessSkipHelper.enter, using a default
                // TradeParams and a FundInfo that carries only the held asset's code, module and
                // status.
                FundInfo info = new FundInfo();
                TradeParams params = new TradeParams();

                info.setFundCode(mAssetsInfo.getFundCode());
                info.setFundModule(mAssetsInfo.getFundModule());
                info.fundStatus = mAssetsInfo.getFundStatus();
                BuyProcessSkipHelper.enter(params, info, fragmentManager);
            }
        }
    }

}
