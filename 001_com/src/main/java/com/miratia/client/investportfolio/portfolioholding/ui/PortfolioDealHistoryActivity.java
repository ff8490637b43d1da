/*
 * Lists a portfolio's past transactions under two header rows, the portfolio name and a spacer,
 * using PortfolioHoldDealHistoryListAdapter. The portfolio code comes from the intent and one RPC
 * fetches the records. The first load, pull-to-refresh and the network-error retry all go through
 * requestData, which replaces dataList and the adapter's data whenever a reply carries the
 * expected retCode. Tapping a record opens either the conversion detail or the ordinary trade
 * detail, depending on whether PropertyInfoManager classifies it as a strategy transform.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.TransInfoResp;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.bundleskip.api.InvestPortFolioSkipInterface;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.investportfolio.app.BaseInvestPortfolioActivity;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.investportfolio.portfolioholding.adapter.PortfolioHoldDealHistoryListAdapter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

public class PortfolioDealHistoryActivity extends BaseInvestPortfolioActivity implements AdapterView.OnItemClickListener, THRefreshLayout.OnRefreshListener {
    /**
     * Type argument passed last to TransRpcService.requestTrans for this history query.
     */
    private static final String REQUEST_PORTFOLIO_DEAL_HISTORY_TYPE = "4";

    @BindView(R.id.action_bar_middle)
    MiratiaTextView titleTv;

    @BindView(R.id.refresh_layout)
    THRefreshLayout refreshLayout;

    @BindView(R.id.data_state_layout)
    THDataStateLayout dataStateLayout;

    @BindView(R.id.list_view)
    ListView listView;

    /**
     * Portfolio code from the intent; it is null if the extra is absent, and it feeds both the
     * header name and the request.
     */
    private String code;
    /**
     * Records behind the list; null until the first accepted reply, and read by onItemClick with
     * the position offset by the two headers.
     */
    private List<TransInfo> dataList;
    private PortfolioHoldDealHistoryListAdapter adapter;
    private MiratiaTextView nameTv;

    public PortfolioDealHistoryActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static Intent newIntent(String code){
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),PortfolioDealHistoryActivity.class);
        intent.putExtra("code",code);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio_deal_history);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white));
        ButterKnife.bind(this);
        // Extras are read after binding here, but still before initViews, which needs code for the
        // header name.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        if(getIntent() != null){
            code = getIntent().getStringExtra("code");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        titleTv.setText(R.string.deal_history);

        refreshLayout.setOnRefreshListener(this);

        // The adapter starts with dataList still null; requestData supplies the rows later through
        // setData.
        adapter = new PortfolioHoldDealHistoryListAdapter(this,dataList);
        adapter.setArrowVisible(true);
        nameTv = new MiratiaTextView(this);
        // 16dp converted to pixels, used for the name padding and again for the spacer height.
        int padding = ViewCalculateUtils.getInstance().dip2px(this,16.0F);
        nameTv.setPadding(padding,padding,padding,padding);
        nameTv.setBackgroundColor(Color.WHITE);
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16.0F);
        nameTv.setTextColor(ContextCompat.getColor(this,R.color.black_text));
        nameTv.setText(PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(code));
        // Both headers are added before setAdapter, which ListView requires on older platform
        // versions.
        listView.addHeaderView(nameTv);
        View view = new View(this);
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ViewCalculateUtils.getInstance().dip2px(this,16.0F)));
        view.setBackgroundColor(ContextCompat.getColor(this,R.color.default_bg));
        listView.addHeaderView(view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        dataStateLayout.setNetErrorAction(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View view) {
                requestData();
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        requestData();
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    @OnClick({R.id.action_bar_back})
    public void onBack(){
        onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has two header views (name and divider) before the data items
        if(position >= 2){
            // Positions 0 and 1 are the headers, so list position 2 maps to dataList index 0; for
            // example, a tap on position 5 opens dataList.get(3).
            TransInfo data = dataList.get(position-2);
            if (PropertyInfoManager.getInstance().isStrategyTransform(data.getBusinessCode(), data.getPortfolioCode())) {
                skipToStrategyTransform(data);
            } else {
                skipToDealHistoryDetail(data);
            }
        }
    }

    /**
     * 跳转至组合转换详情页
     */
    private void skipToStrategyTransform(TransInfo transInfo) {
        // Only the serial number, channel id and portfolio code are forwarded, whereas the trade
        // detail route below receives the whole TransInfo.
        InvestPortFolioSkipInterface.toInversPortFolioConversionRecordDetail("18706015", transInfo.getAppsheetSerialNo(), transInfo.getChannelId(), transInfo.getPortfolioCode());
    }


    /**
     * 跳转至交易记录详情页
     */
    private void skipToDealHistoryDetail(TransInfo transInfo) {
        PropertySkipInterface.toHistoryDetail("18706015", transInfo);
    }

    /**
     * Issues the history request with the current user's token, code and the history type; every
     * outcome stops the refresh indicator that onExecuteStart turns on.
     */
    private void requestData(){
        TransRpcService.requestTrans(new OnRpcListner() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onExecuteStart() {
                refreshLayout.setRefreshing(true);
            }

            @Override
            public void onExecuteFinish(Object o) {
                refreshLayout.setRefreshing(false);
                // A null reply only shows the generic server-error toast and leaves the list and
                // the state view as they were.
                TransInfoResp result = (TransInfoResp) o;
                if(result == null){
                    ToastUtil.showMsg(ResUtils.getServerErrorString(PortfolioDealHistoryActivity.this));
                }else{
                    // Only a reply with this retCode updates the screen: the state view first
                    // switches between empty and content, then dataList and the adapter take the
                    // new records.
                    if("000000".equals(result.retCode)){
                        if(ListUtils.isEmpty(result.transInfos)){
                            dataStateLayout.showEmptyView();
                        }else{
                            dataStateLayout.showContentView();
                        }
                        dataList = result.transInfos;
                        adapter.setData(dataList);
                    }else{
                        // Any other retCode shows the server's retMsg, or the generic error string
                        // when retMsg is empty, without touching the list.
                        if(!StringUtils.isEmpty(result.retMsg)){
                            ToastUtil.showMsg(result.retMsg);
                        }else{
                            ToastUtil.showMsg(ResUtils.getServerErrorString(PortfolioDealHistoryActivity.this));
                        }
                    }
                }
            }

            @Override
            public void onNetErrorListner() {
                refreshLayout.setRefreshing(false);
                // A network failure always switches to the error view, even if records are already
                // shown.
                dataStateLayout.showNetErrorView();
                ToastUtil.showMsg(ResUtils.getNetErrorString(PortfolioDealHistoryActivity.this));
            }
        }, UserManager.getInstance().getUserInfo().getCustToken(), "",code, REQUEST_PORTFOLIO_DEAL_HISTORY_TYPE);
    }
}
