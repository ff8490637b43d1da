/*
 * Groups the view for a protocol list screen with a generic callback whose success type the
 * implementer chooses. The callback reports the start, then success, or failure without detail.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.config.ProtocolInfo;

import java.util.List;

/**
 * 查看基金持仓下所有的协议回调
 */
public class FundPrivateContractListCallBack {
    public interface View {

        /**
         * 展示弹窗
         */
        void showLoading();

        /**
         * 关闭弹窗
         */
        void dismissLoading();

        /**
         * 展示没有协议的布局
         */
        void showNoContracts();

        /**
         * 展示网络异常情况布局
         */
        void showNetError();

        void showContractList(List<ProtocolInfo> protocolList);

        void skipToContractDetail(String tag);

    }

    public interface CallBack <T>{
        void onRpcStart();

        void onRpcSuccess(T t);

        void onRpcFail();
    }



}
