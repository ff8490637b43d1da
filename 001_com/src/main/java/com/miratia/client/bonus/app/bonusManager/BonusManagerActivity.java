/*
 * Hosts a two-page card center: a ViewPager whose pages the presenter fills through the bind
 * methods, under a header with two custom tabs, a reward value, a notice marquee and a
 * pull-to-refresh layout. The field cardGroupType holds the selection state. It is read from the
 * launch bundle and changed by tab clicks, page swipes and the presenter's default-tab hint, and
 * changeTab turns it into tab styling plus a pager position. Data loads through the presenter's
 * queryLotteryCardCenter; refreshList and initViewData send a signed-out user to login instead.
 * onCreate binds views first, then parses extras before initViews, because changeTab in initViews
 * already needs the parsed cardGroupType.
 */
package com.miratia.client.bonus.app.bonusManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bonus.app.BaseBonusActivity;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.bonusManager.adapter.BonusManagerPagerAdapter;
import com.miratia.client.bonus.app.bonusManager.beans.BonusCardEntity;
import com.miratia.client.bonus.app.bonusManager.contract.BonusManagerContract;
import com.miratia.client.bonus.app.bonusManager.interactor.BonusManagerInteractor;
import com.miratia.client.bonus.app.bonusManager.interfaces.BonusManagerClickListener;
import com.miratia.client.bonus.app.bonusManager.interfaces.OnBonusCardClickListener;
import com.miratia.client.bonus.app.bonusManager.presenter.BonusManagerPresenter;
import com.miratia.client.bonus.app.bonusManager.widget.BonusManagerActionBar;
import com.miratia.client.bonus.app.bonusManager.widget.CoordinatorLayout;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 券管理首页
 */
@ActivityRoute(bundleID = "18706031",
        routeKey = "activity_bonus_center")
public class BonusManagerActivity extends BaseBonusActivity
        implements BonusManagerContract.CardManagerActivityView, BonusManagerClickListener, OnBonusCardClickListener {

    /**
     * 99 means no explicit choice: changeTab treats it like 0 (first page), and setDefaultTabShow
     * may pick a tab from server data only while it is still 99. 1 selects the second page; any
     * other value leaves the tabs and pager as they are.
     */
    private int cardGroupType = 99;//default

    @BindView(R.id.actionBar)
    BonusManagerActionBar actionBar;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.headerBGImageView)
    MiratiaImageView headerBGImageView;

    @BindView(R.id.refresh_layout)
    THSRefreshLayout mRefreshLayout;

    @BindView(R.id.notice_view)
    CommonNoticeView mNoticeView;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;

    @BindView(R.id.rewardValueTextView)
    MiratiaTextView rewardValueTextView;

    @BindView(R.id.leftTabRedPointView)
    MiratiaTextView leftTabRedPointView;

    @BindView(R.id.leftTabRedNewImageView)
    ImageView leftTabRedNewImageView;

    @BindView(R.id.leftTabTextView)
    MiratiaTextView leftTabTextView;

    @BindView(R.id.leftTabView)
    RelativeLayout leftTabView;

    @BindView(R.id.leftTabLineView)
    View leftTabLineView;

    @BindView(R.id.rightTabRedPointView)
    MiratiaTextView rightTabRedPointView;

    @BindView(R.id.rightTabRedNewImageView)
    ImageView rightTabRedNewImageView;

    @BindView(R.id.rightTabTextView)
    MiratiaTextView rightTabTextView;

    @BindView(R.id.rightTabView)
    RelativeLayout rightTabView;

    @BindView(R.id.rightTabLineView)
    View rightTabLineView;

    /**
     * Created in initViewData and used only by onUseClick.
     */
    private BonusUseHelper mBonusUseHelper;

    /**
     * Pixel sizes computed once in initViews from dp. margin20 sets the outer tab margins and,
     * halved and negated, the overlap of the selected tab.
     */
    int selectedTextTopMargin, unselectedTextTopMargin, margin20;

    private BonusManagerPresenter mPresenter;
    private BonusManagerPagerAdapter mPagerAdapter;

    /**
     * Supplied by the presenter through setHYBBankCard and handed to the use helper on each use
     * click; it stays null until the presenter sets it.
     */
    private BankCardInfo hybBankCard;

    /**
     * One-shot flag: onStart reloads once when it is set, then clears it.
     */
    private boolean needRefresh;

    /**
     * Wraps the caller's bundle under the "data" extra, the same key initExtraData reads back.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                BonusManagerActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }

    public void setNeedRefresh() {
        needRefresh = true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_bonus);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.icons_card), false);
        // Paired with the unregister call in onDestroy, so events reach this page for its whole
        // lifetime.
        EventBusUtils.register(this);
        initExtraData();
        initViews();
        initViewData();
        //打开券中心页
        UserEventAnalysis.onCommenEvent(this, "openpage","page_card");
    }


    @Override
    protected void initExtraData() {
        super.initExtraData();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("data");
            if (bundle != null) {
                // The H5 route carries a serialized topic entity under "data". Only the first
                // parameter keyed cardGroupType is used; if none matches, the value stays 99.
                if(bundle.getBoolean("isH5AndNative",false)) {
                    ZhuantiBean.PayloadEntity.TopicListEntity topicListEntity = (ZhuantiBean.PayloadEntity.TopicListEntity)bundle.getSerializable("data");
                    List<ZhuantiBean.TopicParam> paramers = topicListEntity.getParamers();
                    if(!ListUtils.isEmpty(paramers)) {
                        for(ZhuantiBean.TopicParam param:paramers) {
                            if("cardGroupType".equals(param.getKey())) {
                                cardGroupType = DataConvertUtils.stringToInt(param.getValue());
                                break;
                            }
                        }
                    }
                } else {
                    // Native launch: a missing key falls back to 99, the no-preference state.
                    cardGroupType = bundle.getInt("cardGroupType", 99);
                }
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // 2dp and 1dp: the top text margins for the selected and unselected tab.
        selectedTextTopMargin = ViewCalculateUtils.getInstance().dip2px(this, 2.0f);
        unselectedTextTopMargin = ViewCalculateUtils.getInstance().dip2px(this, 1.0f);
        margin20 = ViewCalculateUtils.getInstance().dip2px(this, 20.0f);

        actionBar.setStyleDark();
        actionBar.setTitle(getString(R.string.card_center));
        leftTabRedPointView.setVisibility(View.GONE);
        rightTabRedPointView.setVisibility(View.GONE);

        mRefreshLayout.setWhiteStyle();
        // Pull-to-refresh goes through refreshList, so it gets the same login check as other
        // reloads.
        mRefreshLayout.setOnRefreshListener(new THSRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });

        coordinatorLayout.setRefreshLayout(mRefreshLayout);

        headerBGImageView.setHeightProportion(0.3467F);
        // Keeps pages up to two positions away alive, so neither page 0 nor page 1 is destroyed
        // while the other is shown.
        viewPager.setOffscreenPageLimit(2);
        mPagerAdapter = new BonusManagerPagerAdapter(this, this);
        viewPager.setAdapter(mPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // A swipe is routed through the tab click handlers, so it logs the same click
                // event and restyles the tabs. When the handler's setCurrentItem targets the page
                // that is already current, ViewPager does not fire onPageSelected again, so the
                // re-entry ends there. Any position other than 0 counts as the right tab.
                if(position == 0) {
                    onClickTabLeft();
                } else {
                    onClickTabRight();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        // Applies the launch selection without scroll animation.
        changeTab(false);

        mNoticeView.setOnNoticeItemClickListener(new CommonNoticeView.OnNoticeItemClickListener() {
            @Override
            public void onNoticeClick(CommonNoticeViewBean bean) {
                //event
                UserEventAnalysis.onCommenEvent(BonusManagerActivity.this,"click"   ,"clk_second_couponcenter_marquee","id",bean.id);

                // Only notices with forward info navigate; others are just logged.
                if(bean == null || bean.forwardInfo ==null) {
                    return ;
                }
                H5AndNativeSkipManager.getInstance().skipByInfo(bean.forwardInfo);
            }

            @Override
            public void onExitClik() {
                // Closing the marquee is recorded through a static presenter call, not on this
                // instance.
                BonusManagerPresenter.setShowNotice(false);
            }
        });
    }

    /**
     * isClick only chooses a smooth scroll for the pager. Both 99 and 0 map to page 0, and 1 maps
     * to page 1.
     */
    private void changeTab(boolean isClick) {
        switch (cardGroupType) {
            case 99:
            case 0:
                setExperienceTabSelected();
                viewPager.setCurrentItem(0, isClick);
                break;
            case 1:
                setRedCardTabSelected();
                viewPager.setCurrentItem(1, isClick);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mBonusUseHelper = new BonusUseHelper();

        mPresenter = new BonusManagerPresenter(this, new BonusManagerInteractor());
        // The presenter observes this activity's lifecycle.
        addLifecycleObserver(mPresenter);


        // For a signed-out user the login bundle is opened and the first query is skipped. The
        // presenter is still created above, so onStart and refreshList can use it later.
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("18706031", 0);
            return;
        }
        mPresenter.queryLotteryCardCenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner rotation runs only between onStart and onStop, while the page is visible.
        mPagerAdapter.startBannerPlay();

        if (needRefresh) {
            mPresenter.queryLotteryCardCenter();
            needRefresh = false;
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        mPagerAdapter.stopBannerPlay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventBus(EventBusUtils.CommonEvent event) {
        // Event 1042 closes the page only if the user is signed out by then. Each of the seven ids
        // listed below triggers refreshList, and any other id is ignored.
        if(1042 == event.id) {
            if (!UserManager.getInstance().getUserInfo().isHasLogin()) { //退出登录时关掉这个页面
                onBackPressed();
            }
        } else if(1038 == event.id
                || 1036 == event.id
                || 1041 == event.id
                || 1001 == event.id
                || event.id == 1063
                || event.id == 1021
                || event.id == 1024 )
            refreshList();
    }

    /**
     * Selects the first page and moves the pager with a smooth scroll.
     */
    @OnClick(R.id.leftTabView)
    public void onClickTabLeft() {
        //event
        UserEventAnalysis.onCommenEvent(this,"click"   ,"clk_card_gold");
        cardGroupType = 0;
        changeTab(true);
    }

    /**
     * Each tab is removed and re-added so the header lays it out again with new margins. The right
     * tab is re-added first and the left tab last, so the selected tab ends up as the last child
     * and is drawn over its neighbour. Example: if margin20 is 60 px, the left tab gets margins 60
     * and -30 (integer division truncates toward zero, so 61 would also give -30), overlapping the
     * right tab by 30 px.
     */
    private void setExperienceTabSelected() {
        RelativeLayout.LayoutParams tabLayoutParams2 = (RelativeLayout.LayoutParams) rightTabView.getLayoutParams();
        headerLayout.removeView(rightTabView);
        tabLayoutParams2.setMargins(0, 0, margin20, 0);
        headerLayout.addView(rightTabView, tabLayoutParams2);

        // The unselected tab gets 14dp secondary-color text, the smaller top margin, the normal
        // background and a hidden underline.
        rightTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        rightTabTextView.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
        RelativeLayout.LayoutParams tabTextLayout2 = (RelativeLayout.LayoutParams) rightTabTextView.getLayoutParams();
        tabTextLayout2.setMargins(0, unselectedTextTopMargin, 0, 0);
        rightTabTextView.setLayoutParams(tabTextLayout2);
        rightTabView.setBackgroundResource(R.drawable.card_center_tab_normal_right);
        leftTabLineView.setVisibility(View.VISIBLE);
        rightTabLineView.setVisibility(View.INVISIBLE);



        RelativeLayout.LayoutParams tabLayoutParams = (RelativeLayout.LayoutParams) leftTabView.getLayoutParams();
        headerLayout.removeView(leftTabView);
        // The negative right margin pulls the selected left tab over the right tab by half of
        // margin20.
        tabLayoutParams.setMargins(margin20, 0, margin20 * (-1) / 2, 0);
        headerLayout.addView(leftTabView, tabLayoutParams);


        // The selected tab gets 16dp primary-color text and the larger top margin.
        leftTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        leftTabTextView.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
        RelativeLayout.LayoutParams tabTextLayout = (RelativeLayout.LayoutParams) leftTabTextView.getLayoutParams();
        tabTextLayout.setMargins(0, selectedTextTopMargin, 0, 0);
        leftTabTextView.setLayoutParams(tabTextLayout);
        leftTabView.setBackgroundResource(R.drawable.card_center_tab_selected_left);
    }

    /**
     * Selects the second page; the mirror of onClickTabLeft.
     */
    @OnClick(R.id.rightTabView)
    public void onClickTabRight() {
        //event
        UserEventAnalysis.onCommenEvent(this,"click"   ,"clk_card_redpacket");
        cardGroupType = 1;
        changeTab(true);
    }

    /**
     * Mirror of setExperienceTabSelected: the left tab is re-added first and the selected right
     * tab last. Its negative left margin of half margin20 makes it overlap the left tab.
     */
    private void setRedCardTabSelected() {
        RelativeLayout.LayoutParams tabLayoutParams = (RelativeLayout.LayoutParams) leftTabView.getLayoutParams();
        headerLayout.removeView(leftTabView);
        tabLayoutParams.setMargins(margin20, 0, 0, 0);
        headerLayout.addView(leftTabView, tabLayoutParams);

        leftTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        leftTabTextView.setTextColor(ContextCompat.getColor(this, R.color.text_secondary));
        RelativeLayout.LayoutParams tabTextLayout2 = (RelativeLayout.LayoutParams) leftTabTextView.getLayoutParams();
        tabTextLayout2.setMargins(0, unselectedTextTopMargin, 0, 0);
        leftTabTextView.setLayoutParams(tabTextLayout2);
        leftTabView.setBackgroundResource(R.drawable.card_center_tab_normal_left);
        leftTabLineView.setVisibility(View.INVISIBLE);
        rightTabLineView.setVisibility(View.VISIBLE);


        RelativeLayout.LayoutParams tabLayoutParams2 = (RelativeLayout.LayoutParams) rightTabView.getLayoutParams();
        headerLayout.removeView(rightTabView);
        tabLayoutParams2.setMargins(margin20 * (-1) / 2, 0, margin20, 0);
        headerLayout.addView(rightTabView, tabLayoutParams2);

        rightTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
        rightTabTextView.setTextColor(ContextCompat.getColor(this, R.color.text_primary));
        RelativeLayout.LayoutParams tabTextLayout = (RelativeLayout.LayoutParams) rightTabTextView.getLayoutParams();
        tabTextLayout.setMargins(0, selectedTextTopMargin, 0, 0);
        rightTabTextView.setLayoutParams(tabTextLayout);
        rightTabView.setBackgroundResource(R.drawable.card_center_tab_selected_right);
    }

    @Override
    public void setRewardValue(String rewardValue) {
        // An empty value shows the default string resource instead of blank text.
        if (StringUtils.isEmpty(rewardValue)) {
            rewardValueTextView.setText(R.string.value_default);
        } else {
            rewardValueTextView.setText(rewardValue);
        }
    }

    @Override
    public void setNoticeView(List<CommonNoticeViewBean> data) {
        // An empty list hides the marquee; otherwise it is given the data and shown.
        if (ListUtils.isEmpty(data)) {
            mNoticeView.setVisibility(View.GONE);
        } else {
            mNoticeView.setData(data);
            mNoticeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissProgressBar() {
        // The pull-to-refresh spinner also serves as the progress indicator for loads the
        // presenter starts.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgressBar() {
        mRefreshLayout.setRefreshing(true);
    }

    /**
     * Shared reload path for pull-to-refresh, the event bus and the pager's refresh button. A
     * signed-out user is sent to login instead of querying.
     */
    @Override
    public void refreshList() {
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("18706031", 0);
        } else {
            mPresenter.queryLotteryCardCenter();
        }
    }

    @Override
    public void bindExperienceList(ArrayList<BonusCardEntity> bonusCategoryEntities, List<ViewCardItem> bannerList) {
        // Page 0 of the adapter is the left (experience) tab.
        mPagerAdapter.setListViewData(0,bonusCategoryEntities,bannerList);
    }

    @Override
    public void bindEnvelopeDatasList(ArrayList<BonusCardEntity> bonusCategoryEntities, List<ViewCardItem> bannerList) {
        // Page 1 of the adapter is the right (red card) tab.
        mPagerAdapter.setListViewData(1,bonusCategoryEntities,bannerList);

    }

    @Override
    public void setDefaultTabShow(boolean isGoldTab, boolean isRedTab) {
        // The server hint applies only when the launch did not choose a group. If both flags are
        // true, the first page wins, and once it is applied cardGroupType is no longer 99, so
        // later hints are ignored.
        if (cardGroupType == 99) {
            if (isGoldTab) {
                cardGroupType = 0;
                changeTab(true);
            } else if (isRedTab){
                cardGroupType = 1;
                changeTab(true);
            }

        }
    }

    @Override
    public void showNetErrorContent() {
        mPagerAdapter.setNetErrorView();
    }

    @Override
    public void setExperienceTabRedPoint(int num) {
        // The count badge and the "new" image are exclusive: this hides the image. A count of 0 or
        // less hides the badge too, so neither marker shows.
        leftTabRedNewImageView.setVisibility(View.INVISIBLE);
        if(num>0) {
            leftTabRedPointView.setBackgroundResource(R.drawable.bg_redpoint);
            leftTabRedPointView.setVisibility(View.VISIBLE);
            leftTabRedPointView.setText(Integer.toString(num));
        } else {
            leftTabRedPointView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setRedCardTabRedPoint(int num) {
        // Same rules as the left tab badge, for the right tab.
        rightTabRedNewImageView.setVisibility(View.INVISIBLE);
        if(num>0) {
            rightTabRedPointView.setBackgroundResource(R.drawable.bg_redpoint);
            rightTabRedPointView.setVisibility(View.VISIBLE);
            rightTabRedPointView.setText(Integer.toString(num));
        } else {
            rightTabRedPointView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void setExperienceTabNew() {
        // Shows the "new" marker and hides any count badge.
        leftTabRedNewImageView.setVisibility(View.VISIBLE);
        leftTabRedPointView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setRedCardTabNew() {
        // Right-tab counterpart of setExperienceTabNew.
        rightTabRedNewImageView.setVisibility(View.VISIBLE);
        rightTabRedPointView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setHYBBankCard(BankCardInfo cardInfo) {
        this.hybBankCard = cardInfo;
    }

    @Override
    public void showGrandBindBankCard(LotteryCard card) {
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no event reaches a destroyed page.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onUseClick(LotteryCard card) {
        // hybBankCard may still be null if the presenter has not supplied it yet.
        mBonusUseHelper.useBonus(card, hybBankCard, this);
    }

    @Override
    public void onDetailClick(LotteryCard card) {
        //event
        UserEventAnalysis.onCommenEvent(this,"click"   ,"clk_card_detail","id",Long.toString(card.getLotteryId()));

        // The detail page opens only when the card has no unsupported-version text; otherwise the
        // tap is only logged.
        if (StringUtils.isEmpty(card.getUnSupportVersionText())){
            startActivity(BonusDetailActivity.newIntent(card.getLotteryId()));
        }
    }

    @Override
    public void onClickRechangeCard(int type) {
        //event
        UserEventAnalysis.onCommenEvent(this,"click"   ,"clk_card_cash");

        H5AndNativeSkipManager.getInstance().openCoins(SLBUrl.GOLD_COIN_URL);
    }

    @Override
    public void onClickQuestion(int type) {
        //event
        UserEventAnalysis.onCommenEvent(this,"click"   ,"clk_card_help");
        UserEventAnalysis.onCommenEvent(this,"openpage","page_card_help");

        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(),SLBUrl.EXPERIENCE_CASH_QA_URL,getString(R.string.card_center_qa));
    }

    @Override
    public void onClickHistoryCards(int type) {
        //event
        UserEventAnalysis.onCommenEvent(this,"click"   ,"clk_card_history");


        Bundle historyBundle = new Bundle();
        // The clicked page's type is forwarded under the key cardGroupType.
        historyBundle.putInt("cardGroupType", type);
        startActivity(BonusManagerHistoryActivity.newIntent(historyBundle));
    }

    @Override
    public void onClickBanner(int position, ViewCardItem viewCardItem) {
        //event
        UserEventAnalysis.onCommenEvent(this,"click"   ,"clk_card_banner","id",Long.toString(viewCardItem.cardItemId));

        // Only banners with forward info navigate.
        if (viewCardItem != null && viewCardItem.forwardInfo != null) {
            H5AndNativeSkipManager.getInstance().skipByInfo(viewCardItem.forwardInfo);
        }
    }

    @Override
    public void onClickRefresh(int position) {
        // The error page's retry uses the same login-checked reload as pull-to-refresh.
        refreshList();
    }
}
