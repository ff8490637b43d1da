/*
 * Shows one group of held assets as a list row, with a title from the group's fund type or
 * sub-type, an optional clickable label from its view card, and a nested asset list with a sort
 * popup. setData stores the group, fills the title and label, hands the assets to the inner
 * ItemAdapter and gives the popup the saved sort type. Choosing a sort calls onSortSelected, which
 * reorders the adapter's list in place and saves the choice. Tapping an asset reaches onItemClick,
 * which shows a notice dialog, does nothing, or starts a detail activity, depending on the asset's
 * fields.
 */
package com.miratia.client.property.hold.list.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.assets.LevelAssets;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.app.R;
import com.miratia.client.property.hold.detail.PropertyHoldDetailActivity;
import com.miratia.client.property.hold.list.utils.PropertyHoldListUserAnalysisUtils;
import com.miratia.client.property.hold.list.widget.FilterPopupWindow;
import com.miratia.client.property.hold.list.widget.SortUtils;
import com.miratia.client.property.yuebao.ui.YuEBaoActivity;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.assetinfocache.AssetInfoCacheUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ItemViewHolder extends THRecyclerViewHolder implements FilterPopupWindow.OnFilterListener,
        THRecyclerViewAdapter.OnItemClickListener {


    @BindView(R.id.title_container)
    RelativeLayout mTitleContainer;

    @BindView(R.id.title_tv)
    MiratiaTextView mTitleTv;

    @BindView(R.id.label_tv)
    MiratiaTextView mLabelTv;

    @BindView(R.id.filter_iv)
    MiratiaImageView mFilterIv;

    @BindView(R.id.list_view)
    THRecyclerView mListView;

    /**
     * Title strings indexed by the group's fund type parsed as an integer; setTitle checks the
     * index against this array's length before reading it.
     */
    @BindArray(R.array.primary_fund_type)
    String[] mPrimaryFundTypes;

    private ItemAdapter mAdapter;

    private FilterPopupWindow mPopupWindow;
    private Context mContext;

    /**
     * Last non-null group passed to setData. onSortSelected reads its fund type and sub-type to
     * save the sort choice, and skips saving while this is still null.
     */
    private LevelAssets mData;


    public ItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        // The inner list sits inside the outer RecyclerView, so its own nested scrolling is off
        // and auto-measure lets it take the full height of its rows.
        mListView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setAutoMeasureEnabled(true);
        mListView.setLayoutManager(layoutManager);

        mListView.setFocusableInTouchMode(false);
        mListView.requestFocus();
        // Rows are separated by a 0.5dp line in the divider colour, inset 20dp on both sides by
        // the padding set below.
        CustomRecyclerViewSpaceItemDecoration decoration = new CustomRecyclerViewSpaceItemDecoration(mContext, 0, ViewCalculateUtils.getInstance().dip2px(mContext, 0.5f), ContextCompat.getColor(mContext, R.color.divider));
        int paddingLeftRight = ViewCalculateUtils.getInstance().dip2px(mContext, 20);
        decoration.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
        mListView.addItemDecoration(decoration);
        mAdapter = new ItemAdapter();
        mAdapter.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
        mPopupWindow = new FilterPopupWindow(mContext);
        mPopupWindow.setOnFilterListenerListener(this);

        mFilterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEventAnalysis.onCommenEvent(mContext, "click",
                        PropertyHoldListUserAnalysisUtils.getInstance().getSortUserEventAnalysis());
                mPopupWindow.show(mFilterIv);
            }
        });
    }


    /**
     * Compares amount strings as BigDecimal values, so the order is numeric: "10.0" against "9.5"
     * returns 1, while a plain String comparison would put "10.0" first. A null or non-numeric
     * string throws from the BigDecimal constructor.
     */
    private static int compare(String lt, String gt) {
        BigDecimal bigLt = new BigDecimal(lt);
        BigDecimal bigGt = new BigDecimal(gt);
        return bigLt.compareTo(bigGt);
    }

    // The comparators below sort in descending order.
    private Comparator<AssetsInfo> mTotalAssetsComparator = new Comparator<AssetsInfo>() {
        @Override
        public int compare(AssetsInfo lt, AssetsInfo gt) {
            // The arguments are passed in swapped order: for totals "5" and "12", compare("12",
            // "5") is positive, so the "5" item sorts after the "12" item.
            return ItemViewHolder.compare(gt.totalAssets, lt.totalAssets);
        }
    };

    private Comparator<AssetsInfo> mLatestProfitComparator = new Comparator<AssetsInfo>() {
        @Override
        public int compare(AssetsInfo lt, AssetsInfo gt) {
            return ItemViewHolder.compare(gt.dayReturn, lt.dayReturn);
        }
    };
    private Comparator<AssetsInfo> mHoldProfitComparator = new Comparator<AssetsInfo>() {
        @Override
        public int compare(AssetsInfo lt, AssetsInfo gt) {
            return ItemViewHolder.compare(gt.holdReturn, lt.holdReturn);
        }
    };
    private Comparator<AssetsInfo> mTotalProfitComparator = new Comparator<AssetsInfo>() {
        @Override
        public int compare(AssetsInfo lt, AssetsInfo gt) {
            return ItemViewHolder.compare(gt.positionReturn, lt.positionReturn);
        }
    };


    /**
     * Null data returns early, so the row keeps what it showed for its previous bind. Assets are
     * shown in the order received, and only onSortSelected reorders them.
     */
    public void setData(final int criteria, final LevelAssets data) {
        if (data == null) {
            return;
        }
        mData = data;
        setTitle(criteria, data);
        setLabel(data.getViewCard());
        List<AssetsInfo> assetsInfos = data.getAssetsInfos();
        // The sort icon appears only when there are at least two assets, and a null or one-item
        // list hides it.
        mFilterIv.setVisibility(assetsInfos != null && assetsInfos.size() > 1 ? View.VISIBLE : View.GONE);
        mAdapter.setDataList(assetsInfos);
        // The popup is told whether the fund type equals "4". It also gets the sort type SortUtils
        // holds for this fund type and sub-type, which is the same key onSortSelected records
        // under.
        mPopupWindow.setHB("4".equals(data.getFundType()));
        mPopupWindow.setSortType(SortUtils.getInstance().getSortType(data.getFundType(), data.getFundSubType()));
    }

    /**
     * Criteria 2, 3 and 4 title the row by sub-type name, and every other value indexes
     * mPrimaryFundTypes by fund type. The title starts as "" on each call, so a recycled row never
     * keeps an earlier title.
     */
    private void setTitle(final int criteria, LevelAssets data) {
        String title = "";

        switch (criteria) {
            default:
                if (StringUtils.isEmpty(data.getFundType())) {
                    mTitleContainer.setVisibility(View.GONE);
                } else {


                    // Fund type "1" gives mPrimaryFundTypes[1]. A value outside 0..length-1 leaves
                    // the container visible with an empty title, and a fund type that is not an
                    // integer makes parseInt throw NumberFormatException.
                    if (Integer.parseInt(data.getFundType()) >= 0 && Integer.parseInt(data.getFundType()) <= mPrimaryFundTypes.length - 1) {
                        mTitleContainer.setVisibility(View.VISIBLE);
                        title = data.getFundType() == null ? "" : mPrimaryFundTypes[Integer.parseInt(data.getFundType())];
                    } else {
                        mTitleContainer.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2:
            case 3:
            case 4:
                // The container is hidden only when both the sub-type and its name are empty; a
                // sub-type with no name shows the container with an empty title.
                if (StringUtils.isEmpty(data.getFundSubType()) && StringUtils.isEmpty(data.getFundSubTypeName())) {
                    mTitleContainer.setVisibility(View.GONE);
                } else {
                    mTitleContainer.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(data.getFundSubTypeName())) {
                        title = data.getFundSubTypeName();
                    }
                }
                break;

        }

        mTitleTv.setText(title);
    }

    /**
     * Only the first view card item is used, and the label shows only when that item has a
     * non-empty primaryTitle. Each bind replaces the click listener and logs an exposure event
     * with the item's cardItemId.
     */
    private void setLabel(final ViewCard card) {
        if (card != null && card.viewCardItems != null && !card.viewCardItems.isEmpty() && card.viewCardItems.get(0) != null && !StringUtils.isEmpty(card.viewCardItems.get(0).primaryTitle)) {
            mLabelTv.setText(card.viewCardItems.get(0).primaryTitle);
            mLabelTv.setVisibility(View.VISIBLE);
            mLabelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(mContext, "click",
                            PropertyHoldListUserAnalysisUtils.getInstance().getLabelUserEventAnalysis(), "id",
                            String.valueOf(card.viewCardItems.get(0).cardItemId));

                    if (card.viewCardItems.get(0).forwardInfo != null) {
                        H5AndNativeSkipManager.getInstance().skipByInfo(card.viewCardItems.get(0).forwardInfo);
                    }
                }
            });
            UserEventAnalysis.onExposureEvent(mContext, mLabelTv,
                    PropertyHoldListUserAnalysisUtils.getInstance().getLabelUserEventAnalysis(), "id", String.valueOf(card.viewCardItems.get(0).cardItemId));
        } else {
            mLabelTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // position indexes the adapter's current list, which reflects any sort applied by
        // onSortSelected.
        final AssetsInfo info = mAdapter.getDataList().get(position);

        String skipType = info.getFundTemplate();
        UserEventAnalysis.onCommenEvent(mContext, "click",
                PropertyHoldListUserAnalysisUtils.getInstance().getDetailUserEventAnalysis(), "fundCode",
                info.getFundCode());
        // Templates "0" and "8" get a notice dialog instead of navigation. A private-module asset
        // whose isSellOut is "2" is ignored.
        if ("0".equals(skipType) || "8".equals(skipType)) {
            showNoSkipDialog();
        } else {
            if ((TradeInfoManager.isPrivate(info.getFundModule()) && "2".equals(info.getIsSellOut()))) {
                return;
            }

            AssetInfoCacheUtils.getInstance().saveAssetDate(info);

            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            // Only the pair of template "3" and fund code "000198" opens YuEBaoActivity; every
            // other asset reaching here opens PropertyHoldDetailActivity built from the asset.
            if ("3".equals(skipType) && "000198".equals(info.getFundCode())) {
                microApplicationContext.startActivity(microApplicationContext.getTopApplication(), YuEBaoActivity.newIntent());
            } else {
                microApplicationContext.startActivity(microApplicationContext.getTopApplication(), PropertyHoldDetailActivity.newIntent(info));

            }
        }
    }

    /**
     * The dialog shows only when the holder's context is a BaseFragmentActivity; otherwise the
     * click has no visible effect. The dialog has a single confirm button.
     */
    private void showNoSkipDialog() {
        if (mContext instanceof BaseFragmentActivity) {
            BaseFragmentActivity context = (BaseFragmentActivity) mContext;
            ThAlertDialogHelper.Builder builder = ThAlertDialogHelper.build(context);
            builder.title(context.getString(R.string.service_tip));
            builder.content(context.getString(R.string.portfolio_cantskip_tip));
            builder.contentGravity(Gravity.CENTER_HORIZONTAL);
            builder.showCancel(false);
            builder.confirmText(context.getString(R.string.ok));

            new ThAlertDialogHelper(builder).show();
        }
    }

    /**
     * Sorts the list returned by getDataList in place, then refreshes all rows. Unknown types fall
     * back to the total-assets order, but the raw value is still recorded, so type 7 sorts like 0
     * yet is saved as 7.
     */
    @Override
    public void onSortSelected(int sortType) {
        switch (sortType) {
            case 0:
                Collections.sort(mAdapter.getDataList(), mTotalAssetsComparator);
                break;
            case 1:
                Collections.sort(mAdapter.getDataList(), mLatestProfitComparator);
                break;
            case 2:
                Collections.sort(mAdapter.getDataList(), mHoldProfitComparator);
                break;
            case 3:
                Collections.sort(mAdapter.getDataList(), mTotalProfitComparator);
                break;
            default:
                Collections.sort(mAdapter.getDataList(), mTotalAssetsComparator);
                break;
        }
        mAdapter.notifyDataSetChanged();
        // Before the first setData, mData is null, so the order changes but nothing is saved.
        if (mData != null) {
            SortUtils.getInstance().recordSortType(mData.getFundType(), mData.getFundSubType(), sortType);
        }
    }


    public static class ItemAdapter extends THRecyclerViewAdapter<AssetsInfo, ItemItemViewHolder> {

        @Override
        public ItemItemViewHolder getViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_property_hold_list_item, parent, false);
            return new ItemItemViewHolder(view);
        }

        @Override
        public void bind(ItemItemViewHolder holder, final int position) {
            // Every bind, including the rebinds after a sort, logs an exposure event keyed by the
            // asset's fund code before passing the asset to ItemItemViewHolder.
            UserEventAnalysis.onExposureEvent(mContext, holder.itemView,
                    PropertyHoldListUserAnalysisUtils.getInstance().getDetailUserEventAnalysis(), "fundCode",
                    dataList.get(position).getFundCode());
            holder.bindData(dataList.get(position));
        }
    }

}
