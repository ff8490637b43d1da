/*
 * Hosts a sell page in a pager and, when no product code is passed, adds a second conversion page
 * with its own tab, then fills or disables each page through the contract callbacks. onCreate runs
 * in a fixed order: read the fund and product codes from the intent extras, build the pages and
 * tabs, then create the presenter, register it as a lifecycle observer and query conversion and
 * redemption info for the fund code. showRedeemEnable and showConvertEnable either pass data to
 * the matching fragment or relabel its tab and lock user swiping. The R0 flag that
 * showConvertEnable stores is read again in onTabClicked, where it can stop a switch to the
 * conversion tab and show a risk-test dialog instead.
 */
package com.miratia.client.trade.trade.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.lottery.CardUsageInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.smarttablayout.PagerWrapper;
import com.miratia.client.thlaunchercomui.api.smarttablayout.SmartTabLayout;
import com.miratia.client.thlaunchercomui.api.smarttablayout.ThTabLayout;
import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.R;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.conversion.ConversionFragment;
import com.miratia.client.trade.periodinvest.adapter.PagerAdapter;
import com.miratia.client.trade.redeem.RedeemFragment;
import com.miratia.client.trade.trade.contract.CommonFundSellContract;
import com.miratia.client.trade.trade.presenter.CommonFundSellPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 基金卖出&转换;
 */
public class CommonFundSellActivity extends BaseTradeActivity implements SmartTabLayout.OnTabClickListener, CommonFundSellContract.View {

    /**
     * ButterKnife.bind in onCreate fills the four view fields below, so none of them may be
     * touched before that call.
     */
    @BindView(R.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R.id.rule_tv)
    MiratiaTextView mRuleTv;
    @BindView(R.id.tab_layout)
    ThTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    THViewPager mViewPager;

    /**
     * Created in initViewData, after the intent extras have been read.
     */
    private CommonFundSellPresenter mPresenter;
    /**
     * Created on the first showLoading call and reused after that; hideLoading skips it while it
     * is still null.
     */
    private LoadingHelper mLoading;

    /**
     * Both codes stay null when the intent has no extras; a non-empty product code selects the
     * single sell-page layout in initViews.
     */
    private String mFundCode;
    private String mProductCode;

    /**
     * The sell fragment is always created, but the conversion fragment is only created in the
     * two-page layout, so it stays null when a product code is given.
     */
    private RedeemFragment mRedeemFragment;
    private ConversionFragment mConversionFragment;

    /**
     * Set by showConvertEnable; while true, a click on any tab other than 0 opens the risk-test
     * dialog in onTabClicked.
     */
    private boolean isConvertUnavailableR0;

    /**
     * Set once the sell page is disabled and never cleared here; showConvertEnable reads it so it
     * does not unlock swiping.
     */
    private boolean isRedeemDisabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding has to come before initViews, which styles the bound views, and initExtraData
        // before initViews, because the product code picks the layout; initViewData runs last
        // because it uses the fund code.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_fund_sell);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.trade_background));
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // getExtras can return null when the intent carries no extras, so the codes are only read
        // inside the check.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            mFundCode = extra.getString("extra_key_fund_code");
            mProductCode = extra.getString("extra_key_product_code");
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mTitleTv.getPaint().setFakeBoldText(true);
        mRuleTv.getPaint().setFakeBoldText(true);
        // The sell fragment is page 0 in both layouts, which onRule, showRedeemEnable and
        // onTabClicked rely on through index 0.
        mRedeemFragment = RedeemFragment.newInstance();
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        List fragments = new ArrayList<>();
        fragments.add(mRedeemFragment);
        // With a product code only the sell page exists, the tab bar is hidden and the tab layout
        // is never attached to the pager.
        if (!StringUtils.isEmpty(mProductCode)) {
            mTitleTv.setText(R.string.sell_out);
            mTabLayout.setVisibility(View.GONE);
            adapter.setPages(fragments);
            mViewPager.setAdapter(adapter);
        } else {
            // Otherwise there are two pages, sell at 0 and conversion at 1, and the titles list is
            // in the same order.
            mTitleTv.setText(R.string.sell_and_conversion);
            mConversionFragment = ConversionFragment.newInstance();
            fragments.add(mConversionFragment);
            mTabLayout.setVisibility(View.VISIBLE);
            adapter.setPages(Arrays.asList(getString(R.string.sell_out), getString(R.string.conversion)), fragments);
            // Paddings are converted from dp to pixels once and captured by the tab provider; at a
            // density of 3, for example, 10 dp becomes 30 px and 3 dp becomes 9 px.
            int tabPaddingLR = ViewCalculateUtils.getInstance().dip2px(this, 10);
            int tabPaddingBottom = ViewCalculateUtils.getInstance().dip2px(this, 3);
            // Position 0 gets the selected style (bold, 16 dp, white) and every other tab gets the
            // unselected style (14 dp, secondary colour), because page 0 is current when the tabs
            // are first built.
            mTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
                @Override
                public View createTabView(ViewGroup container, int position, PagerWrapper adapter) {
                    MiratiaTextView tabView = new MiratiaTextView(CommonFundSellActivity.this);
                    tabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    if (position == 0) {
                        tabView.getPaint().setFakeBoldText(true);
                        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                        tabView.setTextColor(Color.WHITE);
                    } else {
                        tabView.getPaint().setFakeBoldText(false);
                        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        tabView.setTextColor(ContextCompat.getColor(CommonFundSellActivity.this, R.color.text_secondary));
                    }
                    tabView.setText(adapter.getPageTitle(position));
                    tabView.setPadding(tabPaddingLR, 0, tabPaddingLR, tabPaddingBottom);
                    return tabView;
                }
            });
            // Only onPageSelected does work; the scroll callbacks are left empty.
            mTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Every tab is restyled on each selection. The cast to TextView holds because
                    // the tab provider above builds each tab as a MiratiaTextView.
                    for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
                        TextView tabTitle = (TextView) mTabLayout.getTabAt(i);
                        if (i == position) {
                            tabTitle.getPaint().setFakeBoldText(true);
                            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                            tabTitle.setTextColor(Color.WHITE);
                        } else {
                            tabTitle.getPaint().setFakeBoldText(false);
                            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            tabTitle.setTextColor(ContextCompat.getColor(CommonFundSellActivity.this, R.color.text_secondary));
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Tab clicks go to onTabClicked, whose return value is handed back to the tab layout.
            mTabLayout.setOnTabClickListener(this);
            mTabLayout.setDividerColors(ContextCompat.getColor(this, R.color.text_secondary));
            // The adapter is set on the pager before the tab layout is attached, so the tabs can
            // be built from its page titles through createTabView.
            mViewPager.setAdapter(adapter);
            mTabLayout.setViewPager(mViewPager);
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The presenter is registered as a lifecycle observer before the query starts, and the
        // query uses the fund code read in initExtraData.
        mPresenter = new CommonFundSellPresenter(this);
        addLifecycleObserver(mPresenter);
        mPresenter.queryConvertAndRedeemInfo(mFundCode);
    }

    @Override
    public void showLoading() {
        if (mLoading == null) {
            mLoading = LoadingHelper.newInstance(this);
        }
        mLoading.show();
    }

    @Override
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @OnClick(R.id.back_iv)
    public void onBack() {
        finish();
    }

    @OnClick(R.id.rule_tv)
    public void onRule() {
        // The current page picks the help page: page 0 opens the sell fee explanation for the fund
        // code and the sell fragment's fund name, and any other page opens the conversion help.
        if (mViewPager.getCurrentItem() == 0) {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_fund_sell_rule");
            // An empty name is used if the sell fragment is null, although initViews always
            // creates it.
            String fundName = mRedeemFragment!=null?mRedeemFragment.getFundName():"";
            H5AndNativeSkipManager.getInstance().openNormalH5PageImmersion(SLBUrl.getFundRateExplanUrl(false,mFundCode,fundName,1));
        } else {
            H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.CONVERSION_HELP);
        }
    }

    @Override
    public void showRedeemEnable(boolean isEnable, String convertFundName, CardUsageInfo mCardUsageInfo) {
        // Data reaches the fragment only when selling is enabled; otherwise tab 0 is relabelled
        // and made unclickable, swiping is locked and the pager moves to page 1.
        if (mRedeemFragment != null && isEnable) {
            mRedeemFragment.setData(mFundCode, mProductCode, convertFundName, mCardUsageInfo);
        } else {
            // 禁用卖出功能
            TextView tabTitle = (TextView) mTabLayout.getTabAt(0);
            // The null check covers a missing tab, for example in the single-page layout, where
            // the tab layout is not attached to the pager.
            if (tabTitle != null) {
                tabTitle.setText(R.string.redeem_disable);
                tabTitle.setClickable(false);
            }
            // Remembered so that a later showConvertEnable call keeps swiping locked.
            isRedeemDisabled = true;
            mViewPager.setForbidScrollByUser(true);
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    public void showConvertEnable(boolean isEnable, boolean isConvertUnavailableR0, FundInfo convertFundInfo, FundInfo taConvertFundInfo, String convertCode, String taConvertCode, CardUsageInfo mCardUsageInfo, Map<String, String> taTransactionAccountNo) {
        // Stored before branching so that onTabClicked can read it after this call.
        this.isConvertUnavailableR0 = isConvertUnavailableR0;
        // In the R0 case only swiping is locked; tab 1 keeps its label, and clicks on it are
        // caught by onTabClicked.
        if (this.isConvertUnavailableR0) {
            // 普通的转换弹风险等级窗
            mViewPager.setForbidScrollByUser(true);
        } else if (mConversionFragment != null && isEnable) {
            // This is the only branch that unlocks swiping, and only when showRedeemEnable has
            // not disabled the sell page.
            mViewPager.setForbidScrollByUser(isRedeemDisabled);
            mConversionFragment.setData(convertFundInfo, taConvertFundInfo, convertCode, taConvertCode, mCardUsageInfo, taTransactionAccountNo);
        } else {
            // 禁用转换功能
            TextView tabTitle = (TextView) mTabLayout.getTabAt(1);
            if (tabTitle != null) {
                tabTitle.setText(R.string.conversion_disable);
                tabTitle.setClickable(false);
            }
            mViewPager.setForbidScrollByUser(true);
        }
    }

    @Override
    public boolean onTabClicked(int position) {
        // The event name depends only on the position: position 0 logs the sell click and any
        // other position logs the conversion click.
        UserEventAnalysis.onCommenEvent(this, "click", position == 0 ? "clk_fund_sell_sell" : "clk_fund_sell_adjust");
        if (position != 0 && isConvertUnavailableR0) {
            // The dialog cannot be dismissed by cancelling; confirm opens the risk test and closes
            // this screen, and cancel does nothing, so the user stays on the current page.
            ThAlertDialogHelper.build(this)
                    .cancelable(false)
                    .title(getString(R.string.convert_unavailable_r0_dialog_title))
                    .content(getString(R.string.convert_unavailable_r0_dialog_content))
                    .cancelText(getString(R.string.convert_unavailable_r0_dialog_cancel))
                    .cancelBtnColor(ContextCompat.getColor(this, R.color.text_secondary))
                    .confirmText(getString(R.string.convert_unavailable_r0_dialog_confirm))
                    .confirmBtnColor(ContextCompat.getColor(this, R.color.primary))
                    .listener(new ThAlertDialogClickListener() {
                        @Override
                        public void onClickConfirm() {
                            UserLoginSkipInterface.toRiskTest("18706004", 20);
                            // Finishing here means the user does not come back to this screen
                            // after the risk test.
                            CommonFundSellActivity.this.finish();
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    })
                    .create().show();
            return true;
        }
        return false;
    }
}
