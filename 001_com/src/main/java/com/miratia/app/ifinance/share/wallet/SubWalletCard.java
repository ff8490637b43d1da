/*
 * Serializable view model for one sub-card: three left and three right text slots, an optional
 * icon and bubble text, a forward target, and two lists that tie the card to product codes and
 * asset entries. It only stores what it is given and validates or defaults nothing. Every
 * reference, including the boxed Integer and Boolean fields, starts as null. Fields are public and
 * are mirrored by plain getters and setters.
 */
package com.miratia.app.ifinance.share.wallet;

import com.miratia.app.ifinance.share.assets.AssetsCardInfo;
import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;
import java.util.List;

/**
 * app活期宝卡片信息
 */
public class SubWalletCard implements Serializable{
    public String left1Txt;//左1文本
    public String left2Txt;//左2文本
    public String left3Txt;//左3文本
    public String right1Txt;//右1文本
    public String right2Txt;//右2文本
    public String right3Txt;//右3文本
    public ForwardInfo forwardInfo;//跳转信息
    /**
     * Boxed, so an unset ID stays null; unboxing it into an int before a null check throws
     * NullPointerException.
     */
    public Integer subCardId;//子卡片ID
    public Integer subCardType;//子卡片类型
    /**
     * Null rather than false when never set, so test with Boolean.TRUE.equals(showIcon) instead of
     * unboxing it.
     */
    public Boolean showIcon;//是否显示icon
    public String iconUrl;//icon网址
    public String bubble;//气泡文本
    public String buryingPoint;//通用埋点号
    /**
     * 格式为[“123123”,"00000011","00001211"]，基金/定投/组合方案代码
     */
    public List<String> usingCardInfoList;
    public List<AssetsCardInfo> assetsCardInfoList;//子卡片资产列表

    public String getLeft1Txt() {
        return left1Txt;
    }

    public void setLeft1Txt(String left1Txt) {
        this.left1Txt = left1Txt;
    }

    public String getLeft2Txt() {
        return left2Txt;
    }

    public void setLeft2Txt(String left2Txt) {
        this.left2Txt = left2Txt;
    }

    public String getLeft3Txt() {
        return left3Txt;
    }

    public void setLeft3Txt(String left3Txt) {
        this.left3Txt = left3Txt;
    }

    public String getRight1Txt() {
        return right1Txt;
    }

    public void setRight1Txt(String right1Txt) {
        this.right1Txt = right1Txt;
    }

    public String getRight2Txt() {
        return right2Txt;
    }

    public void setRight2Txt(String right2Txt) {
        this.right2Txt = right2Txt;
    }

    public String getRight3Txt() {
        return right3Txt;
    }

    public void setRight3Txt(String right3Txt) {
        this.right3Txt = right3Txt;
    }

    public ForwardInfo getForwardInfo() {
        return forwardInfo;
    }

    public void setForwardInfo(ForwardInfo forwardInfo) {
        this.forwardInfo = forwardInfo;
    }

    public Integer getSubCardId() {
        return subCardId;
    }

    public void setSubCardId(Integer subCardId) {
        this.subCardId = subCardId;
    }

    public Integer getSubCardType() {
        return subCardType;
    }

    public void setSubCardType(Integer subCardType) {
        this.subCardType = subCardType;
    }

    public Boolean getShowIcon() {
        return showIcon;
    }

    public void setShowIcon(Boolean showIcon) {
        this.showIcon = showIcon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBubble() {
        return bubble;
    }

    public void setBubble(String bubble) {
        this.bubble = bubble;
    }

    public List<String> getUsingCardInfoList() {
        return usingCardInfoList;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show up
     * in this card.
     */
    public void setUsingCardInfoList(List<String> usingCardInfoList) {
        this.usingCardInfoList = usingCardInfoList;
    }

    public List<AssetsCardInfo> getAssetsCardInfoList() {
        return assetsCardInfoList;
    }

    /**
     * Behaves like the other list setter: the reference is kept as given, and null is accepted.
     */
    public void setAssetsCardInfoList(List<AssetsCardInfo> assetsCardInfoList) {
        this.assetsCardInfoList = assetsCardInfoList;
    }

    public String getBuryingPoint() {
        return buryingPoint;
    }

    public void setBuryingPoint(String buryingPoint) {
        this.buryingPoint = buryingPoint;
    }
}
