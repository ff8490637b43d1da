/*
 * Abstract base for the bonus-card history fragments. It gives empty default bodies to several
 * view callbacks, to setSwipRefreshEnabled and to refreshDataAfterLogin, so a subclass overrides
 * only what it needs. It also declares the presenter and adapter fields that each subclass assigns
 * itself.
 */
package com.miratia.client.bonus.app.bonusManager.fragment;

import com.miratia.client.bonus.app.bonusManager.adapter.BonusCardHistoryAdapter;
import com.miratia.client.bonus.app.bonusManager.contract.BonusManagerHistoryContract;
import com.miratia.client.bonus.app.bonusManager.presenter.BonusManagerHistoryPresenter;
import com.miratia.client.thbase.api.ThBaseFragment;

/**
 * 基础的历史卡包Fragment
 */

public abstract class BaseBonusHistoryFragment extends ThBaseFragment implements BonusManagerHistoryContract.BonusHistoryFragmentView {

    public void setSwipRefreshEnabled(boolean enable) {

    }

    public void refreshDataAfterLogin() {

    }

    protected BonusManagerHistoryPresenter mPresenter;
    protected BonusCardHistoryAdapter mAdapter;

    @Override
    public void showPullRefresh() {

    }

    @Override
    public void dismissPullRefresh() {

    }

    @Override
    public void showNetErrorView() {

    }

    @Override
    public void dismissLoadMore() {

    }

    @Override
    public void showNoDataView() {

    }
}
