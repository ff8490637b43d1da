package com.miratia.client.userlogin.msgcenter.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bundleskip.api.NativeSkipManager;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.badgeview.MiratiaBadgeView;
import com.miratia.client.thlaunchercomui.api.PagerSlidingTabStrip;
import com.miratia.client.thlaunchercomui.api.viewpager.wrappingviewpager.WrappingViewPager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.login.ui.LoginActivity;
import com.miratia.client.userlogin.msgcenter.adapter.MsgCenterPagerAdapter;
import com.miratia.client.userlogin.msgcenter.contract.MsgCenterContract;
import com.miratia.client.userlogin.msgcenter.presenter.MsgCenterPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:  消息中心
 */

@ActivityRoute(bundleID = "18706001", routeKey = "activity_msg_center")
public class MsgCenterActivity extends ThBaseSupportActivity implements MsgCenterContract.MsgCenterActivityView {

    @BindView(R.id.tabStrip)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.view_pager)
    WrappingViewPager viewPager;


    private MsgCenterPagerAdapter mAdapter;

    //徽章Offset
    private int badgeViewOffsetX = 6;
    private int badgeViewOffsetY = 0;


    private MiratiaBadgeView mBadgeViewWealActivity;
    private MiratiaBadgeView mBadgeViewSysNotify;
    private MiratiaBadgeView mBadgeViewTransMsg;
    private MiratiaBadgeView mBadgeViewInterAct;

    private ArrayList<BaseMsgFragment> fragments;
    private WealActivityFragment mWealActivityFragment;//理财活动
    private SysNotifyFragment mSysNotifyFragment;//系统通知
    private TransMsgFragment mTransMsgFragment;//交易消息
    private InteractMsgFragment mInteractMsgFragment;//交互消息

    private int mMsgType;

    private MsgCenterPresenter mPresenter;

    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                MsgCenterActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msgcenter);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            mMsgType = bundle.getInt("extra_key_msgcenter_type", 0);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        tabStrip.setUnderlineHeight(0);
        tabStrip.setIndicatorHeight(ViewCalculateUtils.getInstance().dip2px(this, 2f));
        tabStrip.setIndicatorPadding(ViewCalculateUtils.getInstance().dip2px(this, 32));

        tabStrip.setIndicatorColorResource(R.color.primary);
        tabStrip.setShouldDrawDivider(true);
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerWidth(ViewCalculateUtils.getInstance().dip2px(this, 0.2f));
        tabStrip.setDividerColor(ContextCompat.getColor(this, R.color.divider));
        tabStrip.setTabPaddingLeftRight(ViewCalculateUtils.getInstance().dip2px(this, 10));

        tabStrip.setTextSize(ViewCalculateUtils.getInstance().dip2px(this, 16));
        tabStrip.setUnSelectedTextSize(ViewCalculateUtils.getInstance().dip2px(this, 14));

        tabStrip.setTextColorResource(R.color.text_secondary);
        tabStrip.setSelectedColorResource(R.color.text_primary);
        //tab字体样式
        tabStrip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabStrip.setSelectedTabTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        FragmentManager fragmentManager = getSupportFragmentManager();
        mAdapter = new MsgCenterPagerAdapter(fragmentManager);

        //各子fragment初始化
        int  viewPagerId = viewPager.getId();
        mWealActivityFragment = (WealActivityFragment) mAdapter.findFragmentByTag(viewPagerId, 0, fragmentManager);
        if (mWealActivityFragment == null) {
            mWealActivityFragment = WealActivityFragment.newInstance();
        }
        mSysNotifyFragment = (SysNotifyFragment) mAdapter.findFragmentByTag(viewPagerId, 1, fragmentManager);
        if (mSysNotifyFragment == null) {
            mSysNotifyFragment = SysNotifyFragment.newInstance();
        }
        mTransMsgFragment = (TransMsgFragment) mAdapter.findFragmentByTag(viewPagerId, 2, fragmentManager);
        if (mTransMsgFragment == null) {
            mTransMsgFragment = TransMsgFragment.newInstance();
        }
        mInteractMsgFragment = (InteractMsgFragment) mAdapter.findFragmentByTag(viewPagerId, 3, fragmentManager);
        if (mInteractMsgFragment == null) {
            mInteractMsgFragment = InteractMsgFragment.newInstance();
        }
    }


    @Override
    protected void initViewData() {
        super.initViewData();
        String[] titles = getResources().getStringArray(R.array.msgcenter_titles);
        //Fragments
        fragments = new ArrayList<>();
        fragments.add(mWealActivityFragment);
        fragments.add(mSysNotifyFragment);
        fragments.add(mTransMsgFragment);
        fragments.add(mInteractMsgFragment);

        mAdapter.setPageTitles(titles);
        mAdapter.setPages(fragments);
        viewPager.setAdapter(mAdapter);
        viewPager.setOffscreenPageLimit(mAdapter.getCount() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (mBadgeViewWealActivity != null) {
                        mBadgeViewWealActivity.hide(false);
                    }
                    //事件统计
                    UserEventAnalysis.onCommenEvent(MsgCenterActivity.this, "openpage", "page_ms_activity");
                } else if (position == 1) {
                    if (mBadgeViewSysNotify != null) {
                        mBadgeViewSysNotify.hide(false);
                    }
                    //事件统计
                    UserEventAnalysis.onCommenEvent(MsgCenterActivity.this, "openpage", "page_ms_systeminf");
                } else if (position == 2) {
                    if (mBadgeViewTransMsg != null) {
                        mBadgeViewTransMsg.hide(false);
                    }
                    //事件统计
                    UserEventAnalysis.onCommenEvent(MsgCenterActivity.this, "openpage", "page_ms_transaction");
                } else if (position == 3) {
                    //事件统计
                    UserEventAnalysis.onCommenEvent(MsgCenterActivity.this, "openpage", "page_ms_interaction");
                }
                //更新某类型消息的最新消息的时间
                if (mPresenter != null) {
                    mPresenter.saveMsgCurrentTimeByType(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // only enable the adapter while the pager is idle
                mAdapter.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });

        tabStrip.setViewPager(viewPager);

        //presenter 初始化
        mPresenter = new MsgCenterPresenter(this);

        //消息类型跳转选择
        switch (mMsgType) {
            case 0:
                viewPager.setCurrentItem(0);
                mPresenter.saveMsgCurrentTimeByType(0);

                break;
            case 1:
                viewPager.setCurrentItem(1);
                mPresenter.saveMsgCurrentTimeByType(1);
                break;
            case 2:
                viewPager.setCurrentItem(2);
                mPresenter.saveMsgCurrentTimeByType(2);
                break;
            case 3:
                viewPager.setCurrentItem(3);
                mPresenter.saveMsgCurrentTimeByType(3);
                break;
            default:
                break;
        }
        mPresenter.loadMessageRemind();
    }

    @OnClick(R.id.imgBack)
    public void onImageBackClicked() {
        onBackPressed();
    }

    @Override
    public void showWealActivityRedPoint() {
        if (viewPager.getCurrentItem() != 0) {
            if (mBadgeViewWealActivity == null) {
                mBadgeViewWealActivity = new MiratiaBadgeView(this);
                mBadgeViewWealActivity.bindTarget((View) tabStrip.getTextTabs().get(0));
                mBadgeViewWealActivity.setGravityOffset(badgeViewOffsetX, badgeViewOffsetY, true);
            }
            mBadgeViewWealActivity.setBadgeNew();
        }
    }

    @Override
    public void showSysNotifyRedPoint() {
        if (viewPager.getCurrentItem() != 1) {
            if (mBadgeViewSysNotify == null) {
                mBadgeViewSysNotify = new MiratiaBadgeView(this);
                mBadgeViewSysNotify.bindTarget((View) tabStrip.getTextTabs().get(1));
                mBadgeViewSysNotify.setGravityOffset(badgeViewOffsetX, badgeViewOffsetY, true);
            }
            mBadgeViewSysNotify.setBadgeNew();
        }
    }

    @Override
    public void showTransRedPoint() {
        if (viewPager.getCurrentItem() != 2) {
            if (mBadgeViewTransMsg == null) {
                mBadgeViewTransMsg = new MiratiaBadgeView(this);
                mBadgeViewTransMsg.bindTarget((View) tabStrip.getTextTabs().get(2));
                mBadgeViewTransMsg.setGravityOffset(badgeViewOffsetX, badgeViewOffsetY, true);
            }
            mBadgeViewTransMsg.setBadgeNew();
        }
    }


    @Override
    public void showInterActRedPoint(int num) {

        if (mBadgeViewInterAct == null) {
            mBadgeViewInterAct = new MiratiaBadgeView(this);
            mBadgeViewInterAct.bindTarget((View) tabStrip.getTextTabs().get(3));
            mBadgeViewInterAct.setGravityOffset(0, 0, true);
        }
        mBadgeViewInterAct.setBadgeNumber(num);
    }

    @Override
    public void openLoginActivity() {
        NativeSkipManager.skip(this, LoginActivity.newIntent(null));
        ToastUtil.showMsg(getString(R.string.need_login));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataAfterlogin(EventBusUtils.CommonEvent event) {
        if (mPresenter != null && event.id == 1001) {
            mPresenter.loadMessageRemind();
            int position = viewPager.getCurrentItem();
            fragments.get(position).refreshData();
        }
    }



    /**
     * 设置重置消息中心交互消息人数数量 当点击消息对应控件进行重置
     *
     * @param num
     */
    public void resetActivtyInterActMsgNumByClick(Integer num) {
        if (mBadgeViewInterAct != null) {
            if (mBadgeViewInterAct.getBadgeNumber() >= 1) {
                int miNum = DataConvertUtils.integerToInt(num);
                if (miNum > 0) {
                    mBadgeViewInterAct.setBadgeNumber(mBadgeViewInterAct.getBadgeNumber() - miNum);
                }
            }
        }
    }


    /**
     * 设置重置消息中心交互消息人数数量 当上拉刷新进行重置
     *
     * @param num
     */
    public void resetActivtyInterActMsgNumByPullRefresh(int num) {
        showInterActRedPoint(num);
    }


}
