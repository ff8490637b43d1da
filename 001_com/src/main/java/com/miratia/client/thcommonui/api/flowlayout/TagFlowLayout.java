/*
 * Registers itself as the adapter's data-change listener, so both setAdapter and every later
 * notifyDataChanged land in changeAdapter. That method removes every child and asks the adapter
 * for a fresh view for each position. Each tag's click listener captures its adapter position when
 * it is built, and rebuilding after each change keeps those positions in step with the data. Tags
 * are ordinary FlowLayout children and wrap like any other.
 */
package com.miratia.client.thcommonui.api.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout whose tags come from a TagAdapter, one per item, rebuilt whenever the adapter's data
 * changes. A tap on a tag reports the tag view and its position to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    /**
     * Raw type, so adapter items pass to getView unchecked.
     */
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        /**
         * @return whether the click was handled
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registering before the first build means later data changes also rebuild the tags.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Removes the old tags first, so a rebuild never adds to tags already shown.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // A null view skips that position; later tags still report their own adapter position,
            // not their child index.
            if (tagView == null) {
                continue;
            }
            // A final copy of the loop index, so each listener reports its own position.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            // Existing params are converted to MarginLayoutParams; views without params get
            // FlowLayout's wrap_content default.
            if (tagView.getLayoutParams() != null) {
                addView(tagView, generateLayoutParams(tagView.getLayoutParams()));
            } else {
                addView(tagView);
            }
        }
    }
}
