/*
 * Shows a list of transaction records, with a back button and an empty-state view. The records do
 * not travel in the Intent. They are read from the singleton
 * ParentFundDealHistoryActivityExtraDataContainer, and onDestroy clears that container. onCreate
 * runs initExtraData before initViews, so the adapter already exists when it is set on the list.
 * initViewData then decides whether the no-content view is shown.
 */
package com.miratia.client.parentfund.parentproperty.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.parentproperty.adapter.ParentFundTransHistoryListAdapter;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

public class ParentFundDealHistoryActivity extends ParentFundBaseActivity implements View.OnClickListener {

    private static final String TAG = "ParentFundDealHistoryActivity";

    private ImageView mImgBack;

    private ListView mDealHistoryListView;

    private List<TransInfo> mData;

    private ParentFundTransHistoryListAdapter mParentFundTransHistoryListAdapter;

    private View mDealHistoryNoContent;

    /**
     * Builds an Intent on the application context with no extras, so the records must already be
     * in the container when the screen starts.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ParentFundDealHistoryActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parentfund_dealhistory);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the container drops its reference to the list, so the next opening does not
        // pick up these records unless new ones are set.
        ParentFundDealHistoryActivityExtraDataContainer.getInstance().setData(null);
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        mData = ParentFundDealHistoryActivityExtraDataContainer.getInstance().getData();
        // With no data the adapter stays null, and initViews then sets a null adapter on the list.
        if (mData != null) {
            mParentFundTransHistoryListAdapter = new ParentFundTransHistoryListAdapter(this, mData);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mImgBack = $(R.id.imgBack);
        mImgBack.setOnClickListener(this);
        mDealHistoryNoContent = $(R.id.dealHistoryNoContent);
        // Hidden by default; initViewData decides the final visibility from the data.
        mDealHistoryNoContent.setVisibility(View.GONE);
        mDealHistoryListView = $(R.id.dealHistoryListview);
        mDealHistoryListView.setAdapter(mParentFundTransHistoryListAdapter);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // When ListUtils reports the data empty, the no-content view is shown in place of list
        // rows.
        if (ListUtils.isEmpty(mData)){
            mDealHistoryNoContent.setVisibility(View.VISIBLE);
        }else {
            mDealHistoryNoContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        }
    }
}
