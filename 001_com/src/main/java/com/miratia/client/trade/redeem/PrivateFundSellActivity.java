/*
 * Screen for selling units of a private fund. It reads TradeParams from the launching intent and
 * shows the fund name, channel choice, amount input, tax panel and payout target. The
 * PrivateFundSellPresenter queries fund info and channels and answers through the View methods
 * such as showFundName, showChannelView, showTaxView and setRedeemToDate. Events from the child
 * widgets come back here and are passed on to the other widgets. When a channel is selected or the
 * amount changes, setSureBtnEnable recomputes the confirm button from the same three checks that
 * onSure repeats before it builds SellInfoParams and opens the trade-password dialog.
 */
package com.miratia.client.trade.redeem;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.edittext.numberinput.OnAmountInputChangeListener;
import com.miratia.client.thcommonui.api.password.model.SellInfoParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.SellInputTradePswFragment;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.R2;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.redeem.contract.PrivateFundSellContract;
import com.miratia.client.trade.redeem.presenter.PrivateFundSellPresenter;
import com.miratia.client.trade.redeem.widget.RedeemChannelSelectorView;
import com.miratia.client.trade.redeem.widget.RedeemInputView;
import com.miratia.client.trade.redeem.widget.RedeemTaxView;
import com.miratia.client.trade.redeem.widget.RedeemToSelectorView;

public class PrivateFundSellActivity extends BaseTradeActivity implements OnAmountInputChangeListener,
    PrivateFundSellContract.View, RedeemChannelSelectorView.OnRedeemChannelSelectorListener, RedeemTaxView.OnRedeemTaxListener,
    RedeemToSelectorView.OnRedeemToListener {

  @BindView(R2.id.redeem_channel_selector_view) RedeemChannelSelectorView mChannelView;
  @BindView(R2.id.fund_name_tv) MiratiaTextView mFundNameTv;
  @BindView(R2.id.redeem_input_view) RedeemInputView mInputView;
  @BindView(R2.id.redeem_date_time_tv) MiratiaTextView mRedeemDateTimeTv;
  @BindView(R2.id.redeem_to_selector_view) RedeemToSelectorView mRedeemToView;
  @BindView(R2.id.redeem_tax_view) RedeemTaxView mTaxView;
  @BindView(R2.id.sure_btn) THButton mSureBtn;
  @BindView(R2.id.content_view) LinearLayout mContentView;
  /**
   * Created in initViewData and registered as a lifecycle observer. onRedeemChangeSelected and
   * onSure dereference it, so they depend on initViewData having run.
   */
  private PrivateFundSellPresenter mPresenter;
  private LoadingHelper mLoading;
  /**
   * Read from the intent extra "data". onCreate finishes the activity before any view setup when
   * it is missing, so later methods use it without null checks.
   */
  private TradeParams mTradeParams;

  /**
   * Uses the application context, so callers need no Activity. The params travel as a Parcelable
   * under the key "data", which initExtraData reads back.
   */
  public static Intent newIntent(TradeParams data) {
    Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PrivateFundSellActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable("data", data);
    intent.putExtras(bundle);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.miratia.client.trade.R.layout.activity_private_fund_sell);
    StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.trade.R.color.trade_background));
    // Binding must follow setContentView so that the ids resolve, and must precede initViews,
    // which dereferences the bound fields.
    ButterKnife.bind(this);
    initExtraData();
    // initExtraData may already have called finish, but finish does not end this method, so this
    // check returns before views or the presenter are touched.
    if (mTradeParams == null) {
      finish();
      return;
    }
    initViews();
    initViewData();
    UserEventAnalysis.onCommenEvent(this, "openpage", "page_sale_fund_till");
  }

  @Override protected void initExtraData() {
    super.initExtraData();
    // With no intent or no extras, mTradeParams stays null and onCreate does the finish.
    if (getIntent() != null && getIntent().getExtras() != null) {
      mTradeParams = getIntent().getExtras().getParcelable("data");
      if (mTradeParams == null) {
        finish();
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility") @Override protected void initViews() {
    super.initViews();
    // A touch on the content area clears focus from the amount input. Returning false leaves the
    // event unconsumed.
    mContentView.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        mInputView.clearFocus();
        return false;
      }
    });
    mChannelView.setOnRedeemChannelSelectorListener(this);
    mInputView.setBusinessType(1013);
    mInputView.setOnAmountInputChangeListener(this);
    mTaxView.setPrivate(true);
    mTaxView.setOnRedeemTaxListener(this);
    mRedeemToView.setOnRedeemToListener(this);
    mSureBtn.setRound();
    // Starts disabled. setSureBtnEnable turns it on only once a channel, a positive amount and a
    // passing tax panel are all present.
    mSureBtn.setTHEnabled(false);
  }

  @Override protected void initViewData() {
    super.initViewData();
    mPresenter = new PrivateFundSellPresenter(this);
    addLifecycleObserver(mPresenter);
    // Both queries start here. Their results arrive later through the View callbacks.
    mPresenter.queryFundInfo(mTradeParams.getFundCode());
    mPresenter.queryChanel(mTradeParams.getFundCode());
  }

  @Override public void showLoading() {
    // The loading helper is created lazily on first use and then reused, so hideLoading does
    // nothing if loading was never shown.
    if (mLoading == null) {
      mLoading = LoadingHelper.newInstance(this);
    }
    mLoading.show();
  }

  @Override public void hideLoading() {
    if (mLoading != null) {
      mLoading.dismiss();
    }
  }

  @SuppressLint("SetTextI18n") @Override public void showFundName(FundInfo fundInfo) {
    // Shows the name followed by the code in brackets: a fund named Alpha with code 000001 reads
    // "Alpha(000001)". The input view also receives the fund info.
    mFundNameTv.setText(fundInfo.getFundName() + "(" + fundInfo.getFundCode() + ")");
    mInputView.setFundInfo(fundInfo);
  }

  @Override public void setRedeemTaxMinHoldVol(String minHoldVol) {
    mTaxView.setMinHoldVol(minHoldVol);
  }

  @Override public void showChannelView(AssetsChannel assetsChannel, AssetsInfo selectedChannel) {
    mChannelView.setData(assetsChannel, selectedChannel);
  }

  @Override public void showTaxView(TransactionConfigResp transactionConfig) {
    mTaxView.setData(transactionConfig);
  }

  @Override public void setRedeemToDate(String unitsVailDate, String cashVailDate, String effectCurrent) {
    mRedeemToView.setRedeemPaymentDate(unitsVailDate, cashVailDate, effectCurrent);
    mRedeemDateTimeTv.setText(StringUtils.isEmpty(effectCurrent) ? "" : effectCurrent);
  }

  @Override public boolean onRedeemChannelClick(View view) {
    mInputView.clearFocus();
    return false;
  }

  @Override public void onRedeemChangeSelected(AssetsInfo selectedChannel) {
    // A null selection is ignored, leaving the widgets and the button state unchanged.
    if (selectedChannel != null) {
      mRedeemToView.setData(selectedChannel);
      mInputView.setSelectedChannel(selectedChannel);
      mTaxView.setAvailableVol(selectedChannel.getAvaliableVol());
      // Requests the transaction config for this exact combination of fund, channel, account and
      // product code.
      mPresenter.getTransactionConfig(mTradeParams.getFundCode(), selectedChannel.getChannelId(), selectedChannel.getAccountNo(),
          selectedChannel.productCode);
      // The button is re-evaluated at once against the new channel, without waiting for the
      // requested config.
      setSureBtnEnable();
    }
  }

  @Override public void onAmountInputChange(String amount, CheckAmountResult checkAmountResult) {
    mTaxView.setInputVol(amount);
    // The tax panel gets both the raw amount and the check error, so its enable() and getError()
    // reflect the latest input when setSureBtnEnable reads them next.
    mTaxView.setError(checkAmountResult.error);
    setSureBtnEnable();
  }

  @Override public void onRedeemToEnable(boolean enable) {
    // When the redeem-to choice is enabled, the separate date text is hidden but keeps its space,
    // because INVISIBLE is used rather than GONE.
    mRedeemDateTimeTv.setVisibility(enable ? View.INVISIBLE : View.VISIBLE);
  }

  @Override public void onRedeemToSelected(String currentDate) {
    // The chosen date is handed to the channel selector as its business kind.
    mChannelView.setBusinessKind(currentDate);
  }

  @Override public void onTradeRuleClick() {
    H5AndNativeSkipManager.getInstance().openNormalH5PageImmersion(SLBUrl.getFundRateExplanUrl(false, mTradeParams.getFundCode(),
        mTradeParams.fundName,
        1));
  }

  /**
   * Both tax-panel actions, reject and modify, write the given value back into the amount input.
   */
  @Override public void onRejectClick(String input) {
    mInputView.setInputValue(input);
  }

  @Override public void onModifyClick(String modifyAmount) {
    mInputView.setInputValue(modifyAmount);
  }

  @Override public void onRedeemTaxVisible(boolean visible) {
    // The input drops its own background while the tax panel is visible.
    mInputView.setInputBackground(!visible);
  }

  @OnClick(R2.id.sure_btn) public void onSure() {
    // Rejects an empty input or one whose decimal form is not greater than "0", such as "0" or
    // "0.00". The toast fills the sell-amount prompt with the fen_e string.
    if (StringUtils.isEmpty(mInputView.getText()) || !MathUtils.isGreaterThan(MathUtils.getDecimalString(mInputView.getText()), "0")) {
      ToastUtil.showMsg(
          String.format(getString(com.miratia.client.trade.R.string.commonfund_please_input_sell_amounts),
              getString(com.miratia.client.trade.R.string.fen_e)));
      return;
    }

    // The checks run in the order amount, channel, tax, so the toast reports only the first one
    // that fails.
    if (mChannelView.getSelectedChannel() == null) {
      ToastUtil.showMsg(com.miratia.client.trade.R.string.please_select_channel);
      return;
    }
    if (!mTaxView.enable()) {
      ToastUtil.showMsg(mTaxView.getError());
      return;
    }
    mInputView.clearFocus();
    SellInfoParams params = new SellInfoParams();
    params.fundCode = mTradeParams.getFundCode();
    // The fund name is filled only if the presenter already holds fund info. Otherwise the dialog
    // gets the code without a name.
    if (mPresenter.getFundInfo() != null) {
      params.fundName = mPresenter.getFundInfo().getFundName();
    }
    params.sellAmount = mInputView.getText();
    params.channel = mChannelView.getSelectedChannel();
    params.fundType = FundInfo.PRIVATE_FUND;
    // portfolioCode is set only when TradeInfoManager does not treat the selected channel's
    // product code as a common fund.
    if (!TradeInfoManager.isCommonFundByProductCode(mChannelView.getSelectedChannel().getProductCode())) {
      params.portfolioCode = mChannelView.getSelectedChannel().getProductCode();
    }

    // The sale continues in the password dialog. This activity does not send it itself.
    SellInputTradePswFragment.newInstance(params).show(getSupportFragmentManager());
  }

  @OnClick(R2.id.back_iv) public void onBack() {
    finish();
  }

  /**
   * Applies onSure's checks without toasts: first a selected channel, then a positive amount, then
   * the tax panel's enable(). Any failure disables the button.
   */
  private void setSureBtnEnable() {
    if (mChannelView.getSelectedChannel() == null) {
      mSureBtn.setTHEnabled(false);
    } else if (StringUtils.isEmpty(mInputView.getText()) || !MathUtils.isGreaterThan(MathUtils.getDecimalString(mInputView.getText()), "0")) {
      mSureBtn.setTHEnabled(false);
    } else if (!mTaxView.enable()) {
      mSureBtn.setTHEnabled(false);
    } else {
      mSureBtn.setTHEnabled(true);
    }
  }
}
