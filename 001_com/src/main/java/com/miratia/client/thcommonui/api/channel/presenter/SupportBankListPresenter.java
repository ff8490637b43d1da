/*
 * Fetches the bank cards supported for a card type and hands them to the activity view, showing a
 * loading view while the request runs.
 */
package com.miratia.client.thcommonui.api.channel.presenter;

import com.miratia.app.ifinance.share.resp.config.ConfigCardResponse;
import com.miratia.client.thcommonui.api.channel.contract.SupportBankListContact;
import com.miratia.client.thcommonui.api.channel.interactor.SupportBankListInteractor;
import com.miratia.client.thutils.api.ListUtils;

public class SupportBankListPresenter {
  private SupportBankListContact.SupportBankListActivityView mActivityView;
  private SupportBankListInteractor mInteractor;


  public SupportBankListPresenter(SupportBankListContact.SupportBankListActivityView activityView) {
    this.mActivityView = activityView;
    this.mInteractor = new SupportBankListInteractor();
  }


  public void querySupportBankCards(String cardType) {
    // The card type is passed to the interactor unchanged.
    this.mInteractor.querySupportBankCards(cardType, new SupportBankListContact.QuerySupportBankCardsCallBack() {
      @Override public void onRequestStart() {
        mActivityView.showLoadingView();
      }

      @Override public void onRequestSucceed(ConfigCardResponse configCardResponse) {
        // A null response or an empty card list leaves the view's current data in place.
        if (configCardResponse != null && !ListUtils.isEmpty(configCardResponse.bankCardInfos)) {
          mActivityView.setListViewData(configCardResponse.bankCardInfos);
        }
        // The loading view is dismissed after success and after failure.
        mActivityView.dismissLoadingView();
      }

      @Override public void onRequestFail() {
        mActivityView.dismissLoadingView();
      }
    });
  }
}
