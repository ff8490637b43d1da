/*
 * Lets the user pick a target return percentage on a ruler, then a recommended fund for that
 * percentage. It then runs login, identity and risk checks before the presenter asks whether the
 * fund can be bought. onCreate binds views, builds the presenter, wires the listeners and requests
 * the recommendation data; the presenter answers through the ChooseTargetRateContract.View methods
 * here, such as showRulerView and goTargetRecommend. Each ruler selection reloads the fund strip
 * from the presenter and stores the chosen fund back in it, and the sure button reads that stored
 * fund. Scrolling fades the top bar over a height measured after layout.
 */
package com.miratia.client.trade.periodinvest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.invest.TargetRecommend;
import com.miratia.app.ifinance.share.invest.TargetRecommendList;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.check.CheckOcrAndCertDateHelper;
import com.miratia.client.thcommonui.api.check.CheckPersonInfoAndTaxInfoHelper;
import com.miratia.client.thcommonui.api.check.CheckRiskHelper;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thcommonui.api.risk.PropertyRiskAlertContinueBuyLisnterContainer;
import com.miratia.client.thcommonui.api.scrollview.ObservableScrollView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.ViewUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.R;
import com.miratia.client.trade.R2;
import com.miratia.client.trade.periodinvest.adapter.TargetRateFundScrollAdapter;
import com.miratia.client.trade.periodinvest.contract.ChooseTargetRateContract;
import com.miratia.client.trade.periodinvest.interactor.ChooseTargetRateInteractor;
import com.miratia.client.trade.periodinvest.presenter.ChooseTargetRatePresenter;
import com.miratia.client.trade.periodinvest.widget.AutoCenterHorizontalScrollView;
import com.miratia.client.trade.periodinvest.widget.GradientRulerView;
import com.miratia.client.trade.periodinvest.widget.TargetRateTopBar;

/**
 * 设置目标回报率
 */
@ActivityRoute(routeKey = "choose_target_rate", bundleID = "18706004")
public class ChooseTargetRateActivity extends ThBaseSupportActivity implements ChooseTargetRateContract.View, GradientRulerView.OnRulerListener {

    /**
     * The same tag is used to look up an existing explain dialog and to show a new one, so a
     * dialog already added is reused instead of a second instance being created.
     */
    private static final String TAG_EXPLAIN_DIALOG = "tag_explain_dialog";

    @BindView(R2.id.top_bar)
    TargetRateTopBar topBar;
    @BindView(R2.id.scroll_view)
    ObservableScrollView mScrollView;//滑动监听
    @BindView(R2.id.state_layout)
    THDataStateLayout stateLayout;//延迟加载，异常
    @BindView(R2.id.ruler_view)
    GradientRulerView rulerView;
    @BindView(R2.id.fund_container)
    AutoCenterHorizontalScrollView scrollCenterScrollView;
    @BindView(R2.id.explain_image)
    ImageView explainImageView;

    /**
     * Header image height, derived from the screen width in initViews; it stays 0 when the width
     * is not positive.
     */
    private int headerHeight;
    /**
     * Scroll distance over which the top bar fades in. It stays 0 until measureTopBarChangeHeight
     * sets it, and while it is 0, animateTopBarLogin does nothing.
     */
    private int topBarChangeHeight;//表标题栏开始渐变的高度

    private LoadingHelper mLoading;
    private ChooseTargetRatePresenter mPresenter;

    /**
     * Created lazily on the first ruler selection and reused afterwards; while it is null, the
     * fund click and select listeners return early.
     */
    private TargetRateFundScrollAdapter scrollAdapter;

    /**
     * Holds -1 until the first selection, so any non-negative first percent passes the duplicate
     * check in onSelected.
     */
    private int selectedPercent = -1;//用户点击了哪一个百分比
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_target_rate);
        StatusBarCompat.setTranslucent(getWindow(), true);
        ButterKnife.bind(this);
        UserEventAnalysis.onCommenEvent(this, "openpage","page_set_target_rate");//进入页面埋点
        // Order matters: initExtraData creates the presenter that the listeners from initViews and
        // the request in initViewData both use.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        mPresenter = new ChooseTargetRatePresenter(this, new ChooseTargetRateInteractor());
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Retry after a network error repeats the same initial recommendation request.
        stateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.targetRecommendInfos();
            }
        });

        //设置顶部图片
        int screenWidth = ScreenUtil.getInstance().getScreenWidth(this);
        if (screenWidth > 0) {
            // Example: a width of 1080 gives 1080 × 0.62 = 669.6, which is truncated to 669 px.
            headerHeight = (int) (screenWidth * 0.62f);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) explainImageView.getLayoutParams();
            layoutParams.width = screenWidth;
            explainImageView.setLayoutParams(layoutParams);
            explainImageView.setMaxWidth(screenWidth);
        }

        //测量渐变开始的高度(即头部图片和TopBar重叠的高度）
        ViewUtils.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                measureTopBarChangeHeight();
            }
        }, topBar);
        mScrollView.addOnScrollChangedCallback(new ObservableScrollView.OnScrollChangedCallback() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                animateTopBarLogin(y);
            }
        });

        //百分比选择器初始化
        initRulerView();

        //推荐基金初始化
        scrollCenterScrollView.setOnItemClickListener(new AutoCenterHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onClickFundItem(position);
            }
        });

        //选择了推荐的基金
        scrollCenterScrollView.setOnItemSelectedListener(new AutoCenterHorizontalScrollView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                if(scrollAdapter == null) return;
                // Copies a swipe in the fund strip into the presenter, so onSure later uses the
                // fund the user scrolled to, not only the one preselected by onSelected.
                mPresenter.setSelectedFund(scrollAdapter.getItemData(position));
            }
        });
    }

    /**
     * 测量渐变开始的高度(即头部图片和TopBar重叠的高度）
     */
    private void measureTopBarChangeHeight() {
        int topBarHeight = topBar.getHeight();
        // A value is set only when the header is taller than a measured top bar. For example, a
        // header of 669 and a top bar of 150 give 519; otherwise the previous value, initially 0,
        // is kept.
        if (headerHeight > topBarHeight && topBarHeight > 0) {
            topBarChangeHeight = headerHeight - topBarHeight;
        }
    }

    private void initRulerView(){
        //设置某些默认值
        rulerView.setSelectedTextSize(ViewCalculateUtils.getInstance().dip2px(this, 28f));//选中后的textSize
        rulerView.setTextSize(ViewCalculateUtils.getInstance().dip2px(this, 14f));//未选中时的textSize
        rulerView.setBottomLineWidth(ViewCalculateUtils.getInstance().dip2px(this, 3f));//选中时那根线的宽度
        rulerView.setLineWidth(ViewCalculateUtils.getInstance().dip2px(this, 1f));//未选中时那根线的宽度
        rulerView.setLineHeight(ViewCalculateUtils.getInstance().dip2px(this, 12f));//未选中时那根线的高度
        rulerView.setOnRulerListener(this);

        //用户重新滑动滑动选择器的时候，禁止滚动滑动
        rulerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    mScrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });


    }

    private void animateTopBarLogin(int y) {
        if (topBarChangeHeight > 0 && y >= 0) {
            // Alpha is the scroll offset divided by the fade distance. With 519, y = 260 gives
            // about 0.5 and the light status bar is turned off; y = 600 gives about 1.16, which is
            // clamped to 1, and the light status bar is turned on.
            float alpha = ((float) y / (float) topBarChangeHeight);
            if (alpha >= 1) {
                alpha = 1;
                StatusBarCompat.setLightStatusBar(getWindow(), true);
            } else {
                StatusBarCompat.setLightStatusBar(getWindow(), false);
            }
            topBar.setAnimValue(alpha);
        }
    }

    public void onClickFundItem(int position) {
        if (scrollAdapter == null) return;
        TargetRecommend item = scrollAdapter.getItemData(position);
        if (item == null) return;
        // Tapping the fund that is already selected opens its detail page; tapping any other
        // position does nothing in this method.
        if (scrollAdapter.getSelectedIndex() == position) {
            H5AndNativeSkipManager.getInstance().openFundDetail("18706004",item.getFundCode(), item.getFundName());
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter.targetRecommendInfos();
    }

    @Override
    public void showLoadingView(boolean showBackground) {
        // The LoadingHelper is created on first use and reused for later requests.
        if (mLoading == null) {
            mLoading = LoadingHelper.newInstance(this);
        }
        mLoading.show();
        // With showBackground, a plain white view covers the content until showRulerView or
        // showErrorView switches the state layout.
        if (showBackground) {
            View mView = new View(this);
            mView.setBackgroundResource(R.color.white);
            stateLayout.showCustomView(mView);
        }
    }

    @Override
    public void hideLoadingView() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void showRulerView(int maxPercent, int minPercent, int selectedPercent) {
        stateLayout.showContentView();
        rulerView.setMaxValue(maxPercent);
        rulerView.setMinValue(minPercent);
        rulerView.setSelectedValue(selectedPercent);
    }

    @Override
    public void showExplainView(String pageIconUrl) {
        // An empty URL leaves the explain image as it was.
        if (!StringUtils.isEmpty(pageIconUrl)) {
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(pageIconUrl, explainImageView, ImageLoaderProvider.getInstance().getmImgScaleOptions());
        }
    }

    @Override
    public void showErrorView() {
        stateLayout.showNetErrorView();
        stateLayout.getNetErrorView().setBackgroundColor(ContextCompat.getColor(this, R.color.white));

    }

    /**
     * 显示计算规则说明
     */
    public void showExplainDialog() {
        // Returns without a dialog until the presenter holds page data. It also returns when both
        // the probability text and the formula image URL are empty; the data-source text alone is
        // not enough.
        if (mPresenter == null || mPresenter.getPageData() == null) return;
        String probabilityDesc = mPresenter.getPageData().getProbabilityDesc();
        String formulaIconUrl = mPresenter.getPageData().getFormulaIconUrl();
        String dataSourceDesc = mPresenter.getPageData().getDataSourceDesc();
        if (StringUtils.isEmpty(probabilityDesc) && StringUtils.isEmpty(formulaIconUrl)) {
            return;
        }
        TargetRateExplainDialogFragment dialogFragment = (TargetRateExplainDialogFragment) getSupportFragmentManager().findFragmentByTag(TAG_EXPLAIN_DIALOG);
        if (dialogFragment == null) {
            dialogFragment = TargetRateExplainDialogFragment.newInstance(probabilityDesc, formulaIconUrl, dataSourceDesc);
        }
        // A dialog that is already visible is not shown again, so repeated taps do not stack
        // copies.
        if (!dialogFragment.isVisible()) {
            dialogFragment.show(getSupportFragmentManager(), TAG_EXPLAIN_DIALOG);
        }
    }

    @Override
    public void goTargetRecommend(TargetRecommend targetRecommend) {
        if (targetRecommend == null) return;
        TradeParams params = new TradeParams();
        params.setFundCode(targetRecommend.getFundCode());
        params.setInvestType(2);
        params.setProfitRate(String.valueOf(rulerView.getSelectedValue() / 100));
        TradeSkipInterface.toPeriodInvestPlan(params);
    }

    @Override
    public void toastTargetRecommendEnable() {
        ToastUtil.showMsg(getString(R.string.directed_invest_tab_profit_invest_unavialibe_tip));
    }

    @Override
    public void onSelected(float percent) {
        UserEventAnalysis.onCommenEvent(this, "click","clk_set_target_rate_set");//选择回报率
        //禁止重复点击同一个百分比，否则重新设置adapter会把所有的基金都重置
        if (percent == selectedPercent) return;

        if(scrollAdapter == null){
            scrollAdapter = new TargetRateFundScrollAdapter(this);
        }
        // The percent is truncated to int for the lookup, so 12.7 loads the list for 12.
        TargetRecommendList data = mPresenter.getTargetRecommendList((int) percent);
        // The adapter returns the index it preselected. A value of -1 skips moving the strip, but
        // the result of getItemData for it is still passed to the presenter.
        int selectIndex = scrollAdapter.setDatasAndSelectedRecommendFund(data);
        TargetRecommend selectFund = scrollAdapter.getItemData(selectIndex);
        mPresenter.setSelectedFund(selectFund);
        // The adapter is set again on every accepted selection because its data has just been
        // replaced.
        scrollCenterScrollView.setAdapter(scrollAdapter);
        if (selectIndex > -1) {
            scrollCenterScrollView.setCurrentIndex(selectIndex);
        }
        selectedPercent = (int) percent;
    }

    @OnClick(R2.id.explain_iv)
    public void onExplain(View view) {
        showExplainDialog();
    }

    @OnClick(R2.id.sure_btn)
    public void onSure(View view) {
        // The checks run in a fixed order: a selected fund, login, authentication with a trade
        // password, then certificate validity, and only after that chooseTargetRateStep2.
        final TargetRecommend selectFund = mPresenter.getSelectedFund();
        if (selectFund == null) return;
        UserEventAnalysis.onCommenEvent(this, "click","clk_set_target_rate_next");//点击下一步
        //登录
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
            return;
        }
        //认证、交易密码设置
        if (!CheckAuthHelper.getInstance().isAuth(this) || !CheckAuthHelper.getInstance().hasTraderPWD(this)) {
            return;
        }
        //证件过期或到期，提示重新上传
        CheckOcrAndCertDateHelper.checkOcrAndCertDateWhenTrade(this, new CheckOcrAndCertDateHelper.CheckOcrAndCertDateContinueCallback() {
            @Override
            public void continueWhenOcrAndCertDateValid() {
                chooseTargetRateStep2(selectFund);
            }
        });

    }


    /**
     * 选择目标回报率第二步
     * （进行信息完善检验和风险匹配，然后请求是否可以购买的接口）
     * @param targetRecommend
     */
    private void chooseTargetRateStep2(TargetRecommend targetRecommend) {
        PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter continueBuyLisnter = new PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter() {
            @Override
            public void onRiskAlertBuyContinue() {
                mPresenter.queryTargetFundEnable();
            }
        };
        //信息完善检验
        if (CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(getSupportFragmentManager())) {
            // If checkRisk returns true, the query runs at once. If it returns false, the query
            // runs only if the helper later calls onRiskAlertBuyContinue. A failed personal or tax
            // info check stops the flow here.
            if (CheckRiskHelper.getInstance().checkRisk(targetRecommend.getFundCode(), "", "", targetRecommend.getFundRiskLevel(), getSupportFragmentManager(), continueBuyLisnter)) {
                mPresenter.queryTargetFundEnable();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter's subscriptions are disposed before the activity is torn down, so late
        // callbacks do not reach a destroyed view.
        mPresenter.dispose();
        super.onDestroy();
    }


}
