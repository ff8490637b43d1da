/*
 * Shows the selected channel holding a fund's available shares and lets the user switch to
 * another. init asks the server over RPC for the fund's channels and shows a loading dialog while
 * it waits. On success it stores the channel set, shows the change button only when there is more
 * than one channel, writes the total available amount into the title description and selects the
 * first channel if there is one. Selecting a channel, at start or from the picker fragment opened
 * by change_tv, refreshes the icon, name and description, dims the row when its available volume
 * is not above zero, and notifies the listener. onValidate reports whether a channel is selected.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.client.trade.R;
import com.miratia.client.trade.R2;
import com.miratia.client.thcommonui.api.channel.ThSellChannelListFragment;
import com.miratia.client.thcommonui.api.channel.interfaces.OnSellChannelClickListener;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 展示并切换可用份额所在的渠道
 */

public class ChannelSelectionView extends RelativeLayout implements OnSellChannelClickListener, OnValidateListener {

    @BindView(R2.id.title_tv)
    MiratiaTextView titleTv;
    @BindView(R2.id.title_des_tv)
    MiratiaTextView titleDesTv;
    @BindView(R2.id.channel_iv)
    MiratiaImageView channelIv;
    @BindView(R2.id.channel_name_tv)
    MiratiaTextView channelNameTv;
    @BindView(R2.id.channel_des_tv)
    MiratiaTextView channelDesTv;
    @BindView(R2.id.change_tv)
    MiratiaTextView changeTv;

    @BindColor(R2.color.gray_text_light)
    int grayColor;
    @BindColor(R2.color.black_text)
    int blackColor;
    @BindColor(R2.color.black_text_gray)
    int blackGrayColor;

    /**
     * The full channel set from the last successful load; the picker needs it to list choices.
     */
    private AssetsChannel mAssetsChannel;
    /**
     * Current selection, null until the first load selects a channel; onValidate and the picker
     * depend on it.
     */
    private AssetsInfo mSelectedChannel;
    private OnChannelSelectedListener mListener;
    private ThSellChannelListFragment mChannelListFragment;
    private MiratiaLoadingDialog mLoadingDialog;
    private String mFundCode;
    private String mPortfolioCode;

    public ChannelSelectionView(Context context) {
        this(context, null);
    }

    public ChannelSelectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChannelSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_channel, this, true);
        ButterKnife.bind(this);
    }

    /**
     * An empty fund code returns early: nothing is stored and no request is made. tradeBelong is
     * stored as the portfolio code used when building the text.
     */
    public void init(String fundCode, String tradeBelong) {
        if (StringUtils.isEmpty(fundCode)) {
            return;
        }
        mFundCode = fundCode;
        mPortfolioCode = tradeBelong;
        PropertyRpcService.listAssetsChannel(new RpcCallbackAdapter<AssetsChannelResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                showLoadingDialog();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp response, boolean fromCache) {
                hideLoadingDialog();
                // When the response has no channel set, only the dialog is hidden and the view
                // keeps its previous content.
                if (response.getAssetsChannel() != null) {
                    setAssetsChannel(response.getAssetsChannel());
                    setChangeBtn(response.getAssetsChannel());
                    setTotalAvailableVol(response.getAssetsChannel());
                    if (!ListUtils.isEmpty(response.getAssetsChannel().getZxChannelAssets())) {
                        // 初始化时，默认选中列表中的0号
                        setSelectedChannel(response.getAssetsChannel().getZxChannelAssets().get(0));
                    } else {
                        // With no channels, only the styling is refreshed from the current
                        // selection: null on a first call gives the gray, dimmed state.
                        showSelectChannelState();
                    }
                }
            }

            @Override
            public void onRpcFail(String failMsg) {
                // On failure only the dialog is hidden; the selection and text stay as they were.
                super.onRpcFail(failMsg);
                hideLoadingDialog();
            }
        }, fundCode, "000000", "0");
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    private void setAssetsChannel(AssetsChannel assetsChannel) {
        mAssetsChannel = assetsChannel;
    }

    /**
     * The field is updated before the null check, so passing null clears the selection without
     * refreshing the row or notifying the listener.
     */
    private void setSelectedChannel(AssetsInfo assetsInfo) {
        mSelectedChannel = assetsInfo;
        if (mSelectedChannel != null) {
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(
                    mSelectedChannel.getBankIcon(),
                    channelIv,
                    ImageLoaderProvider.getInstance().getBankCardIconOptions()
            );
            // The display name combines the bank name with a card-number suffix, looked up by
            // channel id and deposit account.
            String bankName = BankCardInfoManager.getInstance()
                    .appendBankName(
                            getContext(),
                            mFundCode,
                            mSelectedChannel.getBankName(),
                            mSelectedChannel.getBusinessKind(),
                            mSelectedChannel.getChannelId(),
                            BankCardInfoManager.getInstance().getAppendBankNameForCardNo(mSelectedChannel.getChannelId(), mSelectedChannel.getDepositacct())
                    );
            channelNameTv.setText(bankName);

            boolean isHuobi = PropertyInfoManager.getInstance().isHuobi(mFundCode);
            // The description text depends on whether the fund is flagged by isHuobi and whether
            // it is a wallet fund, along with the portfolio code.
            String reserveDetail = PropertyInfoManager.getInstance().getAvailableVolChannelInfoText(mSelectedChannel, isHuobi, TradeInfoManager.isThWallet(mFundCode), mPortfolioCode, true, false);
            channelDesTv.setText(reserveDetail);
            // The listener is called only after the row shows the new channel, so a listener that
            // reads this view sees it already updated.
            showSelectChannelState();
            if (mListener != null) {
                mListener.onChannelSelected(assetsInfo);
            }
        }
    }

    private void showSelectChannelState() {
        // For example, an available volume of "12.5" is greater than "0", giving black text and
        // full icon opacity; "0" gives gray text and alpha 0.4.
        boolean isValid = MathUtils.isGreaterThan(mSelectedChannel == null ? "" : mSelectedChannel.getAvaliableVol(), "0");
        channelNameTv.setTextColor(isValid ? blackColor : grayColor);
        channelDesTv.setTextColor(isValid ? blackGrayColor : grayColor);
        channelIv.setAlpha(isValid ? 1f : 0.4f);
    }

    private void setTotalAvailableVol(AssetsChannel assetsChannel) {
        if (assetsChannel != null) {
            // For funds flagged by isHuobi the available amount is shown, and for other funds the
            // available volume.
            String availableVol = PropertyInfoManager.getInstance().isHuobi(mFundCode) ? assetsChannel.getAvaliableAmt() : assetsChannel.getAvaliableVol();
            CharSequence availableVolString = PropertyInfoManager.getInstance().getAvaliableVolTotalInfoText(availableVol, mFundCode, mPortfolioCode, true, ContextCompat.getColor(getContext(), R.color.alert_red), true);
            titleDesTv.setText(availableVolString);
        }
    }

    private void setChangeBtn(AssetsChannel assetsChannel) {
        // Example: two channels show the change button; null, empty or exactly one channel hide
        // it, since there is nothing to switch to.
        if (assetsChannel == null || ListUtils.isEmpty(assetsChannel.getZxChannelAssets()) || assetsChannel.getZxChannelAssets().size() == 1) {
            changeTv.setVisibility(GONE);
        } else {
            changeTv.setVisibility(VISIBLE);
        }
    }

    public AssetsInfo getSelectedChannel() {
        return mSelectedChannel;
    }

    @OnClick(R2.id.change_tv)
    public void onChange(View view) {
        // The picker needs both the loaded channel set and a current selection to mark, so taps
        // before a successful load do nothing.
        if (mAssetsChannel == null || mSelectedChannel == null) {
            return;
        }
        mChannelListFragment = ThSellChannelListFragment.newInstance(true, mAssetsChannel, mSelectedChannel, false);
        mChannelListFragment.setOnSellChannelClickListener(this);
        // The view's context must be a BaseFragmentActivity here, otherwise the cast throws
        // ClassCastException.
        mChannelListFragment.show(((BaseFragmentActivity) getContext()).getSupportFragmentManager());
    }

    @Override
    public void onSellChannelClick(AssetsInfo assetsInfo) {
        setSelectedChannel(assetsInfo);
        // Dismissing with state loss allowed avoids an exception if the activity state has already
        // been saved.
        mChannelListFragment.dismissAllowingStateLoss();
    }

    public void setOnChannelSelectedListener(OnChannelSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onValidate() {
        return mSelectedChannel != null;
    }

    /**
     * The dialog is created once and reused; if the context is not a BaseFragmentActivity, none is
     * created and nothing is shown.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            if (getContext() instanceof BaseFragmentActivity) {
                BaseFragmentActivity ctx = (BaseFragmentActivity) getContext();
                mLoadingDialog = new MiratiaLoadingDialog(ctx, true);
                mLoadingDialog.show();
            }
        } else {
            mLoadingDialog.show();
        }
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Called with each new non-null selection, both the first one after loading and any one picked
     * by the user.
     */
    public interface OnChannelSelectedListener {
        void onChannelSelected(AssetsInfo assetsInfo);
    }
}
