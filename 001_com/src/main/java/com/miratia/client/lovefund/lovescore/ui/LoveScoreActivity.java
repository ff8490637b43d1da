/*
 * Shows the logged-in user's love-score page: a header with avatar, name, background, latest day
 * earning, total points and bonus percentage, above a list of points rules. Setting the content
 * view triggers view setup, the earning text from the intent's fund info, and two independent
 * RPCs, one for the rules and one for the user's points and multiple. Each RPC stores half of the
 * data for the worked example line, and whichever succeeds second builds it. initData then fills
 * in the user details, or closes the page when no logged-in user is stored.
 */
package com.miratia.client.lovefund.lovescore.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.lottery.PointsRule;
import com.miratia.app.ifinance.share.love.LoveFundInfo;
import com.miratia.app.ifinance.share.resp.PointsRuleResp;
import com.miratia.app.ifinance.share.resp.UserPointsInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovescore.adapter.LoveScoreRuleListAdapter;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.math.BigDecimal;
import java.util.List;

public class LoveScoreActivity extends LoveFundBaseActivity implements View.OnClickListener {

	private ImageView imgBack;
	private MiratiaTextView textViewMyNickName;
	private RoundImageView imgMyPortrait;
	private MiratiaTextView textViewProfit;
	private MiratiaTextView textViewMyScore;
	private ImageView loveBGImageView;
	private MiratiaTextView textViewAccelerate;
	private MiratiaTextView textViewExample;
	private ListView listView;
	private View layoutNameAndArrow;
	private View layoutTodayProfit;
	private View layoutHeader;

	private LoveScoreRuleListAdapter mAdapter;

	private UserInfo mUserInfo;
	/**
	 * Raw multiple from the points RPC. scoreMutipleString holds its bonus part as a percentage,
	 * and together with exampleString and exampleScore from the first rule it feeds
	 * createExampleString.
	 */
	private Double scoreMutiple;
	/**
	 * Stays empty until the points RPC succeeds. The non-empty checks before createExampleString
	 * rely on this and on exampleString also starting empty.
	 */
	private String scoreMutipleString = "";
	private String exampleString = "";
	private int exampleScore;

	private LoveFundInfo loveFundInfo;

	/**
	 * Builds the launch intent with the application context and stores the fund info as a
	 * serializable extra, under the key that initViewData reads back.
	 */
	public static Intent newIntent(LoveFundInfo loveFundInfo) {
		Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
				LoveScoreActivity.class);
		intent.putExtra("loveFundInfo", loveFundInfo);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUserInfo = PreferencesUtils.getUserInfo();
		// setContentView calls onContentChanged, so the views, the earning text and both RPCs are
		// set up here: after mUserInfo is loaded above and before initData runs.
		setContentView(R.layout.activity_lovescore);
		StatusBarCompat.setStatusBarColor(LoveScoreActivity.this,
				ContextCompat.getColor(LoveScoreActivity.this, R.color.white));
		initData();
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		initViews();
		initViewData();
		// The two requests run independently and may finish in either order. Each callback checks
		// whether the other half of the example data has arrived.
		loadScoreRuleInfo();
		loadScoreAndMultiple();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void initViews() {
		imgBack = (ImageView) $(R.id.imgBack);
		imgBack.setOnClickListener(this);
		// The header is inflated on its own and added as a list header, so it scrolls together
		// with the rule rows.
		layoutHeader = LayoutInflater.from(this).inflate(R.layout.header_lovescore, null);
		loveBGImageView = (ImageView) layoutHeader.findViewById(R.id.imageview_bg);
		imgMyPortrait = (RoundImageView) layoutHeader.findViewById(R.id.imgMyPortrait);
		textViewMyNickName = (MiratiaTextView) layoutHeader.findViewById(R.id.textViewMyNickName);
		textViewProfit = (MiratiaTextView) layoutHeader.findViewById(R.id.textViewProfit);
		textViewMyScore = (MiratiaTextView) layoutHeader.findViewById(R.id.textViewMyScore);
		textViewAccelerate = (MiratiaTextView) layoutHeader.findViewById(R.id.textViewAccelerate);
		textViewExample = (MiratiaTextView) layoutHeader.findViewById(R.id.textViewExample);
		layoutTodayProfit = layoutHeader.findViewById(R.id.layoutTodayProfit);
		layoutTodayProfit.setOnClickListener(this);
		layoutNameAndArrow = layoutHeader.findViewById(R.id.layoutNameAndArrow);
		layoutNameAndArrow.setOnClickListener(this);
		listView = (ListView) $(R.id.scoreRuleListView);
		listView.addHeaderView(layoutHeader);
		mAdapter = new LoveScoreRuleListAdapter(this);
		listView.setAdapter(mAdapter);
	}

	@Override
	protected void initViewData() {
		super.initViewData();
		loveFundInfo = (LoveFundInfo) getIntent().getSerializableExtra("loveFundInfo");
		if (loveFundInfo != null) {
			String dayReturn = loveFundInfo.getDayReturn();
			// A missing earning is shown as 0, so the text reads as the earning label, then "0",
			// then the currency unit.
			if (TextUtils.isEmpty(dayReturn)) {
				dayReturn = "0";
			}
			textViewProfit.setText(getString(R.string.lovefund_score_latest_earning)
					+ dayReturn
					+ getString(R.string.lovefund_score_yuan));
		}
	}

	public void initData() {
		// Without a stored logged-in user, the page closes instead of filling in the header.
		if (mUserInfo != null && mUserInfo.isHasLogin()) {
			setUserPortrait();
			setName();
			setLoveBG();
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		// Clicks are matched by view identity against the three views given this listener.
		if (view == imgBack) {
			finish();
		} else if (view == layoutNameAndArrow) {
			skipToLoveScoreDetailsActivity();
		} else if (view == layoutTodayProfit) {
			H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(),SLBUrl.LOVEFUND_SCORE_URL,getString(R.string.lottery_intro));
		}
	}

	private void skipToLoveScoreDetailsActivity(){
		MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		Intent intent = LoveScoreDetailsActivity.newIntent();
		// Starts the details page through the micro application context, for the app found by that
		// id, and asks for a result with the given request code.
		microApplicationContext.startActivityForResult(microApplicationContext.findAppById("18706008"),intent,110);
	}

	private void setUserPortrait() {
		if (!TextUtils.isEmpty(mUserInfo.getHeaderUrl())) {
			ImageLoaderProvider.getInstance().getImageLoader().displayImage(
					mUserInfo.getHeaderUrl(),
					imgMyPortrait, ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
		} else {
			imgMyPortrait.setImageResource(R.drawable.user_default_avatar);
		}
	}

	private void setName() {
		// Picks the first non-empty of: nickname, customer name, the phone number passed through
		// getInsensitivityPhone. If all are empty, it falls back to the update-nickname prompt
		// string.
		String name = mUserInfo.getNickName();
		if (StringUtils.isEmpty(name)) {
			name = mUserInfo.getCustName();
		}
		if (StringUtils.isEmpty(name)) {
			name = StringUtils.getInsensitivityPhone(mUserInfo.getMobileNo());
		}
		if (StringUtils.isEmpty(name)) {
			name = getString(R.string.lovefund_homepage_update_nickname);
		}
		textViewMyNickName.setText(name);
	}

	private void setLoveBG(){
		String loveBgUrl = mUserInfo.getLoveBG();
		// An empty URL shows the bundled default background; otherwise the image loader fetches
		// the image with the background display options.
		if (StringUtils.isEmpty(loveBgUrl)) {
			loveBGImageView.setImageResource(R.drawable.love_bg_default);
		}else{
			ImageLoaderProvider.getInstance().getImageLoader().displayImage(loveBgUrl
					, loveBGImageView,ImageLoaderProvider.getInstance().getmLoadLoveBGImgOptions());
		}
	}

	public void loadScoreRuleInfo() {
		LotteryRpcService.queryAllPointsRule(new OnRpcListner<PointsRuleResp>() {
			@Override
			public void onExecuteStart() {
				showLoadingDialog();
			}

			@Override
			public void onExecuteFinish(PointsRuleResp pointsRuleResp) {
				// Only a non-null response with the success retCode is treated as data. Otherwise
				// the server message is toasted if there is one, or else a generic server error.
				if (pointsRuleResp != null && "000000".equals(pointsRuleResp.retCode)) {
					List<PointsRule> pointsRuleList = pointsRuleResp.pointsRuleList;
					if (!ListUtils.isEmpty(pointsRuleList)) {
						// The first rule supplies the tag and points used in the worked example.
						exampleString = pointsRuleList.get(0).ruleTag;
						exampleScore = pointsRuleList.get(0).rulePoints;
						if(!scoreMutipleString.isEmpty()&&!exampleString.isEmpty()){
							createExampleString();
						}
					}
					// The adapter gets the list even when it is empty or null, in which case it
					// shows no rows.
					mAdapter.setData(pointsRuleList);
				} else {
					if (pointsRuleResp != null && !StringUtils.isEmpty(pointsRuleResp.retMsg)) {
						ToastUtil.showMsg(pointsRuleResp.retMsg);
					} else {
						ToastUtil.showMsg(getString(R.string.server_error));
					}
				}
				// The dialog is dismissed after both success and error results, and also in the
				// network error callback below.
				dismissLoadingDialog();
			}

			@Override
			public void onNetErrorListner() {
				ToastUtil.showMsg(getString(R.string.net_error));
				dismissLoadingDialog();
			}
		});
	}

	public void loadScoreAndMultiple() {
		// Without a customer token the points request is not sent, so the score, multiple and
		// example stay unset.
		String custToken = mUserInfo != null ? mUserInfo.getCustToken() : null;
		if (!StringUtils.isEmpty(custToken)) {
			LotteryRpcService.queryUserPointsInfo(new OnRpcListner<UserPointsInfoResp>() {
				@Override
				public void onExecuteStart() {
					showLoadingDialog();
				}

				@Override
				public void onExecuteFinish(UserPointsInfoResp userPointsInfoResp) {
					if (userPointsInfoResp != null && "000000".equals(userPointsInfoResp.retCode)) {
						textViewMyScore.setText(userPointsInfoResp.totalPoints);
						scoreMutiple = userPointsInfoResp.multiple;
						// Going through String.valueOf makes BigDecimal parse the printed decimal
						// rather than the binary double. For example, 1.25 minus 1, times 100,
						// rounded half up gives 25, which becomes "25%".
						BigDecimal scoreMutipleDecimal = new BigDecimal(String.valueOf(scoreMutiple));
						BigDecimal scoreRateDecimal = new BigDecimal(String.valueOf(1));
						BigDecimal numberHundred = new BigDecimal(String.valueOf(100));
						scoreMutipleString = scoreMutipleDecimal.subtract(scoreRateDecimal).multiply(numberHundred)
								.setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%";
						if(!scoreMutipleString.isEmpty()&&!exampleString.isEmpty()){
							createExampleString();
						}
						// The percentage is shown whether or not the example could be built yet.
						textViewAccelerate.setText(scoreMutipleString);
					} else {
						if (userPointsInfoResp != null && !StringUtils.isEmpty(userPointsInfoResp.retMsg)) {
							ToastUtil.showMsg(userPointsInfoResp.retMsg);
						} else {
							ToastUtil.showMsg(getString(R.string.server_error));
						}
					}
					dismissLoadingDialog();
				}

				@Override
				public void onNetErrorListner() {
					ToastUtil.showMsg(getString(R.string.net_error));
					dismissLoadingDialog();
				}
			}, custToken);
		}
	}

	private void createExampleString(){
		String exampleString1 = exampleString+"会获得恩爱值";
		BigDecimal exampleScoreDecimal = new BigDecimal(String.valueOf(exampleScore));
		BigDecimal scoreMutipleDecimal0 = new BigDecimal(String.valueOf(scoreMutiple));
		// Builds the formula from the points and the multiple: for rulePoints 10 and multiple 1.25
		// it gives "10X(1+25%)=12.50", the product rounded half up to two places.
		String exampleString2 = String.valueOf(exampleScore)+"X(1+"+scoreMutipleString+")="
				+exampleScoreDecimal.multiply(scoreMutipleDecimal0).setScale(2,BigDecimal.ROUND_HALF_UP).toString();
		// The tag sentence and the formula are joined into one styled text, with the pink colour
		// passed to buildColorSpanText.
		CharSequence content = TextStyleConvertUtils.buildColorSpanText(exampleString1,exampleString2,
				ContextCompat.getColor(LoveScoreActivity.this, R.color.primary_pink));
		textViewExample.setText(content);
	}
}
