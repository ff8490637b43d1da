/*
 * Base for the per-kind strategies the activity picks in initViews; each one gets the activity and
 * presenter, sets up its views in initView, handles detail taps, and renders every loaded
 * response.
 */
package com.miratia.client.property.hold.detail;

import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.client.property.hold.detail.presenter.PropertyHoldDetailPresenter;

public abstract class PropertyHoldDetailDelegate {
    protected PropertyHoldDetailActivity mActivity;
    protected PropertyHoldDetailPresenter mPresenter;

    public PropertyHoldDetailDelegate(PropertyHoldDetailActivity activity, PropertyHoldDetailPresenter presenter) {
        mActivity = activity;
        mPresenter = presenter;
    }

    public abstract void initView();

    public abstract void onDetail();

    public abstract void showContentView(AssetsHoldDetailResp resp);
}
