/*
 * Bottom dialog that lists sell percentages for the user to pick and reports a valid pick to an
 * OnPercentSelectedListener. newInstance stores the options and the current choice in the
 * arguments. bindView builds the RecyclerView and its ChooseSellPercentAdapter, and initExtraData
 * then fills the adapter, preselects the matching row and scrolls to it. Each row tap moves the
 * adapter's selection and refreshes the alert text and finish button color through
 * handlePercentChange. The finish button forwards the pick only when its flag is set, and both
 * buttons dismiss the dialog.
 */
package com.miratia.client.trade.trade.widget.percentchoose;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miratia.app.ifinance.share.trans.RedeemPercentInfo;
import com.miratia.client.R;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.BaseBottomDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseSellPercentFragment extends BaseBottomDialog {

    public static final String EXTRA_SELL_PERCENT_LIST = "extra_sell_percent_list";
    public static final String EXTRA_SELL_PERCENT_SELECTED = "extra_sell_percent_selected";

    @BindColor(R.color.text_secondary_light) int textSecondaryColor;
    @BindColor(R.color.text_primary) int textPrimaryColor;

    @BindView(R.id.title) MiratiaTextView title;
    @BindView(R.id.btn_finish) MiratiaTextView btnFinish;
    @BindView(R.id.percent_alert) MiratiaTextView percentAlert;
    @BindView(R.id.list) RecyclerView list;

    private OnPercentSelectedListener mOnPercentSelectedListener;

    Unbinder unbinder;

    private ChooseSellPercentAdapter adapter;

    /**
     * The values go through the arguments Bundle so they survive the fragment being recreated. A
     * null selectedPercent leaves no row preselected.
     */
    public static ChooseSellPercentFragment newInstance(ArrayList<RedeemPercentInfo> percentInfos,
        RedeemPercentInfo selectedPercent) {
        ChooseSellPercentFragment f = new ChooseSellPercentFragment();

        Bundle b = new Bundle();

        b.putParcelableArrayList(EXTRA_SELL_PERCENT_LIST, percentInfos);
        b.putParcelable(EXTRA_SELL_PERCENT_SELECTED, selectedPercent);

        f.setArguments(b);

        return f;
    }

    @Override protected int getLayoutRes() {
        return com.miratia.client.trade.R.layout.fragment_choose_sell_percent_40;
    }

    @Override protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new ChooseSellPercentAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view,
                int position) {
                // Qualified with the outer class because the callback's own adapter parameter
                // shadows the field.
                ChooseSellPercentFragment.this.adapter.setSelectIndex(position);

                handlePercentChange();
            }
        });
    }

    /**
     * Keeps the alert and finish button in step with the selection. With nothing selected, the
     * alert is cleared and the button greyed. A selection with flag set clears the alert and uses
     * the primary color. A selection without flag shows its msg and keeps the button grey.
     */
    private void handlePercentChange() {
        RedeemPercentInfo selectedPercent = adapter.getSelectedPercent();

        if (selectedPercent == null) {
            percentAlert.setText("");
            btnFinish.setTextColor(textSecondaryColor);
        } else if (selectedPercent.flag) {
            percentAlert.setText("");
            btnFinish.setTextColor(textPrimaryColor);
        } else {
            percentAlert.setText(selectedPercent.msg);
            btnFinish.setTextColor(textSecondaryColor);
        }
    }

    /**
     * Uses adapter, title and list, which bindView assigns, so bindView must have run first.
     */
    @Override protected void initExtraData() {
        title.setText(com.miratia.client.trade.R.string.choose_sell_percent);

        ArrayList<RedeemPercentInfo> arrayList =
            getArguments().getParcelableArrayList(EXTRA_SELL_PERCENT_LIST);
        RedeemPercentInfo selectedInfo =
            getArguments().getParcelable(EXTRA_SELL_PERCENT_SELECTED);
        adapter.setNewData(arrayList);
        // Example: with options 0.25, 0.5 and 1 and a saved choice of 0.5, this gives index 1, so
        // row 1 is highlighted and scrolled into view. No match gives -1 and no highlight.
        final int selectedIndex = findSelectedIndex(arrayList, selectedInfo);
        adapter.setSelectIndex(selectedIndex);

        handlePercentChange();

        list.scrollToPosition(selectedIndex);
    }

    /**
     * Returns the first position whose redeemPercent matches the saved choice by
     * MathUtils.isEqualTo. An empty list, a null choice or no match gives -1.
     */
    private int findSelectedIndex(List<RedeemPercentInfo> arrayList,
        RedeemPercentInfo selectedInfo) {
        if (ListUtils.isEmpty(arrayList) || selectedInfo == null) {
            return -1;
        } else {
            for (int i = 0, size = arrayList.size(); i < size; i++) {
                if (MathUtils.isEqualTo(arrayList.get(i).redeemPercent, selectedInfo.redeemPercent)) {
                    return i;
                }
            }
            return -1;
        }
    }

    @OnClick(R.id.btn_cancel) public void onBtnCancelClicked() {
        closeSelf();
    }

    /**
     * A pick without flag set is not forwarded, so the listener only receives non-null entries
     * whose flag is true; the dialog closes either way.
     */
    @OnClick(R.id.btn_finish) public void onBtnFinishClicked() {
        RedeemPercentInfo selectedPercent = adapter.getSelectedPercent();

        if (mOnPercentSelectedListener != null && selectedPercent != null
            && selectedPercent.flag) {
            mOnPercentSelectedListener.onPercentSelected(selectedPercent);
        }

        closeSelf();
    }

    @Override public boolean getBlockBackPress() {
        return true;
    }

    @Override protected void onBackPressed() {
        dismissAllowingStateLoss();
    }

    @Override public boolean getCancelOutside() {
        return true;
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host has saved its instance
     * state, where a plain dismiss would throw.
     */
    @Override public void closeSelf() {
        dismissAllowingStateLoss();
    }

    public void setOnPercentSelectedListener(OnPercentSelectedListener mOnPercentSelectedListener) {
        this.mOnPercentSelectedListener = mOnPercentSelectedListener;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in bindView once the view is destroyed, so the fields no
        // longer hold the old views.
        unbinder.unbind();
    }
}
