/*
 * Shows a bottom dialog that lists a holding's Dx channel assets, opened from the footer of
 * ThSellChannelListFragment. initExtraData reads the channel, portfolio code and smart-invest
 * flag, and shows the channel notice only when it is non-empty. It sets the isThWallet and isHuobi
 * flags from the first Dx asset and fills a DealChanelAdapter marked as an other-channel list. No
 * row click listener is set on the adapter here. The close button and the back key both go through
 * closeSelf.
 */
package com.miratia.client.thcommonui.api.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.channel.adapter.DealChanelAdapter;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.BaseBottomDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

/**
 * Description: 其他卖出渠道列表
 */
public class ThSellOtherChannelListFragment extends BaseBottomDialog implements View.OnClickListener {
    private View mBtnBack;
    private MiratiaTextView mTipsTextView;
    private MiratiaTextView mTitleTextView;
    private ListView mList;
    private DealChanelAdapter mAdapter;
    private List<AssetsInfo> mAssetsInfos;
    /**
     * Both flags start false and only getCurentFundIsHuobiOrDirectedInvest sets them, always to
     * true.
     */
    private boolean mIsThWallet; //是否理财钱包
    private boolean mIsHuobiFund; //是否货币
    private boolean mIsSmartInvest;

    private AssetsChannel assetsChannel;
    private String mPortfolioCode;
    /**
     * The argument keys are written inline and must match the literals read back in initExtraData.
     */
    public static ThSellOtherChannelListFragment newInstance(AssetsChannel channelInfos, String portfolioCode, boolean isSmartInvest) {
        ThSellOtherChannelListFragment fragment = new ThSellOtherChannelListFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_assets_infos", channelInfos);
        args.putString("extra_portfolio_code", portfolioCode);
        args.putBoolean("extra_assets_smartinvest", isSmartInvest);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sell_other_channel_list;

    }

    @Override
    protected void bindView(View rootView) {
        mBtnBack = rootView.findViewById(R.id.btn_close);
        mBtnBack.setOnClickListener(this);
        mTitleTextView = (MiratiaTextView) rootView.findViewById(R.id.titleTextView);
        mTipsTextView = (MiratiaTextView) rootView.findViewById(R.id.tipsTextView);
        mList = (ListView) rootView.findViewById(R.id.listView);
    }

    @Override
    protected void initExtraData() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        assetsChannel = (AssetsChannel) args.getSerializable("extra_assets_infos");
        mPortfolioCode = args.getString("extra_portfolio_code");
        mIsSmartInvest = args.getBoolean("extra_assets_smartinvest");
        // With a null channel the notice keeps its layout state and the list gets no adapter.
        if (assetsChannel != null) {
            if (!StringUtils.isEmpty(assetsChannel.getChannelNotice())) {
                mTipsTextView.setVisibility(View.VISIBLE);
                mTipsTextView.setText(assetsChannel.getChannelNotice());
            } else {
                mTipsTextView.setVisibility(View.GONE);
            }
            mAssetsInfos = assetsChannel.getDxChannelAssets();
            getCurentFundIsHuobiOrDirectedInvest(mAssetsInfos);
            // Only the wallet case replaces the title; every other fund keeps the title from the
            // layout.
            if (mIsThWallet) {
                mTitleTextView.setText(R.string.can_not_redeem_channel);
            }
            // mIsHuobiFund tells the adapter the fund type, and setIsOtherChannel switches it into
            // other-channel mode before the list is attached.
            mAdapter = new DealChanelAdapter(getActivity(), mAssetsInfos, mIsHuobiFund, false);
            mAdapter.setIsOtherChannel(true);
            mList.setAdapter(mAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mRootView.requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnBack) {
            closeSelf();
        }
    }

    /**
     * 界面不能消失
     */
    @Override
    public boolean getBlockBackPress() {
        return true;
    }

    @Override
    protected void onBackPressed() {
        // Unlike the sell channel list, which dismisses on back, this dialog closes through
        // closeSelf, the same path as its close button.
        closeSelf();
    }


    /**
     * 获取当前基金是否是货币基金或者是理财钱包,方便处理
     */
    private void getCurentFundIsHuobiOrDirectedInvest(List<AssetsInfo> assetsInfos) {
        // The flags are decided by the first asset only. A fund counts as isHuobi when
        // PropertyInfoManager's type for its code equals FundInfo.FUNDTYPECODE_HUOBI. An empty or
        // null list leaves both flags false.
        if (!ListUtils.isEmpty(assetsInfos)) {
            String curentFundCode = assetsInfos.get(0).getFundCode();
            if (TradeInfoManager.isThWallet(curentFundCode)) {
                mIsThWallet = true;
            }
            if (FundInfo.FUNDTYPECODE_HUOBI.equals(
                    PropertyInfoManager.getInstance().getFundTypeByFundCode(curentFundCode))) {
                mIsHuobiFund = true;
            }
        }
    }

    /**
     * 可用份额大于0的渠道放在前面
     */
    private void formateData(List<AssetsInfo> assetsInfos) {
        if (ListUtils.isEmpty(assetsInfos)) {
            return;
        }

        for (int i = 0; i < assetsInfos.size(); i++) {
            AssetsInfo info = assetsInfos.get(i);
            double avaliableVol = PropertyInfoManager.getInstance().get2DecimalDoubleByString(info.getAvaliableVol());
            double positionShare = PropertyInfoManager.getInstance().get2DecimalDoubleByString(info.getPositionShare());
            if (MathUtils.isEqualTo(avaliableVol, 0.0) && MathUtils.isEqualTo(positionShare, 0.0)) {
                assetsInfos.remove(i);
            } else if (avaliableVol > 0) {
                assetsInfos.remove(i);
                assetsInfos.add(0, info);
            }
        }

        //多于一个渠道时,把8901渠道放在最前
        int size = assetsInfos.size();
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                AssetsInfo info = assetsInfos.get(i);
                if ("8901".equals(info.getChannelId())) {
                    assetsInfos.remove(i);
                    assetsInfos.add(0, info);
                }
            }

        }

    }

}
