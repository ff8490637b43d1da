/*
 * Serializable bundle of the selector's options: the channel set, the preselected channel, the
 * portfolio code, and the HB, fast-redeem and conversion flags. The selector stores it in its
 * arguments, so every field type must be serializable for the bundle to be saved.
 */
package com.miratia.client.thcommonui.api.channel.selector;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;

import java.io.Serializable;

public class RedeemParams implements Serializable {
  private AssetsChannel mChannels;
  private AssetsInfo mSelectedChannel;
  private int type;
  private String mPortfolioCode;
  /**
   * The flags default to false; the selector checks HB before conversion when it picks the title
   * and tip text.
   */
  private boolean isHB;
  private boolean isFastRedeem;
  private boolean isConversion;

  public RedeemParams() {
  }

  public AssetsChannel getChannels() {
    return mChannels;
  }

  public void setChannels(AssetsChannel channels) {
    mChannels = channels;
  }

  public AssetsInfo getSelectedChannel() {
    return mSelectedChannel;
  }

  public void setSelectedChannel(AssetsInfo selectedChannel) {
    mSelectedChannel = selectedChannel;
  }

  public String getPortfolioCode() {
    return mPortfolioCode;
  }

  public void setPortfolioCode(String portfolioCode) {
    mPortfolioCode = portfolioCode;
  }

  public boolean isHB() {
    return isHB;
  }

  public void setHB(boolean HB) {
    isHB = HB;
  }

  public boolean isFastRedeem() {
    return isFastRedeem;
  }

  public void setFastRedeem(boolean fastRedeem) {
    isFastRedeem = fastRedeem;
  }

  public boolean isConversion() {
    return isConversion;
  }

  public void setConversion(boolean conversion) {
    isConversion = conversion;
  }
}
