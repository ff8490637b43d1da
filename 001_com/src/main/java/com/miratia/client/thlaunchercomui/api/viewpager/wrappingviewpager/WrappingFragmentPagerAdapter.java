/*
 * Tells a WrappingViewPager which page is now primary so the pager can resize to that page's
 * height: each setPrimaryItem call passes the chosen fragment's root view to onPageChanged, and
 * any other container type fails with an exception.
 */
package com.miratia.client.thlaunchercomui.api.viewpager.wrappingviewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * Adapter for viewpager whose items' height is wrap_content.
 * Notify viewpager to update its height when user slide pager
 */
public abstract class WrappingFragmentPagerAdapter
    extends FragmentPagerAdapter {

  private int mCurrentPosition = -1;

  public WrappingFragmentPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);

    if (!(container instanceof WrappingViewPager)) {
      throw new UnsupportedOperationException("ViewPager is not a WrappingViewPager");
    }

    if (position != mCurrentPosition) {
      Fragment fragment = (Fragment) object;
      WrappingViewPager pager = (WrappingViewPager) container;

      if (fragment != null && fragment.getView() != null) {
        // The position is recorded only once a view exists, so a fragment whose view is not yet
        // created is retried on a later setPrimaryItem call.
        mCurrentPosition = position;
        pager.onPageChanged(fragment.getView());
      }
    }
  }
}
