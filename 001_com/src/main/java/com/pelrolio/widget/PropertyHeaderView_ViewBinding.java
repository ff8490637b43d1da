/*
 * Fills every PropertyHeaderView field from the source view and gives the risk badge and the
 * user-info layout debounced click listeners that call onRiskClick and onUserInfoClick. Each
 * lookup throws if its view is missing or of the wrong type, so the layout must contain all
 * fourteen ids. unbind nulls the fields, removes both listeners and marks the binding as cleared.
 */
package com.pelrolio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * 绑定方式
 */
public class PropertyHeaderView_ViewBinding<T extends PropertyHeaderView> implements Unbinder {
  /**
   * Null only after unbind; unbind checks this to reject a second call.
   */
  protected T target;

  /**
   * Both clickable views are held here so unbind can remove their listeners without going through
   * the target's fields, which it has already nulled.
   */
  private View riskTypeView;
  private View userInfoLayoutView;

  @UiThread
  public PropertyHeaderView_ViewBinding(final T target, View source) {
    this.target = target;
    target.mIDBannerTv = Utils.findRequiredViewAsType(source, R.id.id_banner_tv, "field 'mIDBannerTv'", MarqueeTextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", RoundImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'mNickNameTv'", MiratiaTextView.class);
    // One lookup serves both the field and the click listener, and castView then checks the view's
    // type.
    View riskTypeView = Utils.findRequiredView(source, R.id.risk_type_tv, "field 'mRiskTypeTv' and method 'onRiskClick'");
    target.mRiskTypeTv = Utils.castView(riskTypeView, R.id.risk_type_tv, "field 'mRiskTypeTv'", MiratiaTextView.class);
    this.riskTypeView = riskTypeView;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot open the risk dialog or
    // screen twice.
    riskTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRiskClick();
      }
    });
    target.mAuthTipTv = Utils.findRequiredViewAsType(source, R.id.auth_tip_tv, "field 'mAuthTipTv'", MiratiaTextView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'mLevelTv'", MiratiaTextView.class);
    target.mFqUnLoginIv = Utils.findRequiredViewAsType(source, R.id.fq_unlogin_iv, "field 'mFqUnLoginIv'", MiratiaImageView.class);
    target.mLevelTipTv = Utils.findRequiredViewAsType(source, R.id.level_tip_tv, "field 'mLevelTipTv'", MiratiaTextView.class);
    target.mTip1Tv = Utils.findRequiredViewAsType(source, R.id.tip1_tv, "field 'mTip1Tv'", MiratiaTextView.class);
    target.mTip2Tv = Utils.findRequiredViewAsType(source, R.id.tip2_tv, "field 'mTip2Tv'", MiratiaTextView.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'mMoreTv'", MiratiaTextView.class);
    target.mBonusTipTv = Utils.findRequiredViewAsType(source, R.id.bonus_tip_tv, "field 'mBonusTipTv'", MiratiaTextView.class);
    target.mCoveredLayout = Utils.findRequiredViewAsType(source, R.id.covered_layout, "field 'mCoveredLayout'", RelativeLayout.class);
    View userInfoLayoutView = Utils.findRequiredView(source, R.id.user_info_layout, "field 'mUserInfoLayout' and method 'onUserInfoClick'");
    target.mUserInfoLayout = Utils.castView(userInfoLayoutView, R.id.user_info_layout, "field 'mUserInfoLayout'", RelativeLayout.class);
    this.userInfoLayoutView = userInfoLayoutView;
    userInfoLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUserInfoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the bindings are cleared throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIDBannerTv = null;
    target.mAvatarIv = null;
    target.mNickNameTv = null;
    target.mRiskTypeTv = null;
    target.mAuthTipTv = null;
    target.mLevelTv = null;
    target.mFqUnLoginIv = null;
    target.mLevelTipTv = null;
    target.mTip1Tv = null;
    target.mTip2Tv = null;
    target.mMoreTv = null;
    target.mBonusTipTv = null;
    target.mCoveredLayout = null;
    target.mUserInfoLayout = null;

    // The listeners are removed so the views no longer hold anonymous classes that reference the
    // target.
    riskTypeView.setOnClickListener(null);
    riskTypeView = null;
    userInfoLayoutView.setOnClickListener(null);
    userInfoLayoutView = null;

    this.target = null;
  }
}
