/*
 * Shows one row per AssetsInfo record, with a name and an accumulated-profit line. bind reads the
 * record from dataList and resolves its name through getName. It builds the summary from the
 * label, a colon and two spaces, and the formatted positionReturn, then writes both texts through
 * setValue. RecordViewHolder gets its two text views from ButterKnife, whose binding class fills
 * the fields by id. Both label strings are read once in the constructor, so they follow the locale
 * active when the adapter is built.
 */
package com.miratia.client.directedinvest.directedinvest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

public class SalaryDirectedInvestHistoryListAdatper extends THRecyclerViewAdapter<AssetsInfo, SalaryDirectedInvestHistoryListAdatper.RecordViewHolder>
{
    private LayoutInflater mInflater;
    private String noData;
    private String summaryLabel;

    public SalaryDirectedInvestHistoryListAdatper(Context context)
    {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        noData = mContext.getString(R.string.text_nodata);
        summaryLabel = mContext.getString(R.string.direct_invest_accumulated_profit);
    }

    @Override
    public RecordViewHolder getViewHolder(ViewGroup viewGroup, int i)
    {
        return new RecordViewHolder(mInflater.inflate(R.layout.view_item_salary_record, viewGroup, false));
    }

    @Override
    public void bind(RecordViewHolder recordViewHolder, int i)
    {
        AssetsInfo recordData = dataList.get(i);
        setValue(recordViewHolder.nameTextView, getName(recordData));
        // With an empty or missing positionReturn the value stays "", so the row shows the label
        // followed by ":  " and nothing after it.
        Object summaryValue = "";
        if (!StringUtils.isEmpty(recordData.positionReturn))
        {
            summaryValue = TextStyleConvertUtils.getValueWithSymbol(recordData.positionReturn, 0f,0);
        }
        setValue(recordViewHolder.summaryTextView, summaryLabel + ":  " + summaryValue);

    }

    /**
     * Uses fundName when it is not empty. Otherwise, if the product code marks a portfolio, it
     * looks up the portfolio name by that code; if the name is still empty, it looks up the fund
     * name by fundCode, and it turns a null result into "". For example, an empty fundName with a
     * non-portfolio product code goes straight to the fundCode lookup.
     */
    private String getName(AssetsInfo recordData)
    {
        String name = recordData.getFundName();

        if (StringUtils.isEmpty(name))
        {
            if (TradeInfoManager.isProtfolioByProductCode(recordData.getProductCode()))
            {
                name = PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(recordData.getProductCode());
            }
            if (StringUtils.isEmpty(name))
            {
                name = PropertyInfoManager.getInstance().getFundNameByFundCode(recordData.fundCode);
            }
            if (name == null)
            {
                name = "";
            }
        }

        return name;
    }

    private void setValue(TextView summaryTextView, CharSequence content)
    {
        // A null content shows the text_nodata string loaded in the constructor.
        if (content == null)
        {
            summaryTextView.setText(noData);
        }
        else
        {
            summaryTextView.setText(content);
        }
    }

    public static class RecordData
    {
        public String name;

        public String summary;
    }

    public static class RecordViewHolder extends THRecyclerViewHolder
    {
        @BindView(R.id.nameTextView)
        MiratiaTextView nameTextView;
        @BindView(R.id.summaryTextView)
        MiratiaTextView summaryTextView;

        public RecordViewHolder(View rootView)
        {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
