package com.miratia.client.property.hold.detail.widget;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.trans.TransPreInfo;

/**
 * <p>文件描述：持有、市值、集合、长赢底部操作bar<p>
 */
public interface ActionBottomBarContract {
    /**
     * Implemented by ActionBottomBar, which builds its presenter with itself as this view.
     */
    public interface View {

        void showLoading();

        void hideLoading();

        /**
         * Passes the fund data and trade limits on to the bar's listener, if one is set.
         */
        void onStateChanged(FundInfo fundInfo, TransPreInfo transPreInfo);

        /**
         * 根据状态否显示到价提醒入口
         *
         * @param enable true可用；false不可用
         */
        void setPriceRemindEnable(boolean enable);

        /**
         * 根据状态否定投按钮是否可用
         *
         * @param enable true可用；false不可用
         */
        void setDirectedEnable(boolean enable);

        /**
         * 根据状态设置否申购按钮是否可用
         *
         * @param enable true可用；false不可用
         */
        void setApplyEnable(boolean enable);

        /**
         * 根据状态设置否赎回按钮是否可用
         *
         * @param enable true可用；false不可用
         */
        void setRedeemEnable(boolean enable);

        /**
         * Styles the redeem button enabled when either action is allowed and picks its text from
         * the pair.
         */
        void setRedeemAndConvertEnable(boolean redeemEnable, boolean convertEnable);

        /**
         * 定投toast提示
         *
         * @param fundType
         * @param info
         */
        void toastDirectedDisable(int fundType, String info);

        /**
         * 申购toast提示
         *
         * @param fundType
         * @param info
         */
        void toastApplyDisable(int fundType, String info);

        /**
         * 赎回toast提示
         *
         * @param fundType
         * @param info
         */
        void toastRedeemDisable(int fundType, String info);

        /**
         * 转换toast提示
         *
         * @param fundType
         * @param info
         */
        void toastConvertDisable(int fundType, String info);

        /**
         * 货币基金赎回资产不可用提示
         */
        void toastAssetsDisable();

        /**
         * 货币基金渠道限制（非自有渠道）
         */
        void toastChannelDisable(int fundType);

        /**
         * Shows a confirm dialog whose cancel button goes on to redeem for fundType.
         */
        void showRedeemAlertMsg(int fundType, RetAlert retAlerts);

        /**
         * Shows a prompt whose confirm button goes on to redeem for fundType.
         */
        void showPromptDialog(int fundType, String tips, String info, ForwardInfo forwardInfo);

        /**
         * 定投
         *
         * @param fundType
         */
        void directed(int fundType);

        /**
         * 申购
         *
         * @param fundType
         */
        void apply(int fundType);

        /**
         * 赎回
         *
         * @param fundType
         */
        void redeem(int fundType);
    }
}
