/*
 * Declares a view that renders protocol links, either as a single name and address pair or as a
 * list of protocol maps. It also renders a subscription explanation, with or without supplied
 * lines.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.config.ProtocolMap;

import java.util.List;

public interface ProtocolContract {

    interface View {
        /**
         * 设置协议视图
         * @param name
         * @param address
         */
        void setContractView(String name,String address);

        /**
         * 设置协议视图
         *
         * @param protocolMaps
         * @param isHK         是否为升级版的港股协议界面
         */
        void setContractView(List<ProtocolMap> protocolMaps, boolean isHK);

        void showSubscribeExplainView(List<String> explains);

        void showSubscribeExplainView();
    }
}
