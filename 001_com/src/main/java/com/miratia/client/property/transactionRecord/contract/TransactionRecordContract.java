/*
 * Declares the view and callback interfaces that connect the transaction record screens, their
 * presenters and the interactor. The paged list uses View, and the detail screen uses
 * TransDetaiView. The detail, cancel-visibility, cancel-status and cancel callbacks are
 * implemented as anonymous classes by a presenter and driven from the interactor's RPC listeners.
 */
package com.miratia.client.property.transactionRecord.contract;

import com.miratia.app.ifinance.share.resp.CancelResp;
import com.miratia.app.ifinance.share.resp.CancelShowResp;
import com.miratia.app.ifinance.share.resp.TransInfoResp;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.trans.CancelResult;
import com.miratia.app.ifinance.share.trans.TransInfo;

import java.util.List;

public interface TransactionRecordContract {

  /**
   * Implemented by the paged list screen. TransactionRecordPresenter calls showNoMoreData before
   * each refresh and calls showDataEmpty when the first page comes back with no rows.
   */
  interface View {
      void showRefresh();
      void dismissRefresh();
      void showLoadMore();
      void dismissLoadMore();
      void onLoadDataSuccess(List<TransInfo> data);
      void showNoMoreData(boolean show);
      void showError();
      void showDataEmpty();
  }

  interface Callback {
      void onStart(boolean isLoadMore);
      void onSuccess(List<TransInfo> data);
      void onFailure(boolean isLoadMore);
      void onFinish();
  }


  /**
   * Implemented by the detail screen. The detail presenter pairs showLoading with dismissLoading
   * on both the success path and the failure path of its requests.
   */
  interface TransDetaiView {
        void showLoading();

        void dismissLoading();

        void setBankName(String bankName, String bankAccount);
        void dismissBankName();

        void showData(String paymentDate);

        void showPortfolio(List<TransInfo> transInfos);

        void showNotice(String notice);
        void dismissCancelBtn();
        void showCancelBtn();

        void showInputPasswordDialog();

        void showCancelDealUnavailable();
        void showCancelDealState(CancelResult cancelResult);

        void showToast(String message);
        void showToastServerError();
        void setCancelButtonEnable(boolean enable);

        void setTransInfoData(TransInfo transInfo);
        void setTransInfoDataAfterOrderDetail(TransInfo transInfo);
  }

    interface TransDetaiCallBack {
        void onStart();

        void onSuccess(TransInfoResp resp);

        void onFailure();
    }

    interface IsShowCancelCallBack {
        void onStart();

        void onSuccess(CancelShowResp resp);

        void onFailure();
    }

    /**
     * For the status query, the interactor calls onFinish before onSuccess or onFailure, so
     * loading is already dismissed by the time the result is handled.
     */
    interface CancelStatusCallBack {
        void onStart();

        void onSuccess(StringResponse response);
        void onFailure(String message);
        void onFinish();
    }
    interface CancelCallBack {
        void onStart();

        void onSuccess(CancelResp resp);
        void onFailure(String message);
        void onFinish();
    }
}
