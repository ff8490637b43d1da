/*
 * Displays a refreshable list of AssetsInfo items that a presenter supplies through the contract's
 * view callbacks. onCreate binds the views, registers for EventBus events, sets up the list, then
 * creates the presenter and asks for the first query. Pull-to-refresh, the network-error retry
 * action and the two handled event ids all call queryPageInfo. The presenter answers through
 * setRefreshing, showListView, showEmptyView or showNetErrorView, which switch the state layout
 * and refresh indicator.
 */
package com.miratia.client.property.monetary;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R;
import com.miratia.client.property.monetary.adapter.MonetaryHoldListAdapter;
import com.miratia.client.property.monetary.contract.MonetaryHoldListContract;
import com.miratia.client.property.monetary.presenter.MonetaryHoldListPresenter;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活期持仓列表展示页
 */
@ActivityRoute(bundleID = "18706002", routeKey = "other_monetary_hold_list")
public class MonetaryHoldListActivity extends BasePropertyActivity
		implements MonetaryHoldListContract.View, THSRefreshLayout.OnRefreshListener
{
	@BindView(R.id.title_tv)
	MiratiaTextView mTitleTv;

	@BindView(R.id.state_layout)
	THDataStateLayout mStateLayout;

	@BindView(R.id.refresh_layout)
	THSRefreshLayout mRefreshLayout;

	@BindView(R.id.list_view)
	THRecyclerView mListView;

	private MonetaryHoldListAdapter mAdapter;

	private MonetaryHoldListPresenter mPresenter;

	/**
	 * Builds the intent from the application context, so the caller needs no Context of its own.
	 */
	public static Intent newIntent()
	{
		return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
				MonetaryHoldListActivity.class);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monetary_hold_list);
		StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

		// Order matters here, because binding fills the view fields that initViews uses. The
		// presenter created in initViewData is only reached later, when the user triggers one of
		// the listeners installed in initViews.
		ButterKnife.bind(this);

		// Registration here pairs with unregister in onDestroy, so event handling follows the
		// activity's lifetime.
		EventBusUtils.register(this);

		initViews();

		initViewData();
	}

	@Override
	protected void initViews()
	{
		super.initViews();

		UserEventAnalysis.onCommenEvent(this, "openpage", "page_wallet_hold_list");

		mTitleTv.getPaint().setFakeBoldText(true);

		mStateLayout.setNetErrorAction(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mPresenter.queryPageInfo();
			}
		});

		mRefreshLayout.setOnRefreshListener(this);

		mListView.setLayoutManager(new LinearLayoutManager(this));
		// Item spacing uses a 10dp value converted to pixels and drawn in the background color.
		mListView.addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(this, 0,
				ViewCalculateUtils.getInstance().dip2px(this, 10), ContextCompat.getColor(this, R.color.background)));
		mAdapter = new MonetaryHoldListAdapter();
		mListView.setAdapter(mAdapter);
	}

	@Override
	protected void initViewData()
	{
		super.initViewData();

		mPresenter = new MonetaryHoldListPresenter(this);
		// Registering the presenter as a lifecycle observer lets it follow this activity's
		// lifecycle.
		addLifecycleObserver(mPresenter);

		mPresenter.queryPageInfo();
	}

	@Override
	public void onRefresh()
	{
		mPresenter.queryPageInfo();
	}

	@Override
	public void setRefreshing(boolean isRefreshing)
	{
		mRefreshLayout.setRefreshing(isRefreshing);
	}

	@Override
	public void showListView(List<AssetsInfo> assetsInfos)
	{
		// The content state is shown before the data is replaced, so the list becomes visible
		// together with the new items.
		mStateLayout.showContentView();

		mAdapter.setDataList(assetsInfos);
	}

	@Override
	public void showEmptyView()
	{
		mStateLayout.showEmptyView();
	}

	@Override
	public void showNetErrorView()
	{
		mStateLayout.showNetErrorView();
	}

	@OnClick(R.id.back_iv)
	public void onBack()
	{
		finish();
	}

	@Override
	protected void onDestroy()
	{
		// Unregistering before super.onDestroy stops events from reaching a destroyed activity.
		EventBusUtils.unregister(this);
		super.onDestroy();
	}

	/**
	 * ThreadMode.MAIN delivers the event on the UI thread, so the presenter call runs there, and
	 * any id other than the two listed is ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBusEvent(EventBusUtils.CommonEvent event)
	{
		switch (event.id)
		{
			// 收到相关事件时刷新页面数据
			case 1030:
			case 1039:
				mPresenter.queryPageInfo();
				break;
		}
	}
}
