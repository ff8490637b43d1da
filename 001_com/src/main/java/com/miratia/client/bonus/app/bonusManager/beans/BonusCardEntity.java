/*
 * Groups a list of lottery cards under one usage status, with a flag that controls whether a tag
 * is shown. It adds index-checked access to the list.
 */
package com.miratia.client.bonus.app.bonusManager.beans;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

/**
 * 说明： 卡券集合类
 */

public class BonusCardEntity {
    /**
     * 主体状态：
     1：该主体下彩金 / 红包已经全部使用完毕
     2：该主体下有彩金 / 红包未使用。
     3：该主体下彩金 / 红包有正在使用中的
     */
    public static final int PRIMAEVAL_STATUS_USED =1;
    public static final int PRIMAEVAL_STATUS_UNUSED =2;
    public static final int PRIMAEVAL_STATUS_USING =3;

    /**
     * Expected to hold one of the three status constants above; the setter does not check the
     * value.
     */
    private int primaevalStatus;
    /**
     * 显示 tag 标签
     */
    private boolean isShowTag;
    private List<LotteryCard> cashList;

    public int getPrimaevalStatus() {
        return primaevalStatus;
    }

    public void setPrimaevalStatus(int primaevalStatus) {
        this.primaevalStatus = primaevalStatus;
    }

    public boolean isShowTag() {
        return isShowTag;
    }

    public void setShowTag(boolean showTag) {
        isShowTag = showTag;
    }

    public List<LotteryCard> getCashList() {
        return cashList;
    }

    public void setCashList(List<LotteryCard> cashList) {
        this.cashList = cashList;
    }
    /**
     * Returns null when the list is null or empty, or when position is at or past its size;
     * otherwise it returns the card at that position.
     */
    public LotteryCard getLotteryCard(int position){

        return !ListUtils.isEmpty(cashList)&&position<cashList.size()?cashList.get(position):null;

    }
    /**
     * Treats a null list as having zero cards.
     */
    public int getLotteryCardSize(){
        return cashList==null?0:cashList.size();
    }


}
