/*
 * Renders a header row that shows the current sort type and an arrow, and opens a SortPopUpWindow
 * of sort choices when the sort container is tapped. The constructor inflates and binds the layout
 * and builds the popup from the sort_type_normal string array, with ids taken from positions.
 * Opening the popup sets the up arrow and dismissing it restores the down arrow. A pick is
 * forwarded to the outside listener and its text shown, and setSortType selects by id and updates
 * the label the same way.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.trade.R2;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.popupwindow.SortPopUpWindow;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class FundConversionListHeaderView extends LinearLayout {

    @BindView(R2.id.arrow_iv)
    MiratiaImageView arrowIv;
    @BindView(com.miratia.client.trade.R.id.sort_type_tv)
    MiratiaTextView sortTypeTv;

    /**
     * May be null; picks are forwarded only when it is set.
     */
    private SortPopUpWindow.OnSortItemClickListener mListener;
    private SortPopUpWindow sortPopUpWindow;
    public FundConversionListHeaderView(Context context) {
        this(context, null);
    }

    public FundConversionListHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundConversionListHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating before ButterKnife.bind makes arrow_iv and sort_type_tv findable.
        inflate(context, com.miratia.client.trade.R.layout.view_fund_conversion_list_header, this);
        ButterKnife.bind(this);

        sortPopUpWindow = new SortPopUpWindow(getContext());
        sortPopUpWindow.setDataList(getSortDataList());
        sortPopUpWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowIv.setImageResource(com.miratia.client.trade.R.drawable.ic_arrow_down);
            }
        });
        sortPopUpWindow.setOnSortItemClickListener(new SortPopUpWindow.OnSortItemClickListener() {
            @Override
            public void onSortItemClick(SortPopUpWindow.SortItem item) {
                // The outside listener is called first, even for a null item. The label changes
                // only when the item has non-empty text.
                if (mListener != null) {
                    mListener.onSortItemClick(item);
                }
                if(item != null && !StringUtils.isEmpty(item.getText())) {
                    sortTypeTv.setText(item.getText());
                }
            }
        });
    }

    /**
     * id must be one of the 1-based position strings from getSortDataList. If no selected item
     * with text results, the label keeps its previous text.
     */
    public void setSortType(String id) {
        sortPopUpWindow.setSelectedId(id);
        if(sortPopUpWindow.getSelectedItem() != null && !StringUtils.isEmpty(sortPopUpWindow.getSelectedItem().getText())) {
            sortTypeTv.setText(sortPopUpWindow.getSelectedItem().getText());
        }
    }

    @OnClick(com.miratia.client.trade.R.id.sort_container)
    public void onShowSortWindow() {
        // Pairs with the dismiss listener, which sets the arrow back to down.
        arrowIv.setImageResource(com.miratia.client.trade.R.drawable.ic_arrow_up);
        sortPopUpWindow.showPopupWindow(this);
    }

    public void setOnSortItemClickListener(SortPopUpWindow.OnSortItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Ids are 1-based positions. For example, a three-entry array gives ids "1", "2", "3", so
     * reordering the array changes what each id means.
     */
    private List<SortPopUpWindow.SortItem> getSortDataList() {
        String[] titles = getContext().getResources().getStringArray(com.miratia.client.trade.R.array.sort_type_normal);
        List<SortPopUpWindow.SortItem> dataList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            SortPopUpWindow.SortItem item = new SortPopUpWindow.SortItem();
            item.setId(String.valueOf(i + 1));
            item.setText(titles[i]);
            dataList.add(item);
        }
        return dataList;
    }

}
