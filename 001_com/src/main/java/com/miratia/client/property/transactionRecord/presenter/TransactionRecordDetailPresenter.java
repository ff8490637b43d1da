/*
 * Drives the transaction detail screen by asking the interactor for four things: the detail
 * record, whether cancellation may be offered, the cancel precondition status and an order detail.
 * It then maps each result onto TransDetaiView calls. Every request except the cancel-visibility
 * check shows loading when it starts and dismisses it when it ends; that check touches only the
 * cancel button. The cancel flow runs in steps. isShowCancelBtn decides whether the button
 * appears, then requestCancelStatus checks whether cancelling is allowed and may open the password
 * dialog. The cancel request itself is not sent from this class.
 */
package com.miratia.client.property.transactionRecord.presenter;

import com.miratia.app.ifinance.share.resp.CancelShowResp;
import com.miratia.app.ifinance.share.resp.TransInfoResp;
import com.miratia.app.ifinance.share.resp.common.StringResponse;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.property.transactionRecord.contract.TransactionRecordContract;
import com.miratia.client.property.transactionRecord.interactor.TransactionRecordInteractor;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

public class TransactionRecordDetailPresenter {

    private TransactionRecordInteractor mTransactionRecordInteractor;
    private TransactionRecordContract.TransDetaiView mDetaiView;

    public TransactionRecordDetailPresenter(TransactionRecordInteractor transactionRecordInteractor, TransactionRecordContract.TransDetaiView detaiView) {
        mTransactionRecordInteractor = transactionRecordInteractor;
        mDetaiView = detaiView;
    }

    public void queryTransDetail(String sheetSerialNo, String transactionAccountId, String portfolioCode) {
        // The interactor already shows a toast for any error before calling onFailure, so the
        // failure path here only clears the loading state.
        mTransactionRecordInteractor.queryTransDetail(sheetSerialNo, transactionAccountId, portfolioCode, new TransactionRecordContract.TransDetaiCallBack() {

            @Override
            public void onSuccess(TransInfoResp resp) {
                mDetaiView.dismissLoading();
                if(resp==null){
                    mDetaiView.dismissBankName();
                }else{
                    //赋值
                    if(!ListUtils.isEmpty(resp.transInfos)){
                        // Only the first record is passed as the main data. When the list is
                        // empty, setTransInfoData is still called, with null.
                        mDetaiView.setTransInfoData(resp.transInfos.get(0));
                    }else{
                        mDetaiView.setTransInfoData(null);
                    }
                    if(!StringUtils.isEmpty(resp.bankName)){
                        mDetaiView.setBankName(resp.bankName, resp.depositAcct);
                    }else{
                        mDetaiView.dismissBankName();
                    }
                    // The payment date is passed even when null, while portfolio rows and the
                    // notice are passed only when present. No hide call is made for a missing
                    // notice.
                    mDetaiView.showData(resp.paymentDate);
                    if (!ListUtils.isEmpty(resp.transInfos)) {
                        mDetaiView.showPortfolio(resp.transInfos);
                    }
                    if(!StringUtils.isEmpty(resp.prompt)){
                        mDetaiView.showNotice(resp.prompt);
                    }
                }
            }

            @Override
            public void onFailure() {
                mDetaiView.dismissLoading();
            }

            @Override
            public void onStart() {
                mDetaiView.showLoading();
            }
        });
    }



    public void isShowCancelBtn(String sheetSerialNo) {
        mTransactionRecordInteractor.isShowCancelBtn(new TransactionRecordContract.IsShowCancelCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CancelShowResp resp) {
                // The button appears only for retCode "000000" with isShow "1". For example,
                // retCode "000000" with isShow "0", any other code, a null response or an RPC
                // failure all hide it.
                if(resp!=null&&"000000".equals(resp.retCode)){
                    if("1".equals(resp.isShow)){
                        mDetaiView.showCancelBtn();
                    }else{
                        mDetaiView.dismissCancelBtn();
                    }
                }else{
                    mDetaiView.dismissCancelBtn();
                }
            }

            @Override
            public void onFailure() {
                mDetaiView.dismissCancelBtn();
            }
        }, sheetSerialNo);
    }


    public void requestCancelStatus(String sheetSerialNo, String transactionAccountId, String portfolioCode,String transId) {

        // An empty portfolio code is not set on the ApplyInfo; the serial number and account id
        // are always set.
        ApplyInfo info = new ApplyInfo();
        info.setSheetSerialNo(sheetSerialNo);
        info.setTransactionAccountId(transactionAccountId);
        if (!StringUtils.isEmpty(portfolioCode)) {
            info.setPortfolioCode(portfolioCode);
        }

        mTransactionRecordInteractor.requestCancelStatus(new TransactionRecordContract.CancelStatusCallBack() {
            @Override
            public void onStart() {
                mDetaiView.showLoading();
            }

            @Override
            public void onSuccess(StringResponse response) {
                // Any value other than "1" or "0", including null, falls through to the
                // server-error toast. Every branch then re-enables the cancel button.
                if ("1".equals(response.retValue)) {
                    //弹出窗口提示不可撤单
                    mDetaiView.showCancelDealUnavailable();

                } else if ("0".equals(response.retValue)) {
                    //弹出密码输入窗口, 输入密码，确定后才发起撤单的请求
                    mDetaiView.showInputPasswordDialog();
                } else {
                    mDetaiView.showToastServerError();
                }
                mDetaiView.setCancelButtonEnable(true);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the button is re-enabled with no message from this class. Loading is
                // cleared separately by onFinish, which the interactor calls first.
                mDetaiView.setCancelButtonEnable(true);
            }

            @Override
            public void onFinish() {
                mDetaiView.dismissLoading();
            }

        }, transId, info);
    }


    public void orderDetail(String orderId){
        mTransactionRecordInteractor.orderDetail(orderId, new RpcCallbackAdapter<TransInfoResp>(){
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mDetaiView.showLoading();
            }

            @Override
            public void onRpcSuccess(TransInfoResp resp, boolean isCache) {
                super.onRpcSuccess(resp, isCache);
                mDetaiView.dismissLoading();
                //赋值
                if(resp!=null&&!ListUtils.isEmpty(resp.transInfos)&&resp.transInfos.get(0)!=null){
                    mDetaiView.setTransInfoDataAfterOrderDetail(resp.transInfos.get(0));
                }
            }

            @Override
            public void onRpcFail(String msg) {
                super.onRpcFail(msg);
                mDetaiView.dismissLoading();
            }
        });
    }
}
