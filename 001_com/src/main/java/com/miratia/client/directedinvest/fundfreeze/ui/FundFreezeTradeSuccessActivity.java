/*
 * Shows the result page after a fund freeze trade. The page reads a serialized FreezeInfo from the
 * launching intent, builds a recycler view with a header, and passes the FreezeInfo to an adapter
 * that fills the list body. onCreate fixes the order of work: bind views, read extras, build the
 * header, then fill data. initViewData depends on freezeInfo already being read and on the header
 * text views already being found. A null FreezeInfo shows the empty state and leaves the header
 * text as the layout has it. The back and finish buttons both leave through onBackPressed, and
 * only finish logs a click event.
 */
package com.miratia.client.directedinvest.fundfreeze.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeInfo;
import com.miratia.client.directedinvest.app.DirectedInvestBaseActivity;
import com.miratia.client.directedinvest.app.R;
import com.miratia.client.directedinvest.fundfreeze.adapter.FundFreezeTradeSuccessAdapter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

/**
 * The view fields marked with BindView are filled by ButterKnife.bind in onCreate and stay null
 * before that call.
 */
public class FundFreezeTradeSuccessActivity extends DirectedInvestBaseActivity {
    private FreezeInfo freezeInfo;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;
    private LinearLayout headerView;
    private MiratiaTextView valueHeaderTextView;
    private MiratiaTextView fundNameTextView;
    private MiratiaTextView rewardTextView;
    private FundFreezeTradeSuccessAdapter mAdapter;
    @BindView(R.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;

    public FundFreezeTradeSuccessActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Builds the launch intent from the application context and nests the caller's bundle under
     * key "data", which initExtraData reads back. A null bundle gives an intent with no extra, so
     * the page opens in its empty state.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), FundFreezeTradeSuccessActivity.class);
        if (bundle != null) {
            intent.putExtra("data", bundle);
        }
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.directedinvest.app.ui.R.layout.activity_fund_freeze_trade_success);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, com.miratia.client.directedinvest.app.ui.R.color.white));
        // Binding must come before initViews, which reads recyclerView, and initViewData, which
        // reads miratiaDataStateView.
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
        // The page-open event is recorded only after all views have been filled.
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_freeze_result");
    }

    @Override
    protected void initExtraData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("data");
            if (bundle != null) {
                // The bundle must hold a FreezeInfo under "extra_freeze_info". If the intent, the
                // bundle or the entry is missing, freezeInfo stays null. Any other type stored
                // under that key fails this cast with a ClassCastException.
                freezeInfo = (FreezeInfo) bundle.getSerializable("extra_freeze_info");
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The recycler view is passed as parent only to supply layout params, and is not attached
        // here (false). addHeaderView attaches it below.
        headerView = (LinearLayout) LayoutInflater.from(this).inflate(com.miratia.client.directedinvest.app.ui.R.layout.view_freeze_header_trade_success, recyclerView, false);
        valueHeaderTextView = (MiratiaTextView) headerView.findViewById(com.miratia.client.directedinvest.app.ui.R.id.valueTextView);
        fundNameTextView = (MiratiaTextView) headerView.findViewById(com.miratia.client.directedinvest.app.ui.R.id.fundNameTextView);
        rewardTextView = (MiratiaTextView) headerView.findViewById(com.miratia.client.directedinvest.app.ui.R.id.rewardTextView);
        recyclerView.addHeaderView(headerView);
    }

    @Override
    protected void initViewData() {
        // The adapter is created and set even when freezeInfo is null, so in that case the list is
        // simply empty behind the empty view.
        mAdapter = new FundFreezeTradeSuccessAdapter(this);
        if (freezeInfo == null) {
            miratiaDataStateView.showEmptyView();
        } else {
            miratiaDataStateView.showContentView();
            mAdapter.setFreezeInfo(freezeInfo);
        }
        recyclerView.setAdapter(mAdapter);
        // Runs after the adapter is set. It fills only the header text views found in initViews.
        setHeaderInfo();
    }

    public void setHeaderInfo() {
        if (freezeInfo != null) {
            // An empty or missing amount is replaced by the value_default string before display.
            String freezeAmt = freezeInfo.freezeAmt;
            if (StringUtils.isEmpty(freezeAmt)) {
                freezeAmt = getString(com.miratia.client.directedinvest.app.ui.R.string.value_default);
            }
            valueHeaderTextView.setText(freezeAmt);
            String fundName = getFundName();
            String fundCode = freezeInfo.getFundCode();
            // Example: name "Alpha" with code "000123" gives "Alpha(000123)". An empty name gives
            // "(000123)". Both empty leave the text blank.
            StringBuilder sb = new StringBuilder();
            if (!StringUtils.isEmpty(fundName)) {
                sb.append(fundName);
            }
            if (!StringUtils.isEmpty(fundCode)) {
                sb.append("(");
                sb.append(fundCode);
                sb.append(")");
            }
            fundNameTextView.setText(sb);
            String rewardValue = freezeInfo.getRewardTxt();
            // When the reward text is empty, the reward view keeps whatever text the layout gave
            // it. Otherwise the reward is formatted into the freeze_reward_value string.
            if (!StringUtils.isEmpty(rewardValue)) {
                rewardTextView.setText(getString(com.miratia.client.directedinvest.app.ui.R.string.freeze_reward_value, rewardValue));
            }

        }
    }

    /**
     * Takes the fund name from FreezeInfo and, if it is empty, looks it up by fundCode through
     * PropertyInfoManager. A null lookup result becomes "", so callers never receive null.
     * freezeInfo must be non-null, which the guard in setHeaderInfo ensures.
     */
    private String getFundName() {
        String fundName = freezeInfo.getFundName();

        if (StringUtils.isEmpty(fundName)) {

            if (StringUtils.isEmpty(fundName)) {
                fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(freezeInfo.fundCode);
            }

            if (fundName == null) {
                fundName = "";
            }

        }
        return fundName;
    }

    @OnClick({R.id.imgBack, R.id.finishButton})
    public void onViewClick(View view) {
        // Matches the clicked view by identity against the bound fields. Both branches end in
        // onBackPressed, and only finish records a click event.
        if (view == imgBack) {
            onBackPressed();
        } else if (view == finishButton) {
            UserEventAnalysis.onCommenEvent(this, "click", "clk_freeze_result_finish");
            onBackPressed();
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Bound together with the other fields and compared by identity in onViewClick.
     */
    @BindView(R.id.finishButton)
    MiratiaTextView finishButton;


}
