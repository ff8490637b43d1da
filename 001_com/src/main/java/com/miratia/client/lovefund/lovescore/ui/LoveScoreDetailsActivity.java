/*
 * Shows a user's love-score points records on two tabs, income and expenditure, each held by its
 * own list fragment inside one container. Both fragments are added once and then shown or hidden,
 * and a tab click also slides the indicator and recolors the tab labels. Data comes from a
 * points-detail RPC keyed by the stored customer token and a type; the response goes only to the
 * fragment whose type matches the request. onCreate must run initViewData before the first
 * request, because that is where the user info is loaded.
 */
package com.miratia.client.lovefund.lovescore.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.UserPointsDetailResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovescore.ui.fragment.LoveScoreDetailsFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.LotteryRpcService.LotteryRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

/**
 * 
 * 爱心积分收支明细
 *
 */
public class LoveScoreDetailsActivity extends LoveFundBaseActivity implements View.OnClickListener {

	private View imgBack;// 返回按钮
	private MiratiaTextView textViewTabIncome, textViewTabExpend;
	private ImageView tabIndicator;
	private LoveScoreDetailsFragment incomeScoreFragment, expendScoreFragment;
	/**
	 * Type codes passed both to the fragments and to the RPC; the fragment reports its own type
	 * back when it asks for a reload.
	 */
	public static final int TYPE_INCOME = 1, TYPE_EXPEND = 2;
	/**
	 * Fragment tags, used to find existing fragments again after the activity is recreated, so
	 * duplicates are not added.
	 */
	private static final String INCOMEFRAGMENT = "incomeScoreFragment", EXPENDRAGMENT = "expendScoreFragment";

	private UserInfo mUserInfo;

	public static Intent newIntent() {
		Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
				LoveScoreDetailsActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lovescore_details);
		StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
		initExtraData();
		initViews();
		initViewData();
		// Only the income list is loaded at start; expenditure data is requested the first time
		// its tab is clicked.
		requestScoreDetails(TYPE_INCOME);
	}

	@Override
	protected void initExtraData() {
	}

	@Override
	protected void initViews() {
		imgBack = $(R.id.imgBack);
		imgBack.setOnClickListener(this);
		textViewTabIncome = (MiratiaTextView) $(R.id.tab_textview_1);
		textViewTabIncome.setOnClickListener(this);
		textViewTabExpend = (MiratiaTextView) $(R.id.tab_textview_2);
		textViewTabExpend.setOnClickListener(this);
		tabIndicator = (ImageView) $(R.id.tab_indicator);
		initFragments();
	}

	@Override
	protected void initViewData() {
		super.initViewData();
		textViewTabIncome.setText("收入");
		textViewTabExpend.setText("支出");
		mUserInfo = PreferencesUtils.getUserInfo();
	}

	@Override
	public void onClick(View v) {
		if (v == imgBack) {
			onBackPressed();
		} else if (v == textViewTabIncome) {
			showIncomeFragment(getSupportFragmentManager());
			float indicatorOriginX = tabIndicator.getX();
			// The gap is the distance from the indicator's current x to the tapped tab's x, so the
			// animation ends with the indicator under that tab.
			float gap = textViewTabIncome.getX() - indicatorOriginX;
			indicatorAnim(indicatorOriginX, gap);
			chageTabState(textViewTabIncome);
		} else if (v == textViewTabExpend) {
			showExpendFragment(getSupportFragmentManager());
			float indicatorOriginX = tabIndicator.getX();
			float gap = textViewTabExpend.getX() - indicatorOriginX;
			indicatorAnim(indicatorOriginX, gap);
			chageTabState(textViewTabExpend);
			// Every click on the expenditure tab issues a new request, even if its list already
			// holds data.
			requestScoreDetails(TYPE_EXPEND);
		}
	}

	/**
	 * Animates translationX from originXPoint to originXPoint + gap over 300 ms. Example:
	 * indicator at x 0 and expenditure tab at x 540 gives translationX 0 to 540. getX includes the
	 * layout left, so the end point lines up with the tab only when the indicator's left is 0.
	 */
	private void indicatorAnim(float originXPoint, float gap) {
		ObjectAnimator inicatorAmin = ObjectAnimator.ofFloat(tabIndicator, "translationX", originXPoint,
				originXPoint + gap);
		inicatorAmin.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		inicatorAmin.setDuration(300);
		inicatorAmin.start();
	}

	/**
	 * The chosen tab turns pink and the other turns black; any other view leaves both colors as
	 * they are.
	 */
	private void chageTabState(View changeView) {
		if (changeView == textViewTabIncome) {
			textViewTabIncome.setTextColor(getResources().getColor(R.color.primary_pink));
			textViewTabExpend.setTextColor(getResources().getColor(R.color.black));
		} else if (changeView == textViewTabExpend) {
			textViewTabIncome.setTextColor(getResources().getColor(R.color.black));
			textViewTabExpend.setTextColor(getResources().getColor(R.color.primary_pink));
		}

	}

	private void initFragments() {
		FragmentManager manager = getSupportFragmentManager();
		if (manager != null) {
			// After recreation the fragment manager may already hold the fragments, so they are
			// looked up by tag before new ones are made.
			incomeScoreFragment = (LoveScoreDetailsFragment) manager.findFragmentByTag(INCOMEFRAGMENT);
			if (incomeScoreFragment == null) {
				incomeScoreFragment = LoveScoreDetailsFragment.newInstance(TYPE_INCOME);
			}
			expendScoreFragment = (LoveScoreDetailsFragment) manager.findFragmentByTag(EXPENDRAGMENT);
			if (expendScoreFragment == null) {
				expendScoreFragment = LoveScoreDetailsFragment.newInstance(TYPE_EXPEND);
			}
			// Each fragment is added only if it is not already attached, and
			// commitAllowingStateLoss keeps the commit from throwing after state has been saved.
			if (!incomeScoreFragment.isAdded()) {
				FragmentTransaction transaction = manager.beginTransaction();
				transaction.add(R.id.layoutScoreDetailsContainer, incomeScoreFragment, INCOMEFRAGMENT);
				transaction.commitAllowingStateLoss();
			}
			if (!expendScoreFragment.isAdded()) {
				FragmentTransaction transaction = manager.beginTransaction();
				transaction.add(R.id.layoutScoreDetailsContainer, expendScoreFragment, EXPENDRAGMENT);
				transaction.commitAllowingStateLoss();
			}
			// Income is the visible tab by default; the expenditure fragment is added but hidden.
			showIncomeFragment(manager);
		}
	}

	/**
	 * The show and the hide are committed as two separate transactions; the expenditure version
	 * below does the opposite pair.
	 */
	private void showIncomeFragment(FragmentManager manager) {
		if (manager != null) {
			FragmentTransaction tran1 = manager.beginTransaction();
			tran1.show(incomeScoreFragment);
			tran1.commitAllowingStateLoss();
			FragmentTransaction tran2 = manager.beginTransaction();
			tran2.hide(expendScoreFragment);
			tran2.commitAllowingStateLoss();
		}
	}

	private void showExpendFragment(FragmentManager manager) {
		if (manager != null) {
			FragmentTransaction tran1 = manager.beginTransaction();
			tran1.show(expendScoreFragment);
			tran1.commitAllowingStateLoss();
			FragmentTransaction tran2 = manager.beginTransaction();
			tran2.hide(incomeScoreFragment);
			tran2.commitAllowingStateLoss();
		}
	}

	/**
	 * Acts on both fragments, whichever tab is visible, so a spinner left on the hidden list is
	 * also cleared.
	 */
	public void dismissRefreshView() {
		if (incomeScoreFragment != null) {
			incomeScoreFragment.dismissRefreshView();
		}
		if (expendScoreFragment != null) {
			expendScoreFragment.dismissRefreshView();
		}
	}

	public void showRefreshView() {
		if (incomeScoreFragment != null) {
			incomeScoreFragment.showRefreshView();
		}
		if (expendScoreFragment != null) {
			expendScoreFragment.showRefreshView();
		}
	}

	/**
	 * 爱心积分明细
	 * 
	 * @param currentFragmentType
	 */
	public void requestScoreDetails(final int currentFragmentType) {
		// mUserInfo must already be set by initViewData. With an empty token no request is sent,
		// so no spinner appears and no data changes.
		String custToken = mUserInfo.getCustToken();
		if (!StringUtils.isEmpty(custToken)) {
			LotteryRpcService.queryUserPointsDetail(new OnRpcListner<UserPointsDetailResp>() {
				@Override
				public void onExecuteStart() {
					LoveScoreDetailsActivity.this.showRefreshView();
				}

				@Override
				public void onExecuteFinish(UserPointsDetailResp resp) {
					// A response counts as success only when it is present, has a record list, and
					// its retCode equals this code; anything else shows a toast.
					if (resp != null && resp.pointsRecList != null && "000000".equals(resp.retCode)) {
						// The type captured at request time picks the target, so a reply goes to
						// one list only, and only if that fragment is still attached.
						if (incomeScoreFragment != null && incomeScoreFragment.isAdded() && currentFragmentType == TYPE_INCOME) {
							incomeScoreFragment.refreshData(resp.pointsRecList);
						}
						if (expendScoreFragment != null && expendScoreFragment.isAdded() && currentFragmentType == TYPE_EXPEND) {
							expendScoreFragment.refreshData(resp.pointsRecList);
						}
					} else {
						if (resp != null) {
							ToastUtil.showMsg(resp.retMsg);
						} else {
							ToastUtil.showMsg(getString(R.string.server_error));
						}
					}
					// The spinner is cleared after both success and failure; a network error below
					// clears it without showing any message.
					LoveScoreDetailsActivity.this.dismissRefreshView();
				}

				@Override
				public void onNetErrorListner() {
					LoveScoreDetailsActivity.this.dismissRefreshView();
				}
			}, custToken, currentFragmentType);
		}
	}
}
