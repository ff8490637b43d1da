package com.miratia.client.indexfund.common;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;

/**
 * 指数基金微应用中activity的基类
 * <p>
 * Sets the layout from getLayoutId, binds the subclass's ButterKnife fields, then runs
 * initExtraData, initViews and initViewData in that order.
 */
public abstract class BaseIndexFundActivity extends ThBaseSupportActivity {

    private Unbinder mUnbinder;

    /**
     * 页面布局
     */
    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Bound before the init hooks, so initViews already finds the @BindView fields set.
        mUnbinder = ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
