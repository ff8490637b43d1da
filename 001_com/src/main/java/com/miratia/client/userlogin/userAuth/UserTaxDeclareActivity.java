/*
 * Runs a two-step tax declaration screen: a declaration fragment and then a tax-info fragment,
 * held in a view pager inside a scroll view. UserAuthScrollControlDelegate, which is given the
 * pager, the scroll view and both fragments, moves between the steps. onCreate binds the views,
 * creates the presenter, reads the "extra_key_type" extra and builds the pager. With type 0 it
 * then queries CRS info, and the presenter answers through onQueryCRSInfoSuccess or
 * onQueryCRSInfoFail, which switch between the content and the net error view. Fragment tags saved
 * in onSaveInstanceState let a recreated activity reuse the fragments the FragmentManager
 * restored.
 */
package com.miratia.client.userlogin.userAuth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.auth.CRSInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thcommonui.api.scrollview.MiratiaVerticalScrollView;
import com.miratia.client.thcommonui.api.viewpager.wrappingviewpager.WrappingViewPager;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.adapter.UserAuthPageAdapter;
import com.miratia.client.userlogin.userAuth.contract.UserCRSInfoContract;
import com.miratia.client.userlogin.userAuth.fragment.BaseUserAuthFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthDeclarationFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthTaxInfoFragment;
import com.miratia.client.userlogin.userAuth.interactor.UserInfoInteractor;
import com.miratia.client.userlogin.userAuth.presenter.UserQueryCRSInfoPresenter;
import com.miratia.client.userlogin.userAuth.utils.UserAuthScrollControlDelegate;

import java.util.ArrayList;

public class UserTaxDeclareActivity extends BaseUserAuthActivity implements UserCRSInfoContract.QueryCRSInfoView {
    @BindView(R.id.view_pager)
    WrappingViewPager viewPager;


    @BindView(R.id.scrollView)
    MiratiaVerticalScrollView scrollView;
    @BindView(R.id.net_error_view)
    NetErrorView netErrorView;


    /**
     * Adapter holding the two pages in the order built by getFragmentPages.
     */
    private UserAuthPageAdapter mPagerAdapter;


    private UserQueryCRSInfoPresenter presenter;


    private UserAuthDeclarationFragment mDeclarationFragment;
    private UserAuthTaxInfoFragment mTaxInfoFragment;
    /**
     * Shared by both fragments and by onBackPressedSupport, so step changes and going back use the
     * same position state.
     */
    private UserAuthScrollControlDelegate mDelegate;
    /**
     * Read from the launch intent. 0 (also the default when the extra is absent) triggers a CRS
     * query, and any other value shows the content with no query.
     */
    private int type = 0;

    public UserTaxDeclareActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Uses the application context, so the returned intent carries only the component and the type
     * extra, and the caller decides how to start it.
     */
    public static Intent newIntent(int type) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), UserTaxDeclareActivity.class);
        intent.putExtra("extra_key_type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_tax_declare);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Created before initViews and initViewData, because the retry click and the type 0 query
        // both call it.
        presenter = new UserQueryCRSInfoPresenter(this, new UserInfoInteractor(this));
        // Must run before initViewData, which branches on the type read here.
        initExtraData();
        initViews(savedInstanceState);
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        type = getIntent().getIntExtra("extra_key_type", 0);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Example: type 0 leaves visibility to the query callbacks (success shows the scroll view,
        // failure shows the error view), while type 1 makes the scroll view visible at once.
        if (type == 0) {
            presenter.queryCRSInfo();
        }else{
            scrollView.setVisibility(View.VISIBLE);
        }
    }


    protected void initViews(Bundle savedInstanceState) {
        // Touching outside an input clears its focus and hides the soft keyboard
        View.OnTouchListener outInputTouchListener = new View.OnTouchListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View focusedChild = scrollView.findFocus();
                if (focusedChild != null) {
                    // Focusability is switched off before clearFocus, so the field being cleared
                    // cannot take focus straight back when the scroll view asks for it below.
                    focusedChild.setFocusable(false);
                    focusedChild.setFocusableInTouchMode(false);
                    focusedChild.clearFocus();
                }
                if (!scrollView.hasFocus()) {
                    scrollView.requestFocus();
                }
                KeyBoardUtils.getInstance().hideSoftKeyBoard(UserTaxDeclareActivity.this, scrollView);
                LoggerFactory.getTraceLogger().info("editfocus", "scrollview on Touch");
                // Returning false leaves the touch unconsumed, so the scroll view still handles it
                // normally (for example scrolling) after the keyboard is hidden.
                return false;
            }
        };
        scrollView.setOnTouchListener(outInputTouchListener);
        netErrorView.setErrorClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // Retry after a failure repeats the same query, whose callbacks again decide
                // whether the content or the error view shows.
                presenter.queryCRSInfo();
            }
        });
        initViewPager(savedInstanceState);
    }


    private void initViewPager(Bundle savedInstanceState) {
        viewPager = (WrappingViewPager) $(R.id.view_pager);
        // With two pages and a limit of 1, the page beside the current one is kept alive, so both
        // fragments stay created while the user moves between steps.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setForbidScrollByUser(true);
        mDelegate = new UserAuthScrollControlDelegate(this);
        // The delegate gets the pager and scroll view before the fragments are built, since each
        // fragment receives this delegate while being created.
        mDelegate.setViewPager(viewPager);
        mDelegate.setScrollView(scrollView);
        ArrayList<BaseUserAuthFragment> pages = getFragmentPages(savedInstanceState);
        mPagerAdapter = new UserAuthPageAdapter(getSupportFragmentManager());
        mPagerAdapter.setPages(pages);
        viewPager.setAdapter(mPagerAdapter);
    }

    private ArrayList<BaseUserAuthFragment> getFragmentPages(Bundle savedInstanceState) {
        ArrayList<BaseUserAuthFragment> pages = new ArrayList<>();
        // Call order fixes page order: the declaration is page 0 and the tax info is page 1.
        getTaxStatementFragment(savedInstanceState, pages);
        getTaxInfoFragment(savedInstanceState, pages);

        // Both fragments get the current user's name and certificate number, whether they were
        // newly created or restored.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (mDeclarationFragment != null) {
            mDeclarationFragment.setName(userInfo.getCustName());
            mDeclarationFragment.setIdCard(userInfo.getCertificateNo());
        }
        if (mTaxInfoFragment != null) {
            mTaxInfoFragment.setName(userInfo.getCustName());
            mTaxInfoFragment.setIdCard(userInfo.getCertificateNo());
        }
        return pages;
    }

    private void getTaxStatementFragment(Bundle savedInstanceState, ArrayList<BaseUserAuthFragment> pages) {
        // A fresh start always creates a new fragment. After recreation it looks up the tag saved
        // in onSaveInstanceState and reuses the fragment found there. It falls back to a new
        // instance only when nothing of the right type is found.
        if (savedInstanceState == null) {
            mDeclarationFragment = UserAuthDeclarationFragment.newInstance(0);
        } else {
            String tag = savedInstanceState.getString(UserAuthDeclarationFragment.class.getSimpleName());
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof UserAuthDeclarationFragment) {
                mDeclarationFragment = (UserAuthDeclarationFragment) fragment;
            } else {
                mDeclarationFragment = UserAuthDeclarationFragment.newInstance(0);
            }
        }
        // Set on both restored and new fragments, because a restored fragment still needs the
        // delegate made by this new activity instance.
        mDeclarationFragment.setDelegate(mDelegate);
        pages.add(mDeclarationFragment);
        mDelegate.setUserAuthDeclarationFragment(mDeclarationFragment);
    }

    private void getTaxInfoFragment(Bundle savedInstanceState, ArrayList<BaseUserAuthFragment> pages) {
        if (savedInstanceState == null) {
            mTaxInfoFragment = UserAuthTaxInfoFragment.newInstance(0);
        } else {
            // Same restore steps as for the declaration page, using this class's simple name as
            // the bundle key.
            String tag = savedInstanceState.getString(UserAuthTaxInfoFragment.class.getSimpleName());
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof UserAuthTaxInfoFragment) {
                mTaxInfoFragment = (UserAuthTaxInfoFragment) fragment;
            } else {
                mTaxInfoFragment = UserAuthTaxInfoFragment.newInstance(0);
            }
        }
        mTaxInfoFragment.setDelegate(mDelegate);
        pages.add(mTaxInfoFragment);
        mDelegate.setUserAuthTaxInfoFragment(mTaxInfoFragment);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Tags are stored under each fragment class's simple name, the same keys the getTax
        // methods read when the activity is recreated.
        if (mDeclarationFragment != null) {
            outState.putString(UserAuthDeclarationFragment.class.getSimpleName(), mDeclarationFragment.getTag());
        }
        if (mTaxInfoFragment != null) {
            outState.putString(UserAuthTaxInfoFragment.class.getSimpleName(), mTaxInfoFragment.getTag());
        }
    }

    @OnClick({R.id.imgBack})
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressedSupport() {
        // Back closes the screen only on the first step; on a later step it returns to the
        // previous page instead.
        if (mDelegate.isFirstStep()) {
            finish();
        } else {
            mDelegate.skipToPreviousStep();
        }
    }


    @Override
    public void onQueryCRSInfoSuccess(CRSInfo crsInfo) {
        // Both pages are filled from the same CRS result before the content is shown.
        mDeclarationFragment.bindCRSInfo(crsInfo);
        mTaxInfoFragment.bindCRSInfo(crsInfo);
        scrollView.setVisibility(View.VISIBLE);
        netErrorView.setVisibility(View.GONE);
    }

    @Override
    public void onQueryCRSInfoFail() {
        // Hides the content and shows the error view, whose click listener retries the query.
        scrollView.setVisibility(View.GONE);
        netErrorView.setVisibility(View.VISIBLE);
    }
}
