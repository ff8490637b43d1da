/*
 * Declares the pager operations that PagerWrapper falls back to when no real ViewPager is set.
 */
package com.miratia.client.thlaunchercomui.api.smarttablayout;

import android.support.v4.view.ViewPager;

public interface DummyViewPager {

    void addOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void setCurrentItem(int item);

    int getCurrentItem();

    int getCount();

    CharSequence getPageTitle(int position);

}
