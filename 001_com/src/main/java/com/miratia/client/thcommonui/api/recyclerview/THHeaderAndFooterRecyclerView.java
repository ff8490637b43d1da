/*
 * Shows fixed header views before, and footer views after, the items of any adapter it is given.
 * setAdapter wraps the given adapter in a WrapAdapter and moves an old wrapper's headers and
 * footers onto the new one. It also registers an observer that forwards the real adapter's change
 * notifications, shifted past the headers. Headers and footers added while no adapter is set wait
 * in cache lists until the next setAdapter. For grid managers, headers and footers take the full
 * width, whichever of setLayoutManager and setAdapter is called first.
 */
package com.miratia.client.thcommonui.api.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class THHeaderAndFooterRecyclerView extends THRecyclerView {
    /**
     * This is null until setAdapter gets a non-null adapter, and again after setAdapter(null);
     * while it is null, added headers and footers go into the cache lists.
     */
    private WrapAdapter adapter;//自定义的header和footer的适配器

    /**
     * Set once a grid or staggered grid manager is installed, so a setAdapter call made after
     * setLayoutManager still runs adjustSpanSize on the new wrapper.
     */
    private boolean shouldAdjustSpanSize = false;//设置布局管理器的时候就已经确定是不是网格了

    //判断什么时候调用setAdapter，要注意顺序的问题；同时注意这个一定是在自定义setAdapter这个函数前完成工作的，不能交换位置。
    private ArrayList<View> mTmpHeaderView = new ArrayList<>();
    /**
     * Both caches hold views added while no wrapper exists, plus the views taken from an old
     * wrapper; setAdapter replays them onto the new wrapper and then clears them.
     */
    private ArrayList<View> mTmpFooterView = new ArrayList<>();
    /**
     * 保证如果底层的数据发生了变化，最后是由header和footer的适配器去通知的，做这个动作的原因是因为外部如果去
     * adapter那边的notify这边是完全没有感觉的
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // The null check is needed because setAdapter also calls onChanged directly, right
            // after it builds the wrapper.
            if(adapter != null) adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            adapter.notifyItemRangeInserted(positionStart + adapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            adapter.notifyItemRangeChanged(positionStart + adapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            adapter.notifyItemRangeChanged(positionStart + adapter.getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            adapter.notifyItemRangeRemoved(positionStart + adapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Forwarded as a single-item move, with both ends shifted by the header count.
            adapter.notifyItemMoved(fromPosition + adapter.getHeadersCount(),toPosition + adapter.getHeadersCount());
        }
    };

    public THHeaderAndFooterRecyclerView(Context context) {
        super(context);
    }

    public THHeaderAndFooterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public THHeaderAndFooterRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    /**
     * 设置布局管理器RecyclerView一定要调用此方法，主要是为了调整span
     * @param manager
     */
    @Override
    public void setLayoutManager(LayoutManager manager) {
        super.setLayoutManager(manager);

        if(manager instanceof GridLayoutManager|| manager instanceof StaggeredGridLayoutManager){
            shouldAdjustSpanSize = true;
            // With no wrapper yet, the flag set above makes setAdapter do this step later.
            if(adapter != null ) adapter.adjustSpanSize(this);
        }
    }

    /**
     * 调用设置RecyclerView的适配器，主要是为了处理当设置了头和尾是安全的，并且处理的数据为空的情况
     * @param adapter
     */
    @Override
    public void setAdapter(Adapter adapter) {
        //包装适配器
        if(this.adapter != null){
            // Detaches the observer from the old real adapter, so its later notifications no
            // longer drive the discarded wrapper.
            this.adapter.getWrappedAdapter().unregisterAdapterDataObserver(mDataObserver);
            // Moves the old wrapper's views into the caches so they come back on the new wrapper
            // in the same order.
            mTmpHeaderView.addAll(this.adapter.getHeadersView());
            mTmpFooterView.addAll(this.adapter.getFootersView());
        }
        // A null adapter clears both the wrapper and the RecyclerView; views cached above stay in
        // the lists until the next non-null setAdapter.
        if(adapter == null){
            this.adapter = null;
            super.setAdapter(null);
            return;
        }
        this.adapter = new WrapAdapter(adapter);//自定义适配器完成的工作，给刚传进来的底层设置界面
        // Headers are replayed in cache order, so each one gets the type that matches its list
        // index.
        for (View view: mTmpHeaderView){
            this.adapter.addHeaderView(view);//添加头部
        }
        if(!mTmpHeaderView.isEmpty()) mTmpHeaderView.clear();
        for (View vie: mTmpFooterView){
            this.adapter.addFooterView(vie);
        }
        if(!mTmpFooterView.isEmpty()) mTmpFooterView.clear();
        super.setAdapter(this.adapter);//调用父类的setAdapter完成真正的界面设置工作
        if(shouldAdjustSpanSize){//没有设置的话，可能就是刚好已经设置过了布局呢
            this.adapter.adjustSpanSize(this);

        }
        // The observer goes on the caller's adapter; the call to onChanged then makes the wrapper
        // refresh at once with its headers and footers.
        adapter.registerAdapterDataObserver(mDataObserver);
        mDataObserver.onChanged();
    }

    /**
     * 添加一个头部
     * @param view
     */
    public void addHeaderView(View view){
        if(view == null) throw new IllegalArgumentException("the view to add must not be null!");
        if(adapter == null){//处于缓存状态
            mTmpHeaderView.add(view);
        }else {
            adapter.addHeaderView(view);
        }
    }

    /**
     * 添加一个尾部
     * @param view
     */
    public void addFooterView(View view){
        if(view == null) throw new IllegalArgumentException("the view to add must not be null!");
        if(adapter == null){
            mTmpFooterView.add(view);
        }else {
            // Passes true, so every footer type is reassigned in list order. Cached footers are
            // added without this.
            adapter.addFooterView(view,true);
        }
    }

    /**
     * 删除头部
     * @param view
     */
    public void removeHeaderView(View view){
        // The view is removed from both the cache and the wrapper, so this works whether it was
        // added before or after an adapter was set; a view found in neither place is ignored.
        if(mTmpHeaderView.contains(view)) mTmpHeaderView.remove(view);
        if(adapter != null) adapter.removeHeaderView(view);
    }

    /**
     * 删除尾部
     * @param view
     */
    public void removeFooterView(View view){
        if(mTmpFooterView.contains(view)) mTmpFooterView.remove(view);
        if(adapter != null) adapter.removeFooterView(view);
    }
    /**
     * 判断是不是头部
     * @param view
     * @return
     */
    public boolean isHeaderViewAdded(View view){
        // Reads the wrapper directly, so it may only be called while a non-null adapter is set;
        // the same holds for the three checks below.
        return adapter.getHeadersView().contains(view);
    }

    /**
     * 判断是不是尾部
     * @param view
     * @return
     */
    public boolean isFooterViewAdded(View view){
        return adapter.getFootersView().contains(view);
    }

    /**
     * 判断position是不是头部
     * @param index
     * @return
     */
    public boolean isHeaderPosition(int index){
        return adapter.isHeaderPosition(index);
    }

    /**
     * 判断position是不是尾部
     * @param index
     * @return
     */
    public boolean isFooterPosition(int index){
        return adapter.isFooterPosition(index);
    }

    /**
     * RecyclerViewz中增加头部和尾部的思路是，采用的是一个装饰器的模式，将它具体的装饰定义在一个
     * 装饰器中，增加一个适配器就是构造一个新的RecyclerView的ViewHolder，当然需要知道它的SpanSize
     * 一般来说就是1了，当一个RecyclerView设置的时候只能调用一次setAdapter,所以就必须定义一个装饰器。
     */
    public class WrapAdapter <T extends Adapter> extends  Adapter<RecyclerView.ViewHolder> {
        /**
         * -1 << 10 is -1024, so headers get types -1024, -1023 and so on, one per list index;
         * isHeader accepts only the range from -1024 up to -1024 plus the header count.
         */
        private static final int BASE_HEADER_VIEW_TYPE = -1 << 10;//代表头部
        /**
         * -1 << 11 is -2048, so footers get types -2048, -2047 and so on. Any real-adapter type
         * inside either live range would be treated as a header or footer.
         */
        private static final int BASE_FOOTER_VIEW_TYPE = -1 << 11;//代表尾部

        private ArrayList<FixedViewInfo> mHeaderViewInfos = new ArrayList<>();//头部的信息和类型
        private ArrayList<FixedViewInfo> mFooterViewInfos = new ArrayList<>();//尾部的信息和类型
        private final T mRealAdapter;//真正的数据由之前传进来的实际的Adapter真正操作的

        private boolean isStaggeredGrid;//判断上面的布局管理器是不是瀑布流格式。

        public WrapAdapter(T adapter){//真正Adapter的建立
            mRealAdapter =  adapter;
        }

        /**
         * 获得真正的Adapter
         * @return
         */
        public T getWrappedAdapter(){
            return mRealAdapter;
        }

        /**
         * 添加一个头部View
         * @param view
         */
        public void addHeaderView(View view){
            if(view == null) throw new IllegalArgumentException("the view to add must not be null!");
            FixedViewInfo info = new FixedViewInfo();
            info.view = view;
            // The type is the base plus the new index; for example, the third header gets -1024 +
            // 2 = -1022. onCreateViewHolder relies on the type minus the base being the list
            // index.
            info.viewType = BASE_HEADER_VIEW_TYPE + mHeaderViewInfos.size();
            mHeaderViewInfos.add(info);
            notifyDataSetChanged();
        }


        /**
         * 添加一个底部View，needToChange为true时按倒序重新分配所有底部View的类型
         * @param view
         * @param needToChange
         */
        public void addFooterView(View view, boolean needToChange){
            if(view == null) throw new IllegalArgumentException("the view to add must not be null!");
            FixedViewInfo info = new FixedViewInfo();
            info.view = view;
            // Follows the same base-plus-index rule as headers; for example, the second footer
            // gets -2047.
            info.viewType = BASE_FOOTER_VIEW_TYPE + mFooterViewInfos.size();
            mFooterViewInfos.add(info);
            if(needToChange){
                // With three footers, index 0 gets -2048, index 1 gets -2047 and index 2 gets
                // -2046, so onCreateViewHolder maps each type back to its own list index.
                for(int i=0;i<mFooterViewInfos.size();i++){
                    mFooterViewInfos.get(i).viewType = BASE_FOOTER_VIEW_TYPE + i;
                }
            }
            notifyDataSetChanged();
        }
        /**
         * 添加一个底部View
         * @param view
         */
        public void addFooterView(View view){
            addFooterView(view,false);
        }

        /**
         * 获得所有头部的View
         * @return
         */
        public List<View> getHeadersView(){
            List<View> list = new ArrayList<>(getHeadersCount());
            for (FixedViewInfo info : mHeaderViewInfos){
                list.add(info.view);
            }
            return list;
        }

        /**
         * 获得所有尾部的View
         * @return
         */
        public List<View> getFootersView(){
            List<View> list = new ArrayList<>(getHeadersCount());
            for(FixedViewInfo info: mFooterViewInfos){
                list.add(info.view);
            }
            return list;
        }


        /**
         * 调整头部和尾部的SpanSize
         * @param recyclerView
         */
        public void adjustSpanSize(RecyclerView recyclerView){
            if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
                final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // This replaces any span lookup already on the manager. Header and footer
                // positions take the whole row, and every other position takes one span. With span
                // count 3, 1 header and 5 items, position 0 spans 3, positions 1 to 5 span 1, and
                // position 6 onward spans 3.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        boolean isHeaderOrFooter = isHeaderPosition(position) || isFooterPosition(position);
                        return isHeaderOrFooter ? layoutManager.getSpanCount(): 1;

                    }
                });
            }
            // Staggered grids have no span lookup, so full width is set on each header and footer
            // view in createHeaderFooterViewHolder instead.
            if(recyclerView.getLayoutManager() instanceof  StaggeredGridLayoutManager){
                isStaggeredGrid = true;
            }
        }


        public void removeHeaderView(View view){
            // Views are matched by identity; a null view or an empty list makes this a no-op.
            if(view == null || ListUtils.isEmpty(mHeaderViewInfos)) return;
            for (FixedViewInfo info: mHeaderViewInfos){
                if(info.view == view){
                    mHeaderViewInfos.remove(info);
                    // Types above the removed one drop by one, so each remaining header keeps a
                    // type equal to the base plus its index. Removing -1023 from -1024, -1023,
                    // -1022 leaves -1024, -1023.
                    for (FixedViewInfo other : mHeaderViewInfos){
                        if(other.viewType > info.viewType) other.viewType--;
                    }
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        public void removeFooterView(View view){
            if(view == null || mFooterViewInfos == null || mFooterViewInfos.isEmpty()) return;
            for(FixedViewInfo info: mFooterViewInfos){
                if(info.view == view){
                    mFooterViewInfos.remove(info);
                    for (FixedViewInfo other : mFooterViewInfos){
                        if(other.viewType > info.viewType) other.viewType--;
                    }
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        /**
         * 获取头部的数量
         * @return
         */
         public int getHeadersCount(){
            return mHeaderViewInfos.size();
        }


        /**
         * 获取底部的数量
         * @return
         */
        public int getFootersCount(){
            return mFooterViewInfos.size();
        }


        /**
         * 判断是不是对应头部的类型
         * @param viewType
         * @return
         */
        private boolean isHeader(int viewType){
            // Only the types of headers currently held count, so the range shrinks as headers are
            // removed.
            return viewType >= BASE_HEADER_VIEW_TYPE && viewType < BASE_HEADER_VIEW_TYPE + mHeaderViewInfos.size();
        }

        /**
         * 判断是不是对应尾部的类型
         * @param viewType
         * @return
         */
        private boolean isFooter(int viewType){
            return viewType >= BASE_FOOTER_VIEW_TYPE && viewType < BASE_FOOTER_VIEW_TYPE + mFooterViewInfos.size();
        }

        /**
         * 该位置是不是头部
         * @param position
         * @return
         */
        public boolean isHeaderPosition(int position){
            return position < mHeaderViewInfos.size();
        }

        /**
         * 该位置是不是尾部
         * @param position
         * @return
         */
        public boolean isFooterPosition(int position){
            // With 2 headers and 5 real items, footers start at position 7.
            return position >= mHeaderViewInfos.size() + mRealAdapter.getItemCount();
        }


        /**
         * 创建正常的界面类型
         * @param parent
         * @param viewType
         * @return
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if(isHeader(viewType)){
                // Types in range are at least the base, so the absolute difference is the list
                // index: -1022 minus -1024 gives header 2.
                int position = Math.abs(viewType - BASE_HEADER_VIEW_TYPE);
                holder = createHeaderFooterViewHolder(mHeaderViewInfos.get(position).view);
            }else if(isFooter(viewType)){
                int position = Math.abs(viewType - BASE_FOOTER_VIEW_TYPE);
                holder = createHeaderFooterViewHolder(mFooterViewInfos.get(position).view);
            }else {
                return mRealAdapter.onCreateViewHolder(parent,viewType);
            }
            return holder;
        }

        /**
         * 创造头和尾部的ViewHolder
         * @param view
         * @return
         */
        private RecyclerView.ViewHolder createHeaderFooterViewHolder(View view){
            // Overwrites the view's own layout params each time a holder is created; in a
            // staggered grid they are marked full span so the view crosses every column.
            if(isStaggeredGrid){
                StaggeredGridLayoutManager.LayoutParams layoutParams = new  StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setFullSpan(true);
                view.setLayoutParams(layoutParams);
            }else {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // ViewHolder is abstract, so an empty anonymous subclass wraps the fixed view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        /**
         * 对端点的界面类型进行绑定
         * @param holder
         * @param position
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Only real-item positions are bound, shifted back by the header count; header and
            // footer holders show their view as given.
            if(position >= mHeaderViewInfos.size() && position < mHeaderViewInfos.size() + mRealAdapter.getItemCount()){
                mRealAdapter.onBindViewHolder(holder,position-mHeaderViewInfos.size());
            }
        }

        /**
         * 获得端点数据量的总数
         * @return
         */
        @Override
        public int getItemCount() {
            return mHeaderViewInfos.size() + mRealAdapter.getItemCount() + mFooterViewInfos.size();
        }


        /**
         * 获得端点的类型
         * @param position
         * @return
         */
        @Override
        public int getItemViewType(int position) {
             // The footer index is the position minus the headers and the real items: with 2
             // headers and 5 items, position 8 is footer 1. Real positions are shifted back before
             // the real adapter is asked for their type.
             return isHeaderPosition(position) ? mHeaderViewInfos.get(position).viewType :
                     isFooterPosition(position) ? mFooterViewInfos.get(position - mHeaderViewInfos.size() - mRealAdapter.getItemCount()).viewType :
                     mRealAdapter.getItemViewType(position - mHeaderViewInfos.size());

        }

        public class FixedViewInfo{
            public View view;
            public int viewType;
        }
    }


}
