/*
 * Renders the fund page's two top tabs, public and private, each a label plus an indicator, and
 * reports switches to an OnTabSelectedListner. The public tab switches at once. The private tab
 * first has to pass login, a real-name flag of "1", and person/tax-info and risk checks before the
 * presenter's isAuthorizeUser is asked. The presenter then drives the FundFragmentTopTabView
 * callbacks (loading, authorization dialog, promise dialog, error toast) and finishes by calling
 * showFundPrivateList, which is the only place the private tab gets selected. The context must be
 * an Activity, and the private path also casts it to FragmentActivity and BaseFragmentActivity.
 */
package com.teldatro.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.teldatro.contract.FundFragmentTopTabContract;
import com.teldatro.presenter.FundFragmentTopTabPresenter;
import com.teldatro.widget.dialog.GrantAuthorizationDialogFragment;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.auth.UserAuthManager2;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.protocol.OnProtocolListener;
import com.miratia.client.thcommonui.api.dialog.protocol.PromiseProtocolDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ConfirmAlertDialogHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.risk.CheckPersonInfoAndTaxInfoHelper;
import com.miratia.client.thcommonui.api.risk.CheckRiskHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 功能/产品：基金主页顶部Tab布局
 */
public class FundFragmentTopTab extends LinearLayout implements FundFragmentTopTabContract.FundFragmentTopTabView {
    @BindView(R.id.tvPublic)
    MiratiaTextView tvPublic;
    @BindView(R.id.indicatorPublic)
    View indicatorPublic;
    @BindView(R.id.tvPrivate)
    MiratiaTextView tvPrivate;
    @BindView(R.id.indicatorPrivate)
    View indicatorPrivate;

    /**
     * Both colors are resolved once in init: the selected label uses primary_blue, the other
     * text_gray_dark.
     */
    private int selectColor;
    private int unSelectColor;
    private Context mContext;
    private MiratiaLoadingDialog loadingDialog;
    private OnInitFinishListner mInitFinishListner;
    private FundFragmentTopTabPresenter mPresenter;
    private GrantAuthorizationDialogFragment grantAuthorizationDialogFragment;
    /**
     * Built lazily by showFundPrivatePromiseDialog and reused on later showings.
     */
    private PromiseProtocolDialog promiseProtocolDialog;//权益说明

    /**
     * Tab indices used by setSelect and passed to the listener; setSelect ignores any other value.
     */
    public static final int POSITION_FUNDPUBLIC = 0;
    public static final int POSITION_FUNDPRIVATE = 1;

    public interface OnTabSelectedListner {
        void onTabSelected(int position);
    }

    /**
     * Notified before the tab visuals change, in both layoutPublicClick and showFundPrivateList.
     */
    OnTabSelectedListner mOnTabSelectedListner;

    /**
     * Written only by setSelect; it starts as public because init selects that tab.
     */
    private int currentTab;

    public FundFragmentTopTab(Context context) {
        super(context);
        init(context);
    }

    public FundFragmentTopTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FundFragmentTopTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor funnels here. Inflating with this as root attaches the layout's children
     * directly to this LinearLayout, and binding fills the tab fields before setSelect uses them.
     */
    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_fundfragmenttoptab, this);
        ButterKnife.bind(this, view);

        selectColor = ContextCompat.getColor(mContext, R.color.primary_blue);
        unSelectColor = ContextCompat.getColor(mContext, R.color.text_gray_dark);

        setSelect(POSITION_FUNDPUBLIC);

        if (mInitFinishListner != null) {
            mInitFinishListner.onInitFinish();
        }

        // The cast means a context that is not an Activity throws ClassCastException during
        // construction.
        loadingDialog = new MiratiaLoadingDialog((Activity) context, true);

        mPresenter = new FundFragmentTopTabPresenter(this);
    }

    @OnClick({R.id.layoutPublic, R.id.layoutPrivate})
    public void onTabSelected(View v) {
        if (v.getId() == R.id.layoutPublic) {
            layoutPublicClick();
        } else if (v.getId() == R.id.layoutPrivate) {
            layoutPrivateClick();
            // The analytics event is logged on every private-tab tap, whether or not the checks in
            // layoutPrivateClick pass.
            UserEventAnalysis.onCommenEvent(mContext, "click", "clk_private_fund_tab");
        }
    }

    /**
     * 公募基金
     */
    public void layoutPublicClick() {
        if (mOnTabSelectedListner != null) {
            mOnTabSelectedListner.onTabSelected(POSITION_FUNDPUBLIC);
        }
        setSelect(POSITION_FUNDPUBLIC);
    }

    /**
     * 私募基金
     */
    public void layoutPrivateClick() {
        // Gates run in order and stop at the first failure: not logged in shows the login prompt;
        // an auth flag other than exactly "1" shows the real-name prompt; then the risk check runs
        // only if the person/tax check returned true. The tab is not selected here; that waits for
        // the presenter to call showFundPrivateList.
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            showLoginDialog();
        } else if (!"1".equals(UserManager.getInstance().getUserInfo().getAuthFlag())) {
            showUserAuthDialog();
        } else if (CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(((FragmentActivity) mContext).getSupportFragmentManager())
                && CheckRiskHelper.getInstance().checkRiskPrivateFundList(((FragmentActivity) mContext).getSupportFragmentManager())) {
            mPresenter.isAuthorizeUser();
        }
    }

    /**
     * 显示登录弹窗
     */
    private void showLoginDialog() {
        // Empty title, with message and confirm text from resources; cancel does nothing, so the
        // user just stays on the current tab.
        ConfirmAlertDialogHelper confirmAlertDialogHelper = ConfirmAlertDialogHelper.getInstance((FragmentActivity) mContext,
                "",
                mContext.getString(R.string.fundprivate_logintip),
                mContext.getString(R.string.fundprivate_gologin),
                new OnAlertDialogClickListner() {
                    @Override
                    public void onClickConfirm() {
                        UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
                    }

                    @Override
                    public void onClickCancle() {

                    }
                });
        // Both confirm and cancel buttons are shown.
        confirmAlertDialogHelper.setShowButton(true, true);
        confirmAlertDialogHelper.show();
    }

    /**
     * 实名认证弹窗
     */
    private void showUserAuthDialog() {
        ConfirmAlertDialogHelper confirmAlertDialogHelper = ConfirmAlertDialogHelper.getInstance((FragmentActivity) mContext,
                "",
                mContext.getString(R.string.fundprivate_authtip),
                mContext.getString(R.string.fundprivate_goauth),
                new OnAlertDialogClickListner() {
                    @Override
                    public void onClickConfirm() {
                        // Confirm starts the real-name check; the user must tap the private tab
                        // again afterwards.
                        UserAuthManager2.getInstance().checkUserAuthOnly();
                    }

                    @Override
                    public void onClickCancle() {

                    }
                });
        confirmAlertDialogHelper.setShowButton(true, true);
        confirmAlertDialogHelper.show();
    }

    /**
     * 显示loading
     */
    @Override
    public void showLoadingDialog() {
        // The isShow check keeps repeated presenter calls from stacking a second show or dismiss.
        if (!loadingDialog.isShow()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏loading
     */
    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示私募基金授权协议
     */
    @Override
    public void showFundPrivateAuthDialog() {
        // The dialog and its agree listener are created once; agreeing forwards to the presenter's
        // agreeAuthorize.
        if (grantAuthorizationDialogFragment == null) {
            grantAuthorizationDialogFragment = new GrantAuthorizationDialogFragment();
            grantAuthorizationDialogFragment.setListener(new GrantAuthorizationDialogFragment.GrantAuthorizationListener() {
                @Override
                public void onAgree() {
                    mPresenter.agreeAuthorize();
                }

            });
        }
        // With a context that is not a FragmentActivity, nothing is shown.
        if (mContext instanceof FragmentActivity) {
            grantAuthorizationDialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "GrantAuthorizationDialogFragment");
        }
    }

    /**
     * 隐藏私募基金授权协议
     */
    @Override
    public void dismissFundPrivateAuthDialog() {
        if (grantAuthorizationDialogFragment != null && grantAuthorizationDialogFragment.isVisible()) {
            // The isVisible guard skips dismissal when the dialog was never shown; allowing state
            // loss avoids the exception that would occur after the activity's state has been
            // saved.
            grantAuthorizationDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showErrorMsg() {
        ToastUtil.showMsg(getResources().getString(R.string.server_error));
    }

    /**
     * 显示私募基金列表
     */
    @Override
    public void showFundPrivateList() {
        // This is the last step of the private-tab flow: the listener is notified, then the tab is
        // marked selected.
        if (mOnTabSelectedListner != null) {
            mOnTabSelectedListner.onTabSelected(POSITION_FUNDPRIVATE);
        }
        setSelect(POSITION_FUNDPRIVATE);
    }

    /**
     * 显示私募基金交易权益弹窗
     */
    @Override
    public void showPromiseDialog() {
        showFundPrivatePromiseDialog();
    }

    /**
     * 隐藏私募基金交易权益弹窗
     */
    @Override
    public void dismissPromiseDialog() {
        promiseProtocolDialog.dismissAllowingStateLoss();
    }

    public void setOnTabSelectedListner(OnTabSelectedListner onTabSelectedListner) {
        this.mOnTabSelectedListner = onTabSelectedListner;
    }

    /**
     * INVISIBLE, not GONE, keeps the unselected indicator's space, so the tab row does not shift
     * when switching.
     */
    public void setSelect(int position) {
        if (position == POSITION_FUNDPRIVATE) {
            tvPrivate.setTextColor(selectColor);
            tvPublic.setTextColor(unSelectColor);
            indicatorPrivate.setVisibility(VISIBLE);
            indicatorPublic.setVisibility(INVISIBLE);
            currentTab = POSITION_FUNDPRIVATE;
        } else if (position == POSITION_FUNDPUBLIC) {
            tvPublic.setTextColor(selectColor);
            tvPrivate.setTextColor(unSelectColor);
            indicatorPublic.setVisibility(VISIBLE);
            indicatorPrivate.setVisibility(INVISIBLE);
            currentTab = POSITION_FUNDPUBLIC;
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public interface OnInitFinishListner {
        void onInitFinish();
    }

    public void setInitFinishListner(OnInitFinishListner initFinishListner) {
        this.mInitFinishListner = initFinishListner;
        // Init has already run in the constructor, so report it as finished now.
        if (mInitFinishListner != null) {
            mInitFinishListner.onInitFinish();
        }
    }

    /**
     * 私募基金交易权益弹窗
     */
    private void showFundPrivatePromiseDialog() {
        // Closing the dialog does nothing, while agreeing forwards to the presenter's
        // agreePromise.
        if (promiseProtocolDialog == null) {
            promiseProtocolDialog = PromiseProtocolDialog.newInstance();
            promiseProtocolDialog.setOnProtocolListener(new OnProtocolListener() {
                @Override
                public void onCloseClick() {

                }

                @Override
                public void onAgreeClick() {
                    mPresenter.agreePromise();
                }
            });
        }
        // Requires the context to be a BaseFragmentActivity, a stricter cast than the
        // FragmentActivity used elsewhere.
        promiseProtocolDialog.show(((BaseFragmentActivity) mContext).getSupportFragmentManager(), "PromiseProtocolDialog");
    }
}
