/*
 * Lays a horizontal RecyclerView under a sticky header view inflated from the title_layout
 * attribute, both children of one FrameLayout. Every scroll event runs updateHeader, which asks
 * the StickyTitleAdapter for the header id and title of the first visible item. It rewrites the
 * header text only when that id changes. When the first fully visible item has its own title, the
 * header slides left as that item approaches, so the new title pushes the old one out. setAdapter
 * must run before the list can scroll, because updateHeader calls into mAdapter without a null
 * check.
 */
package com.miratia.client.directedinvest.directedinvest.widget.stickytitle;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miratia.client.directedinvest.app.ui.R;

public class StickyTitleRecyclerView extends FrameLayout {

    @LayoutRes
    private int mHeaderLayoutResId;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private View mHeaderLayout;
    private TextView mHeaderTitle;
    private StickyTitleAdapter mAdapter;
    /**
     * Id of the title currently shown. It starts empty so that the first comparison against an
     * adapter id normally differs and the text gets written.
     */
    private String mHeaderId = "";

    public StickyTitleRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public StickyTitleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyTitleRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StickyTitleRecyclerView, defStyleAttr, 0);
        // Falls back to 0 when the attribute is absent. init inflates this id, so it has to be
        // read before init runs.
        mHeaderLayoutResId = a.getResourceId(R.styleable.StickyTitleRecyclerView_title_layout, 0);
        // A TypedArray must be recycled once its values are read.
        a.recycle();
        init(context);
    }

    private void init(Context context) {
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateHeader(dx);
            }
        });
        addView(mRecyclerView);
        // addView has already given the RecyclerView default FrameLayout params, so this cast is
        // valid.
        LayoutParams rcLp = (LayoutParams) mRecyclerView.getLayoutParams();
        rcLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rcLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mRecyclerView.setLayoutParams(rcLp);

        // The header is added after the RecyclerView, so the FrameLayout draws it on top of the
        // list. Inflating with this as parent but not attached keeps the root's layout attributes.
        mHeaderLayout = LayoutInflater.from(context).inflate(mHeaderLayoutResId, this, false);
        // The header layout must contain a TextView with id title.
        mHeaderTitle = (TextView) mHeaderLayout.findViewById(R.id.title);
        addView(mHeaderLayout);
    }

    //更新hover的item
    private void updateHeader(int dx) {
        //可见的第一个完整的item
        int firstCompletelyPosition;
        //可见的第一个item
        int firstVisiblePosition;

            firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
        firstCompletelyPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        // NO_POSITION means no item is laid out yet, so there is nothing to label.
        if (firstVisiblePosition == RecyclerView.NO_POSITION)
            return;

        View firstVisibleView = mRecyclerView.findViewHolderForAdapterPosition(firstVisiblePosition).itemView;
        //可见的第一个完整的item
        View firstCompletelyVisibleView = firstCompletelyPosition == RecyclerView.NO_POSITION ? null
                : mRecyclerView.findViewHolderForAdapterPosition(firstCompletelyPosition).itemView;
            // A left edge at or past 0 means the first visible item touches the left border. That
            // item owns the header: its title is shown and any push offset is reset.
            boolean hasImagesLayout = firstVisibleView.getLeft() <= 0;

            if (hasImagesLayout) {
                if (!mHeaderId.equals(mAdapter.getHeaderId(firstVisiblePosition))) {
                    mHeaderTitle.setText(mAdapter.getHeaderTitle(firstVisiblePosition));
                    mHeaderId = mAdapter.getHeaderId(firstVisiblePosition);
                }
                if (mHeaderLayout.getTranslationX() != 0)
                    mHeaderLayout.setTranslationX(0);
                if (mHeaderLayout.getVisibility() != VISIBLE)
                    mHeaderLayout.setVisibility(VISIBLE);
            }

        //这一步是保证在position==0处的mHeaderLayout进行测量
        if (firstVisiblePosition == 0 && firstCompletelyPosition == 0) {
            // A very large AT_MOST bound lets the header measure to its content. The measured
            // width read below is then valid even before any layout pass.
            int widthSpec = MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST);
            int heightSpec = MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST);
            mHeaderLayout.measure(widthSpec, heightSpec);
        }
        // Push effect, only when the first fully visible item starts a new title. Example: header
        // width 100, item left at 60 gives translationX -40, sliding the header 40px left. Item
        // left at 150 is outside 0..100, so the header returns to 0.
        if (firstCompletelyVisibleView != null && mAdapter.hasTitle(firstCompletelyPosition)) {
            int width = mHeaderLayout.getMeasuredWidth();
            if(firstCompletelyVisibleView.getLeft()<=width&&firstCompletelyVisibleView.getLeft()>=0)
                mHeaderLayout.setTranslationX(firstCompletelyVisibleView.getLeft() - width);
            else mHeaderLayout.setTranslationX(0);
        }
    }

    /**
     * A null adapter is ignored. For a non-empty adapter, the header title is preset from position
     * 0 so it shows before any scroll happens.
     */
    public void setAdapter(StickyTitleAdapter stAdapter) {
        if (stAdapter == null) return;
        this.mAdapter = stAdapter;
        mRecyclerView.setAdapter(mAdapter);
        int count = mAdapter.getItemCount();
        if (count == 0)
            return;
        if (!mHeaderId.equals(mAdapter.getHeaderId(0))) {
            mHeaderTitle.setText(mAdapter.getHeaderTitle(0));
            mHeaderId = mAdapter.getHeaderId(0);
        }
    }

    /**
     * Exposes the inner list so callers can add decorations or listeners. The layout manager
     * returned by getLayoutManager is always horizontal.
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public LinearLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

}
