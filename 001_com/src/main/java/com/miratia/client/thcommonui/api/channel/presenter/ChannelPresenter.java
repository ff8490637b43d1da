/*
 * Drives a channel list screen whose shared state lives in a ChannelHelper. initViewData reuses
 * the helper's cached list and YEB balance when present; otherwise it fetches them through an
 * interactor that this presenter creates itself. A fetched list goes straight to the view with the
 * helper's selected channel. Only the YEB balance and the selection are written back to the
 * helper.
 */
package com.miratia.client.thcommonui.api.channel.presenter;

import android.content.Context;

import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.channel.contract.ChannelContract;
import com.miratia.client.thcommonui.api.channel.helper.ChannelHelper;
import com.miratia.client.thcommonui.api.channel.interactor.ChannelInteractor;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChannelPresenter {
  private ChannelInteractor mInteractor;
  private ChannelHelper mHelper;
  private ChannelContract.View mView;

  public ChannelPresenter(Context mContext, ChannelContract.View view, ChannelHelper helper) {
    mView = view;
    this.mInteractor = new ChannelInteractor(mContext);
    this.mHelper = helper;
  }

  public void initViewData(UserInfo userInfo) {
    // A null or empty cached list triggers a request; otherwise the view is refreshed from the
    // cache alone.
    if (ListUtils.isEmpty(mHelper.getChannelList())) {
      getChannelList(userInfo);
    } else {
      mView.refreshList(mHelper.getSelectChannel(), mHelper.getChannelList());
    }

    if (mHelper.isNeedYeb()) {
      // A balance of 0 or less counts as not loaded, so a real zero balance is requested again on
      // each call.
      if (mHelper.getYebAssets() > 0) {
        mView.refreshYebAssets(mHelper.getYebAssets());
      } else {
        getYebAssets(userInfo);
      }
    }
  }

  public void getChannelList(final UserInfo userInfo) {
    if (userInfo == null) {
      return;
    }

    if (StringUtils.isEmpty(userInfo.getCustToken())) {
      return;
    }

    // Type 1 when the helper needs YEB, otherwise 2.
    int type = mHelper.isNeedYeb() ? 1 : 2;
    mInteractor.requestBankCard(type, new ChannelContract.OnRequestBankCardCallBack() {
      @Override public void onRequestStart() {
        mView.showLoadingDialog();
      }

      @Override public void onRequestSucceed(List<BankCardInfo> infos) {
        mView.dismissLoadingDialog();
        // Asks for the balance if it is still not positive when the list arrives.
        if (mHelper.isNeedYeb() && mHelper.getYebAssets() <= 0) {
          getYebAssets(userInfo);
        }
        mView.refreshList(mHelper.getSelectChannel(), infos);
      }

      // Both failure kinds close the loading dialog and toast the message, leaving the helper and
      // the list unchanged.
      @Override public void onRequestFailed(String errorMsg) {
        mView.dismissLoadingDialog();
        mView.toastError(errorMsg);
      }

      @Override public void onRequestNetError(String errorMsg) {
        mView.dismissLoadingDialog();
        mView.toastError(errorMsg);
      }
    });
  }

  public void getYebAssets(UserInfo userInfo) {
    if (userInfo == null) {
      return;
    }

    if (StringUtils.isEmpty(userInfo.getCustToken())) {
      return;
    }

    mInteractor.requestYEBAssets(userInfo.getCustToken(), new ChannelContract.OnRequestYEBAssetsCallBack() {
      @Override public void onRequestSucceed(double assets) {
        // Cached in the helper before the view refresh, so a later initViewData shows it without
        // another request.
        mHelper.setYebAssets(assets);
        mView.refreshYebAssets(assets);
      }

      @Override public void onRequestFailed(String errorMsg) {
        mView.toastError(errorMsg);
      }
    });
  }

  public void selectChannel(BankCardInfo info) {
    // A null card or one without a channel id is ignored.
    if (info == null || StringUtils.isEmpty(info.getChannelId())) {
      return;
    }

    // Reselecting a card that equals the current one does nothing, so the view is not notified
    // twice.
    if (mHelper.getSelectChannel() != null && mHelper.getSelectChannel().equals(info)) {
      return;
    }
    mHelper.setSelectChannel(info);
    mView.selectedChannel(info);
  }

  private List<BankCardInfo> formatYebTop(List<BankCardInfo> list) {
    if (ListUtils.isEmpty(list)) {
      return list;
    }

    if (list.size() > 1) {
      List<BankCardInfo> yeb = new ArrayList<>();
      for (int i = 0; i < list.size(); i++) {
        BankCardInfo info = list.get(i);
        if ("8901".equals(info.getChannelId())) {
          list.remove(i);
          i--;
          yeb.add(0, info);
        }
      }
      list.addAll(0, yeb);
    }

    return list;
  }
}
