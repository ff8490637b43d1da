/*
 * Shows one love-talk feed entry with its replies and lets the user reply to it, delete their own
 * entries and delete replies. The feed id arrives in the launching intent and drives a detail RPC.
 * The RPC result fills a header view that sits above the reply list. Replying or deleting a reply
 * sets RESULT_OK and then reloads the detail. Deleting the feed sets RESULT_OK and closes the
 * screen. Every RPC shows the shared loading dialog when it starts and dismisses it on finish or
 * on a network error.
 */
package com.miratia.client.lovefund.lovetalk.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.FeedReply;
import com.miratia.app.ifinance.share.resp.FeedDetailResp;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovetalk.adapter.LoveTalkDetailImageAdapter;
import com.miratia.client.lovefund.lovetalk.adapter.LoveTalkReplyListViewAdapter;
import com.miratia.client.lovefund.lovetalk.interfaces.OnClickEmptyListener;
import com.miratia.client.lovefund.lovetalk.interfaces.OnRemoveReplyListener;
import com.miratia.client.lovefund.lovetalk.interfaces.OnSendButtonClickListener;
import com.miratia.client.thcommonui.api.NoScrollGridView;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.imageview.zoomImageView.ui.ZoomImageActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.loveFundRpcService.LoveFundRpcService;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.List;

public class LoveTalkDetailActivity extends LoveFundBaseActivity implements
		View.OnClickListener, OnClickEmptyListener, OnRemoveReplyListener,
		OnSendButtonClickListener {
	private static final String TAG = "LoveTalkDetailActivity";
	/**
	 * Set from the "feedid" extra in initExtraData and reused as the target of the detail, reply
	 * and feed-removal RPCs; -1 when the extra is absent.
	 */
	private int mFeedId;
	/**
	 * Read once when the activity object is created, so a change of logged-in user after that is
	 * not seen by the ownership check in setViewData.
	 */
	private int mCurrentUserId = PreferencesUtils.getUserInfo().getAppUserId();

	private ImageView mImgBack;
	private ImageView mImgReply;

	private MiratiaTextView mSendReplyTextView;
	private MiratiaTextView mReplyCountTextView;
	private MiratiaTextView mRemoveTextView;
	private ListView mReplyListView;
	private MiratiaTextView titleView;

	private RoundImageView mPersonImage;
	private MiratiaTextView mPersonNameTextView1;
	private MiratiaTextView mPersonNameTextView2;
	private MiratiaTextView mMoneyTextView;
	private MiratiaTextView mLoveTalkContentTextView;
	private MiratiaTextView mDataTextView;
	private RelativeLayout mContentLayout;
	private NoScrollGridView mGridView;
	private View mHeaderView;

	private LoveTalkDetailImageAdapter mLoveTalkDetailImageAdapter;
	private LoveTalkReplyListViewAdapter mLoveTalkReplyListViewAdapter;
	private LoveTalkReplyViewBuilder mLoveTalkReplyViewBuilder;

	private RelativeLayout mMoneyLayout;
	// 地点的Layout
	private RelativeLayout mLocationLayout;
	private MiratiaTextView mLoactionTextView;

	/**
	 * False until the first successful detail response; afterwards setViewData only refreshes the
	 * reply list, the reply count and the reply icon, not the header content.
	 */
	private boolean mHasSetData = false;
	private MiratiaAlertDialog mRemoveFeedAlertDialog;
	private MiratiaAlertDialog mRemoveFeedReplyAlertDialog;

	/**
	 * Large image URLs handed to the zoom viewer, while the grid itself shows the small images; a
	 * tapped grid position indexes into this list.
	 */
	private List<String> mPictureData;
	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
			"MM-dd HH:mm");

	/**
	 * Builds the launch intent with the application context; the id is stored under the same
	 * "feedid" key that initExtraData reads back.
	 */
	public static Intent newIntent(int feedId) {
		Intent intent = new Intent(LauncherApplicationAgent.getInstance()
				.getApplicationContext(), LoveTalkDetailActivity.class);
		intent.putExtra("feedid", feedId);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lovetalk_detail);
		StatusBarCompat.setStatusBarColor(this,
				ContextCompat.getColor(this, R.color.white));
		// Views must exist before initExtraData starts the request, because its callback writes
		// straight into them.
		initViewData();
		initExtraData();
	}

	@Override
	protected void initViewData() {
		mImgBack = (ImageView) $(R.id.imgBack);
		mImgBack.setOnClickListener(this);
		titleView = (MiratiaTextView) $(R.id.titleView);
		mReplyListView = (ListView) $(R.id.listView);
		mSendReplyTextView = (MiratiaTextView) $(R.id.sendDiscuss);
		mSendReplyTextView.setOnClickListener(this);

		// Inflated with no parent, then added to the list as its first row, so header content
		// scrolls together with the replies.
		mHeaderView = LayoutInflater.from(this).inflate(
				R.layout.headerview_lovetalk_detail, null);

		mContentLayout = (RelativeLayout) $(R.id.contentLayout);
		mPersonImage = (RoundImageView) $(mHeaderView,
				R.id.portraitImageView);
		mPersonNameTextView1 = (MiratiaTextView) $(mHeaderView,
				R.id.personName1);
		mPersonNameTextView2 = (MiratiaTextView) $(mHeaderView,
				R.id.personName2);
		mMoneyTextView = (MiratiaTextView) $(mHeaderView,
				R.id.moneyTextView);
		mMoneyLayout = (RelativeLayout) $(mHeaderView,
				R.id.moneyInfoLayout);
		mDataTextView = (MiratiaTextView) $(mHeaderView, R.id.data);
		mLoveTalkContentTextView = (MiratiaTextView) $(mHeaderView,
				R.id.talkDetailTextView);
		mRemoveTextView = (MiratiaTextView) $(mHeaderView, R.id.deleteTextView);
		mRemoveTextView.setOnClickListener(this);
		mReplyCountTextView = (MiratiaTextView) $(mHeaderView, R.id.replyNumTextView);
		mLoactionTextView = (MiratiaTextView) $(mHeaderView,
				R.id.locationTextView);
		mLocationLayout = (RelativeLayout) $(mHeaderView,
				R.id.locationLayout);
		mImgReply = (ImageView) $(mHeaderView, R.id.imgReply);
		// Stays hidden until a response carries at least one reply.
		mImgReply.setVisibility(View.GONE);
		mGridView = (NoScrollGridView) $(mHeaderView, R.id.gridView);
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads mPictureData at tap time, so taps before the first response pass null and
				// open nothing.
				skipToZoomActivity(mPictureData, position);
			}
		});
		// Added here, before setViewData calls setAdapter, because ListView on older platform
		// versions rejects headers added after an adapter is set.
		mReplyListView.addHeaderView(mHeaderView);
	}

	@Override
	protected void initExtraData() {
		// No guard on -1; the request is still sent with that id.
		mFeedId = getIntent().getIntExtra("feedid", -1);
		requestLoveTalkDetail();
	}

	@Override
	public void onClick(View v) {
		if (v == mImgBack) {
			onBackPressed();
		} else if (v == mRemoveTextView) {
			showRemoveFeedAlertDialog();
		} else if (v == mSendReplyTextView) {
			showSendView();
		}
	}

	/**
	 * Copies the URL list into a String[] for the "url" extra and passes the tapped position as
	 * "index". Example: three pictures and a tap on the second cell send an array of 3 and index
	 * 1. A null list starts nothing.
	 */
	private void skipToZoomActivity(List<String> pictures, int position) {
		MicroApplicationContext microApplicationContext = LauncherApplicationAgent
				.getInstance().getMicroApplicationContext();
		Application application = microApplicationContext
				.getApplicationContext();
		Intent intent = new Intent(application, ZoomImageActivity.class);

		if (pictures != null) {
			String[] imgList = new String[pictures.size()];
			for (int i = 0; i < pictures.size(); i++) {
				imgList[i] = pictures.get(i);
			}
			intent.putExtra("url", imgList);
			intent.putExtra("index", position);
			microApplicationContext.startActivity(
					microApplicationContext.getTopApplication(), intent);
		}
	}

	/**
	 * Called only after a response with the expected retCode and a non-null loveFeed. The first
	 * call builds both adapters and fills the header. Later calls, such as after a reply or a
	 * reply removal, just push new replies into the existing adapter.
	 */
	private void setViewData(FeedDetailResp resp) {
		if (mHasSetData == false) {
			mHasSetData = true;
			mPictureData = resp.loveFeed.getBigPictures();
			mLoveTalkDetailImageAdapter = new LoveTalkDetailImageAdapter(this,
					resp.loveFeed.getSmallPictures());
			mLoveTalkReplyListViewAdapter = new LoveTalkReplyListViewAdapter(
					this, resp.feedReplies);
			mLoveTalkReplyListViewAdapter.setOnRemoveReplyListener(this);
			mGridView.setAdapter(mLoveTalkDetailImageAdapter);
			mReplyListView.setAdapter(mLoveTalkReplyListViewAdapter);
			ImageLoaderProvider
					.getInstance()
					.getImageLoader()
					.displayImage(
							resp.loveFeed.getUserHeaderUrl(),
							mPersonImage,
							ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());

			// The user id is an int and the feed owner id is compared as a string, so the delete
			// link appears only when their decimal text matches exactly.
			if (String.valueOf(mCurrentUserId).equals(
					resp.loveFeed.getAppUserId())) {
				mRemoveTextView.setVisibility(View.VISIBLE);
			} else {
				mRemoveTextView.setVisibility(View.GONE);
			}

			if (!StringUtils.isEmpty(resp.loveFeed.getContent())) {
				mLoveTalkContentTextView.setVisibility(View.VISIBLE);
				// Content travels in ubb form and is turned back into emoji for display, the
				// reverse of the conversion in replyFeed.
				mLoveTalkContentTextView.setText(EmojiUtil.ubb2utf(resp.loveFeed
						.getContent()));
			} else {
				mLoveTalkContentTextView.setVisibility(View.GONE);
			}
			// A null amount or one within 0.0001 of zero counts as no money event. For example,
			// 0.00005 shows the plain record layout with the nickname in the first name view,
			// while 12.5 shows the savings layout with the money row.
			if (resp.loveFeed.getEventAmount() == null
					|| (resp.loveFeed.getEventAmount() > -0.0001
					&& resp.loveFeed.getEventAmount() < 0.0001)) {
				mPersonNameTextView1.setVisibility(View.VISIBLE);
				mPersonNameTextView1.setText(resp.loveFeed.getNickName());
				mMoneyLayout.setVisibility(View.GONE);
				titleView.setText(getString(R.string.lovefund_record));
			} else {
				titleView.setText(getString(R.string.lovefund_savingbox));
				mPersonNameTextView1.setVisibility(View.GONE);
				mMoneyLayout.setVisibility(View.VISIBLE);
				mPersonNameTextView2.setText(resp.loveFeed.getNickName());
				// Only event type "100" gets a "+" prefix; every other type, including null, gets
				// "-".
				if ("100".equals(resp.loveFeed.getEventType())) {
					mMoneyTextView.setText("+"
							+ PropertyInfoManager.getInstance()
									.get2DecimalByDouble(
											resp.loveFeed.getEventAmount()));
				} else {
					mMoneyTextView.setText("-"
							+ PropertyInfoManager.getInstance()
									.get2DecimalByDouble(
											resp.loveFeed.getEventAmount()));
				}
			}

			if (StringUtils.isEmpty(resp.loveFeed.getLocation())) {
				mLocationLayout.setVisibility(View.GONE);
			} else {
				mLocationLayout.setVisibility(View.VISIBLE);
				mLoactionTextView.setText(resp.loveFeed.getLocation());
			}

			// Formatted as month-day hour:minute with no year, using the default locale and time
			// zone.
			mDataTextView.setText(simpleDateFormat.format(resp.loveFeed
					.getFeedDate()));
		} else {
			// Assumes the first branch already ran, since the reply adapter is created only there.
			mLoveTalkReplyListViewAdapter.setData(resp.feedReplies);
		}
		// The count is left as it was when the response has no reply number.
		if (resp.loveFeed.getReplyNum() != null) {
			mReplyCountTextView.setText(String.valueOf(resp.loveFeed
					.getReplyNum()));
		}
		if (ListUtils.isEmpty(resp.feedReplies)) {
			mImgReply.setVisibility(View.GONE);
		} else {
			mImgReply.setVisibility(View.VISIBLE);
		}

	}

	private void showSendView() {
		// The reply input is created once and reused; later taps only reattach and rebuild it.
		if (mLoveTalkReplyViewBuilder == null) {
			mLoveTalkReplyViewBuilder = new LoveTalkReplyViewBuilder(this,
					getSupportFragmentManager());
			mLoveTalkReplyViewBuilder.setOnSendButtonClickListener(this);
			mLoveTalkReplyViewBuilder.setOnClickEmptyListener(this);

		}
		// Attached to the content layout on every show, so build sees the current container.
		mLoveTalkReplyViewBuilder.attachTo(mContentLayout);
		mLoveTalkReplyViewBuilder.build();
	}

	@Override
	public void onSendButtonClick(String content) {
		replyFeed(content);
	}

	@Override
	public void onClickEmpty() {
		if (mLoveTalkReplyViewBuilder != null
				&& mLoveTalkReplyViewBuilder.isShowing()) {
			mLoveTalkReplyViewBuilder.dismiss();
		}
	}

	@Override
	public void OnRemoveReply(int replyId) {
		showRemoveFeedReplyAlertDialog(replyId);
	}

	/**
	 * Clears the typed text before reloading, so a sent reply is not left in the input box.
	 */
	private void refreshData() {
		if (mLoveTalkReplyViewBuilder != null) {
			mLoveTalkReplyViewBuilder.resetMessage();
		}
		requestLoveTalkDetail();
	}

	/**
	 * Server messages are shown even on success, but empty messages are skipped.
	 */
	private void showRetMsg(String retMsg) {
		if (!StringUtils.isEmpty(retMsg)) {
			ToastUtil.showMsg(retMsg);
		}
	}

	private void requestLoveTalkDetail() {
		LoveFundRpcService.getImgFeedDetail(new OnRpcListner<FeedDetailResp>() {

			@Override
			public void onExecuteStart() {
				showLoadingDialog();
			}

			@Override
			public void onExecuteFinish(FeedDetailResp resp) {
				// The success path needs both the exact retCode "000000" and a non-null loveFeed.
				// Any other response shows its message, or a generic load error when the response
				// itself is null.
				if (resp != null && "000000".equals(resp.retCode)
						&& resp.loveFeed != null) {
					showRetMsg(resp.retMsg);
					setViewData(resp);
				} else {
					if (resp != null) {
						showRetMsg(resp.retMsg);
					} else {
						ToastUtil
								.showMsg(getString(R.string.load_lovetalk_error));
					}
				}
				// Reached on both outcomes, so the loading dialog opened in onExecuteStart always
				// closes.
				dismissLoadingDialog();
			}

			@Override
			public void onNetErrorListner() {
				ToastUtil.showMsg(getString(R.string.net_error));
				dismissLoadingDialog();
			}
		}, PreferencesUtils.getUserInfo().custToken, mFeedId);
	}

	private void replyFeed(String content) {
		// Closes the input before sending, so it is hidden while the request runs.
		mLoveTalkReplyViewBuilder.dismiss();
		FeedReply reply = new FeedReply();
		reply.loveFeedId = String.valueOf(mFeedId);
		// Converts emoji into ubb text before sending, matching the ubb2utf conversion used for
		// display.
		reply.content = EmojiUtil.utf2ubb(this, content);
		LoveFundRpcService.addFeedReply(new OnRpcListner<Response>() {

			@Override
			public void onExecuteStart() {
				showLoadingDialog();
			}

			@Override
			public void onExecuteFinish(Response resp) {
				if (resp != null && "000000".equals(resp.retCode)) {
					showRetMsg(resp.retMsg);
					// Tells the launching screen that the feed changed, so it can refresh when
					// this activity returns.
					setResult(Activity.RESULT_OK);
					refreshData();
				} else {
					if (resp != null) {
						showRetMsg(resp.retMsg);
					} else {
						ToastUtil
								.showMsg(getString(R.string.reply_lovetalk_error));
					}
				}
				dismissLoadingDialog();
			}

			@Override
			public void onNetErrorListner() {
				ToastUtil.showMsg(getString(R.string.net_error));
				dismissLoadingDialog();
			}
		}, PreferencesUtils.getUserInfo().custToken, reply);
	}

	private void removeFeed() {
		LoveFundRpcService.removeImgFeed(new OnRpcListner<Response>() {

			@Override
			public void onExecuteStart() {
				showLoadingDialog();
			}

			@Override
			public void onExecuteFinish(Response resp) {
				if (resp != null && "000000".equals(resp.retCode)) {
					showRetMsg(resp.retMsg);
					setResult(Activity.RESULT_OK);
					// The feed no longer exists, so the screen closes instead of reloading.
					finish();
				} else {
					if (resp != null) {
						showRetMsg(resp.retMsg);
					} else {
						ToastUtil
								.showMsg(getString(R.string.remove_lovefeed_error));
					}
				}
				dismissLoadingDialog();
			}

			@Override
			public void onNetErrorListner() {
				ToastUtil.showMsg(getString(R.string.net_error));
				dismissLoadingDialog();
			}
		}, PreferencesUtils.getUserInfo().custToken, mFeedId);
	}

	/**
	 * Same flow as replyFeed. On success it marks the result and reloads the detail, so the reply
	 * list and its count come from the server.
	 */
	private void removeFeedReply(final int replyId) {
		LoveFundRpcService.removeFeedReply(new OnRpcListner<Response>() {

			@Override
			public void onExecuteStart() {
				showLoadingDialog();
			}

			@Override
			public void onExecuteFinish(Response resp) {
				if (resp != null && "000000".equals(resp.retCode)) {
					showRetMsg(resp.retMsg);
					setResult(Activity.RESULT_OK);
					refreshData();
				} else {
					if (resp != null) {
						showRetMsg(resp.retMsg);
					} else {
						ToastUtil
								.showMsg(getString(R.string.remove_lovefeed_reply_error));
					}
				}
				dismissLoadingDialog();
			}

			@Override
			public void onNetErrorListner() {
				ToastUtil.showMsg(getString(R.string.net_error));
				dismissLoadingDialog();
			}
		}, PreferencesUtils.getUserInfo().custToken, replyId);
	}

	/**
	 * A new dialog is built on every tap. Confirm starts removeFeed and relies on finish() on
	 * success to take the screen away.
	 */
	private void showRemoveFeedAlertDialog() {
		mRemoveFeedAlertDialog = MiratiaAlertDialog.newInstance();
		mRemoveFeedAlertDialog.setMsg(getString(R.string.remove_lovetalk_info));
		mRemoveFeedAlertDialog
				.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
					@Override
					public void onClickConfirm() {
						removeFeed();
					}

					@Override
					public void onClickCancle() {
						mRemoveFeedAlertDialog.dismiss();
					}
				});
		mRemoveFeedAlertDialog.show(getSupportFragmentManager(),
				"MiratiaAlertDialog");
	}

	/**
	 * Called from the reply adapter through OnRemoveReply. The reply id is captured for the
	 * confirm handler.
	 */
	private void showRemoveFeedReplyAlertDialog(final int replyId) {
		mRemoveFeedReplyAlertDialog = MiratiaAlertDialog.newInstance();
		// Uses the same message text as the feed removal dialog.
		mRemoveFeedReplyAlertDialog
				.setMsg(getString(R.string.remove_lovetalk_info));
		mRemoveFeedReplyAlertDialog
				.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
					@Override
					public void onClickConfirm() {
						// Dismisses itself before the RPC, so only the loading dialog stays on
						// screen.
						mRemoveFeedReplyAlertDialog.dismiss();
						removeFeedReply(replyId);
					}

					@Override
					public void onClickCancle() {
						mRemoveFeedReplyAlertDialog.dismiss();
					}
				});
		// Both removal dialogs share this fragment tag.
		mRemoveFeedReplyAlertDialog.show(getSupportFragmentManager(),
				"MiratiaAlertDialog");
	}

}
