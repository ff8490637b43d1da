/*
 * Serves the experience-cash list screen: loads the card list and uses a card through
 * LotteryRpcService. It turns listener events into ExperienceCashContract callbacks and toasts
 * failures with text from the given Context. The list query and the use call handle responses
 * differently, as noted on each.
 */
package com.miratia.client.bonus.app.experienceCash.interactor;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceLotteryCardResp;
import com.miratia.client.bonus.app.experienceCash.contract.ExperienceCashContract;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;

public class ExperienceCashInteractor {
    private Context mContext;

    public ExperienceCashInteractor(Context mContext) {
        this.mContext = mContext;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Finish is called first for every completed call, success or not, null included. The toast is
     * decided afterwards from the same response.
     */
    public void queryExperienceCards(final ExperienceCashContract.QueryExperienceCardsCallback callback) {
        LotteryRpcService.queryExperienceCards(new OnRpcListnerCallback<>(new OnRpcListner<ExperienceLotteryCardResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {
                callback.onQueryExperienceCardsStart();
            }

            @Override
            public void onExecuteFinish(ExperienceLotteryCardResp experienceLotteryCardResp) {
                callback.onQueryExperienceCardsFinish(experienceLotteryCardResp);
                // A non-null response whose retCode is not "000000" and whose retMsg is non-empty
                // shows retMsg; a null response shows the server-error text. A non-success
                // response with an empty retMsg, or any success, shows nothing.
                if (experienceLotteryCardResp != null && !"000000".equals(experienceLotteryCardResp.retCode)
                        && !StringUtils.isEmpty(experienceLotteryCardResp.retMsg)) {
                    ToastUtil.showMsg(experienceLotteryCardResp.retMsg);
                } else if (experienceLotteryCardResp == null) {
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                }

            }

            @Override
            public void onNetErrorListner() {
                callback.onQueryExperienceCardsNetError();
                ToastUtil.showMsg(ResUtils.getNetErrorString(mContext));

            }
        }));
    }

    /**
     * Uses a card; the RPC takes the listener before custToken and foreignId.
     */
    public void useCashBonusCard(String custToken, Long foreignId, final ExperienceCashContract.UseCashBonusCardCallback callback) {

        LotteryRpcService.useCashBonusCard(new OnRpcListnerCallback<>(new OnRpcListner<Response>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {
                callback.onExecuteStart();
            }

            @Override
            public void onExecuteFinish(Response response) {
                // Success needs retCode "000000". Anything else calls Fail, then shows retMsg if
                // it is non-empty, else the generic server-error text, as for a null response.
                if (response != null && "000000".equals(response.retCode)) {
                    callback.onUseCashBonusCardFinish();
                } else if (response != null && !StringUtils.isEmpty(response.retMsg)) {
                    callback.onUseCashBonusCardFail();
                    ToastUtil.showMsg(response.retMsg);
                } else {
                    callback.onUseCashBonusCardFail();
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                }

            }

            // Calls NetError first, then shows the network-error toast.
            @Override
            public void onNetErrorListner() {
                callback.onUseCashBonusCardNetError();
                ToastUtil.showMsg(ResUtils.getNetErrorString(mContext));

            }
        }), custToken, foreignId);
    }
}
