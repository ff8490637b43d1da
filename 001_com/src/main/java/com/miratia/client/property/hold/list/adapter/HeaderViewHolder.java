/*
 * Shows the summary header of a holdings list: total, position and return figures, an optional
 * unconfirmed-trade notice, and action buttons that open the profit detail, trade record and
 * direct-invest pages. ButterKnife binds the three views in the constructor, which then registers
 * this holder as the listener on both asset views. setData first sets the type codes that the
 * click handlers pass to the skip interfaces, then copies AssetsHold figures into a new AssetsInfo
 * for the assets view. Each action button reports an exposure event when it is created and a click
 * event before navigating.
 */
package com.miratia.client.property.hold.list.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsHold;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.api.PropertyAssetsActionView;
import com.miratia.client.property.api.PropertyAssetsView;
import com.miratia.client.property.app.R;
import com.miratia.client.property.grandwallet.ui.SmartSubscribeFundListActivity;
import com.miratia.client.property.hold.list.utils.PropertyHoldListUserAnalysisUtils;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;

public class HeaderViewHolder extends THRecyclerViewHolder implements PropertyAssetsActionView.OnPropertyAssetsActionClickListener,
        PropertyAssetsActionView.OnPropertyAssetsActionViewListener, PropertyAssetsView.OnPropertyAssetsListener
{

    @BindView(R.id.property_assets_view)
    PropertyAssetsView mAssetsView;

    @BindView(R.id.property_assets_action_view)
    PropertyAssetsActionView mActionView;

    @BindView(R.id.unConfirmAssetTextView)
    MiratiaTextView mUnConfirmAssetTv;

    /**
     * These three codes stay null until setData receives a non-null item, so a click before that
     * passes null to the skip interfaces.
     */
    private String mProfitDetailType;
    private String mTradeRecordType;
    private String mDirectInvestType;
    private Context mContext;

    public HeaderViewHolder(View itemView)
    {
        super(itemView);
        mContext = itemView.getContext();
        // Binding has to come before the listener calls below, which dereference the bound views.
        ButterKnife.bind(this, itemView);
        mAssetsView.setOnPropertyAssetsListener(this);
        mActionView.setOnPropertyAssetsActionViewListener(this);
        mActionView.setOnPropertyAssetsActionClickListener(this);
        mActionView.setPropertyHoldList(true);
        // The action view gets null data at creation, before any holdings arrive.
        mActionView.setData(null);
    }

    public void setData(int assetsType, AssetsHold item)
    {
        if (item != null)
        {
            // Runs before the views are filled, so the codes match the type of the item now shown;
            // a null item leaves the previous codes and view contents unchanged.
            initSkipData(assetsType);
            AssetsInfo info = new AssetsInfo();
            // AssetsHold fields map by name onto AssetsInfo in a shifted way: pocessAssets becomes
            // perfund, newestIncome becomes the day return, and totalIncome becomes the position
            // return.
            info.setTotalAssets(item.totalAssets);
            info.setPerfund(item.pocessAssets);
            info.setDayReturn(item.newestIncome);
            info.setHoldReturn(item.holdReturn);
            info.setPositionReturn(item.totalIncome);
            mAssetsView.setPropertyHome(item.smartSubscribeCount);
            mAssetsView.setData(info);
            setUnConfirm(item.getUnconfirmTransNumText());
        }
    }


    // Maps the assets type to the type codes passed to the detail, record and direct-invest pages
    private void initSkipData(int assetsType)
    {
        // For types 1 to 4, the profit and direct-invest codes are 5 minus the type and the trade
        // record code equals the type; for example, type 3 gives "2", "3", "2". Any other value,
        // such as 0, gives "0", "1", "0", so it shares the trade record code of type 1.
        switch (assetsType)
        {
            case 1:
                mProfitDetailType = "4";
                mTradeRecordType = "1";
                mDirectInvestType = "4";
                break;
            case 2:
                mProfitDetailType = "3";
                mTradeRecordType = "2";
                mDirectInvestType = "3";
                break;

            case 3:
                mProfitDetailType = "2";
                mTradeRecordType = "3";
                mDirectInvestType = "2";
                break;

            case 4:
                mProfitDetailType = "1";
                mTradeRecordType = "4";
                mDirectInvestType = "1";
                break;
            default:
                mProfitDetailType = "0";
                mTradeRecordType = "1";
                mDirectInvestType = "0";
                break;
        }
    }

    private void setUnConfirm(String unConfirmNumText)
    {
        // A null or empty text hides the notice instead of showing a blank line.
        if (!StringUtils.isEmpty(unConfirmNumText))
        {
            mUnConfirmAssetTv.setText(unConfirmNumText);
            mUnConfirmAssetTv.setVisibility(View.VISIBLE);
        }
        else
            mUnConfirmAssetTv.setVisibility(View.GONE);
    }


    @Override
    public void onLatestProfitClick(AssetsInfo assetsInfo)
    {

    }

    @Override
    public void onHoldProfitClick(AssetsInfo assetsInfo)
    {

    }

    @Override
    public void onHoldProfitRatioClick(AssetsInfo assetsInfo)
    {

    }

    @Override
    public void onTotalProfitClick(AssetsInfo assetsInfo)
    {

    }

    @Override
    public void onSmartSubscribeClick()
    {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Opens the fund list from the top application of the shared MicroApplicationContext, not
        // from this row's context.
        microApplicationContext.startActivity(microApplicationContext.getTopApplication(), SmartSubscribeFundListActivity.newIntent());
    }

    @Override
    public void onProfitDetailClick()
    {
        UserEventAnalysis.onCommenEvent(mContext, "click", PropertyHoldListUserAnalysisUtils.getInstance().getProfitDetailUserEventAnalysis());
        // Every skip call in this holder passes the same fixed first argument together with the
        // type code set by initSkipData.
        PropertySkipInterface.toTotalIncomeDetail("18706002", mProfitDetailType);
    }

    @Override
    public void onFenDetailClick()
    {

    }

    @Override
    public void onTradeRecordClick()
    {
        UserEventAnalysis.onCommenEvent(mContext, "click", PropertyHoldListUserAnalysisUtils.getInstance().getTradeRecordUserEventAnalysis());
        PropertySkipInterface.toTradeList("18706002", mTradeRecordType);
    }

    @Override
    public void onDirectInvestClick()
    {
        UserEventAnalysis.onCommenEvent(mContext, "click", PropertyHoldListUserAnalysisUtils.getInstance().getDirectedInvestUserEventAnalysis());
        DirectInvestSkipInterface.toListManager("18706002", mDirectInvestType);
    }

    @OnClick(R.id.unConfirmAssetTextView)
    public void onUnConfirmTradeRecord()
    {
        // Goes to the same trade list as the trade record button but logs no click event.
        PropertySkipInterface.toTradeList("18706002", mTradeRecordType);
    }

    @Override
    public void onProfitDetailCreated(View view)
    {
        // The exposure events reuse the analysis names of the matching click events, so the
        // exposure and the click of one button share a name.
        UserEventAnalysis.onExposureEvent(mContext, view, PropertyHoldListUserAnalysisUtils.getInstance().getProfitDetailUserEventAnalysis());
    }

    @Override
    public void onFenDetailClickCreated(View view)
    {

    }

    @Override
    public void onTradeRecordClickCreated(View view)
    {
        UserEventAnalysis.onExposureEvent(mContext, view, PropertyHoldListUserAnalysisUtils.getInstance().getTradeRecordUserEventAnalysis());
    }

    @Override
    public void onDirectInvestClickCreated(View view)
    {
        UserEventAnalysis.onExposureEvent(mContext, view, PropertyHoldListUserAnalysisUtils.getInstance().getDirectedInvestUserEventAnalysis());
    }
}
