/*
 * Loads the user's bank cards for the list screen. requestUserBankCard shows loading, passes the
 * returned list to the view, and dismisses loading on success or failure. The request's Disposable
 * is handed to addDisposable from ThBasePresenter.
 */
package com.miratia.client.property.bankCard.presenter;

import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.property.bankCard.contract.BankCardListContract;
import com.miratia.client.property.bankCard.interactor.BankCardListInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;

import java.util.List;

public class BankCardListPresenter extends ThBasePresenter {
    private BankCardListContract.View view;
   private BankCardListInteractor interactor;

   public BankCardListPresenter(BankCardListContract.View view){
        this.view=view;
        interactor=new BankCardListInteractor();
   }

   public void requestUserBankCard(){
        addDisposable(interactor.requestUserBankCard(new BankCardListContract.CallBack() {
            @Override
            public void onRpcStart() {
                view.showLoading();
            }

            @Override
            public void onRpcSuccess(List<BankCardInfo> bankCards) {
                // Cards are bound before loading is dismissed, and the list is passed on as
                // received, without filtering.
                view.bindBankCards(bankCards);
                view.dismissLoading();
            }

            @Override
            public void onRpcFail() {
                // A failure shows no message and leaves whatever list the view already had.
                view.dismissLoading();
            }
        }));
    }

}
