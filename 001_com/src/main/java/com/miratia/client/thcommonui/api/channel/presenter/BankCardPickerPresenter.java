/*
 * Loads the user's bank cards through the interactor, makes the first card current and pushes its
 * icon, enabled state, title and description to the view. queryChannels must run first, because it
 * stores the customer token that dealChannel later passes to the YEB balance request. dealChannel
 * can also be called directly when the user picks another card. The fields are written from the
 * asynchronous callbacks, so the getters return whatever the last response left.
 */
package com.miratia.client.thcommonui.api.channel.presenter;

import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.channel.contract.BankCardPickerContract;
import com.miratia.client.thcommonui.api.channel.contract.ChannelContract;
import com.miratia.client.thcommonui.api.channel.interactor.ChannelInteractor;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class BankCardPickerPresenter {
  private ChannelInteractor mInteractor;
  private BankCardPickerContract.View mView;
  private List<BankCardInfo> cardInfoList;
  private BankCardInfo currentCardInfo;
  private String custToken;
  /**
   * Chooses request type 1 when true and 2 otherwise; it is read when queryChannels runs, so set
   * it before that call.
   */
  private boolean needYeb;
  /**
   * Stays 0 until a YEB balance request succeeds, then keeps the last successful value.
   */
  private double yebAssets = 0;

  public BankCardPickerPresenter(BankCardPickerContract.View view, ChannelInteractor interactor) {
    mView = view;
    mInteractor = interactor;
  }

  public void setNeedYeb(boolean needYeb) {
    this.needYeb = needYeb;
  }

  public void queryChannels(UserInfo userInfo) {
    if (userInfo == null) {
      return;
    }

    // The token is stored before the empty check, so an empty token still replaces the previous
    // one that dealChannel reads.
    custToken = userInfo.getCustToken();
    if (StringUtils.isEmpty(custToken)) {
      return;
    }
    int type = needYeb ? 1 : 2;
    mInteractor.requestBankCard(type, new ChannelContract.OnRequestBankCardCallBack() {
      @Override public void onRequestStart() {

      }

      @Override public void onRequestSucceed(List<BankCardInfo> infos) {
        // The list is kept even when null or empty; in that case currentCardInfo keeps its
        // previous value.
        cardInfoList = infos;
        if (ListUtils.isEmpty(cardInfoList)) {
          mView.showAddView();
        } else {
          mView.dissmissAddView();
          currentCardInfo = cardInfoList.get(0);
          dealChannel(currentCardInfo);
        }
      }

      // A failed response shows the add prompt, the same as an empty list, while a network error
      // shows the error view; neither path touches the stored list or card.
      @Override public void onRequestFailed(String errorMsg) {
        mView.showAddView();
      }

      @Override public void onRequestNetError(String errorMsg) {
        mView.showErrorView();
      }
    });
  }

  @SuppressWarnings("ConstantConditions")
  public void dealChannel(BankCardInfo channel) {
    if (channel == null) {
      return;
    }

    // Stored before binding, so isYebCurrent and getCurrentCardInfo already match what the view
    // shows.
    currentCardInfo = channel;
    mView.bindSelectBankCard(currentCardInfo);

    String channelId = channel.getChannelId();
    String cardNo, cardSuffix, title;
    mView.showIco(channel.getBankIcon());
    title = currentCardInfo.getBankName();
    // Only the exact string "0" disables the card; null or any other value shows the enabled
    // state.
    if ("0".equals(channel.getIsAvailable())) {
      mView.showDisableState();
    } else {
      mView.showEnableState();
    }
    // "8901" is the YEB channel
    if ("8901".equals(channelId)) {
      mView.showTitle(title);
      // The description is cleared first and then filled asynchronously with the balance once
      // queryYEBAssets returns.
      mView.showDes("");
      queryYEBAssets(custToken);
    } else {
      cardNo = currentCardInfo.getCardNo();
      // Example: cardNo "6222001234" has length 10, so substring(6, 10) gives "1234" and the title
      // becomes bank name + "(1234)". A number of 4 or fewer characters still adds "()".
      if (StringUtils.isEmpty(cardNo) || cardNo.length() <= 4) {
        cardSuffix = "";
      } else {
        int length = cardNo.length();
        cardSuffix = cardNo.substring(length - 4, length);
      }
      title += "(" + cardSuffix + ")";
      mView.showTitle(title);
      String limit = currentCardInfo.getLimitDescription();
      // A null or empty limit writes "", so text from a previously shown card does not remain.
      if (!StringUtils.isEmpty(limit)) {
        mView.showDes(limit);
      } else {
        mView.showDes("");
      }
    }
  }

  /**
   * The field is set before the view is notified, so getYebAssets already returns the new balance
   * inside the callback. On failure the last balance stays and the description stays empty.
   */
  private void queryYEBAssets(String custToken) {
    mInteractor.requestYEBAssets(custToken, new ChannelContract.OnRequestYEBAssetsCallBack() {
      @Override public void onRequestSucceed(double assets) {
        yebAssets = assets;
        mView.onQueryYebAssets(yebAssets);
        // This local shadows the field; it holds the balance formatted to two decimals for
        // display, while the field keeps the raw double.
        String yebAssets = PropertyInfoManager.getInstance().get2DecimalByDouble(assets);
        mView.showDes(yebAssets);
      }

      @Override public void onRequestFailed(String errorMsg) {

      }
    });
  }

  public List<BankCardInfo> getCardInfoList() {
    return cardInfoList;
  }

  public void setCardInfoList(List<BankCardInfo> cardInfoList) {
    this.cardInfoList = cardInfoList;
  }

  public BankCardInfo getCurrentCardInfo() {
    return currentCardInfo;
  }

  public void setCurrentCardInfo(BankCardInfo currentCardInfo) {
    this.currentCardInfo = currentCardInfo;
  }

  public boolean isNeedYeb() {
    return needYeb;
  }

  public double getYebAssets() {
    return yebAssets;
  }

  public void setYebAssets(double yebAssets) {
    this.yebAssets = yebAssets;
  }

  /**
   * True only when a card is current and its channel id is "8901".
   */
  public boolean isYebCurrent() {
    if (currentCardInfo == null) {
      return false;
    }
    return "8901".equals(currentCardInfo.getChannelId());
  }
}
