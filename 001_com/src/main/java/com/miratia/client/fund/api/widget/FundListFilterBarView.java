/*
 * Renders the fund list's filter bar: an index-type toggle that cycles through three labels, a
 * net-value date, and a sort control that opens a SortPopUpWindow. Clicks arrive through the
 * generated binding class. They update the labels and pass the chosen index-type id or sort item
 * id to a single OnFundFilterListener, while UserEventAnalysis logs clicks and exposures.
 * indexEnable uses the current category to decide whether the index toggle is visible and whether
 * its filter is reset. setCategory and setLifecycleOwner supply the state the analytics calls
 * read, and setEnabled only gates the two click handlers.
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
import com.miratia.client.fund.api.Constants;
import com.miratia.client.fund.api.utils.FundUtils;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.popupwindow.SortPopUpWindow;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class FundListFilterBarView extends LinearLayout {

    @BindView(R.id.index_type_layout)
    View mIndexTypeLayout;

    @BindView(R.id.hb_assessment_layout)
    View mHBAssessmentLayout;

    @BindView(R.id.hb_net_value_layout)
    View mHBNetValueLayout;

    @BindView(R.id.index_type_tv)
    MiratiaTextView mIndexTypeTv;
    @BindView(R.id.net_value_date_tv)
    MiratiaTextView mNetValueDateTv;
    @BindView(R.id.net_value_layout)
    View mNetValueLayout;
    @BindView(R.id.sort_layout)
    View mSortLayout;
    @BindView(R.id.sort_tv)
    MiratiaTextView mSortTv;
    @BindView(R.id.sort_arrow_iv)
    MiratiaImageView mSortArrowIv;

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

    /**
     * Ids passed to onFilterIndexType. The empty string is the third state and shows
     * mIndexTypes[0].
     */
    private static interface IndexType {
        String CAPITAL_SCALE = "1";
        String INDUSTRY_SECTOR = "2";
    }

    /**
     * onFilterIndexType receives "", "1" or "2" after each toggle or reset. onFilterSortType
     * receives the id of the popup item that was picked.
     */
    public interface OnFundFilterListener {
        void onFilterIndexType(String indexTypeId);
        void onFilterSortType(String type);
    }

    private SortPopUpWindow mSortPopupWindow;
    private OnFundFilterListener mListener;
    /**
     * Current index filter. Only "", "1" and "2" are ever assigned, so the click cycle below
     * always matches one branch.
     */
    private String mIndexTypeId = "";
    /**
     * Read only by the two click handlers; false makes both ignore taps.
     */
    private boolean mEnable = true;
    /**
     * Labels from R.array.index_type, read at indices 0 to 2, so the array needs at least three
     * entries.
     */
    private String[] mIndexTypes;
    /**
     * Needed by the exposure calls; exposureAnalysis logs nothing while it is null.
     */
    private LifecycleOwner mLifecycleOwner;
    /**
     * Only its code is read: code "1" turns on the events tied to the index toggle.
     */
    private CategoryNode mCategory;

    public FundListFilterBarView(Context context) {
        this(context, null);
    }

    public FundListFilterBarView(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundListFilterBarView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, com.miratia.client.fund.api.R.layout.view_fund_filter_bar, this);
        this.setBackgroundColor(Color.WHITE);

        // Binding happens only outside the layout editor. In edit mode the bar is just inflated,
        // and the bound fields and the popup stay null, although the public methods expect them to
        // be set.
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
            mIndexTypes = context.getResources().getStringArray(com.miratia.client.fund.api.R.array.index_type);
            // Starts on the unfiltered label, matching the initial mIndexTypeId of "".
            mIndexTypeTv.setText(mIndexTypes[0]);

            mSortPopupWindow= new SortPopUpWindow(context);
            mSortPopupWindow.setDataList(Constants.getSortDataList(context));
            // The label starts from the popup's preselected item, so the text and
            // getCurrentSortType agree before any choice is made.
            mSortTv.setText(FundUtils.getFilterBarSortText(context,mSortPopupWindow.getSelectedItem()));
            mSortPopupWindow.setOnSortItemClickListener(new SortPopUpWindow.OnSortItemClickListener() {
                @Override
                public void onSortItemClick(SortPopUpWindow.SortItem item) {

                    mSortTv.setText(FundUtils.getFilterBarSortText(context,item));

                    sortTypeAnalysis(item.getId());

                    if (mListener != null) {
                        mListener.onFilterSortType(item.getId());
                    }
                }
            });
            // Resets the arrow however the popup closes, including a dismiss that does not go
            // through onSortClick.
            mSortPopupWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mSortArrowIv.setImageDrawable(mArrowDownDrawable);
                }
            });

            // Each sort row logs an exposure once its view is created. If no lifecycle owner is
            // set yet, nothing is logged.
            mSortPopupWindow.setOnSortItemViewCreatedListener(new SortPopUpWindow.OnSortItemViewCreatedListener() {
                @Override
                public void onSortItemViewCreated(View v, SortPopUpWindow.SortItem item) {
                    exposureAnalysis(v,item.getId());
                }
            });

        }
    }


    /**
     * Null or empty input shows "--" instead of a date.
     */
    public void setLastFundDate(String lastGuessDate) {
        mNetValueDateTv.setText(StringUtils.isEmpty(lastGuessDate) ? "--" : lastGuessDate);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;

        // setCategory fires the same event. With category code "1", it fires on every call of
        // either setter, using whatever owner is stored at that moment.
        if(mCategory != null && "1".equals(mCategory.getCode())) {
            UserEventAnalysis.onExposureEvent(mLifecycleOwner, mIndexTypeLayout, "clk_fund_all_stock_ac");
        }
    }

    /**
     * Returns the id of the popup's currently selected item. The popup is created only outside
     * edit mode.
     */
    public String getCurrentSortType() {
        return  mSortPopupWindow.getSelectedItem().getId();
    }

    public void setCategory(CategoryNode category) {
        mCategory = category;

        if(mCategory != null && "1".equals(mCategory.getCode())) {
            UserEventAnalysis.onExposureEvent(mLifecycleOwner, mIndexTypeLayout, "clk_fund_all_stock_ac");
        }
    }

    /**
     * The toggle is shown only for exactly one sub-category with code "1" under category "0" or
     * "1". A null category, an empty list, several sub-categories, or category "0" or "1" with
     * another sub-category reset the filter to "" and notify the listener. Any other combination
     * only hides the toggle and keeps the current filter without a callback.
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
        } else if(("0".equals(currentCategory.getCode()) || "1".equals(currentCategory.getCode())) &&
                !"1".equals(subCategories.get(0).getCode())) {
            mIndexTypeId = "";
            mIndexTypeTv.setText(mIndexTypes[0]);
            mIndexTypeLayout.setVisibility(GONE);

            if (mListener != null) {
                mListener.onFilterIndexType(mIndexTypeId);
            }
        } else if( ("1".equals(currentCategory.getCode()) || "0".equals(currentCategory.getCode())) &&
                "1".equals(subCategories.get(0).getCode())) {
            // Showing the toggle leaves mIndexTypeId and its label unchanged, so an earlier choice
            // persists. For example, category "1" with sub-category "1" shows it without a
            // callback.
            mIndexTypeLayout.setVisibility(VISIBLE);
        } else {
            mIndexTypeLayout.setVisibility(GONE);
        }
    }

    /**
     * super.setEnabled is not called, so the child views keep their own enabled state. Only the
     * two click handlers check this flag.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mEnable = enabled;
    }


    public void setOnFundFilterListener(OnFundFilterListener listener) {
        mListener = listener;
    }

    @OnClick(R.id.index_type_layout)
    public void onIndexTypeClick() {
        // Logs the click only for category code "1", then advances the filter. For example, from
        // "1" it moves to "2", shows mIndexTypes[2] and passes "2" to the listener.
        if (mEnable) {

            if(mCategory != null && "1".equals(mCategory.getCode())) {
                UserEventAnalysis.onCommenEvent(this.getContext(), "click", "clk_fund_all_stock_ac");
            }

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
        // A tap while the popup shows dismisses it, and the dismiss listener turns the arrow down.
        // Otherwise the arrow points up and the popup opens with this bar as its anchor.
        if (mEnable) {
            if(mSortPopupWindow.isShowing()){
                mSortPopupWindow.dismiss();
            }else{
                mSortArrowIv.setImageDrawable(mArrowUpDrawable);
                mSortPopupWindow.showPopupWindow(this);
            }
        }
    }

    /**
     * Maps sort ids "1" to "6" to one click event each; any other id logs nothing.
     */
    private void sortTypeAnalysis(String id) {
        if("1".equals(id)){
            UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_list_d");
        }else if("2".equals(id)){
            UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_list_m");
        }else if("3".equals(id)){
            UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_list_s");
        }else if("4".equals(id)){
            UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_list_hy");
        }else if("5".equals(id)){
            UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_list_y");
        }else if("6".equals(id)){
            UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_list_ty");
        }
    }
    /**
     * Uses the same id mapping as sortTypeAnalysis but logs exposure events on the row view.
     * Everything is skipped while no lifecycle owner is set.
     */
    private void exposureAnalysis(View v,String id) {
        if(mLifecycleOwner != null){
            if("1".equals(id)){
            UserEventAnalysis.onExposureEvent(mLifecycleOwner,v,"clk_fund_list_d");
        }else if("2".equals(id)){
            UserEventAnalysis.onExposureEvent(mLifecycleOwner,v,"clk_fund_list_m");
        }else if("3".equals(id)){
            UserEventAnalysis.onExposureEvent(mLifecycleOwner,v,"clk_fund_list_s");
        }else if("4".equals(id)){
            UserEventAnalysis.onExposureEvent(mLifecycleOwner,v,"clk_fund_list_hy");
        }else if("5".equals(id)){
            UserEventAnalysis.onExposureEvent(mLifecycleOwner,v,"clk_fund_list_y");
        }else if("6".equals(id)){
            UserEventAnalysis.onExposureEvent(mLifecycleOwner,v,"clk_fund_list_ty");
        }
        }
    }
}
