package com.miratia.client.fund.app.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.THSortPopUpWindow;

/**
 * Column header above a fund list, also used as the section header row inside the list.
 * <p>
 * Columns: label 0 (price remind, shown on request), label 1 (name, or the chosen index type with a
 * drop-down), label 2 (value column) and label 3 (the chosen sort with a drop-down, or the
 * estimated change with an up/down arrow). Header types:
 * 1 public funds, 2 private funds, 3 money (HB) funds, 4 index funds, 5 net value estimate,
 * 6 net value estimate of index funds. The type sets the texts and arrows; what label 3 does on a
 * tap (open the normal or the money fund sort window, or flip the estimate order) follows the last
 * setOn...Click call. Label 1 opens the index window in type 4 and 6 once setOnIndexClick is set.
 */
public class FundHeaderView extends LinearLayout {

    private View dividerView;
    private TextView label0Tv;
    private View label1;
    private TextView label1Tv;
    private ImageView arrow1Iv;
    private TextView label2Tv;
    private View label3;
    private TextView label3Tv;
    private ImageView arrow3Iv;

    private SortPopUpWindow mNormalSortWindow;
    private SortPopUpWindow mHBSortWindow;
    private SortPopUpWindow mIndexSortWindow;

    private static final int LABEL3_ACTION_NONE = 0;
    private static final int LABEL3_ACTION_NORMAL_SORT = 1;
    private static final int LABEL3_ACTION_HB_SORT = 2;
    private static final int LABEL3_ACTION_NET_VALUE = 3;

    private int mHeaderType = 1;
    /**
     * What a tap on label 3 does; the last setOn...Click call decides it.
     */
    private int mLabel3Action = LABEL3_ACTION_NONE;
    /**
     * Whether label 3 reacts to taps at all; in-list header rows switch it off.
     */
    private boolean mLabel3Clickable = true;
    private boolean hasIndexListener;
    private OnNetValueClickListener mNetValueClickListener;
    /**
     * Estimate order shown by the arrow of type 5 and 6; true is ascending.
     */
    private boolean isSortUp;

    public FundHeaderView(Context context) {
        this(context, null);
    }

    public FundHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_fund_header, this);
        dividerView = findViewById(R.id.divider_view);
        label0Tv = (TextView) findViewById(R.id.label0_tv);
        label1 = findViewById(R.id.label1);
        label1Tv = (TextView) findViewById(R.id.label1_tv);
        arrow1Iv = (ImageView) findViewById(R.id.arrow1_iv);
        label2Tv = (TextView) findViewById(R.id.label2_tv);
        label3 = findViewById(R.id.label3);
        label3Tv = (TextView) findViewById(R.id.label3_tv);
        arrow3Iv = (ImageView) findViewById(R.id.arrow3_iv);

        mNormalSortWindow = createSortWindow(SortPopUpWindow.SORT_TYPE_NORMAL, arrow3Iv);
        mHBSortWindow = createSortWindow(SortPopUpWindow.SORT_TYPE_HB, arrow3Iv);
        mIndexSortWindow = createSortWindow(SortPopUpWindow.SORT_TYPE_INDEX, arrow1Iv);

        label0Tv.setText(R.string.remind);
        label0Tv.setVisibility(GONE);

        label1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((mHeaderType == 4 || mHeaderType == 6) && hasIndexListener) {
                    showSortWindow(mIndexSortWindow, arrow1Iv);
                }
            }
        });
        label3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLabel3Click();
            }
        });
        setLabelByHeaderType(mHeaderType);
    }

    private SortPopUpWindow createSortWindow(int sortType, final ImageView arrowIv) {
        SortPopUpWindow window = new SortPopUpWindow(getContext(), sortType);
        // The arrow points up while the window is open and turns back when it closes.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowIv.setImageResource(R.drawable.ic_arrow_down);
            }
        });
        return window;
    }

    private void showSortWindow(SortPopUpWindow window, ImageView arrowIv) {
        if (!window.isShowing()) {
            arrowIv.setImageResource(R.drawable.ic_arrow_up);
            window.showAsDropDown(this);
        }
    }

    private void onLabel3Click() {
        if (!mLabel3Clickable) {
            return;
        }
        if (mLabel3Action == LABEL3_ACTION_NET_VALUE) {
            // Each tap flips the estimate order and reports the new one.
            setSort(!isSortUp);
            if (mNetValueClickListener != null) {
                mNetValueClickListener.onNetValueClick(isSortUp);
            }
        } else if (mLabel3Action == LABEL3_ACTION_HB_SORT) {
            showSortWindow(mHBSortWindow, arrow3Iv);
        } else if (mLabel3Action == LABEL3_ACTION_NORMAL_SORT) {
            showSortWindow(mNormalSortWindow, arrow3Iv);
        }
    }

    /**
     * Sets the column texts and arrows of one header type; the sort and index columns show the
     * choice selected in their window.
     */
    public void setLabelByHeaderType(int headerType) {
        mHeaderType = headerType;
        switch (headerType) {
            case 2:
                setLabel1(getContext().getString(R.string.product_name), false);
                label2Tv.setVisibility(GONE);
                setLabel3(getContext().getString(R.string.height_end_rate), false);
                break;
            case 3:
                setLabel1(getContext().getString(R.string.hb_fund), false);
                setLabel2(getContext().getString(R.string.hb_income));
                setLabel3(selectedText(mHBSortWindow), true);
                break;
            case 4:
                setLabel1(selectedText(mIndexSortWindow), true);
                setLabel2(getContext().getString(R.string.new_net_value));
                setLabel3(selectedText(mNormalSortWindow), true);
                break;
            case 5:
                setLabel1(getContext().getString(R.string.fund_name), false);
                setLabel2(getContext().getString(R.string.net_value_reckon));
                setLabel3(getContext().getString(R.string.reckon_drop), false);
                showSortArrow();
                break;
            case 6:
                setLabel1(selectedText(mIndexSortWindow), true);
                setLabel2(getContext().getString(R.string.net_value_reckon));
                setLabel3(getContext().getString(R.string.reckon_drop), false);
                showSortArrow();
                break;
            case 1:
            default:
                setLabel1(getContext().getString(R.string.fund_name), false);
                setLabel2(getContext().getString(R.string.new_net_value));
                setLabel3(selectedText(mNormalSortWindow), true);
                break;
        }
    }

    private String selectedText(SortPopUpWindow window) {
        THSortPopUpWindow.SortItem item = window == null ? null : window.getSelectedItem();
        return item == null || item.getText() == null ? "" : item.getText();
    }

    private void setLabel1(String text, boolean dropDown) {
        label1Tv.setText(text);
        arrow1Iv.setImageResource(R.drawable.ic_arrow_down);
        arrow1Iv.setVisibility(dropDown ? VISIBLE : GONE);
    }

    private void setLabel2(String text) {
        label2Tv.setVisibility(VISIBLE);
        label2Tv.setText(text);
    }

    private void setLabel3(String text, boolean dropDown) {
        label3Tv.setText(text);
        arrow3Iv.setImageResource(R.drawable.ic_arrow_down);
        arrow3Iv.setVisibility(dropDown ? VISIBLE : GONE);
    }

    private void showSortArrow() {
        arrow3Iv.setImageResource(isSortUp ? R.drawable.ic_sort_up : R.drawable.ic_sort_down);
        arrow3Iv.setVisibility(VISIBLE);
    }

    public void setLabel1Text(String text) {
        label1Tv.setText(text);
    }

    public void setLabel3Text(String text) {
        label3Tv.setText(text);
    }

    /**
     * Price remind column, shown when the rows below carry the remind icon.
     */
    public void setLabel0Visible(boolean visible) {
        label0Tv.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDividerVisible(boolean visible) {
        dividerView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Sets the estimate order the arrow of type 5 and 6 shows, without reporting it.
     */
    public void setSort(boolean isUp) {
        isSortUp = isUp;
        if (mHeaderType == 5 || mHeaderType == 6) {
            showSortArrow();
        }
    }

    public SortPopUpWindow getNormalSortWindow() {
        return mNormalSortWindow;
    }

    public SortPopUpWindow getHBSortWindow() {
        return mHBSortWindow;
    }

    /**
     * Label 3 opens the normal sort window, whose choice goes to the listener.
     */
    public void setOnNormalClick(SortPopUpWindow.OnSortItemClickListener listener) {
        mNormalSortWindow.setOnSortItemClickListener(listener);
        mLabel3Action = listener != null ? LABEL3_ACTION_NORMAL_SORT : LABEL3_ACTION_NONE;
        mLabel3Clickable = true;
    }

    /**
     * Switches taps on label 3 on or off; the listeners already set are kept.
     */
    public void setOnNormalClick(boolean clickable) {
        mLabel3Clickable = clickable;
    }

    /**
     * Label 3 opens the money fund sort window, whose choice goes to the listener.
     */
    public void setOnHBClick(SortPopUpWindow.OnSortItemClickListener listener) {
        mHBSortWindow.setOnSortItemClickListener(listener);
        mLabel3Action = listener != null ? LABEL3_ACTION_HB_SORT : LABEL3_ACTION_NONE;
        mLabel3Clickable = true;
    }

    /**
     * Label 1 opens the index window for indexListener; a non-null normalListener also sets up
     * the sort window of label 3 as setOnNormalClick does.
     */
    public void setOnIndexClick(SortPopUpWindow.OnSortItemClickListener indexListener,
                                SortPopUpWindow.OnSortItemClickListener normalListener) {
        mIndexSortWindow.setOnSortItemClickListener(indexListener);
        hasIndexListener = indexListener != null;
        if (normalListener != null) {
            setOnNormalClick(normalListener);
        }
    }

    /**
     * Taps on label 3 of type 5 and 6 flip the estimate order and report it here.
     */
    public void setOnNetValueClick(OnNetValueClickListener listener) {
        mNetValueClickListener = listener;
        mLabel3Action = LABEL3_ACTION_NET_VALUE;
        mLabel3Clickable = true;
    }

    public interface OnNetValueClickListener {
        /**
         * @param isUp true for ascending order
         */
        void onNetValueClick(boolean isUp);
    }
}
