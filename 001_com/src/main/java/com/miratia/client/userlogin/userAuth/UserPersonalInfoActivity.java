/*
 * Shows a single personal-info page in the same pager-and-delegate setup as the auth flow, filled
 * from data loaded through a presenter. On creation it binds views, builds the presenter, reads
 * the page type from the intent and builds the one page. initViewData then starts the
 * configuration load. A successful load has the delegate bind the vocation data and then starts
 * the personal-info query, and a successful query binds the result into the page and hides the
 * error view. Either failure shows the error view, whose click starts the whole sequence again
 * from the configuration load. A page-open event is logged after setup.
 */
package com.miratia.client.userlogin.userAuth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.auth.PersonalInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thcommonui.api.scrollview.MiratiaVerticalScrollView;
import com.miratia.client.thcommonui.api.viewpager.wrappingviewpager.WrappingViewPager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.userAuth.adapter.UserAuthPageAdapter;
import com.miratia.client.userlogin.userAuth.contract.UserPersonalInfoContract;
import com.miratia.client.userlogin.userAuth.fragment.BaseUserAuthFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthPersonalInfoFragment;
import com.miratia.client.userlogin.userAuth.interactor.UserInfoInteractor;
import com.miratia.client.userlogin.userAuth.presenter.UserQueryPersonalInfoPresenter;
import com.miratia.client.userlogin.userAuth.utils.UserAuthScrollControlDelegate;

import java.util.ArrayList;

public class UserPersonalInfoActivity extends BaseUserAuthActivity implements UserPersonalInfoContract.QueryPersonalInfoView {

    private static final String EXTRA_KEY_TYPE = "extra_key_type";
    private UserAuthPersonalInfoFragment mPersonalInfoFragment;
    private UserAuthScrollControlDelegate mDelegate;
    private UserAuthPageAdapter mPagerAdapter;
    /**
     * Read from the intent with 0 as the default, then passed unchanged to the personal-info
     * fragment's newInstance.
     */
    private int type = 0;

    @BindView(R.id.netError)
    NetErrorView netErrorView;
    @BindView(R.id.view_pager)
    WrappingViewPager viewPager;
    @BindView(R.id.scrollView)
    MiratiaVerticalScrollView scrollView;

    public static Intent newIntent(int type) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), UserPersonalInfoActivity.class);
        intent.putExtra(EXTRA_KEY_TYPE, type);
        return intent;
    }

    private UserQueryPersonalInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_personal_info);
        // Must run before initViews, which uses the injected netErrorView, viewPager and
        // scrollView fields.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Built before initViewData, which calls the presenter straight away.
        presenter = new UserQueryPersonalInfoPresenter(this, new UserInfoInteractor(this));
        initExtraData();
        initViews(savedInstanceState);
        initViewData();
        UserEventAnalysis.onCommenEvent(UserPersonalInfoActivity.this, "openpage", "page_my_info");
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        type = getIntent().getIntExtra(EXTRA_KEY_TYPE, 0);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        presenter.loadVocationConfig();
    }

    protected void initViews(Bundle savedInstanceState) {
        // A touch on the scroll view makes the focused input non-focusable, clears its focus,
        // moves focus to the scroll view and hides the keyboard. Returning false lets the scroll
        // view still handle the touch for scrolling.
        View.OnTouchListener outInputTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View focusedChild = scrollView.findFocus();
                if (focusedChild != null) {
                    focusedChild.setFocusable(false);
                    focusedChild.setFocusableInTouchMode(false);
                    focusedChild.clearFocus();
                }
                if (!scrollView.hasFocus()) {
                    scrollView.requestFocus();
                }
                KeyBoardUtils.getInstance().hideSoftKeyBoard(UserPersonalInfoActivity.this, scrollView);
                return false;
            }
        };
        scrollView.setOnTouchListener(outInputTouchListener);
        netErrorView.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts at the configuration load rather than the query, because the
                // query is only issued once that load succeeds.
                presenter.loadVocationConfig();
            }
        });
        initViewPager(savedInstanceState);
    }

    private void initViewPager(Bundle savedInstanceState) {
        viewPager = (WrappingViewPager) $(R.id.view_pager);
        // The pager holds just one page here, so a limit of 1 is enough.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setForbidScrollByUser(true);

        mDelegate = new UserAuthScrollControlDelegate(this);
        mDelegate.setViewPager(viewPager);
        mDelegate.setScrollView(scrollView);
        ArrayList<BaseUserAuthFragment> pages = getFragmentPages(savedInstanceState);
        mPagerAdapter = new UserAuthPageAdapter(getSupportFragmentManager());
        mPagerAdapter.setPages(pages);
        viewPager.setAdapter(mPagerAdapter);
    }

    private ArrayList<BaseUserAuthFragment> getFragmentPages(Bundle savedInstanceState) {
        ArrayList<BaseUserAuthFragment> pages = new ArrayList<>();
        // Unlike the auth flow, the stored name and certificate number are always pushed into the
        // page, with no check on the step count.
        getPersonalInfoFragment(savedInstanceState, pages);

        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (mPersonalInfoFragment != null) {
            mPersonalInfoFragment.setName(userInfo.getCustName());
            mPersonalInfoFragment.setIdCard(userInfo.getCertificateNo());
        }
        return pages;
    }

    private void getPersonalInfoFragment(Bundle savedInstanceState, ArrayList<BaseUserAuthFragment> pages) {
        // Reuses the fragment whose tag onSaveInstanceState stored under the class simple name. If
        // no matching fragment is found, a new one is built with the same type.
        if (savedInstanceState == null) {
            mPersonalInfoFragment = UserAuthPersonalInfoFragment.newInstance(type);
        } else {
            String tag = savedInstanceState.getString(UserAuthPersonalInfoFragment.class.getSimpleName());
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment instanceof UserAuthPersonalInfoFragment) {
                mPersonalInfoFragment = (UserAuthPersonalInfoFragment) fragment;
            } else {
                mPersonalInfoFragment = UserAuthPersonalInfoFragment.newInstance(type);
            }
        }
        mPersonalInfoFragment.setDelegate(mDelegate);
        pages.add(mPersonalInfoFragment);
        mDelegate.setPersonalInfoFragment(mPersonalInfoFragment);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPersonalInfoFragment != null) {
            outState.putString(UserAuthPersonalInfoFragment.class.getSimpleName(), mPersonalInfoFragment.getTag());
        }
    }


    @OnClick(R2.id.imgBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onQueryPersonalInfoSuccess(PersonalInfo personalInfo) {
        // Successful data hides the error view, which may have been left visible by an earlier
        // failed attempt.
        mPersonalInfoFragment.bindPersonalInfo(personalInfo);
        netErrorView.setVisibility(View.GONE);
    }

    @Override
    public void onQueryPersonalInfoFail() {
        netErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadVocationConfigSuccess() {
        // The order is fixed: configuration first, then the delegate binds the vocation data, then
        // the personal-info query starts. A configuration failure stops the chain before the
        // query.
        mDelegate.bindVocation();
        presenter.queryPersonalInfo();
    }

    @Override
    public void onLoadVocationConfigFail() {
        netErrorView.setVisibility(View.VISIBLE);
    }
}
