/*
 * Drives a multi-page form shown in a WrappingViewPager inside a vertical scroll view and keeps an
 * optional step indicator in sync. Each page move waits for the system short animation time. If
 * the outer view is scrolled down, it first scrolls to the top, and the page changes only once a
 * one-shot scroll listener sees position 0. The delegate also relays values entered on one page to
 * the fragments that need them, and passes loading and keyboard queries to the host activity. The
 * pager, scroll view and fragments must be set before any method that uses them.
 */
package com.miratia.client.userlogin.userAuth.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.miratia.app.ifinance.share.auth.PersonalInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thcommonui.api.scrollview.MiratiaVerticalScrollView;
import com.miratia.client.thcommonui.api.viewpager.wrappingviewpager.WrappingViewPager;
import com.miratia.client.userlogin.userAuth.BaseUserAuthActivity;
import com.miratia.client.userlogin.userAuth.adapter.UserAuthPageAdapter;
import com.miratia.client.userlogin.userAuth.fragment.BaseUserAuthFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthBankCardFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthDeclarationFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthIdCardFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthNameFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthPersonalInfoFragment;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthTaxInfoFragment;
import com.miratia.client.userlogin.userAuth.widget.UserAuthStepIndicator;

public class UserAuthScrollControlDelegate {

    private MiratiaVerticalScrollView scrollView;
    private WrappingViewPager viewPager;
    private UserAuthStepIndicator indicator;

    /**
     * Bound to the main looper, so posted navigation and scrolling run on the UI thread whatever
     * thread calls in.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int duration;

    private BaseUserAuthActivity context;

    public UserAuthScrollControlDelegate(BaseUserAuthActivity context) {
        this.context = context;
        // Used as the delay before every delayed page move.
        duration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public void setViewPager(WrappingViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setScrollView(MiratiaVerticalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setIndicator(UserAuthStepIndicator indicator) {
        this.indicator = indicator;
    }

    public BaseUserAuthActivity getContext() {
        return context;
    }

    public int getBusinessType() {
        return context.getBusinessType();
    }

    public int getAuthType() {
        return context.getAuthType();
    }

    /**
     * Every fragment used here must already be set. The name fragment itself is not updated.
     */
    public void setName(String name) {
        idCardFragment.setName(name);
        bankCardFragment.setName(name);
        mUserPersonalInfoFragment.setName(name);
        mUserAuthDeclarationFragment.setName(name);
        mUserAuthTaxInfoFragment.setName(name);
    }

    public void setIdCard(String idCard) {
        bankCardFragment.setIdCard(idCard);
        mUserPersonalInfoFragment.setIdCard(idCard);
        mUserAuthDeclarationFragment.setIdCard(idCard);
        mUserAuthTaxInfoFragment.setIdCard(idCard);
    }

    public void setBankCardInfo(BankCardInfo bankCardInfo) {
        mUserPersonalInfoFragment.setBankCardInfo(bankCardInfo);
        mUserAuthDeclarationFragment.setBankCardInfo(bankCardInfo);
        mUserAuthTaxInfoFragment.setBankCardInfo(bankCardInfo);
    }

    public void setPhoneNum(String phoneNum) {
        mUserPersonalInfoFragment.setPhoneNum(phoneNum);
    }

    /**
     * Personal info collected on its page, handed to the declaration and tax info pages that
     * submit it.
     */
    public void setPersonalInfo(PersonalInfo personalInfo) {
        mUserAuthDeclarationFragment.setPersonalInfo(personalInfo);
        mUserAuthTaxInfoFragment.setPersonalInfo(personalInfo);
    }

    /**
     * Tax residence chosen on the declaration page, handed to the tax info page.
     */
    public void setCrsType(String crsType) {
        mUserAuthTaxInfoFragment.setCrsType(crsType);
    }

    public void setForeignIdentityFlag(String foreignIdentityFlag) {
        mUserAuthTaxInfoFragment.setForeignIdentityFlag(foreignIdentityFlag);
    }

    public void bindVocation() {
        mUserPersonalInfoFragment.bindVocation();
    }

    private UserAuthNameFragment nameFragment;
    private UserAuthIdCardFragment idCardFragment;
    private UserAuthBankCardFragment bankCardFragment;
    private UserAuthPersonalInfoFragment mUserPersonalInfoFragment;
    private UserAuthTaxInfoFragment mUserAuthTaxInfoFragment;
    private UserAuthDeclarationFragment mUserAuthDeclarationFragment;

    public void setNameFragment(UserAuthNameFragment nameFragment) {
        this.nameFragment = nameFragment;
    }

    public void setIdCardFragment(UserAuthIdCardFragment idCardFragment) {
        this.idCardFragment = idCardFragment;
    }

    public void setBankCardFragment(UserAuthBankCardFragment bankCardFragment) {
        this.bankCardFragment = bankCardFragment;
    }

    public void setPersonalInfoFragment(UserAuthPersonalInfoFragment userAuthPersonalInfoFragment) {
        mUserPersonalInfoFragment = userAuthPersonalInfoFragment;
    }

    public void setUserAuthTaxInfoFragment(UserAuthTaxInfoFragment userAuthTaxInfoFragment) {
        mUserAuthTaxInfoFragment = userAuthTaxInfoFragment;
    }

    public void setUserAuthDeclarationFragment(UserAuthDeclarationFragment userAuthDeclarationFragment) {
        mUserAuthDeclarationFragment = userAuthDeclarationFragment;
    }

    public void showLoading() {
        context.showLoading();
    }

    public void dismissLoading() {
        context.dismissLoading();
    }

    public boolean isKeyboardShowing() {
        return context.isKeyboardShowing();
    }

    /**
     * Posted rather than run inline, so the scroll happens on a later turn of the main loop
     * instead of inside the caller.
     */
    public void scrollToBottom() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Does nothing if index is already the current page. After the delay, a scrolled-down view is
     * first scrolled to the top and the page change waits for a listener; a view already at the
     * top changes page at once.
     */
    public void skipToStep(final int index) {
        if (viewPager.getCurrentItem() != index) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scrollView.getScrollY() > 0) {
                        MiratiaVerticalScrollView.OnScrollChangeListener listener = new MiratiaVerticalScrollView.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                // Fires only once the scroll position reaches 0. The listener
                                // removes itself first, so later scrolls do not change the page
                                // again.
                                if (scrollY <= 0) {
                                    scrollView.removeOnScrollChangeListener(this);
                                    scrollToStep(index);
                                }
                            }
                        };
                        scrollView.addOnScrollChangeListener(listener);
                        // The listener is registered before the scroll starts, so no scroll change
                        // is missed. Because scrollY is above 0 here, scrollToTopRightNow always
                        // issues a scroll.
                        scrollToTopRightNow();
                    } else {
                        scrollToStep(index);
                    }
                }
            }, duration);
        }
    }

    /**
     * Unlike the other skip methods, this changes page at once. It uses no delay, no smooth
     * paging, no scroll to the top and no indicator update.
     */
    public void skipToLastStep() {
        if (!isLastStep()) {
            viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1);
        }
    }

    public void skipToNextStep() {
        // Does nothing on the last page, so scrollToNextStep never goes past count-1.
        if (!isLastStep()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scrollView.getScrollY() > 0) {
                        NextStepScrollChangeListener listener = new NextStepScrollChangeListener();
                        scrollView.addOnScrollChangeListener(listener);
                        scrollToTopRightNow();
                    } else {
                        scrollToNextStep();
                    }
                }
            }, duration);
        }
    }

    public void skipToPreviousStep() {
        // Does nothing on page 0, so scrollToPreviousStep never moves to -1.
        if (!isFirstStep()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (scrollView.getScrollY() > 0) {
                        PreviousStepScrollChangeListener listener = new PreviousStepScrollChangeListener();
                        scrollView.addOnScrollChangeListener(listener);
                        scrollToTopRightNow();
                    } else {
                        scrollToPreviousStep();
                    }
                }
            }, duration);
        }
    }

    public boolean isFirstStep() {
        return viewPager.getCurrentItem() == 0;
    }

    private void scrollToNextStep() {
        int current = viewPager.getCurrentItem();
        viewPager.setCurrentItem(current + 1, true);
        scrollIndicator(current + 1);
    }

    private void scrollToStep(int index) {
        viewPager.setCurrentItem(index, true);
        scrollIndicator(index);
    }

    private void scrollToPreviousStep() {
        int current = viewPager.getCurrentItem();
        viewPager.setCurrentItem(current - 1, true);
        scrollIndicator(current - 1);
    }

    /**
     * Maps a page to one of three indicator steps by fragment identity. The personal info page is
     * step 2, and the tax info and declaration pages are step 3. Any other page, such as the name,
     * ID card or bank card page, is step 1. Indexes outside 0..count-1 leave the indicator
     * unchanged, and the adapter must be a UserAuthPageAdapter.
     */
    private void scrollIndicator(int currentItem) {
        if (indicator != null) {
            UserAuthPageAdapter adapter = (UserAuthPageAdapter) viewPager.getAdapter();
            if (currentItem >= 0 && currentItem < adapter.getCount()) {
                BaseUserAuthFragment currentFragment = adapter.getItem(currentItem);
                if (currentFragment == mUserPersonalInfoFragment) {
                    indicator.setCurrentStepAndDrawCheck(2);
                } else if (currentFragment == mUserAuthTaxInfoFragment || currentFragment == mUserAuthDeclarationFragment) {
                    indicator.setCurrentStepAndDrawCheck(3);
                } else {
                    indicator.setCurrentStepAndDrawCheck(1);
                }
            }
        }
    }

    private boolean isLastStep() {
        return viewPager.getCurrentItem() == viewPager.getAdapter().getCount()-1;
    }

    /**
     * One-shot listener that unregisters itself and moves forward one page when the scroll
     * position reaches 0. PreviousStepScrollChangeListener below does the same thing backwards.
     */
    private class NextStepScrollChangeListener implements MiratiaVerticalScrollView.OnScrollChangeListener {

        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (scrollY <= 0) {
                scrollView.removeOnScrollChangeListener(this);
                scrollToNextStep();
            }
        }
    }

    private class PreviousStepScrollChangeListener implements MiratiaVerticalScrollView.OnScrollChangeListener {

        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (scrollY <= 0) {
                scrollView.removeOnScrollChangeListener(this);
                scrollToPreviousStep();
            }
        }
    }

    private void scrollToTopRightNow() {
        fullScroll(View.FOCUS_UP);
    }

    /**
     * Builds the target band for the scroll. Going up, the band runs from 0 to the viewport
     * height. Going down, it is the last viewport of content, ending at the child's bottom plus
     * the bottom padding. Example: a viewport of 800, a child bottom of 2000 and padding of 40
     * give the band 1240..2040.
     */
    private boolean fullScroll(int direction) {
        boolean down = direction == View.FOCUS_DOWN;
        int height = scrollView.getHeight();

        int top = 0;
        int bottom = top+height;

        if (down) {
            // Target range is the last screen of the scroll content
            View child = scrollView.getChildAt(0);
            bottom = child.getBottom()+scrollView.getPaddingBottom();
            top = bottom-height;
        }
        return scrollInternal(direction, top, bottom);
    }

    /**
     * Scrolls only when the band is not fully on screen. It lines up the band's bottom edge when
     * going down and its top edge when going up. Example: scrollY 300 with height 800 shows
     * 300..1100. The band 1240..2040 then gives a delta of 2040-1100 = 940, ending at scrollY
     * 1240, and the upward band 0..800 gives 0-300 = -300.
     */
    private boolean scrollInternal(int direction, int top, int bottom) {
        boolean isScrolled = false;

        int height = scrollView.getHeight();
        int screenTop = scrollView.getScrollY();
        int screenBottom = screenTop + height;

        boolean down = direction == View.FOCUS_DOWN;

        if (top < screenTop || bottom > screenBottom) {
            doScrollY(down ? bottom-screenBottom : top-screenTop);
            isScrolled = true;
        }

        return isScrolled;
    }

    private void doScrollY(int delta) {
        // A zero delta is ignored. Otherwise the view scrolls smoothly when it allows that, and
        // jumps at once when it does not.
        if (delta != 0) {
            if (scrollView.isSmoothScrollingEnabled()) {
                scrollView.smoothScrollBy(0, delta);
            } else {
                scrollView.scrollBy(0, delta);
            }
        }
    }
}
