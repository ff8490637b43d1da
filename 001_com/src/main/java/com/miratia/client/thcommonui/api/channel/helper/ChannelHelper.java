/*
 * Serializable settings object for a channel-selection screen. It holds the title bar's colours,
 * text and icon, the add-button and "yeb" flags, a yeb asset amount, the list of BankCardInfo
 * entries and the selected entry. Android's Bitmap is not Serializable, so the icon is kept as PNG
 * bytes and decoded again on read. The nested Builder writes straight into one instance, which it
 * creates up front and hands back from build().
 */
package com.miratia.client.thcommonui.api.channel.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.miratia.app.ifinance.share.user.BankCardInfo;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.List;

public class ChannelHelper implements Serializable {

    // title
    private int titleBgColor;
    private int titleTextColor;
    private String titleText;
    /**
     * PNG-encoded icon bytes, written by setTitleIco and decoded by getTitleIco; null until an
     * icon is set.
     */
    private byte[] titleIco;

    //option
    public boolean isNeedAddBtn() {
        return needAddBtn;
    }
    public void setNeedAddBtn(boolean needAddBtn) {
        this.needAddBtn = needAddBtn;
    }
    /**
     * Defaults to true, so the add button is wanted unless a setter, needAddBtn(...) or title(...)
     * passes false.
     */
    private boolean needAddBtn = true;

    // yeb
    private boolean needYeb;
    public boolean isNeedYeb() {
        return needYeb;
    }

    public void setNeedYeb(boolean needYeb) {
        this.needYeb = needYeb;
    }

    public boolean isNeedYebTop() {
        return needYebTop;
    }

    public void setNeedYebTop(boolean needYebTop) {
        this.needYebTop = needYebTop;
    }

    private boolean needYebTop;
    /**
     * Defaults to 0.0 when never set.
     */
    private double yebAssets;
    public double getYebAssets() {
        return yebAssets;
    }
    public void setYebAssets(double yebAssets) {
        this.yebAssets = yebAssets;
    }


    // channel list
    private List<BankCardInfo> channelList;
    // selected channel
    private BankCardInfo selectChannel;
    private boolean needTip;

    public List<BankCardInfo> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<BankCardInfo> channelList) {
        this.channelList = channelList;
    }

    public BankCardInfo getSelectChannel() {
        return selectChannel;
    }

    public void setSelectChannel(BankCardInfo selectChannel) {
        this.selectChannel = selectChannel;
    }

    public boolean isNeedTip() {
        return needTip;
    }

    public void setNeedTip(boolean needTip) {
        this.needTip = needTip;
    }

    /**
     * Decodes a fresh Bitmap from the stored bytes on every call, so callers get a new object each
     * time. Returns null when no icon was ever set, and BitmapFactory also returns null for bytes
     * it cannot decode.
     */
    public Bitmap getTitleIco() {
        if(titleIco == null)
            return null;
        return BitmapFactory.decodeByteArray(titleIco, 0, titleIco.length);
    }

    /**
     * Encodes the bitmap as PNG into a byte array. PNG is lossless, so the quality argument 0 does
     * not lower the image quality. A null bitmap throws NullPointerException at compress, before
     * any field changes.
     */
    public void setTitleIco(Bitmap titleIco) {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        titleIco.compress(Bitmap.CompressFormat.PNG, 0, bStream);
        this.titleIco = bStream.toByteArray();
    }

    public int getTitleBgColor() {
        return titleBgColor;
    }

    public void setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     *       new ChannelHelper.Builder()
         .title(Bitmap normal icon, int text color, int bg color, String text, boolean needAddBtn)
         .needYeb(boolean need)
         .needTip(boolean need)
         .needYebTop(boolean need)
         .yebAssets(double assets)
         .selectChannel(BankCardInfo selectChannel)
         .channelList(List<BankCardInfo> channelList)
         .build()
     */
    public static class Builder {

        /**
         * Created once per Builder. build() returns this same instance without copying, so Builder
         * calls made after build() still change the object already handed out.
         */
        private ChannelHelper helper;

        public Builder() {
            helper = new ChannelHelper();
        }

        /**
         * Sets the icon first through setTitleIco, so a null ico throws before any other title
         * field is written. It also overwrites needAddBtn, so a later needAddBtn(...) call wins
         * over this one.
         */
        public Builder title(Bitmap ico, int titleColor, int titleBgColor, String text, boolean needAddBtn) {
            helper.setTitleIco(ico);
            helper.titleTextColor = titleColor;
            helper.titleBgColor = titleBgColor;
            helper.titleText = text;
            helper.needAddBtn = needAddBtn;
            return this;
        }
        public Builder needAddBtn(boolean needAddBtn) {
            helper.needAddBtn = needAddBtn;
            return this;
        }
        public Builder needYeb(boolean needYeb) {
            helper.needYeb = needYeb;
            return this;
        }
        public Builder needYebTop(boolean needYebTop) {
            helper.needYebTop = needYebTop;
            return this;
        }
        public Builder yebAssets(double assets) {
            helper.yebAssets = assets;
            return this;
        }
        public Builder channelList(List<BankCardInfo> channelList) {
            helper.channelList = channelList;
            return this;
        }
        public Builder selectChannel(BankCardInfo selectChannel) {
            helper.selectChannel = selectChannel;
            return this;
        }
        public Builder needTip(boolean needTip) {
            helper.needTip = needTip;
            return this;
        }

        public ChannelHelper build() {
            return helper;
        }
    }
}
