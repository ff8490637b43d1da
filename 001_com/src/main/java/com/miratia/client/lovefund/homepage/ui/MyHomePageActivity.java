package com.miratia.client.lovefund.homepage.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.LoveFundInfo;
import com.miratia.app.ifinance.share.resp.MessageNoticeResp;
import com.miratia.app.ifinance.share.resp.UserPointsInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.parentfund.homepage.beans.VoiceResultBean;
import com.miratia.client.lovefund.lovefund.utls.LoveFundUtils;
import com.miratia.client.lovefund.lovescore.ui.LoveScoreActivity;
import com.miratia.client.lovefund.message.ui.MessageActivity;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thbeans.api.ResponseDao;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THOperationBottomDialog;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.permission.AfterPermissionGranted;
import com.miratia.client.thlaunchercomui.api.permission.PermissionUtils;
import com.miratia.client.thlaunchercomui.api.userinfomationdialog.UserAvatarSwitchDialogHelper;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.messageRpcService.MessageRpcService;
import com.miratia.client.thrpcservice.api.net.UploadFileTask;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.cache.CacheUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the personal home page: avatar, nickname, background, bound duration, points and unread
 * messages. Avatar changes go through camera or gallery, then crop, then upload.
 */
public class MyHomePageActivity extends LoveFundBaseActivity implements View.OnClickListener, PermissionUtils.PermissionCallbacks
{
	private View layoutMyPortrait;  //头像布局
	private View layoutMyNickName;  //昵称布局

	private RoundImageView imgMyPortrait;
	private MiratiaTextView textViewMyNickName;
	private LoveFundInfo loveFundInfo;
	private ImageView loveBGImageView;
	private MiratiaTextView textViewStartTime;
	private MiratiaTextView textViewDuration;
	private View layoutMyScore;
	private View layoutMyMessage;
	private MiratiaTextView textViewScore;
	private MiratiaTextView textViewAccelarate;
	private MiratiaTextView textViewMessage;
	private ImageView imgEdit;

	private UserAvatarSwitchDialogHelper mChangeUserImageDialog;
	private UserInfo mUserInfo;

	public static Intent newIntent(LoveFundInfo loveFundInfo)
	{
		Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), MyHomePageActivity.class);
		// The extra key must match the one read in initViewData.
		intent.putExtra("loveFundInfo", loveFundInfo);
		return intent;
	}

	//返回时交给调用方的结果数据
	private Intent resultBundle;
	private ImageView imgBack;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// This must stay before setContentView, because the view setup started from there reads
		// the customer token from mUserInfo.
		mUserInfo = PreferencesUtils.getUserInfo();

		EventBusUtils.register(this);

		setContentView(R.layout.activity_myhomepage);

		StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

		initData();
	}

	/**
	 * setContentView in onCreate calls this hook, so views are bound and loveFundInfo is read from
	 * the intent before initData runs. setLoveDate depends on that order and returns early while
	 * loveFundInfo is still null.
	 */
	@Override public void onContentChanged()
	{
		super.onContentChanged();
		initViews();
		initViewData();
	}

	@Override protected void onDestroy()
	{
		super.onDestroy();
		EventBusUtils.unregister(this);
	}

	@Override public void initViews()
	{

		imgBack = (ImageView) $(R.id.imgBack);
		imgBack.setOnClickListener(this);

		layoutMyPortrait = $(R.id.layout_portrait);
		layoutMyNickName = $(R.id.layoutMyNickName);
		layoutMyScore = $(R.id.layoutMyScore);
		layoutMyScore.setOnClickListener(this);

		textViewAccelarate = (MiratiaTextView) $(R.id.textViewAccelarate); // 加速
		layoutMyMessage = $(R.id.layoutMyMessage);
		layoutMyMessage.setOnClickListener(this);

		loveBGImageView = (ImageView) $(R.id.imageview_bg);

		imgMyPortrait = (RoundImageView) $(R.id.imgMyPortrait);
		imgMyPortrait.setOnClickListener(this);
		textViewMyNickName = (MiratiaTextView) $(R.id.textViewMyNickName);
		textViewMyNickName.setOnClickListener(this);
		imgEdit = (ImageView) $(R.id.editImageView);
		imgEdit.setOnClickListener(this);

		textViewScore = (MiratiaTextView) $(R.id.textViewScore);          //积分总额
		textViewMessage = (MiratiaTextView) $(R.id.textViewMessage);      //消息数目

		textViewMessage = (MiratiaTextView) $(R.id.textViewMessage);
		textViewStartTime = (MiratiaTextView) $(R.id.textViewStartTime);
		textViewDuration = (MiratiaTextView) $(R.id.textViewDuration);

		/**
		 * 实例化头像切换Dialog
		 */
		mChangeUserImageDialog = new UserAvatarSwitchDialogHelper(this);
		mChangeUserImageDialog.setAvatarSwitchDialogListener(new UserAvatarSwitchDialogHelper.AvatarSwitchDialogListner()
		{
			@Override public void onOperationItemListener(THOperationBottomDialog dialog, THOperationBottomDialog.OperationItem operationItem)
			{
				MyHomePageActivity.this.onDialogItemSelected(dialog, operationItem);
			}

			@Override public void onDismiss()
			{

			}
		});
	}
	public void initData()
	{
		// Without a logged-in user the screen closes. finish() does not return early, so the view
		// setup already done in setContentView still ran.
		if (mUserInfo != null && mUserInfo.isHasLogin())
		{
			setUserPortrait();//头像
			setName();//显示昵称
			setLoveBG();
			setLoveDate();
		}
		else
		{
			finish();
		}

	}

	@Override protected void initViewData()
	{
		super.initViewData();

		loveFundInfo = (LoveFundInfo) getIntent().getSerializableExtra("loveFundInfo");
		loadScoreAndMultiple();
		getUnreadMsg();

	}

	/**
	 * A result is returned only when something changed on this screen. The extras
	 * "extra_boolean_message" and "extra_boolean_portrait" tell the caller what to refresh.
	 */
	@Override public void onBackPressedSupport()
	{
		if (resultBundle != null)
		{
			setResult(RESULT_OK, resultBundle);
		}

		super.onBackPressedSupport();
	}

	@Override protected void onStart()
	{
		super.onStart();

		// This runs on every start. The helper always exists here because initViews created it
		// during setContentView in onCreate.
		mChangeUserImageDialog.reSetDialogCallBack(this);
	}

	@Override public void onClick(View view)
	{
		if (view == imgBack)
		{
			onBackPressed();
		}

		else if (view == imgMyPortrait)
		{
			if (mChangeUserImageDialog != null)
				mChangeUserImageDialog.showDialog(MyHomePageActivity.this);
		}
		else if (view == textViewMyNickName || view == imgEdit)
		{
			//跳转个人资料
			UserLoginSkipInterface.toUserLoginBundle("18706008", 4, ContextCompat.getColor(this, R.color.primary_pink));
		}
		else if (view == layoutMyScore)
		{
			skipToMyScore();
		}
		else if (view == layoutMyMessage)
		{
			skipToMyMessage();
		}
	}


	private void skipToMyScore()
	{
		MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		Intent intent = LoveScoreActivity.newIntent(loveFundInfo);

		context.startActivityForResult(getActivityApplication(), intent, 0x6d);
	}

	private void skipToMyMessage()
	{
		getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), MessageActivity.newIntent());

		// The unread label is hidden as soon as the message list is opened, without waiting for
		// that screen to return.
		textViewMessage.setVisibility(View.INVISIBLE);

		// The result intent is created lazily and shared with the avatar upload, so both flags can
		// come back together.
		if (resultBundle == null)
			resultBundle = new Intent();
		resultBundle.putExtra("extra_boolean_message", true);
	}

	private void setUserPortrait()
	{

		if (!TextUtils.isEmpty(mUserInfo.getHeaderUrl()))
		{
			ImageLoaderProvider.getInstance().getImageLoader().displayImage(mUserInfo.getHeaderUrl(), imgMyPortrait, ImageLoaderProvider
					.getInstance()
					.getmLoadAvatarImgOptions());
		}
		else
		{
			imgMyPortrait.setImageResource(R.drawable.user_default_avatar);
		}

	}

	/**
	 * 显示昵称
	 * 取值规则：
	 * 1、取昵称；
	 * 2、如无，则取客户姓名；
	 * 3、如无，则取脱敏后的手机号；
	 * 4、如无，则显示修改昵称提示；
	 */
	private void setName()
	{
		String nickname = mUserInfo.getNickName();
		if (StringUtils.isEmpty(nickname))
		{
			nickname = mUserInfo.getCustName();
		}
		if (StringUtils.isEmpty(nickname))
		{
			nickname = StringUtils.getInsensitivityPhone(mUserInfo.getMobileNo());
		}

		nickname = StringUtils.isEmpty(nickname) ? getString(R.string.lovefund_homepage_update_nickname) : nickname;
		textViewMyNickName.setText(nickname);

	}

	private void setLoveBG() {
		String loveBG = mUserInfo.getLoveBG();
		if (StringUtils.isEmpty(loveBG)) {
			loveBGImageView.setImageResource(R.drawable.love_bg_default);
		} else {
			ImageLoaderProvider.getInstance().getImageLoader().displayImage(loveBG, loveBGImageView, ImageLoaderProvider.getInstance().getmLoadLoveBGImgOptions());
		}

	}

	private void setLoveDate() {
		if (null == loveFundInfo) { //避免空指针异常
			return;
		}

		String startTime = mUserInfo.getLoveStart();
		if (TextUtils.isEmpty(startTime)) {
			textViewStartTime.setVisibility(View.INVISIBLE);
			textViewDuration.setText(getString(R.string.lovefund_homepage_why_single));
		} else {
			String duration = loveFundInfo.getBindTime();
			// When bindTime is empty, both text views keep whatever the layout set.
			if (!StringUtils.isEmpty(duration)) {
				String prefixStr = getString(R.string.lovefund_homepage_love_together);
				int prefixLength = prefixStr.length();
				// Only the day count is styled. With a 5-character prefix and duration "120", the
				// span covers indexes 5 to 8, and the trailing "天" keeps the default style.
				SpannableString spannableString = new SpannableString(prefixStr + duration + "天");
				spannableString.setSpan(new TextAppearanceSpan(this, R.style.textview_myhomepage_datetime), prefixLength, prefixLength + duration.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				textViewDuration.setText(spannableString, TextView.BufferType.SPANNABLE);
				String fmStartTime = LoveFundUtils.getStartDateForHomepage(startTime);
				textViewStartTime.setText(fmStartTime);
			}
		}
	}

	/**
	 * The annotation value 6 has to match the request code passed to requestPermissions below. It
	 * is a permission request code and is separate from activity-result code 6 used for the
	 * gallery pick.
	 */
	@AfterPermissionGranted(6) private void takePhotoTask()
	{
		if (!PermissionUtils.hasPermissions(this, "android.permission.CAMERA"))
		{
			PermissionUtils.requestPermissions(this, this, false, getString(R.string.open_camerapermission_request), 6,
					"android.permission.CAMERA");

		}
		else
		{
			// 激活照相机
			if (mChangeUserImageDialog != null)
				mChangeUserImageDialog.toTakePhoto();
		}
	}

	@Override public void onPermissionsGranted(int requestCode, List<String> perms)
	{

	}

	@Override public void onPermissionsDenied(int requestCode, List<String> perms)
	{
		PermissionUtils.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.request_camera_permission_go_setting), perms);
	}

	@Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding the result lets PermissionUtils invoke onPermissionsGranted or
		// onPermissionsDenied on this activity.
		PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

	}

	/**
	 * Avatar flow: code 5 (camera temp file) or 6 (picked image URI) leads to a crop started with
	 * code 7. Code 7 reads the cropped file and uploads it. Code 0xc returns from the nickname
	 * screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			if (requestCode == 5) {

				if (mChangeUserImageDialog != null) {
					File tempFile = mChangeUserImageDialog.getTempFile();
					if (tempFile != null) {
						// Both sides of the crop are 400 pixels, and the aspect extras fix it to a
						// 1:1 square.
						startPhotoZoom(Uri.fromFile(tempFile), 400);
					}
				}
			} else if (requestCode == 6) {
				if (data != null) {
					startPhotoZoom(data.getData(), 400);
				}
			} else if (requestCode == 7) {

				if (CacheUtils.getInstance().getPhotoUri() != null) {
					File file = new File(CacheUtils.getInstance().getPhotoUri().getPath());
					// An existing but empty file means the crop produced no image, so it is
					// reported as not found instead of being uploaded.
					if (file.exists() && file.length() > 0) {
						setPicToView(file);
					} else {
						ToastUtil.showMsg(getString(R.string.update_portrait_error_file_not_found));
					}
				}

			}
			else if (requestCode == 0xc)//来自"我的昵称"返回
			{
				// The nickname is saved to preferences and shown right away.
				String nickname = data.getStringExtra("nickName");
				mUserInfo.setNickName(nickname);
				PreferencesUtils.saveUserInfo(mUserInfo);
				setName();
				//刷新积分
				loadScoreAndMultiple();
			}
		}

	}

	/**
	 * 裁剪图片
	 */
	private void startPhotoZoom(Uri uri, int width) {

		if (uri == null) {
			return;
		}
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", width);
		intent.putExtra("outputY", width);
		// With return-data off, the crop is written to the "output" URI rather than returned in
		// the intent. The code 7 branch reads that same URI from CacheUtils.
		intent.putExtra("return-data", false);
		intent.putExtra("scale", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		intent.putExtra("noFaceDetection", true);

		//裁剪后保存至文件中
		Uri cacheUri =
				CacheUtils.getInstance().getPhotoUri();
		intent.putExtra("output", cacheUri);
		setActivityType(2);
		startActivityForResult(intent, 7);

	}

	/**
	 * 上传裁剪之后的头像图片
	 */
	private void setPicToView(File phtoFile) {


		try {
			UploadFileTask.PostDataStruct pds = new UploadFileTask.PostDataStruct();
			pds.fileKey = "headerFile";
			pds.filePath = phtoFile.getAbsolutePath();
			pds.postDataStructEnum = UploadFileTask.PostDataStruct.PostDataStructEnum.PIC;
			pds.url = SLBUrl.getUploadAvartarUrl();
			//上传头像图片时需要携带Cookie信息到服务器
			pds.needCookie = true;

			pds.token = mUserInfo.custToken;
			UploadFileTask.getInstance().execute(pds, new UploadFileTask().new UploadFileSubscriber()
			{

				@Override protected void onUploadCompleted(ResponseDao<String> result)
				{

					// Only HTTP state 200 is parsed. Any other state shows the generic upload
					// error.
					if (result.getState() == 200)
					{
						try
						{
							String content = result.getT();

							JSONObject jsonObject = new JSONObject(content);
							VoiceResultBean bean = new VoiceResultBean();

							// Keys missing from the response leave the bean's defaults in place.
							// Success requires "success" to be true and a non-empty
							// payload.headerUrl.
							if (jsonObject.has("success"))
								bean.setSuccess(jsonObject.getBoolean("success"));

							if (jsonObject.has("payload"))
							{
								JSONObject object = jsonObject.getJSONObject("payload");

								if (object.has("headerUrl"))
									bean.setPayload(object.getString("headerUrl"));
							}
							if (jsonObject.has("retCode"))
								bean.setRetCode(jsonObject.getInt("retCode"));

							if (jsonObject.has("retMsg"))
								bean.setRetMsg(jsonObject.getString("retMsg"));

							if (bean.isSuccess() && !TextUtils.isEmpty(bean.getPayload()))
							{

								ImageLoaderProvider.getInstance().getImageLoader().displayImage(bean.getPayload(), imgMyPortrait, ImageLoaderProvider
										.getInstance()
										.getmLoadAvatarImgOptions());

								ToastUtil.showMsg(getString(R.string.success_upload_file));

								if (StringUtils.isEmpty(mUserInfo.getHeaderUrl()))
								{
									//上传头像后及奖励
									updateUserPointAfterUploadHeader();
								}
								// The new URL is persisted so that later reads of the user info
								// show the uploaded avatar.
								mUserInfo.setHeaderUrl(bean.getPayload());
								PreferencesUtils.saveUserInfo(mUserInfo);
								setUserPortrait();

								//有头像
								if (resultBundle == null)
									resultBundle = new Intent();
								resultBundle.putExtra("extra_boolean_portrait", true);
							}
							else
							{
								ToastUtil.showMsg(bean.getRetMsg() == null ? getString(R.string.error_update_file) : bean.getRetMsg());
							}

						}
						catch (JSONException e)
						{
							e.printStackTrace();
							ToastUtil.showMsg(getString(R.string.error_update_file));
						}
					}

					else
					{
						ToastUtil.showMsg(getString(R.string.error_update_file));
					}

				}

				@Override protected void onUploadError()
				{
					ToastUtil.showMsg(getString(R.string.error_update_file));
					dismissLoadingDialog();
				}
			});

		}
		catch (Exception e)
		{
			e.printStackTrace();
			ToastUtil.showMsg(getString(R.string.update_portrait_error_file_not_found));
		}

	}

	//获取未读消息
	private void getUnreadMsg()
	{

		String token = mUserInfo.getCustToken();
		MessageRpcService.getLoveFundMsgUnReadNum(token, new OnRpcListner()
		{
			@Override public void onExecuteStart()
			{

			}

			@Override public void onExecuteFinish(Object result)
			{

				MessageNoticeResp resp = (MessageNoticeResp) result;
				// "000000" is the success code this screen checks on every RPC response. A count
				// of 0 leaves the layout text unchanged.
				if (resp != null && "000000".equals(resp.retCode))
				{
					int unreadnum = resp.getTotalUnRead();
					if (unreadnum > 0)
					{
						textViewMessage.setText(unreadnum + getString(R.string.new_msg_num));
					}
				}


			}

			@Override public void onNetErrorListner()
			{

			}
		});
	}

	/**
	 * 获取积分和倍数
	 */
	public void loadScoreAndMultiple()
	{
		String token = mUserInfo.getCustToken();
		// Without a token no points query is made, so the score views keep their layout values.
		if (StringUtils.isEmpty(token))
			return;

		LotteryRpcService.queryUserPointsInfo(new OnRpcListner<UserPointsInfoResp>()
		{
			@Override public void onExecuteStart()
			{

			}

			@Override public void onExecuteFinish(UserPointsInfoResp resp)
			{
				if (resp != null && "000000".equals(resp.retCode) && !StringUtils.isEmpty(resp.totalPoints))
				{

					textViewScore.setText(resp.totalPoints);
					Double multiple = resp.multiple;
					// The value goes through String.valueOf so the BigDecimal compare sees the
					// decimal text, not binary double noise. For example, a multiple of 1.5 leaves
					// 0.5 and shows the accelerate label, while 1.0 leaves 0 and hides it.
					BigDecimal subtract = new BigDecimal(String.valueOf(multiple)).subtract(new BigDecimal(String.valueOf(1)));
					if (subtract.compareTo(new BigDecimal(0)) > 0)
					{
						textViewAccelarate.setVisibility(View.VISIBLE);
					}
					else
					{
						textViewAccelarate.setVisibility(View.INVISIBLE);
					}

				}
			}

			@Override public void onNetErrorListner()
			{

			}
		}, token);
	}

	/**
	 * 上传头像后及奖励
	 */
	private void updateUserPointAfterUploadHeader()
	{
		LotteryRpcService.updateUserPointAfterUploadAvatar(mUserInfo.getCustToken(), new OnRpcListner()
		{
			@Override public void onExecuteStart()
			{

			}

			@Override public void onExecuteFinish(Object result)
			{
				Response response = (Response) result;
				if (response != null && "000000".equals(response.retCode))
				{
					// The points total is reloaded after the reward, so the new total is shown.
					loadScoreAndMultiple();
				}
			}

			@Override public void onNetErrorListner()
			{

			}
		});
	}

	/**
	 * 用户信息变更后刷新昵称
	 */
	@Subscribe(threadMode = ThreadMode.MAIN) public void handleEventBusEvent(EventBusUtils.CommonEvent event)
	{
		if (event.id == 0x3f0)
		{
			// The user is reloaded from UserManager rather than from preferences, and only the
			// nickname is redrawn.
			mUserInfo = UserManager.getInstance().getUserInfo();
			setName();
		}
	}

	/**
	 * Handles an item selected in the avatar switch dialog, see {@link UserAvatarSwitchDialogHelper}
	 */
	public void onDialogItemSelected(ThBaseDialogFragment dialog, THOperationBottomDialog.OperationItem operationItem)
	{

		if (operationItem != null)
		{
			switch (operationItem.getItemId())
			{
				// The camera (item 1) goes through the permission check first. The gallery (item
				// 2) is opened directly.
				case 1:
				{
					takePhotoTask();
				}
				break;

				case 2:
				{
					if (mChangeUserImageDialog != null)
						mChangeUserImageDialog.toPickPhoto();
				}
				break;

			}
		}
	}

}
