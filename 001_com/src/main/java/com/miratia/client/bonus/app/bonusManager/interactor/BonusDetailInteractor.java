/*
 * Fetches the detail of one experience-money item by id through LotteryRpcService, passing the
 * caller's callback straight through and returning the Disposable so the caller can cancel the
 * request.
 */
package com.miratia.client.bonus.app.bonusManager.interactor;

import com.miratia.app.ifinance.share.resp.lottery.ExperienceMoneyDetailResp;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;

import io.reactivex.disposables.Disposable;

public class BonusDetailInteractor {

    /**
     * 体验金详情
     * @param eid     体验金id
     */
    public Disposable experienceMoneyDetail(Long eid, RpcCallbackAdapter<ExperienceMoneyDetailResp> callback) {

        return LotteryRpcService.experienceMoneyDetail(eid, 0, callback);

    }

}
