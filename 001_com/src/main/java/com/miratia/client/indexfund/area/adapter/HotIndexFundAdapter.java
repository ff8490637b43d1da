/*
 * Feeds a RecyclerView with IndexAreaVO sections and picks the row layout from each section's
 * areaId: daily_market gets a radio row, new_market a latest-quotations row and follow_market a
 * follow-the-market row, while any other id gets a blank view. getViewHolder inflates the layout
 * for the type, and bind derives the type again from the same position to cast the holder and fill
 * it. The quotations holder nests a three-column grid of IndexMarket entries and a button that
 * opens MarketQuotationsDialog. The follow holder builds IndexTurn chips from its first detail
 * entry and a nested list from its second. Taps on the radio row, the check button and the nested
 * list rows log a click event through UserEventAnalysis, then pass the entry's forward info to
 * H5AndNativeSkipManager.
 */
package com.miratia.client.indexfund.area.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.config.IndexAreaDetailVO;
import com.miratia.app.ifinance.share.config.IndexAreaVO;
import com.miratia.app.ifinance.share.config.IndexMarket;
import com.miratia.app.ifinance.share.config.IndexTurn;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.indexfund.area.MarketQuotationsDialog;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.ThLeftIconTopView;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.flowlayout.FlowLayout;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

/**
 * Items are IndexAreaVO sections read from the inherited dataList; mContext, also inherited, is
 * used for inflating rows and for logging.
 */
public class HotIndexFundAdapter extends THRecyclerViewAdapter<IndexAreaVO, THRecyclerViewHolder> {
    /**
     * Types for the three known sections; getViewHolder creates the matching holder for each, and
     * any other value gets a blank placeholder.
     */
    private static final int VIEW_TYPE_FM=11;
    private static final int VIEW_TYPE_QUOTATIONS =12;
    private static final int VIEW_TYPE_FOLLOW =13;

    public HotIndexFundAdapter() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Chooses the row type from areaId alone. Putting the literal on the left lets a null areaId
     * fall through to the base type instead of throwing; for example areaId "new_market" returns
     * 12, which getViewHolder turns into a QuotationsViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        IndexAreaVO data=dataList.get(position);
        String areaId=data.getAreaId();
        if("daily_market".equals(areaId)){   //电台
            return VIEW_TYPE_FM;
        }else if("new_market".equals(areaId)){ //最新行情
            return VIEW_TYPE_QUOTATIONS;
        }else if("follow_market".equals(areaId)){ //紧跟市场
            return VIEW_TYPE_FOLLOW;
        }
        return super.getItemViewType(position);
    }

    /**
     * Inflates against the parent without attaching it, so the row gets layout params from the
     * RecyclerView, which then adds the view itself.
     */
    @Override
    public THRecyclerViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        THRecyclerViewHolder holder;
        switch (viewType){
            case VIEW_TYPE_QUOTATIONS:
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_hot_index_fund_quotations,viewGroup,false);
                holder=new QuotationsViewHolder(v);
                break;
            case VIEW_TYPE_FM:
                View item_view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_index_fund_fm,viewGroup,false);
                holder=new FMViewHolder(item_view);
                break;
            case VIEW_TYPE_FOLLOW:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_index_fund_follow,viewGroup,false);
                holder=new FollowViewHolder(view);
                break;
            default:
                // Unknown sections get an empty View with no layout, so they show nothing; bind's
                // default branch leaves them alone.
                holder=new THRecyclerViewHolder(new View(mContext));
                break;
        }
        return holder;
    }

    /**
     * Fills a holder for position i. The holder class is chosen again from getItemViewType(i), so
     * each cast below matches the class getViewHolder built for that same type.
     */
    @Override
    public void bind(THRecyclerViewHolder holder, int i) {
        final IndexAreaVO data=dataList.get(i);
        if(data!=null){
            switch (getItemViewType(i)){
                case VIEW_TYPE_QUOTATIONS: //最新行情
                    QuotationsViewHolder quotationsHolder=(QuotationsViewHolder) holder;
                    // A title that StringUtils.isEmpty rejects is shown as empty text.
                    quotationsHolder.titleTv.setText(StringUtils.isEmpty(data.getTitle())?"":data.getTitle());
                    // Hands the section's IndexMarket list to the nested grid adapter.
                    quotationsHolder.setDataList(data.getIndexMarketList());
                    break;
                case VIEW_TYPE_FM: //电台
                    FMViewHolder fmHolder=(FMViewHolder)holder;
                    fmHolder.topView.setData(data.getPicURL(), data.getTitle(), data.getSubTitle());
                    // A new listener replaces the old one on every bind, so a recycled holder
                    // always navigates with this position's data, captured as the final local
                    // above.
                    fmHolder.itemView.setOnClickListener(new View.OnClickListener(){
                        {
                            if (Boolean.FALSE) {
                                Log.v("hackbyte ", ClassVerifier.class.toString());
                            }
                        }

                        @Override
                        public void onClick(View view) {
                            // The null check only guards the analytics call; navigation runs
                            // either way.
                            if (mContext != null) {
                                UserEventAnalysis.onCommenEvent(mContext, "click", "clk_ryb_hotspot_evaluate");
                            }
                            H5AndNativeSkipManager.getInstance().skipByInfo(data.getForwardInfo());
                        }
                    });
                    break;
                case VIEW_TYPE_FOLLOW: //紧跟市场
                    FollowViewHolder followHolder=(FollowViewHolder)holder;
                    followHolder.titleTv.setText(StringUtils.isEmpty(data.getTitle())?"":data.getTitle());
                    // The detail list is read by position: entry 0 feeds the hot point block and
                    // entry 1 the interpretation list. A one-entry list sets only the hot point
                    // block, and entries past the second are not shown.
                    if(!ListUtils.isEmpty(data.getIndexAreaDetailVOList())){
                        IndexAreaDetailVO hotPointData= data.getIndexAreaDetailVOList().get(0);
                        followHolder.setHotPointData(hotPointData);
                        if(data.getIndexAreaDetailVOList().size()>=2){
                            IndexAreaDetailVO unscrambleData= data.getIndexAreaDetailVOList().get(1);
                            followHolder.setUnscrambleData(unscrambleData);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 最新行情
     */
    public class QuotationsViewHolder extends THRecyclerViewHolder {
        /**
         * Fields stay package-private because the binding class in this package assigns them
         * directly.
         */
        @BindView(R.id.title_tv)
        MiratiaTextView titleTv;
        @BindView(R.id.sub_title_tv)
        MiratiaTextView subTitleTv;
        @BindView(R.id.more_btn)
        LinearLayout moreBtn;
        @BindView(R.id.list_view)
        THRecyclerView listView;
        /**
         * Created once per holder and reused across binds; setDataList only swaps its data.
         */
        private com.teldatro.widget.market.StockMarketAdapter mAdapter;
        public QuotationsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Bolds the title through its Paint rather than a typeface.
            titleTv.getPaint().setFakeBoldText(true);
            // Markets are laid out three per row, and nested scrolling is off so the grid moves
            // with the outer list instead of scrolling on its own.
            GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,3);
            listView.setLayoutManager(gridLayoutManager);
            listView.setNestedScrollingEnabled(false);
            mAdapter=new com.teldatro.widget.market.StockMarketAdapter();
            listView.setAdapter(mAdapter);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
        public void setDataList(List<IndexMarket> dataList){
            mAdapter.setDataList(dataList);
        }

        /**
         * Called through the debounced click listener that the binding class attaches to more_btn;
         * changing this signature also means changing that class's doClick.
         */
        @OnClick(R.id.more_btn)
        public void onMore(View v){
            // The dialog needs a FragmentManager. If mContext is not a MiratiaBaseActivity, the tap
            // does nothing, and no click event is logged either.
            if (mContext != null && mContext instanceof MiratiaBaseActivity) {
                UserEventAnalysis.onCommenEvent(mContext,"click", "clk_ryb_hotspot_market_spread");
                // A new dialog is created on each accepted tap and shown on the activity's support
                // fragment manager under the tag marketQuotationsDialog.
                MarketQuotationsDialog marketQuotationsDialog = MarketQuotationsDialog.newInstance();
                marketQuotationsDialog.show(((MiratiaBaseActivity) mContext).getSupportFragmentManager(), "marketQuotationsDialog");
            }
        }
    }

    /**
     * 电台
     */
    public class FMViewHolder extends THRecyclerViewHolder {
        /**
         * Only the header view is bound here; bind sets its data and the click listener for the
         * whole row.
         */
        @BindView(R.id.topView)
        ThLeftIconTopView topView;
        public FMViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }

    /**
     * 紧跟市场
     */
    public class FollowViewHolder extends THRecyclerViewHolder{
        /**
         * Holds both halves of the follow_market section: the hot point block filled by
         * setHotPointData and the interpretation list filled by setUnscrambleData.
         */
        @BindView(R.id.title_tv)
        MiratiaTextView titleTv;
        @BindView(R.id.sub_title_tv)
        MiratiaTextView subTitleTv;
        @BindView(R.id.update_time_tv)
        MiratiaTextView updateTimeTv;
        @BindView(R.id.hot_point_list_view)
        FlowLayout hotPointListView;
        @BindView(R.id.check_btn)
        MiratiaButton checkBtn;
        @BindView(R.id.label_tv)
        MiratiaTextView labelTv;
        @BindView(R.id.unscramble_list_view)
        THRecyclerView unscrambleListView;
        /**
         * Pixel size for the spans on subTitleTv, converted once from 32dp in the constructor and
         * reused on every bind.
         */
        private int titleTvSpanSize;
        /**
         * Owned by this holder and reused across binds; setUnscrambleData swaps its data and click
         * listener.
         */
        private UnscrambleListAdapter mUnscrambleAdapter;

        public FollowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            titleTv.getPaint().setFakeBoldText(true);
            unscrambleListView.setLayoutManager(new LinearLayoutManager(mContext));
            unscrambleListView.setNestedScrollingEnabled(false);
            mUnscrambleAdapter=new UnscrambleListAdapter();
            unscrambleListView.setAdapter(mUnscrambleAdapter);

            titleTvSpanSize=ViewCalculateUtils.getInstance().dip2px(mContext, 32.0F);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
       // 热点追踪
        public void setHotPointData(final IndexAreaDetailVO data){
            // The detail title goes to subTitleTv, styled by applySizeAndBoldSpans with the
            // precomputed pixel size; bind has already set the section's own title on titleTv.
            subTitleTv.setText(TextStyleConvertUtils.applySizeAndBoldSpans(data.getTitle(),true,titleTvSpanSize));
            updateTimeTv.setText(StringUtils.isEmpty(data.getSubTitle())?"":data.getSubTitle());
            checkBtn.setText(StringUtils.isEmpty(data.getButtonText())?"":data.getButtonText());
            // Set anew on each call so the button follows the detail entry passed in, which the
            // listener captures as the final parameter.
            checkBtn.setOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onClick(View view) {

                    if (mContext != null) {
                        UserEventAnalysis.onCommenEvent(mContext, "click", "clk_ryb_hotspot_zuhe");
                    }
                    H5AndNativeSkipManager.getInstance().skipByInfo(data.getForwardInfo());
                }
            });
            // Clearing first stops chips from piling up when a recycled holder is bound again.
            hotPointListView.removeAllViews();
            // One chip per IndexTurn, added in list order; an empty list leaves the flow layout
            // with no chips after the clear above.
            if(!ListUtils.isEmpty(data.getIndexTurnList())){
                for(int i=0;i<data.getIndexTurnList().size();i++){
                    final IndexTurn item=data.getIndexTurnList().get(i);
                    // Inflated with no parent, so layout_ attributes on the chip's root are not
                    // applied and addView gives the chip FlowLayout's default layout params.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_index_fund_follow_hot_point,null,false);
                    MiratiaTextView increaseTv=(MiratiaTextView) view.findViewById(R.id.increase_tv);
                    MiratiaTextView nameTv=(MiratiaTextView) view.findViewById(R.id.name_tv);
                    nameTv.getPaint().setFakeBoldText(true);
                    // Percent and name strings are shown as received, with empty values mapped to
                    // empty text.
                    increaseTv.setText(StringUtils.isEmpty(item.getIndexPercent())?"":item.getIndexPercent());
                    nameTv.setText(StringUtils.isEmpty(item.getIndexName())?"":item.getIndexName());
                    hotPointListView.addView(view);
                }
            }
        }

        // 解读列表
        public void setUnscrambleData(IndexAreaDetailVO data){
            // Entry 1's title labels the list, and that entry's own nested detail list becomes the
            // rows.
            labelTv.setText(data.getTitle());
            mUnscrambleAdapter.setDataList(data.getIndexAreaDetailVOList());
            // Replaced on each call. A click looks up its row in the adapter's current list, so it
            // matches the data set just above. The event is logged even when that row is null, but
            // navigation is then skipped.
            mUnscrambleAdapter.setOnItemClickListener(new OnItemClickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onItemClick(View view, int position) {
                    if (mContext != null) {
                        UserEventAnalysis.onCommenEvent(mContext,"click", "clk_ryb_hotspot_subj");
                    }
                    IndexAreaDetailVO itemData=mUnscrambleAdapter.getDataList().get(position);
                    if(itemData!=null) {
                        H5AndNativeSkipManager.getInstance().skipByInfo(itemData.getForwardInfo());
                    }
                }
            });
        }
        /**
         * Vertical list of interpretation entries; each row shows an optional image, a bold title
         * and a description.
         */
        public class UnscrambleListAdapter extends THRecyclerViewAdapter<IndexAreaDetailVO,UnscrambleListAdapter.UnscrambleListViewHolder>{

            public UnscrambleListAdapter() {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public UnscrambleListViewHolder getViewHolder(ViewGroup viewGroup, int i) {
                // Every row uses the same layout, so the view type argument is ignored.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_index_fund_follow_unscramble,viewGroup,false);
                return new UnscrambleListViewHolder(view);
            }

            @Override
            public void bind(UnscrambleListViewHolder holder, int i) {
                IndexAreaDetailVO data=dataList.get(i);
                if(data!=null){
                    // An empty picURL skips the image request.
                    if(!StringUtils.isEmpty(data.getPicURL())){
                        ImageLoaderProvider.getInstance().getImageLoader().displayImage(data.getPicURL(),holder.nameIv);
                    }
                    holder.titleTv.setText(StringUtils.isEmpty(data.getTitle())?"":data.getTitle());
                    holder.desTv.setText(StringUtils.isEmpty(data.getSubTitle())?"":data.getSubTitle());

                }
            }

            /**
             * Its three fields are filled by the matching _ViewBinding class during
             * ButterKnife.bind in the constructor.
             */
            public class UnscrambleListViewHolder extends THRecyclerViewHolder{
                @BindView(R.id.title_tv)
                MiratiaTextView titleTv;
                @BindView(R.id.name_iv)
                MiratiaImageView nameIv;
                @BindView(R.id.des_tv)
                MiratiaTextView desTv;
                public UnscrambleListViewHolder(View itemView) {
                    super(itemView);
                    ButterKnife.bind(this,itemView);
                    titleTv.getPaint().setFakeBoldText(true);
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }
            }
        }
    }
}
