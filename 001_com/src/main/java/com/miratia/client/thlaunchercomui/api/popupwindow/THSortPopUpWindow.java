/*
 * A deprecated popup that shows a vertical list of sort choices, colors the selected choice, and
 * on a tap records it, closes itself and notifies a listener. onCreateContentView inflates the
 * layout, binds the list and builds a SortAdapter over the stored item list. The adapter is an
 * inner class that reads the window's selectedItem and listener, so selection state lives on the
 * window and rows are matched to it by id through SortItem.equals. The list can be set before or
 * after the content view exists. The color, margin and selection setters dereference mAdapter,
 * which is assigned only in onCreateContentView.
 */
package com.miratia.client.thlaunchercomui.api.popupwindow;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.R;
import com.miratia.client.thlaunchercomui.api.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class THSortPopUpWindow extends THPopupWindow{
    @BindColor(R2.color.black_alpha)
    int bgColor;
    @BindView(R2.id.list_view)
    THRecyclerView listView;
    private SortAdapter mAdapter;
    private List<SortItem> mSortItemList=new ArrayList<>();
    private SortItem selectedItem;
    private OnSortItemClickListener listener;
    /**
     * The popup spans the full width and is only as tall as its list content.
     */
    public THSortPopUpWindow(Context context) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateContentView() {
        View contentView= LayoutInflater.from(getContext()).inflate(R.layout.view_th_sort_popupwindow,null);
        // listView is assigned only by this binding, so it must run before the next line uses the
        // list.
        ButterKnife.bind(this,contentView);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter=new SortAdapter();
        // These are the starting colors; setSelectTextColor can replace the selected color
        // afterwards.
        mAdapter.setSelectedColor(ContextCompat.getColor(getContext(),R.color.primary_blue));
        mAdapter.setDefaultColor(ContextCompat.getColor(getContext(),R.color.black_text));
        mAdapter.setDataList(mSortItemList);
        listView.setAdapter(mAdapter);
        return contentView;
    }

    public void setSelectTextColor(int color){
        mAdapter.setSelectedColor(color);
    }
    /**
     * The margin is read only when getViewHolder creates a row, so rows that already exist keep
     * their old divider margin.
     */
    public void setDividerMarginRight(int marginRight){
        mAdapter.setDividermarginRight(marginRight);
    }
    /**
     * The list is kept by reference. It is passed on only if the adapter already exists; otherwise
     * onCreateContentView hands it over later.
     */
    public void setSortList(List<SortItem> sortList){
        this.mSortItemList=sortList;
        if (mAdapter!=null){
            mAdapter.setDataList(mSortItemList);
        }
    }
    public SortItem getSelectedItem(){
        return this.selectedItem;
    }
    /**
     * An unknown or null id makes selectedItem null, so no row is highlighted.
     * notifyDataSetChanged makes bind recolor every row.
     */
    public void setSelectedId(String itemId){
        this.selectedItem=mAdapter.getSortItem(itemId);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * bind compares rows by id, so a different SortItem instance with the same id still highlights
     * that row.
     */
    public void setSelectedItem(SortItem selectedItem)
    {
        this.selectedItem=selectedItem;
        mAdapter.notifyDataSetChanged();
    }
    public void setOnSortItemClickListener(OnSortItemClickListener listener)
    {
        this.listener=listener;
    }
    public interface OnSortItemClickListener{
        void onSortItemClick(THSortPopUpWindow sortPopUpWindow,SortItem item);
    }
    public class SortAdapter extends THRecyclerViewAdapter<SortItem, SortAdapter.SortViewHolder>{
        private int selectedColor;
        private int defaultColor;
        /**
         * A pixel value copied into each new row's divider rightMargin.
         */
        private int dividerMarginRight;
        public void setSelectedColor(int selectedColor){
            this.selectedColor=selectedColor;
        }
        public void setDefaultColor(int defaultColor){
            this.defaultColor=defaultColor;
        }

        /**
         * Linear scan that returns the first non-null item whose id equals id. It returns null
         * when there is no data, the id is null, or nothing matches.
         */
        public SortItem getSortItem(String id){
            if (dataList ==null||id==null)
                return null;
            for ( SortItem item:dataList) {
                if (item!=null&&id.equals(item.getId()))
                {
                    return item;
                };
            }
            return null;
        }
        @Override
        public SortViewHolder getViewHolder(ViewGroup parent, int viewType) {
            SortViewHolder holder= new SortViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_th_sort_popupwindow,parent,false));
            // The cast assumes the divider's parent in the row layout is a LinearLayout.
            LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) holder.divider.getLayoutParams();
            lp.rightMargin=dividerMarginRight;
            holder.divider.setLayoutParams(lp);
            return holder;
        }

        @Override
        public void bind(SortViewHolder holder, int position) {
            SortItem item= dataList.get(position);
            if (item!=null){
                // The match uses SortItem.equals, so only ids are compared. A null entry is
                // skipped entirely and keeps whatever text and color its recycled row had.
                if (THSortPopUpWindow.this.selectedItem!=null&&THSortPopUpWindow.this.selectedItem.equals(item)){
                    holder.itemTv.setTextColor(selectedColor);
                }else {
                    holder.itemTv.setTextColor(defaultColor);
                }
                holder.itemTv.setText(item.getText()==null?"":item.getText());
            }
        }
        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
            // Selection is updated before the listener runs, so getSelectedItem already returns
            // the tapped item inside onSortItemClick.
            THSortPopUpWindow.this.setSelectedId(dataList.get(position).getId());
            THSortPopUpWindow.this.dismiss();
            if (THSortPopUpWindow.this.listener!=null){
                THSortPopUpWindow.this.listener.onSortItemClick(THSortPopUpWindow.this,dataList.get(position));
            }
        }

        public void setDividermarginRight(int marginRight) {
            this.dividerMarginRight=marginRight;
        }

        public class SortViewHolder extends THRecyclerViewHolder{
            @BindView(R2.id.item_tv)
            MiratiaTextView itemTv;
            @BindView(R2.id.divider)
            View divider;
            public SortViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }

    /**
     * Equality and hash depend on id alone; text is ignored.
     */
    public static class SortItem{
        private String id;
        private String text;

        public SortItem()
        {

        }

        public SortItem(String id,String text)
        {
            this.id=id;
            this.text=text;
        }
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public boolean equals(Object obj) {
            // For example, SortItem("a","Name") equals SortItem("a","Date"). Two items that both
            // have a null id are also equal.
            if (this != obj){
                if (!(obj instanceof SortItem))
                {
                    return false;
                }else{
                   SortItem destItem=(SortItem)obj;
                    if (this.getId()==null)
                    {
                        return destItem.getId()==null;
                    }else{
                        return this.getId().equals(destItem.getId());
                    }
                }
            }
            return true;
        }
        @Override
        public int hashCode() {
            // Matches equals: a null id hashes to 0, and otherwise the id's own hash is used.
            return this.id==null?0:this.id.hashCode();
        }
    }
}
