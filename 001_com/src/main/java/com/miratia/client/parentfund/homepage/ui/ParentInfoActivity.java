/*
 * Shows the linked parent's portrait and nickname over a background image, an invite-or-unbind
 * button, and a paged, pull-to-refresh list of FilialMessage items loaded over RPC. Launch data
 * from newIntent is read in initExtraData before setContentView, because setContentView triggers
 * onContentChanged, which binds the views and calls initViewData, which uses those fields. Paging
 * state (currentPage, loadingRegard, loadRegardFinish, regardRequestId) is shared by the
 * first-page reload, bottom-scroll loading and pull-to-refresh. Bind pushes, share pushes and a
 * successful unbind create resultBundle, which is returned as RESULT_OK when the user presses
 * back.
 */
package com.miratia.client.parentfund.homepage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.filial.FilialMessage;
import com.miratia.app.ifinance.share.resp.FilialHomeInfoResp;
import com.miratia.app.ifinance.share.resp.FilialMessageResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.homepage.adapter.FilialMessageAdapter;
import com.miratia.client.parentfund.homepage.widget.ItemDivider;
import com.miratia.client.parentfund.utils.BlurUtils;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.OnRecyclerViewRefreshOnBottomListner;
import com.miratia.client.thlaunchercomui.api.recyclerview.MiratiaVerticalRecyclerView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ParentInfoActivity extends ParentFundBaseActivity implements View.OnClickListener, FilialMessageAdapter.OnItemClickListener, OnAlertDialogClickListner,
		THRefreshLayout.OnRefreshListener, OnRecyclerViewRefreshOnBottomListner
{
	/**
	 * Bundle keys written by newIntent and read back in initExtraData; both sides must use the
	 * same constants.
	 */
	private static final String PARENT_HEADER_URL = "parent_header_url";
	private static final String PARENT_NICKNAME = "parent_nickname";
	private FilialMessageAdapter adapter;
	private MiratiaVerticalRecyclerView recyclerView;

	private ImageView imgBack;
	private RoundImageView imgMyPortrait;
	private MiratiaTextView nicknameTextView;

	private MiratiaTextView invitationButton;

	private ImageView lovefundBGImageView;
	private ImageView imgMyPortraitMark;
	private MiratiaTextView actionbarTitleTextView;

	private THRefreshLayout swipeRefreshLayout;

	/**
	 * A page shorter than pageSize is treated as the last page; currentPage is the 1-based page
	 * number the next message request asks for.
	 */
	private int pageSize = 10;
	private int currentPage = 1;
	/**
	 * loadingRegard blocks overlapping message requests, and loadRegardFinish stops further
	 * bottom-scroll loads once a short page has arrived.
	 */
	private boolean loadingRegard = false;
	private boolean loadRegardFinish = false;
	private boolean loadingParentInfo = false;
	/**
	 * Incremented for every message request so a callback can tell whether it still belongs to the
	 * newest request.
	 */
	private int regardRequestId = 0;

	private UserInfo mUserInfo;
	private PushMessage loadingPushMessage;

	private MiratiaAlertDialog shareDialog;
	private MiratiaAlertDialog bindDialog;
	/**
	 * Stays null until a bind push or a successful unbind; when non-null it is passed back to the
	 * caller as the activity result.
	 */
	private Intent resultBundle;

	private String parentHeadUrl = "";
	private String parentNickName = "";
	private String parentFundCode = "";

	/**
	 * Empty fallback used when a successful response carries a null message list, so the paging
	 * code can still read size().
	 */
	private List<FilialMessage> messagesNull = new ArrayList<FilialMessage>(0);

	public static Intent newIntent()
	{
		return newIntent(new Bundle());
	}

	public static Intent newIntent(Bundle bundle)
	{
		return newIntent(bundle, "", "");
	}

	/**
	 * Null arguments become empty strings before they are stored, so initExtraData never reads a
	 * null header URL or nickname; everything goes into one bundle under the "data" extra.
	 */
	public static Intent newIntent(Bundle bundle, String nickName, String headerUrl)
	{
		Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ParentInfoActivity.class);

		if (null == bundle)
		{
			bundle = new Bundle();
		}

		headerUrl = null == headerUrl ? "" : headerUrl;
		nickName = null == nickName ? "" : nickName;
		bundle.putString(PARENT_HEADER_URL, headerUrl);
		bundle.putString(PARENT_NICKNAME, nickName);
		intent.putExtra("data", bundle);
		return intent;
	}

	@Override
	protected void initExtraData()
	{
		super.initExtraData();
		mUserInfo = PreferencesUtils.getUserInfo();
		parentFundCode = TradeInfoManager.getParentfundCode();

		Intent intent = getIntent();
		if (intent != null)
		{
			Bundle bundle = intent.getBundleExtra("data");
			if (bundle != null)
			{
				parentHeadUrl = bundle.getString(PARENT_HEADER_URL, "");
				parentNickName = bundle.getString(PARENT_NICKNAME, "");
				Serializable data = bundle.getSerializable("extra_pushmessage");
				if (data != null && data instanceof PushMessage)
				{
					loadingPushMessage = (PushMessage) data;
				}
				else
				{
					loadingPushMessage = PushMessage.getNotInstance();
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since that call leads to initViewData reading mUserInfo,
		// parentNickName and parentHeadUrl.
		initExtraData();

		this.setContentView(R.layout.activity_parent_info);
		StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
		EventBusUtils.post(1018);
	}

	@Override
	public void onContentChanged()
	{
		super.onContentChanged();

		imgBack = (ImageView) $(R.id.imgBack);
		imgBack.setOnClickListener(this);

		lovefundBGImageView = (ImageView) this.$(R.id.lovefundBGImageView);
		actionbarTitleTextView = (MiratiaTextView) this.$(R.id.actionbarTitleTextView);

		imgMyPortrait = (RoundImageView) $(R.id.imgMyPortrait);
		imgMyPortraitMark = (ImageView) this.$(R.id.imgMyPortraitMark);

		nicknameTextView = (MiratiaTextView) this.$(R.id.nicknameTextView);
		invitationButton = (MiratiaTextView) this.$(R.id.invitationButton);

		invitationButton.setOnClickListener(this);
		swipeRefreshLayout = (THRefreshLayout) this.$(R.id.swipeRefreshLayout);
		swipeRefreshLayout.setOnRefreshListener(this);
		recyclerView = (MiratiaVerticalRecyclerView) this.$(R.id.recyclerView);

		initViewData();
	}

	@Override
	protected void initViewData()
	{
		super.initViewData();

		actionbarTitleTextView.setText(R.string.parentfund_parent_info_label);
		$(R.id.editImageView).setVisibility(View.GONE);

		imgMyPortraitMark.setImageResource(R.drawable.shape_ring_white);

		setParentName(parentNickName);
		setUserPortrait(parentHeadUrl);
		setBGImage(mUserInfo.getFilialBG());

		setButton(mUserInfo.getParentId());
		swipeRefreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
		recyclerView.setRefreshOnBottom(true);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setRefreshLayout(swipeRefreshLayout);
		recyclerView.setOnRecyclerViewRefreshOnBottomListner(this);
		adapter = new FilialMessageAdapter(this);
		adapter.setItemClickListener(this);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new ItemDivider(this, R.drawable.recycle_divider));

		reQueryRegardDatas();
		// 如果本地显示id没有数据，就是去默认接口查询
		if (StringUtils.isEmpty(parentNickName) || StringUtils.isEmpty(parentHeadUrl))
		{
			queryParentInfo();
		}
	}

	/**
	 * Handles a push message passed in at launch only once the window has focus, so the dialog has
	 * a window to appear on; the field is then nulled so later focus changes do not show the
	 * dialog again.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && loadingPushMessage != null && !loadingPushMessage.isNotInstance())
		{
			if ("FilialFund".equals(loadingPushMessage.getMoudleName())
					&& "Bind".equals(loadingPushMessage.getMoudleEvent()))
			{
				// The bind event means a parent is now linked, so the button switches to its
				// unbind label before the server is queried again.
				invitationButton.setText(R.string.parent_fund_button_unbind);
				showBindDialog(loadingPushMessage);
				if (null == resultBundle)
				{
					resultBundle = new Intent();
				}
			}
			loadingPushMessage = null;
		}
	}

	@Override
	public void onBackPressedSupport()
	{
		if (null != resultBundle)
		{
			this.setResult(RESULT_OK, resultBundle);
		}
		super.onBackPressedSupport();
	}

	/**
	 * Reloads both the first message page and the parent header; when the user is not logged in it
	 * only stops the refresh spinner, so pull-to-refresh cannot stay spinning.
	 */
	private void queryAll()
	{
		if (!mUserInfo.isHasLogin())
		{
			showLoading(false);
			return;
		}
		reQueryRegardDatas();
		queryParentInfo();
	}

	private void setBGImage(String urlBlurBG)
	{
		if (!TextUtils.isEmpty(urlBlurBG))
		{
			BlurUtils.getInstance().loadBlurImg(lovefundBGImageView, urlBlurBG, 20);
		}
		else
		{
			lovefundBGImageView.setImageResource(R.drawable.parentfund_bg_default);
		}
	}

	private void reQueryRegardDatas()
	{
		// Clearing loadingRegard lets a new first-page request start even while an older one is
		// still pending; regardRequestId then makes the older callback drop its result.
		currentPage = 1;
		loadingRegard = false;
		loadRegardFinish = false;
		queryFilialMessages();
	}

	private void queryParentInfo()
	{
		// Set in onExecuteStart and cleared in both callbacks, so overlapping header queries are
		// dropped.
		if (loadingParentInfo)
		{
			return;
		}

		String token = mUserInfo.getCustToken();
		if (StringUtils.isEmpty(token))
		{
			ToastUtil.showMsg(getString(R.string.notification_login));
			return;
		}
		ParentFundRpcService.queryHomeHeaderInfo(new OnRpcListner<FilialHomeInfoResp>()
		{

			@Override
			public void onExecuteStart()
			{
				loadingParentInfo = true;
			}

			@Override
			public void onExecuteFinish(FilialHomeInfoResp response)
			{
				loadingParentInfo = false;
				if (response != null && "000000".equals(response.retCode) && response.filialHomeInfo != null)
				{
					parentHeadUrl = response.filialHomeInfo.getParentHeader();
					// Stored user info is re-read before the parent id is changed, so fields saved
					// elsewhere since this screen loaded are not overwritten with the older copy.
					mUserInfo = PreferencesUtils.getUserInfo();
					mUserInfo.setParentId(response.filialHomeInfo.parentId);
					PreferencesUtils.saveUserInfo(mUserInfo);
					parentNickName = response.filialHomeInfo.getParentName();
					setUserPortrait(parentHeadUrl);
					setParentName(parentNickName);
					// Uses the parent id from the response, not from mUserInfo, though both hold
					// the same value at this point.
					setButton(response.filialHomeInfo.parentId);
				}
			}

			@Override
			public void onNetErrorListner()
			{
				loadingParentInfo = false;
			}
		}, token, parentFundCode);
	}

	private void setParentName(String name)
	{
		name = StringUtils.isEmpty(name) ? getString(R.string.parent_nickname_default) : name;
		nicknameTextView.setText(name);
	}

	/**
	 * An empty parent id means no parent is linked, so the button offers an invitation; otherwise
	 * it offers unbinding, which onClick mirrors through mUserInfo.getParentId().
	 */
	private void setButton(String parentId)
	{
		if (StringUtils.isEmpty(parentId))
		{
			invitationButton.setText(R.string.parent_fund_button_invation);
		}
		else
		{
			invitationButton.setText(R.string.parent_fund_button_unbind);
		}
	}

	@Override
	public boolean refreshWhenReceivePush(PushMessage pushMessage)
	{
		if (pushMessage.isNotInstance())
		{
			return true;
		}

		if ("FilialFund".equals(pushMessage.getMoudleName())
				&& "Bind".equals(pushMessage.getMoudleEvent()))
		{

			showBindDialog(pushMessage);
			if (null == resultBundle)
			{
				resultBundle = new Intent();
			}
			return true;
		}
		else if ("FilialShare".equals(pushMessage.getMoudleName()))
		{
			String events = pushMessage.getMoudleEvent();
			if ("LikeOnePlan".equals(events) || "LikePlanList".equals(events)
					|| "LikeDeposit".equals(events) || "LikePhoto".equals(events)
					|| "LikeTips".equals(events))
			{
				showShareDialog(pushMessage);
				return true;
			}
		}

		return super.refreshWhenReceivePush(pushMessage);
	}

	private void showBindDialog(PushMessage pushMessage)
	{
		String content = pushMessage.getContent();
		content = null == content ? "" : content;
		// The dialog is kept in a field so its confirm handler can dismiss it before reloading the
		// screen data; cancel does nothing.
		bindDialog = showNotificatioinDialog(new OnAlertDialogClickListner()
		{

			@Override
			public void onClickConfirm()
			{
				if (bindDialog != null)
				{
					bindDialog.dismiss();
				}
				queryAll();
			}

			@Override
			public void onClickCancle()
			{
			}
		}, pushMessage.getTitle(), content);
	}

	private void showShareDialog(PushMessage pushMessage)
	{
		String content = pushMessage.getContent();
		content = null == content ? "" : content;
		shareDialog = showNotificatioinDialog(new OnAlertDialogClickListner()
		{

			@Override
			public void onClickConfirm()
			{
				if (shareDialog != null)
				{
					shareDialog.dismiss();
				}
				queryAll();
			}

			@Override
			public void onClickCancle()
			{
			}
		}, pushMessage.getTitle(), content);
	}

	/**
	 * Builds a non-cancelable alert with only a confirm label set, shows it only when a
	 * FragmentManager is available, and returns it so callers can dismiss it later.
	 */
	public MiratiaAlertDialog showNotificatioinDialog(OnAlertDialogClickListner event, String title, String content)
	{
		MiratiaAlertDialog notificationFragment = new MiratiaAlertDialog();
		if (notificationFragment.isShow())
		{
			notificationFragment.dismiss();
		}

		notificationFragment.setCannable(false);
		notificationFragment.setContent(title, content);
		notificationFragment.setShowButton(false, true);
		notificationFragment.setConfirmText(getString(R.string.confirm));
		notificationFragment.setOnAlertDialogClickListner(event);
		FragmentManager fm = getSupportFragmentManager();
		if (null != fm)
		{
			notificationFragment.show(fm, "notificationFragment");
		}

		return notificationFragment;
	}

	/**
	 * 查询留言消息
	 */
	private void queryFilialMessages()
	{
		// Once the last page has arrived, a bottom-scroll or refresh call only stops the spinner;
		// reQueryRegardDatas clears this flag to allow a new first page.
		if (loadRegardFinish)
		{
			showLoading(false);
			return;
		}

		if (loadingRegard)
		{
			return;
		}

		String token = mUserInfo.getCustToken();
		if (StringUtils.isEmpty(token))
		{
			showLoading(false);
			ToastUtil.showMsg(getString(R.string.notification_login));
			return;
		}
		// Only the latest message request may update the list; older responses are ignored.
		final int requestId = ++regardRequestId;
		ParentFundRpcService.queryFilialMessages(new OnRpcListner<FilialMessageResp>()
		{

			@Override
			public void onExecuteStart()
			{
				showLoading(true);
				loadingRegard = true;
			}

			@Override
			public void onExecuteFinish(FilialMessageResp response)
			{
				// A stale callback returns before it touches loadingRegard or the spinner, because
				// those now belong to the newer request.
				if (requestId != regardRequestId)
				{
					return;
				}
				loadingRegard = false;
				showLoading(false);
				if (response != null && "000000".equals(response.retCode))
				{

					List<FilialMessage> items = response.filialMessageList;
					items = items == null ? messagesNull : items;
					int size = items.size();

					// Only the first page clears the adapter and decides whether the list is
					// shown, so later pages are appended.
					if (currentPage == 1)
					{
						adapter.reset();
						showNotification(size == 0);
					}

					// With pageSize 10, a full page of 10 moves currentPage from 1 to 2 and leaves
					// more loading enabled; a page of 7 marks loading finished and leaves
					// currentPage unchanged.
					if (size < pageSize)
					{
						loadRegardFinish = true;
						adapter.setLoadFinish(true);
					}
					else
					{
						loadRegardFinish = false;
						adapter.setLoadFinish(false);
						currentPage++;
					}

					adapter.addDatas(items);
					adapter.notifyDataSetChanged();
				}
				else if (response != null && !StringUtils.isEmpty(response.retMsg))
				{
					ToastUtil.showMsg(response.retMsg);
				}
				else
				{
					ToastUtil.showMsg(getString(R.string.net_error));
				}
			}

			@Override
			public void onNetErrorListner()
			{
				if (requestId != regardRequestId)
				{
					return;
				}
				loadingRegard = false;
				showLoading(false);
				ToastUtil.showMsg(getString(R.string.net_error));
				// A failed first page passes true to showNotification, which hides the list just
				// as an empty first page does.
				if (currentPage == 1)
				{
					showNotification(true);
				}
			}
		}, mUserInfo.getCustToken(), currentPage, pageSize);
	}

	/**
	 * A true argument makes the list INVISIBLE and false makes it VISIBLE; callers pass true when
	 * the first page is empty or failed.
	 */
	private void showNotification(boolean hasData)
	{
		recyclerView.setVisibility(hasData ? View.INVISIBLE : View.VISIBLE);
	}

	private void showLoading(boolean loading)
	{
		// Guarded because showLoading can be called before onContentChanged has bound the refresh
		// layout.
		if (swipeRefreshLayout != null)
		{
			swipeRefreshLayout.setRefreshing(loading);
		}
	}

	private void setUserPortrait(String urlPortrait)
	{
		if (!TextUtils.isEmpty(urlPortrait))
			ImageLoaderProvider.getInstance().getImageLoader()
					.displayImage(urlPortrait, imgMyPortrait,
							ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
		else
			imgMyPortrait.setImageResource(R.drawable.user_default_avatar);
	}

	@Override
	public void onClick(View v)
	{
		// The invite branch reads the cached parent id, which queryParentInfo and a successful
		// unbind both keep up to date.
		if (v == imgBack)
		{
			onBackPressed();
		}
		else if (v == invitationButton)
		{
			if (StringUtils.isEmpty(mUserInfo.getParentId()))
			{
				// The invitation page URL carries the value from H5DESUtils as its secret query
				// parameter and opens in the H5 container.
				String secret = H5DESUtils.encrytorParentFundShareUrl();
				String shareUrl = SLBUrl.PARENTFUND_INVITATION_URL + "?secret=" + secret;
				H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), shareUrl, getString(R.string.invite_parent_title));
			}
			else
			{
				showUnbindDialog();
			}
		}
	}

	private MiratiaAlertDialog unbindDialog;

	public void showUnbindDialog()
	{
		unbindDialog = new MiratiaAlertDialog();
		if (unbindDialog.isShow())
		{
			unbindDialog.dismiss();
		}
		unbindDialog.setCannable(false);
		unbindDialog.setContent(null, getString(R.string.parentfund_unbind_content));
		unbindDialog.setShowButton(true, true);
		unbindDialog.setConfirmText(getString(R.string.parentfund_unbind));
		unbindDialog.setCancleText(getString(R.string.cancel));
		unbindDialog.setOnAlertDialogClickListner(this);
		unbindDialog.show(getSupportFragmentManager(), "unbindDialog");
	}

	@Override
	public void onClickConfirm()
	{
		if (unbindDialog.isShow())
		{
			unbindDialog.dismiss();
		}

		ParentFundRpcService.unBind(new OnRpcListner<Response>()
		{
			@Override
			public void onExecuteStart()
			{
				showLoading(true);
			}

			@Override
			public void onExecuteFinish(Response response)
			{
				showLoading(false);
				if (response != null && "000000".equals(response.retCode))
				{
					ToastUtil.showMsg(getString(R.string.parent_fund_unbind_success));
					// On success the local header, stored parent id and button are all cleared,
					// leaving the screen as if no parent was ever linked; resultBundle tells the
					// caller that the binding changed.
					parentHeadUrl = "";
					parentNickName = "";

					mUserInfo = PreferencesUtils.getUserInfo();
					mUserInfo.setParentId("");
					PreferencesUtils.saveUserInfo(mUserInfo);

					setUserPortrait(parentHeadUrl);
					setParentName(parentNickName);
					invitationButton.setText(R.string.parent_fund_button_invation);

					if (null == resultBundle)
					{
						resultBundle = new Intent();
					}
				}
				else if (response != null && !StringUtils.isEmpty(response.retMsg))
				{
					ToastUtil.showMsg(response.retMsg);
				}
				else
				{
					ToastUtil.showMsg(getString(R.string.net_error));
				}
			}

			@Override
			public void onNetErrorListner()
			{
				showLoading(false);
				ToastUtil.showMsg(getString(R.string.net_error));
			}
		}, mUserInfo.getCustToken());
	}

	@Override
	public void onClickCancle()
	{
		if (unbindDialog.isShow())
		{
			unbindDialog.dismiss();
		}
	}

	@Override
	public void onRefresh()
	{
		queryAll();
	}

	@Override
	public void onItemClick(int position)
	{
		// The selected message is handed to the navigation manager, which chooses the target page
		// from its content.
		FilialMessage notificationData = adapter.getItem(position);
		H5AndNativeSkipManager.getInstance().skipFromParentFundMessage(notificationData);
	}

	@Override
	public void onRefreshBottomListner()
	{
		// currentPage was already advanced by the last full page, so this requests the next one;
		// the loading and finished flags stop repeats.
		queryFilialMessages();
	}
}
