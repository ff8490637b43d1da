/*
 * Bridges the details screen to LotteryRpcService and AddYEBPayHelper. Each RPC method wraps an
 * anonymous OnRpcListner in OnRpcListnerCallback and maps its events onto the matching contract
 * callback. Start is passed on as-is, a network error becomes NetError plus the network-error
 * toast, and a finished call becomes Finish or Fail. The callback is always invoked before the
 * toast is requested. The activity passed in is used for resource strings and as the sign-up
 * helper's context.
 */
package com.miratia.client.bonus.app.experienceCash.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceMoneyDetailResp;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceMoneyTransferResp;
import com.miratia.client.bonus.app.BaseBonusActivity;
import com.miratia.client.bonus.app.experienceCash.contract.ExperienceCashDetailsContract;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;

public class ExperienceCashDetailsInteractor {
    private BaseBonusActivity mContext;

    public ExperienceCashDetailsInteractor(BaseBonusActivity context) {
        mContext = context;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Fetches one card's details; foreignId and type go to the RPC unchanged.
     */
    public void experienceMoneyDetail(Long foreignId, int type, final ExperienceCashDetailsContract.ExperienceMoneyDetailCallback callback) {

        LotteryRpcService.experienceMoneyDetail(foreignId, type, new OnRpcListnerCallback<>(new OnRpcListner<ExperienceMoneyDetailResp>() {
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
            public void onExecuteFinish(ExperienceMoneyDetailResp experienceMoneyDetailResp) {
                // Only a non-null response with retCode "000000" counts as success. The literal
                // comes first, so a null retCode simply compares unequal instead of throwing.
                if (experienceMoneyDetailResp !=  null && "000000".equals(experienceMoneyDetailResp.retCode)) {
                    callback.onExperienceMoneyDetailFinish(experienceMoneyDetailResp);
                } else if (experienceMoneyDetailResp !=  null && !StringUtils.isEmpty(experienceMoneyDetailResp.retMsg)) {
                    callback.onExperienceMoneyDetailFail();
                    ToastUtil.showMsg(experienceMoneyDetailResp.retMsg);
                } else {
                    callback.onExperienceMoneyDetailFail();
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                }
            }

            @Override
            public void onNetErrorListner() {
                callback.onExperienceMoneyDetailNetError();
                ToastUtil.showMsg(ResUtils.getNetErrorString(mContext));
            }
        }));
    }

    /**
     * Requests the transfer for foreignId. Unlike the detail call, Fail receives the response
     * object, so the caller can inspect it.
     */
    public void experienceMoneyTransfer(Long foreignId, final ExperienceCashDetailsContract.ExperienceMoneyTransferCallback callback) {
        LotteryRpcService.experienceMoneyTransfer(foreignId, new OnRpcListnerCallback<>(new OnRpcListner<ExperienceMoneyTransferResp>() {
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
            public void onExecuteFinish(ExperienceMoneyTransferResp experienceMoneyTransferResp) {
                if (experienceMoneyTransferResp !=  null && "000000".equals(experienceMoneyTransferResp.retCode)) {
                    callback.onExperienceMoneyTransferFinish(experienceMoneyTransferResp);
                } else if (experienceMoneyTransferResp != null && !StringUtils.isEmpty(experienceMoneyTransferResp.retMsg)) {
                    callback.onExperienceMoneyTransferFail(experienceMoneyTransferResp);
                    ToastUtil.showMsg(experienceMoneyTransferResp.retMsg);
                } else {
                    callback.onExperienceMoneyTransferFail(experienceMoneyTransferResp);
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                }
            }

            @Override
            public void onNetErrorListner() {
                callback.onExperienceMoneyTransferNetError();
                ToastUtil.showMsg(ResUtils.getNetErrorString(mContext));

            }
        }));
    }

    /**
     * The RPC takes the listener first and custToken and foreignId after it, the reverse of this
     * method's parameter order.
     */
    public void useCashBonusCard( String custToken, Long foreignId , final ExperienceCashDetailsContract.UseCashBonusCardCallback callback) {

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
                // Uses the same three-way split as experienceMoneyDetail, but neither Finish nor
                // Fail is given the response.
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

            @Override
            public void onNetErrorListner() {
                callback.onUseCashBonusCardNetError();
                ToastUtil.showMsg(ResUtils.getNetErrorString(mContext));

            }
        }), custToken, foreignId);
    }

    /**
     * Runs the helper's quiet flow with the activity as context; only onSuccess reaches the
     * callback.
     */
    public void signYEB(final ExperienceCashDetailsContract.SignYuebaoCallback callback) {
        AddYEBPayHelper.getSingleton().startAddYEBPayQuietly(mContext, new AddYEBPayHelper.CallbackAdapter() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            // Nothing is reported at start; SignYuebaoCallback.onExecuteStart is not called from
            // here.
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(AuthResponse resp) {
                callback.onSignYuebaoFinish();
            }

            // This case only toasts a resource string; the callback is not told, so the caller
            // never gets a finish event.
            @Override
            public void onNoOpenYeb() {
                ToastUtil.showMsg(ResUtils.getNoYueBaoString(mContext));
            }

            // The helper's message is shown as given, with no fallback text if it is empty.
            @Override
            public void onFail(String msg) {
                ToastUtil.showMsg(msg);
            }
        });
    }
}
