/*
 * Base fragment for launcher screens on ThBaseFragment. It adds a way to reset the page event id
 * held by stay-time analysis and a generic findViewById shortcut. Its lifecycle overrides only
 * call through to the superclass.
 */
package com.alipay.android.phone.client.launcher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thbase.api.stayanalysis.ThStaytimeAnalysis;

public class LauncherBaseFragment extends ThBaseFragment {

	/**
	 * Replaces the event id ThStaytimeAnalysis holds for this fragment.
	 */
	protected void setOpenpageEventId(String openPageEventId) {
		ThStaytimeAnalysis.resetPageEventId(this, openPageEventId);
	}

	/**
	 * Public overload taking the inflater; it does nothing here and is separate from the protected
	 * no-argument initViews below.
	 */
	public void initViews(LayoutInflater inflater) {
	}

	/**
	 * Unchecked cast: the caller's target type decides T, so a wrong type fails with
	 * ClassCastException where the result is assigned, not inside this method.
	 */
	public <T extends View> T $(View parent, int childViewId) {
		return (T) parent.findViewById(childViewId);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void initViews() {
		super.initViews();
	}



	@Override protected void initExtraData() {
		super.initExtraData();
	}

	@Override
	public void onLazyInitView(@Nullable Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
