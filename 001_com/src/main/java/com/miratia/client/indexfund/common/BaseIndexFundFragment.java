package com.miratia.client.indexfund.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;

/**
 * 指数基金微应用中fragment的基类
 * <p>
 * Inflates getLayoutId, binds the subclass's ButterKnife fields into mUnbinder and, once the view
 * exists, runs initExtraData, initViews and initViewData. mUnbinder is null again from
 * onDestroyView on, which subclasses read as "views gone" before touching them.
 */
public abstract class BaseIndexFundFragment extends ThBaseFragment {

    protected Unbinder mUnbinder;
    private MiratiaLoadingDialog loadingDialog;

    /**
     * 页面布局
     */
    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void showLoadingDialog() {
        // Created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new MiratiaLoadingDialog(_mActivity, true);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
