/*
 * Presenter for the experience-money detail screen: it asks BonusDetailInteractor for one item and
 * moves the view through its loading, error, empty or content state. It also keeps the response's
 * bank card, so the view can read it later through getHybBankCardInfo.
 */
package com.miratia.client.bonus.app.bonusManager.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.resp.lottery.ExperienceMoneyDetailResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bonus.app.bonusManager.contract.BonusDetailContract;
import com.miratia.client.bonus.app.bonusManager.interactor.BonusDetailInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;

public class BonusDetailPresenter extends ThBasePresenter {

    private BonusDetailInteractor bonusDetailInteractor;
    private BonusDetailContract.BonusDetailView mView;
    /**
     * Null until a detail request succeeds, and replaced by each later success, even when that
     * response carries no experience money.
     */
    private BankCardInfo hybBankCardInfo;

    public BonusDetailPresenter(BonusDetailContract.BonusDetailView mView) {
        this.mView = mView;
        bonusDetailInteractor = new BonusDetailInteractor();
    }

    /**
     * 体验金信息
     * @param eid 体验金id
     */
    public void experienceMoneyDetail(Long eid) {
        // The request is registered with addDisposable, so the destroy hook can end it together
        // with the other requests of this presenter.
        addDisposable(bonusDetailInteractor.experienceMoneyDetail(eid, new RpcCallbackAdapter<ExperienceMoneyDetailResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showLoading();
            }

            @Override
            public void onRpcFail(String s) {
                super.onRpcFail(s);
                mView.dimissLoading();
                mView.showErrorView();
            }

            @Override
            public void onRpcSuccess(ExperienceMoneyDetailResp experienceMoneyDetailResp, boolean b) {
                super.onRpcSuccess(experienceMoneyDetailResp, b);
                mView.dimissLoading();
                hybBankCardInfo = experienceMoneyDetailResp.getHybBankCard();
                // A successful response without experience money is shown as the empty view rather
                // than the error view; the error view is kept for RPC failures.
                if (experienceMoneyDetailResp.getExperienceMoney() != null) {
                    mView.showContentView(experienceMoneyDetailResp.getExperienceMoney());
                } else {
                    mView.showEmptyView();
                }
            }
        }));
    }

    public BankCardInfo getHybBankCardInfo() {
        return hybBankCardInfo;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dispose();
    }
}
