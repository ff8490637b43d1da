/*
 * Builds the home page's top bar: a status-bar spacer, a message icon, a sign-in coin icon with a
 * "signed" badge, a search icon, and a smart-remind bubble that shrinks as the page scrolls.
 * Callers push state in through bindSignData, bindSmartRemindData, bindSmartRemindIconData,
 * setTopBgColor and the new-message callbacks. The sign-in state is also fetched through
 * TodayPageInteractor in querySignInPage. onScroll reads sizes captured by
 * initSmartRemindSizeData, which runs posted after layout and again whenever the remind icon is
 * shown or hidden. Clicks either open the login flow or forward to other pages, and each one is
 * logged as an analytics event.
 */
package com.belrofen.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.ifinance.share.resp.gold.SignInPageResp;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.LottieUtil;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.home.HomePageUtils;
import com.miratia.client.thutils.api.log.THLog;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.statusbar.StatusBarTools;
import com.miratia.client.thutils.api.user.UserManager;
import com.belrofen.contract.HomePageContract;
import com.belrofen.contract.TodayPageContract;
import com.belrofen.interactor.TodayPageInteractor;
import com.belrofen.localbean.RemindHeaderData;

/**
 * 首页顶部
 */
public class HomeTopBar extends RelativeLayout implements HomePageContract.NewMessageView {

    @BindView(R.id.space_view)
    View spaceView;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.icon_left)
    LottieAnimationView iconLeft;
    @BindView(R.id.icon_right_1)
    LottieAnimationView iconRight1;
    @BindColor(R.color.primary)
    int primaryColor;
    @BindView(R.id.icon_right_bottom_1)
    ImageView iconRightBottom1;
    @BindView(R.id.icon_right_2)
    ImageView iconRight2;
    @BindColor(R.color.white)
    int whiteColor;

    @BindView(R.id.layoutSmartRemind)
    RelativeLayout layoutSmartRemind;
    @BindView(R.id.imgSmartRemindIcon)
    LottieAnimationView imgSmartRemindIcon;
    @BindView(R.id.tvContent)
    MiratiaTextView tvContent;

    /**
     * Runs the sign-in page query. Its callback feeds bindSignData and may go on to the click
     * action.
     */
    private TodayPageInteractor interactor;
    /**
     * Set on every bindSignData call. It decides whether tapping the coin opens the coins page or
     * the sign-in dialog.
     */
    private boolean todaySignInStatus;
    /**
     * Only a non-empty value overwrites this, so an earlier URL survives a later bind that passes
     * "".
     */
    private String signInForwardUrl;
    private Context context;
    /**
     * Current remind data. When it is null, setTvContentArrow does nothing and onClickSmartRemind
     * ignores taps.
     */
    private RemindHeaderData data;

    private MiratiaLoadingDialog loadingDialog;

    /**
     * Scroll-animation bounds. They are filled by the posted runnable in initSmartRemindSizeData
     * and stay 0 until it runs.
     */
    private int TOP_MARGIN;
    private int REMIND_END_HEIGHT;
    private int MAX_MARGIN;
    private RelativeLayout.LayoutParams smarRemindLP;
    private int smartRemindHeight;
    private int TV_MIN_WIDTH;
    private int TV_START_WIDTH;
    private RelativeLayout.LayoutParams tvContentLP;
    /**
     * Sum of every dy passed to onScroll, counted from the first size capture. It is a running
     * total, not a per-call delta.
     */
    private int mDy;
    private RelativeLayout.LayoutParams imgIconLP;
    private int ICON_MAX_SIZE;
    private int ICON_MIN_WIDTH;
    private int tvContentPadding;
    private int tvContentPaddingTop;

    public HomeTopBar(Context context) {
        this(context, null);
    }

    public HomeTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so init runs exactly once per instance.
     */
    public HomeTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflates with attachToRoot true so the layout's views become children of this bar.
        // ButterKnife.bind must come after this or it will not find the required views.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_top_bar, this, true);
        ButterKnife.bind(this, this);

        tvContentPadding = ViewCalculateUtils.getInstance().dip2px(context, 10);
        tvContentPaddingTop = ViewCalculateUtils.getInstance().dip2px(context, 6);

        setBackgroundColor(ContextCompat.getColor(context, R.color.home_header_default_bg));
        interactor = new TodayPageInteractor();
        loadingDialog = new MiratiaLoadingDialog(context, true);
        iconLeft.setImageResource(R.drawable.home_icon_message);
        iconLeft.setRepeatCount(LottieDrawable.INFINITE);

        iconRight1.setImageResource(R.drawable.icon_gold_coin);
        iconRight1.setRepeatCount(LottieDrawable.INFINITE);

        // Only on immersive status bars is the spacer stretched to the status bar height, so the
        // toolbar sits below the system icons.
        if (StatusBarCompat.isSupportStatusBarImmersion()) {
            ViewGroup.LayoutParams layoutParams = spaceView.getLayoutParams();
            layoutParams.height = StatusBarTools.getStatusBarHeight(getContext());
            spaceView.setLayoutParams(layoutParams);
        }

        // Starting height of the remind box. onScroll shrinks it from here down to the action bar
        // height.
        smartRemindHeight = context.getResources().getDimensionPixelOffset(R.dimen.smart_remind_height);
        initSmartRemindSizeData();

        UserEventAnalysis.onExposureEvent(getContext(), iconLeft, "clk_home_msg");
        UserEventAnalysis.onExposureEvent(getContext(), iconRight2, "clk_home_search");
        UserEventAnalysis.onExposureEvent(getContext(), iconRight1, "clk_home_signin");
    }

    /**
     * Runs posted, so onScroll ignores scrolling until these layout params are set. It is re-run
     * whenever the icon visibility changes, because the start width depends on it. Only the first
     * run resets mDy to 0.
     */
    private void initSmartRemindSizeData() {
        post(new Runnable() {
            @Override
            public void run() {
                boolean firstRun = smarRemindLP == null;
                if (firstRun)
                    mDy = 0;
                smarRemindLP = (RelativeLayout.LayoutParams) layoutSmartRemind.getLayoutParams();
                REMIND_END_HEIGHT = ViewCalculateUtils.getInstance().getActionBarHeight(context);
                TOP_MARGIN = 0;
                if (firstRun)
                    MAX_MARGIN = smarRemindLP.topMargin;

                tvContentLP = (RelativeLayout.LayoutParams) tvContent.getLayoutParams();
                if (imgSmartRemindIcon.getVisibility() == VISIBLE) {
                    TV_START_WIDTH = ScreenUtil.getInstance().getScreenWidth(context) - ViewCalculateUtils.getInstance().dip2px(context, 76);
                } else {
                    TV_START_WIDTH = ScreenUtil.getInstance().getScreenWidth(context) - ViewCalculateUtils.getInstance().dip2px(context, 20);
                }
                TV_MIN_WIDTH = TV_START_WIDTH - ViewCalculateUtils.getInstance().dip2px(context, 134);

                imgIconLP = (RelativeLayout.LayoutParams) imgSmartRemindIcon.getLayoutParams();
                ICON_MAX_SIZE = ViewCalculateUtils.getInstance().dip2px(context, 56);
                ICON_MIN_WIDTH = ViewCalculateUtils.getInstance().dip2px(context, 40);
            }
        });
    }

    /**
     * Shrinks the remind box as the page scrolls, using the running total mDy and a separate rate
     * per dimension. Height drops 0.3px per px scrolled, down to the action bar height. Top margin
     * drops 0.2px per px, down to 0. Text width drops 1.3px per px, down to the start width minus
     * 134dp. The icon's side drops 0.3px per px from 56dp to 40dp. Example at density 3, mDy 50:
     * the icon is 168-15 = 153px and the text is 65px narrower than its start width.
     */
    public void onScroll(int dy) {
        // Skips scrolling until the posted size capture has stored all three layout-param objects.
        if (smarRemindLP == null || tvContentLP == null || imgIconLP == null)
            return;
        mDy += dy;
        float cutHeight = smartRemindHeight - mDy * 0.3f;
        cutHeight = cutHeight < REMIND_END_HEIGHT ? REMIND_END_HEIGHT : cutHeight;
        float cutMargin = MAX_MARGIN - mDy * 0.2f;
        cutMargin = cutMargin < TOP_MARGIN ?TOP_MARGIN : cutMargin;
        smarRemindLP.height = (int) cutHeight;
        smarRemindLP.topMargin = (int) cutMargin;
        layoutSmartRemind.setLayoutParams(smarRemindLP);

        float cutLen = TV_START_WIDTH - mDy * 1.3f;
        cutLen = cutLen < TV_MIN_WIDTH ? TV_MIN_WIDTH : cutLen;
        tvContentLP.width = (int) cutLen;
        tvContent.setLayoutParams(tvContentLP);
        // Two lines are allowed only while the width is exactly the start width, which happens
        // only at mDy 0. setTvContentArrow is re-run on each switch because the arrow layout
        // depends on the line count.
        if (cutLen == TV_START_WIDTH) {
            if (tvContent.getMaxLines() != 2) {
                tvContent.setMaxLines(2);
                setTvContentArrow();
            }
        } else {
            if (tvContent.getMaxLines() != 1) {
                tvContent.setMaxLines(1);
                setTvContentArrow();
            }
        }

        cutLen = ICON_MAX_SIZE - mDy * 0.3f;
        cutLen = cutLen < ICON_MIN_WIDTH ? ICON_MIN_WIDTH : cutLen;
        imgIconLP.width = (int) cutLen;
        imgIconLP.height = (int) cutLen;
        imgSmartRemindIcon.setLayoutParams(imgIconLP);
    }

    /**
     * The badge shows only once today's sign-in is done. Otherwise the coin plays the sign-in
     * Lottie animation, and after sign-in it switches back to the static coin.
     */
    public void bindSignData(boolean todaySignInStatus, String signInForwardUrl) {
        this.todaySignInStatus = todaySignInStatus;
        if (!TextUtils.isEmpty(signInForwardUrl)) {
            this.signInForwardUrl = signInForwardUrl;
        }
        iconRightBottom1.setVisibility(todaySignInStatus ? View.VISIBLE : View.INVISIBLE);
        if (!todaySignInStatus) {
            iconRight1.setAnimation("home_sign_ani.json");
            iconRight1.playAnimation();
        } else {
            iconRight1.setImageResource(R.drawable.icon_gold_coin);
        }
    }

    /**
     * A null value hides the whole remind box. Visibility is only changed when it differs from the
     * current state.
     */
    public void bindSmartRemindData(RemindHeaderData data) {
        this.data = data;
        if (data == null) {
            if (layoutSmartRemind.getVisibility() != GONE) {
                layoutSmartRemind.setVisibility(GONE);
            }
        } else {
            if (layoutSmartRemind.getVisibility() != VISIBLE) {
                layoutSmartRemind.setVisibility(VISIBLE);
            }
            setTvContentData();

        }
    }

    /**
     * Empty content makes the text INVISIBLE rather than GONE, so it keeps its space in the
     * layout. The exposure event is logged only for content that is actually shown.
     */
    private void setTvContentData() {
        if (!StringUtils.isEmpty(data.content)) {
            setTvContentArrow();
            tvContent.setVisibility(VISIBLE);
            UserEventAnalysis.onExposureEvent(getContext(), tvContent, "clk_main_home_remind", "id", data.id + "");
        } else {
            tvContent.setVisibility(INVISIBLE);
        }
    }

    /**
     * 智能提醒没有跳转链接时取消箭头
     */
    private void setTvContentArrow() {
        if (data == null)
            return;
        tvContent.setText(StringUtils.filterErrorEscape(data.content));
        if (data.forwardInfo != null && tvContent.getMaxLines() != 1) {
            // Posted so the text layout exists before its ellipsis count is read.
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Layout layout = tvContent.getLayout();
                        // Counts the ellipsized characters on the last visible line. The text is
                        // then cut by that many characters plus one and ends in "… ". Example: 40
                        // chars with 5 ellipsized keeps chars 0 to 33, then adds "… ".
                        int lines = layout.getEllipsisCount(layout.getLineCount() - 1);

                        String subStr = tvContent.getText().toString() + " ";
                        if (lines > 0) {
                            subStr = subStr.subSequence(0, tvContent.getText().length() - lines - 1) + "… ";
                        }

                        SpannableString spanString = new SpannableString(subStr);
                        ImageSpan imgspan = new ImageSpan(context, R.drawable.home_arrow_white, ImageSpan.ALIGN_BOTTOM);
                        // The trailing space is the placeholder the arrow image replaces, so it
                        // must stay the last character.
                        spanString.setSpan(imgspan, subStr.length() - 1, subStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvContent.setText(spanString);
                    } catch (Exception ex) {
                        THLog.error("HomeTopBar", "setTvContent : " + ex.toString());
                    }
                }
            });
        }
    }

    /**
     * A missing card or an empty adsIcon hides the icon. Otherwise the icon loads as a looping
     * Lottie animation from the URL when iconAnimationType marks it as Lottie, and through Glide
     * in every other case.
     */
    public void bindSmartRemindIconData(ViewCardItem cardItem) {
        if (cardItem == null) {
            hideSmartRemindIcon();
        } else {
            String adsIcon = HomePageUtils.getExtAttriValue(cardItem, "adsIcon");
            String iconAnimationType = HomePageUtils.getExtAttriValue(cardItem, "iconAnimationType");
            if (!StringUtils.isEmpty(adsIcon)) {
                if (LottieUtil.isLottileAni(iconAnimationType)) {
                    imgSmartRemindIcon.setRepeatCount(LottieDrawable.INFINITE);
                    imgSmartRemindIcon.setAnimationFromUrl(adsIcon);
                    imgSmartRemindIcon.playAnimation();
                } else {
                    GlideProvider.getInstance().loadImage(context, imgSmartRemindIcon, adsIcon);
                }
                showSmartRemindIcon();
            } else {
                hideSmartRemindIcon();
            }
        }
    }

    /**
     * Acts only on a real visibility change. It swaps in the bubble background with an arrow and
     * re-captures sizes, because the text's start width is 76dp narrower than the screen when the
     * icon is visible.
     */
    private void showSmartRemindIcon() {
        if (imgSmartRemindIcon.getVisibility() != VISIBLE) {
            imgSmartRemindIcon.setVisibility(VISIBLE);
            tvContent.setBackgroundResource(R.drawable.home_bubble_bg);
            tvContent.setPadding(tvContentPadding, tvContentPaddingTop, tvContentPadding, tvContentPaddingTop);
            initSmartRemindSizeData();
        }
    }

    private void hideSmartRemindIcon() {
        if (imgSmartRemindIcon.getVisibility() != GONE) {
            imgSmartRemindIcon.setVisibility(GONE);
            // Until onScroll sets a width again, the text fills the row. The guard covers the case
            // where no size capture has run yet.
            if (tvContentLP != null)
                tvContentLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
            tvContent.setBackgroundResource(R.drawable.home_bubble_bg_noarrow);
            tvContent.setPadding(tvContentPadding, tvContentPaddingTop, tvContentPadding, tvContentPaddingTop);
            initSmartRemindSizeData();
        }
    }

    /**
     * 设置顶部栏背景色
     */
    public void setTopBgColor(String colorString) {
        if (StringUtils.isEmpty(colorString)) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.home_header_default_bg));
        } else {
            try {
                setBackgroundColor(Color.parseColor(colorString));
            } catch (Exception ex) {
                setBackgroundColor(ContextCompat.getColor(context, R.color.home_header_default_bg));
                THLog.error("HomeTopBar", "setBackBround : " + ex.toString());
            }
        }
    }

    @OnClick(R.id.icon_left)
    public void onMsgClicked() {
        UserEventAnalysis.onCommenEventUserState(getContext(), "click", "clk_home_msg");
        // Both branches open the same login bundle entry and differ only in the second argument,
        // which depends on login state.
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
        } else {
            UserLoginSkipInterface.toUserLoginBundle("100000001", 23);
        }
    }

    @OnClick(R.id.icon_right_1)
    public void onBtnRight1Clicked() {
        UserEventAnalysis.onCommenEventUserState(getContext(), "click", "clk_home_signin");
        handleSignInAction();
    }

    @OnClick(R.id.icon_right_2)
    public void onBtnRight2Clicked() {
        UserEventAnalysis.onCommenEventUserState(getContext(), "click", "clk_home_search");
        FundSkipInterface.toFundSearch("100000001", "0");
    }

    @OnClick(R.id.tvContent)
    public void onClickSmartRemind() {
        if (data != null && data.forwardInfo != null) {
            H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo);
            UserEventAnalysis.onCommenEvent(getContext(), "click", "main_home_remind", "id", data.id + "");
        }
    }

    /**
     * Logged-out users go to login. A signed-in user opens the coins page, but only when hosted by
     * a BaseFragmentActivity. Otherwise the sign-in points dialog opens, and that branch casts the
     * context to that activity type.
     */
    private void handleSignInAction() {
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
        } else {
            if (todaySignInStatus) {
                if (getContext() instanceof BaseFragmentActivity) {
                    H5AndNativeSkipManager.getInstance().openCoins(signInForwardUrl);
                }
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_signed");

            } else {
                SignPointsDialog dialog = new SignPointsDialog((BaseFragmentActivity) getContext());
                dialog.show();
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_signin");
            }
        }
    }

    /**
     * 处理签到数据
     */
    private void handleSignIn(SignInPageResp resp, boolean isInvokeByUser) {
        // 绑定签到数据
        bindSignData(resp.todaySignInStatus, resp.signInForwardUrl);
        if (isInvokeByUser) {
            handleSignInAction();
        }
    }

    /**
     * 查询签到事件
     *
     * @param isInvokeByUser 是否是用户触发
     */
    public void querySignInPage(final boolean isInvokeByUser) {
        // Logged-out users get the unsigned icon without any RPC, and the stored forward URL is
        // kept because "" never overwrites it.
        if (!UserManager.getInstance().getUserInfo().hasLogin) {
            bindSignData(false, "");
            return;
        }
        interactor.querySignInPage(new TodayPageContract.QuerySignInPageCallback() {
            @Override
            public void onRpcSuccess(SignInPageResp resp) {
                handleSignIn(resp, isInvokeByUser);
                loadingDialog.dismiss();
            }

            @Override
            public void onRpcStart() {
                // The loading dialog appears only for user-triggered queries. Success and failure
                // both dismiss it.
                if (isInvokeByUser)
                    loadingDialog.show();
            }

            @Override
            public void onRpcFail() {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void showNewMessage(int count) {
        iconLeft.setAnimation("home_new_msg.json");
        iconLeft.playAnimation();
    }

    @Override
    public void hideNewMessage() {
        iconLeft.setImageResource(R.drawable.home_icon_message);
    }
}
