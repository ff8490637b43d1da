/*
 * A compact list of transaction records for one strategy portfolio, with a "see all" link.
 * setData() hands the records to the list adapter and keeps the same list, so a tapped position
 * indexes the row the adapter shows. A tap on a row logs an analytics event. It then opens either
 * the strategy conversion screen or a history detail page, as PropertyInfoManager decides from the
 * record's business and portfolio codes. "See all" opens the full record list for the portfolio.
 * setFundCode() should run before any tap, because both navigation paths read mPortfolioCode.
 */
package com.miratia.client.directedinvest.directedinvest.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.conversion.ConversionStrategyActivity;
import com.miratia.client.directedinvest.directedinvest.adapter.SalaryStrategyHoldDealHistoryListAdapter;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.record.TransRecordListActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class SalaryStrategyDealHistoryList extends RelativeLayout implements AdapterView.OnItemClickListener {

    //全部按钮
    @BindView(R.id.seeAllTextView)
    MiratiaTextView seeAllTextView;
    //交易流水列表
    @BindView(R.id.listView)
    NoScrollListView listView;
    /**
     * Shows the records; it is created with no data until setData() is called.
     */
    private SalaryStrategyHoldDealHistoryListAdapter mAdapter;
    private Context context;
    private View rootView;
    /**
     * The same list the adapter shows; onItemClick() indexes it by the tapped position.
     */
    private List<TransInfo> trans;
    private String mFundCode;
    private String mPortfolioCode;

    public SalaryStrategyDealHistoryList(Context context) {
        super(context);
        initView(context);
    }

    public SalaryStrategyDealHistoryList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SalaryStrategyDealHistoryList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SalaryStrategyDealHistoryList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_salary_strategy_hold_details_deal_list, this, true);
        // The layout was attached to this view, so binding against this resolves the inflated
        // children.
        ButterKnife.bind(this);
        mAdapter = new SalaryStrategyHoldDealHistoryListAdapter(context, null);
        listView.setAdapter(mAdapter);
        // Row taps come back to this view's onItemClick().
        listView.setOnItemClickListener(this);
    }


    public void setFundCode(String fundCode, String portfolioCode) {
        mFundCode = fundCode;
        mPortfolioCode = portfolioCode;
    }

    /**
     * Keeping the reference and passing it to the adapter keeps positions aligned between what is
     * shown and what a tap reads.
     */
    public void setData(List<TransInfo> trans) {
        this.trans = trans;
        mAdapter.setData(trans);
    }


    @OnClick(R.id.seeAllTextView)
    public void onViewClicked() {
        // Logs the "view all" tap before opening the record list.
        UserEventAnalysis.onCommenEvent(context, "click", "clk_gzb_plus_hold_view_all_record");
        // The record list is started through the launcher's micro application context, on top of
        // the current top application.
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(),
                TransRecordListActivity.newIntentFund("", mPortfolioCode, "", "4"));
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored when ListUtils reports the kept list as empty.
        if (!ListUtils.isEmpty(trans)) {
            UserEventAnalysis.onCommenEvent(context, "click", "clk_gzb_plus_hold_view_record_delt");
            TransInfo transInfo = trans.get(position);
            // Records that PropertyInfoManager marks as a strategy transform open the conversion
            // screen. All other records open the generic history detail.
            if (PropertyInfoManager.getInstance().isStrategyTransform(transInfo.getBusinessCode(), transInfo.getPortfolioCode())) {
                skipToStrategyTransform(transInfo);
            } else {
                skipToDealHistoryDetail(transInfo);
            }
        }
    }

    /**
     * Opens the conversion screen with this view's portfolio code plus the record's appsheet
     * serial number and channel id.
     */
    private void skipToStrategyTransform(TransInfo transInfo) {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(),
                ConversionStrategyActivity.newIntent(mPortfolioCode, transInfo.appsheetSerialNo, transInfo.getChannelId()));
    }


    private void skipToDealHistoryDetail(TransInfo transInfo) {
        // Passes the whole record to the shared history detail route, together with a fixed code
        // argument.
        PropertySkipInterface.toHistoryDetail("18706015", transInfo);
    }


}
