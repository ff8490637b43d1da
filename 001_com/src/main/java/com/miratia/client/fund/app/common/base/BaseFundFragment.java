package com.miratia.client.fund.app.common.base;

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
 * 基金微应用中fragment的基类
 * <p>
 * Inflates getLayoutId and binds the subclass's ButterKnife fields into mUnbinder; once the view
 * exists it runs initExtraData, initViews and initViewData, so everything they set up is ready
 * before onLazyInitView, which comes when the page is first shown. mUnbinder is null again from
 * onDestroyView on, which subclasses read as "views gone" before touching them.
 */
public abstract class BaseFundFragment extends ThBaseFragment {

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
