/*
 * Shows a bottom dialog for choosing the channel through which a holding is sold, redeemed or
 * converted. The factories put an AssetsChannel, an optional preselected AssetsInfo, a portfolio
 * code and fast-redeem or fund-conversion flags into the arguments. initExtraData uses the views
 * bound in bindView. It lists the channel's Zx assets in a DealChanelAdapter and reads isHuobi and
 * isThWallet for the first asset's fund code. From these it picks the header texts and the
 * available total. When Dx assets exist, a list footer shows their holding and opens
 * ThSellOtherChannelListFragment. The tips icon opens a help page.
 */
package com.miratia.client.thcommonui.api.channel;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.channel.adapter.DealChanelAdapter;
import com.miratia.client.thcommonui.api.channel.interfaces.OnSellChannelClickListener;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.BaseBottomDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 卖出渠道列表
 */
public class ThSellChannelListFragment extends BaseBottomDialog implements View.OnClickListener {
    /**
     * The channel, portfolio code and smart-invest key strings are the same literals that
     * ThSellOtherChannelListFragment writes and reads in its own arguments.
     */
    private static final String KEY_ASSET_CHANNEL = "extra_assets_infos";
    private static final String KEY_ASSET = "extra_assets_info";
    private static final String KEY_PORTFOLIO_CODE = "extra_portfolio_code";
    private static final String KEY_SMARTINVEST = "extra_assets_smartinvest";
    private static final String KEY_ISFASTREDEEM = "extra_assets_isfastredeem";
    private static final String KEY_FUND_CONVERSION = "extra_assets_fundconversion";
    private View mBtnClose;
    private ImageView mImgTips;
    private ListView mList;
    private DealChanelAdapter mAdapter;
    private TextView mTotalHoldTextView;
    private MiratiaTextView mPayAmount;
    private View mNoticeLayout;
    private TextView mOtherChannelHoldTextView;
    private View footer;
    private ThSellOtherChannelListFragment mThSellOtherChannelListFragment;

    private List<AssetsInfo> mAssetsInfos = new ArrayList<>();
    /**
     * Set in initExtraData. In conversion mode it is the channel's amount or share figure;
     * otherwise it comes from PropertyInfoManager. Callers read it through getAvailableVolTotal.
     */
    private String mAvailableVolTotal;     //可用份额或金额总额

    private OnSellChannelClickListener onSellChannelClickListener;

    private String mPortfolioCode;
    private boolean mIsSmartInvest;
    private boolean mIsFastRedeem;//是否快速赎回
    private AssetsChannel assetsChannel;
    /**
     * The overloads all end in the four-argument factory. When the caller gives no portfolio code
     * it passes an empty string, and when it gives no preselected asset it passes null.
     */
    public static ThSellChannelListFragment newInstance(AssetsChannel channelInfos, boolean isFastRedeem) {
        return newInstance(channelInfos, "", isFastRedeem);
    }

    public static ThSellChannelListFragment newInstance(AssetsChannel channelInfos, String portfolioCode, boolean isFastRedeem) {
        return newInstance(channelInfos, null, portfolioCode, isFastRedeem);
    }

    public static ThSellChannelListFragment newInstance(AssetsChannel channelInfos, AssetsInfo assetsInfo, boolean isFastRedeem) {
        return newInstance(channelInfos, assetsInfo, "", isFastRedeem);
    }

    /**
     * KEY_FUND_CONVERSION is not written here, so Bundle.getBoolean reads it back as false and the
     * sell or redeem texts are used.
     */
    public static ThSellChannelListFragment newInstance(AssetsChannel channelInfos, AssetsInfo assetsInfo, String portfolioCode, boolean isFastRedeem) {
        ThSellChannelListFragment fragment = new ThSellChannelListFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_ASSET_CHANNEL, channelInfos);
        args.putSerializable(KEY_ASSET, assetsInfo);
        args.putString(KEY_PORTFOLIO_CODE, portfolioCode);
        args.putBoolean(KEY_ISFASTREDEEM, isFastRedeem);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 提供给基金转换使用
     *
     * @param isFundConversion 是否基金转换进来(标识该界面使用场景)
     */
    public static ThSellChannelListFragment newInstance(boolean isFundConversion, AssetsChannel channelInfos, AssetsInfo assetsInfo, boolean isFastRedeem) {
        // No portfolio code is written, so mPortfolioCode reads back null in conversion mode.
        ThSellChannelListFragment fragment = new ThSellChannelListFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_ASSET_CHANNEL, channelInfos);
        args.putSerializable(KEY_ASSET, assetsInfo);
        args.putBoolean(KEY_FUND_CONVERSION, isFundConversion);
        args.putBoolean(KEY_ISFASTREDEEM, isFastRedeem);
        fragment.setArguments(args);
        return fragment;
    }


    public void setOnSellChannelClickListener(OnSellChannelClickListener onSellChannelClickListener) {
        this.onSellChannelClickListener = onSellChannelClickListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sell_channel_list;
    }

    @Override
    protected void bindView(View rootView) {
        mRootView.setOnClickListener(this);
        mBtnClose = rootView.findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(this);
        mImgTips = (ImageView) rootView.findViewById(R.id.imgTips);
        mImgTips.setOnClickListener(this);
        mPayAmount = (MiratiaTextView) rootView.findViewById(R.id.pay_amount);
        mNoticeLayout = rootView.findViewById(R.id.noticeLayout);
        mTotalHoldTextView = (TextView) rootView.findViewById(R.id.totalHoldTextView);
        mList = (ListView) rootView.findViewById(R.id.listView);
        // Inflated against the list so it gets the list's layout params, but with attachToRoot
        // false. It stays hidden until initExtraData finds Dx assets.
        footer = LayoutInflater.from(getActivity()).inflate(R.layout.view_other_channel_footer, mList, false);
        footer.setVisibility(View.GONE);
        mOtherChannelHoldTextView = (TextView) footer.findViewById(R.id.otherChannelTextView);
        footer.findViewById(R.id.add_bank_card_footer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipToOtherChannelFragment();
            }
        });
        // The footer is added in bindView, before initExtraData calls setAdapter; on older Android
        // versions a footer can only be added before setAdapter.
        mList.addFooterView(footer);

    }

    @Override
    protected void initExtraData() {
        Bundle args = getArguments();
        if (null == args) {
            return;
        }

        assetsChannel = (AssetsChannel) args.getSerializable(KEY_ASSET_CHANNEL);
        if (assetsChannel == null) {
            return;
        }
        // Appends the channel's Zx assets to the list the adapter will show. The other branch
        // first recreates the list if it has been set to null.
        if (mAssetsInfos != null) {
            mAssetsInfos.addAll(assetsChannel.getZxChannelAssets());
        } else {
            mAssetsInfos = new ArrayList<AssetsInfo>();
            mAssetsInfos.addAll(assetsChannel.getZxChannelAssets());
        }
        mNoticeLayout.setVisibility(View.GONE);

        // The footer, which leads to the other-channel dialog, appears only when the channel has
        // at least one Dx asset.
        if (!ListUtils.isEmpty(assetsChannel.getDxChannelAssets())) {
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }
        AssetsInfo assetsInfo = (AssetsInfo) args.getSerializable(KEY_ASSET);
        mIsSmartInvest = args.getBoolean(KEY_SMARTINVEST);
        mIsFastRedeem = args.getBoolean(KEY_ISFASTREDEEM);// 是否快速赎回
        boolean isFundConversion = args.getBoolean(KEY_FUND_CONVERSION);
        boolean isThWallet = false; //是否理财钱包
        boolean isHuobi = false;  //是否货币
        // fundCode and both flags come from the first Zx asset, or from the first Dx asset when
        // there are no Zx assets. With neither list filled, fundCode keeps its previous value
        // (null on first use) and both flags stay false.
        if (!ListUtils.isEmpty(mAssetsInfos)) {
            String curentFundCode = mAssetsInfos.get(0).getFundCode();
            fundCode = curentFundCode;
            isHuobi = PropertyInfoManager.getInstance().isHuobi(curentFundCode);
            isThWallet = TradeInfoManager.isThWallet(curentFundCode);
        } else if (!ListUtils.isEmpty(assetsChannel.getDxChannelAssets())) {
            String curentFundCode = assetsChannel.getDxChannelAssets().get(0).getFundCode();
            fundCode = curentFundCode;
            isHuobi = PropertyInfoManager.getInstance().isHuobi(curentFundCode);
            isThWallet = TradeInfoManager.isThWallet(curentFundCode);
        }
        if (mIsSmartInvest) {// 如果是组合不需要区分是否是理财钱包，是否是货币
            isThWallet = false;
            isHuobi = false;
        }
        mPortfolioCode = args.getString(KEY_PORTFOLIO_CODE);
        mAdapter = new DealChanelAdapter(getActivity(), mAssetsInfos, isHuobi, mPortfolioCode, isFundConversion, mIsFastRedeem);
        if (assetsInfo != null) {
            mAdapter.setSelectedAssets(assetsInfo);
        }
        // In conversion mode, a fund with isThWallet or isHuobi, or a portfolio that
        // PortFolioInfoManager marks as debt, is shown in amounts: getAvaliableAmt and the Dx
        // position value. Every other fund is shown in shares: getAvaliableVol and the Dx position
        // share.
        if (isFundConversion) {
            mPayAmount.setText(R.string.select_conversion_channel);
            //转出金额
            if (isThWallet || isHuobi || PortFolioInfoManager.getInstance().isDebt(mPortfolioCode)) {
                mAvailableVolTotal = assetsChannel.getAvaliableAmt();
                mOtherChannelHoldTextView.setText(getString(R.string.other_hold_jin_conversion, MathUtils.getDecimalString(assetsChannel.getDxPositionValue())));
            } else {//转出份额
                mAvailableVolTotal = assetsChannel.getAvaliableVol();
                mOtherChannelHoldTextView.setText(getString(R.string.other_hold_fen_conversion, MathUtils.getDecimalString(assetsChannel.getDxPositionShare())));
            }

        } else {
            // Branch order matters: isThWallet is checked before the debt-portfolio check and
            // isHuobi, so a fund with isThWallet always gets the redeem title. In the isHuobi and
            // final branches mPayAmount keeps the text from the layout, and only the final branch
            // shows the Dx figure as a share count.
            mAvailableVolTotal = PropertyInfoManager.getInstance().getAvaliableTotal(assetsChannel, fundCode, mPortfolioCode, mIsFastRedeem);
            if (isThWallet) {

                mOtherChannelHoldTextView.setText(getString(R.string.other_hold_thwallet, MathUtils.getDecimalString(assetsChannel.getDxPositionValue())));
                mPayAmount.setText(R.string.select_redeem_channel);
            } else if (PortFolioInfoManager.getInstance().isDebt(mPortfolioCode)) {
                mOtherChannelHoldTextView.setText(getString(R.string.other_hold_huobi, MathUtils.getDecimalString(assetsChannel.getDxPositionValue())));
                mPayAmount.setText(R.string.select_sell_channel);
            } else if (isHuobi) {
                mOtherChannelHoldTextView.setText(getString(R.string.other_hold_huobi, MathUtils.getDecimalString(assetsChannel.getDxPositionValue())));
            } else {
                mOtherChannelHoldTextView.setText(getString(R.string.other_hold_fen, MathUtils.getDecimalString(assetsChannel.getDxPositionShare())));
            }
        }

        // Formatting is left to PropertyInfoManager. It receives the available total, the fund and
        // portfolio codes, the colour resolved from alert_red_291 and the conversion flag.
        mTotalHoldTextView.setText(
                PropertyInfoManager.getInstance()
                        .getAvaliableVolTotalInfoText(mAvailableVolTotal,
                                fundCode, mPortfolioCode, true,
                                ContextCompat.getColor(getActivity(), R.color.alert_red_291), isFundConversion));


        // The listener set on the fragment takes precedence over an activity that implements the
        // interface. It must be set before initExtraData runs, because the setter does not update
        // an adapter that already exists.
        if (onSellChannelClickListener != null) {
            mAdapter.setOnSellChannelClickListener(onSellChannelClickListener);
        } else if (getActivity() instanceof OnSellChannelClickListener) {
            mAdapter.setOnSellChannelClickListener((OnSellChannelClickListener) getActivity());
        }

        mList.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mRootView.requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnClose) {
            closeSelf();
        } else if (v == mImgTips) {
            skipToUserTipsActivity();
        }
    }

    /**
     * Stays null until initExtraData has run with a non-null channel.
     */
    public String getAvailableVolTotal() {
        return mAvailableVolTotal;
    }

    /**
     * 外部调用,重置列表选中项
     */
    public void setSelectedAssets(AssetsInfo assetsInfo) {
        // Needs mAdapter, so it must not be called before initExtraData has built it from a
        // non-null channel.
        mAdapter.setSelectedAssets(assetsInfo);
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
        // Allows state loss so that back can still close the dialog after the activity has saved
        // its state.
        dismissAllowingStateLoss();
    }

    /**
     * Opens the Dx list as a second dialog, passing the same channel, portfolio code and
     * smart-invest flag. This dialog is not closed here.
     */
    private void skipToOtherChannelFragment() {
        mThSellOtherChannelListFragment = ThSellOtherChannelListFragment.newInstance(assetsChannel,
                mPortfolioCode, mIsSmartInvest);
        mThSellOtherChannelListFragment.show(getFragmentManager());
    }

    /**
     * Set in initExtraData from the first Zx or Dx asset, and used there for the available total
     * and the header text.
     */
    private String fundCode;

    private void skipToUserTipsActivity() {
        // Passes the current top application's id, the value 5 and the multiple-channel help URL
        // from SLBUrl to the login-skip bundle.
        UserLoginSkipInterface.toUserLoginBundle(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), 5, SLBUrl.MULTIPLE_CHANNEL_HELP_URL);

    }
}
