package com.miratia.client.fund.app.common.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.widget.FundHeaderView;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;

/**
 * 基金微应用中activity的基类
 * <p>
 * Sets the layout from getLayoutId, binds the ButterKnife fields and handlers of the subclass, then
 * runs initExtraData, initViews and initViewData in that order. Also holds the shared loading
 * dialog and the fund column header (R.id.header_view) of screens whose layout has one.
 */
public abstract class BaseFundActivity extends ThBaseSupportActivity {

    private Unbinder mUnbinder;
    private MiratiaLoadingDialog loadingDialog;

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

    public void showLoadingDialog() {
        // Created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new MiratiaLoadingDialog(this, true);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shows or hides the fund column header; a layout without R.id.header_view ignores the call.
     */
    public void setHeaderViewVisible(boolean visible) {
        FundHeaderView headerView = getHeaderView();
        if (headerView != null) {
            headerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * true switches the header to the money fund columns (type 3), false back to the normal fund
     * columns (type 1), as the list scrolls past or back above its money fund section.
     */
    public void changeHeaderView(boolean isChange) {
        FundHeaderView headerView = getHeaderView();
        if (headerView != null) {
            headerView.setLabelByHeaderType(isChange ? 3 : 1);
        }
    }

    private FundHeaderView getHeaderView() {
        View view = findViewById(R.id.header_view);
        return view instanceof FundHeaderView ? (FundHeaderView) view : null;
    }
}
