/*
 * Lets tab code read and drive either a real ViewPager or a DummyViewPager through one set of
 * calls. Each read tries the ViewPager first, then the dummy, and otherwise returns a neutral
 * default. setCurrentItem is the only call that writes to both pagers when both are set.
 */
package com.miratia.client.thlaunchercomui.api.smarttablayout;

import android.support.v4.view.ViewPager;

public class PagerWrapper {
	
	private ViewPager viewPager;
	
	public ViewPager getViewPager() {
		return viewPager;
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	public DummyViewPager getDummyPager() {
		return dummyPager;
	}

	public void setDummyPager(DummyViewPager dummyPager) {
		this.dummyPager = dummyPager;
	}

	private DummyViewPager dummyPager;
	
	/**
	 * Uses the same lookup as getPageTitle: the adapter's title first, then the dummy's, else an
	 * empty string.
	 */
	public CharSequence getPagerTitle(int position){
		if (viewPager != null && viewPager.getAdapter() != null) {
			return viewPager.getAdapter().getPageTitle(position);
		}else if(dummyPager != null){
			return dummyPager.getPageTitle(position);
		}else{
			return "";
		}
	}
	
	public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener){
		// Only one pager gets the listener, and a set ViewPager takes it even when it has no
		// adapter.
		if (viewPager != null ) {
			viewPager.addOnPageChangeListener(listener);
		}else if(dummyPager != null){
			dummyPager.addOnPageChangeListener(listener);
		}
	}
	
	public int getCurrentItem(){
		if(viewPager != null ){
			return viewPager.getCurrentItem();
		}else if(dummyPager != null){
			return dummyPager.getCurrentItem();
		}else{
			// -1 means neither pager is set.
			return -1;
		}
	}
	
	public int getCount(){
		if(viewPager != null && viewPager.getAdapter() != null){
			return viewPager.getAdapter().getCount();
		}else if(dummyPager != null){
			return dummyPager.getCount();
		}else{
			return 0;
		}
	}
	
	public CharSequence getPageTitle(int position){
		if (viewPager != null && viewPager.getAdapter() != null) {
			return viewPager.getAdapter().getPageTitle(position);
		}else if(dummyPager != null){
			return dummyPager.getPageTitle(position);
		}else{
			return "";
		}
	}
	
	public void setCurrentItem(int item){
		if(viewPager != null ){
			viewPager.setCurrentItem(item);
		}
		// This is not an else, so both pagers move to the same item.
		if(dummyPager != null){
			dummyPager.setCurrentItem(item);
		}
	}
	
}
