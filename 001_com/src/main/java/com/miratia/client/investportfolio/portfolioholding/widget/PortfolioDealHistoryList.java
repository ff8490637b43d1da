/*
 * A compound list view showing a product's transaction records, with a "see all" link above the
 * rows. Each constructor inflates the layout into this view, binds its two child views with
 * ButterKnife and attaches an adapter that starts empty. Callers then supply a product code and a
 * list of TransInfo records. setData hands the same list to the adapter and keeps it for row
 * clicks, which look the record up by position. A "see all" tap opens the transaction record list
 * for the product code, and a row tap opens one of two detail pages chosen by PropertyInfoManager.
 */
package com.miratia.client.investportfolio.portfolioholding.widget;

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
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.investportfolio.portfolioholding.adapter.PortfolioHoldDealHistoryListAdapter;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.record.TransRecordListActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

/**
 * 投资记录列表
 */

public class PortfolioDealHistoryList extends RelativeLayout implements AdapterView.OnItemClickListener {


    private Context context;
    private PortfolioHoldDealHistoryListAdapter mAdapter;
    private View rootView;

    @BindView(R.id.seeAllTextView)
    MiratiaTextView seeAllTextView;
    @BindView(R.id.listView)
    NoScrollListView listView;

    private String productCode;

    public PortfolioDealHistoryList(Context context) {
        super(context);
        initView(context);
    }

    public PortfolioDealHistoryList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PortfolioDealHistoryList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PortfolioDealHistoryList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Shared by all four constructors. The inflate call attaches the layout to this view, and
     * ButterKnife.bind must follow it because the bound views exist only after inflation. The
     * adapter begins with null data, so the list is empty until setData is called.
     */
    private void initView(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.view_portfolio_hold_details_deal_list, this, true);
        ButterKnife.bind(this);
        mAdapter = new PortfolioHoldDealHistoryListAdapter(context, null);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Read only when "see all" is tapped; if it was never set, null is passed on to the record
     * list intent.
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Holds the same list reference given to the adapter, so a row click can fetch the record at
     * the clicked position without asking the adapter.
     */
    private List<TransInfo> trans;

    public void setData(List<TransInfo> data) {
        trans = data;
        mAdapter.setData(data);
    }

    @OnClick(R.id.seeAllTextView)
    public void onViewClicked() {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Starts the record list from the framework's current top application and passes
        // productCode as the second argument of newIntentFund.
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(), TransRecordListActivity.newIntentFund("", productCode, "", "4"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If no list has been set, or ListUtils reports it empty, the click is ignored and no page
        // opens.
        if (!ListUtils.isEmpty(trans)) {
            TransInfo transInfo = trans.get(position);
            // The business code and portfolio code of the clicked record decide the route: true
            // opens the conversion detail, false the ordinary history detail.
            if (PropertyInfoManager.getInstance().isStrategyTransform(transInfo.getBusinessCode(), transInfo.getPortfolioCode())) {
                skipToStrategyTransform(transInfo);
            } else {
                skipToDealHistoryDetail(transInfo);
            }
        }
    }

    /**
     * Both skip helpers pass the same first argument and the whole record, and differ only in
     * which PropertySkipInterface target they call.
     */
    private void skipToStrategyTransform(TransInfo transInfo) {
        PropertySkipInterface.toConversionDetail("18706015", transInfo);
    }

    private void skipToDealHistoryDetail(TransInfo transInfo) {
        PropertySkipInterface.toHistoryDetail("18706015", transInfo);
    }
}
