/*
 * Screen where the user confirms freezing fund shares for an activity task and picks the account
 * channel to freeze from. onCreate binds the views, then initExtraData reads the fund code, task
 * id and activity id from the intent and asks the presenter for cashier data. The presenter
 * answers through setData, which fills in the freeze details and preselects the first channel. The
 * change button opens a channel list fragment that reports the choice back through
 * onSellChannelClick. The next-step button shows a notice dialog whose confirm button opens the
 * trade-password fragment with the collected parameters.
 */
package com.miratia.client.trade.trade.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeInfo;
import com.miratia.app.ifinance.share.freeze.resp.FreezeCashierResp;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.channel.interfaces.OnSellChannelClickListener;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ConfirmAlertDialogHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.password.model.FundFreezeParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.FundFreezeInputTradePswFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.app.R2;
import com.miratia.client.trade.trade.contract.FundFreezeDealContract;
import com.miratia.client.trade.trade.presenter.FundFreezeDealPresenter;
import com.miratia.client.trade.trade.widget.FreezeChannelListFragment;

import java.util.List;

/**
 * Serves as the view in the presenter's contract, and as the listener that the channel list
 * fragment calls when a channel is picked.
 */
public class FundFreezeDealActivity extends BaseTradeActivity implements FundFreezeDealContract.FundFreezeDealView,OnSellChannelClickListener{

    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.next_step)
    MiratiaButton nextStep;
    @BindView(R2.id.channel_icon)
    ImageView channelIcon;
    @BindView(R2.id.channel_name)
    MiratiaTextView channelName;
    @BindView(R2.id.channel_desc)
    MiratiaTextView channelDesc;
    @BindView(R2.id.btn_change_channel)
    MiratiaTextView btnChangeChannel;
    @BindView(R2.id.asset_vol_total)
    MiratiaTextView assetVolTotal;
    @BindView(R2.id.fund_name_texstView)
    MiratiaTextView fundNameTexstView;
    @BindView(R2.id.fredzze_amount_textView)
    MiratiaTextView freezeAmountTextView;
    @BindView(R2.id.freeze_period_textView)
    MiratiaTextView freezePeriodTextView;
    @BindView(R2.id.activity_name_textView)
    MiratiaTextView activityNameTextView;
    @BindView(R2.id.activity_task_textView)
    MiratiaTextView activityTaskTextView;
    @BindView(R2.id.activity_award_textView)
    MiratiaTextView activityAwardTextView;
    /**
     * Created in onCreate, so the loading callbacks must not arrive before onCreate has run.
     */
    private MiratiaLoadingDialog loadingDialog;
    private FundFreezeDealPresenter mFundFreezeDealPresenter;
    private String mFundCode;
    private String mTaskId;
    private String mActivityId;
    private FundFreezeInputTradePswFragment mPswFragment;
    /**
     * The channel currently shown. setData sets it to the first account, and onSellChannelClick
     * replaces it. It stays null if no accounts ever arrive, and in that case null is passed to
     * the list fragment and to the password parameters.
     */
    private AssetsInfo mSelectChannel;
    private FreezeChannelListFragment freezeChannelListFragment;
    private List<AssetsInfo> mChannelListData;
    /**
     * Formatted total available for freezing, taken from the response. It is shown in the header
     * and handed to the channel list fragment.
     */
    private String mTotalAvailavleFreeze;
    /**
     * Freeze details from the last response that carried them. setData keeps the previous value
     * when a response has none.
     */
    private FreezeInfo mFreezeInfo;

    public FundFreezeDealActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * setContentView must come before ButterKnife.bind, because bind looks up the ids in the
     * inflated layout. The loading dialog is created before initExtraData starts the query, so
     * showLoading and dismissLoading have a dialog to act on from then on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_freeze_deal);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white));
        loadingDialog = new MiratiaLoadingDialog(this, true);
        initViews();
        initExtraData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_freeze_form");
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    /**
     * With no extras at all, no query is made and the screen keeps its layout defaults. A missing
     * key yields a null string, which is still passed to the presenter.
     */
    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle data = getIntent().getExtras();
        if (data != null) {
            mFundCode = data.getString("extra_key_fund_code");
            mTaskId = data.getString("extra_key_task_id");
            mActivityId = data.getString("extra_key_activity_id");
            queryFreezeCashierInfo();
        }
    }

    /**
     * The annotation and the switch both use the R2 ids, so the cases match the views this handler
     * was bound to.
     */
    @OnClick({R2.id.img_back, R2.id.next_step,R2.id.btn_change_channel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R2.id.img_back:
                onBackPressed();
                break;
            case R2.id.btn_change_channel:
                UserEventAnalysis.onCommenEvent(this, "click", "clk_freeze_form_change");
                showFreezeChanelSelectView();
                break;
            case R2.id.next_step:
                UserEventAnalysis.onCommenEvent(this, "click", "clk_freeze_form_next");
                showAlertDailog();
                break;
            default:break;
        }
    }

    /**
     * Only the confirm button moves on to the password step. Cancel leaves the screen as it is.
     */
    private void showAlertDailog(){
        ConfirmAlertDialogHelper dialogHelper = ConfirmAlertDialogHelper.getInstance(this, null, getString(R.string.freeze_next_step_tips), getString(R.string.know_it), new OnAlertDialogClickListner() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClickConfirm() {
                showPsdView();
            }

            @Override
            public void onClickCancle() {

            }
        });
        dialogHelper.setShowButton(false,true);
        dialogHelper.show();
    }

    /**
     * A new fragment is built on each open from the current list, selection and total, so it
     * always reflects the latest setData and the latest pick.
     */
    private void showFreezeChanelSelectView() {
        freezeChannelListFragment = FreezeChannelListFragment.newInstance(mChannelListData,mSelectChannel,mTotalAvailavleFreeze);
        freezeChannelListFragment.setOnSellChannelClickListener(this);
        freezeChannelListFragment.show(getSupportFragmentManager());
    }

    /**
     * Returns true only when a visible picker was actually closed. onSellChannelClick ignores this
     * result.
     */
    private boolean closeFreezeChanelSelectFragment() {
        if (freezeChannelListFragment != null && freezeChannelListFragment.isVisible()) {
            freezeChannelListFragment.closeSelf();
            return true;
        }
        return false;
    }

    /**
     * The presenter is created on first use and then reused, so repeated queries share one
     * instance.
     */
    private void queryFreezeCashierInfo() {
        if (mFundFreezeDealPresenter == null) {
            mFundFreezeDealPresenter = new FundFreezeDealPresenter(this);
        }
        mFundFreezeDealPresenter.queryFreezeCashierInfo(mTaskId, mFundCode);
    }


    @Override
    public void showLoading() {
        // The dialog is made cancelable again each time it is shown.
        loadingDialog.setCancleAble(true);
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showContent() {
    }

    /**
     * These error texts come from the activity's resources, so any messages built from them use
     * the app's current locale.
     */
    @Override
    public String getNetErrorString() {
        return getString(R.string.net_error);
    }

    @Override
    public String getServerErrorString() {
        return getString(R.string.server_error);
    }

    @Override
    public void setData(FreezeCashierResp resp) {
        // The fund name is looked up locally from mFundCode and set even when resp is null.
        fundNameTexstView.setText(PropertyInfoManager.getInstance().getFundNameByFundCode(mFundCode));
        if (resp != null) {
            if(resp.freezeInfo != null){
                mFreezeInfo = resp.freezeInfo;
                freezeAmountTextView.setText(mFreezeInfo.freezeAmt);
                freezePeriodTextView.setText(mFreezeInfo.freezeCycle);
                activityNameTextView.setText(mFreezeInfo.activityName);
                activityTaskTextView.setText(mFreezeInfo.activityTask);
                activityAwardTextView.setText(mFreezeInfo.rewardTxt);
            }

            // The available amount is formatted once and reused both for the header text and for
            // the channel list fragment.
            mTotalAvailavleFreeze = MathUtils.getDecimalString(resp.getFreezeAmtAvailable());
            // The amount is inserted into the sentence, and the matching part of the text is
            // colored yellow_primary.
            assetVolTotal.setText(TextStyleConvertUtils.buildPartColorSpanText(getString(R.string.total_can_freeze_amount,
                            mTotalAvailavleFreeze), mTotalAvailavleFreeze,
                    getResources().getColor(R.color.yellow_primary)));
            // Only a non-empty account list replaces the channels. The first entry becomes the
            // selection, and an empty list keeps any earlier channel.
            if(!ListUtils.isEmpty(resp.getAccountInfoList())){
                mChannelListData = resp.getAccountInfoList();
                mSelectChannel = resp.getAccountInfoList().get(0);
                setSelectChannel(mSelectChannel);
            }
        }
    }

    /**
     * A null channel is ignored, so the previous icon, name and description stay on screen.
     */
    private void setSelectChannel(AssetsInfo assetsInfo){
        if(assetsInfo != null){
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(assetsInfo.getBankIcon(),channelIcon,ImageLoaderProvider.getInstance().getBankCardIconOptions());
            // The displayed name combines the bank name, business kind and channel id with a
            // card-number suffix that is derived from the channel and deposit account.
            String channelNameStr = BankCardInfoManager.getInstance().appendBankName(this,assetsInfo.getBankName(),
                    assetsInfo.getBusinessKind(),
                    assetsInfo.getChannelId(),
                    BankCardInfoManager.getInstance().getAppendBankNameForCardNo(assetsInfo.getChannelId(),assetsInfo.getDepositacct()));
            channelName.setText(channelNameStr);
            channelDesc.setText(getString(R.string.can_freeze_amount, MathUtils.getDecimalString(assetsInfo.getAvaliableVol())));
        }
    }

    /**
     * Gathers the current fund, activity, freeze details and selected channel into one parameter
     * object for the password fragment. Fields not yet filled by setData go in as null.
     */
    private void showPsdView() {
        FundFreezeParams params = new FundFreezeParams();
        params.fundCode = mFundCode;
        params.fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(mFundCode);
        params.activityId = mActivityId;
        params.freezeInfo = mFreezeInfo;
        params.channel = mSelectChannel;

        mPswFragment = FundFreezeInputTradePswFragment.newInstance(params);
        mPswFragment.show(getSupportFragmentManager());
    }

    /**
     * The picker is closed first, then the new channel is stored and shown. Picking the same
     * channel again just redraws it.
     */
    @Override
    public void onSellChannelClick(AssetsInfo assetsInfo) {
        closeFreezeChanelSelectFragment();
        mSelectChannel = assetsInfo;
        setSelectChannel(mSelectChannel);
    }
}
