/*
 * A fragment that shows a couple's timeline in a pull-to-refresh list that also loads more items
 * at the bottom, and handles taps on its items. Both kinds of loading are passed to the hosting
 * activity when it implements ILoveInfoDataLoader. A tap is routed by feed type: it opens a detail
 * screen, toggles in-place voice playback through a media player controller, or opens a popup that
 * confirms a care reminder over RPC. A popup menu sends new reminders of four types and reloads
 * the timeline when the call succeeds. The adapter's playing position tracks playback, with -1
 * meaning that nothing is playing.
 */
package com.miratia.client.lovefund.lovefund.ui.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.LoveFeed;
import com.miratia.app.ifinance.share.resp.ConfirmRemindResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.LoveFundBaseFragment;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.interfaces.IMediaPlayerListener;
import com.miratia.client.lovefund.lovefund.adapter.NewTimeLineAdapter;
import com.miratia.client.lovefund.lovefund.beans.TimeLineItemData;
import com.miratia.client.lovefund.lovefund.interfaces.ILoveInfoDataLoader;
import com.miratia.client.lovefund.lovefund.ui.LoveFundActivity;
import com.miratia.client.lovefund.lovefund.widget.TimeLinePopMenu;
import com.miratia.client.lovefund.lovefund.widget.TimeLineRemindPopWindow;
import com.miratia.client.lovefund.lovetalk.ui.LoveTalkDetailActivity;
import com.miratia.client.lovefund.message.ui.MessageActivity;
import com.miratia.client.lovefund.utils.UploadTimeLineEvent;
import com.miratia.client.lovefund.utils.controller.MediaPlayerController;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thlaunchercomui.api.recyclerview.OnRecyclerViewRefreshOnBottomListner;
import com.miratia.client.thlaunchercomui.api.recyclerview.MiratiaVerticalRecyclerView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveFundRpcService;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

/**
 * 情侣故事时间轴Fragment <br/>
 *
 */
public class TimeLineFragment extends LoveFundBaseFragment implements
		View.OnClickListener, IMediaPlayerListener,
		NewTimeLineAdapter.OnTimeLineItemClickListner,
		TimeLinePopMenu.OnTimeLinePopMenuItemClickListner,
		THSRefreshLayout.OnRefreshListener,
		OnRecyclerViewRefreshOnBottomListner {
	private static final String TAG = "TimeLineFragment";
	/**
	 * Created by getInstance and handed back on every later call until clear() sets it to null.
	 */
	private static TimeLineFragment instance;
	private View rootView;
	private NewTimeLineAdapter mAdapter;
	private THSRefreshLayout swipeRefreshLayout;
	private MiratiaVerticalRecyclerView recyclerView;
	private MediaPlayerController playerController;
	private TimeLinePopMenu timeLinePopMenu;
	private TimeLineRemindPopWindow timeLineRemindPopWindow;
	/**
	 * Read in initViewData and read again at the start of each sendTimeLineRemind. clickRemindItem
	 * and the confirm callback use it for the current user's id and token.
	 */
	private UserInfo userInfo;

	public static TimeLineFragment getInstance() {
		if (instance == null) {
			instance = new TimeLineFragment();
		}
		return instance;
	}

	public static void clear() {
		instance = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		playerController = MediaPlayerController.getInstance(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_timeline, container,
				false);
		// initViews must run here because onActivityCreated later wires the adapter and the
		// refresh layout into the views found by initViews.
		initViews();
		initViewData();
		return rootView;
	}

	@Override
	public void initViews() {
		swipeRefreshLayout = $(rootView, R.id.swipeRefreshLayout);
		swipeRefreshLayout.setOnRefreshListener(this);
		recyclerView = $(rootView, R.id.recyclerView);
	}

	@Override
	protected void initViewData() {
		super.initViewData();
		userInfo = PreferencesUtils.getUserInfo();
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		FragmentActivity activity = getActivity();
		// The adapter is only built when an activity is present. Otherwise mAdapter stays null,
		// which is why the player callbacks check it.
		if (activity != null && isAdded()) {
			recyclerView.setRefreshOnBottom(true);
			recyclerView.setOnRecyclerViewRefreshOnBottomListner(this);
			recyclerView.addScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(RecyclerView recyclerView,
						int newState) { // 手指滚动时
					// 1 equals RecyclerView.SCROLL_STATE_DRAGGING. A drag that starts cancels
					// image loading in the reminder popup, if that popup exists.
					if (newState == 1) {
						if (timeLineRemindPopWindow != null) {
							timeLineRemindPopWindow.cannelLoadingImage();
						}
					}
				}
			});
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
					activity);
			recyclerView.setLayoutManager(linearLayoutManager);
			recyclerView.setRefreshLayout(swipeRefreshLayout);
			mAdapter = new NewTimeLineAdapter(getActivity());
			mAdapter.setItemClickListner(this);
			recyclerView.setAdapter(mAdapter);
		}
	}

	public NewTimeLineAdapter getTimeLineAdapter() {
		return mAdapter;
	}

	@Override
	public void onRefresh() {
		FragmentActivity activity = getActivity();
		// Pull-to-refresh asks the activity to reload everything. Reaching the bottom
		// (onRefreshBottomListner) asks only for more feed info. Both do nothing unless the
		// activity implements ILoveInfoDataLoader.
		if (isAdded() && activity != null
				&& activity instanceof ILoveInfoDataLoader) {
			((ILoveInfoDataLoader) activity).loadAllData();
		}
	}

	@Override
	public void onRefreshBottomListner() {
		LoggerFactory.getTraceLogger().info("loveFund_base", "onRefreshBottomListner()");
		FragmentActivity activity = getActivity();
		if (isAdded() && activity != null
				&& activity instanceof ILoveInfoDataLoader) {
			((ILoveInfoDataLoader) activity).loadLoveFeedInfo();
		}
	}

	@Override
	public void setLoading(boolean loading) {
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(loading);
		}
	}

	@Override
	public void onTimeLineItemClick(int position, View view,
			TimeLineItemData itemData) {
		if (!isAdded()) {
			return;
		}
		// The row at position 0 with null data opens the message screen with request code 113.
		// Every other row reads itemData.loveFeed, so those rows must carry data.
		if (position == 0 && itemData == null) {
			skipToActivityForResult(MessageActivity.newIntent(), 113);
			return;
		}
		LoveFeed loveFeed = itemData.loveFeed;
		if (loveFeed == null || loveFeed.getFeedType() == null)
			return;
		switch (loveFeed.getFeedType()) {
		case 1: //情话
			try {
				// The string feed id is converted to an int for the detail screen. Any exception
				// from the conversion or the navigation is logged and the tap is dropped.
				skipToActivityForResult(
						LoveTalkDetailActivity.newIntent(DataConvertUtils.stringToInt(loveFeed.getFeedId())),
						5);
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
			}
			break;
		case 2: // 情话音频
			clickVoice(view, position, loveFeed.getSoundUrl());
			break;
		case 4: // 关心动态
			clickRemindItem(itemData, position,
					(ImageView) view.findViewById(R.id.contentImageView1),
					(ImageView) view.findViewById(R.id.contentImageView2));
			break;
		default:
			break;
		}

	}

	/**
	 * Toggles playback for one row. If this url is already playing, it stops and restores the play
	 * icon. Otherwise it shows the pause icon, hides the wave background and starts playback. An
	 * empty url only shows a toast.
	 */
	private void clickVoice(View view, int position, String url) {
		ImageView imageViewVoice = (ImageView) view
				.findViewById(R.id.contentImageView1);
		View waveBGView = view.findViewById(R.id.waveBGView);
		// Only rows that contain both views are handled; any other layout ignores the tap.
		if (imageViewVoice == null || waveBGView == null) {
			return;
		}
		if (!StringUtils.isEmpty(url)) {
			if (playerController.isPlaying(url)) {
				playerController.stop();
				imageViewVoice
						.setImageResource(R.drawable.lovefund_timeline_ic_play);
				mAdapter.setplayingPosition(-1);
			} else {
				imageViewVoice
						.setImageResource(R.drawable.lovefund_timeline_ic_pause);
				waveBGView.setVisibility(View.INVISIBLE);
				// A false return means playback did not start, so the playing marker is cleared
				// and an error toast is shown.
				if (!playerController.play(url, position)) {
					mAdapter.setplayingPosition(-1);
					ToastUtil.showMsg(getString(R.string.error_play));
				}
			}
		} else {
			ToastUtil.showMsg(getString(R.string.error_play_url));
		}
	}

	private void clickRemindItem(TimeLineItemData itemData, int position,
			ImageView imageView1, ImageView imageView2) {
		LoveFeed loveFeed = itemData.loveFeed;
		if (loveFeed == null) {
			return;
		}
		// The ids are compared as strings. Example: the user's id is 42 and the feed's id is "42",
		// so the reminder is the user's own and only a toast is shown, chosen by whether
		// remindTimes is above 0. A null remindTimes counts as 0.
		String loverAppUserId = loveFeed.getAppUserId();
		String userAppAppUserId = String.valueOf(userInfo
				.getAppUserId());
		Integer remoundTimes = loveFeed.getRemindTimes();
		if (remoundTimes == null) {
			remoundTimes = 0;
		}
		if (userAppAppUserId.equals(loverAppUserId)) {// 自己的情侣关心
			if (remoundTimes > 0) {
				ToastUtil.showMsg(getString(R.string.lover_has_get_remind));
			} else {// 自己的关心并没有被确认过
				ToastUtil.showMsg(getString(R.string.cant_click_self_remind));
			}
		} else {// 情侣给自己的关心
			// For a partner's reminder, the popup opens only while it is still unconfirmed (count
			// 0). The toast appears in both cases.
			if (remoundTimes == 0) {
				showPopRemind(itemData, imageView1, imageView2);
			}
			ToastUtil.showMsg(getString(R.string.click_lover_remind));
		}
	}

	private void showPopRemind(final TimeLineItemData itemData,
			ImageView imageView1, ImageView imageView2) {
		// The popup is created once, sized from the first tapped row's imageView1. Later taps
		// reuse that size.
		if (timeLineRemindPopWindow == null) {
			timeLineRemindPopWindow = new TimeLineRemindPopWindow(getActivity());
			timeLineRemindPopWindow.initViews(recyclerView,
					imageView1.getWidth(), imageView1.getHeight());
		}
		// The dismiss listener is replaced on every call, so closing the popup confirms the most
		// recently tapped feed.
		timeLineRemindPopWindow
				.setDismissListener(new TimeLineRemindPopWindow.PopWindowDismiss() {

					@Override
					public void onDismiss(View view) {
						LoveFundRpcService.confirmRemindFeed(
								new OnRpcListner<ConfirmRemindResp>() {
									@Override
									public void onExecuteStart() {

									}

									@Override
									public void onExecuteFinish(ConfirmRemindResp result) {
										// Only a response whose retCode equals "000000" and whose
										// confirmTimes is not null changes the item. The feed's
										// remind count is set from confirmTimes, and a positive
										// count also replaces the item's content text.
										if (result != null && "000000".equals(result.retCode)) {
											if (result.confirmTimes != null) {
												itemData.loveFeed
														.setRemindTimes(result.confirmTimes);
												if (result.confirmTimes > 0) {
													String loverAppUserId = itemData.loveFeed
															.getAppUserId();
													String userAppAppUserId = Integer.toString(userInfo
															.getAppUserId());
													if (result.confirmTimes == 0) {
														if (userAppAppUserId != null
																&& userAppAppUserId
																.equals(loverAppUserId)) {
															itemData.content = "来自 "
																	+ itemData.loveFeed
																	.getNickName()
																	+ " 的关心";
														} else {
															itemData.content = "我给 "
																	+ itemData.loveFeed
																	.getNickName()
																	+ " 的关心";
														}

													} else {
														itemData.content = "关心已收到，陪伴是最长情的告白";
													}
												}
												// The whole list is redrawn because the tapped row's
												// position is not passed to this method.
												mAdapter.notifyDataSetChanged();
											}

										}
									}

									@Override
									public void onNetErrorListner() {

									}
								}, userInfo.getCustToken(),
								itemData.loveFeed.getFeedId());
					}
				});
		// The third argument is the image at index 1, so a remind item must carry at least two
		// images.
		timeLineRemindPopWindow.show(imageView1, imageView2,
				itemData.imgs.get(1), itemData.loveFeed.getRemindOpenUrl());
	}

	/**
	 * The menu is built once, with this fragment as its item listener, and only if the fragment is
	 * added at that moment.
	 */
	public void showPopMenu() {
		if (timeLinePopMenu == null) {
			if (isAdded()) {
				timeLinePopMenu = new TimeLinePopMenu(getActivity());
				timeLinePopMenu.setOnTimeLinePopMenuItemClickListner(this);
				timeLinePopMenu.init();
			}
		}
		timeLinePopMenu.showMoreWindow(rootView);
	}

	@Override
	public void onTimeLinePopMenuItemClick(int position) {
		// Maps menu position to remind type as 0→1, 1→4, 2→2, 3→3. Any other position sends
		// nothing.
		switch (position) {
		case 0:
			sendTimeLineRemind(1);
			break;
		case 1:
			sendTimeLineRemind(4);
			break;
		case 2:
			sendTimeLineRemind(2);
			break;
		case 3:
			sendTimeLineRemind(3);
			break;
		}
	}

	public void sendTimeLineRemind(int remindType) {
		// User info is read from preferences again on every call. A reminder is refused with a
		// toast until loveStart is set.
		userInfo = PreferencesUtils.getUserInfo();
		if (isAdded()) {
			if (StringUtils.isEmpty(userInfo.loveStart)) {
				ToastUtil
						.showMsg(getString(R.string.lovefund_remind_condition));
			} else {
				UploadTimeLineEvent.uploadTimeLineRemind(PreferencesUtils
						.getUserInfo().getCustToken(), remindType,
						new OnRpcListner() {

							@Override
							public void onExecuteStart() {
								// The refresh spinner is reused as a progress indicator for the
								// upload and is stopped in both end callbacks.
								if (!swipeRefreshLayout.isRefreshing()) {
									swipeRefreshLayout.setRefreshing(true);
								}
							}

							@Override
							public void onExecuteFinish(Object result) {
								// Callbacks can arrive after the fragment is detached. The isAdded
								// checks keep getString and view updates from running then.
								if (isAdded()) {
									if (swipeRefreshLayout.isRefreshing()) {
										swipeRefreshLayout
												.setRefreshing(false);
									}
									if (result != null
											&& result instanceof Response) {
										Response response = (Response) result;
										// On success the timeline is reloaded through
										// LoveFundActivity and any server message is shown. On
										// failure, retMsg is shown, or a generic server error when
										// retMsg is empty. A result that is not a Response also
										// gets the generic error.
										if ("000000"
												.equals(response.retCode)) {

											FragmentActivity activity = getActivity();
											if (isAdded()
													&& activity != null
													&& activity instanceof LoveFundActivity) {
												((LoveFundActivity) activity)
														.loadTimeLineData();
											}
											if (!StringUtils
													.isEmpty(response.retMsg)) {
												ToastUtil
														.showMsg(response.retMsg);
											}

										} else {
											if (!StringUtils
													.isEmpty(response.retMsg)) {
												ToastUtil
														.showMsg(response.retMsg);
											} else {
												ToastUtil
														.showMsg(getString(R.string.server_error));
											}
										}
									} else {
										ToastUtil
												.showMsg(getString(R.string.server_error));
									}
								}
							}

							@Override
							public void onNetErrorListner() {
								if (isAdded()) {
									if (swipeRefreshLayout.isRefreshing()) {
										swipeRefreshLayout
												.setRefreshing(false);
									}
									ToastUtil
											.showMsg(getString(R.string.net_error));
								}
							}
						});
			}
		}
	}

	@Override
	public void onStop() {
		// Playback is stopped when the screen is left, and the marker is cleared so no row still
		// shows as playing on return.
		if (playerController != null && playerController.isPlaying()) {
			playerController.stop();
			mAdapter.setplayingPosition(-1);
		}
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// The controller is released and the scroll listeners are removed before super.onDestroy.
		// The popup menu is destroyed after it.
		if (playerController != null) {
			playerController.release();
		}
		if (recyclerView != null) {
			recyclerView.releaseScrollListener();
		}
		super.onDestroy();
		if (timeLinePopMenu != null) {
			timeLinePopMenu.destroy();
		}

	}

	/**
	 * The three player callbacks keep the adapter's playing position in sync: the row index while
	 * playing, -1 after an error or completion.
	 */
	@Override
	public void onPlayStart(MediaPlayer mediaPlayer, int position) {
		if (mAdapter != null) {
			mAdapter.setplayingPosition(position);
		}
	}

	@Override
	public void onPlayError(MediaPlayer mediaPlayer, int position) {
		if (mAdapter != null) {
			mAdapter.setplayingPosition(-1);
		}
		if (isAdded()) {
			ToastUtil.showMsg(getString(R.string.error_play));
		}
	}

	@Override
	public void onPlayCompletion(MediaPlayer mediaPlayer, int position) {
		if (mAdapter != null) {
			mAdapter.setplayingPosition(-1);
		}
	}

	public void scrollToTop() {
		if (recyclerView != null) {
			// The list scrolls only when the adapter has items, so an empty list is left as it is.
			if(mAdapter.getItemCount()>0){
				recyclerView.scrollToPosition(0);
			}
		}
	}
}
