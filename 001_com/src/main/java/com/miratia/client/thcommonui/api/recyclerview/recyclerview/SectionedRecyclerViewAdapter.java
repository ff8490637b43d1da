/*
 * Lays out grouped data for a RecyclerView as one flat list: an optional header row, then for each
 * section a label row, its items and an optional label footer, then an optional footer row.
 * setupIndices counts the rows and fills parallel arrays that map each position to its section,
 * its index inside that section, and whether it is a label header or footer. It runs when the
 * adapter is attached, on each full data-change notification, and lazily while the arrays are
 * still null. getItemViewType, onCreateViewHolder and onBindViewHolder read these arrays and pass
 * the work to the abstract section, create and bind methods that subclasses fill in.
 */
package com.miratia.client.thcommonui.api.recyclerview.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

/**
 *     desc   : 组合标签的recycler view adapter
 *          */

public abstract class SectionedRecyclerViewAdapter<T extends SectionedRecyclerViewAdapter.RecyclerViewHolder, E> extends
        RecyclerView.Adapter<T> {
    /**
     * Default view types are negative, so they never meet the 100 and 200 values used by the
     * header and footer counters.
     */
    protected static final int TYPE_SECTION_LABEL_HEADER = -1;
    protected static final int TYPE_SECTION_LABEL_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;
    protected static final int TYPE_HEADER = -4;
    protected static final int TYPE_FOOTER = -5;

    /**
     * Parallel arrays indexed by adapter position, null until the first setupIndices; the footer
     * row's slot keeps its default false and 0.
     */
    private int[] sectionForPosition = null;
    private int[] positionWithinSection = null;
    private boolean[] isLabelHeader = null;
    private boolean[] isLabelFooter = null;

    protected static final int headerFlag = 100;
    protected static final int footerFlag = 200;
    protected Context context;
    protected List<E> datas;
    protected LayoutInflater inflater;
    /**
     * Here the flags only ever move by one, so addHeaderFlag - headerFlag and addFooterFlag -
     * footerFlag are each 0 or 1.
     */
    protected int addHeaderFlag = headerFlag;
    protected int addFooterFlag = footerFlag;
    protected RecyclerItemClickListener<E> itemClickListener;

    protected View header;
    protected View fooder;
    /**
     * Cached total and cached section row count, set by setupIndices; getItemCount returns the
     * cached total without recounting.
     */
    private int count = 0;
    private int normalItemCout = 0; //除掉新增header view种类后，普通item数量

    public SectionedRecyclerViewAdapter(Context context, List<E> datas) {
        this.addHeaderFlag = headerFlag;
        this.addFooterFlag = footerFlag;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
        registerAdapterDataObserver(new SectionDataObserver());
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }
    class SectionDataObserver extends RecyclerView.AdapterDataObserver {

        SectionDataObserver() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void onChanged() {
            // Only the full onChanged callback is handled, so notifyDataSetChanged rebuilds the
            // indices, while item-range notifications leave them as they were.
            setupIndices();
        }
    }


    public void setItemClickListener(RecyclerItemClickListener<E> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void addHeaderView(View v) {
        // Only the latest view is kept, and only the first call raises the header count.
        // getItemCount reflects the new count only after setupIndices runs again.
        this.header = v;
        if (addHeaderFlag == headerFlag) {
            addHeaderFlag++;
        }
    }

    public void addFootView(View v) {
        this.fooder = v;
        if (addFooterFlag == footerFlag) {
            addFooterFlag++;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Builds the indices before the RecyclerView first asks for the item count, which would
        // otherwise still be 0.
        setupIndices();
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int sectionIndex);

    protected abstract boolean hasFooterInSection(int sectionIndex);

    @Override
    public int getItemCount() {
        return count;
    }

    /**
     * Order matters: the section count feeds the total, the total sizes the arrays, and the arrays
     * must exist before precomputeIndices writes to them. The section methods must give the same
     * answers in both passes, or precomputeIndices writes past the end of the arrays.
     */
    private void setupIndices() {
        normalItemCout = countNormalItems();
        count = countAllItems();
        allocateAuxiliaryArrays(count);
        precomputeIndices();
    }

    /**
     * Example: two sections holding 3 and 0 items, the first with a footer, give (3 + 1 + 1) + (0
     * + 1) = 6 rows.
     */
    private int countNormalItems() {
        int total = 0;
        final int sectionCount = getSectionCount();
        for (int i = 0; i < sectionCount; i++) {
            total += getItemCountForSection(i) + 1; // Increment for label
            if (hasFooterInSection(i)) {
                total++;
            }
        }
        return total;
    }

    private int countAllItems() {
        int headerSize = addHeaderFlag - headerFlag;
        int footerSize = addFooterFlag - footerFlag;
        return headerSize + footerSize + normalItemCout;
    }

    private void precomputeIndices() {
        int index = 0;
        final int sectionCount = getSectionCount();

        //head count
        int headerCount = addHeaderFlag - headerFlag;
        // Continuing the example with a header: index 0 is the header, 1 the label of section 0, 2
        // to 4 its items 0 to 2, 5 its label footer and 6 the label of section 1; the footer row
        // at 7 is never written.
        if (headerCount >= 1) {
            setPrecomputedItem(index, false, false, 0, 0);
            index++;
        }

        for (int i = 0; i < sectionCount; i++) {
            // Label rows store item index 0, so getItemPosition returns 0 for them.
            setPrecomputedItem(index, true, false, i, 0);

            index++;
            for (int j = 0; j < getItemCountForSection(i); j++) {
                setPrecomputedItem(index, false, false, i, j);
                index++;
            }

            if (hasFooterInSection(i)) {
                setPrecomputedItem(index, false, true, i, 0);
                index++;
            }
        }
    }

    private void allocateAuxiliaryArrays(int count) {
        sectionForPosition = new int[count];
        positionWithinSection = new int[count];
        isLabelHeader = new boolean[count];
        isLabelFooter = new boolean[count];
    }

    private void setPrecomputedItem(int index, boolean isLabelHeader, boolean isLabelFooter, int section, int position) {
        this.isLabelHeader[index] = isLabelHeader;
        this.isLabelFooter[index] = isLabelFooter;
        sectionForPosition[index] = section;
        positionWithinSection[index] = position;
    }

    @Override
    public T onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        T vh;
        // Dispatch compares against the constants through the overridable is…ViewType checks, so a
        // custom type from a get…ViewType override reaches its matching create method only if the
        // check is overridden too; anything unrecognised falls to onCreateItemViewHolder.
        if (isHeaderViewByType(viewType)) {
            vh = onCreateAddedViewHolder(header, viewType);
        } else if (isFooterViewByType(viewType)) {
            vh = onCreateAddedViewHolder(fooder, viewType);
        } else if (isSectionHeaderViewType(viewType)) {
            vh = onCreateSectionLabelHeaderViewHolder(viewGroup, viewType);
        } else if (isSectionFooterViewType(viewType)) {
            vh = onCreateSectionLabelFooterViewHolder(viewGroup, viewType);
        } else {
            vh = onCreateItemViewHolder(viewGroup, viewType);
        }
        return vh;
    }

    /**
     * 所有的新增view以及view holder在此实现
     * @param view
     * @param viewType
     * @return
     */
    protected abstract T onCreateAddedViewHolder(View view, int viewType);

    protected abstract T onCreateSectionLabelHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract T onCreateSectionLabelFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract T onCreateItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Only swaps the reference; row counts come from the section methods, and the indices are
     * rebuilt on the next notifyDataSetChanged.
     */
    public void resetDatas(List<E> datas) {
        this.datas = datas;
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        // Items receive both their index inside the section and the absolute adapter position;
        // header and footer rows go to the empty hooks below unless a subclass overrides them.
        int sectionIndex = sectionForPosition[position];
        int itemIndex = positionWithinSection[position];

        if (isHeaderViewByPosition(position)) {
            bindHeaderView(holder, position);
        } else if (isFooterViewByPosition(position)) {
            bindFootView(holder, position);
        } else if (isSectionHeaderPosition(position)) {
            onBindSectionLabelHeaderViewHolder(holder, sectionIndex);
        } else if (isSectionFooterPosition(position)) {
            onBindSectionLabelFooterViewHolder(holder, sectionIndex);
        } else {
            onBindItemViewHolder(holder, sectionIndex, itemIndex, position);
        }
    }

    protected void bindHeaderView(T viewHolder, int position) {

    }

    protected void bindFootView(T viewHolder, int position) {
    }


    /**
     * 绑定非头部以及footView的view holder
     * @param viewHolder T
     * @param position  int
     */
    protected abstract void bindNormalView(T viewHolder, int position, E t);


    protected abstract void onBindSectionLabelHeaderViewHolder(T holder, int section);

    protected abstract void onBindSectionLabelFooterViewHolder(T holder, int section);

    protected abstract void onBindItemViewHolder(T holder, int section, int itemIndex, int position);


    @Override
    public int getItemViewType(int position) {
        int complementType = addHeaderFlag - headerFlag;
        // Header and footer rows are decided from the counts alone, before any array lookup, so
        // the arrays are read only for section rows.
        if (position < complementType) {
            return getHeaderViewType(position);
        } else if (position >= normalItemCout + complementType) {
            return getFooterViewType(position);
        } else {
            // Covers a call made before attach or onChanged has built the arrays.
            if (sectionForPosition == null) setupIndices();
            int sectionIndex = sectionForPosition[position];
            int itemIndex = positionWithinSection[position];
            if (isSectionHeaderPosition(position)) {
                return getSectionHeaderViewType(sectionIndex);
            } else if (isSectionFooterPosition(position)) {
                return getSectionFooterViewType(sectionIndex);
            } else {
                return getSectionItemViewType(sectionIndex, itemIndex);
            }
        }
    }

    /**
     * Hooks a subclass can override to return its own types per section or item, subject to the
     * dispatch rule in onCreateViewHolder.
     */
    protected int getSectionHeaderViewType(int section) {
        return TYPE_SECTION_LABEL_HEADER;
    }

    protected int getSectionFooterViewType(int section) {
        return TYPE_SECTION_LABEL_FOOTER;
    }

    protected int getSectionItemViewType(int section, int position) {
        return TYPE_ITEM;
    }

    protected int getHeaderViewType(int position) {
        return TYPE_HEADER;
    }

    protected int getFooterViewType(int position) {
        return TYPE_FOOTER;
    }

    /**
     * Builds the indices on first use; position must be below getItemCount, or the array lookup
     * throws.
     */
    public boolean isSectionHeaderPosition(int position) {
        if (isLabelHeader == null) {
            setupIndices();
        }
        return this.isLabelHeader[position];
    }

    public boolean isSectionFooterPosition(int position) {
        if (isLabelFooter == null) {
            setupIndices();
        }
        return this.isLabelFooter[position];
    }

    protected boolean isSectionHeaderViewType(int viewType) {
        return viewType == TYPE_SECTION_LABEL_HEADER;
    }

    protected boolean isSectionFooterViewType(int viewType) {
        return viewType == TYPE_SECTION_LABEL_FOOTER;
    }

    protected boolean isHeaderViewByType(int viewType) {
        return viewType == TYPE_HEADER;
    }

    protected boolean isFooterViewByPosition(int position) {
        int footerCount = addFooterFlag - footerFlag;
        // With one header and 6 section rows, the footer is at position 7.
        if (footerCount >= 1 && position >= addHeaderFlag - headerFlag + normalItemCout) {
            return true;
        }
        return false;
    }

    protected boolean isHeaderViewByPosition(int position) {
        int headerCount = addHeaderFlag - headerFlag;
        // When a header is present it is always at position 0.
        if (headerCount >= 1 && position == 0) {
            return true;
        }
        return false;
    }

    protected boolean isFooterViewByType(int viewType) {
        if (viewType == TYPE_FOOTER) {
            return true;
        }
        return false;
    }

    /**
     * Returns the index within the section for item rows, and 0 for the header row, label rows and
     * footer row; the arrays must already be built.
     */
    public int getItemPosition(int position) {
        return positionWithinSection[position];
    }

    /**
     * Clears the caller's list, since the constructor stores that reference.
     */
    public void release() {
        header = null;
        fooder = null;
        datas.clear();
    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public int type; // 显示的view类型

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }
}
