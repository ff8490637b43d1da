/*
 * RecyclerView that shows fixed header and footer views around the items of any adapter by
 * wrapping it in WrapAdapter. Headers come first, then the real items, then footers, each in its
 * own negative view-type range. Views added before an adapter exists wait in temporary lists and
 * are moved into the wrapper when setAdapter runs. mDataObserver listens to the wrapped adapter
 * and re-sends its change events to the wrapper, shifting positions by the header count. With a
 * grid or staggered-grid layout manager, headers and footers span the full width.
 */
package com.miratia.client.thlaunchercomui.api.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class THHeaderAndFooterRecyclerView extends THRecyclerView {
    /**
     * a flag to decide whether need adjust span size,Default is false
     */
    private boolean shouldAdjustSpanSize = false;

    /**
     * These lists hold header and footer views while no wrapper exists; setAdapter moves their
     * contents into the wrapper and then empties them.
     */
    private ArrayList<View> mTmpHeaderView = new ArrayList<>();
    private ArrayList<View> mTmpFooterView = new ArrayList<>();

    /**
     * The current wrapper is null before the first setAdapter call and after setAdapter(null).
     */
    private WrapAdapter adapter;

    public THHeaderAndFooterRecyclerView(Context context) {
        super(context);
    }

    public THHeaderAndFooterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public THHeaderAndFooterRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // The adjustment runs now if a wrapper already exists; otherwise setAdapter applies it
        // later using the flag.
        if (layout instanceof GridLayoutManager || layout instanceof StaggeredGridLayoutManager) {
            shouldAdjustSpanSize = true;
            if (adapter != null) {
                adapter.adjustSpanSize(this);
            }
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public void setAdapter(Adapter adapter) {
        // Every call builds a new wrapper; headers and footers held by a previous wrapper are
        // carried over, and the observer leaves the previous adapter. Null clears the list.
        if (this.adapter != null) {
            this.adapter.getWrappedAdapter().unregisterAdapterDataObserver(mDataObserver);
            mTmpHeaderView.addAll(this.adapter.getHeadersView());
            mTmpFooterView.addAll(this.adapter.getFootersView());
        }
        if (adapter == null) {
            this.adapter = null;
            super.setAdapter(null);
            return;
        }
        // Each view moved in here gets a fresh view type based on its index, so types run in order
        // from the base value.
        this.adapter = new WrapAdapter(adapter);
        //if we add header or footer before initial our adapter, we add it now;
        for (View view : mTmpHeaderView) {
            this.adapter.addHeaderView(view);
        }
        if (!mTmpHeaderView.isEmpty())
            mTmpHeaderView.clear();

        for (View view : mTmpFooterView) {
            this.adapter.addFooterView(view);
        }
        if (!mTmpFooterView.isEmpty())
            mTmpFooterView.clear();

        // The wrapper, not the caller's adapter, is what RecyclerView displays.
        super.setAdapter(this.adapter);
        if (shouldAdjustSpanSize) {
            this.adapter.adjustSpanSize(this);
        }
        // Changes in the wrapped adapter reach the wrapper through this observer, and the direct
        // onChanged call forces a first full refresh.
        adapter.registerAdapterDataObserver(mDataObserver);
        mDataObserver.onChanged();
    }

    public void addHeaderView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("the view to add must not be null!");
        }

        if (adapter == null) {
            mTmpHeaderView.add(view);
        } else {
            adapter.addHeaderView(view);
        }
    }

    /**
     * Renumbering keeps footer types continuous in list order after the view is added.
     */
    public void addFooterView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("the view to add must not be null!");
        }

        if (adapter == null) {
            mTmpFooterView.add(view);
        } else {
            adapter.addFooterView(view,true);
        }
    }

    /**
     * A view is removed from both the pending list and the live wrapper, so removal works before
     * or after setAdapter.
     */
    public void removeHeaderView(View view){
        if (mTmpHeaderView.contains(view)) {
            mTmpHeaderView.remove(view);
        }
        if (adapter != null) {
            adapter.removeHeaderView(view);
        }
    }

    public void removeFooterView(View view){
        if(mTmpFooterView.contains(view)){
            mTmpFooterView.remove(view);
        }
        if (adapter != null) {
            adapter.removeFooterView(view);
        }
    }

    /**
     * Reads from the current wrapper, so a non-null adapter must already be set.
     */
    public boolean isHeaderViewAdded(View view){
        return adapter.getHeadersView().contains(view);
    }

    public boolean isFooterViewAdded(View view){
        return adapter.getFootersView().contains(view);
    }

    /**
     * Positions here are wrapper positions, counting headers first.
     */
    public boolean isHeaderPosition(int position){
        return adapter.isHeaderPosition(position);
    }

    public boolean isFooterPosition(int position){
        return adapter.isFooterPosition(position);
    }
    /**
     * Adapter that places fixed header and footer views around a real adapter's items and sends
     * only item positions, shifted back by the header count, to that real adapter.
     */
    public class WrapAdapter<T extends Adapter> extends Adapter<ViewHolder> {

        /**
         * Header types start at -1024 and footer types at -2048; the i-th header gets -1024 + i.
         */
        private static final int BASE_HEADER_VIEW_TYPE = -1 << 10;
        private static final int BASE_FOOTER_VIEW_TYPE = -1 << 11;

        private ArrayList<FixedViewInfo> mHeaderViewInfos = new ArrayList<>();
        private ArrayList<FixedViewInfo> mFooterViewInfos = new ArrayList<>();

        private final T mRealAdapter;
        private boolean isStaggeredGrid;

        /**
         * Holds a view together with the view type it was given, so that the type can be mapped
         * back to its view.
         */
        public class FixedViewInfo {
            public View view;
            public int viewType;
        }

        public WrapAdapter(T adapter) {
            this.mRealAdapter = adapter;
        }

        public T getWrappedAdapter(){
            return mRealAdapter;
        }

        /**
         * With two headers already present, the new one gets type -1024 + 2 = -1022.
         */
        public void addHeaderView(View view) {
            if (view == null) {
                throw new IllegalArgumentException("the view to add must not be null!");
            }
            FixedViewInfo info = new FixedViewInfo();
            info.view = view;
            info.viewType = BASE_HEADER_VIEW_TYPE + mHeaderViewInfos.size();

            mHeaderViewInfos.add(info);
            notifyDataSetChanged();
        }

        public void addFooterView(View view,boolean reNumViewType) {
            if (view == null) {
                throw new IllegalArgumentException("the view to add must not be null!");
            }
            FixedViewInfo info = new FixedViewInfo();
            info.view = view;
            info.viewType = BASE_FOOTER_VIEW_TYPE + mFooterViewInfos.size();
            mFooterViewInfos.add(info);
            if(reNumViewType){
                for(int i=0;i<mFooterViewInfos.size();i++){
                    // Footer i gets -2048 + i, so with 3 footers the types are -2048,
                    // -2047, -2046.
                    mFooterViewInfos.get(i).viewType = BASE_FOOTER_VIEW_TYPE+i;
                }
            }
            notifyDataSetChanged();
        }

        public void addFooterView(View view) {
           addFooterView(view,false);
        }

        /**
         * Builds a new list of the views, so changing the returned list does not change the
         * wrapper.
         */
        public List<View> getHeadersView(){
            List<View> mTmpHeaders = new ArrayList<>(getHeadersCount());
            for(FixedViewInfo info:mHeaderViewInfos){
                mTmpHeaders.add(info.view);
            }
            return mTmpHeaders;
        }

        public List<View> getFootersView(){
            List<View> mTmpFooters = new ArrayList<>(getHeadersCount());
            for(FixedViewInfo info:mFooterViewInfos){
                mTmpFooters.add(info.view);
            }
            return mTmpFooters;
        }

        /**
         * For a grid layout, the lookup gives headers and footers every span, so with 3 spans a
         * header takes 3 and an item takes 1. For a staggered grid, it only sets a flag that
         * createHeaderFooterViewHolder reads later.
         */
        public void adjustSpanSize(RecyclerView recyclerView) {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        boolean isHeaderOrFooter = isHeaderPosition(position) || isFooterPosition(position);
                        return isHeaderOrFooter ? layoutManager.getSpanCount() : 1;
                    }
                });
            }
            if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                isStaggeredGrid = true;
            }
        }

        /**
         * The list is changed only just before returning, so the for-each loop never continues
         * after a removal. Later types shift down by one to stay continuous: types -1024, -1023,
         * -1022 become -1024, -1023 after the middle view is removed.
         */
        public void removeHeaderView(View view){
            if (view == null) return;
            if(ListUtils.isEmpty(mHeaderViewInfos)) return;
            for(WrapAdapter<T>.FixedViewInfo info:mHeaderViewInfos){
                if(info.view == view){
                    mHeaderViewInfos.remove(info);
                    for (WrapAdapter<T>.FixedViewInfo other : mHeaderViewInfos) {
                        if (other.viewType > info.viewType) other.viewType--;
                    }
                    notifyDataSetChanged();
                    return;
                }
            }
        }

        public void removeFooterView(View view){
            if (view == null) return;
            if(mFooterViewInfos == null || mFooterViewInfos.isEmpty()) return;
            for(WrapAdapter<T>.FixedViewInfo info:mFooterViewInfos){
                if(info.view == view){
                    mFooterViewInfos.remove(info);
                    for (WrapAdapter<T>.FixedViewInfo other : mFooterViewInfos) {
                        if (other.viewType > info.viewType) other.viewType--;
                    }
                    notifyDataSetChanged();
                    return;
                }
            }
        }

        public int getHeadersCount() {
            return mHeaderViewInfos.size();
        }

        public int getFootersCount() {
            return mFooterViewInfos.size();
        }

        /**
         * A type counts as a header only within the current header count, so the range shrinks as
         * headers are removed.
         */
        private boolean isHeader(int viewType) {
            return viewType >= BASE_HEADER_VIEW_TYPE && viewType < BASE_HEADER_VIEW_TYPE + getHeadersCount();
        }

        private boolean isFooter(int viewType) {
            return viewType >= BASE_FOOTER_VIEW_TYPE && viewType < BASE_FOOTER_VIEW_TYPE + getFootersCount();
        }

        public boolean isHeaderPosition(int position) {
            return position < getHeadersCount();
        }

        /**
         * With 2 headers and 5 real items, positions 7 and above are footers.
         */
        public boolean isFooterPosition(int position) {
            return position >= getHeadersCount() + mRealAdapter.getItemCount();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder = null;
            if (isHeader(viewType)) {
                // Works back from the type to the list index: type -1023 gives |-1023 - (-1024)| =
                // 1.
                int headerIndex = Math.abs(viewType - BASE_HEADER_VIEW_TYPE);
                viewHolder = createHeaderFooterViewHolder(mHeaderViewInfos.get(headerIndex).view);
            } else if (isFooter(viewType)) {
                int footerIndex = Math.abs(viewType - BASE_FOOTER_VIEW_TYPE);
                viewHolder = createHeaderFooterViewHolder(mFooterViewInfos.get(footerIndex).view);
            } else {
                viewHolder = mRealAdapter.onCreateViewHolder(parent, viewType);
            }
            return viewHolder;
        }

        /**
         * A header or footer spans the whole width, using full-span params in a staggered grid and
         * plain MATCH_PARENT width otherwise.
         */
        private ViewHolder createHeaderFooterViewHolder(View view) {
            if (isStaggeredGrid) {
                StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setFullSpan(true);
                view.setLayoutParams(params);
            } else {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // ViewHolder is abstract, so an empty anonymous subclass wraps the fixed view.
            return new ViewHolder(view) {
            };

        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer views need no binding; they are shown as given.
            if (position < getHeadersCount() || position >= getHeadersCount() + mRealAdapter.getItemCount()) {
                return;
            }
            mRealAdapter.onBindViewHolder(holder, position - getHeadersCount());
        }

        @Override
        public int getItemCount() {
            // With 2 headers, 5 items and 1 footer, the wrapper reports 8 rows.
            return getHeadersCount() + mRealAdapter.getItemCount() + getFootersCount();
        }


        @Override
        public int getItemViewType(int position) {
            // With 2 headers and 5 items, position 1 gives header 1's type, position 7 gives
            // footer 0's type, and position 4 asks the real adapter for item 2's type.
            return isHeaderPosition(position) ? mHeaderViewInfos.get(position).viewType : isFooterPosition(position) ? mFooterViewInfos.get(position - getHeadersCount() - mRealAdapter.getItemCount()).viewType : mRealAdapter.getItemViewType(position - getHeadersCount());
        }
    }

    /**
     * dataObserver to observer data changed and notify our adapter what event happened;
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {

        @Override
        public void onChanged() {
            // The null check matters because onChanged is also called directly from setAdapter.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // The observer is registered only in setAdapter after the wrapper is assigned, so
            // adapter is set here. Positions are shifted by the header count.
            adapter.notifyItemRangeInserted(positionStart + adapter.getHeadersCount(),itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            adapter.notifyItemRangeChanged(positionStart + adapter.getHeadersCount(),itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            adapter.notifyItemRangeChanged(positionStart + adapter.getHeadersCount(),itemCount,payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            adapter.notifyItemRangeRemoved(positionStart + adapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Only the start positions are shifted and passed on; the moved count is not.
            adapter.notifyItemMoved(fromPosition + adapter.getHeadersCount(), toPosition + adapter.getHeadersCount());
        }
    };
}
