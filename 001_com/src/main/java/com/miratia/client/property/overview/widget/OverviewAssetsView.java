/*
 * Renders a card that shows either a sign-in prompt or a total-assets header, plus four product
 * rows whose text depends on each row's hold flag. setData() stores the last data and draws it.
 * The hidden-amounts state is kept in the preference "key_assets_is_hidden": the eye icon flips
 * and saves it, then posts event 1084. Every instance attached to a window receives that event in
 * onEvent(), rereads the preference and redraws from its stored data. Clicks on the icons and rows
 * log an analytics event and, if a listener is set, forward to it.
 */
package com.miratia.client.property.overview.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.local.home.AssetsCardItemData;
import com.miratia.app.local.home.AssetsHeaderData;
import com.miratia.client.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverviewAssetsView extends LinearLayout {
	@BindView(R2.id.assets_overview_container)
	LinearLayout mAssetsContainer;
	@BindView(R2.id.auth_tip_tv)
	MiratiaTextView mAuthTipTv;
	@BindView(R2.id.title_container)
	RelativeLayout mTitleContainer;
	@BindView(R2.id.title_tv)
	MiratiaTextView mTitleTv;
	@BindView(R2.id.total_assets_tv)
	MiratiaTextView mTotalAssetsTv;
	@BindView(R2.id.latest_profit_tv)
	MiratiaTextView mLatestProfitTv;
	@BindView(R2.id.total_profit_tv)
	MiratiaTextView mTotalProfitTv;

	@BindView(R2.id.container_1)
	RelativeLayout mContainer1;
	@BindView(R2.id.name_tv_1)
	MiratiaTextView mNameTv1;
	@BindView(R2.id.name_tv_2)
	MiratiaTextView mNameTv2;
	@BindView(R2.id.name_tv_3)
	MiratiaTextView mNameTv3;
	@BindView(R2.id.container_4)
	RelativeLayout mContainer4;
	@BindView(R2.id.name_tv_4)
	MiratiaTextView mNameTv4;
	@BindView(R2.id.des_tv_1)
	MiratiaTextView mDesTv1;
	@BindView(R2.id.value_tv_1)
	MiratiaTextView mValueTv1;
	@BindView(R2.id.value_tv_2)
	MiratiaTextView mValueTv2;
	@BindView(R2.id.value_tv_3)
	MiratiaTextView mValueTv3;
	@BindView(R2.id.value_tv_4)
	MiratiaTextView mValueTv4;
	@BindView(R2.id.container_2)
	RelativeLayout mContainer2;
	@BindView(R2.id.des_tv_2)
	MiratiaTextView mDesTv2;
	@BindView(R2.id.eye_iv)
	MiratiaImageView mEyeIv;
	@BindView(R2.id.info_iv)
	MiratiaImageView mInfoIv;
	@BindView(R2.id.check_all_tv)
	MiratiaTextView mCheckAlltv;
	@BindView(R2.id.auth_btn)
	MiratiaTextView mAuthBtn;
	@BindView(R2.id.container_3)
	RelativeLayout mContainer3;
	@BindView(R2.id.des_tv_3)
	MiratiaTextView mDesTv3;
	@BindView(R2.id.des_tv_4)
	MiratiaTextView mDesTv4;
	/**
	 * Mirrors the stored preference; while true, amounts are drawn as "****" instead of real
	 * values.
	 */
	private boolean isAssetsHidden;

	@BindString(R.string.no_data)
	String mNoData;
	/**
	 * Last non-null data passed to setData(); onEvent() redraws from it and does nothing further
	 * while it is still null.
	 */
	private AssetsHeaderData mData;

	public OverviewAssetsView(Context context) {
		this(context, null);
	}

	public OverviewAssetsView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OverviewAssetsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The layout is inflated into this view before binding, because ButterKnife.bind looks the
		// fields up among these child views.
		inflate(context, com.miratia.client.property.app.R.layout.view_overview_assets, this);
		ButterKnife.bind(this, this);
		setBackgroundResource(com.miratia.client.property.app.R.drawable.bg_property_card);
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		mAuthTipTv.getPaint().setFakeBoldText(true);
		mTitleTv.getPaint().setFakeBoldText(true);
		mNameTv1.getPaint().setFakeBoldText(true);
		mNameTv2.getPaint().setFakeBoldText(true);
		mNameTv3.getPaint().setFakeBoldText(true);
		mNameTv4.getPaint().setFakeBoldText(true);
		//init current eye state and display
		isAssetsHidden = PreferencesUtils.getBoolean(context, "key_assets_is_hidden");
		// Only the icon is set here; amounts are not drawn until setData() supplies data.
		setEyeState();

		//所有埋点区域使用事件曝光
		UserEventAnalysis.onExposureEvent(getContext(), mEyeIv, "clk_my_asset_close");
		UserEventAnalysis.onExposureEvent(getContext(), mInfoIv, "clk_my_asset_explain");
		UserEventAnalysis.onExposureEvent(getContext(), mContainer1, "clk_my_asset_wallet");
		UserEventAnalysis.onExposureEvent(getContext(), mContainer2, "clk_my_asset_fixed");
		UserEventAnalysis.onExposureEvent(getContext(), mContainer3, "clk_my_asset_fixedplus");
		UserEventAnalysis.onExposureEvent(getContext(), mContainer4, "clk_my_asset_stock");
		UserEventAnalysis.onExposureEvent(getContext(), mCheckAlltv, "clk_my_asset_all_hold");
	}

	/**
	 * Text for the explanation dialog; when empty, the info icon is hidden and onInfoClick() shows
	 * nothing.
	 */
	private String mAssetsDes;

	public void setData(AssetsHeaderData data, String assetsDes) {
		// Null data is ignored, leaving mData and the current texts as they were.
		if (data == null)
			return;
		mData = data;
		mAssetsDes = assetsDes;
		//是否登陆
		if (!CheckAuthHelper.getInstance().isAuth()) {
			// not auth
			//set tip usage
			if (data.totalAssetsItem != null && data.totalAssetsItem.data != null
					&& !StringUtils.isEmpty(data.totalAssetsItem.data.secondaryTitle))
				mAuthTipTv.setText(StringUtils.replaceErrorEscapeNull(data.totalAssetsItem.data.secondaryTitle));
			else
				mAuthTipTv.setText(com.miratia.client.property.app.R.string.overview_un_auth_tip_text);
			// Signed out, the title and total rows are hidden and only the prompt and sign-in
			// button show, but the four product rows below are still filled.
			mAuthTipTv.setVisibility(View.VISIBLE);
			mAuthBtn.setVisibility(View.VISIBLE);
			mTitleContainer.setVisibility(View.GONE);
			mAssetsContainer.setVisibility(View.GONE);
		} else {
			mAuthTipTv.setVisibility(View.GONE);
			mAuthBtn.setVisibility(View.GONE);
			mTitleContainer.setVisibility(View.VISIBLE);
			mAssetsContainer.setVisibility(View.VISIBLE);
			mInfoIv.setVisibility(StringUtils.isEmpty(mAssetsDes) ? View.GONE : View.VISIBLE);
			setTotalAssetsData(data.totalAssetsItem);
		}
		// Runs in both auth states; setItem reads item.data directly, so each of the four items
		// must be non-null.
		setItem(data.walletItem, mValueTv1, mDesTv1);
		setItem(data.fixItem, mValueTv2, mDesTv2);
		setItem(data.fixPlusItem, mValueTv3, mDesTv3);
		setItem(data.stockItem, mValueTv4, mDesTv4);

	}

	/**
	 * When hidden, all three totals become "****" whatever data holds. Otherwise, if data,
	 * data.data or extAttributes is null, the views keep their earlier text; an empty value shows
	 * mNoData, and the two income values are passed through getColorStringByNumValue with 1.
	 */
	private void setTotalAssetsData(AssetsCardItemData data) {
		if (isAssetsHidden) {
			mTotalAssetsTv.setText("****");
			mLatestProfitTv.setText("****");
			mTotalProfitTv.setText("****");
		} else {
			if (data != null && data.data != null && data.data.extAttributes != null) {
				mTotalAssetsTv.setText(StringUtils.isEmpty(data.data.extAttributes.get("totalAsset")) ? mNoData : data.data.extAttributes.get("totalAsset"));
				mLatestProfitTv.setText(StringUtils.isEmpty(data.data.extAttributes.get("latestIncome")) ? mNoData : TextStyleConvertUtils.getColorStringByNumValue(data.data.extAttributes.get("latestIncome"), 1));
				mTotalProfitTv.setText(StringUtils.isEmpty(data.data.extAttributes.get("totalIncome")) ? mNoData : TextStyleConvertUtils.getColorStringByNumValue(data.data.extAttributes.get("totalIncome"), 1));
			}
		}
	}

	/**
	 * Fills one product row: v1 gets the recent income, v2 the amount or description. A row counts
	 * as held only when extAttributes "flag" is exactly "1". For example, flag "1", latestIncome
	 * "12.5" and totalAsset "300" while not hidden give v1 the coloured "12.5" and v2 "300" in
	 * text_secondary.
	 */
	private void setItem(AssetsCardItemData item, MiratiaTextView v1, MiratiaTextView v2) {
		// held when flag is "1"
		boolean isHold = item.data != null && item.data.extAttributes != null &&
				!StringUtils.isEmpty(item.data.extAttributes.get("flag")) && "1".equals(item.data.extAttributes.get("flag"));
		if (isHold) {
			v2.setTextColor(ContextCompat.getColor(getContext(), com.miratia.client.property.app.R.color.text_secondary));
			// Masking applies only to held rows; hidden held rows show "****" in both views.
			if (!isAssetsHidden) {
				v1.setText(item.data != null && item.data.extAttributes != null &&
						!StringUtils.isEmpty(item.data.extAttributes.get("latestIncome"))
						? TextStyleConvertUtils.getColorStringByNumValue(item.data.extAttributes.get("latestIncome"), 1)
						: "");
				v2.setText(item.data != null && item.data.extAttributes != null &&
						!StringUtils.isEmpty(item.data.extAttributes.get("totalAsset")) ? item.data.extAttributes.get("totalAsset") : "");
			} else {
				v1.setText("****");
				v2.setText("****");
			}
		} else {
			// Rows that are not held show secondaryTitle in the lighter colour even while amounts
			// are hidden, and v1 is cleared.
			v2.setTextColor(ContextCompat.getColor(getContext(), com.miratia.client.property.app.R.color.text_secondary_light));
			v2.setText(item.data == null ? "" : item.data.secondaryTitle);
			v1.setText("");
		}
	}

	private void setEyeState() {
		mEyeIv.setImageResource(isAssetsHidden ? com.miratia.client.property.app.R.drawable.ic_eye_close : com.miratia.client.property.app.R.drawable.ic_eye_open);
	}


	/**
	 * May be null; each click handler logs its analytics event first and forwards only when a
	 * listener is set.
	 */
	private OnOverviewAssetsListener mListener;

	public interface OnOverviewAssetsListener {
		void onHYBClick();

		void onGSClick();

		void onGSPlusClick();

		void onGPClick();

		void onAllHoldClick();
	}

	public void setOnOverviewAssetsListener(OnOverviewAssetsListener l) {
		this.mListener = l;
	}

	@OnClick(R2.id.auth_btn)
	public void onAuth() {
		// The result is not used; the card switches out of sign-in mode only when setData() is
		// called again.
		CheckAuthHelper.getInstance().isAuth(true);
	}

	@OnClick(R2.id.eye_iv)
	public void onEyeClick() {
		// The analytics event is logged only when going from shown to hidden.
		if (!isAssetsHidden)
			UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_asset_close");
		isAssetsHidden = !isAssetsHidden;
		// Saved before posting so every receiver, this view included, reads the new value in
		// onEvent(); this view does not redraw itself here.
		PreferencesUtils.putBoolean(getContext(), "key_assets_is_hidden", isAssetsHidden);
		EventBusUtils.post(1084);
	}

	@OnClick(R2.id.info_iv)
	public void onInfoClick() {
		UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_asset_explain");
		// The dialog opens only when hosted in a FragmentActivity and a description exists;
		// otherwise the click only logs.
		if (getContext() instanceof FragmentActivity && !StringUtils.isEmpty(mAssetsDes))
			ThAlertDialogHelper.build((FragmentActivity) getContext())
					.title(getContext().getString(com.miratia.client.property.app.R.string.assets_introduce))
					.content(mAssetsDes)
					.showCancel(false)
					.confirmText(getContext().getString(com.miratia.client.property.app.R.string.ok))
					.autoDismissOnConfirm(true)
					.create()
					.show();
	}

	/**
	 * Each row container maps to one listener callback: container 1 to onHYBClick, 2 to onGSClick,
	 * 3 to onGSPlusClick, 4 to onGPClick.
	 */
	@OnClick(R2.id.container_1)
	public void onContainer1Click() {
		UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_asset_wallet");
		if (mListener != null) {
			mListener.onHYBClick();
		}
	}

	@OnClick(R2.id.container_2)
	public void onContainer2Click() {
		UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_asset_fixed");
		if (mListener != null) {
			mListener.onGSClick();
		}
	}

	@OnClick(R2.id.container_3)
	public void onContainer3Click() {
		UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_asset_fixedplus");
		if (mListener != null) {
			mListener.onGSPlusClick();
		}
	}

	@OnClick(R2.id.container_4)
	public void onContainer4Click() {
		UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_asset_stock");
		if (mListener != null) {
			mListener.onGPClick();
		}
	}

	@OnClick(R2.id.check_all_tv)
	public void onCheckAllClick() {
		UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_asset_all_hold");
		if (mListener != null) {
			mListener.onAllHoldClick();
		}
	}


	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registration follows window attachment, so a detached instance receives no 1084 events.
		EventBusUtils.register(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBusUtils.unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(EventBusUtils.CommonEvent event) {
		// Only event 1084 is handled; other ids are ignored.
		if (event.id == 1084) {
			// Rereads the preference instead of flipping the field, so every instance ends in the
			// stored state whichever one was clicked.
			isAssetsHidden = PreferencesUtils.getBoolean(getContext(), "key_assets_is_hidden");
			setEyeState();
			// no data set yet
			if (mData == null)
				return;
			// Redraws only the parts that depend on masking; auth-related visibility and the info
			// icon keep what setData() last set.
			setTotalAssetsData(mData.totalAssetsItem);
			setItem(mData.walletItem, mValueTv1, mDesTv1);
			setItem(mData.fixItem, mValueTv2, mDesTv2);
			setItem(mData.fixPlusItem, mValueTv3, mDesTv3);
			setItem(mData.stockItem, mValueTv4, mDesTv4);
		}
	}


}
