/*
 * Renders the valuation list's filter bar: an index-type toggle cycling through three labels, a
 * guess date, and a sort control that flips between two states. Both clicks pass the new id to one
 * OnValuationFilterListener, and the sort click also logs an analytics event. indexEnable shows or
 * hides the toggle based on the current category and resets the filter whenever it hides it. There
 * is no popup and no edit-mode check, so binding always runs in the constructor.
 */
package com.miratia.client.fund.api.widget;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.fund.CategoryNode;
import com.miratia.client.fund.api.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class FundValuationFilterBarView extends LinearLayout {

    @BindView(R.id.index_type_layout)
    View mIndexTypeLayout;
    @BindView(R.id.index_type_tv)
    MiratiaTextView mIndexTypeTv;
    @BindView(R.id.index_filter_iv)
    MiratiaImageView mIndexFilterIv;
    @BindView(R.id.net_value_date_tv)
    MiratiaTextView mNetValueDateTv;
    @BindView(R.id.sort_filter_iv)
    MiratiaImageView mSortFilterIv;
    @BindView(R.id.sort_layout)
    LinearLayout mSortLayout;

    @BindDrawable(R.drawable.ic_arrow_up_gray)
    Drawable mArrowUpDrawable;
    @BindDrawable(R.drawable.ic_arrow_down_gray)
    Drawable mArrowDownDrawable;
    @BindDrawable(R.drawable.ic_filter_none)
    Drawable mFilterNoneDrawable;
    @BindDrawable(R.drawable.ic_filter_up)
    Drawable mFilterUpDrawable;
    @BindDrawable(R.drawable.ic_filter_down)
    Drawable mFilterDownDrawable;

    private static interface IndexType {
        String CAPITAL_SCALE = "1";
        String INDUSTRY_SECTOR = "2";
    }

    /**
     * The two sort states sent to onFilterSortType; mSoreTypeId only ever holds "0" or "1".
     */
    private static interface SortType {
        String NONE = "0";
        String DOWN = "1";
    }


    /**
     * onFilterIndexType receives "", "1" or "2"; onFilterSortType receives "0" or "1".
     */
    public interface OnValuationFilterListener {
        void onFilterIndexType(String indexTypeId);
        void onFilterSortType(String type);
    }

    private OnValuationFilterListener mListener;
    /**
     * Starts at "1", so the first tap switches to "0".
     */
    private String mSoreTypeId = SortType.DOWN;
    private String mIndexTypeId = "";
    private boolean mEnable = true;
    /**
     * Labels read at indices 0 to 2, so the index_type array must hold at least three entries.
     */
    private String[] mIndexTypes;

    public FundValuationFilterBarView(Context context) {
        this(context, null);
    }

    public FundValuationFilterBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundValuationFilterBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, com.miratia.client.fund.api.R.layout.view_fund_valuation_filter_bar, this);
        this.setBackgroundColor(Color.WHITE);
        // Views must be bound before the label is set on the next lines.
        ButterKnife.bind(this, this);
        mIndexTypes = context.getResources().getStringArray(com.miratia.client.fund.api.R.array.index_type);
        mIndexTypeTv.setText(mIndexTypes[0]);

    }

    /**
     * super.setEnabled is not called, so the child views keep their state. Only the two click
     * handlers read this flag.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mEnable = enabled;
    }

    public void setOnValuationFilterListener(OnValuationFilterListener listener) {
        mListener = listener;
    }

    public void setLastGuessDate(String lastGuessDate) {
        // Null or empty input shows "--".
        mNetValueDateTv.setText(StringUtils.isEmpty(lastGuessDate) ? "--" : lastGuessDate);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Fires the exposure call at once on the sort control. The owner is not stored, so each
        // call repeats the exposure call.
        UserEventAnalysis.onExposureEvent(lifecycleOwner, mSortLayout, "clk_fund_list_value_rank");
    }

    /**
     * Category "0" with a sub-category other than "1" falls to the last branch. It hides the
     * toggle and also resets the filter to "" and notifies. Null, empty or multiple sub-categories
     * reset to "" and notify.
     */
    public void indexEnable(CategoryNode currentCategory, List<CategoryNode> subCategories){
        // Ruling out empty and multi-element lists here lets the later branches read
        // subCategories.get(0) directly.
        if (currentCategory == null || ListUtils.isEmpty(subCategories) || subCategories.size() > 1) {
            mIndexTypeId = "";
            mIndexTypeTv.setText(mIndexTypes[0]);
            mIndexTypeLayout.setVisibility(GONE);
            if (mListener != null) {
                mListener.onFilterIndexType(mIndexTypeId);
            }
        } else if( ("1".equals(currentCategory.getCode()) || "0".equals(currentCategory.getCode())) &&
                "1".equals(subCategories.get(0).getCode())) {
            // Showing keeps the current filter and its label, for example with category "0" and
            // sub-category "1".
            mIndexTypeLayout.setVisibility(VISIBLE);
        } else {
            // Also reached by categories other than "0" and "1", for example category "2" with one
            // sub-category "1", so every hidden state clears the filter.
            mIndexTypeId = "";
            mIndexTypeTv.setText(mIndexTypes[0]);
            mIndexTypeLayout.setVisibility(GONE);
            if (mListener != null) {
                mListener.onFilterIndexType(mIndexTypeId);
            }
        }
    }

    @OnClick(R.id.index_type_layout)
    public void onIndexTypeClick() {
        // From "2" the cycle returns to "", shows mIndexTypes[0] and passes "" to the listener.
        if (mEnable) {
            // Cycle: all -> capital scale -> industry sector -> all
            if ("".equals(mIndexTypeId)) {
                mIndexTypeId = IndexType.CAPITAL_SCALE;
                mIndexTypeTv.setText(mIndexTypes[1]);
            } else if (IndexType.CAPITAL_SCALE.equals(mIndexTypeId)) {
                mIndexTypeId = IndexType.INDUSTRY_SECTOR;
                mIndexTypeTv.setText(mIndexTypes[2]);
            } else if (IndexType.INDUSTRY_SECTOR.equals(mIndexTypeId)) {
                mIndexTypeId = "";
                mIndexTypeTv.setText(mIndexTypes[0]);
            }

            if (mListener != null) {
                mListener.onFilterIndexType(mIndexTypeId);
            }
        }
    }


    @OnClick(R.id.sort_layout)
    public void onSortClick() {
        if (mEnable) {
            // The first tap moves "1" to "0" and shows the filter-up icon; the next moves back to
            // "1" with the filter-down icon.
            if (SortType.NONE.equals(mSoreTypeId)) {
                mSoreTypeId = SortType.DOWN;
                mSortFilterIv.setImageDrawable(mFilterDownDrawable);
            } else {
                mSoreTypeId = SortType.NONE;
                mSortFilterIv.setImageDrawable(mFilterUpDrawable);
            }
            // Logged on every enabled tap, before the listener runs.
            UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_list_value_rank");
            if (mListener != null) {
                mListener.onFilterSortType(mSoreTypeId);
            }
        }
    }
}
