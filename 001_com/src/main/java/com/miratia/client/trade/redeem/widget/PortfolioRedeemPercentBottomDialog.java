/*
 * A bottom sheet with one selector column that lists redeem percentages. newInstance stores the
 * list in the arguments under "data". initExtraData reads it back and turns each entry into a
 * SelectorItem showing its percentage, which getDataList serves for level 0. Confirm reports the
 * chosen RedeemPercentInfo, or null for an out-of-range row, to the listener and closes the sheet;
 * cancel only closes it. initViewData reapplies mSelectedPosition when the views are filled.
 */
package com.miratia.client.trade.redeem.widget;

import android.os.Bundle;
import android.view.View;

import com.miratia.app.ifinance.share.trans.RedeemPercentInfo;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THTitleBottomDialog;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.DefaultSelectorAdapter;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.SelectorAdapter;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.SelectorItem;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.selector.THSelectorBottomDialog;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.trade.R;

import java.util.ArrayList;
import java.util.List;

public class PortfolioRedeemPercentBottomDialog extends THSelectorBottomDialog {
    private List<RedeemPercentInfo> mRedeemPercentInfoList;
    /**
     * mSelectedPosition starts at 0, is updated by getSelectedPercent, and becomes -1 after an
     * out-of-range confirm.
     */
    private int mSelectedPosition;
    private List<SelectorItem> mDataList;
    private OnPortfolioRedeemPercentListener mListener;

    public static PortfolioRedeemPercentBottomDialog newInstance(ArrayList<RedeemPercentInfo> percentList) {
        Bundle bundle = new Bundle();
        // The "data" key must match the key read back in initExtraData.
        bundle.putParcelableArrayList("data", percentList);
        PortfolioRedeemPercentBottomDialog dialog = new PortfolioRedeemPercentBottomDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();

        Bundle args = getArguments();
        if (args != null) {
            mRedeemPercentInfoList = args.getParcelableArrayList("data");
            // With an empty list, mDataList stays null, so the column has no items.
            if (!ListUtils.isEmpty(mRedeemPercentInfoList)) {
                mDataList = parseDataList(mRedeemPercentInfoList);
            }
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        mPositiveBtn.setText(R.string.sure);
        mNegativeBtn.setText(R.string.cancel);
        mTitleTv.setText(R.string.choose_sell_percent);

        setOnPositiveClickListener(new THTitleBottomDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick(THTitleBottomDialog dialog, View view) {

                // With no listener there is no one to tell, so confirm only closes the sheet with
                // a plain dismiss.
                if (mListener == null) {
                    dismiss();
                }  else if (getSelectedItemPosition(0) < 0 ||
                        getSelectedItemPosition(0) > mRedeemPercentInfoList.size() - 1) {
                    mSelectedPosition = -1;
                    mListener.onPortfolioRedeemPercentSelected(null);
                    dismissAllowingStateLoss();
                } else {
                    mListener.onPortfolioRedeemPercentSelected(getSelectedPercent());
                    dismissAllowingStateLoss();
                }
            }
        });

        setOnNegativeClickListener(new THTitleBottomDialog.OnNegativeClickListener() {
            @Override
            public void onNegativeClick(THTitleBottomDialog dialog, View view) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        // Reopening the sheet shows the position remembered from the last confirm.
        setSelectedPositions(mSelectedPosition);
    }

    @Override
    public SelectorAdapter[] createAdapters() {
        return new SelectorAdapter[]{new DefaultSelectorAdapter()};
    }

    /**
     * One level means one column, matching the single adapter in createAdapters.
     */
    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public List<SelectorItem> getDataList(int level, int... position) {
        // Only column 0 has data, so any other level gets null.
        if (level == 0) {
            return mDataList;
        } else {
            return null;
        }
    }

    private List<SelectorItem> parseDataList(List<RedeemPercentInfo> percentList) {
        List<SelectorItem> dataList = new ArrayList<>();
        for (RedeemPercentInfo percent : percentList) {
            SelectorItem item = new SelectorItem();
            item.value = DataConvertUtils.decimalToPercent(percent.redeemPercent);
            dataList.add(item);
        }
        return dataList;
    }

    public RedeemPercentInfo getSelectedPercent() {
        // The assignment inside get records the selected row as a side effect. Range checking is
        // left to the caller, as the confirm handler does.
        RedeemPercentInfo percent = mRedeemPercentInfoList == null ? null
                : mRedeemPercentInfoList.get(mSelectedPosition = getSelectedItemPosition(0));
        return percent;
    }

    public void setOnPortfolioRedeemPercentListener(OnPortfolioRedeemPercentListener listener) {
        mListener = listener;
    }

    /**
     * Receives the chosen entry on confirm, or null when the selected row is out of range.
     */
    public interface OnPortfolioRedeemPercentListener {
        void onPortfolioRedeemPercentSelected(RedeemPercentInfo percent);
    }
}
