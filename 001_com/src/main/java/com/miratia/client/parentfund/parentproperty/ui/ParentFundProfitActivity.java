/*
 * Shows a total profit figure and a list of per-item profits. newIntent stores the list in the
 * shared ExtraDataContainer under "profitdata" and puts the total in the Intent under
 * "totalprofit". onCreate then runs initExtraData, initViews and initViewData in that order, so
 * the adapter built from the stored list exists before it is set on the ListView. The total is
 * displayed through PropertyInfoManager's two-decimal formatting.
 */
package com.miratia.client.parentfund.parentproperty.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.parentproperty.adapter.ParentFundHistoryProfitListAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ExtraDataContainer;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.io.Serializable;
import java.util.List;

public class ParentFundProfitActivity extends ParentFundBaseActivity implements View.OnClickListener {

    private static final String TAG = "ParentFundProfitActivity";

    private ImageView mImgBack;

    private ListView mProfitListView;

    private MiratiaTextView mProfitTextView;

    private List<AssetsInfo> mData;

    private ParentFundHistoryProfitListAdapter mParentFundHistoryProfitListAdapter;

    private String mTotalProfit;

    /**
     * An empty list is not put into the container, while the total string is always added to the
     * Intent.
     */
    public static Intent newIntent(List<AssetsInfo> data, String totalProfit) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ParentFundProfitActivity.class);
        if (!ListUtils.isEmpty(data))
            ExtraDataContainer.getInstance().putExtra("profitdata", (Serializable) data);
        intent.putExtra("totalprofit", totalProfit);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parentfund_profit);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mImgBack = $(R.id.imgBack);
        mImgBack.setOnClickListener(this);
        mProfitTextView = $(R.id.profitTextView);
        mProfitListView = $(R.id.profitListView);
        mProfitListView.setAdapter(mParentFundHistoryProfitListAdapter);
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // Unchecked cast: the container hands back a Serializable, which newIntent stored as the
        // List it was given.
        mData = (List<AssetsInfo>) ExtraDataContainer.getInstance().getSerializableExtra("profitdata");
        // Must be created here rather than in initViews, because initViews passes this adapter to
        // the ListView.
        mParentFundHistoryProfitListAdapter = new ParentFundHistoryProfitListAdapter(this, mData);
        // Null when the Intent has no such extra; the raw string goes unchanged to the formatter
        // in initViewData.
        mTotalProfit = getIntent().getStringExtra("totalprofit");
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The raw total string is formatted to two decimals for display; PropertyInfoManager does
        // the actual rounding.
        mProfitTextView.setText(PropertyInfoManager.getInstance().get2DecimalByString(mTotalProfit));
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        }
    }
}
