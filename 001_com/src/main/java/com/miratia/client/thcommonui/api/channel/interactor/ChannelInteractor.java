/*
 * Runs two RPC requests and turns each raw response into a callback. requestBankCard fetches the
 * user's bank cards. requestYEBAssets fetches asset records and reports their summed position
 * values. Both handlers order their checks the same way: a null response is a server error,
 * retCode "000000" is success, otherwise the server's retMsg is used, and if that is empty a
 * generic server-error string is used. They differ on network failure: bank-card requests get a
 * dedicated net-error callback, while asset requests report it as an ordinary failure.
 */
package com.miratia.client.thcommonui.api.channel.interactor;

import android.content.Context;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.AssetsInfoResp;
import com.miratia.app.ifinance.share.resp.BankCardInfoResp;
import com.miratia.client.thcommonui.api.channel.contract.ChannelContract;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class ChannelInteractor {


    /**
     * Used only to look up localized error strings through ResUtils.
     */
    private Context mContext;

    public ChannelInteractor(Context context) {
        this.mContext = context;
    }


    /**
     * titleStatusFlag is passed unchanged to the RPC call as its last argument.
     */
    public void requestBankCard(int titleStatusFlag, final ChannelContract.OnRequestBankCardCallBack callBack) {
        UserInfoManagerRpcService.requestUserBankCard(new OnRpcListner() {
            @Override
            public void onExecuteStart() {
                callBack.onRequestStart();
            }

            @Override
            public void onExecuteFinish(Object obj) {
                // Unchecked cast: a response object of any other type throws ClassCastException
                // here, and no callback is invoked.
                BankCardInfoResp resp = (BankCardInfoResp) obj;
                if (resp == null)
                    callBack.onRequestFailed(ResUtils.getServerErrorString(mContext));
                else if ("000000".equals(resp.retCode))
                    callBack.onRequestSucceed(resp.bankCardInfos);
                else if (!StringUtils.isEmpty(resp.retMsg))
                    callBack.onRequestFailed(resp.retMsg);
                else
                    callBack.onRequestFailed(ResUtils.getServerErrorString(mContext));
            }

            @Override
            public void onNetErrorListner() {
                // Network failures get their own callback, separate from onRequestFailed, so the
                // caller can treat them differently.
                callBack.onRequestNetError(ResUtils.getNetErrorString(mContext));
            }
        },titleStatusFlag);
    }

    public void requestYEBAssets(String accountNo, final ChannelContract.OnRequestYEBAssetsCallBack callBack) {
        PropertyRpcService.requestYEBAssets(new OnRpcListner() {
            // Left empty, so callers of requestYEBAssets receive no start notification.
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(Object obj) {
                AssetsInfoResp resp = (AssetsInfoResp) obj;
                if (resp == null)
                    callBack.onRequestFailed(ResUtils.getServerErrorString(mContext));
                else if ("000000".equals(resp.retCode))
                    callBack.onRequestSucceed(calculateAssets(resp.assestsInfos));
                else if (!StringUtils.isEmpty(resp.retMsg))
                    callBack.onRequestFailed(resp.retMsg);
                else
                    callBack.onRequestFailed(ResUtils.getServerErrorString(mContext));
            }

            @Override
            public void onNetErrorListner() {
                // Unlike requestBankCard, a network failure here goes through onRequestFailed,
                // carrying the net-error text.
                callBack.onRequestFailed(ResUtils.getNetErrorString(mContext));
            }
        }, accountNo);
    }


    /**
     * Adds each record's position value after converting it through
     * DataConvertUtils.stringToDouble; for example, values converting to 1.5 and 2.0 give 3.5. A
     * null or empty list gives 0. Any exception during the loop also gives 0, discarding any
     * partial sum.
     */
    private double calculateAssets(List<AssetsInfo> infos) {
        try {
            if (ListUtils.isEmpty(infos)) {
                return 0;
            }
            double ammount = 0;
            for (AssetsInfo info : infos) {
                ammount += DataConvertUtils.stringToDouble(info.getPositionValue());
            }
            return ammount;
        } catch(Exception e) {
            return 0;
        }
    }
}
