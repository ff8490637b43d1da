/*
 * Runs a multi-step verification flow as fragments in a pager, with a step indicator above it. On
 * creation it reads the business type from the intent and picks two or four steps by whether the
 * user manager already has a name and ID card. Those two values then choose the indicator labels
 * and which fragments go into the pager. Each fragment is either built new or, after recreation,
 * found in the fragment manager by the tag saved in onSaveInstanceState. Each is then wired to one
 * shared scroll-control delegate that also drives back navigation. Keyboard show/hide events go to
 * the current page, and activity results go to every page.
 */
package com.miratia.client.userlogin.userAuth;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.scrollview.MiratiaVerticalScrollView;
import com.miratia.client.thcommonui.api.viewpager.wrappingviewpager.WrappingViewPager;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.adapter.UserAuthPageAdapter;
import com.miratia.client.userlogin.userAuth.fragment.BaseUserAuthFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthBankCardFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthDeclarationFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthIdCardFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthNameFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthPersonalInfoFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthTaxInfoFragment;
import com.miratia.client.userlogin.userAuth.utils.UserAuthScrollControlDelegate;
import com.miratia.client.userlogin.userAuth.widget.UserAuthStepIndicator;

import java.util.ArrayList;

public class UserAuthActivity270 extends BaseUserAuthActivity implements View.OnClickListener {

    private ImageView mImgBack;

    private MiratiaVerticalScrollView mScrollView;
    private UserAuthStepIndicator mStepIndicator;
    private WrappingViewPager mViewPager;
    private UserAuthScrollControlDelegate mDelegate;
    private UserAuthNameFragment mNameFragment;
    private UserAuthIdCardFragment mIdCardFragment;
    private UserAuthBankCardFragment mBankCardFragment;
    private UserAuthPersonalInfoFragment mPersonalInfoFragment;
    private UserAuthDeclarationFragment mDeclarationFragment;
    private UserAuthTaxInfoFragment mTaxInfoFragment;
    private UserAuthPageAdapter mPagerAdapter;

    public static final int TWO_STEP = 2;
    public static final int FOUR_STEP = 4;

    /**
     * Default only: initExtraData overwrites this before any view or page is built.
     */
    private int mAuthType = FOUR_STEP;


    public static final String KEY_BUSINESS_TYPE = "key_business_type";
    public static final int BUSINESS_AUTH = 1001;
    public static final int BUSINESS_DEAL_PSW = 1002;
    /**
     * Only BUSINESS_AUTH or BUSINESS_DEAL_PSW is ever stored here, because initExtraData maps
     * every other intent value to BUSINESS_AUTH.
     */
    private int mBusinessType = BUSINESS_AUTH;

    /**
     * All extras in the bundle are copied, but this class reads only KEY_BUSINESS_TYPE from them.
     */
    public static Intent newIntent(Bundle extra) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), UserAuthActivity270.class);
        intent.putExtras(extra);
        return intent;
    }

    public static Intent newIntent(int businessType) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), UserAuthActivity270.class);
        intent.putExtra(KEY_BUSINESS_TYPE, businessType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_auth_270);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Must run before initViews, since both the indicator label array and the page list are
        // chosen from mBusinessType and mAuthType.
        initExtraData();
        initViews(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mNameFragment != null) {
            outState.putString(UserAuthNameFragment.class.getSimpleName(), mNameFragment.getTag());
        }
        if (mIdCardFragment != null) {
            outState.putString(UserAuthIdCardFragment.class.getSimpleName(), mIdCardFragment.getTag());
        }
        if (mBankCardFragment != null) {
            outState.putString(UserAuthBankCardFragment.class.getSimpleName(), mBankCardFragment.getTag());
        }
        if (mPersonalInfoFragment != null) {
            outState.putString(UserAuthPersonalInfoFragment.class.getSimpleName(), mPersonalInfoFragment.getTag());
        }

        if (mDeclarationFragment != null) {
            outState.putString(UserAuthDeclarationFragment.class.getSimpleName(), mDeclarationFragment.getTag());
        }

        if (mTaxInfoFragment != null) {
            outState.putString(UserAuthTaxInfoFragment.class.getSimpleName(), mTaxInfoFragment.getTag());
        }
    }

    @Override
    protected void initExtraData() {
        int businessType = getIntent().getIntExtra(KEY_BUSINESS_TYPE, BUSINESS_AUTH);
        // For example, an extra of 1002 gives BUSINESS_DEAL_PSW, while a missing extra or 999
        // gives BUSINESS_AUTH.
        mBusinessType = businessType == BUSINESS_DEAL_PSW ? BUSINESS_DEAL_PSW : BUSINESS_AUTH;
        boolean hasNameAndIdCard = UserManager.getInstance().hasNameAndIdCard();
        // When the stored user already has a name and ID card, the name and ID pages are left out
        // and the flow counts as two steps. This check runs for both business types.
        mAuthType = hasNameAndIdCard ? TWO_STEP : FOUR_STEP;
    }

    protected void initViews(Bundle savedInstanceState) {
        mImgBack = (ImageView) $(R.id.imgBack);
        mImgBack.setOnClickListener(this);
        mScrollView = (MiratiaVerticalScrollView) $(R.id.scrollView);

        // A touch anywhere on the scroll view takes focus away from the focused input by making it
        // non-focusable and clearing it. Focus then moves to the scroll view itself and the soft
        // keyboard is hidden. Returning false leaves the touch to the scroll view, so scrolling
        // still works.
        View.OnTouchListener outInputTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View focusedChild = mScrollView.findFocus();
                if (focusedChild != null) {
                    focusedChild.setFocusable(false);
                    focusedChild.setFocusableInTouchMode(false);
                    focusedChild.clearFocus();
                }
                if (!mScrollView.hasFocus()) {
                    mScrollView.requestFocus();
                }
                KeyBoardUtils.getInstance().hideSoftKeyBoard(UserAuthActivity270.this, mScrollView);
                LoggerFactory.getTraceLogger().info("editfocus", "scrollview on Touch");
                return false;
            }
        };
        mScrollView.setOnTouchListener(outInputTouchListener);

        mStepIndicator = (UserAuthStepIndicator) $(R.id.step_indicator);
        // The deal-password label set wins over the step count: BUSINESS_DEAL_PSW uses
        // user_dealpsw_label even when mAuthType is TWO_STEP. Only auth mode with two steps uses
        // the two-step labels.
        int i=R.array.user_auth_4_step_label;
        if(mBusinessType==BUSINESS_DEAL_PSW){
            i=R.array.user_dealpsw_label;
        } else if (mAuthType == TWO_STEP) {
            i=R.array.user_auth_2_step_label;
        }
        String[] text = getResources().getStringArray(i);
        mStepIndicator.setTextArray(text);
        initViewPager(savedInstanceState);
    }

    private void initViewPager(Bundle savedInstanceState) {
        mViewPager = (WrappingViewPager) $(R.id.view_pager);
        // Pages within four positions of the current one stay attached. The four-step auth flow
        // has six pages, so from the first page the last one is outside that range.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setForbidScrollByUser(true);

        // The delegate must exist before getFragmentPages runs, because every page getter hands
        // mDelegate to its fragment and registers the fragment with it.
        mDelegate = new UserAuthScrollControlDelegate(this);
        mDelegate.setViewPager(mViewPager);
        mDelegate.setScrollView(mScrollView);
        mDelegate.setIndicator(mStepIndicator);

        ArrayList<BaseUserAuthFragment> pages = getFragmentPages(savedInstanceState);
        mPagerAdapter = new UserAuthPageAdapter(getSupportFragmentManager());
        mPagerAdapter.setPages(pages);
        mViewPager.setAdapter(mPagerAdapter);
        mStepIndicator.setCurrentStepAndDrawCheck(1);
    }

    @NonNull
    private ArrayList<BaseUserAuthFragment> getFragmentPages(Bundle savedInstanceState) {
        ArrayList<BaseUserAuthFragment> pages = new ArrayList<>();
        if (mBusinessType == BUSINESS_AUTH) {
            if (mAuthType == FOUR_STEP) {
                getNameFragment(savedInstanceState, pages);
                getIdFragment(savedInstanceState, pages);
            }
            getBankCardFragment(savedInstanceState, pages);
            getPersonalInfoFragment(savedInstanceState, pages);
            getTaxStatementFragment(savedInstanceState, pages);
            getTaxInfoFragment(savedInstanceState, pages);
        } else {
            getBankCardFragment(savedInstanceState, pages);
        }

        // In two-step mode the name and certificate number come from the stored user info instead
        // of the skipped pages. Each null check skips pages not built in this mode; for example,
        // in deal-password mode only the bank card page is filled.
        if (mAuthType == TWO_STEP) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            if (mBankCardFragment != null) {
                mBankCardFragment.setName(userInfo.getCustName());
                mBankCardFragment.setIdCard(userInfo.getCertificateNo());
            }

            if (mPersonalInfoFragment != null) {
                mPersonalInfoFragment.setName(userInfo.getCustName());
                mPersonalInfoFragment.setIdCard(userInfo.getCertificateNo());
            }

            if (mDeclarationFragment != null) {
                mDeclarationFragment.setName(userInfo.getCustName());
                mDeclarationFragment.setIdCard(userInfo.getCertificateNo());
            }

            if (mTaxInfoFragment != null) {
                mTaxInfoFragment.setName(userInfo.getCustName());
                mTaxInfoFragment.setIdCard(userInfo.getCertificateNo());
            }
        }
        return pages;
    }

    /**
     * Same pattern as the other page getters. With no saved state a new fragment is made.
     * Otherwise the saved tag is looked up, and a new fragment is made if nothing matches; a null
     * tag or a wrong type also fails the instanceof test. The result is then given the delegate,
     * appended to pages and registered with the delegate.
     */
    private void getPersonalInfoFragment(Bundle savedInstanceState, ArrayList<BaseUserAuthFragment> pages) {
        if (savedInstanceState == null) {
            mPersonalInfoFragment = UserAuthPersonalInfoFragment.newInstance(TWO_STEP);
        } else {
            String tag = savedInstanceState.getString(UserAuthPersonalInfoFragment.class.getSimpleName());
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof UserAuthPersonalInfoFragment) {
                mPersonalInfoFragment = (UserAuthPersonalInfoFragment) fragment;
            } else {
                mPersonalInfoFragment = UserAuthPersonalInfoFragment.newInstance(TWO_STEP);
            }
        }
        mPersonalInfoFragment.setDelegate(mDelegate);
        pages.add(mPersonalInfoFragment);
        mDelegate.setPersonalInfoFragment(mPersonalInfoFragment);
    }

    private void getTaxStatementFragment(Bundle savedInstanceState, ArrayList<BaseUserAuthFragment> pages) {
        if (savedInstanceState == null) {
            mDeclarationFragment = UserAuthDeclarationFragment.newInstance(TWO_STEP);
        } else {
            String tag = savedInstanceState.getString(UserAuthDeclarationFragment.class.getSimpleName());
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof UserAuthDeclarationFragment) {
                mDeclarationFragment = (UserAuthDeclarationFragment) fragment;
            } else {
                mDeclarationFragment = UserAuthDeclarationFragment.newInstance(TWO_STEP);
            }
        }
        mDeclarationFragment.setDelegate(mDelegate);
        pages.add(mDeclarationFragment);
        mDelegate.setUserAuthDeclarationFragment(mDeclarationFragment);
    }

    private void getTaxInfoFragment(Bundle savedInstanceState, ArrayList<BaseUserAuthFragment> pages) {
        if (savedInstanceState == null) {
            mTaxInfoFragment = UserAuthTaxInfoFragment.newInstance(TWO_STEP);
        } else {
            String tag = savedInstanceState.getString(UserAuthTaxInfoFragment.class.getSimpleName());
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof UserAuthTaxInfoFragment) {
                mTaxInfoFragment = (UserAuthTaxInfoFragment) fragment;
            } else {
                mTaxInfoFragment = UserAuthTaxInfoFragment.newInstance(TWO_STEP);
            }
        }
        mTaxInfoFragment.setDelegate(mDelegate);
        pages.add(mTaxInfoFragment);
        mDelegate.setUserAuthTaxInfoFragment(mTaxInfoFragment);
    }

    private void getBankCardFragment(Bundle savedInstanceState, ArrayList<BaseUserAuthFragment> pages) {
        if (savedInstanceState == null) {
            // Gets mBusinessType, so one bank card fragment type serves both the auth and the
            // deal-password flow.
            mBankCardFragment = UserAuthBankCardFragment.newInstance(mBusinessType);
        } else {
            String tag = savedInstanceState.getString(UserAuthBankCardFragment.class.getSimpleName());
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof UserAuthBankCardFragment) {
                mBankCardFragment = (UserAuthBankCardFragment) fragment;
            } else {
                mBankCardFragment = UserAuthBankCardFragment.newInstance(mBusinessType);
            }
        }
        mBankCardFragment.setDelegate(mDelegate);
        pages.add(mBankCardFragment);
        mDelegate.setBankCardFragment(mBankCardFragment);
    }

    private void getIdFragment(Bundle savedInstanceState, ArrayList<BaseUserAuthFragment> pages) {
        if (savedInstanceState == null) {
            mIdCardFragment = UserAuthIdCardFragment.newInstance();
        } else {
            String tag = savedInstanceState.getString(UserAuthIdCardFragment.class.getSimpleName());
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof UserAuthIdCardFragment) {
                mIdCardFragment = (UserAuthIdCardFragment) fragment;
            } else {
                mIdCardFragment = UserAuthIdCardFragment.newInstance();
            }
        }
        mIdCardFragment.setDelegate(mDelegate);
        pages.add(mIdCardFragment);
        mDelegate.setIdCardFragment(mIdCardFragment);
    }

    private void getNameFragment(Bundle savedInstanceState, ArrayList<BaseUserAuthFragment> pages) {
        if (savedInstanceState == null) {
            mNameFragment = UserAuthNameFragment.newInstance();
        } else {
            String tag = savedInstanceState.getString(UserAuthNameFragment.class.getSimpleName());
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof UserAuthNameFragment) {
                mNameFragment = (UserAuthNameFragment) fragment;
            } else {
                mNameFragment = UserAuthNameFragment.newInstance();
            }
        }
        mNameFragment.setDelegate(mDelegate);
        pages.add(mNameFragment);
        mDelegate.setNameFragment(mNameFragment);
    }

    @Override
    public void onClick(View v) {
        // The back arrow goes through onBackPressed, so it gets the same step-by-step back
        // handling as the system back key.
        if (v == mImgBack) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back only closes the activity on the first step; on any other step it moves to the
        // previous page, so back never leaves the flow mid-way.
        if (mDelegate.isFirstStep()) {
            finish();
        } else {
            mDelegate.skipToPreviousStep();
        }
    }

    @Override
    public int getBusinessType() {
        return mBusinessType;
    }

    @Override
    public int getAuthType() {
        return mAuthType;
    }

    @Override
    protected void onSoftKeyBordHide() {
        // Only the page at the pager's current index is told about the keyboard; other attached
        // pages get no event.
        int currentPageIndex = mViewPager.getCurrentItem();
        mPagerAdapter.getItem(currentPageIndex).onSoftKeyBordHide();
    }

    @Override
    protected void onSoftKeyBordShow(int softKeyboardHeight) {
        int currentPageIndex = mViewPager.getCurrentItem();
        mPagerAdapter.getItem(currentPageIndex).onSoftKeyBordShow(softKeyboardHeight);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int itemCount = mPagerAdapter.getCount();
        if (itemCount > 0) {
            // Every page gets every result, so each page must check requestCode itself and ignore
            // results it did not start.
            for (BaseUserAuthFragment fragment : mPagerAdapter.getPages()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
