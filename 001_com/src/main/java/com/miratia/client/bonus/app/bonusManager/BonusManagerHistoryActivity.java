/*
 * Shows bonus card history in a two-page pager: experience cash on page 0 and red envelopes on
 * page 1, under a styled tab strip. onCreate binds the views and registers on the event bus. It
 * then runs initExtraData, initViews and initViewData in that order. The first reads which page to
 * open from the intent; the second builds the page fragments and adapter and selects that page.
 * While the activity lives, certain bus events make both page fragments reload their data, and
 * onDestroy removes the registration.
 */
package com.miratia.client.bonus.app.bonusManager;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bonus.app.BaseBonusActivity;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.bonusManager.adapter.BonusCardHistoryPagerAdapter;
import com.miratia.client.bonus.app.bonusManager.fragment.BaseBonusHistoryFragment;
import com.miratia.client.bonus.app.bonusManager.fragment.ExperienceHistoryFragment;
import com.miratia.client.bonus.app.bonusManager.fragment.RedCardHistoryFragment;
import com.miratia.client.bonus.app.bonusManager.widget.BonusManagerActionBar;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thlaunchercomui.api.PagerSlidingTabStrip;
import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：用于展示体验金和红包历史记录Activity
 * 
 */
public class BonusManagerHistoryActivity extends BaseBonusActivity {
	
	/**
	 * Uses the application context because no activity is at hand. The bundle goes under the extra
	 * "data", which initExtraData reads back.
	 */
	public static Intent newIntent(Bundle bundle) {
		Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), BonusManagerHistoryActivity.class);
		intent.putExtra("data", bundle);
		return intent;
	}
	
	@BindView(R.id.viewPager)
	THViewPager viewPager;
	@BindView(R.id.tabLayout)
	PagerSlidingTabStrip tabLayout;
	@BindView(R.id.actionBar)
	BonusManagerActionBar actionBar;
	
	/*初始选中的卡组类型 0：体验金，1：红包*/
	private int cardGroupType = 0;
	
	private BonusCardHistoryPagerAdapter mPagerAdapter;
	/**
	 * Same fragment instances that are handed to the adapter. They are kept here so that bus
	 * events can reach both pages. Filled by initViews.
	 */
	private List<BaseBonusHistoryFragment> fragments;
	
	/**
	 * Order matters: ButterKnife.bind must come before initViews, which uses the bound views.
	 * initExtraData must also come before initViews, which reads cardGroupType to choose the start
	 * page.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manager_bonus_history);
		ButterKnife.bind(this);
		StatusBarCompat.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.white), true);
		EventBusUtils.register(this);
		fragments = new ArrayList<>();
		initExtraData();
		initViews();
		initViewData();
		UserEventAnalysis.onCommenEvent(this, "openpage", "page_card_history");
	}
	
	/**
	 * Accepts two bundle shapes. When isH5AndNative is true, the page comes from a serialized
	 * topic entity's parameter list, taken from the first entry whose key is "cardGroupType".
	 * Otherwise it comes from an int under that same key. With no intent, no bundle or no matching
	 * parameter, cardGroupType stays 0.
	 */
	@Override
	protected void initExtraData() {
		super.initExtraData();
        if(getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("data");
            if(bundle != null) {
                boolean isH5AndNative = bundle.getBoolean("isH5AndNative", false);
                if (isH5AndNative){
                    ZhuantiBean.PayloadEntity.TopicListEntity topicListEntity = (ZhuantiBean.PayloadEntity.TopicListEntity)bundle.getSerializable("data");
                    List<ZhuantiBean.TopicParam> paramers = topicListEntity.getParamers();
                    if (paramers != null){
                        for (ZhuantiBean.TopicParam topicParam : paramers){
                            if ("cardGroupType".equals(topicParam.getKey())){
                                // The value arrives as a string and goes through DataConvertUtils.
                                // For example, a parameter value "1" selects the red envelope
                                // page.
                                cardGroupType = DataConvertUtils.stringToInt(topicParam.getValue());
                                break;
                            }
                        }
                    }
                }else {
                    cardGroupType = bundle.getInt("cardGroupType", 0);
                }
            }
        }
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		
		actionBar.setStyleWhite();
		actionBar.setRightButtonVisiable(false);
		actionBar.setTitle(getString(R.string.history_card));
		
		tabLayout.setUnderlineHeight(0);
		tabLayout.setIndicatorHeight(ViewCalculateUtils.getInstance().dip2px(this, 2f));
		tabLayout.setIndicatorPadding(ViewCalculateUtils.getInstance().dip2px(this, 12f));
		tabLayout.setIndicatorColorResource(R.color.primary);
		tabLayout.setShouldDrawDivider(true);
		tabLayout.setDividerWidth(ViewCalculateUtils.getInstance().dip2px(this, 0.2f));
		tabLayout.setDividerColor(ContextCompat.getColor(this, R.color.divider));
		tabLayout.setTabPaddingLeftRight(ViewCalculateUtils.getInstance().dip2px(this, 10f));
		tabLayout.setTextSize(ViewCalculateUtils.getInstance().dip2px(this, 16f));
		tabLayout.setUnSelectedTextSize(ViewCalculateUtils.getInstance().dip2px(this, 14f));
		tabLayout.setTextColorResource(R.color.text_secondary);
		tabLayout.setSelectedColorResource(R.color.text_primary);
		tabLayout.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		tabLayout.setSelectedTabTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		// Only logs analytics. The tab's tag is read as its position: 0 logs the experience-cash
		// click and 1 logs the red-envelope click. A non-integer tag, or any other position, logs
		// nothing.
		tabLayout.setOnTabClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Object tag = v.getTag();
				if (tag instanceof Integer){
					int position = (int)tag;
					if (position == 0){
						UserEventAnalysis.onCommenEvent(BonusManagerHistoryActivity.this, "click", "clk_card_history_gold");
					}else if (position == 1){
						UserEventAnalysis.onCommenEvent(BonusManagerHistoryActivity.this, "click", "clk_card_history_redpacket");
					}
				}
			}
		});
		
		// With exactly two pages, a limit of 2 keeps both fragments alive while the user switches
		// tabs.
		viewPager.setOffscreenPageLimit(2);//缓存界面两个
		// Cleared so that a repeated initViews call does not stack a second pair of fragments.
		fragments.clear();
		FragmentManager fm = getSupportFragmentManager();
		mPagerAdapter = new BonusCardHistoryPagerAdapter(fm);
		//体验金
		int id = viewPager.getId();
		int index = 0;
		// Looked up by pager id and position. A new fragment is created only when none is found,
		// so one the fragment manager already holds is reused rather than duplicated.
		BaseBonusHistoryFragment fragment = (BaseBonusHistoryFragment) mPagerAdapter.findFragmentByTag(id, index, fm);
		fragment = (fragment == null ? ExperienceHistoryFragment.newInstance() : fragment);
		fragments.add(fragment);
		//红包
		index = 1;
		fragment = (BaseBonusHistoryFragment) mPagerAdapter.findFragmentByTag(id, index, fm);
		fragment = fragment == null ? RedCardHistoryFragment.newInstance() : fragment;
		fragments.add(fragment);
		// Titles follow the same order as the fragments list: index 0 is experience cash and index
		// 1 is red envelopes.
		mPagerAdapter.setPageTitles(new String[]{getString(R.string.experience_cash), getString(R.string.red_envelope)});
		mPagerAdapter.setPages(fragments);
		viewPager.setAdapter(mPagerAdapter);
		// Linked after setAdapter, so the pager already has its two pages when the strip attaches.
		tabLayout.setViewPager(viewPager);
		// Only the value 1 moves the start to the red envelope page. A value of 0, or any other
		// value, leaves the pager on page 0.
		if (cardGroupType == 1){
			viewPager.setCurrentItem(1);
		}
	}
	
	@Override
	protected void initViewData() {
		super.initViewData();
	}
	
	/**
	 * Unregisters before the base teardown, so no bus event reaches the fragments during
	 * destruction.
	 */
	@Override
	protected void onDestroy() {
		EventBusUtils.unregister(this);
		super.onDestroy();
	}
	
	@OnClick(R.id.imgBack)
	public void onClickBack() {
		onBackPressed();
	}
	
	/**
	 * Runs on the main thread. Any of the five listed event ids makes every fragment in the list
	 * reload through refreshDataAfterLogin. Every other id is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReceiveEventBus(EventBusUtils.CommonEvent commonEvent) {
		if (1038 == commonEvent.id
				|| 1036 == commonEvent.id
				|| 1041 == commonEvent.id
				|| 1001 == commonEvent.id
				|| 1063 == commonEvent.id) {
			for (BaseBonusHistoryFragment fragment : fragments) {
				fragment.refreshDataAfterLogin();
			}
		}
	}
}
