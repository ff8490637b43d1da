/*
 * Presenter for the bonus card center: it requests the lottery-card center through
 * BonusManagerInteractor and receives the result on itself as the query callback. It splits the
 * center into an experience-card tab and a red-card tab, each with its own list and badge, plus
 * shared banner items. The use-card callbacks toggle the progress bar and, on success, refresh the
 * list and post an event. A static flag decides whether the marquee notice is shown.
 */
package com.miratia.client.bonus.app.bonusManager.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.ifinance.share.lottery.card.LotteryCardCenter;
import com.miratia.app.ifinance.share.lottery.card.LotteryCardCenterResp;
import com.miratia.app.ifinance.share.lottery.card.LotteryCardGroup;
import com.miratia.client.bonus.app.bonusManager.beans.BonusCardEntity;
import com.miratia.client.bonus.app.bonusManager.contract.BonusManagerContract;
import com.miratia.client.bonus.app.bonusManager.interactor.BonusManagerInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class BonusManagerPresenter extends ThBasePresenter implements BonusManagerContract.QueryLotteryCardsCallback, BonusManagerContract.UseCashBonusCardCallback {

    /**
     * Static, so setShowNotice affects every presenter instance and every later result, not just
     * the current screen; the notice is shown by default.
     */
    private static boolean showNotice = true;

    public static void setShowNotice(boolean showNotice) {
        BonusManagerPresenter.showNotice = showNotice;
    }

    private BonusManagerContract.CardManagerActivityView mView;
    private BonusManagerInteractor mInteractor;

    public BonusManagerPresenter(BonusManagerContract.CardManagerActivityView view, BonusManagerInteractor interactor) {
        this.mView = view;
        this.mInteractor = interactor;
    }

    /**
     * 抵扣券中心
     */
    public void queryLotteryCardCenter() {
        // Passing this makes the presenter's onQueryLotteryCards methods the receivers of the RPC
        // events.
        addDisposable(mInteractor.queryLotteryCardCenter(this));
    }

    @Override
    public void onUseCashBonusCardExecuteStart() {
        mView.showProgressBar();
    }

    @Override
    public void onUseCashBonusCardFinish() {
        mView.dismissProgressBar();
        mView.refreshList();
        // Posts the integer event 1063 through EventBusUtils after the view has been told to
        // refresh.
        EventBusUtils.post(1063);
    }

    @Override
    public void onUseCashBonusCardFail() {
        mView.dismissProgressBar();
    }

    @Override
    public void onUseCashBonusCardNetError() {
        mView.dismissProgressBar();
    }

    @Override
    public void onQueryLotteryCardsExecuteStart() {
        mView.showProgressBar();
    }

    @Override
    public void onQueryLotteryCardsFinish(LotteryCardCenterResp lotteryCardCenterResp) {
        boolean hasExperienceCards = false;
        boolean hasRedCards = false;
        // With no response or no center, both tabs are reset to empty with zero badges and the
        // method returns early, so the notice, bank card and default tab are left as they were.
        if (lotteryCardCenterResp == null || lotteryCardCenterResp.getLotteryCardCenter() == null) {
            mView.setRewardValue(null);
            mView.bindExperienceList(null,null);
            mView.bindEnvelopeDatasList(null,null);
            mView.setExperienceTabRedPoint(0);
            mView.setRedCardTabRedPoint(0);
            mView.dismissProgressBar();
            return;
        }

        // 代金券中心
        LotteryCardCenter lotteryCardCenter = lotteryCardCenterResp.getLotteryCardCenter();
        mView.setRewardValue(lotteryCardCenter.getTotalBonus());
        List<ViewCardItem> viewCardItems = null;
        if (lotteryCardCenter.viewCard != null) {
            viewCardItems = lotteryCardCenter.viewCard.viewCardItems;
        }
        // 体验金列表
        ArrayList<BonusCardEntity> list = transformCardTagEntity(lotteryCardCenter.getExpCardGroup());
        hasExperienceCards = !ListUtils.isEmpty(list);
        // 红包
        ArrayList<BonusCardEntity> listBonus = transformCardTagEntity(lotteryCardCenter.getRedCardGroup());
        hasRedCards = !ListUtils.isEmpty(listBonus);
        // 体验金列表
        mView.bindExperienceList(list,viewCardItems);
        // 红包列表
        mView.bindEnvelopeDatasList(listBonus,viewCardItems);
        mView.setHYBBankCard(lotteryCardCenter.getHybBankCard());
        // 通告
        if (showNotice) {
            // formatMarquees never returns null, so a missing marquee gives the view an empty
            // list; null is passed only when the notice is switched off.
            mView.setNoticeView(formatMarquees(lotteryCardCenter.getMarquee()));
        } else {
            mView.setNoticeView(null);
        }
        // 体验金的个数
        LotteryCardGroup expCardGroup = lotteryCardCenter.getExpCardGroup();
        // The badge prefers a count of used cards over the new-card marker. A group with 3 used
        // cards shows 3 even when hasNewCard is set; a group with no used cards but a new card
        // shows the marker; any other group shows 0.
        if (expCardGroup != null && !ListUtils.isEmpty(expCardGroup.getUsedCards())) {
            mView.setExperienceTabRedPoint(expCardGroup.getUsedCards().size());
        } else if (expCardGroup != null && expCardGroup.isHasNewCard()) {
            mView.setExperienceTabNew();
        } else {
            mView.setExperienceTabRedPoint(0);
        }
        // 红包个数
        LotteryCardGroup redCardGroup = lotteryCardCenter.getRedCardGroup();
        if (redCardGroup != null && !ListUtils.isEmpty(redCardGroup.getUsedCards())) {
            mView.setRedCardTabRedPoint(redCardGroup.getUsedCards().size());
        } else if (redCardGroup != null && redCardGroup.isHasNewCard()) {
            mView.setRedCardTabNew();
        } else {
            mView.setRedCardTabRedPoint(0);
        }
        // The default tab is chosen from the two flags computed from the transformed lists, and
        // the progress bar is dismissed last, after every other view update.
        mView.setDefaultTabShow(hasExperienceCards, hasRedCards);
        mView.dismissProgressBar();
    }

    /**
     * Builds one notice bean per view-card item, in item order. The title is copied only from an
     * extAttributes entry keyed "content", so an item without that entry keeps the bean's default
     * title. The id is the item's cardItemId in decimal, so 42 becomes "42".
     */
    private List<CommonNoticeViewBean> formatMarquees(ViewCard viewCard) {
        List<CommonNoticeViewBean> viewSwitcherBeans = new ArrayList<>();
        if (viewCard == null || ListUtils.isEmpty(viewCard.viewCardItems)) {
            return viewSwitcherBeans;
        }
        viewSwitcherBeans = new ArrayList<>();
        for (ViewCardItem viewCardItem : viewCard.viewCardItems) {
            CommonNoticeViewBean bean = new CommonNoticeViewBean();
            if (!ListUtils.isEmpty(viewCardItem.extAttributes) && viewCardItem.extAttributes.containsKey("content")) {
                bean.title = viewCardItem.extAttributes.get("content");
            }
            bean.id = Long.toString(viewCardItem.cardItemId);
            bean.forwardInfo = viewCardItem.forwardInfo;
            viewSwitcherBeans.add(bean);
        }
        return viewSwitcherBeans;
    }

    @NonNull
    private ArrayList<BonusCardEntity> transformCardTagEntity(LotteryCardGroup lotteryCardGroup) {
        ArrayList<BonusCardEntity> list = new ArrayList<>();
        if (lotteryCardGroup == null) {
            return list;
        }
        if (!ListUtils.isEmpty(lotteryCardGroup.usedCards)) {
            BonusCardEntity bonusCardEntity = new BonusCardEntity();
            bonusCardEntity.setShowTag(true);
            bonusCardEntity.setPrimaevalStatus(1);
            bonusCardEntity.setCashList(lotteryCardGroup.usedCards);
            list.add(bonusCardEntity);
        }
        if (!ListUtils.isEmpty(lotteryCardGroup.unUseCards)) {
            BonusCardEntity bonusCardEntity = new BonusCardEntity();
            bonusCardEntity.setPrimaevalStatus(2);
            bonusCardEntity.setCashList(lotteryCardGroup.unUseCards);
            list.add(bonusCardEntity);
        }
        if (!ListUtils.isEmpty(lotteryCardGroup.usingCards)) {
            BonusCardEntity bonusCardEntity = new BonusCardEntity();
            bonusCardEntity.setPrimaevalStatus(3);
            bonusCardEntity.setCashList(lotteryCardGroup.usingCards);
            list.add(bonusCardEntity);
        }
        return list;
    }

    @Override
    public void onQueryLotteryCardsNetError() {
        mView.dismissProgressBar();
        mView.setRewardValue(null);
        mView.showNetErrorContent();
        mView.setExperienceTabRedPoint(0);
        mView.setRedCardTabRedPoint(0);
    }


    /**
     * Runs when the owning lifecycle is destroyed, provided this presenter is registered as its
     * observer, and hands off to the base dispose.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dispose();
    }
}
