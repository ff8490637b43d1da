/*
 * Cascading wheel picker inside a titled bottom dialog, with getLevel columns side by side. Each
 * column is a snapping RecyclerView whose adapter comes from createAdapters and whose data comes
 * from getDataList. When a column stops scrolling, its first visible position becomes the
 * selection. setNextListData then reloads every deeper column from the positions chosen so far and
 * resets each to its first item. mListViews, mAdapters and mScrollListeners are all indexed by
 * level and exist only after initViews, so the setSelected methods return early before then.
 */
package com.miratia.client.thcommonui.api.dialog.bottomdialog.selector;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THTitleBottomDialog;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

public abstract class THSelectorBottomDialog extends THTitleBottomDialog {
    // 数组长度为level
    protected THRecyclerView[] mListViews;
    /**
     * Each adapter holds its column's data and selected position, which setNextListData and
     * getSelectedItems read.
     */
    protected SelectorAdapter[] mAdapters;
    private ListOnScrollListener[] mScrollListeners;

    @Override
    public int getContentViewId() {
        return R.layout.dialog_bottom_selector;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        View indicatorLayout = view.findViewById(R.id.indicator_layout);

        // The indicator is one row tall and pushed down by half the visible rows, rounded down.
        // With 48 dp rows and 7 visible rows it sits 3 × 48 = 144 dp from the top, over the
        // fourth, middle row.
        FrameLayout.LayoutParams indicatorLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getItemHeight());
        indicatorLayoutParams.setMargins(0, getItemHeight() * (getVisibleItemCount() / 2), 0, 0);
        indicatorLayout.setLayoutParams(indicatorLayoutParams);

        // Each column is 7 × 48 = 336 dp tall and has weight 1, so the columns share the width
        // equally.
        LinearLayout.LayoutParams listLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getItemHeight() * getVisibleItemCount(), 1);

        initListViews((LinearLayout) mContentView.findViewById(R.id.container), listLayoutParams);
        // Must follow initListViews, which creates the adapters and list views this step uses.
        initAdapters();
    }

    /**
     * cell的高度
     */
    public int getItemHeight() {
        return ViewCalculateUtils.getInstance().dip2px(getContext(), 48);
    }

    /**
     * 可见cell个数，一般是单数
     */
    public int getVisibleItemCount() {
        return 7;
    }

    private void initListViews(LinearLayout container, LinearLayout.LayoutParams layoutParams) {
        // 初始化listView
        mListViews = new THRecyclerView[getLevel()];
        mScrollListeners = new ListOnScrollListener[getLevel()];
        mAdapters = createAdapters();
        // Every per-level array is indexed 0..getLevel()-1, so a mismatched adapter count is
        // rejected up front.
        if (mAdapters == null || mAdapters.length != getLevel()) {
            throw new IllegalStateException("Adapters size must be level");
        }

        for (int i = 0; i < getLevel(); i++) {
            createListView(i);
            container.addView(mListViews[i], layoutParams);
        }
    }

    /**
     * 创建列表
     */
    private void createListView(int levelIndex) {
        THRecyclerView listView = new THRecyclerView(getContext());
        // Top and bottom padding of three rows (144 dp with the defaults) lets the first and last
        // items scroll level with the indicator band; with clipToPadding false, rows are still
        // drawn inside that padding.
        int paddingSize = getItemHeight() * (getVisibleItemCount() / 2);
        listView.setPadding(0, paddingSize, 0, paddingSize);
        listView.setClipToPadding(false);
        SelectorLinearLayoutManager layoutManager = new SelectorLinearLayoutManager(getContext());
        // 0.25 gives smooth scrolls a speed of 0.25 ms per pixel at any screen density; see
        // setSpeedRate.
        layoutManager.setSpeedRate(0.25f);
        listView.setLayoutManager(layoutManager);
        // Snapping makes each fling settle with the row nearest the list's center aligned to it,
        // not between rows.
        new LinearSnapHelper().attachToRecyclerView(listView);

        // 滚动监听
        mScrollListeners[levelIndex] = new ListOnScrollListener(levelIndex, layoutManager, mAdapters[levelIndex]);
        // The listener holds this list's own layout manager and adapter, so it can read the
        // stopped position and the item count.
        listView.addOnScrollListener(mScrollListeners[levelIndex]);
        // 绑定适配器
        listView.setAdapter(mAdapters[levelIndex]);

        mListViews[levelIndex] = listView;
    }

    private void initAdapters() {
        for (int i = 0; i < getLevel(); i++) {
            SelectorAdapter adapter = mAdapters[i];
            // Only the first column is filled here. Deeper columns stay empty until
            // setSelectedPositions or a selection change calls setNextListData.
            if (i == 0) {
                adapter.setDataList(getDataList(0));
            }
            adapter.setOnItemClickListener(new ListOnItemClickListener(mListViews[i], i));
        }
    }

    private void setSelected(int levelIndex, int selectedPosition) {
        // Unchanged selections are ignored, so a scroll that stops on the same row does not reload
        // and reset the deeper columns.
        if (mAdapters[levelIndex].getSelectedPosition() != selectedPosition) {
            mAdapters[levelIndex].setSelectedPosition(selectedPosition);
            setNextListData(levelIndex);
        }
    }

    /**
     * Reloads the column below levelIndex from the selections of levels 0..levelIndex, scrolls it
     * to the top, and repeats one level deeper. With three levels and selections {2, 1}, a call
     * for level 0 loads level 1 with {2}. That adapter resets to 0, so the recursive call loads
     * level 2 with {2, 0}. The last level has nothing below it and ends the recursion.
     */
    protected void setNextListData(int levelIndex) {
        if (getLevel() - 1 != levelIndex) {
            int[] selectedPositions = new int[levelIndex + 1];
            for (int i = 0; i <= levelIndex; i++) {
                selectedPositions[i] = mAdapters[i].getSelectedPosition();
            }
            List<SelectorItem> dataList = getDataList(levelIndex + 1, selectedPositions);
            mAdapters[levelIndex + 1].setDataList(dataList);
            moveToPosition(mListViews[levelIndex + 1], 0, true);
            setNextListData(levelIndex + 1);
        }
    }

    public abstract int getLevel();

    public abstract List<SelectorItem> getDataList(int levelIndex, int... selectedPositions);

    public abstract SelectorAdapter[] createAdapters();

    /**
     * One entry per level; an entry is null where that column has no data or its position is out
     * of range.
     */
    public SelectorItem[] getSelectedItems() {
        SelectorItem[] items = new SelectorItem[getLevel()];
        for (int i = 0; i < getLevel(); i++) {
            items[i] = getSelectedItem(i);
        }

        return items;
    }

    public SelectorItem getSelectedItem(int levelIndex) {
        if (levelIndex > mAdapters.length - 1) {
            return null;
        }

        if (ListUtils.isEmpty(mAdapters[levelIndex].getDataList())) {
            return null;
        }

        SelectorItem item = null;
        int selectedPosition = mAdapters[levelIndex].getSelectedPosition();
        // The position must lie within 0..size-1; anything else yields null.
        if (selectedPosition >= 0 && selectedPosition <= mAdapters[levelIndex].getDataList().size() - 1) {
            item = (SelectorItem) mAdapters[levelIndex].getDataList().get(selectedPosition);
        }
        return item;
    }

    /**
     * Returns -1 for an unknown level or an empty column; otherwise returns the stored position
     * without checking it against the list size.
     */
    public int getSelectedItemPosition(int levelIndex) {
        if (levelIndex > mAdapters.length - 1) {
            return -1;
        }

        if (ListUtils.isEmpty(mAdapters[levelIndex].getDataList())) {
            return -1;
        }

        return mAdapters[levelIndex].getSelectedPosition();
    }

    /**
     * Sets every column at once, e.g. (2, 1, 2) for three levels. Each level i is loaded with
     * getDataList(i, positions), which reads only earlier entries, then selected and scrolled to.
     * setNextListData is not called, so no column is reset afterwards.
     */
    public void setSelectedPositions(int... selectedPositions) {
        if (mAdapters == null) {
            return;
        }

        if (selectedPositions == null) {
            return;
        }

        if (selectedPositions.length != getLevel()) {
            throw new IllegalStateException("selectedPositions.length  must be level");
        }

        for (int i = 0; i < getLevel(); i++) {
            // Negative positions become 0, and the caller's array is changed in place.
            if (selectedPositions[i] < 0) {
                selectedPositions[i] = 0;
            }

            mAdapters[i].setDataList(getDataList(i, selectedPositions));
            mAdapters[i].setSelectedPosition(selectedPositions[i]);
            moveToPosition(mListViews[i], selectedPositions[i], true);
        }
    }

    /**
     * Selects by each item's value, not by object identity.
     */
    public void setSelectedItems(SelectorItem... selectedItems) {
        if (mAdapters == null) {
            return;
        }

        if (selectedItems == null) {
            return;
        }

        if (selectedItems.length != getLevel()) {
            throw new IllegalStateException("selectedItems.length  must be level");
        }

        // positions starts as all zeros and is filled left to right, so level i is searched in the
        // list picked by the positions already found. For example, values ("B", "Y") over level 0
        // [A, B] find 1; level 1 is then getDataList(1, {1, 0}), the children of B.
        int[] positions = new int[getLevel()];
        for (int i = 0; i < getLevel(); i++) {
            positions[i] = getPosition(getDataList(i, positions), selectedItems[i].value);
        }

        setSelectedPositions(positions);
    }

    public void setSelectedItemValues(String... selectedItemValues) {
        if (mAdapters == null) {
            return;
        }

        if (selectedItemValues == null) {
            return;
        }

        if (selectedItemValues.length != getLevel()) {
            throw new IllegalStateException("selectedItems.length  must be level");
        }

        // Same left-to-right lookup as setSelectedItems, using the strings directly.
        int[] positions = new int[getLevel()];

        for (int i = 0; i < getLevel(); i++) {
            positions[i] = getPosition(getDataList(i, positions), selectedItemValues[i]);
        }

        setSelectedPositions(positions);
    }

    /**
     * Returns the first index whose value equals the given one; when nothing matches, the column
     * falls back to its first item.
     */
    private int getPosition(List<SelectorItem> dataList, String value) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).value.equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Picks the scroll by where the target lies. At or above the first visible row, or below the
     * last, it scrolls to the position. Inside the visible range, it scrolls by the target child's
     * top offset so that row's top reaches the top of the RecyclerView.
     */
    protected void moveToPosition(RecyclerView mRecyclerView, int position, boolean smooth) {
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {
            if (smooth) {
                mRecyclerView.smoothScrollToPosition(position);
            } else {
                mRecyclerView.scrollToPosition(position);
            }
        } else if (position <= lastItem) {
            // getChildAt counts from the first attached child, hence the offset by firstItem.
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            if (smooth) {
                mRecyclerView.smoothScrollBy(0, top);
            } else {
                mRecyclerView.scrollBy(0, top);
            }
        } else {
            if (smooth) {
                mRecyclerView.smoothScrollToPosition(position);
            } else {
                mRecyclerView.scrollToPosition(position);
            }
        }
    }

    /**
     * Turns scrolling in one column into selections for that level.
     */
    public class ListOnScrollListener extends RecyclerView.OnScrollListener {
        private int state;
        private LinearLayoutManager linearLayoutManager;
        private int levelIndex;
        private SelectorAdapter adapter;

        public ListOnScrollListener(int levelIndex, LinearLayoutManager linearLayoutManager, SelectorAdapter adapter) {
            this.levelIndex = levelIndex;
            this.linearLayoutManager = linearLayoutManager;
            this.adapter = adapter;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            state = newState;
            // 0 is SCROLL_STATE_IDLE. When the list comes to rest, the first visible position
            // becomes the selection, and the deeper columns reload if it changed.
            if (newState == 0) { // newState == 0是停止滚动
                int newSelected = linearLayoutManager.findFirstVisibleItemPosition();
                setSelected(levelIndex, newSelected);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 1 is SCROLL_STATE_DRAGGING. While the user drags against either end, the first or
            // last item is selected at once instead of waiting for the scroll to stop.
            if (1 == state) {
                if (!recyclerView.canScrollVertically(-1)) {
                    setSelected(levelIndex, 0);
                }
                if (!recyclerView.canScrollVertically(1)) {
                    setSelected(levelIndex, adapter.getDataList().size() - 1);
                }
            }
        }
    }

    public class ListOnItemClickListener implements THRecyclerViewAdapter.OnItemClickListener {

        private THRecyclerView listView;
        private int levelIndex;

        public ListOnItemClickListener(THRecyclerView listView, int levelIndex) {
            this.listView = listView;
            this.levelIndex = levelIndex;
        }

        @Override
        public void onItemClick(View view, int position) {
            // A tap only scrolls the tapped row into place; the selection changes when that scroll
            // stops and the scroll listener runs. Tapping the selected row does nothing.
            if (mAdapters[levelIndex].getSelectedPosition() != position) {
                moveToPosition(listView, position, true);
            }
        }
    }

    /**
     * Layout manager whose smooth scrolls run at a fixed speed set through setSpeedRate.
     */
    public class SelectorLinearLayoutManager extends LinearLayoutManager {
        private float MILLISECONDS_PER_INCH = 0.03f;
        private Context mContext;

        public SelectorLinearLayoutManager(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return SelectorLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel. With setSpeedRate(0.25) on a density-3 screen the
                    // field is 0.75, and this returns 0.25, so the speed is the same on every
                    // density.
                    return MILLISECONDS_PER_INCH / displayMetrics.density;
                }
            };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }

        public void setSpeedRate(float speedRate) {
            // Multiplies by density so that the division in calculateSpeedPerPixel cancels it out.
            MILLISECONDS_PER_INCH = speedRate * mContext.getResources().getDisplayMetrics().density;
        }

    }
}
