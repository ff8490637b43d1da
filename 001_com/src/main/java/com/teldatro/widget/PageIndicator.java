/*
 * Contract for a page indicator that is itself a ViewPager page-change listener: it attaches to a
 * pager, selects items and refreshes on data changes.
 */
package com.teldatro.widget;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;

public interface PageIndicator extends OnPageChangeListener
{
	public void setViewPager(ViewPager view);

	public void setViewPager(ViewPager view, int initialPosition);

	public void setCurrentItem(int item);

	public void setOnPageChangeListener(OnPageChangeListener listener);

	public void notifyDataSetChanged();

}
