/*
 * Presents two actions for one fund, converting it into another fund or selling it, and sends the
 * user into whichever flow they pick. onCreate binds views, registers for events and reads the
 * fund code from the intent. It then creates the presenter, which requests the conversion and
 * redemption data and fills, colors and shows each section through the show methods. Most view
 * methods first check that unbinder is non-null, so callbacks after onDestroy do nothing. Taps go
 * to the presenter, and events 1023, 1030 and 1065 reload or close the screen.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miratia.app.ifinance.share.assets.AssetsHoldDetail;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.risk.ConvertProcessSkipHelper;
import com.miratia.client.thcommonui.api.risk.SellProcessSkipHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.trade.contract.CommonFundSellAndConversionContract;
import com.miratia.client.trade.trade.interactor.CommonFundSellAndConversionInteractor;
import com.miratia.client.trade.trade.presenter.CommonFundSellAndConversionPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonFundSellAndConversionActviity extends BaseTradeActivity implements CommonFundSellAndConversionContract.View {
    /**
     * Compared in onActivityResult; a result with this code and RESULT_OK closes the screen.
     */
    private static final int REQUEST_CODE_FUND_CONVERSION = 1;
    private CommonFundSellAndConversionPresenter mPresenter;
    /**
     * Non-null only between ButterKnife.bind in onCreate and unbind in onDestroy, so the view
     * methods use it to test whether bound views may still be touched.
     */
    private Unbinder                             unbinder;
    private MiratiaLoadingDialog                  loadingDialog;
    @BindView(889716788)
    THDataStateLayout     thDataStateLayout;
    @BindView(889716789)
    LinearLayout          contentLayout;

    @BindView(889716790)
    RelativeLayout   conversionLayout;
    @BindView(889716791)
    ImageView        conversionSelectView;
    @BindView(889716792)
    MiratiaTextView   conversionTextView;
    @BindView(889716793)
    MiratiaTextView   conversionSummaryTextView;
    @BindView(889716794)
    View             conversionDividerView;
    @BindView(889716795)
    MiratiaTextView   conversionreferencedTextView;
    @BindView(889716796)
    LinearLayout     reassessmentLayout;
    @BindView(889716797)
    MiratiaTextView   reassessmentTextView;
    @BindView(889716798)
    MiratiaTextView   reassessmentButton;
    @BindView(889716799)
    LinearLayout     recommendationLayout;
    @BindView(889716801)
    LinearLayout     conversionTag1Layout;
    @BindView(889716802)
    MiratiaTextView   conversionTag1View;
    @BindView(889716803)
    MiratiaTextView   conversionTag1LabelView;
    @BindView(889716804)
    LinearLayout     conversionTag2Layout;
    @BindView(889716805)
    MiratiaTextView   conversionTag2View;
    @BindView(889716806)
    MiratiaTextView   conversionTag2LabelView;
    @BindView(889716807)
    RelativeLayout   sellLayout;
    @BindView(889716808)
    ImageView        sellSelectView;
    @BindView(889716809)
    MiratiaTextView   sellTextView;
    @BindView(889716810)
    MiratiaTextView   sellSummaryTextView;
    @BindView(889716811)
    View             sellDividerView;
    @BindView(889716812)
    LinearLayout     sellProfitLayout;
    @BindView(889716813)
    MiratiaTextView   holdProfitLabelTextView;
    @BindView(889716814)
    MiratiaTextView   holdProfitValueTextView;
    @BindView(889716815)
    MiratiaTextView   holdProfitPercentLabelTextView;
    @BindView(889716816)
    MiratiaTextView   holdProfitPercentTextView;
    @BindView(889716817)
    MiratiaTextView   sellRateTextView;
    @BindView(889716818)
    ImageView        sellRateButton;
    @BindView(889716819)
    MiratiaTextView   sellRateSummaryTextView;
    @BindColor(889520141)
    @ColorInt
    int              uninvalidColor;
    /**
     * Read from the intent extras; when it is missing or empty, initViewData finishes the activity
     * before any presenter exists.
     */
    private String       mFundCode;
    /**
     * Snapshot of the logged-in user, taken once at creation and only when the intent has extras;
     * showConversionRecommendNoN reads its risk level.
     */
    private UserInfo     mUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_fund_sell_conversion);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Binding comes before initViews and before the presenter is created, because both use the
        // bound fields; this registration pairs with the unregister in onDestroy.
        unbinder = ButterKnife.bind(this);
        EventBusUtils.register(this);
        // initExtraData must run before initViewData, which checks mFundCode to decide whether to
        // finish.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFundCode = bundle.getString("extra_key_fund_code");
            // With no extras, both mFundCode and mUserInfo stay null and the screen closes in
            // initViewData.
            mUserInfo = UserManager.getInstance().getUserInfo();
        }
    }

    @Override
    public void initViews() {
        loadingDialog = new MiratiaLoadingDialog(this, true);
        conversionTextView.getPaint().setFakeBoldText(true);
        sellTextView.getPaint().setFakeBoldText(true);
        // Retrying after a network error repeats the initial data request through the presenter.
        thDataStateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.requestConvertAndRedeemInfo();
            }
        });
        // The content stays invisible until showContent runs, which makes it visible again.
        contentLayout.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void initViewData() {
        super.initViewData();
        // Without a fund code there is nothing to load, so the screen closes and no presenter is
        // created.
        if(StringUtils.isEmpty(mFundCode)){
            finish();
            return;
        }
        mPresenter = new CommonFundSellAndConversionPresenter(this, new CommonFundSellAndConversionInteractor(), mFundCode);
        mPresenter.requestConvertAndRedeemInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both check marks are reset each time the screen returns to the foreground, so a mark set
        // by skipToFundConvert or skipToRedeem clears when the user comes back.
        conversionSelectView.setImageResource(R.drawable.icon_checkbox_unchecked_small);
        sellSelectView.setImageResource(R.drawable.icon_checkbox_unchecked_small);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before unbinding so its window is not left attached to a
        // destroyed activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling unbinder turns every guarded view method into a no-op from here on.
            unbinder = null;
        }
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Shows the reassessment prompt in place of both recommended-fund rows; only visibility
     * changes, and the prompt text is left as it was.
     */
    public void showReassessmentLayout(){
        reassessmentLayout.setVisibility(View.VISIBLE);
        conversionTag1Layout.setVisibility(View.GONE);
        conversionTag2Layout.setVisibility(View.GONE);
    }

    @OnClick(889716740)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick(889716798)
    public void onClickReassessment() {
        // Opens the risk test with the fixed arguments "18706004" and 20.
        UserLoginSkipInterface.toRiskTest("18706004", 20);
    }

    @OnClick(889716790)
    public void onClickConvert(){
        // The check is delegated to the presenter; skipToFundConvert is the view method that
        // starts the conversion flow.
        mPresenter.checkFundConvert();
    }

    @OnClick(889716807)
    public void onClickRedeem(){
        mPresenter.checkFundRedeem();
    }

    @OnClick(889716818)
    public void onClickSellRate(){
        // The rate page URL is the base URL followed directly by the fund code.
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.FUND_RATE_EXPLAIN_URL+mFundCode);
    }

    @Override
    public void showLoading() {
        // loadingDialog exists from initViews on; the unbinder check skips showing it once the
        // screen is destroyed.
        if (unbinder != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (unbinder != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showContent() {
        if (unbinder != null) {
            thDataStateLayout.showContentView();
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorContent() {
        if (unbinder != null) {
            thDataStateLayout.showNetErrorView();
        }
    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages are dropped rather than shown as an empty toast.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtil.showMsg(msg);
        }
    }

    @Override
    public void showConversionItem(boolean isShow) {
        if (unbinder != null) {
            conversionLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showConversionTitle(boolean isAvailable, String text, String summaryText) {
        if (unbinder != null) {
            // Setting the title also forces the conversion row visible, whatever
            // showConversionItem set earlier.
            conversionLayout.setVisibility(View.VISIBLE);
            conversionTextView.setText(StringUtils.isEmpty(text) ? "" : text);
            // An empty summary is cleared; otherwise applyCashColorSpans colors it red when
            // available and with uninvalidColor when not.
            conversionSummaryTextView.setText(StringUtils.isEmpty(summaryText) ? "" :
                    TextStyleConvertUtils.applyCashColorSpans(summaryText, true, isAvailable ? ContextCompat.getColor(this, R.color.red)
                            : uninvalidColor));
        }
    }

    @Override
    public void showConversionRecommendNoN() {
        // Returns early once unbound, since the code below touches views and mUserInfo.
        if (unbinder == null) return;
        conversionTag1Layout.setVisibility(View.GONE);
        conversionTag2Layout.setVisibility(View.GONE);

        // Risk level 0 shows the reassessment prompt, with the level name filled into
        // conservative_suggest_non, and hides the recommendation area. Any other level hides the
        // prompt and shows the recommendation area. Both tag rows stay hidden in either case.
        if (mUserInfo.getClientRiskLevel() == 0) {
            reassessmentLayout.setVisibility(View.VISIBLE);
            reassessmentTextView.setText(getString(R.string.conservative_suggest_non,
                    mUserInfo.getClientRiskLevelName()));
            recommendationLayout.setVisibility(View.GONE);
        } else {
            reassessmentLayout.setVisibility(View.GONE);
            recommendationLayout.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void showConversionRecommendFund(boolean isAvailable, FundInfo fundInfo) {
        // A null fundInfo leaves all rows as they were.
        if (unbinder != null && fundInfo != null) {
            recommendationLayout.setVisibility(View.GONE);
            reassessmentLayout.setVisibility(View.GONE);
            conversionTag1Layout.setVisibility(View.VISIBLE);
            conversionTag2Layout.setVisibility(View.VISIBLE);
            String fundName = fundInfo.getFundName();
            // When the fund info has no name, the name is looked up by fund code in
            // PropertyInfoManager; a null from that lookup shows as empty text.
            if(StringUtils.isEmpty(fundName)){
                fundName=PropertyInfoManager.getInstance().getFundNameByFundCode(fundInfo.getFundCode());
            }
            conversionTag1View.setText(fundName==null?"":fundName);
            // A missing season increase shows default_null_value; otherwise the value becomes a
            // colored percent string.
            CharSequence percentText = StringUtils.isEmpty(fundInfo.getFundSeasonInc()) ? getString(R.string.default_null_value) : TextStyleConvertUtils.generatePercentFormatStringWithColorFromFloatValue(fundInfo.getFundSeasonInc(),
                    2, 2, true, 1f);
            // For an unavailable item, toString() drops the color spans, so the plain text takes
            // the uninvalidColor set by showConversionAvailable.
            conversionTag2View.setText(isAvailable ? percentText : percentText.toString());
        }
    }


    @Override
    public void showConversionAvailable(boolean isAvailable) {
        if (unbinder != null) {
            // Available rows get the normal black and gray colors; unavailable rows get
            // uninvalidColor on every text in the conversion block.
            if(isAvailable){
                conversionTextView.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                conversionSummaryTextView.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                conversionreferencedTextView.setTextColor(ContextCompat.getColor(this, R.color.black_text_gray));
                conversionTag1LabelView.setTextColor(ContextCompat.getColor(this, R.color.black_text_gray));
                conversionTag1View.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                conversionTag2LabelView.setTextColor(ContextCompat.getColor(this, R.color.black_text_gray));
                conversionTag2View.setTextColor(ContextCompat.getColor(this, R.color.black_text));
            }else{
                conversionTextView.setTextColor(uninvalidColor);
                conversionSummaryTextView.setTextColor(uninvalidColor);
                conversionreferencedTextView.setTextColor(uninvalidColor);
                conversionTag1LabelView.setTextColor(uninvalidColor);
                conversionTag1View.setTextColor(uninvalidColor);
                conversionTag2LabelView.setTextColor(uninvalidColor);
                conversionTag2View.setTextColor(uninvalidColor);
            }
        }
    }

    @Override
    public void showRedeemInfoTitle(boolean isAvailable, String text, String summaryText) {
        if (unbinder != null) {
            sellTextView.setText(StringUtils.isEmpty(text) ? "" : text);
            // Same rule as the conversion summary: red spans when available, uninvalidColor spans
            // when not, and empty text when the summary is empty.
            sellSummaryTextView.setText(StringUtils.isEmpty(summaryText) ? "" :
                    TextStyleConvertUtils.applyCashColorSpans(summaryText, true, isAvailable ? ContextCompat.getColor(this, R.color.red)
                            : uninvalidColor));
        }
    }

    @Override
    public void showRedeemAvailable(boolean isAvailable, String holdReturn, String holdReturnRate) {
        if (unbinder != null) {
            // Only the unavailable branch changes sellSummaryTextView's color; when available,
            // that view keeps whatever color it already had.
            if(isAvailable){
                sellTextView.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                holdProfitValueTextView.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                holdProfitPercentTextView.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                sellRateTextView.setTextColor(ContextCompat.getColor(this, R.color.black_text));
                sellRateSummaryTextView.setTextColor(ContextCompat.getColor(this, R.color.black_text_gray));
                holdProfitPercentLabelTextView.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
                holdProfitLabelTextView.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
            }else{
                sellTextView.setTextColor(uninvalidColor);
                sellSummaryTextView.setTextColor(uninvalidColor);
                holdProfitValueTextView.setTextColor(uninvalidColor);
                holdProfitPercentTextView.setTextColor(uninvalidColor);
                sellRateTextView.setTextColor(uninvalidColor);
                sellRateSummaryTextView.setTextColor(uninvalidColor);
                holdProfitPercentLabelTextView.setTextColor(uninvalidColor);
                holdProfitLabelTextView.setTextColor(uninvalidColor);
            }
            // holdReturn is colored by its numeric value; as with the percent below, toString()
            // strips that coloring when the item is unavailable, so uninvalidColor shows instead.
            CharSequence holdReturnText = TextStyleConvertUtils.getColorStringByNumValue(holdReturn, 1f);
            holdProfitValueTextView.setText(isAvailable ? holdReturnText : holdReturnText.toString());
            CharSequence holdReturnRateText = TextStyleConvertUtils.generatePercentFormatStringWithColorFromFloatValue(holdReturnRate,
                    2, 2, true, 1f);
            holdProfitPercentTextView.setText(isAvailable ? holdReturnRateText : holdReturnRateText.toString());
        }
    }

    @Override
    public void showRedeemRateSummary(String redeemRateText) {
         // A null rate text clears the summary.
         if (unbinder == null) return;
         sellRateSummaryTextView.setText(redeemRateText==null?"":redeemRateText);
    }

    @Override
    public void showRedeemItem(boolean isShow) {
        // Guards on sellLayout rather than unbinder; ButterKnife's unbind sets bound fields to
        // null, so this check also stops work after destruction.
        if (sellLayout != null) {
            sellLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void skipToFundConvert(FundInfo curFundInfo, FundInfo targetFundInfo, AssetsHoldDetail assetsHoldDetail) {
        // If any of the three inputs is null, the flow does not start and a server error toast is
        // shown instead.
        if(curFundInfo==null||targetFundInfo==null||assetsHoldDetail==null){
            ToastUtil.showMsg(R.string.server_error);
        }else{
            // holdReturnRate falls back to an empty string when the hold detail has no assets
            // info.
            String holdReturnRate="";
            if(assetsHoldDetail.getAssetsInfo()!=null){
                holdReturnRate=assetsHoldDetail.getAssetsInfo().getHoldReturnRate();
            }
            // The conversion mark is checked only when enterConvertProcess returns true; a false
            // result leaves it unchecked.
            if(ConvertProcessSkipHelper.enterConvertProcess(
                    "18706004", curFundInfo, targetFundInfo, holdReturnRate, getSupportFragmentManager())){
                conversionSelectView.setImageResource(R.drawable.icon_checkbox_checked_small);
            }
        }
    }

    @Override
    public void skipToRedeem() {
        // Unlike conversion, redemption checks its mark unconditionally and always starts the sell
        // flow, passing an empty string as the second argument.
        sellSelectView.setImageResource(R.drawable.icon_checkbox_checked_small);
        SellProcessSkipHelper.skipToCommonFundSell(mFundCode,"");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE_FUND_CONVERSION:
                // Only RESULT_OK for REQUEST_CODE_FUND_CONVERSION closes the screen; other codes
                // and results are ignored.
                if(RESULT_OK== resultCode){
                    finish();
                }
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so the presenter call and finish() run
     * there; events arriving after onDestroy are ignored by the unbinder check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        if (unbinder != null) {
            // Event 1023 reloads the conversion and redemption data, events 1030 and 1065 both
            // close the screen, and any other id does nothing.
            if (event.id == 1023) {
                mPresenter.requestConvertAndRedeemInfo();
            } else if (event.id == 1030) {
                finish();
            }else  if(event.id==1065){
                finish();
            }

        }
    }
}
