/*
 * Declares the contract between the card-manager screen and CardManagerInteractor. It has one view
 * interface that the screen implements and four callback interfaces, one per asynchronous
 * operation: card query, card-notice query, cash bonus card use and YEB signing. Each callback has
 * a start hook plus outcome hooks, and the interactor calls them from RPC or helper listeners. The
 * interactor shows most failure toasts itself. Cards reach the view through bindList as
 * CardTagEntity groups.
 */
package com.miratia.client.bonus.app.cardManager.contract;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.fund.FundNotice;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardResp;
import com.miratia.client.bonus.app.cardManager.entity.CardTagEntity;

import java.util.ArrayList;
import java.util.List;

public interface CardManagerContract {
    Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

    public interface CardManagerActivityView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * bin列表到listview中
         */
        void bindList(ArrayList<CardTagEntity> cashBonusList);

        /**
         * 刷新列表
         */
        void refreshList();
        /** 展示签约余额宝弹框 */
        void showSignYebDialog();
        /** 打开余额宝 */
        void signYEB();
        /** 展示异常提示 */
        void showNetErrorContent();
        /** 删除异常提示 */
        void dismissEmptyContent();
        /** 展示空白视图 */
        void showEmptyContent();
        /** 隐藏网络加载动画 */
        void dismissLoading();
        /** 显示网络加载动画 */
        void showLoading();

        /**
         * 显示礼品卡提示弹框
         */
        void showGiftTipsDialog();

        /**
         * 礼品卡点击
         */
        void onCardUseClick(LotteryCard lotteryCard);

        /**
         * 弹出使用小礼品卡的结果提示
         */
        void showUseGiftAlertDialog(LotteryCard lotteryCard);

        /**
         * 弹出答题以及回答页面
         */
        void showAnswerDialog(LotteryCard lotteryCard);

        /**
         * 弹出答题以及回答页面
         */
        void showAnswerDialog(LotteryCard lotteryCard,boolean cannotChangeRight);

        /**
         * 显示进度条
         */
        void showProgressBar();

        /**
         * 取消进度条
         */
        void dismissProgressBar();

        /**
         * 显示礼品卡使用成功提示
         */
        void showGiftUsedSuccess();

        /**
         * 显示未知卡券提示
         */
        void showUnKnownCardToast();

        /**
         * 显示未开通余额宝弹框
         */
        void showNoOpenYebDialog();

        /** 展示授权提示 */
        void showAuthDialog();
        /** 是否是授权用户 */
        boolean isUserAuth();

        /**
         * 显示底部按钮
         */
        void showFooter();

        /**
         * 隐藏底部按钮
         */
        void dissmissFooter();

        String getHistoryCashString();

        String getUsedCashString();

        String getUnUseCashString();

        String getUsingCashString();


    }

    /**
     * CardManagerInteractor.queryLotteryCards calls onQueryLotteryCardsFinish for every completed
     * response, including null and non-success ones, so implementations must check lotteryCardResp
     * for null and for its retCode themselves. onQueryLotteryCardsNetError is used only for
     * network failure.
     */
    public interface QueryLotteryCardsCallback {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onQueryLotteryCardsExecuteStart();

        void onQueryLotteryCardsFinish(LotteryCardResp lotteryCardResp);

        void onQueryLotteryCardsNetError();
    }

    /**
     * Only a response with retCode "000000" reaches onQueryLotteryCardNoticesFinish, carrying its
     * notice list. The interactor reports other completed responses with a toast alone.
     */
    public interface QueryLotteryCardNoticesCallback {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onQueryLotteryCardNoticesExecuteStart();

        void onQueryLotteryCardNoticesFinish(List<FundNotice> fundNoticeList);

        void onQueryLotteryCardNoticesNetError();

        void onQueryLotteryCardNoticesFail();
    }

    /**
     * Finish means retCode "000000". Every other completed response goes to
     * onUseCashBonusCardFail, after which the interactor toasts the server message or a generic
     * server error. A network failure goes to onUseCashBonusCardNetError instead.
     */
    public interface UseCashBonusCardCallback {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onUseCashBonusCardExecuteStart();

        void onUseCashBonusCardFinish();

        void onUseCashBonusCardNetError();

        void onUseCashBonusCardFail();
    }

    /**
     * Mirrors the add-YEB helper events in CardManagerInteractor.signYEB: start, success, failure
     * (toasted with the helper's tip) and onNoOpenYeb, which is called after an analytics event is
     * logged.
     */
    public interface SignYuebaoCallback {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        void onSignYuebaoExecuteStart();

        void onSignYuebaoFinish();

        void onSignYuebaoFail();

        void onNoOpenYeb();
    }
}
