/*
 * Bottom dialog that lists asset channels from a RedeemParams and lets the user pick one to
 * redeem, sell or convert through. newInstance puts the params into the fragment arguments.
 * initExtraData reads them back, and they drive the title, the tip text and the adapter. The
 * listener is kept only in a field and is not part of the arguments. Tapping a row whose available
 * volume is above zero marks it selected, notifies the listener and closes the dialog.
 */
package com.miratia.client.thcommonui.api.channel.selector;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.channel.selector.adapter.RedeemChannelAdapter;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THTitleBottomDialog;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class RedeemChannelSelector extends THTitleBottomDialog implements THRecyclerViewAdapter.OnItemClickListener {
  /**
   * Bundle key under which newInstance stores the params and initExtraData reads them back.
   */
  private static final String KEY_PARAMS = "extra_params";

  /**
   * The params are stored with putSerializable, so RedeemParams and its field types must be
   * serializable.
   */
  public static RedeemChannelSelector newInstance(RedeemParams params) {
    RedeemChannelSelector selector = new RedeemChannelSelector();
    Bundle bundle = new Bundle();
    bundle.putSerializable(KEY_PARAMS, params);
    selector.setArguments(bundle);
    return selector;
  }

  /**
   * Assigned by ButterKnife.bind in initViews and null before that.
   */
  @BindView(R2.id.list_view) THHeaderAndFooterRecyclerView mListView;
  @BindView(R.id.forever) MiratiaTextView mBottomTipTv;

  private RedeemParams mParams;
  private RedeemChannelAdapter mAdapter;

  private OnRedeemChannelListener mListener;

  @Override public int getContentViewId() {
    return com.miratia.client.thcommonui.api.R.layout.selector_redeem_channel;
  }

  @Override protected void initExtraData() {
    super.initExtraData();
    // Without arguments, mParams stays null and initViews skips all setup.
    Bundle arguments = getArguments();
    if (arguments != null) {
      mParams = (RedeemParams) arguments.getSerializable(KEY_PARAMS);
    }
  }

  @Override protected void initViews(View layoutView) {
    super.initViews(layoutView);
    if (mParams == null) {
      // Returning here comes before ButterKnife.bind, so the bound views and mAdapter stay null.
      return;
    }

    ButterKnife.bind(this, layoutView);

    // HB is checked first and wins when both HB and conversion are set; when neither is set, the
    // sell title and tip are used.
    if (mParams.isHB()) {
      mTitleTv.setText(com.miratia.client.thcommonui.api.R.string.select_redeem_channel);
      mBottomTipTv.setText(com.miratia.client.thcommonui.api.R.string.take_out_channel_tip);
    } else if (mParams.isConversion()) {
      mTitleTv.setText(com.miratia.client.thcommonui.api.R.string.select_conversion_channel);
      mBottomTipTv.setText(com.miratia.client.thcommonui.api.R.string.conversion_channel_tip);
    } else {
      mTitleTv.setText(com.miratia.client.thcommonui.api.R.string.select_sell_channel);
      mBottomTipTv.setText(com.miratia.client.thcommonui.api.R.string.redeem_channel_tip);
    }

    mNegativeBtn.setText(com.miratia.client.thcommonui.api.R.string.close);
    setOnNegativeClickListener(new OnNegativeClickListener() {
      @Override public void onNegativeClick(THTitleBottomDialog dialog, View view) {
        // State loss is allowed, so closing still works after the host has saved its state.
        dismissAllowingStateLoss();
      }
    });

    mListView.setLayoutManager(new LinearLayoutManager(getContext()));
    CustomRecyclerViewSpaceItemDecoration itemDecoration = new CustomRecyclerViewSpaceItemDecoration(getActivity(), 0);
    // 20dp is converted to pixels for the device and applied as left and right padding of the item
    // decoration.
    int padding = ViewCalculateUtils.getInstance().dip2px(getActivity(), 20.0F);
    itemDecoration.setPadding(padding,0,padding,0);
    // The adapter is built from the whole params object and sends row clicks back to onItemClick.
    mAdapter = new RedeemChannelAdapter(mParams);
    mAdapter.setOnItemClickListener(this);
    mListView.setAdapter(mAdapter);
    mListView.addItemDecoration(itemDecoration);
  }

  @Override public boolean getCancelOutside() {
    // Touching outside the dialog cancels it.
    return true;
  }

  public void setOnRedeemChannelListener(OnRedeemChannelListener listener) {
    mListener = listener;
  }

  @Override public void onItemClick(View view, int position) {
    AssetsInfo channelInfo = mAdapter.getDataList().get(position);
    // The available volume is parsed to a double and must be strictly greater than 0. For example,
    // "0.00" gives 0.0, so the tap is ignored and the dialog stays open, while "12.5" selects the
    // row.
    if (MathUtils.isGreaterThan(MathUtils.getDecimalDouble(channelInfo.getAvaliableVol()), 0.0)) {
      mAdapter.setSelectedChannel(channelInfo);
      // The listener is optional; without one the selection only updates the adapter and closes
      // the dialog.
      if (mListener != null) {
        mListener.onRedeemChannelSelected(channelInfo);
      }
      dismissAllowingStateLoss();
    }
  }

  /**
   * Collects options into one RedeemParams and then builds the dialog through newInstance,
   * attaching the listener. Each build call reuses the same params object.
   */
  public static class Builder {
    private RedeemParams mParams;
    private OnRedeemChannelListener mListener;

    public Builder() {
      mParams = new RedeemParams();
    }

    public Builder setChannels(AssetsChannel channels) {
      mParams.setChannels(channels);
      return this;
    }

    public Builder setSelectedChannel(AssetsInfo selectedChannel) {
      mParams.setSelectedChannel(selectedChannel);
      return this;
    }

    public Builder setPortfolioCode(String portfolioCode) {
      mParams.setPortfolioCode(portfolioCode);
      return this;
    }

    public Builder setHB(boolean isHB) {
      mParams.setHB(isHB);
      return this;
    }

    public Builder setFastRedeem(boolean isFastRedeem) {
      mParams.setFastRedeem(isFastRedeem);
      return this;
    }

    public Builder setConversion(boolean isConversion) {
      mParams.setConversion(isConversion);
      return this;
    }

    public Builder setOnRedeemChannelListener(OnRedeemChannelListener listener) {
      mListener = listener;
      return this;
    }

    public RedeemChannelSelector build() {
      RedeemChannelSelector selector = RedeemChannelSelector.newInstance(mParams);
      selector.setOnRedeemChannelListener(mListener);
      return selector;
    }
  }
}
