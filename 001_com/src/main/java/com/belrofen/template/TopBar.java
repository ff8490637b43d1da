/*
 * Top bar of the today page. The constructor inflates the layout, binds the views and starts in
 * the not-signed, unscrolled state. The page then passes scroll progress to setAnimValue and
 * refreshes the sign-in state through querySignInPage, whose RPC result goes through bindData. A
 * tap on the right button, or a user-started query once its result arrives, ends in
 * handleSignInAction: a logged-out user goes to login, a user who has signed in today goes to the
 * coins page with the stored forward URL, and anyone else gets the sign-points dialog. Clicks are
 * also reported to event analysis.
 */
package com.belrofen.template;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.resp.gold.SignInPageResp;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.statusbar.StatusBarTools;
import com.miratia.client.thutils.api.user.UserManager;
import com.belrofen.contract.TodayPageContract;
import com.belrofen.interactor.TodayPageInteractor;
import com.belrofen.widget.SignPointsDialog;

/**
 * 今日页顶部栏：左侧消息，右侧签到入口；列表上滑时背景由透明渐变为白色。
 */
public class TopBar extends RelativeLayout {

    @BindView(R.id.space_view)
    View spaceView;
    @BindView(R.id.title_bar)
    MiratiaTextView titleBar;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.right_text)
    MiratiaTextView rightText;
    @BindView(R.id.icon_right)
    ImageView iconRight;
    @BindView(R.id.btn_right)
    View btnRight;

    private final TodayPageInteractor interactor = new TodayPageInteractor();
    private MiratiaLoadingDialog loadingDialog;
    /**
     * The status from the last bindData call; handleSignInAction uses it to choose between the
     * coins page and the sign dialog.
     */
    private boolean todaySignInStatus;
    /**
     * Stays null until some response carries a non-empty URL, and after that a response without
     * one keeps the earlier target.
     */
    private String signInForwardUrl;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_top_bar, this, true);
        // This has to follow the inflate, because the @BindView ids are in the inflated layout and
        // every method below uses the bound views.
        ButterKnife.bind(this, this);
        loadingDialog = new MiratiaLoadingDialog(context, true);
        // Under an immersive status bar the spacer takes the status bar's height, so the bar
        // starts below it.
        if (StatusBarCompat.isSupportStatusBarImmersion()) {
            ViewGroup.LayoutParams layoutParams = spaceView.getLayoutParams();
            layoutParams.height = StatusBarTools.getStatusBarHeight(context);
            spaceView.setLayoutParams(layoutParams);
        }
        // Starts with the sign icon and the tip hidden, and with no forward URL.
        bindData(false, null, null);
        // The background is fully transparent and the title hidden until the first scroll value
        // arrives.
        setAnimValue(0f);
    }

    /**
     * Binds the sign-in state. The tip is shown beside the icon when there is one; an empty
     * forward URL keeps the previous one.
     */
    public void bindData(boolean todaySignInStatus, String signInHomeTip, String signInForwardUrl) {
        this.todaySignInStatus = todaySignInStatus;
        if (!TextUtils.isEmpty(signInForwardUrl)) {
            this.signInForwardUrl = signInForwardUrl;
        }
        iconRight.setImageResource(todaySignInStatus ? R.drawable.home_icon_coin_done : R.drawable.home_icon_sign);
        if (TextUtils.isEmpty(signInHomeTip)) {
            rightText.setVisibility(View.GONE);
        } else {
            rightText.setText(signInHomeTip);
            rightText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param fraction how far the list header has scrolled off, 0 (top) to 1 (gone); values
     *                 outside are clamped. The bar background and title fade in with it.
     */
    public void setAnimValue(float fraction) {
        // Example: 0.5 gives alpha (int) 127.5 = 127, a half-white background; 1.4 is clamped to 1
        // and gives opaque white (255).
        float value = Math.max(0f, Math.min(1f, fraction));
        int bgColor = Color.argb((int) (255 * value), 255, 255, 255);
        toolBar.setBackgroundColor(bgColor);
        // The status-bar spacer gets the same colour, so the bar and the strip above it fade
        // together.
        spaceView.setBackgroundColor(bgColor);
        titleBar.setAlpha(value);
    }

    /**
     * 查询签到状态
     *
     * @param isInvokeByUser 用户点击触发时显示加载框，并在结果返回后继续签到操作
     */
    public void querySignInPage(final boolean isInvokeByUser) {
        // When logged out no RPC is made and the state is reset, so even a user tap gets no
        // loading dialog and no follow-up action.
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            bindData(false, null, null);
            return;
        }
        interactor.querySignInPage(new TodayPageContract.QuerySignInPageCallback() {
            @Override
            public void onRpcStart() {
                if (isInvokeByUser) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onRpcSuccess(SignInPageResp resp) {
                // The dialog is dismissed before the null check, so a null response does not leave
                // it on screen.
                loadingDialog.dismiss();
                if (resp == null) {
                    return;
                }
                // Boolean.TRUE.equals treats a missing status as not signed in.
                bindData(Boolean.TRUE.equals(resp.todaySignInStatus), resp.signInHomeTip, resp.signInForwardUrl);
                if (isInvokeByUser) {
                    // This runs after bindData, so the action sees the new status and forward URL.
                    handleSignInAction();
                }
            }

            @Override
            public void onRpcFail() {
                // On failure the earlier state stays as it was and a user-started action is
                // dropped.
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.btn_left)
    void onBtnLeftClicked() {
        UserEventAnalysis.onCommenEventUserState(getContext(), "click", "clk_home_msg");
        // Both branches open the login bundle with the same first argument; only the second value
        // depends on the login state.
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
        } else {
            UserLoginSkipInterface.toUserLoginBundle("100000001", 23);
        }
    }

    @OnClick(R.id.btn_right)
    void onBtnRightClicked() {
        UserEventAnalysis.onCommenEventUserState(getContext(), "click", "clk_home_signin");
        // Uses the state from the last bindData call and does not query again first.
        handleSignInAction();
    }

    private void handleSignInAction() {
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
        } else if (todaySignInStatus) {
            // The coins page opens only inside a BaseFragmentActivity, but the signed event is
            // logged in either case.
            if (getContext() instanceof BaseFragmentActivity) {
                H5AndNativeSkipManager.getInstance().openCoins(signInForwardUrl);
            }
            UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_signed");
        } else {
            new SignPointsDialog((BaseFragmentActivity) getContext()).show();
            UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_signin");
        }
    }
}
