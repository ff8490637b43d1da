/*
 * Shows a fund's income-unit history as a non-scrolling list, or a no-data image, plus a button
 * that opens a fuller income page. newInstance puts the fund code in the arguments bundle.
 * onCreateView binds the views, reads that code and creates the adapter. onViewCreated then builds
 * the presenter and passes it the code with 30. The presenter answers through setData or
 * showNoData, which switch between the list and the no-data image. Tapping the button forwards the
 * same code to FundSkipInterface.
 */
package com.miratia.client.thcommonui.api.fundview.incomeunit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.fundview.incomeratio.contract.HuobiIncomeRatioContact;
import com.miratia.client.thcommonui.api.fundview.incomeratio.presenter.HuobiIncomeUnitPresenter;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thcommonui.app.R;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class HuobiIncomeUnitFragment extends ThBaseFragment implements HuobiIncomeRatioContact.HuobiIncomeUnitView {

    @BindView(R.id.listView)
    NoScrollListView mListView;
    @BindView(R.id.imgNoData)
    ImageView imgNoData;
    @BindView(R.id.lookMoreBtn)
    MiratiaTextView lookMoreBtn;
    private HuobiIncomeUnitPresenter mPresenter;
    /**
     * Stays empty when the fragment has no arguments bundle.
     */
    private String fundCode = "";
    private FundIncomeUnitListAdapter mAdapter;

    Unbinder unbinder;

    public HuobiIncomeUnitFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString gives null when the key is absent, so a bundle without the key
            // leaves fundCode null.
            fundCode = bundle.getString("fundCode");
        }
    }

    public static HuobiIncomeUnitFragment newInstance(String fundCode) {
        HuobiIncomeUnitFragment fragment = new HuobiIncomeUnitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fundCode", fundCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mParentView = inflater.inflate(com.miratia.client.thcommonui.api.R.layout.fragment_fundincomeunit,null);
        // Binding must come before initViews and initViewData, which use the bound fields; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mParentView);
        // Reads the fund code before the views are set up, so it is ready when onViewCreated
        // starts the query.
        initExtraData();
        initViews();
        initViewData();
        return mParentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created here, after onCreateView has built the adapter, so results can
        // go straight to it; a recreated view gets a new presenter and a new query.
        mPresenter = new HuobiIncomeUnitPresenter(this);
        mPresenter.queryHistNav(this.fundCode, 30);
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        // When the fragment is not added, no adapter is made and setData later skips handing data
        // to it.
        if(isAdded()){
            mAdapter = new FundIncomeUnitListAdapter(_mActivity);
            mListView.setAdapter(mAdapter);
        }

    }

    @Override
    public void setData(List<FundInfo> data) {
        // An empty result hides both the list and the look-more button and shows the no-data
        // image.
        if(ListUtils.isEmpty(data)) {
            setNoDataVisible(true);
        }else{
            setNoDataVisible(false);
            if (mAdapter != null) {
                mAdapter.setData(data);
            }
        }
    }

    @Override
    public void showNoData() {
        setNoDataVisible(true);
    }
    /**
     * Each view is null-checked because unbinding sets the bound fields to null, so a callback
     * arriving after onDestroyView changes nothing.
     */
    private void setNoDataVisible(boolean visible) {
        if (visible) {
            if (imgNoData!=null) {
                imgNoData.setVisibility(View.VISIBLE);
            }
            if (mListView!=null) {
                mListView.setVisibility(View.GONE);
            }
            if (lookMoreBtn!=null) {
                lookMoreBtn.setVisibility(View.GONE);
            }
        } else {
            if (imgNoData!=null) {
                imgNoData.setVisibility(View.GONE);
            }
            if (mListView!=null) {
                mListView.setVisibility(View.VISIBLE);
            }

            if (lookMoreBtn!=null) {
                lookMoreBtn.setVisibility(View.VISIBLE);
            }
        }
    }
    @OnClick({R.id.lookMoreBtn})
    public void onViewClick(View view){
        // The host activity is only read while the fragment is added.
        if(isAdded()){
            // The host activity must be a MiratiaBaseActivity, or this cast throws.
            String appId = ((MiratiaBaseActivity)_mActivity).getActivityApplication().getAppId();
            FundSkipInterface.toFundIncome(appId, fundCode);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the button's click listener set up in onCreateView.
        unbinder.unbind();
    }
}
