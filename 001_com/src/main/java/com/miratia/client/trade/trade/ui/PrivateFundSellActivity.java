/*
 * Drives the sell screen for a private fund. The launch intent carries a parcelled FundInfoParams,
 * whose fund code is shown and passed to the presenter to fetch the fund's channels. The presenter
 * answers through the contract methods: bindAssetChannel and showAvailableTotal store the channel
 * data and the total text, and bindSelectChannel picks the first channel, fills the channel block
 * and requests transaction settings, which arrive in bindTaxAndTimeView. Each edit of the amount
 * is trimmed and checked against the minimum sell, available and minimum hold amounts, and the
 * result sets the alert and the next-step button. Next step opens a trade password fragment with
 * the sell details, and picking a channel from the channel list rebinds the block.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.client.thbeans.api.FundInfoParams;
import com.miratia.client.thcommonui.api.channel.ThSellChannelListFragment;
import com.miratia.client.thcommonui.api.channel.interfaces.OnSellChannelClickListener;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.password.model.SellInfoParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.SellInputTradePswFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.app.R2;
import com.miratia.client.trade.trade.contract.PrivateFundSellContract;
import com.miratia.client.trade.trade.presenter.PrivateFundSellPresenter;
import com.miratia.client.trade.trade.widget.SellChannelItemView;
import com.miratia.client.trade.trade.widget.SellTaxAndTimeView;

import java.util.List;

public class PrivateFundSellActivity extends BaseTradeActivity implements View.OnClickListener, OnSellChannelClickListener, PrivateFundSellContract.View {
    private View imgBack;
    private FundInfoParams params;
    private String mFundCode = "", fundName;
    private ScrollView mScrollView;
    private TextView mFundName;
    private TextView mAvaliableVolTotal;
    private TextView mInputAmountAlert;
    private ImageView mChannelIcon;
    private TextView mChannelName;
    private TextView mChannelDesc;
    private EditText mAmountInput;
    private TextView mInputAmountLabel;
    private View mSellAll;
    private MiratiaTextView mBtnChangeChannel;
    private View mNextStep;
    /**
     * Set per fund code in bindChannelInfo from PropertyInfoManager.isHuobi; it picks which unit
     * and label strings the hint, the alerts and the empty-amount toast use.
     */
    private boolean mIsHuobi;
    @BindView(R2.id.alert_divider)
    View alertDivider;
    @BindView(R2.id.sellChannel)
    SellChannelItemView sellChannel;
    @BindView(R2.id.sellTaxAndTiemView)
    SellTaxAndTimeView sellTaxAndTimeView;
    /**
     * Total text built in showAvailableTotal from assetsChannel and passed to bindChannelInfo, so
     * it is still null if that callback has not run before a channel is bound.
     */
    private String mAvailableVolTotal;
    private SellInputTradePswFragment mPswFragment;
    /**
     * Channel being sold from: the first channel in bindSelectChannel or the user's pick in
     * onSellChannelClick. While it is null, next step only shows a toast.
     */
    private AssetsInfo mSelectedChannel;
    private ThSellChannelListFragment mThSellChannelListFragment;
    /**
     * Available amount of the selected channel as a two-decimal double; it is the upper limit in
     * the amount check and the value that sell all writes into the field.
     */
    private double mAvailableAmount;
    /**
     * Minimum amount per sale and minimum that must remain after a partial sale, copied from the
     * intent parameters in bindChannelInfo; the minimum sell can be lowered there to the whole
     * available amount.
     */
    private double mMinSellAmount, mMinHoldAmount;
    private PrivateFundSellPresenter presenter;
    private MiratiaLoadingDialog mLoadingDialog;
    /**
     * Stored by bindAssetChannel; it feeds both the available total text and the channel list
     * fragment, and stays null until that callback runs.
     */
    private AssetsChannel assetsChannel;
    @BindColor(R2.color.gray_text_light)
    int grayColor;
    @BindColor(R2.color.black_text)
    int blackColor;
    @BindColor(R2.color.black_text_gray)
    int blackGrayColor;

    public PrivateFundSellActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Builds the launch intent from the application context and packs fund code, selected channel
     * and assets channel into one parcelable FundInfoParams under the key that initExtraData reads
     * back.
     */
    public static Intent newIntent(String fundCode, AssetsInfo selectedChannel, String assetVolTotal, AssetsChannel assetsChannel) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PrivateFundSellActivity.class);
        FundInfoParams params = new FundInfoParams();
        params.fundCode = fundCode;
        params.channel = selectedChannel;
        params.assetsChannel = assetsChannel;
        intent.putExtra("extra_key_fund_params", params);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initViews, which attaches a listener to the bound
        // sellChannel view, and initViews must run before initExtraData, which writes into
        // mFundName.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_fund_sell);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);
        presenter = new PrivateFundSellPresenter(this);
        initViews();
        initExtraData();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_sale_fund_till");
    }

    @Override
    public void initViews() {
        super.initViews();
        imgBack = $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        mScrollView = $(R.id.scrollView);
        // Touching anywhere in the scroll area drops focus from the amount field and hides the
        // keyboard; returning false leaves the scroll view's own scrolling in place.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mAmountInput.clearFocus();
                KeyBoardUtils.getInstance().hideSoftKeyBoard(PrivateFundSellActivity.this, mAmountInput);
                return false;
            }
        });
        mFundName = $(R.id.fund_name);
        mAvaliableVolTotal = $(R.id.asset_vol_total);
        mInputAmountAlert = $(R.id.input_amount_alert);
        mChannelIcon = $(R.id.icon_channel);
        mChannelName = $(R.id.channel_name);
        mChannelDesc = $(R.id.channel_desc);
        mInputAmountLabel = $(R.id.sell_amount_label);
        mAmountInput = $(R.id.sell_amount_input);
        // A touch on the field requests focus, and the focus listener below then shows the cursor
        // and keyboard; returning false keeps the EditText's normal touch handling.
        mAmountInput.setOnTouchListener(new View.OnTouchListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mAmountInput.requestFocus();
                return false;
            }
        });
        mAmountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mAmountInput.setCursorVisible(true);
                    KeyBoardUtils.getInstance().showSoftKeyBoard(PrivateFundSellActivity.this);
                } else {
                    mAmountInput.setCursorVisible(false);
                }
            }
        });
        // Every edit goes through the watcher defined further down, which trims the text and
        // re-runs the amount check.
        mAmountInput.addTextChangedListener(mAmountInputTextWatcher);
        mSellAll = $(R.id.sell_all);
        mSellAll.setOnClickListener(this);
        mNextStep = $(R.id.next_step);
        mNextStep.setOnClickListener(this);
        mBtnChangeChannel = $(R.id.btn_change_channel);
        mBtnChangeChannel.setOnClickListener(this);
        mLoadingDialog = new MiratiaLoadingDialog(this, false);
        // Switching between wallet and bank card in the channel item changes which state the tax
        // and time view shows; dismissing or disabling the item falls back to the bank card state.
        sellChannel.setOnItemStateChangeListener(new SellChannelItemView.OnItemStateChangeListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onChangeThWallet() {
                showThWalletState();
            }

            @Override
            public void onChangeBankCard() {
                showBankCardState();
            }

            @Override
            public void onDismissOrDisable() {
                showBankCardState();
            }
        });
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // Reads the fund parameters from the launch intent, shows the fund name with the code in
        // brackets in a gray span, and asks the presenter for the fund's channels, which come back
        // through the contract callbacks.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            params = data.getParcelable("extra_key_fund_params");
            mFundCode = params.fundCode;
            fundName = params.fundName;
            mFundName.setText(TextStyleConvertUtils.buildColorSpanText(fundName, "(" + mFundCode + ")",
                    getResources().getColor(R.color.black_text_gray)));
            presenter.requestPropertyChanel(mFundCode);
        }
    }

    /**
     * Fills the channel block and the amount limits for one channel; with a null channel nothing
     * changes.
     */
    private void bindChannelInfo(String fundCode, AssetsInfo selectedChannel, String availableVolTotal) {
        if (selectedChannel != null) {
            mMinSellAmount = params.minSellAmount;
            mMinHoldAmount = params.minHoldAmount;
            mIsHuobi = PropertyInfoManager.getInstance().isHuobi(fundCode);
            String availableVol = selectedChannel.getAvaliableVol();
            mAvailableAmount = PropertyInfoManager.getInstance().get2DecimalDoubleByString(availableVol);
            // If the holding cannot cover both minimums, the whole available amount becomes the minimum sell
            if (PropertyInfoManager.getInstance().get2DecimalDoubleByDouble(mMinSellAmount + mMinHoldAmount) > mAvailableAmount) {
                // Example: available 150, minimum sell 100 and minimum hold 100 give 200 > 150, so
                // the minimum sell becomes 150 and only a sale of the whole 150 passes the check.
                mMinSellAmount = mAvailableAmount;
            }
            String decimalMinSellAmount = PropertyInfoManager.getInstance().get2DecimalByDouble(mMinSellAmount);
            String unitText;
            if (mIsHuobi) {
                unitText = getString(R.string.yuan);
            } else {
                unitText = getString(R.string.fen);
            }
            // The hint shows the minimum sell with two decimals and a unit chosen by mIsHuobi.
            mAmountInput.setHint(String.format(getString(R.string.min_sell_amount), decimalMinSellAmount, unitText));
            String labelText;
            if (mIsHuobi) {
                labelText = getString(R.string.jin_e);
            } else {
                labelText = getString(R.string.fen_e);
            }
            mInputAmountLabel.setText(String.format(getString(R.string.sell_amount), labelText));
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(selectedChannel.getBankIcon(), mChannelIcon, ImageLoaderProvider.getInstance().getBankCardIconOptions());
            String channelName = BankCardInfoManager.getInstance().appendBankName(this, selectedChannel.getBankName(),
                    selectedChannel.getBusinessKind(), selectedChannel.getChannelId(), BankCardInfoManager.getInstance().getAppendBankNameForCardNo(selectedChannel.getChannelId(), selectedChannel.getDepositacct()));

            // An empty composed name falls back to the default bank name string.
            if (!StringUtils.isEmpty(channelName))
                mChannelName.setText(channelName);
            else
                mChannelName.setText(getString(R.string.bankname_default));
            CharSequence availableVolTotalColored = PropertyInfoManager.getInstance().getAvaliableVolTotalInfoText(availableVolTotal, fundCode, "", true, ContextCompat.getColor(this, R.color.alert_red));
            mAvaliableVolTotal.setText(availableVolTotalColored);
            String channelDesc = PropertyInfoManager.getInstance().getAvailableVolChannelInfoText(selectedChannel);
            mChannelDesc.setText(channelDesc);
            // For these two channel ids the sellChannel item view is hidden; for any other channel
            // it is shown and bound to the channel, and its business kind is later read at next
            // step.
            if ("8899".equals(selectedChannel.getChannelId()) || "8901".equals(selectedChannel.getChannelId())) {
                sellChannel.setVisibility(View.GONE);
            } else {
                sellChannel.setVisibility(View.VISIBLE);
                sellChannel.bindChannel(selectedChannel);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by comparing the view with the stored references.
        if (v == imgBack) {
            onBackPressed();
        } else if (v == mSellAll) {
            // Sell all writes the full available amount into the field, which runs the watcher
            // check as usual; with nothing available a toast is shown and the field is left alone.
            if (MathUtils.isGreaterThan(mAvailableAmount, 0.0)) {
                mAmountInput.setText(MathUtils.getDecimalString(mAvailableAmount));
            } else {
                ToastUtil.showMsg(getString(R.string.no_avaliable_amount));
            }

        } else if (v == mNextStep) {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_sale_fund_till_next");
            String labelText;
            if (mIsHuobi) {
                labelText = getString(R.string.jin_e);
            } else {
                labelText = getString(R.string.fen_e);
            }
            // Checks run in order, empty amount first and then a missing channel, and the password
            // fragment opens only when both pass.
            if (TextUtils.isEmpty(mAmountInput.getText())) {
                ToastUtil.showMsg(getString(R.string.please_input_sell_amount_label, labelText));
            } else if (mSelectedChannel == null) {
                ToastUtil.showMsg(getString(R.string.no_avaliable_amount));
            } else {
                mAmountInput.clearFocus();
                SellInfoParams params = new SellInfoParams();
                params.fundCode = mFundCode;
                params.sellAmount = mAmountInput.getText().toString();
                // The business kind chosen in the sellChannel view is written onto the selected
                // channel object itself before it goes into the sell parameters.
                mSelectedChannel.businessKind = sellChannel.getBusinessKind();
                params.channel = mSelectedChannel;
                params.fundName = fundName;
                params.fundType = FundInfo.PRIVATE_FUND;
                mPswFragment = SellInputTradePswFragment.newInstance(params);
                mPswFragment.show(getSupportFragmentManager());
            }

        } else if (v == mBtnChangeChannel) {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_sale_fund_till_change");
            showChanelSelectView(assetsChannel);
        }
    }

    @Override
    public void onSellChannelClick(AssetsInfo assetsInfo) {
        closeSellFragment();
        mSelectedChannel = assetsInfo;
        bindChannelInfo(mFundCode, mSelectedChannel, mAvailableVolTotal);
    }

    private void showChanelSelectView(AssetsChannel assetsChannel) {
        // The channel list opens only when PropertyInfoManager reports the assets channel enabled,
        // otherwise a toast; focus and keyboard are cleared before it is shown.
        if (!PropertyInfoManager.getInstance().isChannelEnable(assetsChannel)) {
            ToastUtil.showMsg(getString(R.string.deal_channel_tips));
        } else {
            mAmountInput.clearFocus();
            KeyBoardUtils.getInstance().hideSoftKeyBoard(this, mAmountInput);
            mThSellChannelListFragment = ThSellChannelListFragment.newInstance(assetsChannel, mSelectedChannel);
            mThSellChannelListFragment.show(getSupportFragmentManager());
        }
    }

    private boolean closeSellFragment() {
        // Closes the list only when it exists and is visible, and returns true just in that case.
        if (mThSellChannelListFragment != null && mThSellChannelListFragment.isVisible()) {
            mThSellChannelListFragment.closeSelf();
            return true;
        }
        return false;
    }

    private TextWatcher mAmountInputTextWatcher = new TextWatcher() {
        {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only this callback acts. Deleting characters from s here makes the watcher run again
            // on the shortened text, so the check ends up running on the final text.
            changeViewStatByInputValue(s);
        }
    };

    private void changeViewStatByInputValue(Editable s) {
        // Validates in order: below minimum sell, above available, or leaving a remainder above
        // zero but below minimum hold, and the first match sets the alert. Example: available
        // 1000, minimum sell 100, minimum hold 200; an input of 900 leaves diff 100, which is
        // between 0 and 200, so the too-little-remaining alert shows, while 1000 leaves diff 0 and
        // passes.
        keepTowDecimal(s);
        boolean isNormal = true;
        boolean isEmpty = TextUtils.isEmpty(s);
        if (isEmpty) {
            showOrHideInputAlert(false);
        } else {
            double inputValue = DataConvertUtils.stringToDouble(s.toString());
            // diff is the amount that would remain after this sale; zero means a full sale, which
            // is accepted even though it is below the minimum hold.
            double diff = PropertyInfoManager.getInstance().get2DecimalDoubleByDouble(mAvailableAmount - inputValue);
            /*
                剩余的可卖是<最小持仓
                输入<最小起卖
                输入>剩余的可卖 填写份额超过最大可卖份额
             */
            String unitText;
            if (mIsHuobi) {
                unitText = getString(R.string.yuan);
            } else {
                unitText = getString(R.string.fen);
            }
            String labelText;
            if (mIsHuobi) {
                labelText = getString(R.string.jin_e);
            } else {
                labelText = getString(R.string.fen_e);
            }

            if (inputValue < mMinSellAmount) {
                mInputAmountAlert.setText(String.format(getString(R.string.private_sell_amount_less_than_min), labelText));
                showOrHideInputAlert(true);
                isNormal = false;
            } else if (diff < 0) {
                mInputAmountAlert.setText(String.format(getString(R.string.private_sell_amount_more_than_available), labelText));
                showOrHideInputAlert(true);
                isNormal = false;
            } else if (diff < mMinHoldAmount && diff > 0) {
                String decimalMinHoldAmout = PropertyInfoManager.getInstance().get2DecimalByDouble(mMinHoldAmount);
                mInputAmountAlert.setText(String.format(getString(R.string.private_amount_too_little_remain), labelText, labelText, decimalMinHoldAmout, unitText));
                showOrHideInputAlert(true);
                isNormal = false;
            } else {
                showOrHideInputAlert(false);
            }
        }
        // An empty field leaves the button clickable but with the disabled background, and the
        // click handler then rejects the empty amount with a toast.
        mNextStep.setClickable(isNormal);
        mNextStep.setBackgroundResource(isNormal && !isEmpty ? R.drawable.button_bg_default_25 : R.drawable.button_bg_disable);

    }

    private void showOrHideInputAlert(boolean show) {
        // Returns early when the alert is already in the requested state, so repeated keystrokes
        // do not show the tax and time view again.
        if (show && mInputAmountAlert.getVisibility() == View.VISIBLE || !show && mInputAmountAlert.getVisibility() == View.GONE)
            return;
        // The alert and the tax and time view take turns: showing the alert with its divider hides
        // that view, and hiding the alert shows it again.
        if (show) {
            mInputAmountAlert.setVisibility(View.VISIBLE);
            alertDivider.setVisibility(View.VISIBLE);
            dismissTaxAndTimeView();
        } else {
            mInputAmountAlert.setVisibility(View.GONE);
            alertDivider.setVisibility(View.GONE);
            sellTaxAndTimeView.show();
        }
    }

    /**
     * Without a dot, characters past the ninth are cut, so 1234567890 becomes 123456789. With a
     * dot and more than two digits after it, one character at the third decimal place is removed;
     * 12.345 becomes 12.34, and 12.3456 becomes 12.346, which the re-run watcher cuts again to
     * 12.34.
     */
    private void keepTowDecimal(Editable s) {
        String temp = s.toString();
        int posDot = temp.indexOf('.');
        if (posDot < 0) {
            if (temp.length() > 9) {
                s.delete(9, temp.length());
            }
            return;
        }
        if (temp.length() - posDot - 1 > 2) {
            s.delete(posDot + 3, posDot + 4);
        }
    }

    @Override
    public void showLoading() {
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        mLoadingDialog.dismiss();
    }

    @Override
    public void bindTaxAndTimeView(TransactionConfigResp transactionConfigResp) {
        // The private fund flag is set before binding, and the configuration is bound together
        // with the current fund code.
        sellTaxAndTimeView.setIsPrivateFund(true);
        sellTaxAndTimeView.bindData(transactionConfigResp, mFundCode);
    }

    @Override
    public void dismissTaxAndTimeView() {
        sellTaxAndTimeView.setVisibility(View.GONE);
    }

    @Override
    public void bindAssetChannel(AssetsChannel assetsChannel) {
        this.assetsChannel = assetsChannel;
    }

    @Override
    public void showAvailableTotal() {
        // Builds the total text from the assetsChannel stored by bindAssetChannel, so that
        // callback has to come first for the text to reflect the current channels.
        mAvailableVolTotal = PropertyInfoManager.getInstance().getAvaliableTotal(assetsChannel, mFundCode, "", false);
    }

    @Override
    public void bindSelectChannel(List<AssetsInfo> channelAssets) {
        // Ignores a null or empty list. Otherwise it picks the first channel, shows the change
        // button only with two or more channels, fills the block, sets the enabled or grayed look
        // and requests transaction settings for that channel id.
        if (!ListUtils.isEmpty(channelAssets)) {
            int size = channelAssets.size();
            mSelectedChannel = channelAssets.get(0);
            if (size <= 1) {
                mBtnChangeChannel.setVisibility(View.GONE);
            } else {
                mBtnChangeChannel.setVisibility(View.VISIBLE);
            }
            bindChannelInfo(mFundCode, mSelectedChannel, mAvailableVolTotal);
            showSelectChannelState();
            if (mSelectedChannel != null) {
                presenter.getTransactionConfig(mFundCode, mSelectedChannel.getChannelId());
            }
        }
    }

    private void showSelectChannelState() {
        if (mSelectedChannel != null) {
            // A channel with available volume above "0" gets normal colors and a fully opaque
            // icon; anything else gets gray text and an icon at 0.4 alpha.
            if (MathUtils.isGreaterThan(mSelectedChannel.getAvaliableVol(), "0")) {
                showChannelEnableState();
            } else {
                showChannelDisableState();
            }
        }
    }

    private void showChannelDisableState() {
        mChannelName.setTextColor(grayColor);
        mChannelDesc.setTextColor(grayColor);
        mChannelIcon.setAlpha(0.4f);
    }

    private void showChannelEnableState() {
        mChannelName.setTextColor(blackColor);
        mChannelDesc.setTextColor(blackGrayColor);
        mChannelIcon.setAlpha(1f);
    }

    private void showThWalletState() {
        sellTaxAndTimeView.showThWalletState();
    }

    private void showBankCardState() {
        sellTaxAndTimeView.showBankCardState();
    }
}
