/*
 * Flattens sections into one RecyclerView position list: an optional added header view at position
 * 0, then for each section a label header, its items and an optional label footer, and last an
 * optional added footer view. Subclasses describe the sections through getSectionCount,
 * getItemCountForSection and hasFooterInSection, and they supply the view holders. setupIndices
 * turns that description into parallel arrays that map each position to its section, to its offset
 * within that section, and to whether it is a label header or footer. getItemViewType and
 * onBindViewHolder read those arrays, so the arrays must be rebuilt after any change, which
 * happens on attach and on notifyDataSetChanged.
 */
package com.miratia.client.thlaunchercomui.api.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Built-in view types are negative. A subclass returning its own types from getSectionItemViewType
 * should avoid -1, -2, -4 and -5, or onCreateViewHolder routes them to the label or added-view
 * factories.
 */
public abstract class SectionedRecyclerViewAdapter<T extends SectionedRecyclerViewAdapter.RecyclerViewHolder, E> extends RecyclerView.Adapter<T> {

	/** View type of a section label header */
	protected static final int TYPE_SECTION_LABEL_HEADER = -1;

	/** View type of a section label footer */
	protected static final int TYPE_SECTION_LABEL_FOOTER = -2;

	/** {@link SectionedRecyclerViewAdapter} section Item */
	protected static final int TYPE_ITEM = -3;

	/** {@link SectionedRecyclerViewAdapter} marker Header */
	protected static final int TYPE_HEADER = -4;

	/** {@link SectionedRecyclerViewAdapter} marker Footer */
	protected static final int TYPE_FOOTER = -5;

	/**
	 * The count of added headers or footers is the flag minus its base. A removal resets it to 0,
	 * and an add call sets it to 1, replacing any earlier view.
	 */
	protected static final int headerFlag = 100;
	protected static final int footerFlag = 200;
	
	protected Context context;

	/**
	 * Kept for subclasses to build their holders; the inflater is created once from context in the
	 * constructor.
	 */
	protected LayoutInflater inflater;

	/**
	 * Held by reference, not copied; resetDatas swaps it and release clears it, and neither of
	 * them recomputes the position indices.
	 */
	protected List<E> datas;

	/**
	 * Always headerFlag plus 0 or 1, so subtracting headerFlag gives the added-header count used
	 * in every count and position check.
	 */
	protected int addHeaderFlag = headerFlag;

	protected int addFooterFlag = footerFlag;
	
	/**
	 * Stored for subclasses; nothing in this class invokes it.
	 */
	protected RecyclerItemClickListener<E> itemClickListener;
	
	protected View header;
	
	/**
	 * The added footer view, handed to onCreateAddedViewHolder for TYPE_FOOTER.
	 */
	protected View fooder;

	/**
	 * The section index of any given position.
	 */
	private int[] sectionForPosition = null;

	/**
	 * Represents the position within its section of any given section, or item.
	 */
	private int[] positionWithinSection = null;

	/** Represents whether a given position is a section header or not. */
	private boolean[] isLabelHeader = null;

	/**
	 * True only at section label footer positions; the added header and footer slots stay false.
	 */
	private boolean[] isLabelFooter = null;

	/**
	 * Returned by getItemCount and changed only by setupIndices, so it lags behind addHeaderView,
	 * addFootView or data changes until the next rebuild.
	 */
	private int count = 0;

	/**
	 * Positions taken by sections alone; getItemViewType adds the header count to it to find where
	 * the added footer begins.
	 */
	private int normalItemCout = 0;

	public SectionedRecyclerViewAdapter(Context context, List<E> datas) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.datas = datas;
		// Lets notifyDataSetChanged rebuild the indices through SectionDataObserver.
		this.registerAdapterDataObserver(new SectionDataObserver());
	}
	
	public void setItemClickListener(RecyclerItemClickListener<E> itemListener){
		itemClickListener = itemListener;
	}
	
	public void addHeaderView(View view){
		header = view;
		// Sets the count to 1 whatever it was, so a second call replaces the view rather than
		// adding another one.
		addHeaderFlag = headerFlag + 1;
	}
	
	public void removeHeaderView(){
		// Does nothing when no header is set.
		if(header != null){
			header = null;
			addHeaderFlag = headerFlag;
		}
	}
	
	public void removeFooterView(){
		if(fooder != null){
			fooder = null;
			addFooterFlag = footerFlag;
		}
	}
	
	public void addFootView(View view){
		fooder = view;
		addFooterFlag = footerFlag + 1;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// Builds the indices on attach, so getItemCount has a value before the RecyclerView lays
		// out.
		setupIndices();
	}

	@Override
	public int getItemCount() {
		return count;
	}

	/**
	 * The order is required: the section total feeds the full count, and the arrays must be sized
	 * by that count before precomputeIndices writes into them.
	 */
	private void setupIndices() {
		normalItemCout = countNormalItems();
		count = countAllItems();
		allocateAuxiliaryArrays(count);
		precomputeIndices();
	}

	/**
	 * Calculate the number of section items: for each section its label
	 * header, its items and, if present, its footer.
	 *
	 * @return - the number of positions taken by all sections
	 */
	private int countNormalItems() {
		// Example: two sections, the first with 3 items and a footer and the second with 1 item
		// and none, give (3+1+1) + (1+1) = 7.
		int sections = getSectionCount();
		int normalItemsToDisplay = 0;

		for (int section = 0; section < sections; section++) {
			// The +1 is the section's label header, which every section has even with zero items.
			int itemsInThisSection = getItemCountForSection(section) + 1;
			if (hasFooterInSection(section))
				itemsInThisSection++;
			normalItemsToDisplay += itemsInThisSection;
		}

		return normalItemsToDisplay;
	}

	private int countAllItems() {
		// With both added views and the 7 section positions above, this is 1 + 1 + 7 = 9.
		return (addHeaderFlag - headerFlag) + (addFooterFlag - footerFlag) + normalItemCout;
	}

	/**
	 * The added footer's slot, the last position, is never written and keeps the default false and
	 * 0 values.
	 */
	private void precomputeIndices() {
		int sections = getSectionCount();
		int position = 0;
		// The added header takes position 0, so every section position shifts by one. For the
		// layout above: 0 header, 1 label of section 0, 2 to 4 its items, 5 its footer, 6 label of
		// section 1, 7 its item, 8 added footer.
		if ((addHeaderFlag - headerFlag) >= 1) {
			setPrecomputedItem(position, false, false, 0, 0);
			position++;
		}
		for (int section = 0; section < sections; section++) {

			// section label header
			setPrecomputedItem(position, true, false, section, 0);
			position++;
			// items
			for (int itemsInSection = 0; itemsInSection < getItemCountForSection(section); itemsInSection++) {
				// Items store their index within the section; label headers and footers store 0.
				setPrecomputedItem(position, false, false, section, itemsInSection);
				position++;
			}
			// footer；
			if (hasFooterInSection(section)) {
				setPrecomputedItem(position, false, true, section, 0);
				position++;
			}
		}
	}

	/**
	 * New arrays on every rebuild keep their length equal to the current count.
	 */
	private void allocateAuxiliaryArrays(int count) {
		sectionForPosition = new int[count];
		positionWithinSection = new int[count];
		isLabelHeader = new boolean[count];
		isLabelFooter = new boolean[count];
	}

	private void setPrecomputedItem(int precomputedPosition, boolean isLabelHeader, boolean isLabelFooter, int section, int positionWithinSection) {
		this.isLabelHeader[precomputedPosition] = isLabelHeader;
		this.isLabelFooter[precomputedPosition] = isLabelFooter;
		sectionForPosition[precomputedPosition] = section;
		this.positionWithinSection[precomputedPosition] = positionWithinSection;
	}

	@SuppressWarnings("unchecked")
	@Override
	public T onCreateViewHolder(ViewGroup parent, int viewType) {
		// Added views are matched first and wrap the stored views instead of inflating into
		// parent; any type outside the four built-in kinds is treated as a section item.
		if (isHeaderViewByType(viewType)) {
			return onCreateAddedViewHolder(header, viewType);
		} else if (isFooterViewByType(viewType)) {
			return onCreateAddedViewHolder(fooder, viewType);
		} else if (isSectionHeaderViewType(viewType)) {
			return onCreateSectionLabelHeaderViewHolder(parent, viewType);
		} else if (isSectionFooterViewType(viewType)) {
			return onCreateSectionLabelFooterViewHolder(parent, viewType);
		}
		return onCreateItemViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(T holder, int position) {
		// The arrays are read before the added-view checks, so they must already be built; at the
		// added footer slot they hold 0.
		final int section = sectionForPosition[position];
		final int offset = positionWithinSection[position];

		if(isHeaderViewByPosition(position)){
			// Added views go to bindHeaderView and bindFootView, which do nothing unless
			// overridden.
			bindHeaderView(holder, position);
		}else if(isFooterViewByPosition(position)){
			bindFootView(holder, position);
		}else{
			if (isSectionHeaderPosition(position)) {
				onBindSectionLabelHeaderViewHolder(holder, section);
			} else if (isSectionFooterPosition(position)) {
				onBindSectionLabelFooterViewHolder(holder, section);
			} else {
				// offset is the index within the section and position the adapter position, e.g.
				// offset 1 at position 3 in the layout above.
				onBindItemViewHolder(holder, section, offset, position);
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Below the header count is the added header; from the header count plus normalItemCout
		// onward is the added footer. In the layout above that is position 0, then positions 8 and
		// up.
		int firstNumber = addHeaderFlag - headerFlag;
		if (position < firstNumber) {
			return getHeaderViewType(position);
		}
		else if (position >= firstNumber + normalItemCout) {
			return getFooterViewType(position);
		} else {
			// Built lazily in case types are requested before onAttachedToRecyclerView has run.
			if (sectionForPosition == null)
				setupIndices();

			final int section = sectionForPosition[position];
			final int offset = positionWithinSection[position];

			if (isSectionHeaderPosition(position)) {
				return getSectionHeaderViewType(section);
			} else if (isSectionFooterPosition(position)) {
				return getSectionFooterViewType(section);
			}
			return getSectionItemViewType(section, offset);
		}
	}

	/**
	 * Overriding one of these needs a matching change to the isSection...ViewType checks, since
	 * onCreateViewHolder routes only by those checks.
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

	public boolean isSectionHeaderPosition(int position) {
		// Builds the arrays on first use; a position outside the count throws
		// ArrayIndexOutOfBoundsException.
		if (isLabelHeader == null) { setupIndices(); }
		return isLabelHeader[position];
	}

	public boolean isSectionFooterPosition(int position) {
		if (isLabelFooter == null) { setupIndices(); }
		return isLabelFooter[position];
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
		// When a footer exists, true for every position from the first footer slot onward.
		int firstNumberOfFooterPosition = (addHeaderFlag - headerFlag) + normalItemCout;
		return (addFooterFlag - footerFlag) >= 1 && position >= firstNumberOfFooterPosition;
	}

	protected boolean isHeaderViewByPosition(int position){
		// Only position 0 can hold the added header.
		return (addHeaderFlag - headerFlag) >= 1 && position == 0;
	}

	protected boolean isFooterViewByType(int viewType) {
		return viewType == TYPE_FOOTER;
	}

	public void resetDatas(List<E> datas) {
		// The count and indices stay as they were until notifyDataSetChanged triggers
		// setupIndices.
		this.datas = datas;
	}
	
	protected abstract T onCreateSectionLabelHeaderViewHolder(ViewGroup parent, int viewType);

	protected abstract T onCreateSectionLabelFooterViewHolder(ViewGroup parent, int viewType);

	protected abstract void onBindSectionLabelHeaderViewHolder(T holder, int section);

	protected abstract void onBindSectionLabelFooterViewHolder(T holder, int section);

	protected abstract T onCreateItemViewHolder(ViewGroup parent, int viewType);

	/**
	 * Receives the stored header or footer view, not a parent, so the holder wraps that existing
	 * view.
	 */
	protected abstract T onCreateAddedViewHolder(View view, int viewType);
	
	protected void bindHeaderView(T holder, int position){
		
	}
	
	protected void bindFootView(T holder, int position){
		
	}

	/**
	 * location is the index within the section, position the adapter position.
	 */
	protected abstract void onBindItemViewHolder(T holder, int section, int location, int position);

	/**
	 * These three define the layout; setupIndices calls them on each rebuild, so they must agree
	 * with the data at that moment.
	 */
	protected abstract int getSectionCount();

	protected abstract int getItemCountForSection(int section);

	protected abstract boolean hasFooterInSection(int section);

	/**
	 * Gives the within-section index, which is 0 for label headers, label footers and added views.
	 */
	public int getItemPosition(int position) {
		return positionWithinSection[position];
	}

	/**
	 * Not called anywhere in this class.
	 */
	protected abstract void bindNormalView(T holder, int position, E data);

	/**
	 * Only the whole-data callback is overridden, so item-range notifications such as
	 * notifyItemInserted leave the indices unchanged.
	 */
	class SectionDataObserver extends RecyclerView.AdapterDataObserver {
		@Override
		public void onChanged() {
			setupIndices();
		}
	}
	
	/**
	 * Clears the very list the caller passed in, and datas must be non-null; count keeps its old
	 * value until the next rebuild.
	 */
	public void release(){
		header = null;
		fooder = null;
		datas.clear();
	}
	
	/**
	 * rootView is the View given to the constructor; type is not set here.
	 */
	public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
		public View rootView;
		public int type;

		public RecyclerViewHolder(View itemView) {
			super(itemView);
			rootView = itemView;
		}
	}

}
