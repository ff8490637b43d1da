/*
 * Runs real-name authentication as four fragment pages in a ViewPager that the user cannot swipe:
 * identity verification, bank card binding, trade password and finish, with a step indicator above
 * them. One UserAuthControlDelegate is shared by the activity and all four fragments and decides
 * which step is showing. The user's authFlag and tpwdFlag choose business type 1 starting at step
 * 2, or business type 0 starting at step 1. Fragment tags are saved with the instance state so
 * restored fragments are reused, and back presses are handled differently for each step.
 */
package com.miratia.client.userlogin.userAuth;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.goldcoinstask.GoldCoinsTaskManager;
import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.userAuth.adapter.UserAuthPageAdapter;
import com.miratia.client.userlogin.userAuth.fragment.AuthFinishFragment;
import com.miratia.client.userlogin.userAuth.fragment.BaseUserAuthFragment;
import com.miratia.client.userlogin.userAuth.fragment.BindBankCardFragment;
import com.miratia.client.userlogin.userAuth.fragment.SetDealPswFragment;
import com.miratia.client.userlogin.userAuth.fragment.VerifyIdentityFragment;
import com.miratia.client.userlogin.userAuth.widget.UserAuthStepIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户实名认证
 */
public class UserAuthActivity extends BaseUserActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, together with the other annotated fields. They are
     * null before that call.
     */
    @BindView(R2.id.stepIndicator)
    UserAuthStepIndicator stepIndicator;

    @BindView(R2.id.viewPager)
    THViewPager viewPager;

    /**
     * Labels for the step indicator, loaded from a string array when the activity is bound.
     */
    @BindArray(R2.array.user_auth_4_step_label)
    String[] stepIndicatorRes;

    private UserAuthPageAdapter mPagerAdapter;

    /**
     * Created in initViewData before any page fragment is built, so each fragment receives this
     * same non-null instance.
     */
    private UserAuthControlDelegate userAuthControlDelegate;

    private VerifyIdentityFragment identityFragment;
    private BindBankCardFragment bindBankCardFragment;
    private SetDealPswFragment setDealPswFragment;
    private AuthFinishFragment authFinishFragment;

    public static Intent newIntent(Bundle extrasBundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), UserAuthActivity.class);
        intent.putExtras(extrasBundle);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userauth);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.primary));
        // Binding must come before initViewData, which uses stepIndicator, viewPager and
        // stepIndicatorRes straight away.
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData(savedInstanceState);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Each page fragment's tag is stored under its class's simple name. The getXxxFragment
        // methods read these keys back when the activity is recreated.
        super.onSaveInstanceState(outState);

        if(identityFragment != null){
            outState.putString(VerifyIdentityFragment.class.getSimpleName(), identityFragment.getTag());
        }

        if(bindBankCardFragment != null){
            outState.putString(BindBankCardFragment.class.getSimpleName(), bindBankCardFragment.getTag());
        }

        if(setDealPswFragment != null){
            outState.putString(SetDealPswFragment.class.getSimpleName(), setDealPswFragment.getTag());
        }

        if(authFinishFragment != null){
            outState.putString(AuthFinishFragment.class.getSimpleName(), authFinishFragment.getTag());
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    protected void initViewData(Bundle savedInstanceState) {
        super.initViewData();

        // Must exist before initViewPager, because every page fragment is handed this delegate
        // while it is built.
        userAuthControlDelegate = new UserAuthControlDelegate();

        stepIndicator.setTextArray(stepIndicatorRes);

        initViewPager(savedInstanceState);

        userAuthControlDelegate.setStepIndicator(stepIndicator);
        userAuthControlDelegate.setViewPager(viewPager);

        // Runs last, after the delegate already has the indicator and the pager it switches
        // between.
        setCurrentBusinessType();
    }


    private void setCurrentBusinessType() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Example: authFlag "1" with tpwdFlag "0" or null gives type 1 at step 2. authFlag "1"
        // with tpwdFlag "1", or any authFlag other than "1", gives type 0 at step 1.
        if ("1".equals(userInfo.authFlag) && !"1".equals(userInfo.tpwdFlag)) {
            /**
             * 已经完成身份认证，设置交易密码
             */
            userAuthControlDelegate.setBusinessType(1);
            userAuthControlDelegate.skipToStep(2);
        } else {
            /**
             * 全新流程，从身份认证开始
             */
            userAuthControlDelegate.setBusinessType(0);
            userAuthControlDelegate.skipToStep(1);
            // The coin task is claimed only when the full flow starts.
            GoldCoinsTaskManager.getInstance().claimAuthTask();

        }
    }


    private void initViewPager(Bundle savedInstanceState) {

        // With four pages, a limit of 4 keeps every fragment attached while steps change.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setForbidScrollByUser(true);   //禁止滑动
        ArrayList<BaseUserAuthFragment> pages =  getFragmentPages(savedInstanceState);

        mPagerAdapter = new UserAuthPageAdapter(getSupportFragmentManager());
        mPagerAdapter.setPages(pages);
        viewPager.setAdapter(mPagerAdapter);
    }

    @NonNull
    private ArrayList<BaseUserAuthFragment> getFragmentPages(Bundle savedInstanceState) {
        // The order pages are added sets their pager positions: identity, bank card, password,
        // finish.
        ArrayList<BaseUserAuthFragment> pages = new ArrayList<>();

        getVerifyIdentityFragment(savedInstanceState, pages);

        getBindBankCardFragment(savedInstanceState, pages);

        getSetDealPswFragment(savedInstanceState, pages);

        getAuthFinishFragment(savedInstanceState, pages);
        return pages;
    }

    private void getVerifyIdentityFragment(Bundle savedInstanceState, ArrayList<BaseUserAuthFragment> pages) {
        // Unlike the other three pages, this one is found by class through findFragment, so the
        // saved tag is never read here.
        VerifyIdentityFragment fragment = findFragment(VerifyIdentityFragment.class);
        if(fragment == null) {
            identityFragment = VerifyIdentityFragment.newInstance();
        } else {
            identityFragment = fragment;
        }
        identityFragment.setUserAuthControlDelegate(userAuthControlDelegate);
        pages.add(identityFragment);
    }

    private void getBindBankCardFragment(Bundle savedInstanceState, ArrayList<BaseUserAuthFragment> pages) {
        if(savedInstanceState == null){
            bindBankCardFragment = BindBankCardFragment.newInstance();
        }else{
            // On recreation, the fragment registered under the saved tag is reused only if it has
            // the expected type. No match, including a missing tag, falls back to a new instance.
            String fragmentTag = savedInstanceState.getString(BindBankCardFragment.class.getSimpleName());
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);

            if(fragment instanceof BindBankCardFragment){
                bindBankCardFragment = (BindBankCardFragment) fragment;
            }else{
                bindBankCardFragment = BindBankCardFragment.newInstance();
            }
        }
        bindBankCardFragment.setUserAuthControlDelegate(userAuthControlDelegate);
        pages.add(bindBankCardFragment);
    }

    private void getSetDealPswFragment(Bundle savedInstanceState, ArrayList<BaseUserAuthFragment> pages) {
        if(savedInstanceState == null){
            setDealPswFragment = SetDealPswFragment.newInstance();
        }else{
            String fragmentTag = savedInstanceState.getString(SetDealPswFragment.class.getSimpleName());
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);

            if(fragment instanceof SetDealPswFragment){
                setDealPswFragment = (SetDealPswFragment) fragment;
            }else{
                setDealPswFragment = SetDealPswFragment.newInstance();
            }
        }
        setDealPswFragment.setUserAuthControlDelegate(userAuthControlDelegate);
        pages.add(setDealPswFragment);
    }

    private void getAuthFinishFragment(Bundle savedInstanceState, ArrayList<BaseUserAuthFragment> pages) {
        if(savedInstanceState == null){
            authFinishFragment = AuthFinishFragment.newInstance();
        }else{
            String fragmentTag = savedInstanceState.getString(AuthFinishFragment.class.getSimpleName());
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
            if(fragment instanceof AuthFinishFragment){
                authFinishFragment = (AuthFinishFragment) fragment;
            }else{
                authFinishFragment = AuthFinishFragment.newInstance();
            }
        }
        authFinishFragment.setUserAuthControlDelegate(userAuthControlDelegate);
        pages.add(authFinishFragment);
    }

    @OnClick(R2.id.imgBack)
    public void onClickBack(){
        onBackPressedSupport();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment in the support manager gets the result, not just the current page, so
        // each one must ignore request codes it does not own.
        List<Fragment> allFragments = getSupportFragmentManager().getFragments();
        if (!ListUtils.isEmpty(allFragments)) {
            for (Fragment fragment : allFragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        //绑卡流程
        if (userAuthControlDelegate.getCurrentStep() == 1) {
            //复检页返回到二检页
            if(identityFragment!=null&&!identityFragment.canExit()){
               identityFragment.showIdCardView();
            }else{
                //弹出框
                showExitBindCardDialog();
            }

            return;
        }

        //交易密码流程
        if (userAuthControlDelegate.getCurrentStep() == 3) {
            // Within the password step, back first returns to that fragment's first sub-state.
            // Only then does it offer to leave (type 0) or go back one step (type 1).
            if (setDealPswFragment != null && !setDealPswFragment.isFirstStep()) {
                setDealPswFragment.showPsdStatus(0);
                return;
            }  else if (0 == userAuthControlDelegate.getBusinessType()) {
                //未完成实名，弹出挽留
                showExitDealPswDialog();
            } else {
                userAuthControlDelegate.showLastStep();
            }
            return;
        }


        // Example: a type 0 user at step 2 goes back one step. A type 1 user at step 2 entered the
        // flow there, so the activity closes.
        if(userAuthControlDelegate.isFirstStep() ||userAuthControlDelegate.isFinalStep()){
            super.onBackPressedSupport();
            return;
        } else {
            //修改交易密码的业务，直接返回
            if(userAuthControlDelegate.getBusinessType() == 1
                    && userAuthControlDelegate.getCurrentStep() == 2){
                super.onBackPressedSupport();
            }else{
                userAuthControlDelegate.showLastStep();
            }

            return;
        }
    }

    private void showExitBindCardDialog(){
        ThAlertDialogHelper.build(this)
                .title(getString(R.string.kindly_recomend))
                .content(getString(R.string.exit_bindcard_tip))
                .showConfirm(true)
                .showCancel(true)
                .confirmText(getString(R.string.bindcard_continue))
                .cancelText(getString(R.string.confirm_exit))
                .autoDismissOnConfirm(true)
                .autoDismissOnCancel(true)
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {}

                    @Override
                    public void onClickCancel() {
                        // Calls the base back handling directly so this override's step logic,
                        // which would show the dialog again, is skipped. Confirm only dismisses
                        // the dialog.
                        UserAuthActivity.super.onBackPressedSupport();
                    }
                }).create().show();
    }

    private void showExitDealPswDialog() {
        ThAlertDialogHelper.build(this)
                .title(getString(R.string.kindly_recomend))
                .content(getString(R.string.exit_dealpsw_tip))
                .showConfirm(true)
                .showCancel(true)
                .confirmText(getString(R.string.set_continue))
                .cancelText(getString(R.string.confirm_exit))
                .autoDismissOnConfirm(true)
                .autoDismissOnCancel(true)
                .listener(new ThAlertDialogClickListener() {
                    @Override
                    public void onClickConfirm() {}

                    @Override
                    public void onClickCancel() {
                        UserAuthActivity.super.onBackPressedSupport();
                    }
                }).create().show();

    }

    @Override
    protected void onDestroy() {
        // Also runs when the activity is destroyed for recreation, so event 1103 may be posted
        // more than once.
        THBusinessBus.getInstance().post(1103);
        // The auth coin task is processed only if the user is authenticated by the time the screen
        // is destroyed.
        if(CheckAuthHelper.getInstance().isAuth()) {
            GoldCoinsTaskManager.getInstance().processAuthTask();
        }
        super.onDestroy();
    }

}
