/*
 * Builds the "my assets" header: the nickname, avatar and risk badge, a level panel with tips and
 * a "more" link, and an ID-card banner. The constructor inflates and binds the layout, then fills
 * the user section. setData fills the level panel and refreshes the user section, and
 * setIDCardBanner shows or hides the banner. The login state comes from UserManager on every call,
 * so the same view redraws correctly after login or logout. Clicks lead to login, risk-test
 * screens or forward targets.
 */
package com.pelrolio.widget;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.fq.MyFqCardInfo;
import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.R;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.risk.RiskTestOverDueDialog;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.LoginAndRegisterTxtManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 我的资产头部
 */

public class PropertyHeaderView extends RelativeLayout {
  /**
   * Filled by ButterKnife.bind in the constructor, which looks up PropertyHeaderView_ViewBinding;
   * they stay null before that and after its unbind.
   */
  @BindView(R2.id.id_banner_tv)
  MarqueeTextView mIDBannerTv;
  @BindView(R2.id.avatar_iv)
  RoundImageView mAvatarIv;
  @BindView(R2.id.nick_name_tv)
  MiratiaTextView mNickNameTv;
  @BindView(R.id.risk_type_tv)
  MiratiaTextView mRiskTypeTv;
  @BindView(R2.id.auth_tip_tv)
  MiratiaTextView mAuthTipTv;
  @BindView(R2.id.level_tv)
  MiratiaTextView mLevelTv;
  @BindView(R2.id.fq_unlogin_iv)
  MiratiaImageView mFqUnLoginIv;
  @BindView(R2.id.level_tip_tv)
  MiratiaTextView mLevelTipTv;
  @BindView(R.id.tip1_tv)
  MiratiaTextView mTip1Tv;
  @BindView(R.id.tip2_tv)
  MiratiaTextView mTip2Tv;
  @BindView(R2.id.more_tv)
  MiratiaTextView mMoreTv;
  @BindView(R2.id.bonus_tip_tv)
  MiratiaTextView mBonusTipTv;
  @BindView(R2.id.covered_layout)
  RelativeLayout mCoveredLayout;
  @BindView(R.id.user_info_layout)
  RelativeLayout mUserInfoLayout;

  /**
   * Assigned only in setData, so the constructor's own setUserInfoView call runs while this is
   * still null.
   */
  private LifecycleOwner mLifecycleOwner;

  public PropertyHeaderView(Context context) {
    this(context, null);
  }

  public PropertyHeaderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PropertyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // The layout must be inflated into this view before binding, because bind finds each field
    // among these children; setUserInfoView below then needs the bound fields.
    inflate(context, R.layout.view_property_header, this);
    ButterKnife.bind(this, this);

    mNickNameTv.getPaint().setFakeBoldText(true);

    setUserInfoView();
  }

  /**
   * data is dereferenced at once, so it must be non-null. An empty level hides the level text and
   * shows the not-logged-in image instead, and a non-empty level does the reverse.
   */
  public void setData(MyFqCardInfo data, LifecycleOwner lifecycleOwner) {
    mLifecycleOwner = lifecycleOwner;

    setUserInfoView();
    if (StringUtils.isEmpty(data.getLevel())) {
      mLevelTv.setVisibility(View.GONE);
      mFqUnLoginIv.setVisibility(View.VISIBLE);
    } else {
      mLevelTv.setVisibility(View.VISIBLE);
      mLevelTv.setText(data.getLevel());
      mFqUnLoginIv.setVisibility(View.GONE);
    }
    mLevelTipTv.setText(data.getLeftTxt());
    // Empty refresh texts leave the tip's previous text in place rather than clearing it.
    if (!StringUtils.isEmpty(data.getRefreshTxt1())) {
      mTip1Tv.setText(data.getRefreshTxt1());
    }
    if (!StringUtils.isEmpty(data.getRefreshTxt2())) {
      mTip2Tv.setText(data.getRefreshTxt2());
    }
    mMoreTv.setText(data.getRightTxt());
    // Each call replaces the listener, so clicks always act on the latest data passed in.
    mMoreTv.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_fq_value");
        // Login is offered only when there is no forward info and the user is logged out; a
        // logged-in user is sent to skipByInfo even when the forward info is null.
        if (data.getForwardInfo() == null && !UserManager.getInstance().getUserInfo().isHasLogin()) {
          UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
        } else {
          H5AndNativeSkipManager.getInstance().skipByInfo(data.getForwardInfo());
        }
      }
    });
  }

  /**
   * Registers exposure tracking for the risk badge and the "more" text under the given owner; it
   * does not touch mLifecycleOwner.
   */
  public void setLife(LifecycleOwner lifecycleOwner) {
    UserEventAnalysis.onExposureEvent(lifecycleOwner, mRiskTypeTv, "clk_my_risk");
    UserEventAnalysis.onExposureEvent(lifecycleOwner, mMoreTv, "clk_my_fq_value");
  }

  public void setUserInfoView() {
    UserInfo userInfo = UserManager.getInstance().getUserInfo();

    //未登录
    if (!userInfo.isHasLogin()) {
      //昵称布局,设置10dp 的距离
      int dip2px = ViewCalculateUtils.getInstance().dip2px(getContext(), 10);
      // The logged-out layout pushes the nickname down by 10dp; the logged-in branch resets the
      // padding to 0, because the same view switches between both states.
      mNickNameTv.setPadding(0, dip2px, 0, 0);
      //昵称表示可以登录或注册
      mNickNameTv.setText(R.string.login_or_register);
      //未登录 设置无风险偏好
      mRiskTypeTv.setVisibility(View.GONE);
      //头像默认
      mAvatarIv.setImageResource(R.drawable.ic_avatar_default);
      mFqUnLoginIv.setVisibility(VISIBLE);
      //配置中取的底部气泡的值
      final String bubbleMsg = LoginAndRegisterTxtManager.getInstance().getBubbleMsg();
      // The bonus bubble appears only when the configured message is non-empty; otherwise it is
      // hidden so stale text never shows.
      if (!StringUtils.isEmpty(bubbleMsg)) {
        mBonusTipTv.setText(bubbleMsg);
        mBonusTipTv.setVisibility(VISIBLE);
      } else {
        mBonusTipTv.setVisibility(GONE);
      }
    } else {
      //已经登录
      UserEventAnalysis.onExposureEvent(mLifecycleOwner, mUserInfoLayout, "clk_my_personal");
      //气泡为空
      mBonusTipTv.setVisibility(GONE);
      //重置昵称布局位置
      mNickNameTv.setPadding(0, 0, 0, 0);
      //设置昵称
      setNickName(userInfo);
      //设置风险等级
      setRiskView();
      //设置头像
      if (!StringUtils.isEmpty(userInfo.getHeaderUrl())) {
        GlideProvider.getInstance().loadImage(getContext(), mAvatarIv, userInfo.getHeaderUrl());
      } else {
        // A user without an avatar URL gets an avatar by gender: 1 gives the male image, 0 the
        // female one, and any other value keeps the neutral default.
        int ic_default = R.drawable.ic_avatar_default;
        //如果性别为男
        if (userInfo.getGender() == 1) {
          ic_default = R.drawable.ic_avatar_male;

          //如果性别为女
        } else if (userInfo.getGender() == 0) {
          ic_default = R.drawable.ic_avatar_female;
        }

        mAvatarIv.setImageResource(ic_default);
      }
    }
  }

  /**
   * 设置身份证banner提示
   */
  public void setIDCardBanner(final Banner idCardBanner) {
    // The banner is shown only when all three hold: the banner is non-null, its title is
    // non-empty, and the user is logged in. Any other case hides it.
    if (idCardBanner != null && !StringUtils.isEmpty(idCardBanner.title) &&
        UserManager.getInstance().getUserInfo().isHasLogin()) {
      mIDBannerTv.setVisibility(VISIBLE);
      mIDBannerTv.setText(idCardBanner.title);
      mIDBannerTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
      mIDBannerTv.setTextIsSelectable(false);
      mIDBannerTv.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // A banner without forward info still shows but does nothing when clicked.
          if (idCardBanner.forwardInfo != null) {
            H5AndNativeSkipManager.getInstance().skipByInfo(idCardBanner.forwardInfo);
          }
        }
      });
      // The parent relayouts so the header's new height, with the banner now visible, is taken
      // into account; getParent() must not be null, so this needs the view to be attached.
      getParent().requestLayout();
    } else {
      mIDBannerTv.setVisibility(GONE);
    }
  }

  /**
   * Returns 0 until the layout has been measured. PropertyRefreshHeader uses it as the largest
   * offset to which it moves its list.
   */
  public int getCoveredLayoutHeight() {
    return mCoveredLayout.getHeight();
  }

  /**
   * The name is chosen in order: a set nickname; else the masked mobile number when the user is
   * not verified or has no real name; else the first letter of the real name plus the mr/ms string
   * by gender. For example, a verified custName "Ka" with gender 1 gives "K" plus the mr string.
   * Gender values other than 0 and 1 leave the name empty.
   */
  private void setNickName(UserInfo userInfo) {
    String nickName = "";
    if (!StringUtils.isEmpty(userInfo.nickName)) {
      nickName = userInfo.nickName;
    } else {
      if (!CheckAuthHelper.getInstance().isAuth()
              || StringUtils.isEmpty(userInfo.getCustName())) {
        if (!StringUtils.isEmpty(userInfo.getMobileNo())) {
          nickName = StringUtils.getInsensitivityPhone(userInfo.getMobileNo());
        }
      } else {
        //只取实名姓名的第一个字
        String insensitivityUserName = userInfo.getCustName().charAt(0) + "";
        //通过判断性别显示称呼
        if (userInfo.getGender() == 1) {
          String nameCard = getContext().getString(R.string.mr);
          nickName = insensitivityUserName + nameCard;
        } else if (userInfo.getGender() == 0) {
          String nameCard = getContext().getString(R.string.ms);
          nickName = insensitivityUserName + nameCard;
        }
      }
    }

    // An empty result shows the modify-nickname prompt; otherwise the name is formatted into the
    // nick_name_prefix string.
    mNickNameTv.setText(StringUtils.isEmpty(nickName) ? getContext().getString(R.string.modify_nickname)
            : getContext().getString(R.string.nick_name_prefix, nickName));
  }

  /**
   * 设置风险评测
   */
  private void setRiskView() {
    // Unverified users see the update-info warning. Otherwise riskTest picks the badge: 0 is a
    // warning, 1 or 2 shows the level name in the plain style, and 99 is the overdue warning. Any
    // other value leaves the earlier text and style unchanged.
    mRiskTypeTv.setVisibility(View.VISIBLE);

    if (!CheckAuthHelper.getInstance().isAuth()) {
      //未实名
      mRiskTypeTv.setText(R.string.need_update_info);
      setRiskStyle(true);
    } else {
      //风险偏好评测
      UserInfo userInfo = UserManager.getInstance().getUserInfo();

      switch (userInfo.getRiskTest()) {
        case 0:
          mRiskTypeTv.setText(R.string.need_risk);
          setRiskStyle(true);
          break;
        case 1:
        case 2:
          mRiskTypeTv.setText(userInfo.getClientRiskLevelName());
          setRiskStyle(false);
          break;
        case 99:
          mRiskTypeTv.setText(R.string.risk_overdue);
          setRiskStyle(true);
          break;
        default:
          break;
      }
    }
  }

  private void setRiskStyle(boolean isWarning) {
    // Warning states use white text on the warning background, and plain states use the label
    // color on the normal background.
    mRiskTypeTv.setTextColor(ContextCompat.getColor(getContext(), isWarning ? R.color.white : R.color.text_label));
    mRiskTypeTv.setBackground(ContextCompat.getDrawable(getContext(),
            isWarning ? R.drawable.bg_property_risk_warning : R.drawable.bg_property_risk_type));
  }

  /**
   * 设置头像点击事件
   */
  @OnClick(R.id.user_info_layout)
  public void onUserInfoClick() {
    //未登录+0
    if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
      // Both branches call the same login entry; only the last argument (0 logged out, 1 logged
      // in) and the tracked event differ.
      UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_reg");
      UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
    } else {
      UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_personal");
      //如果已经登录
      UserLoginSkipInterface.toUserLoginBundle("100000001", 1);
    }
  }

  /**
   * 风险测评
   */
  @OnClick(R.id.risk_type_tv)
  public void onRiskClick() {
    // A MiratiaBaseActivity host is needed for its fragment manager. Clicks do nothing otherwise,
    // or when the check fails.
    if (!(getContext() instanceof MiratiaBaseActivity)
            || !CheckAuthHelper.getInstance().isAuth(true)) {
      return;
    }
    UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_risk");
    MiratiaBaseActivity miratiaBaseActivity = (MiratiaBaseActivity) getContext();
    // riskTest 1 or 99 opens the overdue dialog, 2 opens the test with 21, and all other values, 0
    // included, open it with 20.
    switch (UserManager.getInstance().getUserInfo().getRiskTest()) {
      case 1:
      case 99:
        RiskTestOverDueDialog.newInstance().show(miratiaBaseActivity.getSupportFragmentManager(), "RiskTestOverDueDialog");
        break;
      case 2:
        UserLoginSkipInterface.toRiskTest("100000001", 21);
        break;
      default:
        UserLoginSkipInterface.toRiskTest("100000001", 20);
        break;
    }
  }
}
